/*
 * Delivers a ChinaRepository assembled from a WeatherContextDao, a ChinaApi and a WeatherDao. Each
 * get() asks the three stored providers for fresh values in that order and passes them to the
 * module's provideChinaRepository, rejecting a null result.
 */
package com.pelvetro.weather_master_app.core.di.weather;

import com.pelvetro.weather_master_app.core.network.sources.weather.china.ChinaApi;
import com.pelvetro.weather_master_app.core.network.sources.weather.china.ChinaRepository;
import com.pelvetro.weather_master_app.data.local.dao.weather.WeatherContextDao;
import com.pelvetro.weather_master_app.data.local.dao.weather.WeatherDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class WeatherRepositoryModule_ProvideChinaRepositoryFactory implements Factory<ChinaRepository> {
  /**
   * This provider is read first on each get() and feeds the dao parameter.
   */
  private final Provider<WeatherContextDao> daoProvider;

  private final Provider<ChinaApi> apiProvider;

  private final Provider<WeatherDao> weatherDaoProvider;

  private WeatherRepositoryModule_ProvideChinaRepositoryFactory(
      Provider<WeatherContextDao> daoProvider, Provider<ChinaApi> apiProvider,
      Provider<WeatherDao> weatherDaoProvider) {
    this.daoProvider = daoProvider;
    this.apiProvider = apiProvider;
    this.weatherDaoProvider = weatherDaoProvider;
  }

  @Override
  public ChinaRepository get() {
    // Java evaluates arguments left to right, so an exception from an earlier provider means the
    // later ones are never asked.
    return provideChinaRepository(daoProvider.get(), apiProvider.get(), weatherDaoProvider.get());
  }

  public static WeatherRepositoryModule_ProvideChinaRepositoryFactory create(
      Provider<WeatherContextDao> daoProvider, Provider<ChinaApi> apiProvider,
      Provider<WeatherDao> weatherDaoProvider) {
    // This factory method is the only way to build the factory, since the constructor is private.
    return new WeatherRepositoryModule_ProvideChinaRepositoryFactory(daoProvider, apiProvider, weatherDaoProvider);
  }

  public static ChinaRepository provideChinaRepository(WeatherContextDao dao, ChinaApi api,
      WeatherDao weatherDao) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(WeatherRepositoryModule.INSTANCE.provideChinaRepository(dao, api, weatherDao));
  }
}
