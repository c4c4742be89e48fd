/*
 * Hands out an OpenMeteoSearchRepository. get() takes an OpenMeteoSearchApi from the stored
 * provider and runs it through the module's provideOpenMeteoSearchRepository, refusing a null
 * result.
 */
package com.pelvetro.weather_master_app.core.di.search;

import com.pelvetro.weather_master_app.core.network.sources.search.openmeteo.OpenMeteoSearchApi;
import com.pelvetro.weather_master_app.core.network.sources.search.openmeteo.OpenMeteoSearchRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SearchRepositoryModule_ProvideOpenMeteoSearchRepositoryFactory implements Factory<OpenMeteoSearchRepository> {
  /**
   * This provider is queried for the api on each get(), not at construction.
   */
  private final Provider<OpenMeteoSearchApi> apiProvider;

  private SearchRepositoryModule_ProvideOpenMeteoSearchRepositoryFactory(
      Provider<OpenMeteoSearchApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public OpenMeteoSearchRepository get() {
    // Each call invokes the module method afresh, so this class adds no caching.
    return provideOpenMeteoSearchRepository(apiProvider.get());
  }

  public static SearchRepositoryModule_ProvideOpenMeteoSearchRepositoryFactory create(
      Provider<OpenMeteoSearchApi> apiProvider) {
    // The constructor is private, so factories are built only through this method.
    return new SearchRepositoryModule_ProvideOpenMeteoSearchRepositoryFactory(apiProvider);
  }

  public static OpenMeteoSearchRepository provideOpenMeteoSearchRepository(
      OpenMeteoSearchApi api) {
    // A null from the module method causes a NullPointerException here instead of reaching the
    // code that asked for the repository.
    return Preconditions.checkNotNullFromProvides(SearchRepositoryModule.INSTANCE.provideOpenMeteoSearchRepository(api));
  }
}
