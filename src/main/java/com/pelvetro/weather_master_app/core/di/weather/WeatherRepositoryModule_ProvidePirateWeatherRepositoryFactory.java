/*
 * Supplies a PirateWeatherRepository. create captures five providers for the weather context,
 * weather, API keys and alerts DAOs plus the PirateWeather API client. get() resolves each one and
 * passes them to providePirateWeatherRepository, which delegates to the WeatherRepositoryModule
 * singleton and refuses a null result. Unlike the OpenWeather factory, the API client comes
 * second, right after the context DAO, and no air-quality DAO is involved.
 */
package com.pelvetro.weather_master_app.core.di.weather;

import com.pelvetro.weather_master_app.core.network.sources.weather.pirateweather.PirateWeatherApi;
import com.pelvetro.weather_master_app.core.network.sources.weather.pirateweather.PirateWeatherRepository;
import com.pelvetro.weather_master_app.data.local.dao.alerts.AlertsDao;
import com.pelvetro.weather_master_app.data.local.dao.weather.ApiKeysDao;
import com.pelvetro.weather_master_app.data.local.dao.weather.WeatherContextDao;
import com.pelvetro.weather_master_app.data.local.dao.weather.WeatherDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class WeatherRepositoryModule_ProvidePirateWeatherRepositoryFactory implements Factory<PirateWeatherRepository> {
  private final Provider<WeatherContextDao> daoProvider;

  private final Provider<PirateWeatherApi> apiProvider;

  private final Provider<WeatherDao> weatherDaoProvider;

  private final Provider<ApiKeysDao> apiKeysDaoProvider;

  private final Provider<AlertsDao> alertsDaoProvider;

  // Only create reaches this constructor; the providers are stored untouched, so a failing
  // provider only fails once get() runs.
  private WeatherRepositoryModule_ProvidePirateWeatherRepositoryFactory(
      Provider<WeatherContextDao> daoProvider, Provider<PirateWeatherApi> apiProvider,
      Provider<WeatherDao> weatherDaoProvider, Provider<ApiKeysDao> apiKeysDaoProvider,
      Provider<AlertsDao> alertsDaoProvider) {
    this.daoProvider = daoProvider;
    this.apiProvider = apiProvider;
    this.weatherDaoProvider = weatherDaoProvider;
    this.apiKeysDaoProvider = apiKeysDaoProvider;
    this.alertsDaoProvider = alertsDaoProvider;
  }

  @Override
  public PirateWeatherRepository get() {
    // Argument order follows providePirateWeatherRepository's signature (dao, api, weatherDao,
    // apiKeysDao, alertsDao); each call resolves all five providers anew.
    return providePirateWeatherRepository(daoProvider.get(), apiProvider.get(), weatherDaoProvider.get(), apiKeysDaoProvider.get(), alertsDaoProvider.get());
  }

  public static WeatherRepositoryModule_ProvidePirateWeatherRepositoryFactory create(
      Provider<WeatherContextDao> daoProvider, Provider<PirateWeatherApi> apiProvider,
      Provider<WeatherDao> weatherDaoProvider, Provider<ApiKeysDao> apiKeysDaoProvider,
      Provider<AlertsDao> alertsDaoProvider) {
    return new WeatherRepositoryModule_ProvidePirateWeatherRepositoryFactory(daoProvider, apiProvider, weatherDaoProvider, apiKeysDaoProvider, alertsDaoProvider);
  }

  // Throws NullPointerException via checkNotNullFromProvides when the module method yields null,
  // instead of letting the null reach a caller.
  public static PirateWeatherRepository providePirateWeatherRepository(WeatherContextDao dao,
      PirateWeatherApi api, WeatherDao weatherDao, ApiKeysDao apiKeysDao, AlertsDao alertsDao) {
    return Preconditions.checkNotNullFromProvides(WeatherRepositoryModule.INSTANCE.providePirateWeatherRepository(dao, api, weatherDao, apiKeysDao, alertsDao));
  }
}
