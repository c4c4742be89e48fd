/*
 * Lists every provider with its display strings, country coverage and capabilities, and builds the
 * global and per-country lists from them. A source is global when its countries list is empty or
 * it has regionalButWorldwideSupport. sourcesGlobal is computed once, in declaration order, while
 * getSourcesForCountry scans the entries for an exact code match. Neither list checks
 * capabilities, so a caller choosing an alert or air-quality source must also filter on them.
 */
package com.pelvetro.weather_master_app.core.model.sources

import androidx.annotation.StringRes
import com.pelvetro.weather_master_app.R
import com.pelvetro.weather_master_app.core.model.sources.Capability.AIR_QUALITY
import com.pelvetro.weather_master_app.core.model.sources.Capability.ALERTS
import com.pelvetro.weather_master_app.core.model.sources.Capability.WEATHER

/**
 * Every weather, alert and air-quality provider. countries holds the ISO 3166 codes a regional
 * source covers; an empty list marks a global source. hourlyAggregationLimitHours is how many
 * forecast entries at most are read for one day's aggregate (counted in entries, so for a source
 * with longer steps the window runs past the day). A regional source with
 * regionalButWorldwideSupport also serves places outside its countries, so it is listed with the
 * global ones. The declaration order is the order the
 * settings list them in (Room stores the name).
 */
enum class Source(
    val displayName: String,
    val fullName: String,
    val displayLink: String,
    @StringRes val countryNameRes: Int?,
    val countries: List<String>,
    val capabilities: Set<Capability>,
    val requiresUserApiKey: Boolean = false,
    val hourlyAggregationLimitHours: Int = 24,
    val regionalButWorldwideSupport: Boolean = false,
) {
    /**
     * The only air-quality source here that needs no user key.
     */
    OPEN_METEO(
        "Open-Meteo", "Open-Meteo", "https://open-meteo.com",
        null, emptyList(), setOf(WEATHER, AIR_QUALITY)
    ),
    NWS(
        "NWS", "National Weather Service", "https://www.weather.gov",
        R.string.country_usa, listOf("US"), setOf(WEATHER)
    ),
    SMHI(
        "SMHI", "Swedish Meteorological and Hydrological Institute", "https://www.smhi.se",
        R.string.country_sweden, listOf("SE"), setOf(WEATHER)
    ),
    DWD(
        "DWD", "Deutscher Wetterdienst", "https://www.dwd.de",
        R.string.country_germany, listOf("DE"), setOf(WEATHER)
    ),
    /**
     * Its empty countries list makes it global, so it is in sourcesGlobal and never in a
     * getSourcesForCountry result.
     */
    METEO_FRANCE(
        "Météo-France", "Météo-France", "https://meteofrance.com",
        null, emptyList(), setOf(WEATHER)
    ),
    ECCC(
        "ECCC", "Environment and Climate Change Canada", "https://weather.gc.ca",
        R.string.country_canada, listOf("CA"), setOf(WEATHER)
    ),
    FMI(
        "FMI", "Finnish Meteorological Institute", "https://en.ilmatieteenlaitos.fi",
        R.string.country_finland, listOf("FI"), setOf(WEATHER)
    ),
    /**
     * Regional for CN, yet its countryNameRes is null, so code that reads that field must handle
     * null here as well.
     */
    CHINA(
        "China", "China Meteorological Administration", "https://weather.cma.cn",
        null, listOf("CN"), setOf(WEATHER)
    ),
    BMKG(
        "BMKG", "Badan Meteorologi, Klimatologi, dan Geofisika", "https://www.bmkg.go.id",
        R.string.country_indonesia, listOf("ID"), setOf(WEATHER)
    ),
    /**
     * The only source offering all three capabilities, so one key can serve a location's weather,
     * alerts and air quality.
     */
    ACCU_WEATHER(
        "AccuWeather", "AccuWeather", "https://www.accuweather.com",
        null, emptyList(), setOf(WEATHER, ALERTS, AIR_QUALITY), requiresUserApiKey = true
    ),
    /**
     * It is in sourcesGlobal through regionalButWorldwideSupport and in the result for "IT"
     * through countries, so merging both lists yields it twice.
     */
    METEO_AM(
        "Meteoam", "Servizio Meteorologico dell'Aeronautica Militare", "https://www.meteoam.it",
        R.string.country_italy, listOf("IT"), setOf(WEATHER),
        regionalButWorldwideSupport = true
    ),
    IPMA(
        "IPMA", "Instituto Português do Mar e da Atmosfera", "https://www.ipma.pt",
        R.string.country_portugal, listOf("PT"), setOf(WEATHER)
    ),
    GISMETEO(
        "Gismeteo", "Gismeteo", "https://www.gismeteo.ru",
        R.string.country_russia, listOf("RU"), setOf(WEATHER),
        regionalButWorldwideSupport = true
    ),
    METEOFOR(
        "Meteofor", "Meteofor", "https://meteofor.com.ua",
        R.string.country_ukraine, listOf("UA"), setOf(WEATHER),
        regionalButWorldwideSupport = true
    ),
    /**
     * Keyed and worldwide: it is listed for every place, with requiresUserApiKey set.
     */
    MET_OFFICE(
        "Met Office", "Met Office", "https://www.metoffice.gov.uk",
        R.string.country_united_kingdom, listOf("GB"), setOf(WEATHER), requiresUserApiKey = true,
        regionalButWorldwideSupport = true
    ),
    PIRATE_WEATHER(
        "Pirate Weather", "Pirate Weather", "https://pirateweather.net",
        null, emptyList(), setOf(WEATHER, ALERTS), requiresUserApiKey = true
    ),
    IMD(
        "IMD", "India Meteorological Department", "https://mausam.imd.gov.in",
        R.string.country_india, listOf("IN"), setOf(WEATHER)
    ),
    /**
     * Global, but not in SNOWFALL_SOURCES, so providesSnowFall is false for it.
     */
    MET_NORWAY(
        "MET Norway", "Norwegian Meteorological Institute", "https://www.met.no",
        null, emptyList(), setOf(WEATHER)
    ),
    AEMET(
        "AEMET", "Agencia Estatal de Meteorología", "https://www.aemet.es",
        R.string.country_spain, listOf("ES"), setOf(WEATHER), requiresUserApiKey = true
    ),
    /**
     * Its capabilities hold only ALERTS, so a capability filter offers it only as an alert source.
     */
    WEATHER_API(
        "WeatherAPI", "WeatherAPI.com", "https://www.weatherapi.com",
        null, emptyList(), setOf(ALERTS), requiresUserApiKey = true
    ),
    WMO_SEVERE_WEATHER(
        "WMO Severe Weather", "WMO Severe Weather Information Centre", "https://severeweather.wmo.int",
        null, emptyList(), setOf(ALERTS)
    ),
    FPAS(
        "FPAS", "Foreca Public Alert Service", "https://www.foreca.com",
        null, emptyList(), setOf(ALERTS)
    ),
    /**
     * Its empty countries list would make it global, so sourcesGlobal excludes it by name.
     * Location uses it as the default for its alert and air-quality sources.
     */
    NONE("None", "None", "", null, emptyList(), emptySet()),
    /**
     * CWA and MOENV both list TW, so getSourcesForCountry("TW") returns both in declaration order,
     * the weather source and the air-quality source alike.
     */
    CWA(
        "CWA", "Central Weather Administration", "https://www.cwa.gov.tw",
        R.string.country_taiwan, listOf("TW"), setOf(WEATHER), requiresUserApiKey = true
    ),
    JMA(
        "JMA", "Japan Meteorological Agency", "https://www.jma.go.jp",
        R.string.country_japan, listOf("JP"), setOf(WEATHER, ALERTS)
    ),
    INMET(
        "INMET", "Instituto Nacional de Meteorologia", "https://portal.inmet.gov.br",
        R.string.country_brazil, listOf("BR"), setOf(WEATHER, ALERTS)
    ),
    MGM(
        "MGM", "Meteoroloji Genel Müdürlüğü", "https://www.mgm.gov.tr",
        R.string.country_turkey, listOf("TR"), setOf(WEATHER)
    ),
    KMI(
        "KMI", "Koninklijk Meteorologisch Instituut", "https://www.meteo.be",
        R.string.country_belgium, listOf("BE"), setOf(WEATHER),
        regionalButWorldwideSupport = true
    ),
    OPEN_WEATHER(
        "OpenWeather", "OpenWeather", "https://openweathermap.org",
        null, emptyList(), setOf(WEATHER, AIR_QUALITY), requiresUserApiKey = true
    ),
    MOENV(
        "MOENV", "Ministry of Environment", "https://data.moenv.gov.tw",
        R.string.country_taiwan, listOf("TW"), setOf(AIR_QUALITY), requiresUserApiKey = true
    );

    /**
     * Whether the source's forecast carries snowfall of its own, apart from rain.
     */
    fun providesSnowFall(): Boolean = this in SNOWFALL_SOURCES
}

/**
 * The sole basis of providesSnowFall: a source left out of this set reports false even when it
 * offers WEATHER.
 */
private val SNOWFALL_SOURCES = setOf(
    Source.OPEN_METEO, Source.NWS, Source.ACCU_WEATHER, Source.AEMET, Source.OPEN_WEATHER
)

/** Sources that serve every country (global and regional-but-worldwide), in declaration order. */
@JvmField
val sourcesGlobal: List<Source> = Source.entries.filter {
    // OPEN_METEO passes (no countries), NWS fails (US only), GISMETEO passes (worldwide flag), and
    // NONE fails despite its empty countries list.
    it != Source.NONE && (it.countries.isEmpty() || it.regionalButWorldwideSupport)
}

/**
 * Returns the precomputed list on each call instead of filtering again.
 */
fun getSourcesGlobal(): List<Source> = sourcesGlobal

/**
 * The regional sources covering a country (ISO code, upper case); none for a null or unknown
 * code.
 */
fun getSourcesForCountry(countryCode: String?): List<Source> =
    if (countryCode == null) emptyList() else Source.entries.filter { countryCode in it.countries }
