/*
 * Maps every Source value to the injected repository that serves it and answers two derived
 * questions: which repository should supply weather, and whether a source offers a given
 * capability. Both derived methods go through getRepository. A capability counts as present only
 * when the repository's weatherCapability, alertCapability or airQualityCapability returns
 * non-null, so a repository offers a feature simply by returning an implementation. All
 * repositories arrive by constructor injection and are only read here, never replaced.
 */
package com.pelvetro.weather_master_app.data.provider

import com.pelvetro.weather_master_app.core.network.sources.airquality.moenv.MoenvRepository
import com.pelvetro.weather_master_app.core.network.sources.alerts.fpas.FpasRepository
import com.pelvetro.weather_master_app.core.network.sources.alerts.weatherapi.AlertsWeatherApiRepository
import com.pelvetro.weather_master_app.core.network.sources.alerts.wmosevereweather.WmoSevereWeatherRepository
import com.pelvetro.weather_master_app.core.network.sources.weather.accu.AccuRepository
import com.pelvetro.weather_master_app.core.network.sources.weather.aemet.AemetRepository
import com.pelvetro.weather_master_app.core.network.sources.weather.bmkg.BmkgRepository
import com.pelvetro.weather_master_app.core.network.sources.weather.china.ChinaRepository
import com.pelvetro.weather_master_app.core.network.sources.weather.cwa.CwaRepository
import com.pelvetro.weather_master_app.core.network.sources.weather.dwd.DwdRepository
import com.pelvetro.weather_master_app.core.network.sources.weather.eccc.EcccRepository
import com.pelvetro.weather_master_app.core.network.sources.weather.fmi.FmiRepository
import com.pelvetro.weather_master_app.core.network.sources.weather.gismeteo.GismeteoRepository
import com.pelvetro.weather_master_app.core.network.sources.weather.imd.ImdRepository
import com.pelvetro.weather_master_app.core.network.sources.weather.inmet.InmetRepository
import com.pelvetro.weather_master_app.core.network.sources.weather.ipma.IpmaRepository
import com.pelvetro.weather_master_app.core.network.sources.weather.jma.JmaRepository
import com.pelvetro.weather_master_app.core.network.sources.weather.kmi.KmiRepository
import com.pelvetro.weather_master_app.core.network.sources.weather.meteoam.MeteoamRepository
import com.pelvetro.weather_master_app.core.network.sources.weather.meteofor.MeteoforRepository
import com.pelvetro.weather_master_app.core.network.sources.weather.meteofrance.MeteoFranceRepository
import com.pelvetro.weather_master_app.core.network.sources.weather.metnorway.MetNorwayRepository
import com.pelvetro.weather_master_app.core.network.sources.weather.metoffice.MetOfficeRepository
import com.pelvetro.weather_master_app.core.network.sources.weather.mgm.MgmRepository
import com.pelvetro.weather_master_app.core.network.sources.weather.nws.NwsRepository
import com.pelvetro.weather_master_app.core.network.sources.weather.openmeteo.OpenMeteoRepository
import com.pelvetro.weather_master_app.core.network.sources.weather.openweather.OpenWeatherRepository
import com.pelvetro.weather_master_app.core.network.sources.weather.pirateweather.PirateWeatherRepository
import com.pelvetro.weather_master_app.core.network.sources.weather.smhi.SmhiRepository
import com.pelvetro.weather_master_app.core.model.sources.Capability
import com.pelvetro.weather_master_app.core.model.sources.Source
import com.pelvetro.weather_master_app.data.repository.data.BaseRepository
import javax.inject.Inject

/**
 * Each source's repository. A weather source's repository also gives its alerts and air quality
 * where the source has them; the alert-only and air-quality-only sources have their own.
 */
class SourceRepositoryProvider @Inject constructor(
    private val openMeteoRepository: OpenMeteoRepository,
    private val nwsRepository: NwsRepository,
    private val metNorwayRepository: MetNorwayRepository,
    private val smhiRepository: SmhiRepository,
    private val dwdRepository: DwdRepository,
    private val meteoFranceRepository: MeteoFranceRepository,
    private val ecccRepository: EcccRepository,
    private val fmiRepository: FmiRepository,
    private val chinaRepository: ChinaRepository,
    private val bmkgRepository: BmkgRepository,
    private val accuRepository: AccuRepository,
    private val meteoamRepository: MeteoamRepository,
    private val ipmaRepository: IpmaRepository,
    private val gismeteoRepository: GismeteoRepository,
    private val meteoforRepository: MeteoforRepository,
    private val metOfficeRepository: MetOfficeRepository,
    private val aemetRepository: AemetRepository,
    private val imdRepository: ImdRepository,
    private val pirateWeatherRepository: PirateWeatherRepository,
    private val cwaRepository: CwaRepository,
    private val jmaRepository: JmaRepository,
    private val inmetRepository: InmetRepository,
    private val openWeatherRepository: OpenWeatherRepository,
    private val mgmRepository: MgmRepository,
    private val kmiRepository: KmiRepository,
    private val alertsWeatherApiRepository: AlertsWeatherApiRepository,
    private val wmoSevereWeatherRepository: WmoSevereWeatherRepository,
    private val fpasRepository: FpasRepository,
    private val moenvRepository: MoenvRepository,
) {
    /** The repository of a source; none for Source.NONE. */
    fun getRepository(source: Source): BaseRepository? = when (source) {
        // The when is exhaustive over Source, so adding an enum entry stops the build until a
        // branch is added here; no source can be left without a mapping by accident.
        Source.OPEN_METEO -> openMeteoRepository
        Source.NWS -> nwsRepository
        Source.MET_NORWAY -> metNorwayRepository
        Source.SMHI -> smhiRepository
        Source.DWD -> dwdRepository
        Source.METEO_FRANCE -> meteoFranceRepository
        Source.ECCC -> ecccRepository
        Source.FMI -> fmiRepository
        Source.CHINA -> chinaRepository
        Source.BMKG -> bmkgRepository
        // ACCU_WEATHER here resolves to the weather repository. Its place search is a separate
        // repository, chosen in SearchRepositoryProvider.
        Source.ACCU_WEATHER -> accuRepository
        Source.METEO_AM -> meteoamRepository
        Source.IPMA -> ipmaRepository
        Source.GISMETEO -> gismeteoRepository
        Source.METEOFOR -> meteoforRepository
        Source.MET_OFFICE -> metOfficeRepository
        Source.AEMET -> aemetRepository
        Source.IMD -> imdRepository
        Source.PIRATE_WEATHER -> pirateWeatherRepository
        Source.CWA -> cwaRepository
        Source.JMA -> jmaRepository
        Source.INMET -> inmetRepository
        Source.OPEN_WEATHER -> openWeatherRepository
        Source.MGM -> mgmRepository
        Source.KMI -> kmiRepository
        // From here on, the repositories come from the alerts and air-quality packages. They share
        // one lookup with the weather sources, so a location's alert or air-quality source
        // resolves the same way. When such a repository returns no weather capability,
        // getWeatherRepository falls back to Open-Meteo for it.
        Source.WEATHER_API -> alertsWeatherApiRepository
        Source.WMO_SEVERE_WEATHER -> wmoSevereWeatherRepository
        Source.FPAS -> fpasRepository
        Source.MOENV -> moenvRepository
        // NONE marks that no source is chosen. The null it yields makes getWeatherRepository use
        // Open-Meteo and makes supports answer false.
        Source.NONE -> null
    }

    /** The repository giving a location's weather; Open-Meteo for a source without weather. */
    fun getWeatherRepository(source: Source): BaseRepository =
        getRepository(source)?.takeIf { it.weatherCapability() != null } ?: openMeteoRepository

    /** Whether the source's repository can give the capability. */
    fun supports(source: Source, capability: Capability): Boolean {
        // A source without a repository, which is only NONE, supports nothing; this is not treated
        // as an error.
        val repo = getRepository(source) ?: return false
        // The when is exhaustive over Capability, and each case only checks the matching accessor
        // for null. For example, a weather repository whose alertCapability returns null gives
        // supports(source, ALERTS) false.
        return when (capability) {
            Capability.WEATHER -> repo.weatherCapability() != null
            Capability.ALERTS -> repo.alertCapability() != null
            Capability.AIR_QUALITY -> repo.airQualityCapability() != null
        }
    }
}
