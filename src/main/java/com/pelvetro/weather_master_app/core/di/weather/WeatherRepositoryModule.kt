package com.pelvetro.weather_master_app.core.di.weather

import com.pelvetro.weather_master_app.core.network.sources.weather.dwd.DwdApi
import com.pelvetro.weather_master_app.core.network.sources.weather.dwd.DwdRepository
import com.pelvetro.weather_master_app.core.network.sources.weather.eccc.EcccApi
import com.pelvetro.weather_master_app.core.network.sources.weather.eccc.EcccRepository
import com.pelvetro.weather_master_app.core.network.sources.weather.fmi.FmiApi
import com.pelvetro.weather_master_app.core.network.sources.weather.fmi.FmiRepository
import com.pelvetro.weather_master_app.core.network.sources.weather.metnorway.MetNorwayApi
import com.pelvetro.weather_master_app.core.network.sources.weather.metnorway.MetNorwayRepository
import com.pelvetro.weather_master_app.core.network.sources.weather.nws.NwsApi
import com.pelvetro.weather_master_app.core.network.sources.weather.nws.NwsRepository
import com.pelvetro.weather_master_app.core.network.sources.weather.openmeteo.OpenMeteoApi
import com.pelvetro.weather_master_app.core.network.sources.weather.openmeteo.OpenMeteoRepository
import com.pelvetro.weather_master_app.core.network.sources.weather.openmeteo.airquality.OpenMeteoAqiApi
import com.pelvetro.weather_master_app.core.network.sources.weather.smhi.SmhiApi
import com.pelvetro.weather_master_app.core.network.sources.weather.smhi.SmhiRepository
import com.pelvetro.weather_master_app.data.local.dao.airquality.AirQualityDao
import com.pelvetro.weather_master_app.data.local.dao.alerts.AlertsDao
import com.pelvetro.weather_master_app.data.local.dao.weather.WeatherContextDao
import com.pelvetro.weather_master_app.data.local.dao.weather.WeatherDao
import com.pelvetro.weather_master_app.data.local.dao.weather.nws.NwsDao
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * One repository per weather source, each built from its Api and the DAOs it saves to; the
 * parameter order of each method is its committed factory's.
 */
@Module
@InstallIn(SingletonComponent::class)
object WeatherRepositoryModule {

    @Provides
    @Singleton
    fun provideDwdRepository(dao: WeatherContextDao, api: DwdApi, weatherDao: WeatherDao): DwdRepository =
        DwdRepository(dao, weatherDao, api)

    @Provides
    @Singleton
    fun provideEcccRepository(dao: WeatherContextDao, api: EcccApi, weatherDao: WeatherDao): EcccRepository =
        EcccRepository(dao, weatherDao, api)

    @Provides
    @Singleton
    fun provideFmiRepository(dao: WeatherContextDao, api: FmiApi, weatherDao: WeatherDao): FmiRepository =
        FmiRepository(dao, weatherDao, api)

    @Provides
    @Singleton
    fun provideMetNorwayRepository(dao: WeatherContextDao, api: MetNorwayApi, weatherDao: WeatherDao): MetNorwayRepository =
        MetNorwayRepository(dao, weatherDao, api)

    @Provides
    @Singleton
    fun provideNwsRepository(
        api: NwsApi,
        dao: WeatherContextDao,
        weatherDao: WeatherDao,
        nwsDao: NwsDao,
        alertsDao: AlertsDao
    ): NwsRepository = NwsRepository(api, dao, weatherDao, nwsDao, alertsDao)

    @Provides
    @Singleton
    fun provideOpenMeteoRepository(
        dao: WeatherContextDao,
        api: OpenMeteoApi,
        weatherDao: WeatherDao,
        airQualityDao: AirQualityDao,
        airQualityApi: OpenMeteoAqiApi
    ): OpenMeteoRepository = OpenMeteoRepository(dao, api, weatherDao, airQualityDao, airQualityApi)

    @Provides
    @Singleton
    fun provideSmhiRepository(dao: WeatherContextDao, api: SmhiApi, weatherDao: WeatherDao): SmhiRepository =
        SmhiRepository(dao, weatherDao, api)
}
