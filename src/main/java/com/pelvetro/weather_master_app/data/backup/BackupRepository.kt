/*
 * Exports and imports the user's saved data as JSON text. exportBackup reads each DAO once, maps
 * the entities into the serializable AppBackup model with enums stored by name, and writes the
 * result to the stream. importBackup reads all the text, lets parse decode, convert and validate
 * it into entities, and only then replaces the tables inside one Room transaction. Expected
 * failures come back as Result.failure holding a BackupException. Exceptions raised by the DAO
 * calls themselves are not caught here.
 */
package com.pelvetro.weather_master_app.data.backup

import androidx.room.withTransaction
import com.pelvetro.weather_master_app.core.model.domain.weather.WeatherBlockType
import com.pelvetro.weather_master_app.core.model.sources.Source
import com.pelvetro.weather_master_app.core.model.weather.DistanceUnit
import com.pelvetro.weather_master_app.core.model.weather.PrecipitationUnit
import com.pelvetro.weather_master_app.core.model.weather.PressureUnit
import com.pelvetro.weather_master_app.core.model.weather.TemperatureUnit
import com.pelvetro.weather_master_app.core.model.weather.WindSpeedUnit
import com.pelvetro.weather_master_app.core.model.weather.openmeteo.OpenMeteoModel
import com.pelvetro.weather_master_app.data.backup.model.ApiKeyBackup
import com.pelvetro.weather_master_app.data.backup.model.AppBackup
import com.pelvetro.weather_master_app.data.backup.model.LocationBackup
import com.pelvetro.weather_master_app.data.backup.model.LocationKeyBackup
import com.pelvetro.weather_master_app.data.backup.model.UnitsBackup
import com.pelvetro.weather_master_app.data.backup.model.WeatherBlockBackup
import com.pelvetro.weather_master_app.data.local.WeatherMasterDatabase
import com.pelvetro.weather_master_app.data.local.dao.location.LocationKeysDao
import com.pelvetro.weather_master_app.data.local.dao.weather.ApiKeysDao
import com.pelvetro.weather_master_app.data.local.dao.weather.WeatherBlocksDao
import com.pelvetro.weather_master_app.data.local.dao.weather.WeatherContextDao
import com.pelvetro.weather_master_app.data.local.dao.weather.WeatherUnitsDao
import com.pelvetro.weather_master_app.data.local.entity.location.LocationKeyEntity
import com.pelvetro.weather_master_app.data.local.entity.location.WeatherLocationEntity
import com.pelvetro.weather_master_app.data.local.entity.weather.ApiKeyEntity
import com.pelvetro.weather_master_app.data.local.entity.weather.blocks.WeatherBlockEntity
import com.pelvetro.weather_master_app.data.local.entity.weather.units.AppWeatherUnitsEntity
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonPrimitive
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import javax.inject.Inject

/**
 * Writes the saved locations, their source keys, the API keys (if wanted), the units and the
 * weather blocks to a JSON document, and restores them from one. A restore replaces what is saved,
 * in one transaction, and only after the whole file has been read and checked.
 */
class BackupRepository @Inject constructor(
    private val db: WeatherMasterDatabase,
    private val weatherContextDao: WeatherContextDao,
    private val locationKeysDao: LocationKeysDao,
    private val apiKeysDao: ApiKeysDao,
    private val weatherUnitsDao: WeatherUnitsDao,
    private val weatherBlocksDao: WeatherBlocksDao
) {

    /**
     * The database reads happen before the try block, so an error there propagates as an
     * exception; only failures while writing become BackupException.Io. When includeApiKeys is
     * false the field is null, which import treats as "leave the saved keys alone".
     */
    suspend fun exportBackup(output: OutputStream, includeApiKeys: Boolean): Result<Unit> {
        val backup = AppBackup(
            version = BACKUP_VERSION,
            createdAt = System.currentTimeMillis(),
            locations = weatherContextDao.getLocationsOnce().map { it.toBackup() },
            locationKeys = locationKeysDao.getAllCityKeys().map { LocationKeyBackup(it.locationId, it.cityKey) },
            apiKeys = if (includeApiKeys) apiKeysDao.getAllApiKeys().map { ApiKeyBackup(it.source.name, it.apiKey) } else null,
            units = weatherUnitsDao.getOnce()?.let {
                // units is null when the units DAO has no row yet; importing such a file keeps
                // whatever units are then saved.
                UnitsBackup(it.tempUnit.name, it.windUnit.name, it.distanceUnit.name, it.pressureUnit.name, it.precipitationUnit.name)
            },
            blocks = weatherBlocksDao.getBlocks().map { WeatherBlockBackup(it.isDaily, it.type.name, it.isHidden, it.position) }
        )
        return try {
            // use closes the writer and, through it, the caller's stream, which also flushes the
            // buffer. An IOException raised while flushing is caught below as well.
            output.bufferedWriter().use { it.write(json.encodeToString(AppBackup.serializer(), backup)) }
            Result.success(Unit)
        } catch (e: IOException) {
            Result.failure(BackupException.Io(e))
        }
    }

    /**
     * The whole input is read into memory first. A read error returns BackupException.Io before
     * the database is touched.
     */
    suspend fun importBackup(input: InputStream): Result<Unit> {
        val text = try {
            input.bufferedReader().use { it.readText() }
        } catch (e: IOException) {
            return Result.failure(BackupException.Io(e))
        }
        // Every validation failure returns here, before the transaction starts, so a bad file
        // leaves the saved data unchanged.
        val restored = try {
            parse(text)
        } catch (e: BackupException) {
            return Result.failure(e)
        }
        // If any step inside throws, Room rolls all of them back, so the old data survives a
        // failed restore.
        db.withTransaction {
            // location_keys declares a foreign key to weather_locations, so locations must be
            // inserted before their keys.
            weatherContextDao.deleteAllLocations()
            locationKeysDao.deleteAll()
            weatherContextDao.insertAllLocations(restored.locations)
            locationKeysDao.insertAll(restored.keys)
            // A null list means the file was written without keys, so the saved keys stay. An
            // empty list, by contrast, clears them.
            restored.apiKeys?.let {
                apiKeysDao.deleteAllApiKeys()
                apiKeysDao.insertAll(it)
            }
            // A file without units keeps the current units.
            restored.units?.let { weatherUnitsDao.insert(it) }
            // An empty block list keeps the current layout rather than clearing it, and a file
            // with no blocks field decodes to an empty list.
            if (restored.blocks.isNotEmpty()) {
                weatherBlocksDao.clearMainBlocks()
                weatherBlocksDao.clearDailyBlocks()
                weatherBlocksDao.insertBlocks(restored.blocks)
            }
        }
        return Result.success(Unit)
    }

    /**
     * Holds entities that parse has already converted and checked, so the transaction does no
     * conversion that could fail partway through.
     */
    private class Restored(
        val locations: List<WeatherLocationEntity>,
        val keys: List<LocationKeyEntity>,
        val apiKeys: List<ApiKeyEntity>?,
        val units: AppWeatherUnitsEntity?,
        val blocks: List<WeatherBlockEntity>
    )

    /** The version is read first, so a newer file is refused as unsupported rather than corrupted. */
    private fun parse(text: String): Restored {
        try {
            // A top-level array or primitive counts as a corrupted file, not an unsupported one.
            val element = json.parseToJsonElement(text) as? JsonObject ?: throw BackupException.Corrupted()
            // A missing key, or a non-numeric value that intOrNull maps to null, counts as
            // corrupted. A nested object or array makes jsonPrimitive throw
            // IllegalArgumentException, which is also caught below.
            val version = element["version"]?.jsonPrimitive?.intOrNull ?: throw BackupException.Corrupted()
            // With BACKUP_VERSION = 1, a version of 2 gives UnsupportedSchema(2), and so do 0 and
            // negative numbers.
            if (version !in 1..BACKUP_VERSION) throw BackupException.UnsupportedSchema(version)
            // The element already parsed is decoded into the typed model. Fields with defaults may
            // be absent, and unknown keys are ignored.
            val backup = json.decodeFromJsonElement(AppBackup.serializer(), element)

            // toEntity calls valueOf on each enum name, so an unknown source name throws
            // IllegalArgumentException and becomes Corrupted.
            val locations = backup.locations.map { it.toEntity() }
            val ids = locations.map { it.id }.toSet()
            // Every location key must name a location in the same file; for example, a key for "b"
            // when only "a" is present is refused. This keeps the foreign-key insert from failing
            // inside the transaction.
            if (backup.locationKeys.any { it.locationId !in ids }) throw BackupException.Corrupted()
            // An empty location list passes and clears every saved location; otherwise at least
            // one location must be the default.
            if (locations.isNotEmpty() && locations.none { it.isDefault }) {
                throw BackupException.MissingDefaultLocation()
            }
            return Restored(
                locations = locations,
                keys = backup.locationKeys.map { LocationKeyEntity(it.locationId, it.cityKey) },
                apiKeys = backup.apiKeys?.map { ApiKeyEntity(source = Source.valueOf(it.source), apiKey = it.apiKey) },
                units = backup.units?.let {
                    AppWeatherUnitsEntity(
                        tempUnit = TemperatureUnit.valueOf(it.tempUnit),
                        windUnit = WindSpeedUnit.valueOf(it.windUnit),
                        distanceUnit = DistanceUnit.valueOf(it.distanceUnit),
                        pressureUnit = PressureUnit.valueOf(it.pressureUnit),
                        precipitationUnit = PrecipitationUnit.valueOf(it.precipitationUnit)
                    )
                },
                blocks = backup.blocks.map {
                    WeatherBlockEntity(isDaily = it.isDaily, type = WeatherBlockType.valueOf(it.type), isHidden = it.isHidden, position = it.position)
                }
            )
        } catch (e: BackupException) {
            // Validation failures raised above pass through unchanged. Exception types other than
            // these two are not caught here.
            throw e
        } catch (e: IllegalArgumentException) {
            // Malformed JSON, a missing field or an unknown enum name (SerializationException is one too).
            throw BackupException.Corrupted(e)
        }
    }

    companion object {
        /**
         * Written into every export and used as the highest version parse accepts; raising it
         * widens that range.
         */
        const val BACKUP_VERSION = 1

        /**
         * ignoreUnknownKeys lets a file carrying extra fields still decode, and prettyPrint only
         * changes the layout of the exported text.
         */
        private val json = Json {
            ignoreUnknownKeys = true
            prettyPrint = true
        }
    }
}

/**
 * Enum fields are written by name so that valueOf in toEntity can read them back.
 */
private fun WeatherLocationEntity.toBackup() = LocationBackup(
    id = id,
    name = name,
    country = country,
    lat = lat,
    lon = lon,
    timezone = timezone,
    source = source.name,
    state = state,
    isFavorite = isFavorite,
    isPinned = isPinned,
    countryCode = countryCode,
    isDefault = isDefault,
    isDeviceLocation = isDeviceLocation,
    alertSource = alertSource.name,
    airQualitySource = airQualitySource.name,
    customName = customName,
    openMeteoModel = openMeteoModel.name
)

/**
 * The inverse of toBackup. valueOf throws IllegalArgumentException on an unknown name, which parse
 * turns into Corrupted.
 */
private fun LocationBackup.toEntity() = WeatherLocationEntity(
    id = id,
    name = name,
    country = country,
    lat = lat,
    lon = lon,
    timezone = timezone,
    source = Source.valueOf(source),
    state = state,
    isFavorite = isFavorite,
    isPinned = isPinned,
    countryCode = countryCode,
    isDefault = isDefault,
    isDeviceLocation = isDeviceLocation,
    alertSource = Source.valueOf(alertSource),
    airQualitySource = Source.valueOf(airQualitySource),
    customName = customName,
    openMeteoModel = OpenMeteoModel.valueOf(openMeteoModel)
)
