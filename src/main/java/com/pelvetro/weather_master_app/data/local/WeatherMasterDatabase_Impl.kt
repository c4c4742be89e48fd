/*
 * Describes the app's SQLite schema to Room and hands out the data-access objects that work on it.
 * When Room opens the file it uses the delegate from createOpenDelegate. createAllTables builds
 * the thirteen tables on a new file, and the auto migrations listed in createAutoMigrations move
 * older files toward version 60. onValidateSchema then compares every table with what is actually
 * on disk. onOpen turns on foreign-key enforcement, so deleting a weather_locations row cascades
 * to each table keyed by locationId, and starts the invalidation tracker over the same thirteen
 * tables that clearAllTables empties. Each DAO is built once, on first use, around this database
 * instance.
 */
package com.pelvetro.weather_master_app.data.local

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

import com.pelvetro.weather_master_app.data.local.dao.airquality.AirQualityDao
import com.pelvetro.weather_master_app.data.local.dao.airquality.AirQualityDao_Impl
import com.pelvetro.weather_master_app.data.local.dao.alerts.AlertsDao
import com.pelvetro.weather_master_app.data.local.dao.alerts.AlertsDao_Impl
import com.pelvetro.weather_master_app.data.local.dao.github.GithubDao
import com.pelvetro.weather_master_app.data.local.dao.github.GithubDao_Impl
import com.pelvetro.weather_master_app.data.local.dao.location.LocationKeysDao
import com.pelvetro.weather_master_app.data.local.dao.location.LocationKeysDao_Impl
import com.pelvetro.weather_master_app.data.local.dao.weather.ApiKeysDao
import com.pelvetro.weather_master_app.data.local.dao.weather.ApiKeysDao_Impl
import com.pelvetro.weather_master_app.data.local.dao.weather.WeatherBlocksDao
import com.pelvetro.weather_master_app.data.local.dao.weather.WeatherBlocksDao_Impl
import com.pelvetro.weather_master_app.data.local.dao.weather.WeatherContextDao
import com.pelvetro.weather_master_app.data.local.dao.weather.WeatherContextDao_Impl
import com.pelvetro.weather_master_app.data.local.dao.weather.WeatherDao
import com.pelvetro.weather_master_app.data.local.dao.weather.WeatherDao_Impl
import com.pelvetro.weather_master_app.data.local.dao.weather.WeatherUnitsDao
import com.pelvetro.weather_master_app.data.local.dao.weather.WeatherUnitsDao_Impl
import com.pelvetro.weather_master_app.data.local.dao.weather.nws.NwsDao
import com.pelvetro.weather_master_app.data.local.dao.weather.nws.NwsDao_Impl

import kotlin.reflect.KClass

@Suppress("ktlint")
public class WeatherMasterDatabase_Impl : WeatherMasterDatabase() {
    /**
     * This field and the nine after it wrap one DAO implementation each in Kotlin's lazy. The
     * object is built on the first call to its accessor and the same instance is returned from
     * then on. The default lazy mode is synchronized, so two threads making the first call at the
     * same time still share one instance. Every implementation receives this database as the
     * object its queries run through.
     */
    private val _weatherContextDao: Lazy<WeatherContextDao> = lazy {
        WeatherContextDao_Impl(this)
    }

    /**
     * Built on the first weatherDao() call and reused afterwards, following the same pattern as
     * the field above.
     */
    private val _weatherDao: Lazy<WeatherDao> = lazy {
        WeatherDao_Impl(this)
    }

    private val _weatherUnitsDao: Lazy<WeatherUnitsDao> = lazy {
        WeatherUnitsDao_Impl(this)
    }

    private val _weatherBlocksDao: Lazy<WeatherBlocksDao> = lazy {
        WeatherBlocksDao_Impl(this)
    }

    private val _airQualityDao: Lazy<AirQualityDao> = lazy {
        AirQualityDao_Impl(this)
    }

    /**
     * Built on the first nwsDao() call. Its converter list is read differently in
     * getRequiredTypeConverterClasses.
     */
    private val _nwsDao: Lazy<NwsDao> = lazy {
        NwsDao_Impl(this)
    }

    private val _githubDao: Lazy<GithubDao> = lazy {
        GithubDao_Impl(this)
    }

    private val _locationKeysDao: Lazy<LocationKeysDao> = lazy {
        LocationKeysDao_Impl(this)
    }

    private val _alertsDao: Lazy<AlertsDao> = lazy {
        AlertsDao_Impl(this)
    }

    /**
     * Last of the ten lazy DAO fields. Each has exactly one matching accessor at the end of the
     * class.
     */
    private val _apiKeysDao: Lazy<ApiKeysDao> = lazy {
        ApiKeysDao_Impl(this)
    }

    /**
     * Room calls this to get the object that creates, migrates, opens and validates the file. The
     * arguments are the schema version 60, followed by an identity hash and a second, alternate
     * hash that Room also accepts when it checks an existing file. Version 60 is the target of the
     * last auto migration (59 to 60) in createAutoMigrations, so a file at 59 can be brought up by
     * that step. If the entities change without a version bump, the stored hash no longer matches
     * and opening fails.
     */
    override fun createOpenDelegate(): RoomOpenDelegate {
        val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(60,
                "2d3d9919964fc8900c9bd93c89490af6", "ea6e1be0a9725803a7fad4bc91ad4714") {
            // Room calls this after createAllTables on a brand-new file. It is empty, so a new
            // database starts with every table empty and no seeded rows.
            override fun onCreate(connection: SQLiteConnection) {
            }

            // Room calls this for a new file and again after dropAllTables during a destructive
            // reset. IF NOT EXISTS means a table that is already present is left as it is.
            // weather_locations is created first because it is the parent table: eight of the
            // other tables point at its id through their locationId column.
            override fun createAllTables(connection: SQLiteConnection) {
                // id is a TEXT primary key, and its values are what the child tables store as
                // locationId. openMeteoModel is the only column in the whole schema with a
                // DEFAULT. A NOT NULL column can only be added to a table that already has rows if
                // it carries a default, which is why this one can be added by ALTER TABLE. The
                // remaining nullable columns (state, countryCode, customName, alertsLastFetchedAt)
                // may be left empty.
                connection.execSQL(
                        "CREATE TABLE IF NOT EXISTS `weather_locations` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `country` TEXT NOT NULL, `lat` REAL NOT NULL, `lon` REAL NOT NULL, `timezone` TEXT NOT NULL, `source` TEXT NOT NULL, `state` TEXT, `isFavorite` INTEGER NOT NULL, `isPinned` INTEGER NOT NULL, `countryCode` TEXT, `isDefault` INTEGER NOT NULL, `isDeviceLocation` INTEGER NOT NULL, `alertSource` TEXT NOT NULL, `airQualitySource` TEXT NOT NULL, `customName` TEXT, `openMeteoModel` TEXT NOT NULL DEFAULT 'BEST_MATCH', `alertsLastFetchedAt` INTEGER, PRIMARY KEY(`id`))")
                // locationId is both the primary key and the foreign key, so each location has at
                // most one current-weather row. Once foreign keys are enforced, inserting a row
                // whose locationId is missing from weather_locations fails. Deleting the location
                // removes this row through ON DELETE CASCADE.
                connection.execSQL(
                        "CREATE TABLE IF NOT EXISTS `weather_current` (`locationId` TEXT NOT NULL, `temperature` REAL, `humidity` REAL, `windSpeed` REAL, `windDirection` TEXT, `pressureMsl` REAL, `visibility` INTEGER, `cloudCover` REAL, `uvIndex` REAL, `weatherCondition` TEXT NOT NULL, `feelsLike` REAL, `dewPoint` REAL, `utcOffsetSeconds` INTEGER, `lastUpdatedInMilli` INTEGER NOT NULL, PRIMARY KEY(`locationId`), FOREIGN KEY(`locationId`) REFERENCES `weather_locations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                // The index name, column and order must match the Index entry built for
                // weather_current in onValidateSchema, or validation reports a mismatch.
                connection.execSQL(
                        "CREATE INDEX IF NOT EXISTS `index_weather_current_locationId` ON `weather_current` (`locationId`)")
                // The composite key (locationId, time) allows one row per location per time value.
                // For example, a second row for the same location with the same time collides with
                // the first, and the DAO's conflict strategy decides what happens. rain is NOT
                // NULL while snowfall is nullable, so every hourly row must carry a rain value.
                connection.execSQL(
                        "CREATE TABLE IF NOT EXISTS `weather_hourly` (`locationId` TEXT NOT NULL, `temperature` REAL, `windSpeed` REAL, `windDirection` TEXT, `rain` REAL NOT NULL, `snowfall` REAL, `uvIndex` REAL, `weatherCondition` TEXT NOT NULL, `pressureMsl` REAL, `visibility` INTEGER, `humidity` REAL, `dewPoint` REAL, `time` INTEGER NOT NULL, `precipitationProbability` INTEGER, `cachedSource` TEXT, PRIMARY KEY(`locationId`, `time`), FOREIGN KEY(`locationId`) REFERENCES `weather_locations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                // Index on the child column. Lookups by location use it, and so does the cascade
                // that runs when a weather_locations row is deleted.
                connection.execSQL(
                        "CREATE INDEX IF NOT EXISTS `index_weather_hourly_locationId` ON `weather_hourly` (`locationId`)")
                // Keyed like weather_hourly, by location and time. The sunrise, sunset, moonrise,
                // moonset, dawn and dusk times are nullable INTEGERs. rainSum, weatherCondition
                // and moonPhase are NOT NULL, so each daily row must carry all three even when
                // other readings are absent.
                connection.execSQL(
                        "CREATE TABLE IF NOT EXISTS `weather_daily` (`locationId` TEXT NOT NULL, `temperatureMin` REAL, `temperatureMax` REAL, `windSpeed` REAL, `windDirection` TEXT, `rainSum` REAL NOT NULL, `snowfallSum` REAL, `uvIndexMax` REAL, `weatherCondition` TEXT NOT NULL, `time` INTEGER NOT NULL, `precipitationProbabilityMax` INTEGER, `pressureMsl` REAL, `visibility` INTEGER, `humidity` REAL, `dewPoint` REAL, `sunrise` INTEGER, `sunset` INTEGER, `moonrise` INTEGER, `moonset` INTEGER, `moonPhase` TEXT NOT NULL, `dawn` INTEGER, `dusk` INTEGER, PRIMARY KEY(`locationId`, `time`), FOREIGN KEY(`locationId`) REFERENCES `weather_locations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                // Must stay identical to the index_weather_daily_locationId entry checked in
                // onValidateSchema.
                connection.execSQL(
                        "CREATE INDEX IF NOT EXISTS `index_weather_daily_locationId` ON `weather_daily` (`locationId`)")
                // Has no foreign key and no AUTOINCREMENT, so the writer chooses the integer id.
                // All five unit columns are NOT NULL, so a row can only be stored with every unit
                // set.
                connection.execSQL(
                        "CREATE TABLE IF NOT EXISTS `weather_units` (`id` INTEGER NOT NULL, `tempUnit` TEXT NOT NULL, `windUnit` TEXT NOT NULL, `distanceUnit` TEXT NOT NULL, `pressureUnit` TEXT NOT NULL, `precipitationUnit` TEXT NOT NULL, PRIMARY KEY(`id`))")
                // AUTOINCREMENT makes SQLite hand out increasing ids and never reuse the id of a
                // deleted block. position has no unique constraint, so the schema allows two
                // blocks to share a position, and ordering is up to the readers.
                connection.execSQL(
                        "CREATE TABLE IF NOT EXISTS `weather_blocks` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isDaily` INTEGER NOT NULL, `type` TEXT NOT NULL, `isHidden` INTEGER NOT NULL, `position` INTEGER NOT NULL)")
                // One row per location, because locationId is the primary key. The index value and
                // the pollutant readings are all nullable. Only lastUpdatedInMilli must be
                // present.
                connection.execSQL(
                        "CREATE TABLE IF NOT EXISTS `air_quality_current` (`locationId` TEXT NOT NULL, `usAqi` INTEGER, `pm10` REAL, `pm25` REAL, `carbonMonoxide` REAL, `nitrogenDioxide` REAL, `sulphurDioxide` REAL, `ozone` REAL, `lastUpdatedInMilli` INTEGER NOT NULL, PRIMARY KEY(`locationId`), FOREIGN KEY(`locationId`) REFERENCES `weather_locations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                connection.execSQL(
                        "CREATE INDEX IF NOT EXISTS `index_air_quality_current_locationId` ON `air_quality_current` (`locationId`)")
                // One row per location, with every column NOT NULL. A row can only be written once
                // officeId, both grid coordinates and stationIdentifier are all known.
                connection.execSQL(
                        "CREATE TABLE IF NOT EXISTS `nws_location_gridpoints` (`locationId` TEXT NOT NULL, `officeId` TEXT NOT NULL, `gridX` INTEGER NOT NULL, `gridY` INTEGER NOT NULL, `stationIdentifier` TEXT NOT NULL, `lastUpdatedMilli` INTEGER NOT NULL, PRIMARY KEY(`locationId`), FOREIGN KEY(`locationId`) REFERENCES `weather_locations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                connection.execSQL(
                        "CREATE INDEX IF NOT EXISTS `index_nws_location_gridpoints_locationId` ON `nws_location_gridpoints` (`locationId`)")
                // A standalone table with an integer id and three NOT NULL columns, one of them a
                // time value. No foreign key ties it to any location.
                connection.execSQL(
                        "CREATE TABLE IF NOT EXISTS `github` (`id` INTEGER NOT NULL, `currentTag` TEXT NOT NULL, `lastFetchedTag` TEXT NOT NULL, `lastFetchedTime` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                // Unlike weather_hourly, the key here is an AUTOINCREMENT id rather than
                // (locationId, time). The schema itself therefore lets two rows hold the same
                // location and time.
                connection.execSQL(
                        "CREATE TABLE IF NOT EXISTS `air_quality_hourly` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `locationId` TEXT NOT NULL, `pm10` REAL, `pm25` REAL, `carbonMonoxide` REAL, `nitrogenDioxide` REAL, `sulphurDioxide` REAL, `ozone` REAL, `time` INTEGER NOT NULL, FOREIGN KEY(`locationId`) REFERENCES `weather_locations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                connection.execSQL(
                        "CREATE INDEX IF NOT EXISTS `index_air_quality_hourly_locationId` ON `air_quality_hourly` (`locationId`)")
                // One cityKey per location, removed along with the location by the cascade.
                connection.execSQL(
                        "CREATE TABLE IF NOT EXISTS `location_keys` (`locationId` TEXT NOT NULL, `cityKey` TEXT NOT NULL, PRIMARY KEY(`locationId`), FOREIGN KEY(`locationId`) REFERENCES `weather_locations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                connection.execSQL(
                        "CREATE INDEX IF NOT EXISTS `index_location_keys_locationId` ON `location_keys` (`locationId`)")
                // The AUTOINCREMENT id lets a location hold any number of alerts. The effective
                // and expires times, severity and source are nullable, while event and description
                // must always be present.
                connection.execSQL(
                        "CREATE TABLE IF NOT EXISTS `alerts` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `locationId` TEXT NOT NULL, `event` TEXT NOT NULL, `severity` TEXT, `effective` INTEGER, `expires` INTEGER, `description` TEXT NOT NULL, `source` TEXT, `lastUpdatedInMilli` INTEGER NOT NULL, FOREIGN KEY(`locationId`) REFERENCES `weather_locations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                connection.execSQL(
                        "CREATE INDEX IF NOT EXISTS `index_alerts_locationId` ON `alerts` (`locationId`)")
                // No foreign key and no unique constraint on source, so the table permits several
                // rows with the same source. apiKey may be NULL.
                connection.execSQL(
                        "CREATE TABLE IF NOT EXISTS `api_keys` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `source` TEXT NOT NULL, `apiKey` TEXT)")
                // Room reads the identity hash back from this bookkeeping table on later opens to
                // confirm the file matches this schema.
                connection.execSQL(
                        "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // The stored hash is the same first string passed to RoomOpenDelegate above.
                // INSERT OR REPLACE overwrites any row with the same id, so repeated runs leave a
                // single row.
                connection.execSQL(
                        "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2d3d9919964fc8900c9bd93c89490af6')")
            }

            // Used for a destructive reset before createAllTables rebuilds everything. IF EXISTS
            // keeps a partly built file from stopping the run. All thirteen data tables are
            // dropped but room_master_table is not, because createAllTables overwrites its row
            // anyway.
            override fun dropAllTables(connection: SQLiteConnection) {
                connection.execSQL("DROP TABLE IF EXISTS `weather_locations`")
                connection.execSQL("DROP TABLE IF EXISTS `weather_current`")
                connection.execSQL("DROP TABLE IF EXISTS `weather_hourly`")
                connection.execSQL("DROP TABLE IF EXISTS `weather_daily`")
                connection.execSQL("DROP TABLE IF EXISTS `weather_units`")
                connection.execSQL("DROP TABLE IF EXISTS `weather_blocks`")
                connection.execSQL("DROP TABLE IF EXISTS `air_quality_current`")
                connection.execSQL("DROP TABLE IF EXISTS `nws_location_gridpoints`")
                connection.execSQL("DROP TABLE IF EXISTS `github`")
                connection.execSQL("DROP TABLE IF EXISTS `air_quality_hourly`")
                connection.execSQL("DROP TABLE IF EXISTS `location_keys`")
                connection.execSQL("DROP TABLE IF EXISTS `alerts`")
                connection.execSQL("DROP TABLE IF EXISTS `api_keys`")
            }

            public override fun onOpen(connection: SQLiteConnection) {
                connection.execSQL("PRAGMA foreign_keys = ON")
                internalInitInvalidationTracker(connection)
            }

            // Before migrations run, removes any FTS sync triggers so the migration SQL does not
            // run into them. This schema declares no FTS tables, as the empty shadow-table map in
            // createInvalidationTracker shows.
            public override fun onPreMigrate(connection: SQLiteConnection) {
                dropFtsSyncTriggers(connection)
            }

            // Nothing extra is done after migrations, so a migrated file goes straight on to the
            // schema check.
            public override fun onPostMigrate(connection: SQLiteConnection) {
            }

            // Room runs this after migration to confirm that the file now has exactly the shape
            // createAllTables would produce. For each table it builds the expected columns,
            // foreign keys and indices, reads the real table, and compares the two. It returns at
            // the first difference with a message naming the table and its entity class. If
            // several tables differ, only the first one checked is reported. A true result is
            // returned only when all thirteen tables match.
            public override fun onValidateSchema(connection: SQLiteConnection):
                    RoomOpenDelegate.ValidationResult {
                // Each Column holds the name, the type affinity, the NOT NULL flag, the
                // primary-key position, the default value and where the description came from. For
                // example, ("id", "TEXT", true, 1, null) means a TEXT column that is NOT NULL, is
                // the first column of the primary key, and has no default. A position of 0 means
                // the column is not part of the key.
                val _columnsWeatherLocations: MutableMap<String, TableInfo.Column> = mutableMapOf()
                _columnsWeatherLocations.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsWeatherLocations.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsWeatherLocations.put("country", TableInfo.Column("country", "TEXT", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsWeatherLocations.put("lat", TableInfo.Column("lat", "REAL", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsWeatherLocations.put("lon", TableInfo.Column("lon", "REAL", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsWeatherLocations.put("timezone", TableInfo.Column("timezone", "TEXT", true,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsWeatherLocations.put("source", TableInfo.Column("source", "TEXT", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                // state is declared without NOT NULL in the CREATE statement, so its flag here is
                // false. The two must agree or the table fails the check.
                _columnsWeatherLocations.put("state", TableInfo.Column("state", "TEXT", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsWeatherLocations.put("isFavorite", TableInfo.Column("isFavorite", "INTEGER",
                        true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsWeatherLocations.put("isPinned", TableInfo.Column("isPinned", "INTEGER",
                        true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsWeatherLocations.put("countryCode", TableInfo.Column("countryCode", "TEXT",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsWeatherLocations.put("isDefault", TableInfo.Column("isDefault", "INTEGER",
                        true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsWeatherLocations.put("isDeviceLocation",
                        TableInfo.Column("isDeviceLocation", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsWeatherLocations.put("alertSource", TableInfo.Column("alertSource", "TEXT",
                        true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsWeatherLocations.put("airQualitySource",
                        TableInfo.Column("airQualitySource", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsWeatherLocations.put("customName", TableInfo.Column("customName", "TEXT",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                // The default is stored with its SQL quotes, exactly as written in the DEFAULT
                // clause of the CREATE statement. Changing one without the other makes this table
                // mismatch.
                _columnsWeatherLocations.put("openMeteoModel",
                        TableInfo.Column("openMeteoModel", "TEXT", true, 0, "'BEST_MATCH'",
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsWeatherLocations.put("alertsLastFetchedAt",
                        TableInfo.Column("alertsLastFetchedAt", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                // weather_locations has no foreign keys and no indices of its own. The expected
                // sets are empty, so a foreign key or index found on disk would also count as a
                // mismatch.
                val _foreignKeysWeatherLocations: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesWeatherLocations: MutableSet<TableInfo.Index> = mutableSetOf()
                val _infoWeatherLocations: TableInfo = TableInfo("weather_locations",
                        _columnsWeatherLocations, _foreignKeysWeatherLocations,
                        _indicesWeatherLocations)
                // read queries the live table description from the open connection, giving the
                // same kind of TableInfo to compare against.
                val _existingWeatherLocations: TableInfo = read(connection, "weather_locations")
                // Any difference in columns, foreign keys or indices ends validation here. The
                // returned text shows both the expected and the found description, so the
                // mismatching part can be located.
                if (!_infoWeatherLocations.equals(_existingWeatherLocations)) {
                    return RoomOpenDelegate.ValidationResult(false,
                            "weather_locations(com.pelvetro.weather_master_app.data.local.entity.location.WeatherLocationEntity).\n Expected:\n${_infoWeatherLocations}\n Found:\n${_existingWeatherLocations}"
                            )
                }
                // Expected shape of weather_current, built the same way as weather_locations
                // above.
                val _columnsWeatherCurrent: MutableMap<String, TableInfo.Column> = mutableMapOf()
                // locationId is key position 1 and the only key column, matching PRIMARY
                // KEY(`locationId`) in createAllTables.
                _columnsWeatherCurrent.put("locationId", TableInfo.Column("locationId", "TEXT", true,
                        1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsWeatherCurrent.put("temperature",
                        TableInfo.Column("temperature", "REAL", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsWeatherCurrent.put("humidity", TableInfo.Column("humidity", "REAL", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsWeatherCurrent.put("windSpeed", TableInfo.Column("windSpeed", "REAL", false,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsWeatherCurrent.put("windDirection",
                        TableInfo.Column("windDirection", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsWeatherCurrent.put("pressureMsl", TableInfo.Column("pressureMsl", "REAL",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsWeatherCurrent.put("visibility", TableInfo.Column("visibility", "INTEGER",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsWeatherCurrent.put("cloudCover", TableInfo.Column("cloudCover", "REAL", false,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsWeatherCurrent.put("uvIndex", TableInfo.Column("uvIndex", "REAL", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsWeatherCurrent.put("weatherCondition",
                        TableInfo.Column("weatherCondition", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsWeatherCurrent.put("feelsLike", TableInfo.Column("feelsLike", "REAL", false,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsWeatherCurrent.put("dewPoint", TableInfo.Column("dewPoint", "REAL", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsWeatherCurrent.put("utcOffsetSeconds",
                        TableInfo.Column("utcOffsetSeconds", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsWeatherCurrent.put("lastUpdatedInMilli",
                        TableInfo.Column("lastUpdatedInMilli", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysWeatherCurrent: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                // The arguments are the parent table, the ON DELETE action, the ON UPDATE action,
                // the child columns and the parent columns. This matches the FOREIGN KEY clause in
                // the CREATE statement word for word.
                _foreignKeysWeatherCurrent.add(TableInfo.ForeignKey("weather_locations", "CASCADE",
                        "NO ACTION", listOf("locationId"), listOf("id")))
                val _indicesWeatherCurrent: MutableSet<TableInfo.Index> = mutableSetOf()
                // The arguments are the index name, the unique flag, the columns and the sort
                // orders. false means a plain, non-unique index, and ASC is the default order that
                // SQLite reports for it.
                _indicesWeatherCurrent.add(TableInfo.Index("index_weather_current_locationId", false,
                        listOf("locationId"), listOf("ASC")))
                val _infoWeatherCurrent: TableInfo = TableInfo("weather_current",
                        _columnsWeatherCurrent, _foreignKeysWeatherCurrent,
                        _indicesWeatherCurrent)
                // Compared against the live weather_current definition, including its foreign key
                // and index.
                val _existingWeatherCurrent: TableInfo = read(connection, "weather_current")
                if (!_infoWeatherCurrent.equals(_existingWeatherCurrent)) {
                    return RoomOpenDelegate.ValidationResult(false,
                            "weather_current(com.pelvetro.weather_master_app.data.local.entity.weather.CurrentWeatherEntity).\n Expected:\n${_infoWeatherCurrent}\n Found:\n${_existingWeatherCurrent}"
                            )
                }
                // Expected shape of weather_hourly, which has a two-column primary key.
                val _columnsWeatherHourly: MutableMap<String, TableInfo.Column> = mutableMapOf()
                // The key positions follow the order inside PRIMARY KEY(`locationId`, `time`):
                // locationId gets 1 here and time gets 2 below. Swapping the order in the CREATE
                // statement would swap these numbers and fail the check.
                _columnsWeatherHourly.put("locationId", TableInfo.Column("locationId", "TEXT", true,
                        1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsWeatherHourly.put("temperature",
                        TableInfo.Column("temperature", "REAL", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsWeatherHourly.put("windSpeed", TableInfo.Column("windSpeed", "REAL", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsWeatherHourly.put("windDirection",
                        TableInfo.Column("windDirection", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                // rain is the only reading in this table flagged NOT NULL, matching its
                // declaration.
                _columnsWeatherHourly.put("rain", TableInfo.Column("rain", "REAL", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsWeatherHourly.put("snowfall", TableInfo.Column("snowfall", "REAL", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsWeatherHourly.put("uvIndex", TableInfo.Column("uvIndex", "REAL", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsWeatherHourly.put("weatherCondition",
                        TableInfo.Column("weatherCondition", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsWeatherHourly.put("pressureMsl", TableInfo.Column("pressureMsl", "REAL", false,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsWeatherHourly.put("visibility", TableInfo.Column("visibility", "INTEGER",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsWeatherHourly.put("humidity", TableInfo.Column("humidity", "REAL", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsWeatherHourly.put("dewPoint", TableInfo.Column("dewPoint", "REAL", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                // Position 2 makes time the second column of the composite key.
                _columnsWeatherHourly.put("time", TableInfo.Column("time", "INTEGER", true, 2, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsWeatherHourly.put("precipitationProbability",
                        TableInfo.Column("precipitationProbability", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsWeatherHourly.put("cachedSource", TableInfo.Column("cachedSource", "TEXT",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysWeatherHourly: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                _foreignKeysWeatherHourly.add(TableInfo.ForeignKey("weather_locations", "CASCADE",
                        "NO ACTION", listOf("locationId"), listOf("id")))
                val _indicesWeatherHourly: MutableSet<TableInfo.Index> = mutableSetOf()
                _indicesWeatherHourly.add(TableInfo.Index("index_weather_hourly_locationId", false,
                        listOf("locationId"), listOf("ASC")))
                val _infoWeatherHourly: TableInfo = TableInfo("weather_hourly",
                        _columnsWeatherHourly, _foreignKeysWeatherHourly, _indicesWeatherHourly)
                // Read and compared like the tables before it. A mismatch here means the tables
                // checked earlier all passed.
                val _existingWeatherHourly: TableInfo = read(connection, "weather_hourly")
                if (!_infoWeatherHourly.equals(_existingWeatherHourly)) {
                    return RoomOpenDelegate.ValidationResult(false,
                            "weather_hourly(com.pelvetro.weather_master_app.data.local.entity.weather.HourlyWeatherEntity).\n Expected:\n${_infoWeatherHourly}\n Found:\n${_existingWeatherHourly}"
                            )
                }
                // Expected shape of weather_daily, keyed like weather_hourly.
                val _columnsWeatherDaily: MutableMap<String, TableInfo.Column> = mutableMapOf()
                _columnsWeatherDaily.put("locationId", TableInfo.Column("locationId", "TEXT", true, 1,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsWeatherDaily.put("temperatureMin",
                        TableInfo.Column("temperatureMin", "REAL", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsWeatherDaily.put("temperatureMax",
                        TableInfo.Column("temperatureMax", "REAL", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsWeatherDaily.put("windSpeed", TableInfo.Column("windSpeed", "REAL", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsWeatherDaily.put("windDirection",
                        TableInfo.Column("windDirection", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsWeatherDaily.put("rainSum", TableInfo.Column("rainSum", "REAL", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsWeatherDaily.put("snowfallSum", TableInfo.Column("snowfallSum", "REAL", false,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsWeatherDaily.put("uvIndexMax", TableInfo.Column("uvIndexMax", "REAL", false,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsWeatherDaily.put("weatherCondition",
                        TableInfo.Column("weatherCondition", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                // As in weather_hourly, time is key position 2 after locationId.
                _columnsWeatherDaily.put("time", TableInfo.Column("time", "INTEGER", true, 2, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsWeatherDaily.put("precipitationProbabilityMax",
                        TableInfo.Column("precipitationProbabilityMax", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsWeatherDaily.put("pressureMsl", TableInfo.Column("pressureMsl", "REAL", false,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsWeatherDaily.put("visibility", TableInfo.Column("visibility", "INTEGER",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsWeatherDaily.put("humidity", TableInfo.Column("humidity", "REAL", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsWeatherDaily.put("dewPoint", TableInfo.Column("dewPoint", "REAL", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsWeatherDaily.put("sunrise", TableInfo.Column("sunrise", "INTEGER", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsWeatherDaily.put("sunset", TableInfo.Column("sunset", "INTEGER", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsWeatherDaily.put("moonrise", TableInfo.Column("moonrise", "INTEGER", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsWeatherDaily.put("moonset", TableInfo.Column("moonset", "INTEGER", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                // moonPhase is NOT NULL, unlike the nullable sun and moon times around it.
                _columnsWeatherDaily.put("moonPhase", TableInfo.Column("moonPhase", "TEXT", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsWeatherDaily.put("dawn", TableInfo.Column("dawn", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsWeatherDaily.put("dusk", TableInfo.Column("dusk", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysWeatherDaily: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                _foreignKeysWeatherDaily.add(TableInfo.ForeignKey("weather_locations", "CASCADE",
                        "NO ACTION", listOf("locationId"), listOf("id")))
                val _indicesWeatherDaily: MutableSet<TableInfo.Index> = mutableSetOf()
                _indicesWeatherDaily.add(TableInfo.Index("index_weather_daily_locationId", false,
                        listOf("locationId"), listOf("ASC")))
                val _infoWeatherDaily: TableInfo = TableInfo("weather_daily", _columnsWeatherDaily,
                        _foreignKeysWeatherDaily, _indicesWeatherDaily)
                val _existingWeatherDaily: TableInfo = read(connection, "weather_daily")
                if (!_infoWeatherDaily.equals(_existingWeatherDaily)) {
                    return RoomOpenDelegate.ValidationResult(false,
                            "weather_daily(com.pelvetro.weather_master_app.data.local.entity.weather.DailyWeatherEntity).\n Expected:\n${_infoWeatherDaily}\n Found:\n${_existingWeatherDaily}"
                            )
                }
                // Expected shape of weather_units: an integer key and five required text columns.
                val _columnsWeatherUnits: MutableMap<String, TableInfo.Column> = mutableMapOf()
                _columnsWeatherUnits.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsWeatherUnits.put("tempUnit", TableInfo.Column("tempUnit", "TEXT", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsWeatherUnits.put("windUnit", TableInfo.Column("windUnit", "TEXT", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsWeatherUnits.put("distanceUnit", TableInfo.Column("distanceUnit", "TEXT",
                        true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsWeatherUnits.put("pressureUnit", TableInfo.Column("pressureUnit", "TEXT",
                        true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsWeatherUnits.put("precipitationUnit",
                        TableInfo.Column("precipitationUnit", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                // No foreign keys or indices are expected for weather_units.
                val _foreignKeysWeatherUnits: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesWeatherUnits: MutableSet<TableInfo.Index> = mutableSetOf()
                val _infoWeatherUnits: TableInfo = TableInfo("weather_units", _columnsWeatherUnits,
                        _foreignKeysWeatherUnits, _indicesWeatherUnits)
                val _existingWeatherUnits: TableInfo = read(connection, "weather_units")
                if (!_infoWeatherUnits.equals(_existingWeatherUnits)) {
                    return RoomOpenDelegate.ValidationResult(false,
                            "weather_units(com.pelvetro.weather_master_app.data.local.entity.weather.units.AppWeatherUnitsEntity).\n Expected:\n${_infoWeatherUnits}\n Found:\n${_existingWeatherUnits}"
                            )
                }
                // Expected shape of weather_blocks.
                val _columnsWeatherBlocks: MutableMap<String, TableInfo.Column> = mutableMapOf()
                // The Column description has no field for AUTOINCREMENT, so that keyword lives
                // only in the CREATE statement and is not compared here.
                _columnsWeatherBlocks.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsWeatherBlocks.put("isDaily", TableInfo.Column("isDaily", "INTEGER", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsWeatherBlocks.put("type", TableInfo.Column("type", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsWeatherBlocks.put("isHidden", TableInfo.Column("isHidden", "INTEGER", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsWeatherBlocks.put("position", TableInfo.Column("position", "INTEGER", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                // weather_blocks stands alone, with no parent table and no index.
                val _foreignKeysWeatherBlocks: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesWeatherBlocks: MutableSet<TableInfo.Index> = mutableSetOf()
                val _infoWeatherBlocks: TableInfo = TableInfo("weather_blocks",
                        _columnsWeatherBlocks, _foreignKeysWeatherBlocks, _indicesWeatherBlocks)
                val _existingWeatherBlocks: TableInfo = read(connection, "weather_blocks")
                if (!_infoWeatherBlocks.equals(_existingWeatherBlocks)) {
                    return RoomOpenDelegate.ValidationResult(false,
                            "weather_blocks(com.pelvetro.weather_master_app.data.local.entity.weather.blocks.WeatherBlockEntity).\n Expected:\n${_infoWeatherBlocks}\n Found:\n${_existingWeatherBlocks}"
                            )
                }
                // Expected shape of air_quality_current, with locationId as its single key column.
                val _columnsAirQualityCurrent: MutableMap<String, TableInfo.Column> = mutableMapOf()
                _columnsAirQualityCurrent.put("locationId", TableInfo.Column("locationId", "TEXT",
                        true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                // usAqi has INTEGER affinity while the pollutant columns are REAL, and all of them
                // are nullable.
                _columnsAirQualityCurrent.put("usAqi", TableInfo.Column("usAqi", "INTEGER", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsAirQualityCurrent.put("pm10", TableInfo.Column("pm10", "REAL", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsAirQualityCurrent.put("pm25", TableInfo.Column("pm25", "REAL", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsAirQualityCurrent.put("carbonMonoxide",
                        TableInfo.Column("carbonMonoxide", "REAL", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsAirQualityCurrent.put("nitrogenDioxide",
                        TableInfo.Column("nitrogenDioxide", "REAL", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsAirQualityCurrent.put("sulphurDioxide",
                        TableInfo.Column("sulphurDioxide", "REAL", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsAirQualityCurrent.put("ozone", TableInfo.Column("ozone", "REAL", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsAirQualityCurrent.put("lastUpdatedInMilli",
                        TableInfo.Column("lastUpdatedInMilli", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysAirQualityCurrent: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                _foreignKeysAirQualityCurrent.add(TableInfo.ForeignKey("weather_locations", "CASCADE",
                        "NO ACTION", listOf("locationId"), listOf("id")))
                val _indicesAirQualityCurrent: MutableSet<TableInfo.Index> = mutableSetOf()
                _indicesAirQualityCurrent.add(TableInfo.Index("index_air_quality_current_locationId",
                        false, listOf("locationId"), listOf("ASC")))
                val _infoAirQualityCurrent: TableInfo = TableInfo("air_quality_current",
                        _columnsAirQualityCurrent, _foreignKeysAirQualityCurrent,
                        _indicesAirQualityCurrent)
                val _existingAirQualityCurrent: TableInfo = read(connection, "air_quality_current")
                if (!_infoAirQualityCurrent.equals(_existingAirQualityCurrent)) {
                    return RoomOpenDelegate.ValidationResult(false,
                            "air_quality_current(com.pelvetro.weather_master_app.data.local.entity.airquality.CurrentAirQualityEntity).\n Expected:\n${_infoAirQualityCurrent}\n Found:\n${_existingAirQualityCurrent}"
                            )
                }
                // Expected shape of nws_location_gridpoints.
                val _columnsNwsLocationGridpoints: MutableMap<String, TableInfo.Column> =
                        mutableMapOf()
                // Every column of this table is flagged NOT NULL, matching the CREATE statement.
                _columnsNwsLocationGridpoints.put("locationId", TableInfo.Column("locationId", "TEXT",
                        true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsNwsLocationGridpoints.put("officeId", TableInfo.Column("officeId", "TEXT",
                        true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsNwsLocationGridpoints.put("gridX", TableInfo.Column("gridX", "INTEGER", true,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsNwsLocationGridpoints.put("gridY", TableInfo.Column("gridY", "INTEGER", true,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsNwsLocationGridpoints.put("stationIdentifier",
                        TableInfo.Column("stationIdentifier", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsNwsLocationGridpoints.put("lastUpdatedMilli",
                        TableInfo.Column("lastUpdatedMilli", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysNwsLocationGridpoints: MutableSet<TableInfo.ForeignKey> =
                        mutableSetOf()
                _foreignKeysNwsLocationGridpoints.add(TableInfo.ForeignKey("weather_locations",
                        "CASCADE", "NO ACTION", listOf("locationId"), listOf("id")))
                val _indicesNwsLocationGridpoints: MutableSet<TableInfo.Index> = mutableSetOf()
                _indicesNwsLocationGridpoints.add(TableInfo.Index("index_nws_location_gridpoints_locationId",
                        false, listOf("locationId"), listOf("ASC")))
                val _infoNwsLocationGridpoints: TableInfo = TableInfo("nws_location_gridpoints",
                        _columnsNwsLocationGridpoints, _foreignKeysNwsLocationGridpoints,
                        _indicesNwsLocationGridpoints)
                val _existingNwsLocationGridpoints: TableInfo = read(connection,
                        "nws_location_gridpoints")
                if (!_infoNwsLocationGridpoints.equals(_existingNwsLocationGridpoints)) {
                    return RoomOpenDelegate.ValidationResult(false,
                            "nws_location_gridpoints(com.pelvetro.weather_master_app.data.local.entity.weather.nws.NwsGridPointsEntity).\n Expected:\n${_infoNwsLocationGridpoints}\n Found:\n${_existingNwsLocationGridpoints}"
                            )
                }
                // Expected shape of github: an integer key and three required columns.
                val _columnsGithub: MutableMap<String, TableInfo.Column> = mutableMapOf()
                _columnsGithub.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsGithub.put("currentTag", TableInfo.Column("currentTag", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsGithub.put("lastFetchedTag", TableInfo.Column("lastFetchedTag", "TEXT", true,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsGithub.put("lastFetchedTime", TableInfo.Column("lastFetchedTime", "INTEGER",
                        true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                // No foreign keys or indices are expected for github.
                val _foreignKeysGithub: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesGithub: MutableSet<TableInfo.Index> = mutableSetOf()
                val _infoGithub: TableInfo = TableInfo("github", _columnsGithub,
                        _foreignKeysGithub, _indicesGithub)
                val _existingGithub: TableInfo = read(connection, "github")
                if (!_infoGithub.equals(_existingGithub)) {
                    return RoomOpenDelegate.ValidationResult(false,
                            "github(com.pelvetro.weather_master_app.data.local.entity.github.GithubEntity).\n Expected:\n${_infoGithub}\n Found:\n${_existingGithub}"
                            )
                }
                // Expected shape of air_quality_hourly.
                val _columnsAirQualityHourly: MutableMap<String, TableInfo.Column> = mutableMapOf()
                // Only id is in the key. locationId and time below carry position 0, unlike
                // weather_hourly where time is position 2.
                _columnsAirQualityHourly.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsAirQualityHourly.put("locationId", TableInfo.Column("locationId", "TEXT", true,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsAirQualityHourly.put("pm10", TableInfo.Column("pm10", "REAL", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsAirQualityHourly.put("pm25", TableInfo.Column("pm25", "REAL", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsAirQualityHourly.put("carbonMonoxide",
                        TableInfo.Column("carbonMonoxide", "REAL", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsAirQualityHourly.put("nitrogenDioxide",
                        TableInfo.Column("nitrogenDioxide", "REAL", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsAirQualityHourly.put("sulphurDioxide",
                        TableInfo.Column("sulphurDioxide", "REAL", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsAirQualityHourly.put("ozone", TableInfo.Column("ozone", "REAL", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsAirQualityHourly.put("time", TableInfo.Column("time", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysAirQualityHourly: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                _foreignKeysAirQualityHourly.add(TableInfo.ForeignKey("weather_locations", "CASCADE",
                        "NO ACTION", listOf("locationId"), listOf("id")))
                val _indicesAirQualityHourly: MutableSet<TableInfo.Index> = mutableSetOf()
                _indicesAirQualityHourly.add(TableInfo.Index("index_air_quality_hourly_locationId",
                        false, listOf("locationId"), listOf("ASC")))
                val _infoAirQualityHourly: TableInfo = TableInfo("air_quality_hourly",
                        _columnsAirQualityHourly, _foreignKeysAirQualityHourly,
                        _indicesAirQualityHourly)
                val _existingAirQualityHourly: TableInfo = read(connection, "air_quality_hourly")
                if (!_infoAirQualityHourly.equals(_existingAirQualityHourly)) {
                    return RoomOpenDelegate.ValidationResult(false,
                            "air_quality_hourly(com.pelvetro.weather_master_app.data.local.entity.airquality.HourlyAirQualityEntity).\n Expected:\n${_infoAirQualityHourly}\n Found:\n${_existingAirQualityHourly}"
                            )
                }
                // Expected shape of location_keys: one key column that is also the foreign key.
                val _columnsLocationKeys: MutableMap<String, TableInfo.Column> = mutableMapOf()
                _columnsLocationKeys.put("locationId", TableInfo.Column("locationId", "TEXT", true, 1,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsLocationKeys.put("cityKey", TableInfo.Column("cityKey", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysLocationKeys: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                _foreignKeysLocationKeys.add(TableInfo.ForeignKey("weather_locations", "CASCADE",
                        "NO ACTION", listOf("locationId"), listOf("id")))
                val _indicesLocationKeys: MutableSet<TableInfo.Index> = mutableSetOf()
                _indicesLocationKeys.add(TableInfo.Index("index_location_keys_locationId", false,
                        listOf("locationId"), listOf("ASC")))
                val _infoLocationKeys: TableInfo = TableInfo("location_keys", _columnsLocationKeys,
                        _foreignKeysLocationKeys, _indicesLocationKeys)
                val _existingLocationKeys: TableInfo = read(connection, "location_keys")
                if (!_infoLocationKeys.equals(_existingLocationKeys)) {
                    return RoomOpenDelegate.ValidationResult(false,
                            "location_keys(com.pelvetro.weather_master_app.data.local.entity.location.LocationKeyEntity).\n Expected:\n${_infoLocationKeys}\n Found:\n${_existingLocationKeys}"
                            )
                }
                // Expected shape of alerts, with an integer key and locationId as a separate,
                // non-key column.
                val _columnsAlerts: MutableMap<String, TableInfo.Column> = mutableMapOf()
                _columnsAlerts.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsAlerts.put("locationId", TableInfo.Column("locationId", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsAlerts.put("event", TableInfo.Column("event", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsAlerts.put("severity", TableInfo.Column("severity", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsAlerts.put("effective", TableInfo.Column("effective", "INTEGER", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsAlerts.put("expires", TableInfo.Column("expires", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsAlerts.put("description", TableInfo.Column("description", "TEXT", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsAlerts.put("source", TableInfo.Column("source", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                // lastUpdatedInMilli is required on every alert row, while the effective and
                // expires times above may be NULL.
                _columnsAlerts.put("lastUpdatedInMilli", TableInfo.Column("lastUpdatedInMilli",
                        "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysAlerts: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                _foreignKeysAlerts.add(TableInfo.ForeignKey("weather_locations", "CASCADE", "NO ACTION",
                        listOf("locationId"), listOf("id")))
                val _indicesAlerts: MutableSet<TableInfo.Index> = mutableSetOf()
                _indicesAlerts.add(TableInfo.Index("index_alerts_locationId", false,
                        listOf("locationId"), listOf("ASC")))
                val _infoAlerts: TableInfo = TableInfo("alerts", _columnsAlerts, _foreignKeysAlerts,
                        _indicesAlerts)
                val _existingAlerts: TableInfo = read(connection, "alerts")
                if (!_infoAlerts.equals(_existingAlerts)) {
                    return RoomOpenDelegate.ValidationResult(false,
                            "alerts(com.pelvetro.weather_master_app.data.local.entity.alerts.AlertEntity).\n Expected:\n${_infoAlerts}\n Found:\n${_existingAlerts}"
                            )
                }
                // Expected shape of api_keys.
                val _columnsApiKeys: MutableMap<String, TableInfo.Column> = mutableMapOf()
                _columnsApiKeys.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsApiKeys.put("source", TableInfo.Column("source", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                // apiKey is the only nullable column here, matching its declaration without NOT
                // NULL.
                _columnsApiKeys.put("apiKey", TableInfo.Column("apiKey", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                // No foreign keys or indices are expected for api_keys, so a unique index on
                // source added on disk would fail the check.
                val _foreignKeysApiKeys: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesApiKeys: MutableSet<TableInfo.Index> = mutableSetOf()
                val _infoApiKeys: TableInfo = TableInfo("api_keys", _columnsApiKeys,
                        _foreignKeysApiKeys, _indicesApiKeys)
                val _existingApiKeys: TableInfo = read(connection, "api_keys")
                if (!_infoApiKeys.equals(_existingApiKeys)) {
                    return RoomOpenDelegate.ValidationResult(false,
                            "api_keys(com.pelvetro.weather_master_app.data.local.entity.weather.ApiKeyEntity).\n Expected:\n${_infoApiKeys}\n Found:\n${_existingApiKeys}"
                            )
                }
                // Reached only after all thirteen tables have matched. The null message means
                // there is nothing to report.
                return RoomOpenDelegate.ValidationResult(true, null)
            }
        }
        // Handed back to Room, which keeps it for the whole life of this database instance.
        return _openDelegate
    }

    /**
     * The shadow-table map is empty because the schema has no FTS tables, and the view map is
     * empty because it defines no views. Only the thirteen listed tables can be observed. A table
     * left out of this list would not notify observers when it changes.
     */
    protected override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
        val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "weather_locations",
                "weather_current", "weather_hourly", "weather_daily", "weather_units",
                "weather_blocks", "air_quality_current", "nws_location_gridpoints", "github",
                "air_quality_hourly", "location_keys", "alerts", "api_keys")
    }

    /**
     * The true flag tells Room that the schema has foreign keys, so Room defers foreign-key checks
     * while it deletes from every listed table. Child tables can therefore appear after
     * weather_locations in the list. room_master_table is not listed, so the identity hash
     * survives a clear.
     */
    public override fun clearAllTables() {
        super.performClear(true, "weather_locations", "weather_current", "weather_hourly",
                "weather_daily", "weather_units", "weather_blocks", "air_quality_current",
                "nws_location_gridpoints", "github", "air_quality_hourly", "location_keys", "alerts",
                "api_keys")
    }

    /**
     * Maps each DAO interface to the converter classes its implementation reports needing, so Room
     * can check the converters supplied to the database. All ten DAOs have an entry, even where a
     * list may be empty.
     */
    protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
        _typeConvertersMap.put(WeatherContextDao::class, WeatherContextDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(WeatherDao::class, WeatherDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(WeatherUnitsDao::class, WeatherUnitsDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(WeatherBlocksDao::class,
                WeatherBlocksDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(AirQualityDao::class, AirQualityDao_Impl.getRequiredConverters())
        // NwsDao_Impl exposes its converter list as a property rather than through a getter call
        // like the other implementations.
        _typeConvertersMap.put(NwsDao::class, NwsDao_Impl.requiredConverters)
        _typeConvertersMap.put(GithubDao::class, GithubDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(LocationKeysDao::class, LocationKeysDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(AlertsDao::class, AlertsDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(ApiKeysDao::class, ApiKeysDao_Impl.getRequiredConverters())
        return _typeConvertersMap
    }

    /**
     * Returns an empty set, meaning none of the auto migrations below needs an AutoMigrationSpec
     * instance.
     */
    public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
        return _autoMigrationSpecsSet
    }

    /**
     * The map of spec instances goes unused, since none of these migrations takes a spec.
     */
    public override
            fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
            List<Migration> {
        // Fifteen single-version steps ending at 59 to 60. There is no step here from 40 to 42, 45
        // to 47, 51 to 52 or 55 to 56. Room chains these steps with any migrations added on the
        // builder, so upgrading a file from one of those gaps needs a builder migration that
        // covers it.
        val _autoMigrations: MutableList<Migration> = mutableListOf()
        _autoMigrations.add(WeatherMasterDatabase_AutoMigration_39_40_Impl())
        _autoMigrations.add(WeatherMasterDatabase_AutoMigration_42_43_Impl())
        _autoMigrations.add(WeatherMasterDatabase_AutoMigration_43_44_Impl())
        _autoMigrations.add(WeatherMasterDatabase_AutoMigration_44_45_Impl())
        _autoMigrations.add(WeatherMasterDatabase_AutoMigration_47_48_Impl())
        _autoMigrations.add(WeatherMasterDatabase_AutoMigration_48_49_Impl())
        _autoMigrations.add(WeatherMasterDatabase_AutoMigration_49_50_Impl())
        _autoMigrations.add(WeatherMasterDatabase_AutoMigration_50_51_Impl())
        _autoMigrations.add(WeatherMasterDatabase_AutoMigration_52_53_Impl())
        _autoMigrations.add(WeatherMasterDatabase_AutoMigration_53_54_Impl())
        _autoMigrations.add(WeatherMasterDatabase_AutoMigration_54_55_Impl())
        _autoMigrations.add(WeatherMasterDatabase_AutoMigration_56_57_Impl())
        _autoMigrations.add(WeatherMasterDatabase_AutoMigration_57_58_Impl())
        _autoMigrations.add(WeatherMasterDatabase_AutoMigration_58_59_Impl())
        // The last step ends at 60, the version passed to RoomOpenDelegate. A higher version there
        // needs a step from 60 here or on the builder.
        _autoMigrations.add(WeatherMasterDatabase_AutoMigration_59_60_Impl())
        return _autoMigrations
    }

    /**
     * Overrides the abstract accessor of WeatherMasterDatabase. The first call builds the
     * implementation, and every later call returns that same object.
     */
    public override fun weatherContextDao(): WeatherContextDao = _weatherContextDao.value

    /**
     * Returns the single lazily built WeatherDao implementation.
     */
    public override fun weatherDao(): WeatherDao = _weatherDao.value

    public override fun weatherUnitsDao(): WeatherUnitsDao = _weatherUnitsDao.value

    public override fun weatherBlocksDao(): WeatherBlocksDao = _weatherBlocksDao.value

    public override fun airQualityDao(): AirQualityDao = _airQualityDao.value

    /**
     * Returns the single lazily built NwsDao implementation.
     */
    public override fun nwsDao(): NwsDao = _nwsDao.value

    public override fun githubDao(): GithubDao = _githubDao.value

    public override fun locationKeysDao(): LocationKeysDao = _locationKeysDao.value

    public override fun alertsDao(): AlertsDao = _alertsDao.value

    /**
     * Returns the single lazily built ApiKeysDao implementation, the last of the ten accessors.
     */
    public override fun apiKeysDao(): ApiKeysDao = _apiKeysDao.value
}
