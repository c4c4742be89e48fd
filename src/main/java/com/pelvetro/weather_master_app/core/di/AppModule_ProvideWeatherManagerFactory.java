/*
 * Supplies a WeatherManager from a WeatherContextRepository, a SourceDataRepository, three stores
 * for weather, location and initialization, and an ExternalManager. The six providers are stored
 * by create() and resolved only when get() runs, in parameter order. The instances then go to
 * provideWeatherManager, which returns the module's WeatherManager and throws if it is null. The
 * static method lets callers that already hold all six instances skip the providers.
 */
package com.pelvetro.weather_master_app.core.di;

import com.pelvetro.weather_master_app.core.managers.ExternalManager;
import com.pelvetro.weather_master_app.core.managers.WeatherManager;
import com.pelvetro.weather_master_app.data.repository.WeatherContextRepository;
import com.pelvetro.weather_master_app.data.repository.data.SourceDataRepository;
import com.pelvetro.weather_master_app.data.store.InitializationStore;
import com.pelvetro.weather_master_app.data.store.LocationStore;
import com.pelvetro.weather_master_app.data.store.WeatherStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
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
public final class AppModule_ProvideWeatherManagerFactory implements Factory<WeatherManager> {
  // This is the same repository type that the LocationManager and SourceManager factories take.
  // Here it is resolved eagerly in get() rather than passed on as a provider.
  private final Provider<WeatherContextRepository> weatherContextRepositoryProvider;

  private final Provider<SourceDataRepository> sourceDataRepositoryProvider;

  private final Provider<WeatherStore> weatherStoreProvider;

  private final Provider<LocationStore> locationStoreProvider;

  private final Provider<InitializationStore> initializationStoreProvider;

  // Resolved last in get().
  private final Provider<ExternalManager> externalManagerProvider;

  // Only records the providers, so building this factory has no effect on the stores or
  // repositories.
  private AppModule_ProvideWeatherManagerFactory(
      Provider<WeatherContextRepository> weatherContextRepositoryProvider,
      Provider<SourceDataRepository> sourceDataRepositoryProvider,
      Provider<WeatherStore> weatherStoreProvider, Provider<LocationStore> locationStoreProvider,
      Provider<InitializationStore> initializationStoreProvider,
      Provider<ExternalManager> externalManagerProvider) {
    this.weatherContextRepositoryProvider = weatherContextRepositoryProvider;
    this.sourceDataRepositoryProvider = sourceDataRepositoryProvider;
    this.weatherStoreProvider = weatherStoreProvider;
    this.locationStoreProvider = locationStoreProvider;
    this.initializationStoreProvider = initializationStoreProvider;
    this.externalManagerProvider = externalManagerProvider;
  }

  @Override
  public WeatherManager get() {
    // Each call resolves all six providers anew, left to right. The WeatherContextRepository comes
    // first, so a failure while building it leaves the SourceDataRepository, the stores and the
    // ExternalManager unrequested.
    return provideWeatherManager(weatherContextRepositoryProvider.get(), sourceDataRepositoryProvider.get(), weatherStoreProvider.get(), locationStoreProvider.get(), initializationStoreProvider.get(), externalManagerProvider.get());
  }

  public static AppModule_ProvideWeatherManagerFactory create(
      Provider<WeatherContextRepository> weatherContextRepositoryProvider,
      Provider<SourceDataRepository> sourceDataRepositoryProvider,
      Provider<WeatherStore> weatherStoreProvider, Provider<LocationStore> locationStoreProvider,
      Provider<InitializationStore> initializationStoreProvider,
      Provider<ExternalManager> externalManagerProvider) {
    // This is the sole entry point for building the factory, since the constructor is private.
    return new AppModule_ProvideWeatherManagerFactory(weatherContextRepositoryProvider, sourceDataRepositoryProvider, weatherStoreProvider, locationStoreProvider, initializationStoreProvider, externalManagerProvider);
  }

  public static WeatherManager provideWeatherManager(
      WeatherContextRepository weatherContextRepository,
      SourceDataRepository sourceDataRepository, WeatherStore weatherStore,
      LocationStore locationStore, InitializationStore initializationStore,
      ExternalManager externalManager) {
    // A null WeatherManager from the module becomes a NullPointerException here instead of
    // reaching the code that asked for it.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideWeatherManager(weatherContextRepository, sourceDataRepository, weatherStore, locationStore, initializationStore, externalManager));
  }
}
