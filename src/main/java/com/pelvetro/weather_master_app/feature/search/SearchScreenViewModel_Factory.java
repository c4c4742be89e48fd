/*
 * Builds SearchScreenViewModel instances for Dagger from four dependency providers. create wraps
 * the providers in a factory, and each get call reads one value from each provider and hands them,
 * in constructor order, to newInstance, which calls the constructor. newInstance can also be
 * called directly with ready-made dependencies, skipping the providers.
 */
package com.pelvetro.weather_master_app.feature.search;

import com.pelvetro.weather_master_app.core.network.sources.search.geonames.GeoNamesTimezoneRepository;
import com.pelvetro.weather_master_app.data.provider.SearchRepositoryProvider;
import com.pelvetro.weather_master_app.data.repository.ApiKeysRepository;
import com.pelvetro.weather_master_app.data.repository.WeatherContextRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SearchScreenViewModel_Factory implements Factory<SearchScreenViewModel> {
  // Supplies the SearchRepositoryProvider passed as the first constructor argument; the other
  // three fields feed the remaining arguments in the order they are declared.
  private final Provider<SearchRepositoryProvider> repoProvider;

  private final Provider<WeatherContextRepository> weatherContextRepositoryProvider;

  private final Provider<GeoNamesTimezoneRepository> geoNamesTimezoneRepositoryProvider;

  private final Provider<ApiKeysRepository> apiKeysRepoProvider;

  // Private, so instances come only from create; the four providers are stored as given, with no
  // null check here.
  private SearchScreenViewModel_Factory(Provider<SearchRepositoryProvider> repoProvider,
      Provider<WeatherContextRepository> weatherContextRepositoryProvider,
      Provider<GeoNamesTimezoneRepository> geoNamesTimezoneRepositoryProvider,
      Provider<ApiKeysRepository> apiKeysRepoProvider) {
    this.repoProvider = repoProvider;
    this.weatherContextRepositoryProvider = weatherContextRepositoryProvider;
    this.geoNamesTimezoneRepositoryProvider = geoNamesTimezoneRepositoryProvider;
    this.apiKeysRepoProvider = apiKeysRepoProvider;
  }

  @Override
  public SearchScreenViewModel get() {
    return newInstance(repoProvider.get(), weatherContextRepositoryProvider.get(), geoNamesTimezoneRepositoryProvider.get(), apiKeysRepoProvider.get());
  }

  public static SearchScreenViewModel_Factory create(
      Provider<SearchRepositoryProvider> repoProvider,
      Provider<WeatherContextRepository> weatherContextRepositoryProvider,
      Provider<GeoNamesTimezoneRepository> geoNamesTimezoneRepositoryProvider,
      Provider<ApiKeysRepository> apiKeysRepoProvider) {
    return new SearchScreenViewModel_Factory(repoProvider, weatherContextRepositoryProvider, geoNamesTimezoneRepositoryProvider, apiKeysRepoProvider);
  }

  public static SearchScreenViewModel newInstance(SearchRepositoryProvider repo,
      WeatherContextRepository weatherContextRepository,
      GeoNamesTimezoneRepository geoNamesTimezoneRepository, ApiKeysRepository apiKeysRepo) {
    return new SearchScreenViewModel(repo, weatherContextRepository, geoNamesTimezoneRepository, apiKeysRepo);
  }
}
