/*
 * Binds the app's shared objects into the root component: the Room database, repositories that
 * wrap DAOs and network APIs, and managers that combine repositories with stores. Every method is
 * @Singleton, so each object is built once per component and shared by every consumer. The DAOs
 * come from DaoModule, which reads them off the database provided here. WeatherContextRepository
 * and SourceManager need each other, and SourceManager's Provider parameter resolves that.
 */
package com.pelvetro.weather_master_app.core.di

import android.content.Context
import androidx.room.Room
import com.pelvetro.weather_master_app.core.managers.ExternalManager
import com.pelvetro.weather_master_app.core.managers.LocationManager
import com.pelvetro.weather_master_app.core.managers.SourceManager
import com.pelvetro.weather_master_app.core.managers.WeatherBlocksManager
import com.pelvetro.weather_master_app.core.managers.WeatherManager
import com.pelvetro.weather_master_app.core.managers.WeatherUnitsManager
import com.pelvetro.weather_master_app.core.managers.requests.PendingRequests
import com.pelvetro.weather_master_app.core.network.github.GithubApi
import com.pelvetro.weather_master_app.core.network.github.GithubRepository
import com.pelvetro.weather_master_app.core.network.sources.address.nominatim.NominatimApi
import com.pelvetro.weather_master_app.core.network.sources.address.nominatim.json.NominatimRepository
import com.pelvetro.weather_master_app.data.local.WeatherMasterDatabase
import com.pelvetro.weather_master_app.data.local.dao.airquality.AirQualityDao
import com.pelvetro.weather_master_app.data.local.dao.alerts.AlertsDao
import com.pelvetro.weather_master_app.data.local.dao.github.GithubDao
import com.pelvetro.weather_master_app.data.local.dao.location.LocationKeysDao
import com.pelvetro.weather_master_app.data.local.dao.weather.ApiKeysDao
import com.pelvetro.weather_master_app.data.local.dao.weather.WeatherBlocksDao
import com.pelvetro.weather_master_app.data.local.dao.weather.WeatherContextDao
import com.pelvetro.weather_master_app.data.local.dao.weather.WeatherUnitsDao
import com.pelvetro.weather_master_app.data.local.dao.weather.nws.NwsDao
import com.pelvetro.weather_master_app.data.provider.devicelocation.ChinaOfflineGeocoder
import com.pelvetro.weather_master_app.data.repository.ApiKeysRepository
import com.pelvetro.weather_master_app.data.repository.WeatherBlocksRepository
import com.pelvetro.weather_master_app.data.repository.WeatherContextRepository
import com.pelvetro.weather_master_app.data.repository.WeatherUnitsRepository
import com.pelvetro.weather_master_app.data.repository.data.SourceDataRepository
import com.pelvetro.weather_master_app.data.store.InitializationStore
import com.pelvetro.weather_master_app.data.store.LocationStore
import com.pelvetro.weather_master_app.data.store.WeatherBlocksStore
import com.pelvetro.weather_master_app.data.store.WeatherStore
import com.pelvetro.weather_master_app.data.store.WeatherUnitsStore
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Provider
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    /**
     * The one database of the app, a file in the app's database directory; Room instantiates
     * WeatherMasterDatabase_Impl for it.
     */
    @Provides
    @Singleton
    fun provideDatabase(@ApplicationContext context: Context): WeatherMasterDatabase =
        Room.databaseBuilder(context, WeatherMasterDatabase::class.java, "weather_master_database")
            .build()

    /**
     * Feeds WeatherContextRepository below.
     */
    @Provides
    @Singleton
    fun provideNominatimRepository(api: NominatimApi): NominatimRepository = NominatimRepository(api)

    @Provides
    @Singleton
    fun provideGithubRepository(api: GithubApi, dao: GithubDao): GithubRepository = GithubRepository(api, dao)

    /**
     * This repository needs SourceManager, while SourceManager takes only a Provider of this
     * repository. Dagger can therefore build SourceManager first, and get() on that provider later
     * returns this same singleton; plain parameters on both sides would form a cycle the graph
     * cannot satisfy. Arguments go to the constructor in its own order, with context before
     * nominatimRepository, not in the order declared here, so keep that in mind when adding a
     * parameter.
     */
    @Provides
    @Singleton
    fun provideWeatherContextRepository(
        dao: WeatherContextDao,
        airQualityDao: AirQualityDao,
        nominatimRepository: NominatimRepository,
        @ApplicationContext context: Context,
        alertsDao: AlertsDao,
        sourceManager: SourceManager,
        chinaOfflineGeocoder: ChinaOfflineGeocoder,
    ): WeatherContextRepository = WeatherContextRepository(
        dao, airQualityDao, context, nominatimRepository, alertsDao, sourceManager, chinaOfflineGeocoder
    )

    /** Takes the context repository as a Provider: the two depend on each other. */
    @Provides
    @Singleton
    fun provideSourceManager(
        nwsDao: NwsDao,
        locationKeysDao: LocationKeysDao,
        airQualityDao: AirQualityDao,
        alertsDao: AlertsDao,
        weatherContextRepository: Provider<WeatherContextRepository>,
        pendingRequests: PendingRequests,
        locationStore: LocationStore,
    ): SourceManager = SourceManager(
        nwsDao, locationKeysDao, airQualityDao, alertsDao, weatherContextRepository, pendingRequests, locationStore
    )

    /**
     * One repository over ApiKeysDao; the DAO itself is unscoped in DaoModule, so the repository
     * holds the instance it got at construction.
     */
    @Provides
    @Singleton
    fun provideApiKeysRepository(dao: ApiKeysDao): ApiKeysRepository = ApiKeysRepository(dao)

    /**
     * Same pattern for units. AppModule_ProvideWeatherUnitsRepositoryFactory is the factory that
     * calls this.
     */
    @Provides
    @Singleton
    fun provideWeatherUnitsRepository(dao: WeatherUnitsDao): WeatherUnitsRepository = WeatherUnitsRepository(dao)

    /**
     * The parameter name differs from the other repositories, but Dagger matches by type, so only
     * WeatherBlocksDao matters.
     */
    @Provides
    @Singleton
    fun provideWeatherBlocksRepository(weatherBlocksDao: WeatherBlocksDao): WeatherBlocksRepository =
        WeatherBlocksRepository(weatherBlocksDao)

    /**
     * Pairs the persisted blocks held by the repository with WeatherBlocksStore. As a singleton,
     * one manager is shared by every consumer.
     */
    @Provides
    @Singleton
    fun provideWeatherBlocksManager(
        weatherBlocksRepository: WeatherBlocksRepository,
        weatherBlocksStore: WeatherBlocksStore,
    ): WeatherBlocksManager = WeatherBlocksManager(weatherBlocksRepository, weatherBlocksStore)

    /**
     * Same shape as the blocks manager, for units: WeatherUnitsStore plus the repository over
     * WeatherUnitsDao.
     */
    @Provides
    @Singleton
    fun provideWeatherUnitsManager(
        weatherUnitsStore: WeatherUnitsStore,
        weatherUnitsRepository: WeatherUnitsRepository,
    ): WeatherUnitsManager = WeatherUnitsManager(weatherUnitsStore, weatherUnitsRepository)

    /**
     * Takes WeatherContextRepository and PendingRequests, as SourceManager does, and
     * InitializationStore, the type MainActivity is also injected with.
     */
    @Provides
    @Singleton
    fun provideLocationManager(
        weatherContextRepository: WeatherContextRepository,
        locationStore: LocationStore,
        initializationStore: InitializationStore,
        pendingRequests: PendingRequests,
    ): LocationManager = LocationManager(weatherContextRepository, locationStore, initializationStore, pendingRequests)

    /**
     * Receives LocationStore and InitializationStore as LocationManager does, plus
     * SourceDataRepository and ExternalManager.
     */
    @Provides
    @Singleton
    fun provideWeatherManager(
        weatherContextRepository: WeatherContextRepository,
        sourceDataRepository: SourceDataRepository,
        weatherStore: WeatherStore,
        locationStore: LocationStore,
        initializationStore: InitializationStore,
        externalManager: ExternalManager,
    ): WeatherManager = WeatherManager(
        weatherContextRepository, sourceDataRepository, weatherStore, locationStore, initializationStore, externalManager
    )
}
