/*
 * Declares the Room schema: thirteen entity tables, schema version 60, one accessor per DAO, and
 * the version steps Room can migrate on its own. Each AutoMigration entry pairs with the Migration
 * class of the matching name, which Room runs in order when it opens a database stored at an older
 * version. Steps with no entry here, such as 40 to 42, 45 to 47, 51 to 52 and 55 to 56, must be
 * covered by whatever migrations the database builder is given. Any entity change needs a higher
 * version and a matching migration step.
 */
package com.pelvetro.weather_master_app.data.local

import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.RoomDatabase
import com.pelvetro.weather_master_app.data.local.dao.airquality.AirQualityDao
import com.pelvetro.weather_master_app.data.local.dao.alerts.AlertsDao
import com.pelvetro.weather_master_app.data.local.dao.github.GithubDao
import com.pelvetro.weather_master_app.data.local.dao.location.LocationKeysDao
import com.pelvetro.weather_master_app.data.local.dao.weather.ApiKeysDao
import com.pelvetro.weather_master_app.data.local.dao.weather.WeatherBlocksDao
import com.pelvetro.weather_master_app.data.local.dao.weather.WeatherContextDao
import com.pelvetro.weather_master_app.data.local.dao.weather.WeatherDao
import com.pelvetro.weather_master_app.data.local.dao.weather.WeatherUnitsDao
import com.pelvetro.weather_master_app.data.local.dao.weather.nws.NwsDao
import com.pelvetro.weather_master_app.data.local.entity.airquality.CurrentAirQualityEntity
import com.pelvetro.weather_master_app.data.local.entity.airquality.HourlyAirQualityEntity
import com.pelvetro.weather_master_app.data.local.entity.alerts.AlertEntity
import com.pelvetro.weather_master_app.data.local.entity.github.GithubEntity
import com.pelvetro.weather_master_app.data.local.entity.location.LocationKeyEntity
import com.pelvetro.weather_master_app.data.local.entity.location.WeatherLocationEntity
import com.pelvetro.weather_master_app.data.local.entity.weather.ApiKeyEntity
import com.pelvetro.weather_master_app.data.local.entity.weather.CurrentWeatherEntity
import com.pelvetro.weather_master_app.data.local.entity.weather.DailyWeatherEntity
import com.pelvetro.weather_master_app.data.local.entity.weather.HourlyWeatherEntity
import com.pelvetro.weather_master_app.data.local.entity.weather.blocks.WeatherBlockEntity
import com.pelvetro.weather_master_app.data.local.entity.weather.nws.NwsGridPointsEntity
import com.pelvetro.weather_master_app.data.local.entity.weather.units.AppWeatherUnitsEntity

/**
 * The app's Room database; Room.databaseBuilder instantiates WeatherMasterDatabase_Impl, which
 * creates the tables and builds the DAOs.
 */
@Database(
    entities = [
        WeatherLocationEntity::class,
        CurrentWeatherEntity::class,
        HourlyWeatherEntity::class,
        DailyWeatherEntity::class,
        AppWeatherUnitsEntity::class,
        WeatherBlockEntity::class,
        CurrentAirQualityEntity::class,
        NwsGridPointsEntity::class,
        GithubEntity::class,
        HourlyAirQualityEntity::class,
        LocationKeyEntity::class,
        AlertEntity::class,
        ApiKeyEntity::class,
    ],
    version = 60,
    autoMigrations = [
        AutoMigration(from = 39, to = 40),
        AutoMigration(from = 42, to = 43),
        AutoMigration(from = 43, to = 44),
        AutoMigration(from = 44, to = 45),
        AutoMigration(from = 47, to = 48),
        AutoMigration(from = 48, to = 49),
        AutoMigration(from = 49, to = 50),
        AutoMigration(from = 50, to = 51),
        AutoMigration(from = 52, to = 53),
        AutoMigration(from = 53, to = 54),
        AutoMigration(from = 54, to = 55),
        AutoMigration(from = 56, to = 57),
        AutoMigration(from = 57, to = 58),
        AutoMigration(from = 58, to = 59),
        AutoMigration(from = 59, to = 60),
    ]
)
abstract class WeatherMasterDatabase : RoomDatabase() {
    /**
     * Each accessor returns a DAO bound to this database instance. DAOs from the same instance
     * therefore share its transactions, which lets BackupRepository run calls on several DAOs
     * inside one withTransaction block.
     */
    abstract fun weatherContextDao(): WeatherContextDao

    abstract fun weatherDao(): WeatherDao

    abstract fun weatherUnitsDao(): WeatherUnitsDao

    abstract fun weatherBlocksDao(): WeatherBlocksDao

    abstract fun airQualityDao(): AirQualityDao

    abstract fun nwsDao(): NwsDao

    abstract fun githubDao(): GithubDao

    /**
     * Serves location_keys, whose rows reference weather_locations through a cascading foreign
     * key.
     */
    abstract fun locationKeysDao(): LocationKeysDao

    abstract fun alertsDao(): AlertsDao

    abstract fun apiKeysDao(): ApiKeysDao
}
