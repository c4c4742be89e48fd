/*
 * Supplies an AccuSearchRepository on request. get() takes an AccuSearchApi from the stored
 * provider and hands it to the module's provideAccuSearchRepository, which must not return null.
 */
package com.pelvetro.weather_master_app.core.di.search;

import com.pelvetro.weather_master_app.core.network.sources.search.accu.AccuSearchApi;
import com.pelvetro.weather_master_app.core.network.sources.search.accu.AccuSearchRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SearchRepositoryModule_ProvideAccuSearchRepositoryFactory implements Factory<AccuSearchRepository> {
  /**
   * The api is requested from this provider on every get() call, not once when the factory is
   * built.
   */
  private final Provider<AccuSearchApi> apiProvider;

  private SearchRepositoryModule_ProvideAccuSearchRepositoryFactory(
      Provider<AccuSearchApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public AccuSearchRepository get() {
    // Nothing is cached here, so each call runs the module method again.
    return provideAccuSearchRepository(apiProvider.get());
  }

  public static SearchRepositoryModule_ProvideAccuSearchRepositoryFactory create(
      Provider<AccuSearchApi> apiProvider) {
    return new SearchRepositoryModule_ProvideAccuSearchRepositoryFactory(apiProvider);
  }

  public static AccuSearchRepository provideAccuSearchRepository(AccuSearchApi api) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive null.
    return Preconditions.checkNotNullFromProvides(SearchRepositoryModule.INSTANCE.provideAccuSearchRepository(api));
  }
}
