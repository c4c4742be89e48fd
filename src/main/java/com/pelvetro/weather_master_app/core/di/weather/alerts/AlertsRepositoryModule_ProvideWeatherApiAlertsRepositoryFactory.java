/*
 * Supplies an AlertsWeatherApiRepository from the AlertsWeatherApi client, the alerts DAO and the
 * weather context DAO. create stores the three providers; get() resolves them and calls
 * provideWeatherApiAlertsRepository, which forwards to the AlertsRepositoryModule singleton and
 * rejects a null result. The dependencies come in the same order as in the Fpas and
 * WmoSevereWeather alert factories: API client, then alerts DAO, then weather context DAO.
 */
package com.pelvetro.weather_master_app.core.di.weather.alerts;

import com.pelvetro.weather_master_app.core.network.sources.alerts.weatherapi.AlertsWeatherApi;
import com.pelvetro.weather_master_app.core.network.sources.alerts.weatherapi.AlertsWeatherApiRepository;
import com.pelvetro.weather_master_app.data.local.dao.alerts.AlertsDao;
import com.pelvetro.weather_master_app.data.local.dao.weather.WeatherContextDao;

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
public final class AlertsRepositoryModule_ProvideWeatherApiAlertsRepositoryFactory implements Factory<AlertsWeatherApiRepository> {
  // The three providers are fixed at construction and read only inside get().
  private final Provider<AlertsWeatherApi> apiProvider;

  private final Provider<AlertsDao> daoProvider;

  private final Provider<WeatherContextDao> weatherContextDaoProvider;

  private AlertsRepositoryModule_ProvideWeatherApiAlertsRepositoryFactory(
      Provider<AlertsWeatherApi> apiProvider, Provider<AlertsDao> daoProvider,
      Provider<WeatherContextDao> weatherContextDaoProvider) {
    this.apiProvider = apiProvider;
    this.daoProvider = daoProvider;
    this.weatherContextDaoProvider = weatherContextDaoProvider;
  }

  @Override
  public AlertsWeatherApiRepository get() {
    // Order must match the module method's parameters; a new call resolves each provider again and
    // asks the module for a repository again.
    return provideWeatherApiAlertsRepository(apiProvider.get(), daoProvider.get(), weatherContextDaoProvider.get());
  }

  public static AlertsRepositoryModule_ProvideWeatherApiAlertsRepositoryFactory create(
      Provider<AlertsWeatherApi> apiProvider, Provider<AlertsDao> daoProvider,
      Provider<WeatherContextDao> weatherContextDaoProvider) {
    return new AlertsRepositoryModule_ProvideWeatherApiAlertsRepositoryFactory(apiProvider, daoProvider, weatherContextDaoProvider);
  }

  // Usable without providers; checkNotNullFromProvides throws NullPointerException if the module
  // returns null.
  public static AlertsWeatherApiRepository provideWeatherApiAlertsRepository(AlertsWeatherApi api,
      AlertsDao dao, WeatherContextDao weatherContextDao) {
    return Preconditions.checkNotNullFromProvides(AlertsRepositoryModule.INSTANCE.provideWeatherApiAlertsRepository(api, dao, weatherContextDao));
  }
}
