/*
 * Builds CacheResolverForAirQuality for Dagger from two DAOs, the air-quality DAO and the API-keys
 * DAO. create stores a provider for each; get resolves both on every call and passes them to
 * newInstance, which calls the resolver constructor.
 */
package com.pelvetro.weather_master_app.data.repository.airquality;

import com.pelvetro.weather_master_app.data.local.dao.airquality.AirQualityDao;
import com.pelvetro.weather_master_app.data.local.dao.weather.ApiKeysDao;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CacheResolverForAirQuality_Factory implements Factory<CacheResolverForAirQuality> {
  private final Provider<AirQualityDao> daoProvider;

  private final Provider<ApiKeysDao> apiKeysDaoProvider;

  private CacheResolverForAirQuality_Factory(Provider<AirQualityDao> daoProvider,
      Provider<ApiKeysDao> apiKeysDaoProvider) {
    this.daoProvider = daoProvider;
    this.apiKeysDaoProvider = apiKeysDaoProvider;
  }

  @Override
  public CacheResolverForAirQuality get() {
    // The air-quality DAO is requested before the API-keys DAO because Java evaluates arguments
    // left to right; if the first provider throws, the second is never asked.
    return newInstance(daoProvider.get(), apiKeysDaoProvider.get());
  }

  public static CacheResolverForAirQuality_Factory create(Provider<AirQualityDao> daoProvider,
      Provider<ApiKeysDao> apiKeysDaoProvider) {
    return new CacheResolverForAirQuality_Factory(daoProvider, apiKeysDaoProvider);
  }

  public static CacheResolverForAirQuality newInstance(AirQualityDao dao, ApiKeysDao apiKeysDao) {
    return new CacheResolverForAirQuality(dao, apiKeysDao);
  }
}
