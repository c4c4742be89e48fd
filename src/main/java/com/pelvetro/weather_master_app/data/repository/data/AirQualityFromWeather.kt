/*
 * Builds the air-quality result for a load in which the weather source also serves air quality, so
 * no air-quality request of its own is made. It suspends on the shared weather task and only then
 * decides. A weather error is reported with the air quality resolved before this load began. A
 * weather success is reported with whatever the air-quality cache resolver returns at that moment.
 */
package com.pelvetro.weather_master_app.data.repository.data

import com.pelvetro.weather_master_app.core.model.domain.location.Location
import com.pelvetro.weather_master_app.core.model.sources.Source
import com.pelvetro.weather_master_app.core.model.weather.WeatherResult
import com.pelvetro.weather_master_app.core.model.weather.airquality.AirQualityResult
import com.pelvetro.weather_master_app.data.repository.airquality.AirQualityCacheModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

/**
 * Air quality that comes with the weather: waits for the weather load, which stored it, and hands
 * on what is stored now; a failed weather load gives the error with the air quality cached
 * before it.
 */
internal class AirQualityFromWeather(
    private val fetchWeatherTask: Deferred<WeatherResult>,
    private val sourceDataRepository: SourceDataRepository,
    private val airQualityProviderType: Source,
    private val onAirQuality: suspend (AirQualityResult) -> Unit,
    private val location: Location,
    private val useCacheAirQuality: AirQualityCacheModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // On success the resolver is asked again with both refresh flags false, so it reads the
        // state left after the weather load rather than the decision made before it.
        when (val weather = fetchWeatherTask.await()) {
            is WeatherResult.Error ->
                onAirQuality(AirQualityResult.Error(weather.exception, useCacheAirQuality.cachedAirQuality))

            is WeatherResult.Success -> onAirQuality(
                AirQualityResult.Success(
                    sourceDataRepository.cacheResolverForAirQuality.resolve(location, false, false).cachedAirQuality
                )
            )
        }
    }
}
