/*
 * Supplies ApiKeysRepository instances to Dagger: create stores an ApiKeysDao provider, and get
 * asks it for a DAO on every call before passing it to newInstance, which calls the repository
 * constructor.
 */
package com.pelvetro.weather_master_app.data.repository;

import com.pelvetro.weather_master_app.data.local.dao.weather.ApiKeysDao;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ApiKeysRepository_Factory implements Factory<ApiKeysRepository> {
  private final Provider<ApiKeysDao> daoProvider;

  private ApiKeysRepository_Factory(Provider<ApiKeysDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public ApiKeysRepository get() {
    return newInstance(daoProvider.get());
  }

  public static ApiKeysRepository_Factory create(Provider<ApiKeysDao> daoProvider) {
    return new ApiKeysRepository_Factory(daoProvider);
  }

  /**
   * Lets callers build the repository with a DAO they already hold, bypassing the provider.
   */
  public static ApiKeysRepository newInstance(ApiKeysDao dao) {
    return new ApiKeysRepository(dao);
  }
}
