package com.pelvetro.weather_master_app.core.di.weather

import com.pelvetro.weather_master_app.core.network.sources.weather.inmet.IbgeApi
import com.pelvetro.weather_master_app.core.network.sources.weather.inmet.InmetAvisosApi
import com.pelvetro.weather_master_app.core.network.sources.weather.inmet.InmetForecastApi
import com.pelvetro.weather_master_app.core.network.sources.weather.inmet.InmetObservationApi
import com.pelvetro.weather_master_app.core.network.sources.weather.inmet.InmetRepository
import com.pelvetro.weather_master_app.core.network.sources.weather.jma.JmaApi
import com.pelvetro.weather_master_app.core.network.sources.weather.jma.JmaRepository
import com.pelvetro.weather_master_app.core.network.sources.weather.kmi.KmiApi
import com.pelvetro.weather_master_app.core.network.sources.weather.kmi.KmiRepository
import com.pelvetro.weather_master_app.core.network.sources.weather.mgm.MgmApi
import com.pelvetro.weather_master_app.core.network.sources.weather.mgm.MgmRepository
import com.pelvetro.weather_master_app.core.network.sources.weather.openweather.OpenWeatherApi
import com.pelvetro.weather_master_app.core.network.sources.weather.openweather.OpenWeatherOneCallApi
import com.pelvetro.weather_master_app.core.network.sources.weather.openweather.OpenWeatherRepository
import com.pelvetro.weather_master_app.data.local.dao.airquality.AirQualityDao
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
 * One repository per weather source, each built from its Api and the DAOs it saves to; the
 * parameter orders are those of the committed WeatherRepositoryModule_Provide*Factory classes.
 */
@Module
@InstallIn(SingletonComponent::class)
object WeatherRepositoryModule {

    @Provides
    @Singleton
    fun provideInmetRepository(
        dao: WeatherContextDao,
        weatherDao: WeatherDao,
        forecastApi: InmetForecastApi,
        observationApi: InmetObservationApi,
        ibgeApi: IbgeApi,
        avisosApi: InmetAvisosApi,
        locationKeysDao: LocationKeysDao,
        alertsDao: AlertsDao
    ): InmetRepository = InmetRepository(
        dao, weatherDao, forecastApi, observationApi, ibgeApi, avisosApi, locationKeysDao, alertsDao
    )

    @Provides
    @Singleton
    fun provideJmaRepository(
        dao: WeatherContextDao,
        weatherDao: WeatherDao,
        api: JmaApi,
        locationKeysDao: LocationKeysDao,
        alertsDao: AlertsDao
    ): JmaRepository = JmaRepository(dao, weatherDao, api, locationKeysDao, alertsDao)

    @Provides
    @Singleton
    fun provideKmiRepository(
        dao: WeatherContextDao,
        weatherDao: WeatherDao,
        api: KmiApi,
        apiKeysDao: ApiKeysDao,
        locationKeysDao: LocationKeysDao,
        alertsDao: AlertsDao
    ): KmiRepository = KmiRepository(dao, weatherDao, api, apiKeysDao, locationKeysDao, alertsDao)

    @Provides
    @Singleton
    fun provideMgmRepository(
        dao: WeatherContextDao,
        weatherDao: WeatherDao,
        api: MgmApi,
        apiKeysDao: ApiKeysDao,
        locationKeysDao: LocationKeysDao,
        alertsDao: AlertsDao
    ): MgmRepository = MgmRepository(dao, weatherDao, api, apiKeysDao, locationKeysDao, alertsDao)

    @Provides
    @Singleton
    fun provideOpenWeatherRepository(
        dao: WeatherContextDao,
        weatherDao: WeatherDao,
        api: OpenWeatherApi,
        airQualityDao: AirQualityDao,
        apiKeysDao: ApiKeysDao,
        oneCallApi: OpenWeatherOneCallApi
    ): OpenWeatherRepository = OpenWeatherRepository(dao, weatherDao, api, airQualityDao, apiKeysDao, oneCallApi)
}
