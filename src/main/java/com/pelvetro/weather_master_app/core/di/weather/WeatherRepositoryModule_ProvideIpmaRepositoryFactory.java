/*
 * Creates an IpmaRepository for injection from a WeatherContextDao, an IpmaApi, a WeatherDao and a
 * LocationKeysDao. It has the same shape as the Gismeteo factory: create() keeps the four
 * providers, get() resolves them in the order context DAO, API, weather DAO, location keys DAO,
 * and the static provideIpmaRepository passes them to WeatherRepositoryModule.INSTANCE and
 * enforces a non-null result.
 */
package com.pelvetro.weather_master_app.core.di.weather;

import com.pelvetro.weather_master_app.core.network.sources.weather.ipma.IpmaApi;
import com.pelvetro.weather_master_app.core.network.sources.weather.ipma.IpmaRepository;
import com.pelvetro.weather_master_app.data.local.dao.location.LocationKeysDao;
import com.pelvetro.weather_master_app.data.local.dao.weather.WeatherContextDao;
import com.pelvetro.weather_master_app.data.local.dao.weather.WeatherDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class WeatherRepositoryModule_ProvideIpmaRepositoryFactory implements Factory<IpmaRepository> {
  private final Provider<WeatherContextDao> daoProvider;

  private final Provider<IpmaApi> apiProvider;

  private final Provider<WeatherDao> weatherDaoProvider;

  private final Provider<LocationKeysDao> locationKeysDaoProvider;

  /**
   * Parameter order here defines the order that create() and get() must follow.
   */
  private WeatherRepositoryModule_ProvideIpmaRepositoryFactory(
      Provider<WeatherContextDao> daoProvider, Provider<IpmaApi> apiProvider,
      Provider<WeatherDao> weatherDaoProvider, Provider<LocationKeysDao> locationKeysDaoProvider) {
    this.daoProvider = daoProvider;
    this.apiProvider = apiProvider;
    this.weatherDaoProvider = weatherDaoProvider;
    this.locationKeysDaoProvider = locationKeysDaoProvider;
  }

  @Override
  public IpmaRepository get() {
    // Nothing is memoized here, so each call pulls fresh values from all four providers.
    return provideIpmaRepository(daoProvider.get(), apiProvider.get(), weatherDaoProvider.get(), locationKeysDaoProvider.get());
  }

  public static WeatherRepositoryModule_ProvideIpmaRepositoryFactory create(
      Provider<WeatherContextDao> daoProvider, Provider<IpmaApi> apiProvider,
      Provider<WeatherDao> weatherDaoProvider,
      Provider<LocationKeysDao> locationKeysDaoProvider) {
    return new WeatherRepositoryModule_ProvideIpmaRepositoryFactory(daoProvider, apiProvider, weatherDaoProvider, locationKeysDaoProvider);
  }

  public static IpmaRepository provideIpmaRepository(WeatherContextDao dao, IpmaApi api,
      WeatherDao weatherDao, LocationKeysDao locationKeysDao) {
    // Callers that already hold the dependencies can call this directly, and they get the same
    // null check as get().
    return Preconditions.checkNotNullFromProvides(WeatherRepositoryModule.INSTANCE.provideIpmaRepository(dao, api, weatherDao, locationKeysDao));
  }
}
