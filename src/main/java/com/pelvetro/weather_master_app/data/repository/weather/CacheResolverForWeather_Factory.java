/*
 * Builds CacheResolverForWeather objects for the Dagger graph from three DAO providers. create
 * stores the providers once. Each get call then pulls one WeatherContextDao, one WeatherDao and
 * one ApiKeysDao from them and passes all three to newInstance, which calls the constructor in
 * that same order.
 */
package com.pelvetro.weather_master_app.data.repository.weather;

import com.pelvetro.weather_master_app.data.local.dao.weather.ApiKeysDao;
import com.pelvetro.weather_master_app.data.local.dao.weather.WeatherContextDao;
import com.pelvetro.weather_master_app.data.local.dao.weather.WeatherDao;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CacheResolverForWeather_Factory implements Factory<CacheResolverForWeather> {
  private final Provider<WeatherContextDao> daoProvider;

  private final Provider<WeatherDao> weatherDaoProvider;

  private final Provider<ApiKeysDao> apiKeysDaoProvider;

  private CacheResolverForWeather_Factory(Provider<WeatherContextDao> daoProvider,
      Provider<WeatherDao> weatherDaoProvider, Provider<ApiKeysDao> apiKeysDaoProvider) {
    this.daoProvider = daoProvider;
    this.weatherDaoProvider = weatherDaoProvider;
    this.apiKeysDaoProvider = apiKeysDaoProvider;
  }

  @Override
  public CacheResolverForWeather get() {
    // Nothing is cached here, so every call constructs a new resolver.
    return newInstance(daoProvider.get(), weatherDaoProvider.get(), apiKeysDaoProvider.get());
  }

  public static CacheResolverForWeather_Factory create(Provider<WeatherContextDao> daoProvider,
      Provider<WeatherDao> weatherDaoProvider, Provider<ApiKeysDao> apiKeysDaoProvider) {
    return new CacheResolverForWeather_Factory(daoProvider, weatherDaoProvider, apiKeysDaoProvider);
  }

  /**
   * Lets callers build a resolver from DAOs they already hold, without going through providers.
   */
  public static CacheResolverForWeather newInstance(WeatherContextDao dao, WeatherDao weatherDao,
      ApiKeysDao apiKeysDao) {
    return new CacheResolverForWeather(dao, weatherDao, apiKeysDao);
  }
}
