/*
 * Maps each place-search source to the injected repository that runs its searches, so callers pick
 * a search backend by enum value and get it back as the shared SearchRepository type.
 */
package com.pelvetro.weather_master_app.data.provider

import com.pelvetro.weather_master_app.core.model.sources.SearchSource
import com.pelvetro.weather_master_app.core.network.sources.search.SearchRepository
import com.pelvetro.weather_master_app.core.network.sources.search.accu.AccuSearchRepository
import com.pelvetro.weather_master_app.core.network.sources.search.geonames.GeoNamesSearchRepository
import com.pelvetro.weather_master_app.core.network.sources.search.openmeteo.OpenMeteoSearchRepository
import javax.inject.Inject

/** The place search behind each search source. */
class SearchRepositoryProvider @Inject constructor(
    private val openMeteoSearchRepository: OpenMeteoSearchRepository,
    private val geoNamesSearchRepository: GeoNamesSearchRepository,
    private val accuSearchRepository: AccuSearchRepository,
) {
    /**
     * The when is exhaustive over SearchSource, so a new search source fails to compile until it
     * gets a branch here.
     */
    fun getRepository(source: SearchSource): SearchRepository = when (source) {
        SearchSource.OPEN_METEO -> openMeteoSearchRepository
        SearchSource.GEONAMES -> geoNamesSearchRepository
        SearchSource.ACCU_WEATHER -> accuSearchRepository
    }
}
