/*
 * Binds the location-search and timezone repositories in the application-wide Hilt singleton
 * component, one per source, each built only from its injected Api. @Singleton makes the component
 * build each repository once and hand that same object to every consumer. The four repositories
 * share no inputs, so they can be changed independently.
 */
package com.pelvetro.weather_master_app.core.di.search

import com.pelvetro.weather_master_app.core.network.sources.search.accu.AccuSearchApi
import com.pelvetro.weather_master_app.core.network.sources.search.accu.AccuSearchRepository
import com.pelvetro.weather_master_app.core.network.sources.search.geonames.GeoNamesSearchApi
import com.pelvetro.weather_master_app.core.network.sources.search.geonames.GeoNamesSearchRepository
import com.pelvetro.weather_master_app.core.network.sources.search.geonames.GeoNamesTimezoneRepository
import com.pelvetro.weather_master_app.core.network.sources.search.geonames.timezone.GeoNamesTimezoneApi
import com.pelvetro.weather_master_app.core.network.sources.search.openmeteo.OpenMeteoSearchApi
import com.pelvetro.weather_master_app.core.network.sources.search.openmeteo.OpenMeteoSearchRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object SearchRepositoryModule {

    /**
     * OpenMeteoSearchApi arrives through ApiModule_ProvideOpenMeteoSearchApiFactory, which checks
     * it is non-null before it reaches this constructor.
     */
    @Provides
    @Singleton
    fun provideOpenMeteoSearchRepository(api: OpenMeteoSearchApi) = OpenMeteoSearchRepository(api)

    @Provides
    @Singleton
    fun provideGeoNamesSearchRepository(api: GeoNamesSearchApi) = GeoNamesSearchRepository(api)

    @Provides
    @Singleton
    fun provideAccuSearchRepository(api: AccuSearchApi) = AccuSearchRepository(api)

    /**
     * GeoNamesTimezoneApi comes from the geonames.timezone package rather than the search Api's
     * package, but it is wired the same way.
     */
    @Provides
    @Singleton
    fun provideGeoNamesTimezoneRepository(api: GeoNamesTimezoneApi) = GeoNamesTimezoneRepository(api)
}
