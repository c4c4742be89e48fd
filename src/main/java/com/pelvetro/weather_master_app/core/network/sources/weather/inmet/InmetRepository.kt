/*
 * Resolves a location to INMET keys and gives its weather and alert capabilities access to INMET's
 * APIs and DAOs. A municipality code comes from matching the location's state and name against
 * IBGE's lists after both are folded to lower case without accents. If the state gives no match,
 * the nearest reporting station's state is used instead. A code found for an INMET location is
 * stored, so later lookups skip the network. The nearest station is the one with the smallest flat
 * distance, with longitude scaled by the cosine of the latitude.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.inmet

import com.pelvetro.weather_master_app.core.model.domain.AppException
import com.pelvetro.weather_master_app.core.model.domain.location.Location
import com.pelvetro.weather_master_app.core.model.sources.Source
import com.pelvetro.weather_master_app.core.network.calls.safeApiCall
import com.pelvetro.weather_master_app.core.network.sources.weather.inmet.json.InmetStationJson
import com.pelvetro.weather_master_app.data.local.dao.alerts.AlertsDao
import com.pelvetro.weather_master_app.data.local.dao.location.LocationKeysDao
import com.pelvetro.weather_master_app.data.local.dao.weather.WeatherContextDao
import com.pelvetro.weather_master_app.data.local.dao.weather.WeatherDao
import com.pelvetro.weather_master_app.data.local.entity.location.LocationKeyEntity
import com.pelvetro.weather_master_app.data.repository.capability.AirQualityCapability
import com.pelvetro.weather_master_app.data.repository.capability.AlertCapability
import com.pelvetro.weather_master_app.data.repository.capability.WeatherCapability
import com.pelvetro.weather_master_app.data.repository.data.BaseRepository
import java.text.Normalizer
import javax.inject.Inject
import kotlin.math.cos

/** Lower case without accents, so "São Paulo" and "sao paulo" match. */
internal fun String?.fold(): String =
    Normalizer.normalize(this.orEmpty(), Normalizer.Form.NFD).replace(Regex("\\p{M}+"), "").lowercase().trim()

/**
 * The capability classes reach the avisos API, alertsDao and dao through this repository's public
 * fields.
 */
class InmetRepository @Inject constructor(
    val dao: WeatherContextDao,
    val weatherDao: WeatherDao,
    val forecastApi: InmetForecastApi,
    val observationApi: InmetObservationApi,
    val ibgeApi: IbgeApi,
    val avisosApi: InmetAvisosApi,
    val locationKeysDao: LocationKeysDao,
    val alertsDao: AlertsDao
) : BaseRepository() {

    // Weather and alerts come from INMET; air quality has no source, which matches the null
    // capability below.
    override val weatherSource: Source = Source.INMET
    override val alertSource: Source = Source.INMET
    override val airQualitySource: Source = Source.NONE

    override fun weatherCapability(): WeatherCapability = InmetWeatherCapability(this)
    // Each call builds a new alert capability that shares this repository.
    override fun alertCapability(): AlertCapability = InmetRepositoryAlertCapability(this)
    override fun airQualityCapability(): AirQualityCapability? = null

    /**
     * The IBGE code of the municipality named like the location, in its state (the state of the
     * nearest station when the location names none INMET knows). Kept as the location's key while
     * INMET is its weather source, so the lookup runs once; NotFound when no municipality matches.
     */
    suspend fun resolveIbgeCode(location: Location): String {
        // Only locations whose weather source is INMET read or write the stored key, so a key
        // stored by another source, such as an IPMA place id, is never read here or overwritten.
        val ownsKey = location.source == Source.INMET
        if (ownsKey) {
            // A stored key is used only if it is exactly seven digits, the shape of an IBGE code:
            // "1234567" returns at once, while "12" or "abc1234" falls through to a fresh lookup.
            locationKeysDao.getCityKeyForLocation(location.id)?.cityKey
                ?.takeIf { key -> key.length == 7 && key.all { it.isDigit() } }
                ?.let { return it }
        }
        // An empty folded state matches no IBGE state, because the filter below requires a
        // non-empty value; the station fallback then takes over.
        val state = location.state.fold()
        // The state matches by name or by abbreviation, so "São Paulo" and "sp" both give SP. With
        // no match the nearest operating station's state is used, and NotFound is thrown when that
        // is null too. A failed IBGE call throws through getOrThrow.
        val uf = safeApiCall { ibgeApi.fetchStates() }.getOrThrow()
            .firstOrNull { state.isNotEmpty() && (it.nome.fold() == state || it.sigla.fold() == state) }?.sigla
            ?: nearestStation(location)?.state
            ?: throw AppException.NotFound()
        // The first municipality whose folded name equals the location's folded name wins; a
        // partial name such as "sao" matches nothing and ends in NotFound.
        val name = location.name.fold()
        val code = safeApiCall { ibgeApi.fetchMunicipalities(uf) }.getOrThrow()
            .firstOrNull { it.nome.fold() == name }?.id?.toString()
            ?: throw AppException.NotFound()
        // The key is stored only after a successful match, so a NotFound leaves no entry and the
        // next call tries again.
        if (ownsKey) locationKeysDao.insertCityKey(LocationKeyEntity(location.id, code))
        return code
    }

    /** The code of the nearest station still reporting; NotFound when there is none. */
    suspend fun resolveNearestStationCode(location: Location): String =
        nearestStation(location)?.code ?: throw AppException.NotFound()

    // Fetches the full station list on every call; nothing is cached here.
    private suspend fun nearestStation(location: Location): InmetStationJson? {
        // A degree of longitude shrinks with latitude, so east-west gaps are scaled by
        // cos(latitude): at 23.5° south the factor is about 0.917.
        val scale = cos(Math.toRadians(location.latitude))
        // Stations with no code, or whose status does not fold to "operante", are dropped before
        // any distance is computed.
        return safeApiCall { observationApi.fetchStations() }.getOrThrow()
            .filter { it.code != null && it.status.fold() == "operante" }
            .mapNotNull { station ->
                val lat = station.latitude?.toDoubleOrNull() ?: return@mapNotNull null
                // Coordinates arrive as text; a station with a missing or unparseable value is
                // skipped rather than failing the search.
                val lon = station.longitude?.toDoubleOrNull() ?: return@mapNotNull null
                val dx = (lon - location.longitude) * scale
                val dy = lat - location.latitude
                // Squared distance in degrees is enough for ranking: dx 0.3 and dy 0.4 give 0.09 +
                // 0.16 = 0.25. An empty list makes minByOrNull return null.
                station to dx * dx + dy * dy
            }
            .minByOrNull { it.second }?.first
    }
}
