/*
 * Produces a GismeteoRepository by gathering four dependencies: a WeatherContextDao, a
 * GismeteoApi, a WeatherDao and a LocationKeysDao. create() captures their providers, and get()
 * resolves all four in that order before calling provideGismeteoRepository. That static method
 * passes them to WeatherRepositoryModule.INSTANCE and checks that the result is not null. It can
 * also be called directly with ready instances to skip the providers.
 */
package com.pelvetro.weather_master_app.core.di.weather;

import com.pelvetro.weather_master_app.core.network.sources.weather.gismeteo.GismeteoApi;
import com.pelvetro.weather_master_app.core.network.sources.weather.gismeteo.GismeteoRepository;
import com.pelvetro.weather_master_app.data.local.dao.location.LocationKeysDao;
import com.pelvetro.weather_master_app.data.local.dao.weather.WeatherContextDao;
import com.pelvetro.weather_master_app.data.local.dao.weather.WeatherDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class WeatherRepositoryModule_ProvideGismeteoRepositoryFactory implements Factory<GismeteoRepository> {
  private final Provider<WeatherContextDao> daoProvider;

  private final Provider<GismeteoApi> apiProvider;

  private final Provider<WeatherDao> weatherDaoProvider;

  /**
   * An extra dependency that the Eccc and Fmi factories lack, so the create() signature here takes
   * four providers instead of three.
   */
  private final Provider<LocationKeysDao> locationKeysDaoProvider;

  private WeatherRepositoryModule_ProvideGismeteoRepositoryFactory(
      Provider<WeatherContextDao> daoProvider, Provider<GismeteoApi> apiProvider,
      Provider<WeatherDao> weatherDaoProvider, Provider<LocationKeysDao> locationKeysDaoProvider) {
    this.daoProvider = daoProvider;
    this.apiProvider = apiProvider;
    this.weatherDaoProvider = weatherDaoProvider;
    this.locationKeysDaoProvider = locationKeysDaoProvider;
  }

  @Override
  public GismeteoRepository get() {
    // Each dependency is fetched on every call. The argument order must match
    // provideGismeteoRepository: context DAO, API, weather DAO, location keys DAO.
    return provideGismeteoRepository(daoProvider.get(), apiProvider.get(), weatherDaoProvider.get(), locationKeysDaoProvider.get());
  }

  public static WeatherRepositoryModule_ProvideGismeteoRepositoryFactory create(
      Provider<WeatherContextDao> daoProvider, Provider<GismeteoApi> apiProvider,
      Provider<WeatherDao> weatherDaoProvider,
      Provider<LocationKeysDao> locationKeysDaoProvider) {
    return new WeatherRepositoryModule_ProvideGismeteoRepositoryFactory(daoProvider, apiProvider, weatherDaoProvider, locationKeysDaoProvider);
  }

  public static GismeteoRepository provideGismeteoRepository(WeatherContextDao dao, GismeteoApi api,
      WeatherDao weatherDao, LocationKeysDao locationKeysDao) {
    // Throws a NullPointerException when the module method returns null, so callers can rely on a
    // non-null GismeteoRepository.
    return Preconditions.checkNotNullFromProvides(WeatherRepositoryModule.INSTANCE.provideGismeteoRepository(dao, api, weatherDao, locationKeysDao));
  }
}
