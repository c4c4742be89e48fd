/*
 * Exercises BackupRepository against a real WeatherMasterDatabase from AppModule. Each test starts
 * with one default location, its city key and one API key. It then exports a backup as JSON into
 * memory and imports edited or replayed text. The first test feeds malformed or rule-breaking
 * files and checks both the BackupException subtype and that nothing saved changed. The second
 * changes units, blocks and keys after exporting and checks what each kind of restore brings back.
 * Exports must run before those edits, because the expected values come from the exported text.
 */
package com.pelvetro.weather_master_app.data.backup

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.pelvetro.weather_master_app.core.di.AppModule
import com.pelvetro.weather_master_app.core.model.domain.weather.WeatherBlockType
import com.pelvetro.weather_master_app.core.model.sources.Source
import com.pelvetro.weather_master_app.core.model.weather.TemperatureUnit
import com.pelvetro.weather_master_app.data.local.WeatherMasterDatabase
import com.pelvetro.weather_master_app.data.local.entity.location.LocationKeyEntity
import com.pelvetro.weather_master_app.data.local.entity.location.WeatherLocationEntity
import com.pelvetro.weather_master_app.data.local.entity.weather.ApiKeyEntity
import com.pelvetro.weather_master_app.data.local.entity.weather.blocks.WeatherBlockEntity
import com.pelvetro.weather_master_app.data.repository.WeatherUnitsRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.ByteArrayOutputStream

/** The backup file's rules, on the app's own database: what is refused and what a restore keeps. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BackupRulesTest {
    private lateinit var db: WeatherMasterDatabase
    /**
     * Built through the generated factory from the same database and DAOs that the assertions
     * read, so every check sees what the repository wrote.
     */
    private lateinit var repo: BackupRepository

    private val oslo = WeatherLocationEntity(
        id = "oslo", name = "Oslo", country = "Norway", lat = 59.91, lon = 10.75,
        timezone = "Europe/Oslo", source = Source.MET_NORWAY, state = null, isFavorite = false,
        isPinned = false, countryCode = "NO", isDefault = true, isDeviceLocation = false,
        alertSource = Source.NONE, airQualitySource = Source.OPEN_METEO, customName = null
    )

    @Before
    fun open() {
        db = AppModule.provideDatabase(ApplicationProvider.getApplicationContext())
        repo = BackupRepository_Factory.newInstance(
            db, db.weatherContextDao(), db.locationKeysDao(), db.apiKeysDao(), db.weatherUnitsDao(), db.weatherBlocksDao()
        )
        // Seed data: Oslo is the only and default location, with a city key bound to it. The
        // OPEN_WEATHER key value "old" later tells whether a restore replaced the key table.
        runBlocking {
            db.weatherContextDao().insertWeatherLocation(oslo)
            db.locationKeysDao().insertCityKey(LocationKeyEntity("oslo", "key-1"))
            db.apiKeysDao().insertApiKeyForSource(ApiKeyEntity(source = Source.OPEN_WEATHER, apiKey = "old"))
        }
    }

    @After
    fun close() = db.close()

    /**
     * Writes a backup into memory and returns it as UTF-8 text. A failed export fails the test
     * here instead of yielding text that later imports would misread.
     */
    private fun export(includeApiKeys: Boolean): String = runBlocking {
        val out = ByteArrayOutputStream()
        assertTrue(repo.exportBackup(out, includeApiKeys).isSuccess)
        out.toString(Charsets.UTF_8)
    }

    /**
     * Returns importBackup's Result as is, so callers can read either success or the thrown
     * exception.
     */
    private fun import(text: String) = runBlocking { repo.importBackup(text.byteInputStream()) }

    @Test
    fun refusesBrokenFilesAndLeavesTheSavedDataAlone() = runBlocking {
        // Every broken file after the first three is the good export with one edit. The replace
        // targets must match the exporter's exact spacing, as in "version": 1. If a target is
        // missed, the text stays valid, exceptionOrNull() is null and the !! below throws.
        val good = export(includeApiKeys = false)
        val refused = mapOf(
            "not json at all" to BackupException.Corrupted::class,
            "[1, 2]" to BackupException.Corrupted::class,
            """{"version": 1}""" to BackupException.Corrupted::class,
            good.replace("\"version\": 1", "\"version\": 7") to BackupException.UnsupportedSchema::class,
            good.replace("MET_NORWAY", "NO_SUCH_SOURCE") to BackupException.Corrupted::class,
            good.replace("\"locationId\": \"oslo\"", "\"locationId\": \"elsewhere\"") to BackupException.Corrupted::class,
            good.replace("\"isDefault\": true", "\"isDefault\": false") to BackupException.MissingDefaultLocation::class,
        )
        // The text is passed as the assertion message, so a failure names the file that got the
        // wrong outcome. An unknown source name and a locationId no location has count as
        // corruption. A higher version is an unsupported schema, and no default location has its
        // own subtype.
        refused.forEach { (text, expected) ->
            assertEquals(text, expected, import(text).exceptionOrNull()!!::class)
        }
        // After all seven refusals the location list and city key match the seed, so a refused
        // import writes nothing.
        assertEquals(listOf(oslo), db.weatherContextDao().getLocationsOnce())
        assertEquals("key-1", db.locationKeysDao().getCityKeyForLocation("oslo")!!.cityKey)
    }

    @Test
    fun restoreReplacesUnitsAndBlocksAndApiKeysOnlyWhenTheFileHasThem() = runBlocking {
        // Fahrenheit and a single wind block are saved before both exports, so both files carry
        // them.
        val units = WeatherUnitsRepository(db.weatherUnitsDao())
        units.updateTemperatureUnit(TemperatureUnit.FAHRENHEIT)
        db.weatherBlocksDao().insertBlocks(listOf(WeatherBlockEntity(type = WeatherBlockType.WIND_BLOCK, position = 0)))
        val withoutKeys = export(includeApiKeys = false)
        val withKeys = export(includeApiKeys = true)

        // Changed after exporting: Celsius units, no blocks, and the key set to "newer". Each
        // value read back then shows whether the import replaced it.
        units.updateTemperatureUnit(TemperatureUnit.CELSIUS)
        db.weatherBlocksDao().clearMainBlocks()
        db.apiKeysDao().updateApiKeyForSource(Source.OPEN_WEATHER, "newer")

        // A file without keys restores units and blocks but leaves the current API key ("newer").
        // The city key also survives.
        assertTrue(import(withoutKeys).isSuccess)
        assertEquals(TemperatureUnit.FAHRENHEIT, units.getUnitsOnce().tempUnit)
        assertEquals(listOf(WeatherBlockType.WIND_BLOCK), db.weatherBlocksDao().getBlocks().map { it.type })
        assertEquals("newer", db.apiKeysDao().getApiKeyForSource(Source.OPEN_WEATHER)!!.apiKey)
        assertEquals("key-1", db.locationKeysDao().getCityKeyForLocation("oslo")!!.cityKey)

        // A file with keys leaves exactly the exported key table: one key, "old".
        assertTrue(import(withKeys).isSuccess)
        assertEquals(listOf("old"), db.apiKeysDao().getAllApiKeys().map { it.apiKey })
    }
}
