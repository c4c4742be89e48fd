/*
 * Yields a DwdRepository built from a WeatherContextDao, a DwdApi and a WeatherDao. get() pulls
 * each from its provider in that order and hands them to the module's provideDwdRepository, which
 * must return a non-null repository.
 */
package com.pelvetro.weather_master_app.core.di.weather;

import com.pelvetro.weather_master_app.core.network.sources.weather.dwd.DwdApi;
import com.pelvetro.weather_master_app.core.network.sources.weather.dwd.DwdRepository;
import com.pelvetro.weather_master_app.data.local.dao.weather.WeatherContextDao;
import com.pelvetro.weather_master_app.data.local.dao.weather.WeatherDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class WeatherRepositoryModule_ProvideDwdRepositoryFactory implements Factory<DwdRepository> {
  /**
   * This provider supplies the first argument of the module method.
   */
  private final Provider<WeatherContextDao> daoProvider;

  private final Provider<DwdApi> apiProvider;

  private final Provider<WeatherDao> weatherDaoProvider;

  private WeatherRepositoryModule_ProvideDwdRepositoryFactory(
      Provider<WeatherContextDao> daoProvider, Provider<DwdApi> apiProvider,
      Provider<WeatherDao> weatherDaoProvider) {
    this.daoProvider = daoProvider;
    this.apiProvider = apiProvider;
    this.weatherDaoProvider = weatherDaoProvider;
  }

  @Override
  public DwdRepository get() {
    // The providers are resolved left to right on each call, and this class caches nothing.
    return provideDwdRepository(daoProvider.get(), apiProvider.get(), weatherDaoProvider.get());
  }

  public static WeatherRepositoryModule_ProvideDwdRepositoryFactory create(
      Provider<WeatherContextDao> daoProvider, Provider<DwdApi> apiProvider,
      Provider<WeatherDao> weatherDaoProvider) {
    // Because the constructor is private, factories are created only through this method.
    return new WeatherRepositoryModule_ProvideDwdRepositoryFactory(daoProvider, apiProvider, weatherDaoProvider);
  }

  public static DwdRepository provideDwdRepository(WeatherContextDao dao, DwdApi api,
      WeatherDao weatherDao) {
    // A null from the module method is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(WeatherRepositoryModule.INSTANCE.provideDwdRepository(dao, api, weatherDao));
  }
}
