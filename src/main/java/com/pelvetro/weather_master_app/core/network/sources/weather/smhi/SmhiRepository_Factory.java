/*
 * Builds SmhiRepository objects from three dependencies, following the same path: create stores
 * the providers, get resolves them in order, and newInstance calls the constructor, yielding a new
 * repository on each get call.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.smhi;

import com.pelvetro.weather_master_app.data.local.dao.weather.WeatherContextDao;
import com.pelvetro.weather_master_app.data.local.dao.weather.WeatherDao;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SmhiRepository_Factory implements Factory<SmhiRepository> {
  private final Provider<WeatherContextDao> daoProvider;

  private final Provider<WeatherDao> weatherDaoProvider;

  private final Provider<SmhiApi> apiProvider;

  private SmhiRepository_Factory(Provider<WeatherContextDao> daoProvider,
      Provider<WeatherDao> weatherDaoProvider, Provider<SmhiApi> apiProvider) {
    this.daoProvider = daoProvider;
    this.weatherDaoProvider = weatherDaoProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public SmhiRepository get() {
    // Providers are resolved in order: context DAO, then weather DAO, then API; a failure in an
    // earlier provider stops the later ones.
    return newInstance(daoProvider.get(), weatherDaoProvider.get(), apiProvider.get());
  }

  public static SmhiRepository_Factory create(Provider<WeatherContextDao> daoProvider,
      Provider<WeatherDao> weatherDaoProvider, Provider<SmhiApi> apiProvider) {
    return new SmhiRepository_Factory(daoProvider, weatherDaoProvider, apiProvider);
  }

  /**
   * Direct construction path for callers that hold the three dependencies themselves.
   */
  public static SmhiRepository newInstance(WeatherContextDao dao, WeatherDao weatherDao,
      SmhiApi api) {
    return new SmhiRepository(dao, weatherDao, api);
  }
}
