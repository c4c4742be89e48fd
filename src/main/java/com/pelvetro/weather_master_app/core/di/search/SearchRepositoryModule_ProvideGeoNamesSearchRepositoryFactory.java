/*
 * Builds a GeoNamesSearchRepository whenever get() is called. get() fetches a GeoNamesSearchApi
 * from the held provider, passes it to the module's provideGeoNamesSearchRepository and rejects a
 * null result.
 */
package com.pelvetro.weather_master_app.core.di.search;

import com.pelvetro.weather_master_app.core.network.sources.search.geonames.GeoNamesSearchApi;
import com.pelvetro.weather_master_app.core.network.sources.search.geonames.GeoNamesSearchRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SearchRepositoryModule_ProvideGeoNamesSearchRepositoryFactory implements Factory<GeoNamesSearchRepository> {
  /**
   * get() asks this provider for the api on each call.
   */
  private final Provider<GeoNamesSearchApi> apiProvider;

  private SearchRepositoryModule_ProvideGeoNamesSearchRepositoryFactory(
      Provider<GeoNamesSearchApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public GeoNamesSearchRepository get() {
    // Each invocation goes back to the module method, so this factory keeps no instance of its
    // own.
    return provideGeoNamesSearchRepository(apiProvider.get());
  }

  public static SearchRepositoryModule_ProvideGeoNamesSearchRepositoryFactory create(
      Provider<GeoNamesSearchApi> apiProvider) {
    // The constructor is private, so this method is the only way to get a factory.
    return new SearchRepositoryModule_ProvideGeoNamesSearchRepositoryFactory(apiProvider);
  }

  public static GeoNamesSearchRepository provideGeoNamesSearchRepository(GeoNamesSearchApi api) {
    // A null from the module method turns into a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(SearchRepositoryModule.INSTANCE.provideGeoNamesSearchRepository(api));
  }
}
