/*
 * Supplies a BmkgRepository built from a WeatherContextDao, a BmkgApi and a WeatherDao. get()
 * resolves the three providers in that order and passes the results to the module's
 * provideBmkgRepository, which must not return null.
 */
package com.pelvetro.weather_master_app.core.di.weather;

import com.pelvetro.weather_master_app.core.network.sources.weather.bmkg.BmkgApi;
import com.pelvetro.weather_master_app.core.network.sources.weather.bmkg.BmkgRepository;
import com.pelvetro.weather_master_app.data.local.dao.weather.WeatherContextDao;
import com.pelvetro.weather_master_app.data.local.dao.weather.WeatherDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class WeatherRepositoryModule_ProvideBmkgRepositoryFactory implements Factory<BmkgRepository> {
  /**
   * Provides the WeatherContextDao that becomes the module method's first argument.
   */
  private final Provider<WeatherContextDao> daoProvider;

  private final Provider<BmkgApi> apiProvider;

  private final Provider<WeatherDao> weatherDaoProvider;

  private WeatherRepositoryModule_ProvideBmkgRepositoryFactory(
      Provider<WeatherContextDao> daoProvider, Provider<BmkgApi> apiProvider,
      Provider<WeatherDao> weatherDaoProvider) {
    this.daoProvider = daoProvider;
    this.apiProvider = apiProvider;
    this.weatherDaoProvider = weatherDaoProvider;
  }

  @Override
  public BmkgRepository get() {
    // The three providers are queried left to right on every call. Nothing is kept between calls.
    return provideBmkgRepository(daoProvider.get(), apiProvider.get(), weatherDaoProvider.get());
  }

  public static WeatherRepositoryModule_ProvideBmkgRepositoryFactory create(
      Provider<WeatherContextDao> daoProvider, Provider<BmkgApi> apiProvider,
      Provider<WeatherDao> weatherDaoProvider) {
    // The constructor is private, so the factory is obtained only here. The argument order matches
    // the fields.
    return new WeatherRepositoryModule_ProvideBmkgRepositoryFactory(daoProvider, apiProvider, weatherDaoProvider);
  }

  public static BmkgRepository provideBmkgRepository(WeatherContextDao dao, BmkgApi api,
      WeatherDao weatherDao) {
    // A null from the module method causes a NullPointerException here, before it can reach the
    // caller.
    return Preconditions.checkNotNullFromProvides(WeatherRepositoryModule.INSTANCE.provideBmkgRepository(dao, api, weatherDao));
  }
}
