package com.pelvetro.weather_master_app.core.di.weather

import com.pelvetro.weather_master_app.core.network.sources.weather.accu.AccuApi
import com.pelvetro.weather_master_app.core.network.sources.weather.accu.AccuRepository
import com.pelvetro.weather_master_app.core.network.sources.weather.bmkg.BmkgApi
import com.pelvetro.weather_master_app.core.network.sources.weather.bmkg.BmkgRepository
import com.pelvetro.weather_master_app.core.network.sources.weather.china.ChinaApi
import com.pelvetro.weather_master_app.core.network.sources.weather.china.ChinaRepository
import com.pelvetro.weather_master_app.core.network.sources.weather.gismeteo.GismeteoApi
import com.pelvetro.weather_master_app.core.network.sources.weather.gismeteo.GismeteoRepository
import com.pelvetro.weather_master_app.core.network.sources.weather.ipma.IpmaApi
import com.pelvetro.weather_master_app.core.network.sources.weather.ipma.IpmaRepository
import com.pelvetro.weather_master_app.core.network.sources.weather.meteoam.MeteoamApi
import com.pelvetro.weather_master_app.core.network.sources.weather.meteoam.MeteoamRepository
import com.pelvetro.weather_master_app.core.network.sources.weather.meteofor.MeteoforRepository
import com.pelvetro.weather_master_app.core.network.sources.weather.meteofrance.MeteoFranceApi
import com.pelvetro.weather_master_app.core.network.sources.weather.meteofrance.MeteoFranceRepository
import com.pelvetro.weather_master_app.data.local.dao.airquality.AirQualityDao
import com.pelvetro.weather_master_app.data.local.dao.alerts.AlertsDao
import com.pelvetro.weather_master_app.data.local.dao.location.LocationKeysDao
import com.pelvetro.weather_master_app.data.local.dao.weather.WeatherContextDao
import com.pelvetro.weather_master_app.data.local.dao.weather.WeatherDao
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * One repository per weather source, each built from its Api and the DAOs it reads and writes;
 * the methods are in alphabetical order of source.
 */
@Module
@InstallIn(SingletonComponent::class)
object WeatherRepositoryModule {

    @Provides
    @Singleton
    fun provideAccuRepository(
        dao: WeatherContextDao,
        api: AccuApi,
        weatherDao: WeatherDao,
        locationKeysDao: LocationKeysDao,
        airQualityDao: AirQualityDao,
        alertsDao: AlertsDao,
        weatherContextDao: WeatherContextDao
    ): AccuRepository =
        AccuRepository(dao, api, weatherDao, locationKeysDao, airQualityDao, alertsDao, weatherContextDao)

    @Provides
    @Singleton
    fun provideBmkgRepository(
        dao: WeatherContextDao,
        api: BmkgApi,
        weatherDao: WeatherDao
    ): BmkgRepository = BmkgRepository(dao, api, weatherDao)

    @Provides
    @Singleton
    fun provideChinaRepository(
        dao: WeatherContextDao,
        api: ChinaApi,
        weatherDao: WeatherDao
    ): ChinaRepository = ChinaRepository(dao, api, weatherDao)

    @Provides
    @Singleton
    fun provideGismeteoRepository(
        dao: WeatherContextDao,
        api: GismeteoApi,
        weatherDao: WeatherDao,
        locationKeysDao: LocationKeysDao
    ): GismeteoRepository = GismeteoRepository(dao, weatherDao, api, locationKeysDao)

    @Provides
    @Singleton
    fun provideIpmaRepository(
        dao: WeatherContextDao,
        api: IpmaApi,
        weatherDao: WeatherDao,
        locationKeysDao: LocationKeysDao
    ): IpmaRepository = IpmaRepository(dao, api, weatherDao, locationKeysDao)

    @Provides
    @Singleton
    fun provideMeteoamRepository(
        dao: WeatherContextDao,
        api: MeteoamApi,
        weatherDao: WeatherDao
    ): MeteoamRepository = MeteoamRepository(dao, weatherDao, api)

    @Provides
    @Singleton
    fun provideMeteoforRepository(
        dao: WeatherContextDao,
        api: GismeteoApi,
        weatherDao: WeatherDao,
        locationKeysDao: LocationKeysDao
    ): MeteoforRepository = MeteoforRepository(dao, weatherDao, api, locationKeysDao)

    @Provides
    @Singleton
    fun provideMeteoFranceRepository(
        dao: WeatherContextDao,
        api: MeteoFranceApi,
        weatherDao: WeatherDao
    ): MeteoFranceRepository = MeteoFranceRepository(dao, api, weatherDao)
}
