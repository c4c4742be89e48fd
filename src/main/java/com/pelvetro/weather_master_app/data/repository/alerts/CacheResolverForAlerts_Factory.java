/*
 * Supplies CacheResolverForAlerts to Dagger, wiring an AlertsDao and an ApiKeysDao through stored
 * providers that get resolves anew each time before handing both to newInstance and the resolver's
 * constructor.
 */
package com.pelvetro.weather_master_app.data.repository.alerts;

import com.pelvetro.weather_master_app.data.local.dao.alerts.AlertsDao;
import com.pelvetro.weather_master_app.data.local.dao.weather.ApiKeysDao;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CacheResolverForAlerts_Factory implements Factory<CacheResolverForAlerts> {
  private final Provider<AlertsDao> daoProvider;

  private final Provider<ApiKeysDao> apiKeysDaoProvider;

  /**
   * Private constructor; callers go through create, which keeps the alerts-DAO-then-API-keys-DAO
   * argument order.
   */
  private CacheResolverForAlerts_Factory(Provider<AlertsDao> daoProvider,
      Provider<ApiKeysDao> apiKeysDaoProvider) {
    this.daoProvider = daoProvider;
    this.apiKeysDaoProvider = apiKeysDaoProvider;
  }

  @Override
  public CacheResolverForAlerts get() {
    return newInstance(daoProvider.get(), apiKeysDaoProvider.get());
  }

  public static CacheResolverForAlerts_Factory create(Provider<AlertsDao> daoProvider,
      Provider<ApiKeysDao> apiKeysDaoProvider) {
    return new CacheResolverForAlerts_Factory(daoProvider, apiKeysDaoProvider);
  }

  /**
   * Direct construction path for callers that already hold both DAOs.
   */
  public static CacheResolverForAlerts newInstance(AlertsDao dao, ApiKeysDao apiKeysDao) {
    return new CacheResolverForAlerts(dao, apiKeysDao);
  }
}
