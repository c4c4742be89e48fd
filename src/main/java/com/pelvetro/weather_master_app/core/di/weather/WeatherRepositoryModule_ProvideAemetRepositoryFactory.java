/*
 * Creates an AemetRepository from an AemetApi plus WeatherContextDao, WeatherDao, ApiKeysDao and
 * LocationKeysDao. get() pulls one value from each of the five providers and feeds them to the
 * module's provideAemetRepository in the order the fields are declared. A null result is turned
 * into an exception, not returned. Every get() repeats the lookups and the module call.
 */
package com.pelvetro.weather_master_app.core.di.weather;

import com.pelvetro.weather_master_app.core.network.sources.weather.aemet.AemetApi;
import com.pelvetro.weather_master_app.core.network.sources.weather.aemet.AemetRepository;
import com.pelvetro.weather_master_app.data.local.dao.location.LocationKeysDao;
import com.pelvetro.weather_master_app.data.local.dao.weather.ApiKeysDao;
import com.pelvetro.weather_master_app.data.local.dao.weather.WeatherContextDao;
import com.pelvetro.weather_master_app.data.local.dao.weather.WeatherDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class WeatherRepositoryModule_ProvideAemetRepositoryFactory implements Factory<AemetRepository> {
  /**
   * This provider feeds the module method's first parameter, named dao.
   */
  private final Provider<WeatherContextDao> daoProvider;

  private final Provider<AemetApi> apiProvider;

  private final Provider<WeatherDao> weatherDaoProvider;

  /**
   * Supplies the ApiKeysDao handed to the module method as its fourth argument.
   */
  private final Provider<ApiKeysDao> apiKeysDaoProvider;

  private final Provider<LocationKeysDao> locationKeysDaoProvider;

  private WeatherRepositoryModule_ProvideAemetRepositoryFactory(
      Provider<WeatherContextDao> daoProvider, Provider<AemetApi> apiProvider,
      Provider<WeatherDao> weatherDaoProvider, Provider<ApiKeysDao> apiKeysDaoProvider,
      Provider<LocationKeysDao> locationKeysDaoProvider) {
    this.daoProvider = daoProvider;
    this.apiProvider = apiProvider;
    this.weatherDaoProvider = weatherDaoProvider;
    this.apiKeysDaoProvider = apiKeysDaoProvider;
    this.locationKeysDaoProvider = locationKeysDaoProvider;
  }

  @Override
  public AemetRepository get() {
    // Arguments are evaluated left to right, so the providers are asked in this order. An
    // exception from any of them ends the call before the module method runs.
    return provideAemetRepository(daoProvider.get(), apiProvider.get(), weatherDaoProvider.get(), apiKeysDaoProvider.get(), locationKeysDaoProvider.get());
  }

  public static WeatherRepositoryModule_ProvideAemetRepositoryFactory create(
      Provider<WeatherContextDao> daoProvider, Provider<AemetApi> apiProvider,
      Provider<WeatherDao> weatherDaoProvider, Provider<ApiKeysDao> apiKeysDaoProvider,
      Provider<LocationKeysDao> locationKeysDaoProvider) {
    // This is the only way to construct the factory, because the constructor is private. Arguments
    // keep the same order as the fields.
    return new WeatherRepositoryModule_ProvideAemetRepositoryFactory(daoProvider, apiProvider, weatherDaoProvider, apiKeysDaoProvider, locationKeysDaoProvider);
  }

  public static AemetRepository provideAemetRepository(WeatherContextDao dao, AemetApi api,
      WeatherDao weatherDao, ApiKeysDao apiKeysDao, LocationKeysDao locationKeysDao) {
    // checkNotNullFromProvides throws a NullPointerException if the module method yields null.
    return Preconditions.checkNotNullFromProvides(WeatherRepositoryModule.INSTANCE.provideAemetRepository(dao, api, weatherDao, apiKeysDao, locationKeysDao));
  }
}
