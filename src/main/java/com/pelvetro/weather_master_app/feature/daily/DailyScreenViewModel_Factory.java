/*
 * Supplies DailyScreenViewModel instances to Dagger from five dependency providers. create wraps
 * the providers in a factory object; each later get call pulls one value from every provider and
 * passes them to newInstance, which calls the ViewModel constructor directly. The factory keeps no
 * state beyond the providers, so each get call builds a separate ViewModel.
 */
package com.pelvetro.weather_master_app.feature.daily;

import com.pelvetro.weather_master_app.core.managers.WeatherBlocksManager;
import com.pelvetro.weather_master_app.data.store.LocationStore;
import com.pelvetro.weather_master_app.data.store.WeatherBlocksStore;
import com.pelvetro.weather_master_app.data.store.WeatherStore;
import com.pelvetro.weather_master_app.data.store.WeatherUnitsStore;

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
public final class DailyScreenViewModel_Factory implements Factory<DailyScreenViewModel> {
  // The five provider fields are set once in the constructor and only read in get; their order
  // mirrors the ViewModel constructor's parameters.
  private final Provider<WeatherStore> weatherStoreProvider;

  private final Provider<LocationStore> locationStoreProvider;

  private final Provider<WeatherUnitsStore> weatherUnitsStoreProvider;

  private final Provider<WeatherBlocksStore> weatherBlocksStoreProvider;

  private final Provider<WeatherBlocksManager> weatherBlocksManagerProvider;

  // Private, so instances come only through create.
  private DailyScreenViewModel_Factory(Provider<WeatherStore> weatherStoreProvider,
      Provider<LocationStore> locationStoreProvider,
      Provider<WeatherUnitsStore> weatherUnitsStoreProvider,
      Provider<WeatherBlocksStore> weatherBlocksStoreProvider,
      Provider<WeatherBlocksManager> weatherBlocksManagerProvider) {
    this.weatherStoreProvider = weatherStoreProvider;
    this.locationStoreProvider = locationStoreProvider;
    this.weatherUnitsStoreProvider = weatherUnitsStoreProvider;
    this.weatherBlocksStoreProvider = weatherBlocksStoreProvider;
    this.weatherBlocksManagerProvider = weatherBlocksManagerProvider;
  }

  @Override
  public DailyScreenViewModel get() {
    // Providers are asked left to right on every call; if one throws, the later ones are not asked
    // and no ViewModel is built.
    return newInstance(weatherStoreProvider.get(), locationStoreProvider.get(), weatherUnitsStoreProvider.get(), weatherBlocksStoreProvider.get(), weatherBlocksManagerProvider.get());
  }

  public static DailyScreenViewModel_Factory create(Provider<WeatherStore> weatherStoreProvider,
      Provider<LocationStore> locationStoreProvider,
      Provider<WeatherUnitsStore> weatherUnitsStoreProvider,
      Provider<WeatherBlocksStore> weatherBlocksStoreProvider,
      Provider<WeatherBlocksManager> weatherBlocksManagerProvider) {
    return new DailyScreenViewModel_Factory(weatherStoreProvider, locationStoreProvider, weatherUnitsStoreProvider, weatherBlocksStoreProvider, weatherBlocksManagerProvider);
  }

  // Skips the providers and takes ready dependencies, for callers that already hold all five; it
  // adds no checks before the constructor.
  public static DailyScreenViewModel newInstance(WeatherStore weatherStore,
      LocationStore locationStore, WeatherUnitsStore weatherUnitsStore,
      WeatherBlocksStore weatherBlocksStore, WeatherBlocksManager weatherBlocksManager) {
    return new DailyScreenViewModel(weatherStore, locationStore, weatherUnitsStore, weatherBlocksStore, weatherBlocksManager);
  }
}
