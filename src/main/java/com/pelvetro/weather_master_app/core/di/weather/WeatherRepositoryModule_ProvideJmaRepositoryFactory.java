/*
 * Supplies a JmaRepository by combining a WeatherContextDao, a WeatherDao, a JmaApi, a
 * LocationKeysDao and an AlertsDao. The weather DAO comes before the API, as in the Imd and Inmet
 * factories. create() stores five providers, get() resolves them in that order, and
 * provideJmaRepository delegates to WeatherRepositoryModule.INSTANCE and turns a null result into
 * a NullPointerException.
 */
package com.pelvetro.weather_master_app.core.di.weather;

import com.pelvetro.weather_master_app.core.network.sources.weather.jma.JmaApi;
import com.pelvetro.weather_master_app.core.network.sources.weather.jma.JmaRepository;
import com.pelvetro.weather_master_app.data.local.dao.alerts.AlertsDao;
import com.pelvetro.weather_master_app.data.local.dao.location.LocationKeysDao;
import com.pelvetro.weather_master_app.data.local.dao.weather.WeatherContextDao;
import com.pelvetro.weather_master_app.data.local.dao.weather.WeatherDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class WeatherRepositoryModule_ProvideJmaRepositoryFactory implements Factory<JmaRepository> {
  private final Provider<WeatherContextDao> daoProvider;

  private final Provider<WeatherDao> weatherDaoProvider;

  private final Provider<JmaApi> apiProvider;

  private final Provider<LocationKeysDao> locationKeysDaoProvider;

  /**
   * AlertsDao is also needed by the Inmet and Kmi factories. Whether those factories share one
   * instance depends on how its provider is scoped, which is not set here.
   */
  private final Provider<AlertsDao> alertsDaoProvider;

  /**
   * The fields are final and assigned once, so a factory instance always resolves the same five
   * providers.
   */
  private WeatherRepositoryModule_ProvideJmaRepositoryFactory(Provider<WeatherContextDao> daoProvider,
      Provider<WeatherDao> weatherDaoProvider, Provider<JmaApi> apiProvider,
      Provider<LocationKeysDao> locationKeysDaoProvider, Provider<AlertsDao> alertsDaoProvider) {
    this.daoProvider = daoProvider;
    this.weatherDaoProvider = weatherDaoProvider;
    this.apiProvider = apiProvider;
    this.locationKeysDaoProvider = locationKeysDaoProvider;
    this.alertsDaoProvider = alertsDaoProvider;
  }

  @Override
  public JmaRepository get() {
    // The five dependencies are resolved left to right, context DAO first and alerts DAO last,
    // before the module is called.
    return provideJmaRepository(daoProvider.get(), weatherDaoProvider.get(), apiProvider.get(), locationKeysDaoProvider.get(), alertsDaoProvider.get());
  }

  public static WeatherRepositoryModule_ProvideJmaRepositoryFactory create(
      Provider<WeatherContextDao> daoProvider, Provider<WeatherDao> weatherDaoProvider,
      Provider<JmaApi> apiProvider, Provider<LocationKeysDao> locationKeysDaoProvider,
      Provider<AlertsDao> alertsDaoProvider) {
    return new WeatherRepositoryModule_ProvideJmaRepositoryFactory(daoProvider, weatherDaoProvider, apiProvider, locationKeysDaoProvider, alertsDaoProvider);
  }

  public static JmaRepository provideJmaRepository(WeatherContextDao dao, WeatherDao weatherDao,
      JmaApi api, LocationKeysDao locationKeysDao, AlertsDao alertsDao) {
    // If the module returns null, this throws instead of handing a null repository to the
    // injection site.
    return Preconditions.checkNotNullFromProvides(WeatherRepositoryModule.INSTANCE.provideJmaRepository(dao, weatherDao, api, locationKeysDao, alertsDao));
  }
}
