/*
 * Builds every weather-source repository for the application-wide Hilt singleton component by
 * handing each constructor its source's Api objects plus the DAOs it needs. Dagger fills each
 * parameter by its type, so names such as dao and weatherDao only matter inside the method, where
 * the constructor call often passes them in a different order than they are declared. @Singleton
 * means each repository is constructed on first request and then reused, so every consumer of one
 * repository shares that instance and the DAOs it holds.
 */
package com.pelvetro.weather_master_app.core.di.weather

import com.pelvetro.weather_master_app.core.network.sources.weather.accu.AccuApi
import com.pelvetro.weather_master_app.core.network.sources.weather.accu.AccuRepository
import com.pelvetro.weather_master_app.core.network.sources.weather.aemet.AemetApi
import com.pelvetro.weather_master_app.core.network.sources.weather.aemet.AemetRepository
import com.pelvetro.weather_master_app.core.network.sources.weather.bmkg.BmkgApi
import com.pelvetro.weather_master_app.core.network.sources.weather.bmkg.BmkgRepository
import com.pelvetro.weather_master_app.core.network.sources.weather.china.ChinaApi
import com.pelvetro.weather_master_app.core.network.sources.weather.china.ChinaRepository
import com.pelvetro.weather_master_app.core.network.sources.weather.cwa.CwaApi
import com.pelvetro.weather_master_app.core.network.sources.weather.cwa.CwaRepository
import com.pelvetro.weather_master_app.core.network.sources.weather.inmet.IbgeApi
import com.pelvetro.weather_master_app.core.network.sources.weather.inmet.InmetAvisosApi
import com.pelvetro.weather_master_app.core.network.sources.weather.inmet.InmetForecastApi
import com.pelvetro.weather_master_app.core.network.sources.weather.inmet.InmetObservationApi
import com.pelvetro.weather_master_app.core.network.sources.weather.inmet.InmetRepository
import com.pelvetro.weather_master_app.core.network.sources.weather.jma.JmaApi
import com.pelvetro.weather_master_app.core.network.sources.weather.jma.JmaRepository
import com.pelvetro.weather_master_app.core.network.sources.weather.meteoam.MeteoamApi
import com.pelvetro.weather_master_app.core.network.sources.weather.meteoam.MeteoamRepository
import com.pelvetro.weather_master_app.core.network.sources.weather.dwd.DwdApi
import com.pelvetro.weather_master_app.core.network.sources.weather.dwd.DwdRepository
import com.pelvetro.weather_master_app.core.network.sources.weather.eccc.EcccApi
import com.pelvetro.weather_master_app.core.network.sources.weather.eccc.EcccRepository
import com.pelvetro.weather_master_app.core.network.sources.weather.fmi.FmiApi
import com.pelvetro.weather_master_app.core.network.sources.weather.fmi.FmiRepository
import com.pelvetro.weather_master_app.core.network.sources.weather.metnorway.MetNorwayApi
import com.pelvetro.weather_master_app.core.network.sources.weather.metnorway.MetNorwayRepository
import com.pelvetro.weather_master_app.core.network.sources.weather.imd.ImdApi
import com.pelvetro.weather_master_app.core.network.sources.weather.imd.ImdRepository
import com.pelvetro.weather_master_app.core.network.sources.weather.metoffice.MetOfficeApi
import com.pelvetro.weather_master_app.core.network.sources.weather.metoffice.MetOfficeRepository
import com.pelvetro.weather_master_app.core.network.sources.weather.nws.NwsApi
import com.pelvetro.weather_master_app.core.network.sources.weather.nws.NwsRepository
import com.pelvetro.weather_master_app.core.network.sources.weather.openmeteo.OpenMeteoApi
import com.pelvetro.weather_master_app.core.network.sources.weather.openmeteo.OpenMeteoRepository
import com.pelvetro.weather_master_app.core.network.sources.weather.openmeteo.airquality.OpenMeteoAqiApi
import com.pelvetro.weather_master_app.core.network.sources.weather.kmi.KmiApi
import com.pelvetro.weather_master_app.core.network.sources.weather.kmi.KmiRepository
import com.pelvetro.weather_master_app.core.network.sources.weather.mgm.MgmApi
import com.pelvetro.weather_master_app.core.network.sources.weather.mgm.MgmRepository
import com.pelvetro.weather_master_app.core.network.sources.weather.openweather.OpenWeatherApi
import com.pelvetro.weather_master_app.core.network.sources.weather.openweather.OpenWeatherOneCallApi
import com.pelvetro.weather_master_app.core.network.sources.weather.openweather.OpenWeatherRepository
import com.pelvetro.weather_master_app.core.network.sources.weather.pirateweather.PirateWeatherApi
import com.pelvetro.weather_master_app.core.network.sources.weather.pirateweather.PirateWeatherRepository
import com.pelvetro.weather_master_app.core.network.sources.weather.smhi.SmhiApi
import com.pelvetro.weather_master_app.core.network.sources.weather.smhi.SmhiRepository
import com.pelvetro.weather_master_app.core.network.sources.weather.gismeteo.GismeteoApi
import com.pelvetro.weather_master_app.core.network.sources.weather.gismeteo.GismeteoRepository
import com.pelvetro.weather_master_app.core.network.sources.weather.ipma.IpmaApi
import com.pelvetro.weather_master_app.core.network.sources.weather.ipma.IpmaRepository
import com.pelvetro.weather_master_app.core.network.sources.weather.meteofor.MeteoforRepository
import com.pelvetro.weather_master_app.core.network.sources.weather.meteofrance.MeteoFranceApi
import com.pelvetro.weather_master_app.core.network.sources.weather.meteofrance.MeteoFranceRepository
import com.pelvetro.weather_master_app.data.local.dao.airquality.AirQualityDao
import com.pelvetro.weather_master_app.data.local.dao.alerts.AlertsDao
import com.pelvetro.weather_master_app.data.local.dao.location.LocationKeysDao
import com.pelvetro.weather_master_app.data.local.dao.weather.ApiKeysDao
import com.pelvetro.weather_master_app.data.local.dao.weather.WeatherContextDao
import com.pelvetro.weather_master_app.data.local.dao.weather.WeatherDao
import com.pelvetro.weather_master_app.data.local.dao.weather.nws.NwsDao
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * One repository per weather source, each built from its Api and the DAOs it reads and writes; the
 * parameter order of each method is its committed WeatherRepositoryModule_Provide*Factory's.
 */
@Module
@InstallIn(SingletonComponent::class)
object WeatherRepositoryModule {

    /**
     * Declared as (dao, api, weatherDao) but passed to DwdRepository as (dao, weatherDao, api), so
     * a new input must be placed in the call by the constructor's order, not by where it is
     * declared.
     */
    @Provides
    @Singleton
    fun provideDwdRepository(dao: WeatherContextDao, api: DwdApi, weatherDao: WeatherDao): DwdRepository =
        DwdRepository(dao, weatherDao, api)

    /**
     * Same three inputs and the same reordering as the DWD provider: the context DAO, then
     * WeatherDao, then EcccApi in the constructor call.
     */
    @Provides
    @Singleton
    fun provideEcccRepository(dao: WeatherContextDao, api: EcccApi, weatherDao: WeatherDao): EcccRepository =
        EcccRepository(dao, weatherDao, api)

    /**
     * FmiRepository receives the context DAO, WeatherDao and FmiApi in that order, unlike this
     * method's declared order.
     */
    @Provides
    @Singleton
    fun provideFmiRepository(dao: WeatherContextDao, api: FmiApi, weatherDao: WeatherDao): FmiRepository =
        FmiRepository(dao, weatherDao, api)

    /**
     * Takes only its Api and the two weather DAOs; it gets no location-key, alert or API-key DAO,
     * and the call again puts WeatherDao before the Api.
     */
    @Provides
    @Singleton
    fun provideMetNorwayRepository(dao: WeatherContextDao, api: MetNorwayApi, weatherDao: WeatherDao): MetNorwayRepository =
        MetNorwayRepository(dao, weatherDao, api)

    /**
     * Only provider in this module whose constructor call puts the Api first, followed by
     * WeatherContextDao, WeatherDao, the source-specific NwsDao and AlertsDao.
     */
    @Provides
    @Singleton
    fun provideNwsRepository(
        api: NwsApi,
        dao: WeatherContextDao,
        weatherDao: WeatherDao,
        nwsDao: NwsDao,
        alertsDao: AlertsDao
    ): NwsRepository = NwsRepository(api, dao, weatherDao, nwsDao, alertsDao)

    /**
     * Pairs the forecast OpenMeteoApi with the separate OpenMeteoAqiApi and AirQualityDao, so this
     * one repository holds both the forecast and the air-quality Api for this source; the call
     * keeps the declared order.
     */
    @Provides
    @Singleton
    fun provideOpenMeteoRepository(
        dao: WeatherContextDao,
        api: OpenMeteoApi,
        weatherDao: WeatherDao,
        airQualityDao: AirQualityDao,
        airQualityApi: OpenMeteoAqiApi
    ): OpenMeteoRepository = OpenMeteoRepository(dao, api, weatherDao, airQualityDao, airQualityApi)

    /**
     * dao and weatherContextDao are both resolved from the one WeatherContextDao binding, so
     * AccuRepository receives that DAO in its first and last constructor positions;
     * LocationKeysDao, AirQualityDao and AlertsDao sit between them.
     */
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

    /**
     * Call order matches the declaration: the context DAO, BmkgApi, then WeatherDao.
     */
    @Provides
    @Singleton
    fun provideBmkgRepository(
        dao: WeatherContextDao,
        api: BmkgApi,
        weatherDao: WeatherDao
    ): BmkgRepository = BmkgRepository(dao, api, weatherDao)

    /**
     * Same plain order as the BMKG provider; ChinaRepository gets no location-key, alert or
     * API-key DAO.
     */
    @Provides
    @Singleton
    fun provideChinaRepository(
        dao: WeatherContextDao,
        api: ChinaApi,
        weatherDao: WeatherDao
    ): ChinaRepository = ChinaRepository(dao, api, weatherDao)

    /**
     * Uses the same GismeteoApi binding as provideMeteoforRepository; the call moves WeatherDao
     * ahead of the Api and passes LocationKeysDao last.
     */
    @Provides
    @Singleton
    fun provideGismeteoRepository(
        dao: WeatherContextDao,
        api: GismeteoApi,
        weatherDao: WeatherDao,
        locationKeysDao: LocationKeysDao
    ): GismeteoRepository = GismeteoRepository(dao, weatherDao, api, locationKeysDao)

    /**
     * The declared order is kept in the call: the context DAO, IpmaApi, WeatherDao, then
     * LocationKeysDao.
     */
    @Provides
    @Singleton
    fun provideIpmaRepository(
        dao: WeatherContextDao,
        api: IpmaApi,
        weatherDao: WeatherDao,
        locationKeysDao: LocationKeysDao
    ): IpmaRepository = IpmaRepository(dao, api, weatherDao, locationKeysDao)

    /**
     * Declared as (dao, api, weatherDao), but MeteoamRepository receives WeatherDao before
     * MeteoamApi.
     */
    @Provides
    @Singleton
    fun provideMeteoamRepository(
        dao: WeatherContextDao,
        api: MeteoamApi,
        weatherDao: WeatherDao
    ): MeteoamRepository = MeteoamRepository(dao, weatherDao, api)

    /**
     * No return type is written, so the bound type is the inferred AemetRepository, and changing
     * the expression would change what Dagger binds. ApiKeysDao and LocationKeysDao follow the two
     * weather DAOs and the Api.
     */
    @Provides
    @Singleton
    fun provideAemetRepository(
        dao: WeatherContextDao,
        api: AemetApi,
        weatherDao: WeatherDao,
        apiKeysDao: ApiKeysDao,
        locationKeysDao: LocationKeysDao
    ) = AemetRepository(dao, api, weatherDao, apiKeysDao, locationKeysDao)

    /**
     * Also relies on the inferred return type; unlike the AEMET provider, the call passes
     * WeatherDao second and CwaApi third.
     */
    @Provides
    @Singleton
    fun provideCwaRepository(
        dao: WeatherContextDao,
        api: CwaApi,
        weatherDao: WeatherDao,
        apiKeysDao: ApiKeysDao,
        locationKeysDao: LocationKeysDao
    ) = CwaRepository(dao, weatherDao, api, apiKeysDao, locationKeysDao)

    /**
     * The declared order already matches the ImdRepository call (dao, weatherDao, api), and the
     * bound type is the inferred ImdRepository.
     */
    @Provides
    @Singleton
    fun provideImdRepository(
        dao: WeatherContextDao,
        weatherDao: WeatherDao,
        api: ImdApi
    ) = ImdRepository(dao, weatherDao, api)

    /**
     * Inferred return type; ApiKeysDao is added after the context DAO, MetOfficeApi and
     * WeatherDao, in their declared order.
     */
    @Provides
    @Singleton
    fun provideMetOfficeRepository(
        dao: WeatherContextDao,
        api: MetOfficeApi,
        weatherDao: WeatherDao,
        apiKeysDao: ApiKeysDao
    ) = MetOfficeRepository(dao, api, weatherDao, apiKeysDao)

    /**
     * Inferred return type; the call reorders to (dao, weatherDao, api) and then passes ApiKeysDao
     * and AlertsDao.
     */
    @Provides
    @Singleton
    fun providePirateWeatherRepository(
        dao: WeatherContextDao,
        api: PirateWeatherApi,
        weatherDao: WeatherDao,
        apiKeysDao: ApiKeysDao,
        alertsDao: AlertsDao
    ) = PirateWeatherRepository(dao, weatherDao, api, apiKeysDao, alertsDao)

    /**
     * Widest wiring in the module: four inmet-package Apis (InmetForecastApi, InmetObservationApi,
     * IbgeApi, InmetAvisosApi) go into one InmetRepository, followed by LocationKeysDao and
     * AlertsDao. The call keeps the declared order, so a new input only needs matching positions
     * in both lists.
     */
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

    /**
     * Declared order equals call order; JmaRepository adds LocationKeysDao and AlertsDao to the
     * usual context DAO, WeatherDao and Api.
     */
    @Provides
    @Singleton
    fun provideJmaRepository(
        dao: WeatherContextDao,
        weatherDao: WeatherDao,
        api: JmaApi,
        locationKeysDao: LocationKeysDao,
        alertsDao: AlertsDao
    ): JmaRepository = JmaRepository(dao, weatherDao, api, locationKeysDao, alertsDao)

    /**
     * Six inputs in the order context DAO, WeatherDao, Api, ApiKeysDao, LocationKeysDao,
     * AlertsDao, which is the same shape the MGM provider below uses.
     */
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

    /**
     * Matches the KMI provider position for position, with MgmApi in the Api slot.
     */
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

    /**
     * Two openweather-package Apis: OpenWeatherApi goes third, and OpenWeatherOneCallApi goes
     * last, after AirQualityDao and ApiKeysDao.
     */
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

    /**
     * Reorders like the DWD provider: SmhiRepository receives WeatherDao before SmhiApi.
     */
    @Provides
    @Singleton
    fun provideSmhiRepository(dao: WeatherContextDao, api: SmhiApi, weatherDao: WeatherDao): SmhiRepository =
        SmhiRepository(dao, weatherDao, api)

    /**
     * No Meteofor-specific Api is injected. MeteoforRepository is built on GismeteoApi with the
     * same inputs and order as GismeteoRepository, so the two are separate singletons over one Api
     * binding.
     */
    @Provides
    @Singleton
    fun provideMeteoforRepository(
        dao: WeatherContextDao,
        api: GismeteoApi,
        weatherDao: WeatherDao,
        locationKeysDao: LocationKeysDao
    ): MeteoforRepository = MeteoforRepository(dao, weatherDao, api, locationKeysDao)

    /**
     * The call keeps the declared order: the context DAO, MeteoFranceApi, then WeatherDao.
     */
    @Provides
    @Singleton
    fun provideMeteoFranceRepository(
        dao: WeatherContextDao,
        api: MeteoFranceApi,
        weatherDao: WeatherDao
    ): MeteoFranceRepository = MeteoFranceRepository(dao, api, weatherDao)
}
