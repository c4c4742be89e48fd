/*
 * Plugs MOENV into BaseRepository as an air-quality-only source. fetchAndProcess downloads the
 * station list with the key from the cache model, throws on any failure and maps the nearest
 * station; saveToDb writes that reading under the location's id. The other capabilities are null
 * and their sources NONE, so this repository supplies nothing else.
 */
package com.pelvetro.weather_master_app.core.network.sources.airquality.moenv

import com.pelvetro.weather_master_app.core.model.domain.AppException
import com.pelvetro.weather_master_app.core.model.domain.airquality.AirQuality
import com.pelvetro.weather_master_app.core.model.domain.location.Location
import com.pelvetro.weather_master_app.core.model.sources.Source
import com.pelvetro.weather_master_app.core.network.calls.safeApiCall
import com.pelvetro.weather_master_app.data.local.dao.airquality.AirQualityDao
import com.pelvetro.weather_master_app.data.local.entity.airquality.CurrentAirQualityEntity
import com.pelvetro.weather_master_app.data.local.entity.airquality.HourlyAirQualityEntity
import com.pelvetro.weather_master_app.data.repository.airquality.AirQualityCacheModel
import com.pelvetro.weather_master_app.data.repository.capability.AirQualityCapability
import com.pelvetro.weather_master_app.data.repository.capability.AlertCapability
import com.pelvetro.weather_master_app.data.repository.capability.WeatherCapability
import com.pelvetro.weather_master_app.data.repository.data.BaseRepository

/**
 * Air quality only, from the MOENV station nearest the location, with the user's key (the cache
 * model carries it).
 */
class MoenvRepository(
    val api: MoenvApi,
    val airQualityDao: AirQualityDao
) : BaseRepository() {

    /**
     * Each call builds a new object; it keeps no state and works only through api and
     * airQualityDao.
     */
    override fun airQualityCapability() = object : AirQualityCapability {
        override suspend fun fetchAndProcess(
            location: Location,
            isManualRefresh: Boolean,
            isForceRefresh: Boolean,
            airQualityCacheModel: AirQualityCacheModel
        ): AirQuality {
            // getOrThrow rethrows the AppException from safeApiCall, so a rejected or missing key
            // surfaces as ApiKeyRejectedError.
            val response = safeApiCall { api.getAirQuality(apiKey = airQualityCacheModel.apiKey) }
                .getOrThrow()
            return response.records.orEmpty().toDomain(location) ?: throw AppException.NotFound()
        }

        override suspend fun saveToDb(
            data: AirQuality,
            location: Location,
            airQualityCacheModel: AirQualityCacheModel
        ) {
            // Without a current reading nothing is written, hourly rows included.
            val current = data.current ?: return
            airQualityDao.insertAirQuality(
                currentAirQuality = CurrentAirQualityEntity(
                    locationId = location.id,
                    usAqi = current.usAqi,
                    pm10 = current.pm10,
                    pm25 = current.pm25,
                    carbonMonoxide = current.carbonMonoxide,
                    nitrogenDioxide = current.nitrogenDioxide,
                    sulphurDioxide = current.sulphurDioxide,
                    ozone = current.ozone,
                    lastUpdatedInMilli = current.lastUpdatedInMilli
                ),
                hourlyAirQuality = data.hourly.map {
                    HourlyAirQualityEntity(
                        locationId = location.id,
                        pm10 = it.pm10,
                        pm25 = it.pm25,
                        carbonMonoxide = it.carbonMonoxide,
                        nitrogenDioxide = it.nitrogenDioxide,
                        sulphurDioxide = it.sulphurDioxide,
                        ozone = it.ozone,
                        time = it.time
                    )
                },
                id = location.id
            )
        }
    }

    override fun weatherCapability(): WeatherCapability? = null

    override fun alertCapability(): AlertCapability? = null

    /**
     * Only airQualitySource names a source; weather and alerts stay NONE to match the null
     * capabilities above.
     */
    override val weatherSource: Source = Source.NONE

    override val alertSource: Source = Source.NONE

    override val airQualitySource: Source = Source.MOENV
}
