/*
 * Persists and reads saved weather locations and the current, hourly and daily weather rows
 * attached to them, on top of a RoomDatabase. Writes to weather_locations go through one shared
 * insert adapter or through single UPDATE and DELETE statements, each run by performSuspending on
 * a writable connection inside a transaction. Reads either run once through performSuspending or
 * become a Flow through createFlow, which re-runs the query when a watched table changes. Reads
 * that return WeatherWithRelations take two passes over the location rows: the first collects
 * location ids into three ArrayMaps, three fetch helpers fill those maps from the child tables,
 * and the second pass builds each result from the maps. Enum columns are stored as the constant's
 * name and turned back into enums by private when-based converters that throw on unknown text.
 */
package com.pelvetro.weather_master_app.data.local.dao.weather

import androidx.collection.ArrayMap
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchArrayMap
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import com.pelvetro.weather_master_app.core.model.astro.MoonPhase
import com.pelvetro.weather_master_app.core.model.sources.Source
import com.pelvetro.weather_master_app.core.model.weather.WeatherCondition
import com.pelvetro.weather_master_app.core.model.weather.openmeteo.OpenMeteoModel
import com.pelvetro.weather_master_app.core.model.weather.wind.WindDirection
import com.pelvetro.weather_master_app.data.local.entity.location.WeatherLocationEntity
import com.pelvetro.weather_master_app.data.local.entity.weather.CurrentWeatherEntity
import com.pelvetro.weather_master_app.data.local.entity.weather.DailyWeatherEntity
import com.pelvetro.weather_master_app.data.local.entity.weather.HourlyWeatherEntity
import com.pelvetro.weather_master_app.data.local.entity.weather.WeatherWithRelations

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

/**
 * Implements WeatherContextDao for the database passed in. Every method prepares its own statement
 * on the connection that performSuspending or createFlow hands it and closes that statement in a
 * finally block, so no statement is kept between calls.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName", "REDUNDANT_ELSE_IN_WHEN")
public class WeatherContextDao_Impl(
  __db: RoomDatabase,
) : WeatherContextDao {
  /**
   * The database every query, insert, update and delete in this class runs against. It is assigned
   * once in init and never replaced.
   */
  private val __db: RoomDatabase

  /**
   * Holds the INSERT SQL and the binding logic for WeatherLocationEntity. Both
   * insertWeatherLocation and insertAllLocations reuse it, so a change to the column list or to
   * bind affects both paths.
   */
  private val __insertAdapterOfWeatherLocationEntity: EntityInsertAdapter<WeatherLocationEntity>
  init {
    this.__db = __db
    // The adapter is an anonymous subclass. createQuery supplies the SQL text, and bind fills its
    // 18 parameters from one entity each time a row is written.
    this.__insertAdapterOfWeatherLocationEntity = object : EntityInsertAdapter<WeatherLocationEntity>() {
      // INSERT OR REPLACE makes SQLite delete any existing row that clashes with a uniqueness
      // constraint on the table and then insert the new one, so writing an entity whose key is
      // already stored overwrites every column instead of failing. The column list order fixes the
      // meaning of the parameter indices 1 to 18 used in bind.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `weather_locations` (`id`,`name`,`country`,`lat`,`lon`,`timezone`,`source`,`state`,`isFavorite`,`isPinned`,`countryCode`,`isDefault`,`isDeviceLocation`,`alertSource`,`airQualitySource`,`customName`,`openMeteoModel`,`alertsLastFetchedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Parameter indices are 1-based and follow the column list in createQuery. Non-null text and
      // double fields are bound directly. Nullable fields bind SQL NULL when null. Booleans are
      // stored as 1 or 0, and enums as their constant names.
      protected override fun bind(statement: SQLiteStatement, entity: WeatherLocationEntity) {
        // id, name, country and timezone are non-nullable in the entity, so they are bound as text
        // with no null branch. lat and lon go in as doubles at indices 4 and 5.
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.name)
        statement.bindText(3, entity.country)
        statement.bindDouble(4, entity.lat)
        statement.bindDouble(5, entity.lon)
        statement.bindText(6, entity.timezone)
        // The enum is stored as its constant name, for example Source.NWS becomes the text "NWS".
        // Readers convert it back with __Source_stringToEnum, so the two converters must keep the
        // same spellings or stored rows become unreadable.
        statement.bindText(7, __Source_enumToString(entity.source))
        // A null state is written as SQL NULL rather than as text. Every reader checks isNull on
        // this column before calling getText, which turns it back into null.
        val _tmpState: String? = entity.state
        if (_tmpState == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpState)
        }
        // Booleans are stored as integers, true as 1 and false as 0. The readers treat any
        // non-zero value as true, so a stored 1 reads back as true and 0 reads back as false.
        val _tmp: Int = if (entity.isFavorite) 1 else 0
        statement.bindLong(9, _tmp.toLong())
        val _tmp_1: Int = if (entity.isPinned) 1 else 0
        statement.bindLong(10, _tmp_1.toLong())
        // countryCode follows the same null rule as state: null is written as NULL at index 11,
        // and any other value as text.
        val _tmpCountryCode: String? = entity.countryCode
        if (_tmpCountryCode == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpCountryCode)
        }
        // isDefault and isDeviceLocation are flags that queries filter with "= 1", so they must be
        // stored as exactly 1 when true. The if expression guarantees that.
        val _tmp_2: Int = if (entity.isDefault) 1 else 0
        statement.bindLong(12, _tmp_2.toLong())
        val _tmp_3: Int = if (entity.isDeviceLocation) 1 else 0
        statement.bindLong(13, _tmp_3.toLong())
        // alertSource and airQualitySource use the same name-based Source mapping as source at
        // index 7. They are non-null, so every location stores a value for each.
        statement.bindText(14, __Source_enumToString(entity.alertSource))
        statement.bindText(15, __Source_enumToString(entity.airQualitySource))
        val _tmpCustomName: String? = entity.customName
        if (_tmpCustomName == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, _tmpCustomName)
        }
        // openMeteoModel is stored by constant name, for example OpenMeteoModel.BEST_MATCH is
        // written as the text "BEST_MATCH". __OpenMeteoModel_stringToEnum reverses this on read.
        statement.bindText(17, __OpenMeteoModel_enumToString(entity.openMeteoModel))
        // alertsLastFetchedAt is a nullable Long. Null is written as NULL and any number as an
        // integer. updateAlertsLastFetchedAt is the only other writer of this column.
        val _tmpAlertsLastFetchedAt: Long? = entity.alertsLastFetchedAt
        if (_tmpAlertsLastFetchedAt == null) {
          statement.bindNull(18)
        } else {
          statement.bindLong(18, _tmpAlertsLastFetchedAt)
        }
      }
    }
  }

  /**
   * performSuspending(__db, false, true) supplies a writable connection inside a transaction, and
   * the adapter prepares, binds and steps the INSERT for this one entity. A clashing row is
   * replaced as described for createQuery.
   */
  public override suspend fun insertWeatherLocation(weatherLocation: WeatherLocationEntity):
      Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfWeatherLocationEntity.insert(_connection, weatherLocation)
  }

  /**
   * The whole list is written in one transaction. The adapter binds and steps the same INSERT once
   * per entity in list order, so if one insert throws, the transaction rolls back and none of the
   * earlier rows in this call remain. An empty list writes nothing.
   */
  public override suspend fun insertAllLocations(locations: List<WeatherLocationEntity>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfWeatherLocationEntity.insert(_connection, locations)
  }

  /**
   * Returns a Flow that runs the query when collected and runs it again whenever weather_locations
   * is reported changed. It emits a fresh list each time. Changes to the weather tables alone do
   * not trigger it, because only weather_locations is watched.
   */
  public override fun getLocations(): Flow<List<WeatherLocationEntity>> {
    // ORDER BY isDefault DESC puts rows stored with isDefault 1 ahead of rows with 0. The query
    // does not fix any order among rows with the same flag value.
    val _sql: String = "SELECT * FROM weather_locations ORDER BY isDefault DESC"
    // The false argument runs each query without wrapping it in a transaction. The array names the
    // only table whose changes cause the Flow to emit again.
    return createFlow(__db, false, arrayOf("weather_locations")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Columns are found by name because SELECT * returns them in table order.
        // getColumnIndexOrThrow throws before any row is read if a named column is missing from
        // the result.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfCountry: Int = getColumnIndexOrThrow(_stmt, "country")
        val _columnIndexOfLat: Int = getColumnIndexOrThrow(_stmt, "lat")
        val _columnIndexOfLon: Int = getColumnIndexOrThrow(_stmt, "lon")
        val _columnIndexOfTimezone: Int = getColumnIndexOrThrow(_stmt, "timezone")
        val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
        val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
        val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "isFavorite")
        val _columnIndexOfIsPinned: Int = getColumnIndexOrThrow(_stmt, "isPinned")
        val _columnIndexOfCountryCode: Int = getColumnIndexOrThrow(_stmt, "countryCode")
        val _columnIndexOfIsDefault: Int = getColumnIndexOrThrow(_stmt, "isDefault")
        val _columnIndexOfIsDeviceLocation: Int = getColumnIndexOrThrow(_stmt, "isDeviceLocation")
        val _columnIndexOfAlertSource: Int = getColumnIndexOrThrow(_stmt, "alertSource")
        val _columnIndexOfAirQualitySource: Int = getColumnIndexOrThrow(_stmt, "airQualitySource")
        val _columnIndexOfCustomName: Int = getColumnIndexOrThrow(_stmt, "customName")
        val _columnIndexOfOpenMeteoModel: Int = getColumnIndexOrThrow(_stmt, "openMeteoModel")
        val _columnIndexOfAlertsLastFetchedAt: Int = getColumnIndexOrThrow(_stmt,
            "alertsLastFetchedAt")
        // An empty table gives an empty list, never null. The list is built fresh for every
        // emission.
        val _result: MutableList<WeatherLocationEntity> = mutableListOf()
        // step returns true while a row is available and false after the last one, so each loop
        // pass reads exactly one location row.
        while (_stmt.step()) {
          val _item: WeatherLocationEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpCountry: String
          _tmpCountry = _stmt.getText(_columnIndexOfCountry)
          val _tmpLat: Double
          _tmpLat = _stmt.getDouble(_columnIndexOfLat)
          val _tmpLon: Double
          _tmpLon = _stmt.getDouble(_columnIndexOfLon)
          val _tmpTimezone: String
          _tmpTimezone = _stmt.getText(_columnIndexOfTimezone)
          val _tmpSource: Source
          // Stored source text passes through __Source_stringToEnum. An unknown value throws
          // IllegalArgumentException, which aborts this query and so fails the Flow instead of
          // skipping the row.
          _tmpSource = __Source_stringToEnum(_stmt.getText(_columnIndexOfSource))
          val _tmpState: String?
          if (_stmt.isNull(_columnIndexOfState)) {
            _tmpState = null
          } else {
            _tmpState = _stmt.getText(_columnIndexOfState)
          }
          val _tmpIsFavorite: Boolean
          val _tmp: Int
          // The integer column is read as a Long, narrowed to Int and compared with zero. A stored
          // 1 gives true and 0 gives false.
          _tmp = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
          _tmpIsFavorite = _tmp != 0
          val _tmpIsPinned: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsPinned).toInt()
          _tmpIsPinned = _tmp_1 != 0
          val _tmpCountryCode: String?
          if (_stmt.isNull(_columnIndexOfCountryCode)) {
            _tmpCountryCode = null
          } else {
            _tmpCountryCode = _stmt.getText(_columnIndexOfCountryCode)
          }
          val _tmpIsDefault: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsDefault).toInt()
          _tmpIsDefault = _tmp_2 != 0
          val _tmpIsDeviceLocation: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsDeviceLocation).toInt()
          _tmpIsDeviceLocation = _tmp_3 != 0
          val _tmpAlertSource: Source
          _tmpAlertSource = __Source_stringToEnum(_stmt.getText(_columnIndexOfAlertSource))
          val _tmpAirQualitySource: Source
          _tmpAirQualitySource = __Source_stringToEnum(_stmt.getText(_columnIndexOfAirQualitySource))
          val _tmpCustomName: String?
          if (_stmt.isNull(_columnIndexOfCustomName)) {
            _tmpCustomName = null
          } else {
            _tmpCustomName = _stmt.getText(_columnIndexOfCustomName)
          }
          val _tmpOpenMeteoModel: OpenMeteoModel
          _tmpOpenMeteoModel =
              __OpenMeteoModel_stringToEnum(_stmt.getText(_columnIndexOfOpenMeteoModel))
          val _tmpAlertsLastFetchedAt: Long?
          if (_stmt.isNull(_columnIndexOfAlertsLastFetchedAt)) {
            _tmpAlertsLastFetchedAt = null
          } else {
            _tmpAlertsLastFetchedAt = _stmt.getLong(_columnIndexOfAlertsLastFetchedAt)
          }
          // Arguments are passed by position, so this order must match WeatherLocationEntity's
          // constructor parameter order exactly. Swapping two fields of the same type would not be
          // caught at compile time.
          _item =
              WeatherLocationEntity(_tmpId,_tmpName,_tmpCountry,_tmpLat,_tmpLon,_tmpTimezone,_tmpSource,_tmpState,_tmpIsFavorite,_tmpIsPinned,_tmpCountryCode,_tmpIsDefault,_tmpIsDeviceLocation,_tmpAlertSource,_tmpAirQualitySource,_tmpCustomName,_tmpOpenMeteoModel,_tmpAlertsLastFetchedAt)
          _result.add(_item)
        }
        _result
      } finally {
        // Closing in finally releases the prepared statement whether the rows mapped cleanly or an
        // enum conversion threw partway through.
        _stmt.close()
      }
    }
  }

  /**
   * Runs once on a read-only connection (true) without a transaction (false), and returns the
   * number of rows in weather_locations as an Int.
   */
  public override suspend fun getLocationsCount(): Int {
    val _sql: String = "SELECT COUNT(*) FROM weather_locations"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Int
        // COUNT(*) always returns one row, so the first branch runs even for an empty table and
        // yields 0 there. The else branch is only a fallback that also yields 0. The Long count is
        // narrowed with toInt.
        if (_stmt.step()) {
          val _tmp: Int
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp
        } else {
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns a Flow that emits the default location, or null when no row has isDefault = 1. It
   * re-runs whenever weather_locations changes, so switching the default triggers a new emission.
   */
  public override fun getDefaultLocation(): Flow<WeatherLocationEntity?> {
    // LIMIT 1 keeps at most one row. If several rows carry isDefault = 1, the query does not fix
    // which of them is returned.
    val _sql: String = "SELECT * FROM weather_locations WHERE isDefault = 1 LIMIT 1"
    return createFlow(__db, false, arrayOf("weather_locations")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfCountry: Int = getColumnIndexOrThrow(_stmt, "country")
        val _columnIndexOfLat: Int = getColumnIndexOrThrow(_stmt, "lat")
        val _columnIndexOfLon: Int = getColumnIndexOrThrow(_stmt, "lon")
        val _columnIndexOfTimezone: Int = getColumnIndexOrThrow(_stmt, "timezone")
        val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
        val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
        val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "isFavorite")
        val _columnIndexOfIsPinned: Int = getColumnIndexOrThrow(_stmt, "isPinned")
        val _columnIndexOfCountryCode: Int = getColumnIndexOrThrow(_stmt, "countryCode")
        val _columnIndexOfIsDefault: Int = getColumnIndexOrThrow(_stmt, "isDefault")
        val _columnIndexOfIsDeviceLocation: Int = getColumnIndexOrThrow(_stmt, "isDeviceLocation")
        val _columnIndexOfAlertSource: Int = getColumnIndexOrThrow(_stmt, "alertSource")
        val _columnIndexOfAirQualitySource: Int = getColumnIndexOrThrow(_stmt, "airQualitySource")
        val _columnIndexOfCustomName: Int = getColumnIndexOrThrow(_stmt, "customName")
        val _columnIndexOfOpenMeteoModel: Int = getColumnIndexOrThrow(_stmt, "openMeteoModel")
        val _columnIndexOfAlertsLastFetchedAt: Int = getColumnIndexOrThrow(_stmt,
            "alertsLastFetchedAt")
        // The result is nullable: a row found by step becomes an entity, and no row leaves it null
        // instead of throwing.
        val _result: WeatherLocationEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpCountry: String
          _tmpCountry = _stmt.getText(_columnIndexOfCountry)
          val _tmpLat: Double
          _tmpLat = _stmt.getDouble(_columnIndexOfLat)
          val _tmpLon: Double
          _tmpLon = _stmt.getDouble(_columnIndexOfLon)
          val _tmpTimezone: String
          _tmpTimezone = _stmt.getText(_columnIndexOfTimezone)
          val _tmpSource: Source
          _tmpSource = __Source_stringToEnum(_stmt.getText(_columnIndexOfSource))
          val _tmpState: String?
          if (_stmt.isNull(_columnIndexOfState)) {
            _tmpState = null
          } else {
            _tmpState = _stmt.getText(_columnIndexOfState)
          }
          val _tmpIsFavorite: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
          _tmpIsFavorite = _tmp != 0
          val _tmpIsPinned: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsPinned).toInt()
          _tmpIsPinned = _tmp_1 != 0
          val _tmpCountryCode: String?
          if (_stmt.isNull(_columnIndexOfCountryCode)) {
            _tmpCountryCode = null
          } else {
            _tmpCountryCode = _stmt.getText(_columnIndexOfCountryCode)
          }
          val _tmpIsDefault: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsDefault).toInt()
          _tmpIsDefault = _tmp_2 != 0
          val _tmpIsDeviceLocation: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsDeviceLocation).toInt()
          _tmpIsDeviceLocation = _tmp_3 != 0
          val _tmpAlertSource: Source
          _tmpAlertSource = __Source_stringToEnum(_stmt.getText(_columnIndexOfAlertSource))
          val _tmpAirQualitySource: Source
          _tmpAirQualitySource = __Source_stringToEnum(_stmt.getText(_columnIndexOfAirQualitySource))
          val _tmpCustomName: String?
          if (_stmt.isNull(_columnIndexOfCustomName)) {
            _tmpCustomName = null
          } else {
            _tmpCustomName = _stmt.getText(_columnIndexOfCustomName)
          }
          val _tmpOpenMeteoModel: OpenMeteoModel
          _tmpOpenMeteoModel =
              __OpenMeteoModel_stringToEnum(_stmt.getText(_columnIndexOfOpenMeteoModel))
          val _tmpAlertsLastFetchedAt: Long?
          if (_stmt.isNull(_columnIndexOfAlertsLastFetchedAt)) {
            _tmpAlertsLastFetchedAt = null
          } else {
            _tmpAlertsLastFetchedAt = _stmt.getLong(_columnIndexOfAlertsLastFetchedAt)
          }
          _result =
              WeatherLocationEntity(_tmpId,_tmpName,_tmpCountry,_tmpLat,_tmpLon,_tmpTimezone,_tmpSource,_tmpState,_tmpIsFavorite,_tmpIsPinned,_tmpCountryCode,_tmpIsDefault,_tmpIsDeviceLocation,_tmpAlertSource,_tmpAirQualitySource,_tmpCustomName,_tmpOpenMeteoModel,_tmpAlertsLastFetchedAt)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Loads one location with its current, hourly and daily rows. It uses a read-only connection
   * (true) inside a transaction (true), so all four tables are read from one consistent state. The
   * location statement is stepped twice: once to collect keys and once to build the result.
   */
  public override suspend fun getWeatherForLocation(locationId: String): WeatherWithRelations {
    val _sql: String = "SELECT * FROM weather_locations WHERE id = ? LIMIT 1"
    return performSuspending(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The only parameter is the id in "WHERE id = ?", bound at index 1 before any step.
        _stmt.bindText(_argIndex, locationId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfCountry: Int = getColumnIndexOrThrow(_stmt, "country")
        val _columnIndexOfLat: Int = getColumnIndexOrThrow(_stmt, "lat")
        val _columnIndexOfLon: Int = getColumnIndexOrThrow(_stmt, "lon")
        val _columnIndexOfTimezone: Int = getColumnIndexOrThrow(_stmt, "timezone")
        val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
        val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
        val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "isFavorite")
        val _columnIndexOfIsPinned: Int = getColumnIndexOrThrow(_stmt, "isPinned")
        val _columnIndexOfCountryCode: Int = getColumnIndexOrThrow(_stmt, "countryCode")
        val _columnIndexOfIsDefault: Int = getColumnIndexOrThrow(_stmt, "isDefault")
        val _columnIndexOfIsDeviceLocation: Int = getColumnIndexOrThrow(_stmt, "isDeviceLocation")
        val _columnIndexOfAlertSource: Int = getColumnIndexOrThrow(_stmt, "alertSource")
        val _columnIndexOfAirQualitySource: Int = getColumnIndexOrThrow(_stmt, "airQualitySource")
        val _columnIndexOfCustomName: Int = getColumnIndexOrThrow(_stmt, "customName")
        val _columnIndexOfOpenMeteoModel: Int = getColumnIndexOrThrow(_stmt, "openMeteoModel")
        val _columnIndexOfAlertsLastFetchedAt: Int = getColumnIndexOrThrow(_stmt,
            "alertsLastFetchedAt")
        // These three maps are keyed by location id and are filled by the fetch helpers. Current
        // holds one nullable entity per id, while hourly and daily hold growing lists. The maps
        // exist only for this call.
        val _collectionWeatherCurrent: ArrayMap<String, CurrentWeatherEntity?> = ArrayMap<String,
            CurrentWeatherEntity?>()
        val _collectionWeatherHourly: ArrayMap<String, MutableList<HourlyWeatherEntity>> =
            ArrayMap<String, MutableList<HourlyWeatherEntity>>()
        val _collectionWeatherDaily: ArrayMap<String, MutableList<DailyWeatherEntity>> =
            ArrayMap<String, MutableList<DailyWeatherEntity>>()
        // The first pass only records keys. Each id gets a null current placeholder and, if not
        // already present, an empty hourly and daily list. A repeated id therefore keeps a single
        // shared list.
        while (_stmt.step()) {
          val _tmpKey: String
          _tmpKey = _stmt.getText(_columnIndexOfId)
          _collectionWeatherCurrent.put(_tmpKey, null)
          val _tmpKey_1: String
          _tmpKey_1 = _stmt.getText(_columnIndexOfId)
          if (!_collectionWeatherHourly.containsKey(_tmpKey_1)) {
            _collectionWeatherHourly.put(_tmpKey_1, mutableListOf<HourlyWeatherEntity>())
          }
          val _tmpKey_2: String
          _tmpKey_2 = _stmt.getText(_columnIndexOfId)
          if (!_collectionWeatherDaily.containsKey(_tmpKey_2)) {
            _collectionWeatherDaily.put(_tmpKey_2, mutableListOf<DailyWeatherEntity>())
          }
        }
        // reset rewinds the statement to before its first row. SQLite keeps bound parameters
        // across a reset, so the second pass re-reads the same id filter without binding again.
        _stmt.reset()
        // The helpers must run after the first pass has put every key in the maps, because they
        // query only for keys already present. They must also run before the second pass, which
        // reads the filled maps.
        __fetchRelationshipweatherCurrentAscomPelvetroWeatherMasterAppDataLocalEntityWeatherCurrentWeatherEntity(_connection,
            _collectionWeatherCurrent)
        __fetchRelationshipweatherHourlyAscomPelvetroWeatherMasterAppDataLocalEntityWeatherHourlyWeatherEntity(_connection,
            _collectionWeatherHourly)
        __fetchRelationshipweatherDailyAscomPelvetroWeatherMasterAppDataLocalEntityWeatherDailyWeatherEntity(_connection,
            _collectionWeatherDaily)
        val _result: WeatherWithRelations
        // The second pass reads at most one row, and the location fields are mapped the same way
        // as in getLocations.
        if (_stmt.step()) {
          val _tmpLocation: WeatherLocationEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpCountry: String
          _tmpCountry = _stmt.getText(_columnIndexOfCountry)
          val _tmpLat: Double
          _tmpLat = _stmt.getDouble(_columnIndexOfLat)
          val _tmpLon: Double
          _tmpLon = _stmt.getDouble(_columnIndexOfLon)
          val _tmpTimezone: String
          _tmpTimezone = _stmt.getText(_columnIndexOfTimezone)
          val _tmpSource: Source
          _tmpSource = __Source_stringToEnum(_stmt.getText(_columnIndexOfSource))
          val _tmpState: String?
          if (_stmt.isNull(_columnIndexOfState)) {
            _tmpState = null
          } else {
            _tmpState = _stmt.getText(_columnIndexOfState)
          }
          val _tmpIsFavorite: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
          _tmpIsFavorite = _tmp != 0
          val _tmpIsPinned: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsPinned).toInt()
          _tmpIsPinned = _tmp_1 != 0
          val _tmpCountryCode: String?
          if (_stmt.isNull(_columnIndexOfCountryCode)) {
            _tmpCountryCode = null
          } else {
            _tmpCountryCode = _stmt.getText(_columnIndexOfCountryCode)
          }
          val _tmpIsDefault: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsDefault).toInt()
          _tmpIsDefault = _tmp_2 != 0
          val _tmpIsDeviceLocation: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsDeviceLocation).toInt()
          _tmpIsDeviceLocation = _tmp_3 != 0
          val _tmpAlertSource: Source
          _tmpAlertSource = __Source_stringToEnum(_stmt.getText(_columnIndexOfAlertSource))
          val _tmpAirQualitySource: Source
          _tmpAirQualitySource = __Source_stringToEnum(_stmt.getText(_columnIndexOfAirQualitySource))
          val _tmpCustomName: String?
          if (_stmt.isNull(_columnIndexOfCustomName)) {
            _tmpCustomName = null
          } else {
            _tmpCustomName = _stmt.getText(_columnIndexOfCustomName)
          }
          val _tmpOpenMeteoModel: OpenMeteoModel
          _tmpOpenMeteoModel =
              __OpenMeteoModel_stringToEnum(_stmt.getText(_columnIndexOfOpenMeteoModel))
          val _tmpAlertsLastFetchedAt: Long?
          if (_stmt.isNull(_columnIndexOfAlertsLastFetchedAt)) {
            _tmpAlertsLastFetchedAt = null
          } else {
            _tmpAlertsLastFetchedAt = _stmt.getLong(_columnIndexOfAlertsLastFetchedAt)
          }
          _tmpLocation =
              WeatherLocationEntity(_tmpId,_tmpName,_tmpCountry,_tmpLat,_tmpLon,_tmpTimezone,_tmpSource,_tmpState,_tmpIsFavorite,_tmpIsPinned,_tmpCountryCode,_tmpIsDefault,_tmpIsDeviceLocation,_tmpAlertSource,_tmpAirQualitySource,_tmpCustomName,_tmpOpenMeteoModel,_tmpAlertsLastFetchedAt)
          val _tmpCurrent: CurrentWeatherEntity?
          val _tmpKey_3: String
          _tmpKey_3 = _stmt.getText(_columnIndexOfId)
          // get returns the CurrentWeatherEntity the helper stored, or the null placeholder when
          // weather_current has no row for this id.
          _tmpCurrent = _collectionWeatherCurrent.get(_tmpKey_3)
          val _tmpHourly: MutableList<HourlyWeatherEntity>
          val _tmpKey_4: String
          _tmpKey_4 = _stmt.getText(_columnIndexOfId)
          // getValue cannot throw here, because the first pass put a list under every id this pass
          // sees. A location with no hourly rows gets an empty list.
          _tmpHourly = _collectionWeatherHourly.getValue(_tmpKey_4)
          val _tmpDaily: MutableList<DailyWeatherEntity>
          val _tmpKey_5: String
          _tmpKey_5 = _stmt.getText(_columnIndexOfId)
          _tmpDaily = _collectionWeatherDaily.getValue(_tmpKey_5)
          _result =
              WeatherWithRelations(_tmpLocation,_tmpCurrent,_tmpHourly,_tmpDaily)
        } else {
          // No matching id means no row. error throws IllegalStateException, so callers that may
          // pass an unknown id should use getWeatherDataForLocation, which returns null instead.
          error("The query result was empty, but expected a single row to return a NON-NULL object of type 'com.pelvetro.weather_master_app.`data`.local.entity.weather.WeatherWithRelations'.")
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Same two-pass load as getWeatherForLocation, but it returns null when the id is absent. The
   * SQL has no LIMIT, so the first pass collects keys for every matching row, while the second
   * pass builds the result only from the first row.
   */
  public override suspend fun getWeatherDataForLocation(locationId: String): WeatherWithRelations? {
    val _sql: String = "SELECT * FROM weather_locations WHERE id = ?"
    // A read-only transaction again keeps the location row and the three child tables consistent
    // while the helpers run their separate queries.
    return performSuspending(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, locationId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfCountry: Int = getColumnIndexOrThrow(_stmt, "country")
        val _columnIndexOfLat: Int = getColumnIndexOrThrow(_stmt, "lat")
        val _columnIndexOfLon: Int = getColumnIndexOrThrow(_stmt, "lon")
        val _columnIndexOfTimezone: Int = getColumnIndexOrThrow(_stmt, "timezone")
        val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
        val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
        val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "isFavorite")
        val _columnIndexOfIsPinned: Int = getColumnIndexOrThrow(_stmt, "isPinned")
        val _columnIndexOfCountryCode: Int = getColumnIndexOrThrow(_stmt, "countryCode")
        val _columnIndexOfIsDefault: Int = getColumnIndexOrThrow(_stmt, "isDefault")
        val _columnIndexOfIsDeviceLocation: Int = getColumnIndexOrThrow(_stmt, "isDeviceLocation")
        val _columnIndexOfAlertSource: Int = getColumnIndexOrThrow(_stmt, "alertSource")
        val _columnIndexOfAirQualitySource: Int = getColumnIndexOrThrow(_stmt, "airQualitySource")
        val _columnIndexOfCustomName: Int = getColumnIndexOrThrow(_stmt, "customName")
        val _columnIndexOfOpenMeteoModel: Int = getColumnIndexOrThrow(_stmt, "openMeteoModel")
        val _columnIndexOfAlertsLastFetchedAt: Int = getColumnIndexOrThrow(_stmt,
            "alertsLastFetchedAt")
        val _collectionWeatherCurrent: ArrayMap<String, CurrentWeatherEntity?> = ArrayMap<String,
            CurrentWeatherEntity?>()
        val _collectionWeatherHourly: ArrayMap<String, MutableList<HourlyWeatherEntity>> =
            ArrayMap<String, MutableList<HourlyWeatherEntity>>()
        val _collectionWeatherDaily: ArrayMap<String, MutableList<DailyWeatherEntity>> =
            ArrayMap<String, MutableList<DailyWeatherEntity>>()
        while (_stmt.step()) {
          val _tmpKey: String
          _tmpKey = _stmt.getText(_columnIndexOfId)
          _collectionWeatherCurrent.put(_tmpKey, null)
          val _tmpKey_1: String
          _tmpKey_1 = _stmt.getText(_columnIndexOfId)
          if (!_collectionWeatherHourly.containsKey(_tmpKey_1)) {
            _collectionWeatherHourly.put(_tmpKey_1, mutableListOf<HourlyWeatherEntity>())
          }
          val _tmpKey_2: String
          _tmpKey_2 = _stmt.getText(_columnIndexOfId)
          if (!_collectionWeatherDaily.containsKey(_tmpKey_2)) {
            _collectionWeatherDaily.put(_tmpKey_2, mutableListOf<DailyWeatherEntity>())
          }
        }
        _stmt.reset()
        __fetchRelationshipweatherCurrentAscomPelvetroWeatherMasterAppDataLocalEntityWeatherCurrentWeatherEntity(_connection,
            _collectionWeatherCurrent)
        __fetchRelationshipweatherHourlyAscomPelvetroWeatherMasterAppDataLocalEntityWeatherHourlyWeatherEntity(_connection,
            _collectionWeatherHourly)
        __fetchRelationshipweatherDailyAscomPelvetroWeatherMasterAppDataLocalEntityWeatherDailyWeatherEntity(_connection,
            _collectionWeatherDaily)
        val _result: WeatherWithRelations?
        if (_stmt.step()) {
          val _tmpLocation: WeatherLocationEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpCountry: String
          _tmpCountry = _stmt.getText(_columnIndexOfCountry)
          val _tmpLat: Double
          _tmpLat = _stmt.getDouble(_columnIndexOfLat)
          val _tmpLon: Double
          _tmpLon = _stmt.getDouble(_columnIndexOfLon)
          val _tmpTimezone: String
          _tmpTimezone = _stmt.getText(_columnIndexOfTimezone)
          val _tmpSource: Source
          _tmpSource = __Source_stringToEnum(_stmt.getText(_columnIndexOfSource))
          val _tmpState: String?
          if (_stmt.isNull(_columnIndexOfState)) {
            _tmpState = null
          } else {
            _tmpState = _stmt.getText(_columnIndexOfState)
          }
          val _tmpIsFavorite: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
          _tmpIsFavorite = _tmp != 0
          val _tmpIsPinned: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsPinned).toInt()
          _tmpIsPinned = _tmp_1 != 0
          val _tmpCountryCode: String?
          if (_stmt.isNull(_columnIndexOfCountryCode)) {
            _tmpCountryCode = null
          } else {
            _tmpCountryCode = _stmt.getText(_columnIndexOfCountryCode)
          }
          val _tmpIsDefault: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsDefault).toInt()
          _tmpIsDefault = _tmp_2 != 0
          val _tmpIsDeviceLocation: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsDeviceLocation).toInt()
          _tmpIsDeviceLocation = _tmp_3 != 0
          val _tmpAlertSource: Source
          _tmpAlertSource = __Source_stringToEnum(_stmt.getText(_columnIndexOfAlertSource))
          val _tmpAirQualitySource: Source
          _tmpAirQualitySource = __Source_stringToEnum(_stmt.getText(_columnIndexOfAirQualitySource))
          val _tmpCustomName: String?
          if (_stmt.isNull(_columnIndexOfCustomName)) {
            _tmpCustomName = null
          } else {
            _tmpCustomName = _stmt.getText(_columnIndexOfCustomName)
          }
          val _tmpOpenMeteoModel: OpenMeteoModel
          _tmpOpenMeteoModel =
              __OpenMeteoModel_stringToEnum(_stmt.getText(_columnIndexOfOpenMeteoModel))
          val _tmpAlertsLastFetchedAt: Long?
          if (_stmt.isNull(_columnIndexOfAlertsLastFetchedAt)) {
            _tmpAlertsLastFetchedAt = null
          } else {
            _tmpAlertsLastFetchedAt = _stmt.getLong(_columnIndexOfAlertsLastFetchedAt)
          }
          _tmpLocation =
              WeatherLocationEntity(_tmpId,_tmpName,_tmpCountry,_tmpLat,_tmpLon,_tmpTimezone,_tmpSource,_tmpState,_tmpIsFavorite,_tmpIsPinned,_tmpCountryCode,_tmpIsDefault,_tmpIsDeviceLocation,_tmpAlertSource,_tmpAirQualitySource,_tmpCustomName,_tmpOpenMeteoModel,_tmpAlertsLastFetchedAt)
          val _tmpCurrent: CurrentWeatherEntity?
          val _tmpKey_3: String
          _tmpKey_3 = _stmt.getText(_columnIndexOfId)
          // A null result here means the location exists but has no row in weather_current. Hourly
          // and daily still come back as lists, empty when nothing was stored.
          _tmpCurrent = _collectionWeatherCurrent.get(_tmpKey_3)
          val _tmpHourly: MutableList<HourlyWeatherEntity>
          val _tmpKey_4: String
          _tmpKey_4 = _stmt.getText(_columnIndexOfId)
          _tmpHourly = _collectionWeatherHourly.getValue(_tmpKey_4)
          val _tmpDaily: MutableList<DailyWeatherEntity>
          val _tmpKey_5: String
          _tmpKey_5 = _stmt.getText(_columnIndexOfId)
          _tmpDaily = _collectionWeatherDaily.getValue(_tmpKey_5)
          _result =
              WeatherWithRelations(_tmpLocation,_tmpCurrent,_tmpHourly,_tmpDaily)
        } else {
          // An unknown id falls through to null rather than throwing. This is the only difference
          // in outcome from getWeatherForLocation.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits every location with its weather. It watches all four tables, so an insert or delete in
   * weather_current, weather_hourly or weather_daily re-runs the whole query just as a location
   * change does.
   */
  public override fun getWeatherForTotalLocations(): Flow<List<WeatherWithRelations>> {
    val _sql: String = "SELECT * FROM weather_locations"
    // The true argument runs each re-query inside a transaction, so the location list and the
    // three child lookups come from the same database state.
    return createFlow(__db, true, arrayOf(
        "weather_current",
        "weather_hourly",
        "weather_daily",
        "weather_locations"
    )) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfCountry: Int = getColumnIndexOrThrow(_stmt, "country")
        val _columnIndexOfLat: Int = getColumnIndexOrThrow(_stmt, "lat")
        val _columnIndexOfLon: Int = getColumnIndexOrThrow(_stmt, "lon")
        val _columnIndexOfTimezone: Int = getColumnIndexOrThrow(_stmt, "timezone")
        val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
        val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
        val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "isFavorite")
        val _columnIndexOfIsPinned: Int = getColumnIndexOrThrow(_stmt, "isPinned")
        val _columnIndexOfCountryCode: Int = getColumnIndexOrThrow(_stmt, "countryCode")
        val _columnIndexOfIsDefault: Int = getColumnIndexOrThrow(_stmt, "isDefault")
        val _columnIndexOfIsDeviceLocation: Int = getColumnIndexOrThrow(_stmt, "isDeviceLocation")
        val _columnIndexOfAlertSource: Int = getColumnIndexOrThrow(_stmt, "alertSource")
        val _columnIndexOfAirQualitySource: Int = getColumnIndexOrThrow(_stmt, "airQualitySource")
        val _columnIndexOfCustomName: Int = getColumnIndexOrThrow(_stmt, "customName")
        val _columnIndexOfOpenMeteoModel: Int = getColumnIndexOrThrow(_stmt, "openMeteoModel")
        val _columnIndexOfAlertsLastFetchedAt: Int = getColumnIndexOrThrow(_stmt,
            "alertsLastFetchedAt")
        val _collectionWeatherCurrent: ArrayMap<String, CurrentWeatherEntity?> = ArrayMap<String,
            CurrentWeatherEntity?>()
        val _collectionWeatherHourly: ArrayMap<String, MutableList<HourlyWeatherEntity>> =
            ArrayMap<String, MutableList<HourlyWeatherEntity>>()
        val _collectionWeatherDaily: ArrayMap<String, MutableList<DailyWeatherEntity>> =
            ArrayMap<String, MutableList<DailyWeatherEntity>>()
        // One pass over all locations registers every id in the three maps. With more than 999
        // ids, the helpers split the work into several IN queries themselves.
        while (_stmt.step()) {
          val _tmpKey: String
          _tmpKey = _stmt.getText(_columnIndexOfId)
          _collectionWeatherCurrent.put(_tmpKey, null)
          val _tmpKey_1: String
          _tmpKey_1 = _stmt.getText(_columnIndexOfId)
          if (!_collectionWeatherHourly.containsKey(_tmpKey_1)) {
            _collectionWeatherHourly.put(_tmpKey_1, mutableListOf<HourlyWeatherEntity>())
          }
          val _tmpKey_2: String
          _tmpKey_2 = _stmt.getText(_columnIndexOfId)
          if (!_collectionWeatherDaily.containsKey(_tmpKey_2)) {
            _collectionWeatherDaily.put(_tmpKey_2, mutableListOf<DailyWeatherEntity>())
          }
        }
        _stmt.reset()
        __fetchRelationshipweatherCurrentAscomPelvetroWeatherMasterAppDataLocalEntityWeatherCurrentWeatherEntity(_connection,
            _collectionWeatherCurrent)
        __fetchRelationshipweatherHourlyAscomPelvetroWeatherMasterAppDataLocalEntityWeatherHourlyWeatherEntity(_connection,
            _collectionWeatherHourly)
        __fetchRelationshipweatherDailyAscomPelvetroWeatherMasterAppDataLocalEntityWeatherDailyWeatherEntity(_connection,
            _collectionWeatherDaily)
        // Every location row yields one item, even without weather data. Such an item has a null
        // current entity and empty hourly and daily lists.
        val _result: MutableList<WeatherWithRelations> = mutableListOf()
        while (_stmt.step()) {
          val _item: WeatherWithRelations
          val _tmpLocation: WeatherLocationEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpCountry: String
          _tmpCountry = _stmt.getText(_columnIndexOfCountry)
          val _tmpLat: Double
          _tmpLat = _stmt.getDouble(_columnIndexOfLat)
          val _tmpLon: Double
          _tmpLon = _stmt.getDouble(_columnIndexOfLon)
          val _tmpTimezone: String
          _tmpTimezone = _stmt.getText(_columnIndexOfTimezone)
          val _tmpSource: Source
          _tmpSource = __Source_stringToEnum(_stmt.getText(_columnIndexOfSource))
          val _tmpState: String?
          if (_stmt.isNull(_columnIndexOfState)) {
            _tmpState = null
          } else {
            _tmpState = _stmt.getText(_columnIndexOfState)
          }
          val _tmpIsFavorite: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
          _tmpIsFavorite = _tmp != 0
          val _tmpIsPinned: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsPinned).toInt()
          _tmpIsPinned = _tmp_1 != 0
          val _tmpCountryCode: String?
          if (_stmt.isNull(_columnIndexOfCountryCode)) {
            _tmpCountryCode = null
          } else {
            _tmpCountryCode = _stmt.getText(_columnIndexOfCountryCode)
          }
          val _tmpIsDefault: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsDefault).toInt()
          _tmpIsDefault = _tmp_2 != 0
          val _tmpIsDeviceLocation: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsDeviceLocation).toInt()
          _tmpIsDeviceLocation = _tmp_3 != 0
          val _tmpAlertSource: Source
          _tmpAlertSource = __Source_stringToEnum(_stmt.getText(_columnIndexOfAlertSource))
          val _tmpAirQualitySource: Source
          _tmpAirQualitySource = __Source_stringToEnum(_stmt.getText(_columnIndexOfAirQualitySource))
          val _tmpCustomName: String?
          if (_stmt.isNull(_columnIndexOfCustomName)) {
            _tmpCustomName = null
          } else {
            _tmpCustomName = _stmt.getText(_columnIndexOfCustomName)
          }
          val _tmpOpenMeteoModel: OpenMeteoModel
          _tmpOpenMeteoModel =
              __OpenMeteoModel_stringToEnum(_stmt.getText(_columnIndexOfOpenMeteoModel))
          val _tmpAlertsLastFetchedAt: Long?
          if (_stmt.isNull(_columnIndexOfAlertsLastFetchedAt)) {
            _tmpAlertsLastFetchedAt = null
          } else {
            _tmpAlertsLastFetchedAt = _stmt.getLong(_columnIndexOfAlertsLastFetchedAt)
          }
          _tmpLocation =
              WeatherLocationEntity(_tmpId,_tmpName,_tmpCountry,_tmpLat,_tmpLon,_tmpTimezone,_tmpSource,_tmpState,_tmpIsFavorite,_tmpIsPinned,_tmpCountryCode,_tmpIsDefault,_tmpIsDeviceLocation,_tmpAlertSource,_tmpAirQualitySource,_tmpCustomName,_tmpOpenMeteoModel,_tmpAlertsLastFetchedAt)
          val _tmpCurrent: CurrentWeatherEntity?
          val _tmpKey_3: String
          _tmpKey_3 = _stmt.getText(_columnIndexOfId)
          // Each row's id picks its own entries from the shared maps, so two locations never share
          // a relation list unless they have the same id.
          _tmpCurrent = _collectionWeatherCurrent.get(_tmpKey_3)
          val _tmpHourly: MutableList<HourlyWeatherEntity>
          val _tmpKey_4: String
          _tmpKey_4 = _stmt.getText(_columnIndexOfId)
          _tmpHourly = _collectionWeatherHourly.getValue(_tmpKey_4)
          val _tmpDaily: MutableList<DailyWeatherEntity>
          val _tmpKey_5: String
          _tmpKey_5 = _stmt.getText(_columnIndexOfId)
          _tmpDaily = _collectionWeatherDaily.getValue(_tmpKey_5)
          _item =
              WeatherWithRelations(_tmpLocation,_tmpCurrent,_tmpHourly,_tmpDaily)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Same query and mapping as getLocations, with default rows first, but it runs once on a
   * read-only connection without a transaction and returns a plain list.
   */
  public override suspend fun getLocationsOnce(): List<WeatherLocationEntity> {
    val _sql: String = "SELECT * FROM weather_locations ORDER BY isDefault DESC"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfCountry: Int = getColumnIndexOrThrow(_stmt, "country")
        val _columnIndexOfLat: Int = getColumnIndexOrThrow(_stmt, "lat")
        val _columnIndexOfLon: Int = getColumnIndexOrThrow(_stmt, "lon")
        val _columnIndexOfTimezone: Int = getColumnIndexOrThrow(_stmt, "timezone")
        val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
        val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
        val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "isFavorite")
        val _columnIndexOfIsPinned: Int = getColumnIndexOrThrow(_stmt, "isPinned")
        val _columnIndexOfCountryCode: Int = getColumnIndexOrThrow(_stmt, "countryCode")
        val _columnIndexOfIsDefault: Int = getColumnIndexOrThrow(_stmt, "isDefault")
        val _columnIndexOfIsDeviceLocation: Int = getColumnIndexOrThrow(_stmt, "isDeviceLocation")
        val _columnIndexOfAlertSource: Int = getColumnIndexOrThrow(_stmt, "alertSource")
        val _columnIndexOfAirQualitySource: Int = getColumnIndexOrThrow(_stmt, "airQualitySource")
        val _columnIndexOfCustomName: Int = getColumnIndexOrThrow(_stmt, "customName")
        val _columnIndexOfOpenMeteoModel: Int = getColumnIndexOrThrow(_stmt, "openMeteoModel")
        val _columnIndexOfAlertsLastFetchedAt: Int = getColumnIndexOrThrow(_stmt,
            "alertsLastFetchedAt")
        // An empty table returns an empty list. Nothing is cached between calls.
        val _result: MutableList<WeatherLocationEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: WeatherLocationEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpCountry: String
          _tmpCountry = _stmt.getText(_columnIndexOfCountry)
          val _tmpLat: Double
          _tmpLat = _stmt.getDouble(_columnIndexOfLat)
          val _tmpLon: Double
          _tmpLon = _stmt.getDouble(_columnIndexOfLon)
          val _tmpTimezone: String
          _tmpTimezone = _stmt.getText(_columnIndexOfTimezone)
          val _tmpSource: Source
          _tmpSource = __Source_stringToEnum(_stmt.getText(_columnIndexOfSource))
          val _tmpState: String?
          if (_stmt.isNull(_columnIndexOfState)) {
            _tmpState = null
          } else {
            _tmpState = _stmt.getText(_columnIndexOfState)
          }
          val _tmpIsFavorite: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
          _tmpIsFavorite = _tmp != 0
          val _tmpIsPinned: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsPinned).toInt()
          _tmpIsPinned = _tmp_1 != 0
          val _tmpCountryCode: String?
          if (_stmt.isNull(_columnIndexOfCountryCode)) {
            _tmpCountryCode = null
          } else {
            _tmpCountryCode = _stmt.getText(_columnIndexOfCountryCode)
          }
          val _tmpIsDefault: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsDefault).toInt()
          _tmpIsDefault = _tmp_2 != 0
          val _tmpIsDeviceLocation: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsDeviceLocation).toInt()
          _tmpIsDeviceLocation = _tmp_3 != 0
          val _tmpAlertSource: Source
          _tmpAlertSource = __Source_stringToEnum(_stmt.getText(_columnIndexOfAlertSource))
          val _tmpAirQualitySource: Source
          _tmpAirQualitySource = __Source_stringToEnum(_stmt.getText(_columnIndexOfAirQualitySource))
          val _tmpCustomName: String?
          if (_stmt.isNull(_columnIndexOfCustomName)) {
            _tmpCustomName = null
          } else {
            _tmpCustomName = _stmt.getText(_columnIndexOfCustomName)
          }
          val _tmpOpenMeteoModel: OpenMeteoModel
          _tmpOpenMeteoModel =
              __OpenMeteoModel_stringToEnum(_stmt.getText(_columnIndexOfOpenMeteoModel))
          val _tmpAlertsLastFetchedAt: Long?
          if (_stmt.isNull(_columnIndexOfAlertsLastFetchedAt)) {
            _tmpAlertsLastFetchedAt = null
          } else {
            _tmpAlertsLastFetchedAt = _stmt.getLong(_columnIndexOfAlertsLastFetchedAt)
          }
          _item =
              WeatherLocationEntity(_tmpId,_tmpName,_tmpCountry,_tmpLat,_tmpLon,_tmpTimezone,_tmpSource,_tmpState,_tmpIsFavorite,_tmpIsPinned,_tmpCountryCode,_tmpIsDefault,_tmpIsDeviceLocation,_tmpAlertSource,_tmpAirQualitySource,_tmpCustomName,_tmpOpenMeteoModel,_tmpAlertsLastFetchedAt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the row flagged isDeviceLocation = 1. If no row has the flag, it throws
   * IllegalStateException instead of returning null. LIMIT 1 keeps one row if several are flagged,
   * and the query does not fix which one.
   */
  public override suspend fun getDeviceLocation(): WeatherLocationEntity {
    val _sql: String = "SELECT * FROM weather_locations WHERE isDeviceLocation = 1 LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfCountry: Int = getColumnIndexOrThrow(_stmt, "country")
        val _columnIndexOfLat: Int = getColumnIndexOrThrow(_stmt, "lat")
        val _columnIndexOfLon: Int = getColumnIndexOrThrow(_stmt, "lon")
        val _columnIndexOfTimezone: Int = getColumnIndexOrThrow(_stmt, "timezone")
        val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
        val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
        val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "isFavorite")
        val _columnIndexOfIsPinned: Int = getColumnIndexOrThrow(_stmt, "isPinned")
        val _columnIndexOfCountryCode: Int = getColumnIndexOrThrow(_stmt, "countryCode")
        val _columnIndexOfIsDefault: Int = getColumnIndexOrThrow(_stmt, "isDefault")
        val _columnIndexOfIsDeviceLocation: Int = getColumnIndexOrThrow(_stmt, "isDeviceLocation")
        val _columnIndexOfAlertSource: Int = getColumnIndexOrThrow(_stmt, "alertSource")
        val _columnIndexOfAirQualitySource: Int = getColumnIndexOrThrow(_stmt, "airQualitySource")
        val _columnIndexOfCustomName: Int = getColumnIndexOrThrow(_stmt, "customName")
        val _columnIndexOfOpenMeteoModel: Int = getColumnIndexOrThrow(_stmt, "openMeteoModel")
        val _columnIndexOfAlertsLastFetchedAt: Int = getColumnIndexOrThrow(_stmt,
            "alertsLastFetchedAt")
        val _result: WeatherLocationEntity
        // A single step is enough because of LIMIT 1. False means no flagged row exists and leads
        // to the error below.
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpCountry: String
          _tmpCountry = _stmt.getText(_columnIndexOfCountry)
          val _tmpLat: Double
          _tmpLat = _stmt.getDouble(_columnIndexOfLat)
          val _tmpLon: Double
          _tmpLon = _stmt.getDouble(_columnIndexOfLon)
          val _tmpTimezone: String
          _tmpTimezone = _stmt.getText(_columnIndexOfTimezone)
          val _tmpSource: Source
          _tmpSource = __Source_stringToEnum(_stmt.getText(_columnIndexOfSource))
          val _tmpState: String?
          if (_stmt.isNull(_columnIndexOfState)) {
            _tmpState = null
          } else {
            _tmpState = _stmt.getText(_columnIndexOfState)
          }
          val _tmpIsFavorite: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
          _tmpIsFavorite = _tmp != 0
          val _tmpIsPinned: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsPinned).toInt()
          _tmpIsPinned = _tmp_1 != 0
          val _tmpCountryCode: String?
          if (_stmt.isNull(_columnIndexOfCountryCode)) {
            _tmpCountryCode = null
          } else {
            _tmpCountryCode = _stmt.getText(_columnIndexOfCountryCode)
          }
          val _tmpIsDefault: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsDefault).toInt()
          _tmpIsDefault = _tmp_2 != 0
          val _tmpIsDeviceLocation: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsDeviceLocation).toInt()
          _tmpIsDeviceLocation = _tmp_3 != 0
          val _tmpAlertSource: Source
          _tmpAlertSource = __Source_stringToEnum(_stmt.getText(_columnIndexOfAlertSource))
          val _tmpAirQualitySource: Source
          _tmpAirQualitySource = __Source_stringToEnum(_stmt.getText(_columnIndexOfAirQualitySource))
          val _tmpCustomName: String?
          if (_stmt.isNull(_columnIndexOfCustomName)) {
            _tmpCustomName = null
          } else {
            _tmpCustomName = _stmt.getText(_columnIndexOfCustomName)
          }
          val _tmpOpenMeteoModel: OpenMeteoModel
          _tmpOpenMeteoModel =
              __OpenMeteoModel_stringToEnum(_stmt.getText(_columnIndexOfOpenMeteoModel))
          val _tmpAlertsLastFetchedAt: Long?
          if (_stmt.isNull(_columnIndexOfAlertsLastFetchedAt)) {
            _tmpAlertsLastFetchedAt = null
          } else {
            _tmpAlertsLastFetchedAt = _stmt.getLong(_columnIndexOfAlertsLastFetchedAt)
          }
          _result =
              WeatherLocationEntity(_tmpId,_tmpName,_tmpCountry,_tmpLat,_tmpLon,_tmpTimezone,_tmpSource,_tmpState,_tmpIsFavorite,_tmpIsPinned,_tmpCountryCode,_tmpIsDefault,_tmpIsDeviceLocation,_tmpAlertSource,_tmpAirQualitySource,_tmpCustomName,_tmpOpenMeteoModel,_tmpAlertsLastFetchedAt)
        } else {
          // Throws IllegalStateException with this message when no device location is stored.
          // Callers must handle that case themselves.
          error("The query result was empty, but expected a single row to return a NON-NULL object of type 'com.pelvetro.weather_master_app.`data`.local.entity.location.WeatherLocationEntity'.")
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Looks up one location by id on a read-only connection without a transaction. Unlike
   * getWeatherForLocation, it reads only the location row and none of the weather tables.
   */
  public override suspend fun getLocationForId(id: String): WeatherLocationEntity {
    val _sql: String = "SELECT * FROM weather_locations WHERE id = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The id is bound as text at index 1 for the single placeholder.
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfCountry: Int = getColumnIndexOrThrow(_stmt, "country")
        val _columnIndexOfLat: Int = getColumnIndexOrThrow(_stmt, "lat")
        val _columnIndexOfLon: Int = getColumnIndexOrThrow(_stmt, "lon")
        val _columnIndexOfTimezone: Int = getColumnIndexOrThrow(_stmt, "timezone")
        val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
        val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
        val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "isFavorite")
        val _columnIndexOfIsPinned: Int = getColumnIndexOrThrow(_stmt, "isPinned")
        val _columnIndexOfCountryCode: Int = getColumnIndexOrThrow(_stmt, "countryCode")
        val _columnIndexOfIsDefault: Int = getColumnIndexOrThrow(_stmt, "isDefault")
        val _columnIndexOfIsDeviceLocation: Int = getColumnIndexOrThrow(_stmt, "isDeviceLocation")
        val _columnIndexOfAlertSource: Int = getColumnIndexOrThrow(_stmt, "alertSource")
        val _columnIndexOfAirQualitySource: Int = getColumnIndexOrThrow(_stmt, "airQualitySource")
        val _columnIndexOfCustomName: Int = getColumnIndexOrThrow(_stmt, "customName")
        val _columnIndexOfOpenMeteoModel: Int = getColumnIndexOrThrow(_stmt, "openMeteoModel")
        val _columnIndexOfAlertsLastFetchedAt: Int = getColumnIndexOrThrow(_stmt,
            "alertsLastFetchedAt")
        val _result: WeatherLocationEntity
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpCountry: String
          _tmpCountry = _stmt.getText(_columnIndexOfCountry)
          val _tmpLat: Double
          _tmpLat = _stmt.getDouble(_columnIndexOfLat)
          val _tmpLon: Double
          _tmpLon = _stmt.getDouble(_columnIndexOfLon)
          val _tmpTimezone: String
          _tmpTimezone = _stmt.getText(_columnIndexOfTimezone)
          val _tmpSource: Source
          _tmpSource = __Source_stringToEnum(_stmt.getText(_columnIndexOfSource))
          val _tmpState: String?
          if (_stmt.isNull(_columnIndexOfState)) {
            _tmpState = null
          } else {
            _tmpState = _stmt.getText(_columnIndexOfState)
          }
          val _tmpIsFavorite: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
          _tmpIsFavorite = _tmp != 0
          val _tmpIsPinned: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsPinned).toInt()
          _tmpIsPinned = _tmp_1 != 0
          val _tmpCountryCode: String?
          if (_stmt.isNull(_columnIndexOfCountryCode)) {
            _tmpCountryCode = null
          } else {
            _tmpCountryCode = _stmt.getText(_columnIndexOfCountryCode)
          }
          val _tmpIsDefault: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsDefault).toInt()
          _tmpIsDefault = _tmp_2 != 0
          val _tmpIsDeviceLocation: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsDeviceLocation).toInt()
          _tmpIsDeviceLocation = _tmp_3 != 0
          val _tmpAlertSource: Source
          _tmpAlertSource = __Source_stringToEnum(_stmt.getText(_columnIndexOfAlertSource))
          val _tmpAirQualitySource: Source
          _tmpAirQualitySource = __Source_stringToEnum(_stmt.getText(_columnIndexOfAirQualitySource))
          val _tmpCustomName: String?
          if (_stmt.isNull(_columnIndexOfCustomName)) {
            _tmpCustomName = null
          } else {
            _tmpCustomName = _stmt.getText(_columnIndexOfCustomName)
          }
          val _tmpOpenMeteoModel: OpenMeteoModel
          _tmpOpenMeteoModel =
              __OpenMeteoModel_stringToEnum(_stmt.getText(_columnIndexOfOpenMeteoModel))
          val _tmpAlertsLastFetchedAt: Long?
          if (_stmt.isNull(_columnIndexOfAlertsLastFetchedAt)) {
            _tmpAlertsLastFetchedAt = null
          } else {
            _tmpAlertsLastFetchedAt = _stmt.getLong(_columnIndexOfAlertsLastFetchedAt)
          }
          _result =
              WeatherLocationEntity(_tmpId,_tmpName,_tmpCountry,_tmpLat,_tmpLon,_tmpTimezone,_tmpSource,_tmpState,_tmpIsFavorite,_tmpIsPinned,_tmpCountryCode,_tmpIsDefault,_tmpIsDeviceLocation,_tmpAlertSource,_tmpAirQualitySource,_tmpCustomName,_tmpOpenMeteoModel,_tmpAlertsLastFetchedAt)
        } else {
          // An unknown id throws IllegalStateException here rather than returning null.
          error("The query result was empty, but expected a single row to return a NON-NULL object of type 'com.pelvetro.weather_master_app.`data`.local.entity.location.WeatherLocationEntity'.")
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes every row of weather_locations in one write transaction. The SQL names only that
   * table, so this statement itself deletes nothing from the weather tables.
   */
  public override suspend fun deleteAllLocations(): Unit = performSuspending(__db, false, true) {
      _connection ->
    val _sql: String = "DELETE FROM weather_locations"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // step executes the DELETE. Its Boolean result is ignored, and the method reports no count
      // of deleted rows.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Deletes the location with this id. An id that matches no row changes nothing and does not
   * throw.
   */
  public override suspend fun deleteLocation(id: String): Unit = performSuspending(__db, false,
      true) { _connection ->
    val _sql: String = "DELETE FROM weather_locations WHERE id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, id)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Sets isDefault to 0 on every location. Followed by updateDefaultLocation, it leaves exactly
   * one default when that id exists. These are two separate transactions, so the caller is
   * responsible for running both.
   */
  public override suspend fun clearDefaultLocations(): Unit = performSuspending(__db, false, true)
      { _connection ->
    val _sql: String = "UPDATE weather_locations SET isDefault = 0"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Sets isDefault to 1 on the matching row only, without clearing other rows. Calling it alone
   * can leave two defaults, and then the LIMIT 1 in getDefaultLocation returns just one of them.
   */
  public override suspend fun updateDefaultLocation(id: String): Unit =
      performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE weather_locations SET isDefault = 1 WHERE id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, id)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Rewrites lat, lon, name, country, countryCode and timezone on every row flagged
   * isDeviceLocation = 1. If no row has the flag, nothing is written and no row is inserted.
   */
  public override suspend fun updateDeviceLocation(
    lat: Double,
    lon: Double,
    name: String,
    country: String,
    countryCode: String,
    timezone: String,
  ): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE weather_locations SET lat = ?, lon = ?, name = ?, country = ?, countryCode = ?, timezone = ? WHERE isDeviceLocation = 1"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // Each index matches one "?" in order of the SET list, 1 for lat through 6 for timezone. The
      // WHERE clause has no parameter.
      var _argIndex: Int = 1
      _stmt.bindDouble(_argIndex, lat)
      _argIndex = 2
      _stmt.bindDouble(_argIndex, lon)
      _argIndex = 3
      _stmt.bindText(_argIndex, name)
      _argIndex = 4
      _stmt.bindText(_argIndex, country)
      _argIndex = 5
      _stmt.bindText(_argIndex, countryCode)
      _argIndex = 6
      _stmt.bindText(_argIndex, timezone)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Replaces the source column of one location. The enum is stored by name, for example Source.DWD
   * becomes "DWD". An unknown id updates nothing.
   */
  public override suspend fun updateSourceForLocation(id: String, source: Source): Unit =
      performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE weather_locations SET source = ? WHERE id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, __Source_enumToString(source))
      _argIndex = 2
      _stmt.bindText(_argIndex, id)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Deletes every weather_daily row whose locationId equals id. The location row and the current
   * and hourly tables are untouched. Observers of weather_daily, such as
   * getWeatherForTotalLocations, then re-run.
   */
  public override suspend fun deleteDailyDataForLocation(id: String): Unit =
      performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM weather_daily WHERE locationId = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, id)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Same as deleteDailyDataForLocation but for weather_hourly. It is a separate transaction, so
   * clearing both tables takes two calls.
   */
  public override suspend fun deleteHourlyDataForLocation(id: String): Unit =
      performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM weather_hourly WHERE locationId = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, id)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Sets airQualitySource for one location using the same name mapping as the insert adapter.
   */
  public override suspend fun updateAirQualitySourceForLocation(id: String, source: Source): Unit =
      performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE weather_locations SET airQualitySource = ? WHERE id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, __Source_enumToString(source))
      _argIndex = 2
      _stmt.bindText(_argIndex, id)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Sets alertSource for one location. Like the other source updates, an id with no row is
   * silently ignored.
   */
  public override suspend fun updateAlertSourceForLocation(id: String, source: Source): Unit =
      performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE weather_locations SET alertSource = ? WHERE id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, __Source_enumToString(source))
      _argIndex = 2
      _stmt.bindText(_argIndex, id)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * A null name binds SQL NULL and so clears the custom name. Readers map that NULL back to null
   * in customName.
   */
  public override suspend fun updateLocationCustomName(id: String, name: String?): Unit =
      performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE weather_locations SET customName = ? WHERE id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      if (name == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, name)
      }
      _argIndex = 2
      _stmt.bindText(_argIndex, id)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Stores the chosen model by constant name for one location. It is read back through
   * __OpenMeteoModel_stringToEnum.
   */
  public override suspend fun updateOpenMeteoModelForLocation(id: String,
      model: OpenMeteoModel): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE weather_locations SET openMeteoModel = ? WHERE id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, __OpenMeteoModel_enumToString(model))
      _argIndex = 2
      _stmt.bindText(_argIndex, id)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Writes a non-null time for one location. This method cannot set the column back to NULL; only
   * a full re-insert through the adapter with a null alertsLastFetchedAt does that.
   */
  public override suspend fun updateAlertsLastFetchedAt(id: String, time: Long): Unit =
      performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE weather_locations SET alertsLastFetchedAt = ? WHERE id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, time)
      _argIndex = 2
      _stmt.bindText(_argIndex, id)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Maps each Source constant to its own name for storage. The when has no else branch, so it
   * compiles only while it covers every Source constant, and a new constant forces a branch here.
   */
  private fun __Source_enumToString(_value: Source): String = when (_value) {
    Source.OPEN_METEO -> "OPEN_METEO"
    Source.NWS -> "NWS"
    Source.SMHI -> "SMHI"
    Source.DWD -> "DWD"
    Source.METEO_FRANCE -> "METEO_FRANCE"
    Source.ECCC -> "ECCC"
    Source.FMI -> "FMI"
    Source.CHINA -> "CHINA"
    Source.BMKG -> "BMKG"
    Source.ACCU_WEATHER -> "ACCU_WEATHER"
    Source.METEO_AM -> "METEO_AM"
    Source.IPMA -> "IPMA"
    Source.GISMETEO -> "GISMETEO"
    Source.METEOFOR -> "METEOFOR"
    Source.MET_OFFICE -> "MET_OFFICE"
    Source.PIRATE_WEATHER -> "PIRATE_WEATHER"
    Source.IMD -> "IMD"
    Source.MET_NORWAY -> "MET_NORWAY"
    Source.AEMET -> "AEMET"
    Source.WEATHER_API -> "WEATHER_API"
    Source.WMO_SEVERE_WEATHER -> "WMO_SEVERE_WEATHER"
    Source.FPAS -> "FPAS"
    Source.NONE -> "NONE"
    Source.CWA -> "CWA"
    Source.JMA -> "JMA"
    Source.INMET -> "INMET"
    Source.MGM -> "MGM"
    Source.KMI -> "KMI"
    Source.OPEN_WEATHER -> "OPEN_WEATHER"
    Source.MOENV -> "MOENV"
  }

  /**
   * Maps each OpenMeteoModel constant to its own name. It is exhaustive like
   * __Source_enumToString, and __OpenMeteoModel_stringToEnum must gain the matching text whenever
   * a branch is added.
   */
  private fun __OpenMeteoModel_enumToString(_value: OpenMeteoModel): String = when (_value) {
    OpenMeteoModel.BEST_MATCH -> "BEST_MATCH"
    OpenMeteoModel.ECMWF_IFS_HRES_9KM -> "ECMWF_IFS_HRES_9KM"
    OpenMeteoModel.ECMWF_IFS_025 -> "ECMWF_IFS_025"
    OpenMeteoModel.ECMWF_AIFS_025_SINGLE -> "ECMWF_AIFS_025_SINGLE"
    OpenMeteoModel.CMA_GRAPES_GLOBAL -> "CMA_GRAPES_GLOBAL"
    OpenMeteoModel.BOM_ACCESS_GLOBAL -> "BOM_ACCESS_GLOBAL"
    OpenMeteoModel.NCEP_GFS_SEAMLESS -> "NCEP_GFS_SEAMLESS"
    OpenMeteoModel.NCEP_GFS_GLOBAL_011_025 -> "NCEP_GFS_GLOBAL_011_025"
    OpenMeteoModel.NCEP_HRRR_US_CONUS -> "NCEP_HRRR_US_CONUS"
    OpenMeteoModel.NCEP_NBM_US_CONUS -> "NCEP_NBM_US_CONUS"
    OpenMeteoModel.NCEP_NAM_US_CONUS -> "NCEP_NAM_US_CONUS"
    OpenMeteoModel.NCEP_AIGFS_025 -> "NCEP_AIGFS_025"
    OpenMeteoModel.NCEP_HGEFS_025_ENSEMBLE_MEAN -> "NCEP_HGEFS_025_ENSEMBLE_MEAN"
    OpenMeteoModel.JMA_SEAMLESS -> "JMA_SEAMLESS"
    OpenMeteoModel.JMA_MSM -> "JMA_MSM"
    OpenMeteoModel.JMA_GSM -> "JMA_GSM"
    OpenMeteoModel.KMA_SEAMLESS -> "KMA_SEAMLESS"
    OpenMeteoModel.KMA_LDPS -> "KMA_LDPS"
    OpenMeteoModel.KMA_GDPS -> "KMA_GDPS"
    OpenMeteoModel.DWD_ICON_SEAMLESS -> "DWD_ICON_SEAMLESS"
    OpenMeteoModel.DWD_ICON_GLOBAL -> "DWD_ICON_GLOBAL"
    OpenMeteoModel.DWD_ICON_EU -> "DWD_ICON_EU"
    OpenMeteoModel.DWD_ICON_D2 -> "DWD_ICON_D2"
    OpenMeteoModel.GEM_SEAMLESS -> "GEM_SEAMLESS"
    OpenMeteoModel.GEM_GLOBAL -> "GEM_GLOBAL"
    OpenMeteoModel.GEM_REGIONAL -> "GEM_REGIONAL"
    OpenMeteoModel.GEM_HRDPS_CONTINENTAL -> "GEM_HRDPS_CONTINENTAL"
    OpenMeteoModel.GEM_HRDPS_WEST -> "GEM_HRDPS_WEST"
    OpenMeteoModel.METEO_FRANCE_SEAMLESS -> "METEO_FRANCE_SEAMLESS"
    OpenMeteoModel.METEO_FRANCE_ARPEGE_WORLD -> "METEO_FRANCE_ARPEGE_WORLD"
    OpenMeteoModel.METEO_FRANCE_ARPEGE_EUROPE -> "METEO_FRANCE_ARPEGE_EUROPE"
    OpenMeteoModel.METEO_FRANCE_AROME_FRANCE -> "METEO_FRANCE_AROME_FRANCE"
    OpenMeteoModel.METEO_FRANCE_AROME_FRANCE_HD -> "METEO_FRANCE_AROME_FRANCE_HD"
    OpenMeteoModel.ITALIAMETEO_ARPAE_ICON_2I -> "ITALIAMETEO_ARPAE_ICON_2I"
    OpenMeteoModel.MET_NORWAY_NORDIC_SEAMLESS_WITH_ECMWF -> "MET_NORWAY_NORDIC_SEAMLESS_WITH_ECMWF"
    OpenMeteoModel.MET_NORWAY_NORDIC -> "MET_NORWAY_NORDIC"
    OpenMeteoModel.KNMI_SEAMLESS_WITH_ECMWF -> "KNMI_SEAMLESS_WITH_ECMWF"
    OpenMeteoModel.KNMI_HARMONIE_AROME_EUROPE -> "KNMI_HARMONIE_AROME_EUROPE"
    OpenMeteoModel.KNMI_HARMONIE_AROME_NETHERLANDS -> "KNMI_HARMONIE_AROME_NETHERLANDS"
    OpenMeteoModel.DMI_SEAMLESS_WITH_ECMWF -> "DMI_SEAMLESS_WITH_ECMWF"
    OpenMeteoModel.DMI_HARMONIE_AROME_EUROPE -> "DMI_HARMONIE_AROME_EUROPE"
    OpenMeteoModel.UK_MET_OFFICE_SEAMLESS -> "UK_MET_OFFICE_SEAMLESS"
    OpenMeteoModel.UK_MET_OFFICE_GLOBAL_10KM -> "UK_MET_OFFICE_GLOBAL_10KM"
    OpenMeteoModel.UK_MET_OFFICE_UK_2KM -> "UK_MET_OFFICE_UK_2KM"
    OpenMeteoModel.METEOSWISS_ICON_SEAMLESS -> "METEOSWISS_ICON_SEAMLESS"
    OpenMeteoModel.METEOSWISS_ICON_CH1 -> "METEOSWISS_ICON_CH1"
    OpenMeteoModel.METEOSWISS_ICON_CH2 -> "METEOSWISS_ICON_CH2"
    OpenMeteoModel.GEOSPHERE_SEAMLESS_WITH_ECMWF -> "GEOSPHERE_SEAMLESS_WITH_ECMWF"
    OpenMeteoModel.GEOSPHERE_AROME_AUSTRIA -> "GEOSPHERE_AROME_AUSTRIA"
    OpenMeteoModel.CHMI_ALADIN_SEAMLESS -> "CHMI_ALADIN_SEAMLESS"
    OpenMeteoModel.CHMI_ALADIN_CENTRAL_EUROPE_2KM -> "CHMI_ALADIN_CENTRAL_EUROPE_2KM"
    OpenMeteoModel.CHMI_ALADIN_CZ_1KM -> "CHMI_ALADIN_CZ_1KM"
  }

  /**
   * Turns stored text back into Source by exact, case-sensitive match. Branch order does not
   * matter, since each text is distinct. Text with no branch, such as a lowercase "nws", throws
   * IllegalArgumentException naming the value, so renaming a constant makes rows stored under the
   * old name fail to load.
   */
  private fun __Source_stringToEnum(_value: String): Source = when (_value) {
    "WEATHER_API" -> Source.WEATHER_API
    "MET_NORWAY" -> Source.MET_NORWAY
    "MET_OFFICE" -> Source.MET_OFFICE
    "METEO_FRANCE" -> Source.METEO_FRANCE
    "OPEN_WEATHER" -> Source.OPEN_WEATHER
    "PIRATE_WEATHER" -> Source.PIRATE_WEATHER
    "CWA" -> Source.CWA
    "DWD" -> Source.DWD
    "FMI" -> Source.FMI
    "IMD" -> Source.IMD
    "JMA" -> Source.JMA
    "KMI" -> Source.KMI
    "MGM" -> Source.MGM
    "NWS" -> Source.NWS
    "BMKG" -> Source.BMKG
    "ECCC" -> Source.ECCC
    "FPAS" -> Source.FPAS
    "IPMA" -> Source.IPMA
    "NONE" -> Source.NONE
    "SMHI" -> Source.SMHI
    "AEMET" -> Source.AEMET
    "CHINA" -> Source.CHINA
    "INMET" -> Source.INMET
    "MOENV" -> Source.MOENV
    "METEOFOR" -> Source.METEOFOR
    "METEO_AM" -> Source.METEO_AM
    "ACCU_WEATHER" -> Source.ACCU_WEATHER
    "WMO_SEVERE_WEATHER" -> Source.WMO_SEVERE_WEATHER
    "GISMETEO" -> Source.GISMETEO
    "OPEN_METEO" -> Source.OPEN_METEO
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * Turns stored text back into OpenMeteoModel by exact match. Anything else throws
   * IllegalArgumentException, which aborts the whole read that met the row.
   */
  private fun __OpenMeteoModel_stringToEnum(_value: String): OpenMeteoModel = when (_value) {
    "BOM_ACCESS_GLOBAL" -> OpenMeteoModel.BOM_ACCESS_GLOBAL
    "ECMWF_IFS_HRES_9KM" -> OpenMeteoModel.ECMWF_IFS_HRES_9KM
    "GEM_HRDPS_CONTINENTAL" -> OpenMeteoModel.GEM_HRDPS_CONTINENTAL
    "UK_MET_OFFICE_UK_2KM" -> OpenMeteoModel.UK_MET_OFFICE_UK_2KM
    "DWD_ICON_SEAMLESS" -> OpenMeteoModel.DWD_ICON_SEAMLESS
    "BEST_MATCH" -> OpenMeteoModel.BEST_MATCH
    "DMI_HARMONIE_AROME_EUROPE" -> OpenMeteoModel.DMI_HARMONIE_AROME_EUROPE
    "DWD_ICON_GLOBAL" -> OpenMeteoModel.DWD_ICON_GLOBAL
    "CHMI_ALADIN_CENTRAL_EUROPE_2KM" -> OpenMeteoModel.CHMI_ALADIN_CENTRAL_EUROPE_2KM
    "ECMWF_IFS_025" -> OpenMeteoModel.ECMWF_IFS_025
    "GEM_REGIONAL" -> OpenMeteoModel.GEM_REGIONAL
    "KMA_GDPS" -> OpenMeteoModel.KMA_GDPS
    "KMA_LDPS" -> OpenMeteoModel.KMA_LDPS
    "GEOSPHERE_SEAMLESS_WITH_ECMWF" -> OpenMeteoModel.GEOSPHERE_SEAMLESS_WITH_ECMWF
    "JMA_GSM" -> OpenMeteoModel.JMA_GSM
    "JMA_MSM" -> OpenMeteoModel.JMA_MSM
    "METEOSWISS_ICON_CH1" -> OpenMeteoModel.METEOSWISS_ICON_CH1
    "METEOSWISS_ICON_CH2" -> OpenMeteoModel.METEOSWISS_ICON_CH2
    "ITALIAMETEO_ARPAE_ICON_2I" -> OpenMeteoModel.ITALIAMETEO_ARPAE_ICON_2I
    "NCEP_NAM_US_CONUS" -> OpenMeteoModel.NCEP_NAM_US_CONUS
    "NCEP_AIGFS_025" -> OpenMeteoModel.NCEP_AIGFS_025
    "KNMI_SEAMLESS_WITH_ECMWF" -> OpenMeteoModel.KNMI_SEAMLESS_WITH_ECMWF
    "CHMI_ALADIN_CZ_1KM" -> OpenMeteoModel.CHMI_ALADIN_CZ_1KM
    "UK_MET_OFFICE_GLOBAL_10KM" -> OpenMeteoModel.UK_MET_OFFICE_GLOBAL_10KM
    "NCEP_GFS_GLOBAL_011_025" -> OpenMeteoModel.NCEP_GFS_GLOBAL_011_025
    "KNMI_HARMONIE_AROME_NETHERLANDS" -> OpenMeteoModel.KNMI_HARMONIE_AROME_NETHERLANDS
    "MET_NORWAY_NORDIC" -> OpenMeteoModel.MET_NORWAY_NORDIC
    "DWD_ICON_D2" -> OpenMeteoModel.DWD_ICON_D2
    "DWD_ICON_EU" -> OpenMeteoModel.DWD_ICON_EU
    "CHMI_ALADIN_SEAMLESS" -> OpenMeteoModel.CHMI_ALADIN_SEAMLESS
    "GEM_GLOBAL" -> OpenMeteoModel.GEM_GLOBAL
    "ECMWF_AIFS_025_SINGLE" -> OpenMeteoModel.ECMWF_AIFS_025_SINGLE
    "CMA_GRAPES_GLOBAL" -> OpenMeteoModel.CMA_GRAPES_GLOBAL
    "METEO_FRANCE_ARPEGE_WORLD" -> OpenMeteoModel.METEO_FRANCE_ARPEGE_WORLD
    "NCEP_HGEFS_025_ENSEMBLE_MEAN" -> OpenMeteoModel.NCEP_HGEFS_025_ENSEMBLE_MEAN
    "GEM_SEAMLESS" -> OpenMeteoModel.GEM_SEAMLESS
    "METEO_FRANCE_AROME_FRANCE" -> OpenMeteoModel.METEO_FRANCE_AROME_FRANCE
    "METEOSWISS_ICON_SEAMLESS" -> OpenMeteoModel.METEOSWISS_ICON_SEAMLESS
    "DMI_SEAMLESS_WITH_ECMWF" -> OpenMeteoModel.DMI_SEAMLESS_WITH_ECMWF
    "METEO_FRANCE_AROME_FRANCE_HD" -> OpenMeteoModel.METEO_FRANCE_AROME_FRANCE_HD
    "METEO_FRANCE_SEAMLESS" -> OpenMeteoModel.METEO_FRANCE_SEAMLESS
    "MET_NORWAY_NORDIC_SEAMLESS_WITH_ECMWF" -> OpenMeteoModel.MET_NORWAY_NORDIC_SEAMLESS_WITH_ECMWF
    "NCEP_GFS_SEAMLESS" -> OpenMeteoModel.NCEP_GFS_SEAMLESS
    "GEOSPHERE_AROME_AUSTRIA" -> OpenMeteoModel.GEOSPHERE_AROME_AUSTRIA
    "GEM_HRDPS_WEST" -> OpenMeteoModel.GEM_HRDPS_WEST
    "KNMI_HARMONIE_AROME_EUROPE" -> OpenMeteoModel.KNMI_HARMONIE_AROME_EUROPE
    "JMA_SEAMLESS" -> OpenMeteoModel.JMA_SEAMLESS
    "NCEP_NBM_US_CONUS" -> OpenMeteoModel.NCEP_NBM_US_CONUS
    "UK_MET_OFFICE_SEAMLESS" -> OpenMeteoModel.UK_MET_OFFICE_SEAMLESS
    "METEO_FRANCE_ARPEGE_EUROPE" -> OpenMeteoModel.METEO_FRANCE_ARPEGE_EUROPE
    "KMA_SEAMLESS" -> OpenMeteoModel.KMA_SEAMLESS
    "NCEP_HRRR_US_CONUS" -> OpenMeteoModel.NCEP_HRRR_US_CONUS
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * Converts the eight stored direction names back to WindDirection. Only the relation fetch
   * helpers call it, and only after isNull has ruled out NULL, so NULL stays null instead of
   * reaching the throwing else branch.
   */
  private fun __WindDirection_stringToEnum(_value: String): WindDirection = when (_value) {
    "E" -> WindDirection.E
    "N" -> WindDirection.N
    "S" -> WindDirection.S
    "W" -> WindDirection.W
    "NE" -> WindDirection.NE
    "NW" -> WindDirection.NW
    "SE" -> WindDirection.SE
    "SW" -> WindDirection.SW
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * Converts stored condition text to WeatherCondition for the current, hourly and daily rows.
   * Those readers call it without a NULL check, so each stored row is expected to hold one of
   * these names.
   */
  private fun __WeatherCondition_stringToEnum(_value: String): WeatherCondition = when (_value) {
    "PARTLY_CLOUDY" -> WeatherCondition.PARTLY_CLOUDY
    "MIXED_PRECIPITATION" -> WeatherCondition.MIXED_PRECIPITATION
    "RAIN_WITH_CLEAR" -> WeatherCondition.RAIN_WITH_CLEAR
    "CLOUDY_THEN_CLEAR" -> WeatherCondition.CLOUDY_THEN_CLEAR
    "VERY_HOT" -> WeatherCondition.VERY_HOT
    "CLOUDY_THEN_RAIN" -> WeatherCondition.CLOUDY_THEN_RAIN
    "CLOUDY_THEN_SNOW" -> WeatherCondition.CLOUDY_THEN_SNOW
    "RAIN_THEN_SNOW" -> WeatherCondition.RAIN_THEN_SNOW
    "CLEAR_THEN_RAIN" -> WeatherCondition.CLEAR_THEN_RAIN
    "CLEAR_THEN_SNOW" -> WeatherCondition.CLEAR_THEN_SNOW
    "CLOUDY_WITH_RAIN" -> WeatherCondition.CLOUDY_WITH_RAIN
    "CLOUDY_WITH_SNOW" -> WeatherCondition.CLOUDY_WITH_SNOW
    "RAIN_WITH_SNOW" -> WeatherCondition.RAIN_WITH_SNOW
    "MOSTLY_CLEAR" -> WeatherCondition.MOSTLY_CLEAR
    "CLOUDY_WITH_CLEAR" -> WeatherCondition.CLOUDY_WITH_CLEAR
    "HAIL" -> WeatherCondition.HAIL
    "RAIN" -> WeatherCondition.RAIN
    "SNOW" -> WeatherCondition.SNOW
    "SLEET" -> WeatherCondition.SLEET
    "CLEAR_WITH_RAIN" -> WeatherCondition.CLEAR_WITH_RAIN
    "CLEAR_WITH_SNOW" -> WeatherCondition.CLEAR_WITH_SNOW
    "SNOW_THEN_CLEAR" -> WeatherCondition.SNOW_THEN_CLEAR
    "LIGHT_RAIN" -> WeatherCondition.LIGHT_RAIN
    "LIGHT_SNOW" -> WeatherCondition.LIGHT_SNOW
    "THUNDERSTORM" -> WeatherCondition.THUNDERSTORM
    "CLEAR_WITH_CLOUDY" -> WeatherCondition.CLEAR_WITH_CLOUDY
    "NO_CONDITION_FOUND" -> WeatherCondition.NO_CONDITION_FOUND
    "CLEAR_THEN_CLOUDY" -> WeatherCondition.CLEAR_THEN_CLOUDY
    "SNOW_THEN_RAIN" -> WeatherCondition.SNOW_THEN_RAIN
    "RAIN_WITH_CLOUDY" -> WeatherCondition.RAIN_WITH_CLOUDY
    "FOG_HAZE" -> WeatherCondition.FOG_HAZE
    "RAIN_THEN_CLOUDY" -> WeatherCondition.RAIN_THEN_CLOUDY
    "OVERCAST" -> WeatherCondition.OVERCAST
    "SNOW_WITH_CLEAR" -> WeatherCondition.SNOW_WITH_CLEAR
    "SNOW_WITH_CLOUDY" -> WeatherCondition.SNOW_WITH_CLOUDY
    "CLEAR_SKY" -> WeatherCondition.CLEAR_SKY
    "RAIN_THEN_CLEAR" -> WeatherCondition.RAIN_THEN_CLEAR
    "VERY_COLD" -> WeatherCondition.VERY_COLD
    "SNOW_THEN_CLOUDY" -> WeatherCondition.SNOW_THEN_CLOUDY
    "SNOW_WITH_RAIN" -> WeatherCondition.SNOW_WITH_RAIN
    "HEAVY_RAIN" -> WeatherCondition.HEAVY_RAIN
    "HEAVY_SNOW" -> WeatherCondition.HEAVY_SNOW
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * Fills the map for every location id already in it with the matching weather_current row. Ids
   * with no row keep their null placeholder. The caller's map is changed in place, and nothing is
   * returned.
   */
  private fun __fetchRelationshipweatherCurrentAscomPelvetroWeatherMasterAppDataLocalEntityWeatherCurrentWeatherEntity(_connection: SQLiteConnection,
      _map: ArrayMap<String, CurrentWeatherEntity?>) {
    val _keySet: Set<String> = _map.keys
    // No keys means nothing to query, and returning early also avoids building an "IN ()" clause
    // with no placeholders.
    if (_keySet.isEmpty()) {
      return
    }
    // Maps with more than 999 keys are handed to recursiveFetchArrayMap, which calls back into
    // this method with smaller maps. Each callback then takes the normal single-query path below.
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, false) { _tmpMap ->
        __fetchRelationshipweatherCurrentAscomPelvetroWeatherMasterAppDataLocalEntityWeatherCurrentWeatherEntity(_connection,
            _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // The columns are listed explicitly, so their positions are fixed. The hardcoded indices 0 to
    // 13 below refer to this order, and any change to the list must update them too.
    _stringBuilder.append("SELECT `locationId`,`temperature`,`humidity`,`windSpeed`,`windDirection`,`pressureMsl`,`visibility`,`cloudCover`,`uvIndex`,`weatherCondition`,`feelsLike`,`dewPoint`,`utcOffsetSeconds`,`lastUpdatedInMilli` FROM `weather_current` WHERE `locationId` IN (")
    val _inputSize: Int = _keySet.size
    // appendPlaceholders writes one "?" per key, separated by commas. For 3 keys the SQL ends in
    // "IN (?,?,?)".
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _statement: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    // Keys are bound from index 1 in the key set's iteration order, one per placeholder. The
    // number bound always equals _inputSize.
    for (_item: String in _keySet) {
      _statement.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      // getColumnIndex returns -1 when the column is absent instead of throwing. The early return
      // then leaves every placeholder null, and the finally block still closes the statement.
      val _itemKeyIndex: Int = getColumnIndex(_statement, "locationId")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfLocationId: Int = 0
      val _columnIndexOfTemperature: Int = 1
      val _columnIndexOfHumidity: Int = 2
      val _columnIndexOfWindSpeed: Int = 3
      val _columnIndexOfWindDirection: Int = 4
      val _columnIndexOfPressureMsl: Int = 5
      val _columnIndexOfVisibility: Int = 6
      val _columnIndexOfCloudCover: Int = 7
      val _columnIndexOfUvIndex: Int = 8
      val _columnIndexOfWeatherCondition: Int = 9
      val _columnIndexOfFeelsLike: Int = 10
      val _columnIndexOfDewPoint: Int = 11
      val _columnIndexOfUtcOffsetSeconds: Int = 12
      val _columnIndexOfLastUpdatedInMilli: Int = 13
      while (_statement.step()) {
        val _tmpKey: String
        _tmpKey = _statement.getText(_itemKeyIndex)
        // containsKey is used instead of a null check on get, because every value in this map
        // starts as null. Rows whose key the map does not hold are skipped.
        if (_map.containsKey(_tmpKey)) {
          val _item_1: CurrentWeatherEntity
          val _tmpLocationId: String
          _tmpLocationId = _statement.getText(_columnIndexOfLocationId)
          val _tmpTemperature: Double?
          if (_statement.isNull(_columnIndexOfTemperature)) {
            _tmpTemperature = null
          } else {
            _tmpTemperature = _statement.getDouble(_columnIndexOfTemperature)
          }
          val _tmpHumidity: Double?
          if (_statement.isNull(_columnIndexOfHumidity)) {
            _tmpHumidity = null
          } else {
            _tmpHumidity = _statement.getDouble(_columnIndexOfHumidity)
          }
          val _tmpWindSpeed: Double?
          if (_statement.isNull(_columnIndexOfWindSpeed)) {
            _tmpWindSpeed = null
          } else {
            _tmpWindSpeed = _statement.getDouble(_columnIndexOfWindSpeed)
          }
          val _tmpWindDirection: WindDirection?
          if (_statement.isNull(_columnIndexOfWindDirection)) {
            _tmpWindDirection = null
          } else {
            // Wind direction is nullable. NULL stays null, and any other text is converted with
            // __WindDirection_stringToEnum.
            _tmpWindDirection = __WindDirection_stringToEnum(_statement.getText(_columnIndexOfWindDirection))
          }
          val _tmpPressureMsl: Double?
          if (_statement.isNull(_columnIndexOfPressureMsl)) {
            _tmpPressureMsl = null
          } else {
            _tmpPressureMsl = _statement.getDouble(_columnIndexOfPressureMsl)
          }
          val _tmpVisibility: Int?
          if (_statement.isNull(_columnIndexOfVisibility)) {
            _tmpVisibility = null
          } else {
            // visibility is stored as an integer and narrowed from Long to Int, and NULL stays
            // null.
            _tmpVisibility = _statement.getLong(_columnIndexOfVisibility).toInt()
          }
          val _tmpCloudCover: Double?
          if (_statement.isNull(_columnIndexOfCloudCover)) {
            _tmpCloudCover = null
          } else {
            _tmpCloudCover = _statement.getDouble(_columnIndexOfCloudCover)
          }
          val _tmpUvIndex: Double?
          if (_statement.isNull(_columnIndexOfUvIndex)) {
            _tmpUvIndex = null
          } else {
            _tmpUvIndex = _statement.getDouble(_columnIndexOfUvIndex)
          }
          val _tmpWeatherCondition: WeatherCondition
          // weatherCondition is read without an isNull check and converted directly. Unknown text
          // throws and aborts the whole relation load.
          _tmpWeatherCondition =
              __WeatherCondition_stringToEnum(_statement.getText(_columnIndexOfWeatherCondition))
          val _tmpFeelsLike: Double?
          if (_statement.isNull(_columnIndexOfFeelsLike)) {
            _tmpFeelsLike = null
          } else {
            _tmpFeelsLike = _statement.getDouble(_columnIndexOfFeelsLike)
          }
          val _tmpDewPoint: Double?
          if (_statement.isNull(_columnIndexOfDewPoint)) {
            _tmpDewPoint = null
          } else {
            _tmpDewPoint = _statement.getDouble(_columnIndexOfDewPoint)
          }
          val _tmpUtcOffsetSeconds: Long?
          if (_statement.isNull(_columnIndexOfUtcOffsetSeconds)) {
            _tmpUtcOffsetSeconds = null
          } else {
            _tmpUtcOffsetSeconds = _statement.getLong(_columnIndexOfUtcOffsetSeconds)
          }
          val _tmpLastUpdatedInMilli: Long
          // lastUpdatedInMilli is non-nullable in the entity, so it is read with getLong and no
          // null branch.
          _tmpLastUpdatedInMilli = _statement.getLong(_columnIndexOfLastUpdatedInMilli)
          _item_1 =
              CurrentWeatherEntity(_tmpLocationId,_tmpTemperature,_tmpHumidity,_tmpWindSpeed,_tmpWindDirection,_tmpPressureMsl,_tmpVisibility,_tmpCloudCover,_tmpUvIndex,_tmpWeatherCondition,_tmpFeelsLike,_tmpDewPoint,_tmpUtcOffsetSeconds,_tmpLastUpdatedInMilli)
          // put replaces the null placeholder with the entity. If weather_current held two rows
          // for one locationId, the one read last would remain.
          _map.put(_tmpKey, _item_1)
        }
      }
    } finally {
      _statement.close()
    }
  }

  /**
   * Appends the weather_hourly rows for each key to the list already stored under that key in the
   * map. Those lists are the same objects the caller later reads with getValue, so nothing has to
   * be copied back.
   */
  private fun __fetchRelationshipweatherHourlyAscomPelvetroWeatherMasterAppDataLocalEntityWeatherHourlyWeatherEntity(_connection: SQLiteConnection,
      _map: ArrayMap<String, MutableList<HourlyWeatherEntity>>) {
    val _keySet: Set<String> = _map.keys
    if (_keySet.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      // The split path passes true, unlike the current-weather helper's false, because the values
      // here are lists rather than single entities.
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipweatherHourlyAscomPelvetroWeatherMasterAppDataLocalEntityWeatherHourlyWeatherEntity(_connection,
            _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // Fifteen columns are selected in a fixed order. The indices 0 to 14 below are positions in
    // this list.
    _stringBuilder.append("SELECT `locationId`,`temperature`,`windSpeed`,`windDirection`,`rain`,`snowfall`,`uvIndex`,`weatherCondition`,`pressureMsl`,`visibility`,`humidity`,`dewPoint`,`time`,`precipitationProbability`,`cachedSource` FROM `weather_hourly` WHERE `locationId` IN (")
    val _inputSize: Int = _keySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _statement: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in _keySet) {
      _statement.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_statement, "locationId")
      if (_itemKeyIndex == -1) {
        return
      }
      // Index 0 is the locationId column selected first. Under this local name it becomes the
      // first HourlyWeatherEntity constructor argument.
      val _columnIndexOfTimezoneId: Int = 0
      val _columnIndexOfTemperature: Int = 1
      val _columnIndexOfWindSpeed: Int = 2
      val _columnIndexOfWindDirection: Int = 3
      val _columnIndexOfRain: Int = 4
      val _columnIndexOfSnowfall: Int = 5
      val _columnIndexOfUvIndex: Int = 6
      val _columnIndexOfWeatherCondition: Int = 7
      val _columnIndexOfPressureMsl: Int = 8
      val _columnIndexOfVisibility: Int = 9
      val _columnIndexOfHumidity: Int = 10
      val _columnIndexOfDewPoint: Int = 11
      val _columnIndexOfTime: Int = 12
      val _columnIndexOfPrecipitationProbability: Int = 13
      val _columnIndexOfCachedSource: Int = 14
      while (_statement.step()) {
        val _tmpKey: String
        _tmpKey = _statement.getText(_itemKeyIndex)
        // get returns the list for this id, or null for ids the map does not hold, and those rows
        // are skipped.
        val _tmpRelation: MutableList<HourlyWeatherEntity>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _item_1: HourlyWeatherEntity
          val _tmpTimezoneId: String
          _tmpTimezoneId = _statement.getText(_columnIndexOfTimezoneId)
          val _tmpTemperature: Double?
          if (_statement.isNull(_columnIndexOfTemperature)) {
            _tmpTemperature = null
          } else {
            _tmpTemperature = _statement.getDouble(_columnIndexOfTemperature)
          }
          val _tmpWindSpeed: Double?
          if (_statement.isNull(_columnIndexOfWindSpeed)) {
            _tmpWindSpeed = null
          } else {
            _tmpWindSpeed = _statement.getDouble(_columnIndexOfWindSpeed)
          }
          val _tmpWindDirection: WindDirection?
          if (_statement.isNull(_columnIndexOfWindDirection)) {
            _tmpWindDirection = null
          } else {
            _tmpWindDirection = __WindDirection_stringToEnum(_statement.getText(_columnIndexOfWindDirection))
          }
          val _tmpRain: Double
          // rain is read with getDouble and no isNull check, unlike most numeric columns here, so
          // each stored row is expected to carry a value.
          _tmpRain = _statement.getDouble(_columnIndexOfRain)
          val _tmpSnowfall: Double?
          if (_statement.isNull(_columnIndexOfSnowfall)) {
            _tmpSnowfall = null
          } else {
            _tmpSnowfall = _statement.getDouble(_columnIndexOfSnowfall)
          }
          val _tmpUvIndex: Double?
          if (_statement.isNull(_columnIndexOfUvIndex)) {
            _tmpUvIndex = null
          } else {
            _tmpUvIndex = _statement.getDouble(_columnIndexOfUvIndex)
          }
          val _tmpWeatherCondition: WeatherCondition
          _tmpWeatherCondition =
              __WeatherCondition_stringToEnum(_statement.getText(_columnIndexOfWeatherCondition))
          val _tmpPressureMsl: Double?
          if (_statement.isNull(_columnIndexOfPressureMsl)) {
            _tmpPressureMsl = null
          } else {
            _tmpPressureMsl = _statement.getDouble(_columnIndexOfPressureMsl)
          }
          val _tmpVisibility: Int?
          if (_statement.isNull(_columnIndexOfVisibility)) {
            _tmpVisibility = null
          } else {
            _tmpVisibility = _statement.getLong(_columnIndexOfVisibility).toInt()
          }
          val _tmpHumidity: Double?
          if (_statement.isNull(_columnIndexOfHumidity)) {
            _tmpHumidity = null
          } else {
            _tmpHumidity = _statement.getDouble(_columnIndexOfHumidity)
          }
          val _tmpDewPoint: Double?
          if (_statement.isNull(_columnIndexOfDewPoint)) {
            _tmpDewPoint = null
          } else {
            _tmpDewPoint = _statement.getDouble(_columnIndexOfDewPoint)
          }
          val _tmpTime: Long
          _tmpTime = _statement.getLong(_columnIndexOfTime)
          val _tmpPrecipitationProbability: Int?
          if (_statement.isNull(_columnIndexOfPrecipitationProbability)) {
            _tmpPrecipitationProbability = null
          } else {
            _tmpPrecipitationProbability =
                _statement.getLong(_columnIndexOfPrecipitationProbability).toInt()
          }
          // cachedSource is a nullable Source. NULL stays null, and text goes through the same
          // name mapping as the location's source columns.
          val _tmpCachedSource: Source?
          if (_statement.isNull(_columnIndexOfCachedSource)) {
            _tmpCachedSource = null
          } else {
            _tmpCachedSource = __Source_stringToEnum(_statement.getText(_columnIndexOfCachedSource))
          }
          _item_1 =
              HourlyWeatherEntity(_tmpTimezoneId,_tmpTemperature,_tmpWindSpeed,_tmpWindDirection,_tmpRain,_tmpSnowfall,_tmpUvIndex,_tmpWeatherCondition,_tmpPressureMsl,_tmpVisibility,_tmpHumidity,_tmpDewPoint,_tmpTime,_tmpPrecipitationProbability,_tmpCachedSource)
          // Rows are appended in the order the query returns them. The SQL has no ORDER BY, so the
          // list order is not fixed by this code.
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _statement.close()
    }
  }

  /**
   * Converts stored phase names to MoonPhase for daily rows. It is called without a NULL check, so
   * each daily row is expected to hold one of these names.
   */
  private fun __MoonPhase_stringToEnum(_value: String): MoonPhase = when (_value) {
    "WANING_CRESCENT" -> MoonPhase.WANING_CRESCENT
    "NEW_MOON" -> MoonPhase.NEW_MOON
    "WAXING_GIBBOUS" -> MoonPhase.WAXING_GIBBOUS
    "LAST_QUARTER" -> MoonPhase.LAST_QUARTER
    "WAXING_CRESCENT" -> MoonPhase.WAXING_CRESCENT
    "FIRST_QUARTER" -> MoonPhase.FIRST_QUARTER
    "UNKNOWN" -> MoonPhase.UNKNOWN
    "FULL_MOON" -> MoonPhase.FULL_MOON
    "WANING_GIBBOUS" -> MoonPhase.WANING_GIBBOUS
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * Appends the weather_daily rows for each key to that key's list in the map, with the same early
   * return, splitting and shared-list behaviour as the hourly helper.
   */
  private fun __fetchRelationshipweatherDailyAscomPelvetroWeatherMasterAppDataLocalEntityWeatherDailyWeatherEntity(_connection: SQLiteConnection,
      _map: ArrayMap<String, MutableList<DailyWeatherEntity>>) {
    val _keySet: Set<String> = _map.keys
    if (_keySet.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipweatherDailyAscomPelvetroWeatherMasterAppDataLocalEntityWeatherDailyWeatherEntity(_connection,
            _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // Twenty-two columns are selected, and the hardcoded indices 0 to 21 below follow this order.
    // Adding, removing or moving a column here requires renumbering them.
    _stringBuilder.append("SELECT `locationId`,`temperatureMin`,`temperatureMax`,`windSpeed`,`windDirection`,`rainSum`,`snowfallSum`,`uvIndexMax`,`weatherCondition`,`time`,`precipitationProbabilityMax`,`pressureMsl`,`visibility`,`humidity`,`dewPoint`,`sunrise`,`sunset`,`moonrise`,`moonset`,`moonPhase`,`dawn`,`dusk` FROM `weather_daily` WHERE `locationId` IN (")
    val _inputSize: Int = _keySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _statement: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in _keySet) {
      _statement.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      // If locationId is absent from the result, the method returns with every list still empty,
      // and the finally block still closes the statement.
      val _itemKeyIndex: Int = getColumnIndex(_statement, "locationId")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfTimezoneId: Int = 0
      val _columnIndexOfTemperatureMin: Int = 1
      val _columnIndexOfTemperatureMax: Int = 2
      val _columnIndexOfWindSpeed: Int = 3
      val _columnIndexOfWindDirection: Int = 4
      val _columnIndexOfRainSum: Int = 5
      val _columnIndexOfSnowfallSum: Int = 6
      val _columnIndexOfUvIndexMax: Int = 7
      val _columnIndexOfWeatherCondition: Int = 8
      val _columnIndexOfTime: Int = 9
      val _columnIndexOfPrecipitationProbabilityMax: Int = 10
      val _columnIndexOfPressureMsl: Int = 11
      val _columnIndexOfVisibility: Int = 12
      val _columnIndexOfHumidity: Int = 13
      val _columnIndexOfDewPoint: Int = 14
      val _columnIndexOfSunrise: Int = 15
      val _columnIndexOfSunset: Int = 16
      val _columnIndexOfMoonrise: Int = 17
      val _columnIndexOfMoonset: Int = 18
      val _columnIndexOfMoonPhase: Int = 19
      val _columnIndexOfDawn: Int = 20
      val _columnIndexOfDusk: Int = 21
      while (_statement.step()) {
        val _tmpKey: String
        _tmpKey = _statement.getText(_itemKeyIndex)
        val _tmpRelation: MutableList<DailyWeatherEntity>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _item_1: DailyWeatherEntity
          val _tmpTimezoneId: String
          _tmpTimezoneId = _statement.getText(_columnIndexOfTimezoneId)
          val _tmpTemperatureMin: Double?
          if (_statement.isNull(_columnIndexOfTemperatureMin)) {
            _tmpTemperatureMin = null
          } else {
            _tmpTemperatureMin = _statement.getDouble(_columnIndexOfTemperatureMin)
          }
          val _tmpTemperatureMax: Double?
          if (_statement.isNull(_columnIndexOfTemperatureMax)) {
            _tmpTemperatureMax = null
          } else {
            _tmpTemperatureMax = _statement.getDouble(_columnIndexOfTemperatureMax)
          }
          val _tmpWindSpeed: Double?
          if (_statement.isNull(_columnIndexOfWindSpeed)) {
            _tmpWindSpeed = null
          } else {
            _tmpWindSpeed = _statement.getDouble(_columnIndexOfWindSpeed)
          }
          val _tmpWindDirection: WindDirection?
          if (_statement.isNull(_columnIndexOfWindDirection)) {
            _tmpWindDirection = null
          } else {
            _tmpWindDirection = __WindDirection_stringToEnum(_statement.getText(_columnIndexOfWindDirection))
          }
          val _tmpRainSum: Double
          // rainSum, like hourly rain, is read as a non-null Double without an isNull check.
          _tmpRainSum = _statement.getDouble(_columnIndexOfRainSum)
          val _tmpSnowfallSum: Double?
          if (_statement.isNull(_columnIndexOfSnowfallSum)) {
            _tmpSnowfallSum = null
          } else {
            _tmpSnowfallSum = _statement.getDouble(_columnIndexOfSnowfallSum)
          }
          val _tmpUvIndexMax: Double?
          if (_statement.isNull(_columnIndexOfUvIndexMax)) {
            _tmpUvIndexMax = null
          } else {
            _tmpUvIndexMax = _statement.getDouble(_columnIndexOfUvIndexMax)
          }
          val _tmpWeatherCondition: WeatherCondition
          _tmpWeatherCondition =
              __WeatherCondition_stringToEnum(_statement.getText(_columnIndexOfWeatherCondition))
          val _tmpTime: Long
          // time is a non-null Long read straight from the integer column. The sunrise through
          // dusk values below are nullable Longs that keep NULL as null.
          _tmpTime = _statement.getLong(_columnIndexOfTime)
          val _tmpPrecipitationProbabilityMax: Int?
          if (_statement.isNull(_columnIndexOfPrecipitationProbabilityMax)) {
            _tmpPrecipitationProbabilityMax = null
          } else {
            _tmpPrecipitationProbabilityMax =
                _statement.getLong(_columnIndexOfPrecipitationProbabilityMax).toInt()
          }
          val _tmpPressureMsl: Double?
          if (_statement.isNull(_columnIndexOfPressureMsl)) {
            _tmpPressureMsl = null
          } else {
            _tmpPressureMsl = _statement.getDouble(_columnIndexOfPressureMsl)
          }
          val _tmpVisibility: Int?
          if (_statement.isNull(_columnIndexOfVisibility)) {
            _tmpVisibility = null
          } else {
            _tmpVisibility = _statement.getLong(_columnIndexOfVisibility).toInt()
          }
          val _tmpHumidity: Double?
          if (_statement.isNull(_columnIndexOfHumidity)) {
            _tmpHumidity = null
          } else {
            _tmpHumidity = _statement.getDouble(_columnIndexOfHumidity)
          }
          val _tmpDewPoint: Double?
          if (_statement.isNull(_columnIndexOfDewPoint)) {
            _tmpDewPoint = null
          } else {
            _tmpDewPoint = _statement.getDouble(_columnIndexOfDewPoint)
          }
          val _tmpSunrise: Long?
          if (_statement.isNull(_columnIndexOfSunrise)) {
            _tmpSunrise = null
          } else {
            _tmpSunrise = _statement.getLong(_columnIndexOfSunrise)
          }
          val _tmpSunset: Long?
          if (_statement.isNull(_columnIndexOfSunset)) {
            _tmpSunset = null
          } else {
            _tmpSunset = _statement.getLong(_columnIndexOfSunset)
          }
          val _tmpMoonrise: Long?
          if (_statement.isNull(_columnIndexOfMoonrise)) {
            _tmpMoonrise = null
          } else {
            _tmpMoonrise = _statement.getLong(_columnIndexOfMoonrise)
          }
          val _tmpMoonset: Long?
          if (_statement.isNull(_columnIndexOfMoonset)) {
            _tmpMoonset = null
          } else {
            _tmpMoonset = _statement.getLong(_columnIndexOfMoonset)
          }
          val _tmpMoonPhase: MoonPhase
          // moonPhase is required: it is read without a null check and converted with
          // __MoonPhase_stringToEnum, which throws on any unknown text.
          _tmpMoonPhase = __MoonPhase_stringToEnum(_statement.getText(_columnIndexOfMoonPhase))
          val _tmpDawn: Long?
          if (_statement.isNull(_columnIndexOfDawn)) {
            _tmpDawn = null
          } else {
            _tmpDawn = _statement.getLong(_columnIndexOfDawn)
          }
          val _tmpDusk: Long?
          if (_statement.isNull(_columnIndexOfDusk)) {
            _tmpDusk = null
          } else {
            _tmpDusk = _statement.getLong(_columnIndexOfDusk)
          }
          _item_1 =
              DailyWeatherEntity(_tmpTimezoneId,_tmpTemperatureMin,_tmpTemperatureMax,_tmpWindSpeed,_tmpWindDirection,_tmpRainSum,_tmpSnowfallSum,_tmpUvIndexMax,_tmpWeatherCondition,_tmpTime,_tmpPrecipitationProbabilityMax,_tmpPressureMsl,_tmpVisibility,_tmpHumidity,_tmpDewPoint,_tmpSunrise,_tmpSunset,_tmpMoonrise,_tmpMoonset,_tmpMoonPhase,_tmpDawn,_tmpDusk)
          // Each daily row is appended to its location's shared list. As with hourly rows, the
          // query sets no order for the days.
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _statement.close()
    }
  }

  /**
   * getRequiredConverters returns an empty list, so this DAO depends on no separate type-converter
   * classes. Its enum columns are converted by the private functions above.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
