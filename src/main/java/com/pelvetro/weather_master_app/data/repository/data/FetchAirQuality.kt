/*
 * Produces the air-quality result when air quality does not come with the weather. It looks up the
 * repository for the location's air-quality source and runs that repository's own cache-or-fetch
 * path. That path uses the air-quality force flag and the cache decision made before the load.
 */
package com.pelvetro.weather_master_app.data.repository.data

import com.pelvetro.weather_master_app.core.model.domain.location.Location
import com.pelvetro.weather_master_app.core.model.sources.Source
import com.pelvetro.weather_master_app.core.model.weather.airquality.AirQualityResult
import com.pelvetro.weather_master_app.data.repository.airquality.AirQualityCacheModel
import kotlinx.coroutines.CoroutineScope

/** Air quality from its own source, through its capability; no source gives NotSupported. */
internal class FetchAirQuality(
    private val sourceDataRepository: SourceDataRepository,
    private val airQualityProviderType: Source,
    private val onAirQuality: suspend (AirQualityResult) -> Unit,
    private val location: Location,
    private val isManualRefresh: Boolean,
    private val isForceRefreshForAirQuality: Boolean,
    private val useCacheAirQuality: AirQualityCacheModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null repository for this source gives NotSupported, the same answer getAirQuality
        // gives for a repository without an air-quality capability.
        val repo = sourceDataRepository.sourceRepositoryProvider.getRepository(airQualityProviderType)
        onAirQuality(
            repo?.getAirQuality(location, isManualRefresh, isForceRefreshForAirQuality, useCacheAirQuality)
                ?: AirQualityResult.NotSupported()
        )
    }
}
