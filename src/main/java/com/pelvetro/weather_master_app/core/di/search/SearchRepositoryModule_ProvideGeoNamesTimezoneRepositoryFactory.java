/*
 * Produces a GeoNamesTimezoneRepository. On each get() it obtains a GeoNamesTimezoneApi from its
 * provider and forwards it to the module's provideGeoNamesTimezoneRepository. The static method
 * can also be called directly with an api, without any factory.
 */
package com.pelvetro.weather_master_app.core.di.search;

import com.pelvetro.weather_master_app.core.network.sources.search.geonames.GeoNamesTimezoneRepository;
import com.pelvetro.weather_master_app.core.network.sources.search.geonames.timezone.GeoNamesTimezoneApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SearchRepositoryModule_ProvideGeoNamesTimezoneRepositoryFactory implements Factory<GeoNamesTimezoneRepository> {
  /**
   * The only dependency. get() resolves it again on every call.
   */
  private final Provider<GeoNamesTimezoneApi> apiProvider;

  private SearchRepositoryModule_ProvideGeoNamesTimezoneRepositoryFactory(
      Provider<GeoNamesTimezoneApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public GeoNamesTimezoneRepository get() {
    // get() repeats the lookup and the module call every time and stores nothing between calls.
    return provideGeoNamesTimezoneRepository(apiProvider.get());
  }

  public static SearchRepositoryModule_ProvideGeoNamesTimezoneRepositoryFactory create(
      Provider<GeoNamesTimezoneApi> apiProvider) {
    // The private constructor leaves this as the single entry point for creating the factory.
    return new SearchRepositoryModule_ProvideGeoNamesTimezoneRepositoryFactory(apiProvider);
  }

  public static GeoNamesTimezoneRepository provideGeoNamesTimezoneRepository(
      GeoNamesTimezoneApi api) {
    // checkNotNullFromProvides stops a null from the module method by throwing a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(SearchRepositoryModule.INSTANCE.provideGeoNamesTimezoneRepository(api));
  }
}
