/*
 * The outcome of an air-quality request as a sealed hierarchy, so a when over it must cover
 * Success, NotSupported and Error.
 */
package com.pelvetro.weather_master_app.core.model.weather.airquality

import com.pelvetro.weather_master_app.core.model.domain.airquality.AirQuality

sealed class AirQualityResult {
    /**
     * airQuality is nullable, so a success can carry no data.
     */
    data class Success(val airQuality: AirQuality?) : AirQualityResult()

    /**
     * A plain class like AlertResult.NotSupported: match it with "is".
     */
    class NotSupported : AirQualityResult()

    /**
     * A failed fetch may still carry the cached air quality.
     */
    data class Error(val exception: Exception, val airQuality: AirQuality? = null) :
        AirQualityResult()
}
