/*
 * Builds BlocksScreenViewModel instances for Dagger. create stores providers for the weather,
 * location and units stores. Each get call reads all three and passes the values to newInstance,
 * which calls the constructor.
 */
package com.pelvetro.weather_master_app.feature.blocks;

import com.pelvetro.weather_master_app.data.store.LocationStore;
import com.pelvetro.weather_master_app.data.store.WeatherStore;
import com.pelvetro.weather_master_app.data.store.WeatherUnitsStore;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BlocksScreenViewModel_Factory implements Factory<BlocksScreenViewModel> {
  private final Provider<WeatherStore> weatherStoreProvider;
  private final Provider<LocationStore> locationStoreProvider;
  private final Provider<WeatherUnitsStore> weatherUnitsStoreProvider;

  private BlocksScreenViewModel_Factory(Provider<WeatherStore> weatherStoreProvider,
      Provider<LocationStore> locationStoreProvider, Provider<WeatherUnitsStore> weatherUnitsStoreProvider) {
    this.weatherStoreProvider = weatherStoreProvider;
    this.locationStoreProvider = locationStoreProvider;
    this.weatherUnitsStoreProvider = weatherUnitsStoreProvider;
  }

  @Override
  public BlocksScreenViewModel get() {
    // All three providers are read on every call, in weather, location, units order, so the
    // factory caches no view model. That order matches the parameters of newInstance.
    return newInstance(weatherStoreProvider.get(), locationStoreProvider.get(), weatherUnitsStoreProvider.get());
  }

  /**
   * Takes the providers without reading them; nothing is resolved until get is called.
   */
  public static BlocksScreenViewModel_Factory create(Provider<WeatherStore> weatherStoreProvider,
      Provider<LocationStore> locationStoreProvider, Provider<WeatherUnitsStore> weatherUnitsStoreProvider) {
    return new BlocksScreenViewModel_Factory(weatherStoreProvider, locationStoreProvider, weatherUnitsStoreProvider);
  }

  /**
   * Can be called directly with stores already obtained, which bypasses the providers.
   */
  public static BlocksScreenViewModel newInstance(WeatherStore weatherStore, LocationStore locationStore,
      WeatherUnitsStore weatherUnitsStore) {
    return new BlocksScreenViewModel(weatherStore, locationStore, weatherUnitsStore);
  }
}
