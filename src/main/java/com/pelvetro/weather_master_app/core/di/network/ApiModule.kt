/*
 * Builds the app's Retrofit network interfaces for Dagger, one per provide method, each bound to
 * its own base URL. Every interface takes its OkHttpClient from okHttpClient(). That call returns
 * either the lazily built shared client or, when the URL system property is set, a derived client
 * whose interceptor reroutes every request onto that URL. api() joins a base URL, that client and
 * a Gson converter into a Retrofit instance and creates the interface named by its type parameter.
 * Because of the @Singleton scope, each interface, and with it the choice of client, is fixed when
 * it is first requested.
 */
package com.pelvetro.weather_master_app.core.di.network

import com.pelvetro.weather_master_app.core.network.github.GithubApi
import com.pelvetro.weather_master_app.core.network.sources.address.nominatim.NominatimApi
import com.pelvetro.weather_master_app.core.network.sources.airquality.moenv.MoenvApi
import com.pelvetro.weather_master_app.core.network.sources.alerts.fpas.FpasApi
import com.pelvetro.weather_master_app.core.network.sources.alerts.weatherapi.AlertsWeatherApi
import com.pelvetro.weather_master_app.core.network.sources.alerts.wmosevereweather.WmoSevereWeatherApi
import com.pelvetro.weather_master_app.core.network.sources.search.accu.AccuSearchApi
import com.pelvetro.weather_master_app.core.network.sources.search.geonames.GeoNamesSearchApi
import com.pelvetro.weather_master_app.core.network.sources.search.geonames.timezone.GeoNamesTimezoneApi
import com.pelvetro.weather_master_app.core.network.sources.search.openmeteo.OpenMeteoSearchApi
import com.pelvetro.weather_master_app.core.network.sources.weather.dwd.DwdApi
import com.pelvetro.weather_master_app.core.network.sources.weather.eccc.EcccApi
import com.pelvetro.weather_master_app.core.network.sources.weather.fmi.FmiApi
import com.pelvetro.weather_master_app.core.network.sources.weather.metnorway.MetNorwayApi
import com.pelvetro.weather_master_app.core.network.sources.weather.nws.NwsApi
import com.pelvetro.weather_master_app.core.network.sources.weather.openmeteo.OpenMeteoApi
import com.pelvetro.weather_master_app.core.network.sources.weather.openmeteo.airquality.OpenMeteoAqiApi
import com.pelvetro.weather_master_app.core.network.sources.weather.accu.AccuApi
import com.pelvetro.weather_master_app.core.network.sources.weather.bmkg.BmkgApi
import com.pelvetro.weather_master_app.core.network.sources.weather.china.ChinaApi
import com.pelvetro.weather_master_app.core.network.sources.weather.gismeteo.GismeteoApi
import com.pelvetro.weather_master_app.core.network.sources.weather.ipma.IpmaApi
import com.pelvetro.weather_master_app.core.network.sources.weather.meteoam.MeteoamApi
import com.pelvetro.weather_master_app.core.network.sources.weather.aemet.AemetApi
import com.pelvetro.weather_master_app.core.network.sources.weather.cwa.CwaApi
import com.pelvetro.weather_master_app.core.network.sources.weather.imd.ImdApi
import com.pelvetro.weather_master_app.core.network.sources.weather.metoffice.MetOfficeApi
import com.pelvetro.weather_master_app.core.network.sources.weather.pirateweather.PirateWeatherApi
import com.pelvetro.weather_master_app.core.network.sources.weather.inmet.IbgeApi
import com.pelvetro.weather_master_app.core.network.sources.weather.inmet.InmetAvisosApi
import com.pelvetro.weather_master_app.core.network.sources.weather.inmet.InmetForecastApi
import com.pelvetro.weather_master_app.core.network.sources.weather.inmet.InmetObservationApi
import com.pelvetro.weather_master_app.core.network.sources.weather.jma.JmaApi
import com.pelvetro.weather_master_app.core.network.sources.weather.kmi.KmiApi
import com.pelvetro.weather_master_app.core.network.sources.weather.mgm.MgmApi
import com.pelvetro.weather_master_app.core.network.sources.weather.openweather.OpenWeatherApi
import com.pelvetro.weather_master_app.core.network.sources.weather.openweather.OpenWeatherOneCallApi
import com.pelvetro.weather_master_app.core.network.sources.weather.smhi.SmhiApi
import com.pelvetro.weather_master_app.core.network.sources.weather.meteofrance.MeteoFranceApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit
import javax.inject.Singleton

/**
 * JVM system property naming a local stand-in server (stubs/server.py), e.g. http://127.0.0.1:8765.
 * When set as a client is built, that client sends every request to
 * <stand-in>/<original host>/<original path>?<query>; unset, the app talks to the real hosts.
 */
const val STUB_URL_PROPERTY = "weather.stub.url"

/**
 * One Retrofit API per provide method, each on its real base URL. Every API shares one connection
 * pool; a new API only needs its interface, its base URL and a provide method here.
 */
@Module
@InstallIn(SingletonComponent::class)
object ApiModule {

    /**
     * The client is built on first use, not when the object is initialised. Kotlin's lazy
     * synchronises that first build, so every caller sees the same instance. A connect attempt
     * gives up after 15 seconds and a read waiting for data after 30 seconds; other timeouts keep
     * OkHttp's defaults.
     */
    private val baseClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build()
    }

    // The property is read on every build, so a stand-in started later is still honoured.
    fun okHttpClient(): OkHttpClient {
        // A missing or blank property returns the shared client unchanged. A non-blank value must
        // parse as an HTTP or HTTPS URL; otherwise toHttpUrl throws IllegalArgumentException and
        // building the API fails.
        val stubUrl = System.getProperty(STUB_URL_PROPERTY)?.takeIf { it.isNotBlank() }?.toHttpUrl()
            ?: return baseClient
        // newBuilder keeps the shared client's connection pool, dispatcher and timeouts, so the
        // derived client differs only by the rerouting interceptor.
        return baseClient.newBuilder().addInterceptor { chain ->
            val original = chain.request().url
            // Example: a request to host H with path /a/b and query k=v becomes the property URL
            // followed by /H/a/b?k=v. The original scheme and port are dropped. The leading slash
            // is stripped because addEncodedPathSegments would otherwise add an empty segment and
            // give a double slash after H. A request with no query passes null, which leaves the
            // new URL without one.
            val url = stubUrl.newBuilder()
                .addPathSegment(original.host)
                .addEncodedPathSegments(original.encodedPath.removePrefix("/"))
                .encodedQuery(original.encodedQuery)
                .build()
            // Only the URL is swapped. The method, headers and body of the original request are
            // kept, and the response goes back to the caller unchanged.
            chain.proceed(chain.request().newBuilder().url(url).build())
        }.build()
    }

    /**
     * reified T lets T::class.java name the interface at runtime; the declared return type at each
     * call site chooses it. Retrofit rejects a base URL whose path does not end in a slash, which
     * is why every base URL below ends with one. Each call runs okHttpClient() afresh, so the URL
     * property is read once per API, at the moment that API is built.
     */
    private inline fun <reified T> api(baseUrl: String): T = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(okHttpClient())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(T::class.java)

    @Provides
    @Singleton
    fun provideOpenMeteoSearchApi(): OpenMeteoSearchApi = api("https://geocoding-api.open-meteo.com/")

    @Provides
    @Singleton
    fun provideGeoNamesSearchApi(): GeoNamesSearchApi = api("https://secure.geonames.org/")

    /**
     * GeoNamesTimezoneApi shares its base URL with GeoNamesSearchApi, but it gets its own Retrofit
     * instance; both still draw on the one connection pool.
     */
    @Provides
    @Singleton
    fun provideGeoNamesTimezoneApi(): GeoNamesTimezoneApi = api("https://secure.geonames.org/")

    @Provides
    @Singleton
    fun provideAccuSearchApi(): AccuSearchApi = api("https://dataservice.accuweather.com/")

    /**
     * AccuApi and AccuSearchApi share a base URL but are separate Retrofit instances.
     */
    @Provides
    @Singleton
    fun provideAccuApi(): AccuApi = api("https://dataservice.accuweather.com/")

    @Provides
    @Singleton
    fun provideChinaApi(): ChinaApi = api("https://weatherapi.market.xiaomi.com/")

    @Provides
    @Singleton
    fun provideBmkgApi(): BmkgApi = api("https://cuaca.bmkg.go.id/")

    @Provides
    @Singleton
    fun provideMeteoamApi(): MeteoamApi = api("https://api.meteoam.it/")

    @Provides
    @Singleton
    fun provideGismeteoApi(): GismeteoApi = api("https://services.gismeteo.ru/")

    @Provides
    @Singleton
    fun provideMeteoFranceApi(): MeteoFranceApi = api("https://webservice.meteofrance.com/")

    @Provides
    @Singleton
    fun provideIpmaApi(): IpmaApi = api("https://api.ipma.pt/")

    @Provides
    @Singleton
    fun provideNominatimApi(): NominatimApi = api("https://nominatim.openstreetmap.org/")

    @Provides
    @Singleton
    fun provideGithubApi(): GithubApi = api("https://api.github.com/")

    /**
     * This is the only base URL here with a path after its host. Relative endpoints of
     * AlertsWeatherApi resolve beneath that path, and when rerouted that path follows the host
     * segment.
     */
    @Provides
    @Singleton
    fun provideAlertsWeatherApi(): AlertsWeatherApi = api("https://api.weatherapi.com/v1/")

    @Provides
    @Singleton
    fun provideWmoSevereWeatherAlertsApi(): WmoSevereWeatherApi = api("https://severeweather.wmo.int/")

    @Provides
    @Singleton
    fun provideFpasAlertsApi(): FpasApi = api("https://fpas.foreca.com/")

    @Provides
    @Singleton
    fun provideMoenvApi(): MoenvApi = api("https://data.moenv.gov.tw/")

    @Provides
    @Singleton
    fun provideOpenMeteoApi(): OpenMeteoApi = api("https://api.open-meteo.com/")

    @Provides
    @Singleton
    fun provideOpenMeteoAqiApi(): OpenMeteoAqiApi = api("https://air-quality-api.open-meteo.com/")

    @Provides
    @Singleton
    fun provideMetNorwayApi(): MetNorwayApi = api("https://api.met.no/")

    @Provides
    @Singleton
    fun provideNwsApi(): NwsApi = api("https://api.weather.gov/")

    @Provides
    @Singleton
    fun provideMetOfficeApi(): MetOfficeApi = api("https://data.hub.api.metoffice.gov.uk/")

    @Provides
    @Singleton
    fun providePirateWeatherApi(): PirateWeatherApi = api("https://api.pirateweather.net/")

    @Provides
    @Singleton
    fun provideCwaApi(): CwaApi = api("https://opendata.cwa.gov.tw/")

    @Provides
    @Singleton
    fun provideAemetApi(): AemetApi = api("https://opendata.aemet.es/")

    @Provides
    @Singleton
    fun provideJmaApi(): JmaApi = api("https://www.jma.go.jp/")

    @Provides
    @Singleton
    fun provideIbgeApi(): IbgeApi = api("https://servicodados.ibge.gov.br/")

    @Provides
    @Singleton
    fun provideInmetAvisosApi(): InmetAvisosApi = api("https://apiprevmet3.inmet.gov.br/")

    /**
     * InmetForecastApi shares its base URL with InmetAvisosApi, while InmetObservationApi below
     * uses a different host.
     */
    @Provides
    @Singleton
    fun provideInmetForecastApi(): InmetForecastApi = api("https://apiprevmet3.inmet.gov.br/")

    @Provides
    @Singleton
    fun provideInmetObservationApi(): InmetObservationApi = api("https://apitempo.inmet.gov.br/")

    @Provides
    @Singleton
    fun provideOpenWeatherApi(): OpenWeatherApi = api("https://api.openweathermap.org/")

    /**
     * OpenWeatherOneCallApi and OpenWeatherApi share a base URL but get separate Retrofit
     * instances.
     */
    @Provides
    @Singleton
    fun provideOpenWeatherOneCallApi(): OpenWeatherOneCallApi = api("https://api.openweathermap.org/")

    @Provides
    @Singleton
    fun provideImdApi(): ImdApi = api("https://mausam.imd.gov.in/")

    @Provides
    @Singleton
    fun provideMgmApi(): MgmApi = api("https://servis.mgm.gov.tr/")

    @Provides
    @Singleton
    fun provideKmiApi(): KmiApi = api("https://app.meteo.be/")

    @Provides
    @Singleton
    fun provideSmhiApi(): SmhiApi = api("https://opendata-download-metfcst.smhi.se/")

    @Provides
    @Singleton
    fun provideDwdApi(): DwdApi = api("https://api.brightsky.dev/")

    @Provides
    @Singleton
    fun provideEcccApi(): EcccApi = api("https://weather.gc.ca/")

    /**
     * Like every provider here, this builds its Retrofit instance on first injection, so a
     * malformed URL property surfaces as an exception from that injection.
     */
    @Provides
    @Singleton
    fun provideFmiApi(): FmiApi = api("https://opendata.fmi.fi/")
}
