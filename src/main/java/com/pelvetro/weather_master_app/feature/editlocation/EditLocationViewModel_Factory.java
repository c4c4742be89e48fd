/*
 * Supplies EditLocationViewModel instances to Dagger from providers of a weather context
 * repository, an API keys repository, a location manager, a location store and a source manager.
 * create stores the five providers; get draws one value from each and hands them to newInstance,
 * which runs the constructor. Nothing is cached between calls, so each get yields a new ViewModel.
 */
package com.pelvetro.weather_master_app.feature.editlocation;

import com.pelvetro.weather_master_app.core.managers.LocationManager;
import com.pelvetro.weather_master_app.core.managers.SourceManager;
import com.pelvetro.weather_master_app.data.repository.ApiKeysRepository;
import com.pelvetro.weather_master_app.data.repository.WeatherContextRepository;
import com.pelvetro.weather_master_app.data.store.LocationStore;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class EditLocationViewModel_Factory implements Factory<EditLocationViewModel> {
  // Set once in the constructor and read on every get call; field order follows the constructor
  // parameters of the ViewModel.
  private final Provider<WeatherContextRepository> weatherContextRepositoryProvider;

  private final Provider<ApiKeysRepository> apiKeysRepoProvider;

  private final Provider<LocationManager> locationManagerProvider;

  private final Provider<LocationStore> locationStoreProvider;

  private final Provider<SourceManager> sourceManagerProvider;

  // Private; the static create is the only way to obtain a factory.
  private EditLocationViewModel_Factory(
      Provider<WeatherContextRepository> weatherContextRepositoryProvider,
      Provider<ApiKeysRepository> apiKeysRepoProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<LocationStore> locationStoreProvider,
      Provider<SourceManager> sourceManagerProvider) {
    this.weatherContextRepositoryProvider = weatherContextRepositoryProvider;
    this.apiKeysRepoProvider = apiKeysRepoProvider;
    this.locationManagerProvider = locationManagerProvider;
    this.locationStoreProvider = locationStoreProvider;
    this.sourceManagerProvider = sourceManagerProvider;
  }

  @Override
  public EditLocationViewModel get() {
    // Each provider is asked anew per call, in argument order; an exception from one stops the
    // rest and no ViewModel results.
    return newInstance(weatherContextRepositoryProvider.get(), apiKeysRepoProvider.get(), locationManagerProvider.get(), locationStoreProvider.get(), sourceManagerProvider.get());
  }

  public static EditLocationViewModel_Factory create(
      Provider<WeatherContextRepository> weatherContextRepositoryProvider,
      Provider<ApiKeysRepository> apiKeysRepoProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<LocationStore> locationStoreProvider,
      Provider<SourceManager> sourceManagerProvider) {
    return new EditLocationViewModel_Factory(weatherContextRepositoryProvider, apiKeysRepoProvider, locationManagerProvider, locationStoreProvider, sourceManagerProvider);
  }

  // Builds the ViewModel straight from dependencies already in hand, without going through
  // providers or adding checks.
  public static EditLocationViewModel newInstance(
      WeatherContextRepository weatherContextRepository, ApiKeysRepository apiKeysRepo,
      LocationManager locationManager, LocationStore locationStore, SourceManager sourceManager) {
    return new EditLocationViewModel(weatherContextRepository, apiKeysRepo, locationManager, locationStore, sourceManager);
  }
}
