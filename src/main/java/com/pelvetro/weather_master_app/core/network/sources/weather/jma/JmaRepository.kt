package com.pelvetro.weather_master_app.core.network.sources.weather.jma

import com.pelvetro.weather_master_app.core.model.domain.location.Location
import com.pelvetro.weather_master_app.core.model.sources.Source
import com.pelvetro.weather_master_app.core.network.sources.weather.jma.json.JmaAmedasObservationJson
import com.pelvetro.weather_master_app.data.local.dao.alerts.AlertsDao
import com.pelvetro.weather_master_app.data.local.dao.location.LocationKeysDao
import com.pelvetro.weather_master_app.data.local.dao.weather.WeatherContextDao
import com.pelvetro.weather_master_app.data.local.dao.weather.WeatherDao
import com.pelvetro.weather_master_app.data.repository.capability.AirQualityCapability
import com.pelvetro.weather_master_app.data.repository.capability.AlertCapability
import com.pelvetro.weather_master_app.data.repository.capability.WeatherCapability
import com.pelvetro.weather_master_app.data.repository.data.BaseRepository
import kotlinx.coroutines.CancellationException
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import kotlin.math.cos

private const val CACHE_KEY_DELIMITER = "|"

/**
 * Converts a [degrees, minutes] pair, e.g. [35.0, 30.0] gives 35.5; null or shorter lists give
 * null.
 */
internal fun List<Double>?.toDecimalDegrees(): Double? {
    if (this == null || size < 2) return null
    return this[0] + (this[1] / 60.0)
}

/** The codes JMA serves a location by: its class10 area (center), office and AMeDAS station. */
data class JmaLocationCodes(val centerCode: String, val officeCode: String, val amedasCode: String)

class JmaRepository @Inject constructor(
    val dao: WeatherContextDao,
    val weatherDao: WeatherDao,
    val api: JmaApi,
    val locationKeysDao: LocationKeysDao,
    val alertsDao: AlertsDao
) : BaseRepository() {

    override val weatherSource: Source = Source.JMA
    override val alertSource: Source = Source.JMA
    override val airQualitySource: Source = Source.NONE

    override fun weatherCapability(): WeatherCapability = JmaRepositoryWeatherCapability(this)
    override fun alertCapability(): AlertCapability = JmaRepositoryAlertCapability(this)
    override fun airQualityCapability(): AirQualityCapability? = null

    /**
     * The stored "center|office|amedas" key of the location, else the codes looked up from the
     * AMeDAS table: the nearest station for the observations, the area of the nearest temperature
     * point for the forecast. Null when no station has a position.
     */
    suspend fun resolveLocation(location: Location): JmaLocationCodes? {
        locationKeysDao.getCityKeyForLocation(location.id)?.cityKey
            ?.split(CACHE_KEY_DELIMITER)
            ?.takeIf { parts -> parts.size == 3 && parts.all { part -> part.isNotEmpty() && part.all { it.isDigit() } } }
            ?.let { return JmaLocationCodes(it[0], it[1], it[2]) }

        val stations = api.getAmedasTable().mapNotNull { (code, station) ->
            val lat = station.lat.toDecimalDegrees() ?: return@mapNotNull null
            val lon = station.lon.toDecimalDegrees() ?: return@mapNotNull null
            code to distance(location.latitude, location.longitude, lat, lon)
        }.toMap()
        val amedasCode = stations.minByOrNull { it.value }?.key ?: return null

        val points = api.getForecastArea().flatMap { (officeCode, areas) ->
            areas.flatMap { area ->
                area.amedas.orEmpty().mapNotNull { point ->
                    val center = area.class10 ?: return@mapNotNull null
                    stations[point]?.let { Triple(center, officeCode, it) }
                }
            }
        }
        val (centerCode, officeCode) = points.minByOrNull { it.third } ?: return null
        return JmaLocationCodes(centerCode, officeCode, amedasCode)
    }

    /**
     * The station's latest observation: the newest entry of the three-hour block holding the
     * latest observation time. Null when it cannot be had; the forecast then stands for the
     * current weather.
     */
    suspend fun fetchAmedasCurrent(amedasCode: String): JmaAmedasObservationJson? = try {
        val latest = OffsetDateTime.parse(api.getAmedasLatestTime().string().trim())
        val block = latest.withHour(latest.hour / 3 * 3).format(BLOCK_FORMAT)
        api.getAmedasPoint(amedasCode, block).maxByOrNull { it.key }?.value
    } catch (e: CancellationException) {
        throw e
    } catch (_: Exception) {
        null
    }

    private companion object {
        val BLOCK_FORMAT: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyyMMdd_HH")

        // Equirectangular distance in degrees of latitude, enough to rank nearby stations.
        fun distance(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
            val x = (lon2 - lon1) * cos(Math.toRadians((lat1 + lat2) / 2))
            val y = lat2 - lat1
            return x * x + y * y
        }
    }
}
