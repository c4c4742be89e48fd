/*
 * Exposes each DAO of WeatherMasterDatabase as its own binding, so repositories and managers can
 * ask for a DAO instead of the whole database. The db parameter is the @Singleton database from
 * AppModule, so every DAO comes from that one database. None of these methods is scoped: the
 * component calls the accessor again at each injection point.
 */
package com.pelvetro.weather_master_app.core.di.db

import com.pelvetro.weather_master_app.data.local.WeatherMasterDatabase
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
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Hands out the DAOs of the single WeatherMasterDatabase; each call asks the database, which keeps
 * one instance per DAO.
 */
@Module
@InstallIn(SingletonComponent::class)
object DaoModule {
    /**
     * Used by WeatherContextRepository in AppModule.
     */
    @Provides
    fun provideWeatherContextDao(db: WeatherMasterDatabase): WeatherContextDao = db.weatherContextDao()

    /**
     * AirQualityDao and AlertsDao each go to both WeatherContextRepository and SourceManager.
     */
    @Provides
    fun provideAirQualityDao(db: WeatherMasterDatabase): AirQualityDao = db.airQualityDao()

    @Provides
    fun provideAlertsDao(db: WeatherMasterDatabase): AlertsDao = db.alertsDao()

    /**
     * Taken by SourceManager.
     */
    @Provides
    fun provideNwsDao(db: WeatherMasterDatabase): NwsDao = db.nwsDao()

    /**
     * Taken by SourceManager, next to the NWS DAO.
     */
    @Provides
    fun provideLocationKeysDao(db: WeatherMasterDatabase): LocationKeysDao = db.locationKeysDao()

    @Provides
    fun provideWeatherUnitsDao(db: WeatherMasterDatabase): WeatherUnitsDao = db.weatherUnitsDao()

    /**
     * Dagger binds by return type, so this method name has no effect; the binding provided is
     * WeatherDao.
     */
    @Provides
    fun provideWeatherDataDao(db: WeatherMasterDatabase): WeatherDao = db.weatherDao()

    @Provides
    fun provideApiKeysDao(db: WeatherMasterDatabase): ApiKeysDao = db.apiKeysDao()

    /**
     * Given, together with GithubApi, to GithubRepository.
     */
    @Provides
    fun provideGithubDao(db: WeatherMasterDatabase): GithubDao = db.githubDao()

    @Provides
    fun provideWeatherBlocksDao(db: WeatherMasterDatabase): WeatherBlocksDao = db.weatherBlocksDao()
}
