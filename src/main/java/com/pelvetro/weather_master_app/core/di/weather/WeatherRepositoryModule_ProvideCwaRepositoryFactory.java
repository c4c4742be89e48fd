/*
 * Constructs a CwaRepository from a CwaApi and four DAOs: WeatherContextDao, WeatherDao,
 * ApiKeysDao and LocationKeysDao. get() takes one value from each provider in declaration order
 * and passes them to the module's provideCwaRepository. A null result is rejected with an
 * exception. The static method can be called on its own with ready-made dependencies.
 */
package com.pelvetro.weather_master_app.core.di.weather;

import com.pelvetro.weather_master_app.core.network.sources.weather.cwa.CwaApi;
import com.pelvetro.weather_master_app.core.network.sources.weather.cwa.CwaRepository;
import com.pelvetro.weather_master_app.data.local.dao.location.LocationKeysDao;
import com.pelvetro.weather_master_app.data.local.dao.weather.ApiKeysDao;
import com.pelvetro.weather_master_app.data.local.dao.weather.WeatherContextDao;
import com.pelvetro.weather_master_app.data.local.dao.weather.WeatherDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class WeatherRepositoryModule_ProvideCwaRepositoryFactory implements Factory<CwaRepository> {
  /**
   * This provider feeds the module method's first parameter, dao.
   */
  private final Provider<WeatherContextDao> daoProvider;

  private final Provider<CwaApi> apiProvider;

  private final Provider<WeatherDao> weatherDaoProvider;

  /**
   * Holds the ApiKeysDao source, which is passed fourth to the module method.
   */
  private final Provider<ApiKeysDao> apiKeysDaoProvider;

  private final Provider<LocationKeysDao> locationKeysDaoProvider;

  private WeatherRepositoryModule_ProvideCwaRepositoryFactory(
      Provider<WeatherContextDao> daoProvider, Provider<CwaApi> apiProvider,
      Provider<WeatherDao> weatherDaoProvider, Provider<ApiKeysDao> apiKeysDaoProvider,
      Provider<LocationKeysDao> locationKeysDaoProvider) {
    this.daoProvider = daoProvider;
    this.apiProvider = apiProvider;
    this.weatherDaoProvider = weatherDaoProvider;
    this.apiKeysDaoProvider = apiKeysDaoProvider;
    this.locationKeysDaoProvider = locationKeysDaoProvider;
  }

  @Override
  public CwaRepository get() {
    // Arguments are evaluated left to right on every call. If any provider throws, the module
    // method is never reached.
    return provideCwaRepository(daoProvider.get(), apiProvider.get(), weatherDaoProvider.get(), apiKeysDaoProvider.get(), locationKeysDaoProvider.get());
  }

  public static WeatherRepositoryModule_ProvideCwaRepositoryFactory create(
      Provider<WeatherContextDao> daoProvider, Provider<CwaApi> apiProvider,
      Provider<WeatherDao> weatherDaoProvider, Provider<ApiKeysDao> apiKeysDaoProvider,
      Provider<LocationKeysDao> locationKeysDaoProvider) {
    // The constructor is private, so this is the only way in. The five providers keep their
    // positional order.
    return new WeatherRepositoryModule_ProvideCwaRepositoryFactory(daoProvider, apiProvider, weatherDaoProvider, apiKeysDaoProvider, locationKeysDaoProvider);
  }

  public static CwaRepository provideCwaRepository(WeatherContextDao dao, CwaApi api,
      WeatherDao weatherDao, ApiKeysDao apiKeysDao, LocationKeysDao locationKeysDao) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(WeatherRepositoryModule.INSTANCE.provideCwaRepository(dao, api, weatherDao, apiKeysDao, locationKeysDao));
  }
}
