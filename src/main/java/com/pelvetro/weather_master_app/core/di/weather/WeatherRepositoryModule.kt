package com.pelvetro.weather_master_app.core.di.weather

import com.pelvetro.weather_master_app.core.network.sources.weather.aemet.AemetApi
import com.pelvetro.weather_master_app.core.network.sources.weather.aemet.AemetRepository
import com.pelvetro.weather_master_app.core.network.sources.weather.cwa.CwaApi
import com.pelvetro.weather_master_app.core.network.sources.weather.cwa.CwaRepository
import com.pelvetro.weather_master_app.core.network.sources.weather.imd.ImdApi
import com.pelvetro.weather_master_app.core.network.sources.weather.imd.ImdRepository
import com.pelvetro.weather_master_app.core.network.sources.weather.metoffice.MetOfficeApi
import com.pelvetro.weather_master_app.core.network.sources.weather.metoffice.MetOfficeRepository
import com.pelvetro.weather_master_app.core.network.sources.weather.pirateweather.PirateWeatherApi
import com.pelvetro.weather_master_app.core.network.sources.weather.pirateweather.PirateWeatherRepository
import com.pelvetro.weather_master_app.data.local.dao.alerts.AlertsDao
import com.pelvetro.weather_master_app.data.local.dao.location.LocationKeysDao
import com.pelvetro.weather_master_app.data.local.dao.weather.ApiKeysDao
import com.pelvetro.weather_master_app.data.local.dao.weather.WeatherContextDao
import com.pelvetro.weather_master_app.data.local.dao.weather.WeatherDao
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * One repository per weather source, each built from its Api and the DAOs it saves to.
 */
@Module
@InstallIn(SingletonComponent::class)
object WeatherRepositoryModule {

    @Provides
    @Singleton
    fun provideAemetRepository(
        dao: WeatherContextDao,
        api: AemetApi,
        weatherDao: WeatherDao,
        apiKeysDao: ApiKeysDao,
        locationKeysDao: LocationKeysDao
    ) = AemetRepository(dao, api, weatherDao, apiKeysDao, locationKeysDao)

    @Provides
    @Singleton
    fun provideCwaRepository(
        dao: WeatherContextDao,
        api: CwaApi,
        weatherDao: WeatherDao,
        apiKeysDao: ApiKeysDao,
        locationKeysDao: LocationKeysDao
    ) = CwaRepository(dao, weatherDao, api, apiKeysDao, locationKeysDao)

    @Provides
    @Singleton
    fun provideImdRepository(
        dao: WeatherContextDao,
        weatherDao: WeatherDao,
        api: ImdApi
    ) = ImdRepository(dao, weatherDao, api)

    @Provides
    @Singleton
    fun provideMetOfficeRepository(
        dao: WeatherContextDao,
        api: MetOfficeApi,
        weatherDao: WeatherDao,
        apiKeysDao: ApiKeysDao
    ) = MetOfficeRepository(dao, api, weatherDao, apiKeysDao)

    @Provides
    @Singleton
    fun providePirateWeatherRepository(
        dao: WeatherContextDao,
        api: PirateWeatherApi,
        weatherDao: WeatherDao,
        apiKeysDao: ApiKeysDao,
        alertsDao: AlertsDao
    ) = PirateWeatherRepository(dao, weatherDao, api, apiKeysDao, alertsDao)
}
