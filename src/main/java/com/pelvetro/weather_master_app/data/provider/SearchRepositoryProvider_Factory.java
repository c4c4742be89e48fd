/*
 * Produces SearchRepositoryProvider instances from three search repositories,
 * OpenMeteoSearchRepository, GeoNamesSearchRepository and AccuSearchRepository, each reached
 * through its own provider. A factory is made through create. Each get call resolves the three
 * providers in order, then newInstance passes the repositories to the SearchRepositoryProvider
 * constructor. Every get call builds a new SearchRepositoryProvider around whatever repository
 * instances the providers return.
 */
package com.pelvetro.weather_master_app.data.provider;

import com.pelvetro.weather_master_app.core.network.sources.search.accu.AccuSearchRepository;
import com.pelvetro.weather_master_app.core.network.sources.search.geonames.GeoNamesSearchRepository;
import com.pelvetro.weather_master_app.core.network.sources.search.openmeteo.OpenMeteoSearchRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SearchRepositoryProvider_Factory implements Factory<SearchRepositoryProvider> {
  private final Provider<OpenMeteoSearchRepository> openMeteoSearchRepositoryProvider;

  private final Provider<GeoNamesSearchRepository> geoNamesSearchRepositoryProvider;

  private final Provider<AccuSearchRepository> accuSearchRepositoryProvider;

  /**
   * Private constructor that only records the providers; resolution waits until get is called.
   */
  private SearchRepositoryProvider_Factory(
      Provider<OpenMeteoSearchRepository> openMeteoSearchRepositoryProvider,
      Provider<GeoNamesSearchRepository> geoNamesSearchRepositoryProvider,
      Provider<AccuSearchRepository> accuSearchRepositoryProvider) {
    this.openMeteoSearchRepositoryProvider = openMeteoSearchRepositoryProvider;
    this.geoNamesSearchRepositoryProvider = geoNamesSearchRepositoryProvider;
    this.accuSearchRepositoryProvider = accuSearchRepositoryProvider;
  }

  @Override
  public SearchRepositoryProvider get() {
    // OpenMeteoSearchRepository is resolved first, then GeoNamesSearchRepository, then
    // AccuSearchRepository; if an earlier provider throws, the later ones are not called.
    return newInstance(openMeteoSearchRepositoryProvider.get(), geoNamesSearchRepositoryProvider.get(), accuSearchRepositoryProvider.get());
  }

  public static SearchRepositoryProvider_Factory create(
      Provider<OpenMeteoSearchRepository> openMeteoSearchRepositoryProvider,
      Provider<GeoNamesSearchRepository> geoNamesSearchRepositoryProvider,
      Provider<AccuSearchRepository> accuSearchRepositoryProvider) {
    return new SearchRepositoryProvider_Factory(openMeteoSearchRepositoryProvider, geoNamesSearchRepositoryProvider, accuSearchRepositoryProvider);
  }

  /**
   * Constructs directly from repositories the caller already has, skipping the providers.
   */
  public static SearchRepositoryProvider newInstance(
      OpenMeteoSearchRepository openMeteoSearchRepository,
      GeoNamesSearchRepository geoNamesSearchRepository,
      AccuSearchRepository accuSearchRepository) {
    return new SearchRepositoryProvider(openMeteoSearchRepository, geoNamesSearchRepository, accuSearchRepository);
  }
}
