/*
 * Provides a KmiRepository built from six dependencies: a WeatherContextDao, a WeatherDao, a
 * KmiApi, an ApiKeysDao, a LocationKeysDao and an AlertsDao. create() records a provider for each.
 * get() resolves all six in that order and passes them to provideKmiRepository, which calls
 * WeatherRepositoryModule.INSTANCE and rejects a null result. This is the only factory here that
 * takes an ApiKeysDao, so changes to that DAO's binding affect only this repository among these
 * factories.
 */
package com.pelvetro.weather_master_app.core.di.weather;

import com.pelvetro.weather_master_app.core.network.sources.weather.kmi.KmiApi;
import com.pelvetro.weather_master_app.core.network.sources.weather.kmi.KmiRepository;
import com.pelvetro.weather_master_app.data.local.dao.alerts.AlertsDao;
import com.pelvetro.weather_master_app.data.local.dao.location.LocationKeysDao;
import com.pelvetro.weather_master_app.data.local.dao.weather.ApiKeysDao;
import com.pelvetro.weather_master_app.data.local.dao.weather.WeatherContextDao;
import com.pelvetro.weather_master_app.data.local.dao.weather.WeatherDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class WeatherRepositoryModule_ProvideKmiRepositoryFactory implements Factory<KmiRepository> {
  private final Provider<WeatherContextDao> daoProvider;

  private final Provider<WeatherDao> weatherDaoProvider;

  private final Provider<KmiApi> apiProvider;

  /**
   * ApiKeysDao sits between the API and the location keys DAO in every parameter list in this
   * class.
   */
  private final Provider<ApiKeysDao> apiKeysDaoProvider;

  private final Provider<LocationKeysDao> locationKeysDaoProvider;

  private final Provider<AlertsDao> alertsDaoProvider;

  /**
   * Stores the providers without calling them, so nothing is resolved until the first get().
   */
  private WeatherRepositoryModule_ProvideKmiRepositoryFactory(Provider<WeatherContextDao> daoProvider,
      Provider<WeatherDao> weatherDaoProvider, Provider<KmiApi> apiProvider,
      Provider<ApiKeysDao> apiKeysDaoProvider, Provider<LocationKeysDao> locationKeysDaoProvider,
      Provider<AlertsDao> alertsDaoProvider) {
    this.daoProvider = daoProvider;
    this.weatherDaoProvider = weatherDaoProvider;
    this.apiProvider = apiProvider;
    this.apiKeysDaoProvider = apiKeysDaoProvider;
    this.locationKeysDaoProvider = locationKeysDaoProvider;
    this.alertsDaoProvider = alertsDaoProvider;
  }

  @Override
  public KmiRepository get() {
    // Six provider lookups happen on every call, in order: context DAO, weather DAO, API, API keys
    // DAO, location keys DAO, alerts DAO.
    return provideKmiRepository(daoProvider.get(), weatherDaoProvider.get(), apiProvider.get(), apiKeysDaoProvider.get(), locationKeysDaoProvider.get(), alertsDaoProvider.get());
  }

  public static WeatherRepositoryModule_ProvideKmiRepositoryFactory create(
      Provider<WeatherContextDao> daoProvider, Provider<WeatherDao> weatherDaoProvider,
      Provider<KmiApi> apiProvider, Provider<ApiKeysDao> apiKeysDaoProvider,
      Provider<LocationKeysDao> locationKeysDaoProvider, Provider<AlertsDao> alertsDaoProvider) {
    // The arguments are passed straight through, so a null provider is only detected when get()
    // runs.
    return new WeatherRepositoryModule_ProvideKmiRepositoryFactory(daoProvider, weatherDaoProvider, apiProvider, apiKeysDaoProvider, locationKeysDaoProvider, alertsDaoProvider);
  }

  public static KmiRepository provideKmiRepository(WeatherContextDao dao, WeatherDao weatherDao,
      KmiApi api, ApiKeysDao apiKeysDao, LocationKeysDao locationKeysDao, AlertsDao alertsDao) {
    // checkNotNullFromProvides throws a NullPointerException on a null module result, so a
    // non-null KmiRepository is guaranteed whether this method is reached through get() or called
    // directly.
    return Preconditions.checkNotNullFromProvides(WeatherRepositoryModule.INSTANCE.provideKmiRepository(dao, weatherDao, api, apiKeysDao, locationKeysDao, alertsDao));
  }
}
