/*
 * Builds ApiKeysConfigScreenViewModel instances for Dagger. create stores the repository provider,
 * and each get call reads it and hands the value to newInstance, which calls the constructor.
 */
package com.pelvetro.weather_master_app.feature.apikeyconfig;

import com.pelvetro.weather_master_app.data.repository.ApiKeysRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ApiKeysConfigScreenViewModel_Factory implements Factory<ApiKeysConfigScreenViewModel> {
  private final Provider<ApiKeysRepository> apiKeysRepoProvider;

  private ApiKeysConfigScreenViewModel_Factory(Provider<ApiKeysRepository> apiKeysRepoProvider) {
    this.apiKeysRepoProvider = apiKeysRepoProvider;
  }

  @Override
  public ApiKeysConfigScreenViewModel get() {
    // The provider is read on every get call, so this factory keeps no view model between calls.
    return newInstance(apiKeysRepoProvider.get());
  }

  public static ApiKeysConfigScreenViewModel_Factory create(Provider<ApiKeysRepository> apiKeysRepoProvider) {
    return new ApiKeysConfigScreenViewModel_Factory(apiKeysRepoProvider);
  }

  public static ApiKeysConfigScreenViewModel newInstance(ApiKeysRepository apiKeysRepo) {
    return new ApiKeysConfigScreenViewModel(apiKeysRepo);
  }
}
