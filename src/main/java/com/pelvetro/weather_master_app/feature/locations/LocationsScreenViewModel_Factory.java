/*
 * Builds LocationsScreenViewModel instances for Dagger by holding one provider per constructor
 * dependency. The static create method wraps three providers in a factory. Each get call pulls one
 * value from every provider and hands them to newInstance, which calls the view model constructor
 * directly.
 */
package com.pelvetro.weather_master_app.feature.locations;

import com.pelvetro.weather_master_app.core.managers.LocationManager;
import com.pelvetro.weather_master_app.data.repository.WeatherContextRepository;
import com.pelvetro.weather_master_app.data.store.LocationStore;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LocationsScreenViewModel_Factory implements Factory<LocationsScreenViewModel> {
  /**
   * Providers are kept rather than resolved values, so no dependency is requested until get runs,
   * not when the factory is built.
   */
  private final Provider<WeatherContextRepository> weatherContextRepositoryProvider;

  private final Provider<LocationManager> locationManagerProvider;

  private final Provider<LocationStore> locationStoreProvider;

  /**
   * Private so that instances come only through create.
   */
  private LocationsScreenViewModel_Factory(
      Provider<WeatherContextRepository> weatherContextRepositoryProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<LocationStore> locationStoreProvider) {
    this.weatherContextRepositoryProvider = weatherContextRepositoryProvider;
    this.locationManagerProvider = locationManagerProvider;
    this.locationStoreProvider = locationStoreProvider;
  }

  @Override
  public LocationsScreenViewModel get() {
    // Provider order must match the constructor's parameter order: repository, location manager,
    // then store.
    return newInstance(weatherContextRepositoryProvider.get(), locationManagerProvider.get(), locationStoreProvider.get());
  }

  public static LocationsScreenViewModel_Factory create(
      Provider<WeatherContextRepository> weatherContextRepositoryProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<LocationStore> locationStoreProvider) {
    return new LocationsScreenViewModel_Factory(weatherContextRepositoryProvider, locationManagerProvider, locationStoreProvider);
  }

  public static LocationsScreenViewModel newInstance(
      WeatherContextRepository weatherContextRepository, LocationManager locationManager,
      LocationStore locationStore) {
    return new LocationsScreenViewModel(weatherContextRepository, locationManager, locationStore);
  }
}
