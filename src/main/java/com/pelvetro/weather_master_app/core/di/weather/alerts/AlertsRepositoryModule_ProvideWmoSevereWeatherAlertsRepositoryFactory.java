/*
 * Supplies a WmoSevereWeatherRepository for the alerts feature. create keeps providers for the
 * WmoSevereWeather API client, the alerts DAO and the weather context DAO, and get() resolves them
 * and passes them through provideWmoSevereWeatherAlertsRepository to the AlertsRepositoryModule
 * singleton. A null from the module is turned into a NullPointerException there, so get() either
 * returns a repository or throws.
 */
package com.pelvetro.weather_master_app.core.di.weather.alerts;

import com.pelvetro.weather_master_app.core.network.sources.alerts.wmosevereweather.WmoSevereWeatherApi;
import com.pelvetro.weather_master_app.core.network.sources.alerts.wmosevereweather.WmoSevereWeatherRepository;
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
public final class AlertsRepositoryModule_ProvideWmoSevereWeatherAlertsRepositoryFactory implements Factory<WmoSevereWeatherRepository> {
  private final Provider<WmoSevereWeatherApi> apiProvider;

  private final Provider<AlertsDao> daoProvider;

  private final Provider<WeatherContextDao> weatherContextDaoProvider;

  // Private and reachable only through create, which stores the providers as given without
  // resolving any of them.
  private AlertsRepositoryModule_ProvideWmoSevereWeatherAlertsRepositoryFactory(
      Provider<WmoSevereWeatherApi> apiProvider, Provider<AlertsDao> daoProvider,
      Provider<WeatherContextDao> weatherContextDaoProvider) {
    this.apiProvider = apiProvider;
    this.daoProvider = daoProvider;
    this.weatherContextDaoProvider = weatherContextDaoProvider;
  }

  @Override
  public WmoSevereWeatherRepository get() {
    // The provider get() calls run in the order api, dao, weatherContextDao each time; an
    // exception from any one of them stops the build before the module is called.
    return provideWmoSevereWeatherAlertsRepository(apiProvider.get(), daoProvider.get(), weatherContextDaoProvider.get());
  }

  public static AlertsRepositoryModule_ProvideWmoSevereWeatherAlertsRepositoryFactory create(
      Provider<WmoSevereWeatherApi> apiProvider, Provider<AlertsDao> daoProvider,
      Provider<WeatherContextDao> weatherContextDaoProvider) {
    return new AlertsRepositoryModule_ProvideWmoSevereWeatherAlertsRepositoryFactory(apiProvider, daoProvider, weatherContextDaoProvider);
  }

  // Static so that a caller holding the three objects can build the repository directly, still
  // under the null check.
  public static WmoSevereWeatherRepository provideWmoSevereWeatherAlertsRepository(
      WmoSevereWeatherApi api, AlertsDao dao, WeatherContextDao weatherContextDao) {
    return Preconditions.checkNotNullFromProvides(AlertsRepositoryModule.INSTANCE.provideWmoSevereWeatherAlertsRepository(api, dao, weatherContextDao));
  }
}
