/*
 * Tells Hilt how to build the three alert repositories, each from its own API client plus the
 * alerts and weather-context DAOs. Every provider is scoped to the app-wide component, so one
 * instance of each repository serves all injections. The inferred return type is the concrete
 * repository class, which is what callers must ask for.
 */
package com.pelvetro.weather_master_app.core.di.weather.alerts

import com.pelvetro.weather_master_app.core.network.sources.alerts.fpas.FpasApi
import com.pelvetro.weather_master_app.core.network.sources.alerts.fpas.FpasRepository
import com.pelvetro.weather_master_app.core.network.sources.alerts.weatherapi.AlertsWeatherApi
import com.pelvetro.weather_master_app.core.network.sources.alerts.weatherapi.AlertsWeatherApiRepository
import com.pelvetro.weather_master_app.core.network.sources.alerts.wmosevereweather.WmoSevereWeatherApi
import com.pelvetro.weather_master_app.core.network.sources.alerts.wmosevereweather.WmoSevereWeatherRepository
import com.pelvetro.weather_master_app.data.local.dao.alerts.AlertsDao
import com.pelvetro.weather_master_app.data.local.dao.weather.WeatherContextDao
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/** The alert-only sources. */
@Module
@InstallIn(SingletonComponent::class)
object AlertsRepositoryModule {

    /**
     * All three repositories take the same DAO types, so their alerts go through the AlertsDao
     * that SourceManager clears per location when the alert source changes.
     */
    @Provides
    @Singleton
    fun provideWeatherApiAlertsRepository(
        api: AlertsWeatherApi,
        dao: AlertsDao,
        weatherContextDao: WeatherContextDao
    ) = AlertsWeatherApiRepository(api, dao, weatherContextDao)

    @Provides
    @Singleton
    fun provideWmoSevereWeatherAlertsRepository(
        api: WmoSevereWeatherApi,
        dao: AlertsDao,
        weatherContextDao: WeatherContextDao
    ) = WmoSevereWeatherRepository(api, dao, weatherContextDao)

    @Provides
    @Singleton
    fun provideFpasAlertsRepository(
        api: FpasApi,
        dao: AlertsDao,
        weatherContextDao: WeatherContextDao
    ) = FpasRepository(api, dao, weatherContextDao)
}
