/*
 * Supplies a LocationManager built from a WeatherContextRepository, a LocationStore, an
 * InitializationStore and PendingRequests. The four providers are fixed at creation through
 * create(). Each get() resolves all four in that order and passes them to provideLocationManager,
 * which asks the module for the manager and fails fast on null. The static method can also be
 * called directly with ready-made instances, bypassing the providers.
 */
package com.pelvetro.weather_master_app.core.di;

import com.pelvetro.weather_master_app.core.managers.LocationManager;
import com.pelvetro.weather_master_app.core.managers.requests.PendingRequests;
import com.pelvetro.weather_master_app.data.repository.WeatherContextRepository;
import com.pelvetro.weather_master_app.data.store.InitializationStore;
import com.pelvetro.weather_master_app.data.store.LocationStore;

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
public final class AppModule_ProvideLocationManagerFactory implements Factory<LocationManager> {
  // Held as a provider rather than an instance, so the repository is only resolved when get()
  // runs, not when the factory is built.
  private final Provider<WeatherContextRepository> weatherContextRepositoryProvider;

  private final Provider<LocationStore> locationStoreProvider;

  private final Provider<InitializationStore> initializationStoreProvider;

  private final Provider<PendingRequests> pendingRequestsProvider;

  // Only stores the providers; none of them is called here, so building the factory creates no
  // dependencies.
  private AppModule_ProvideLocationManagerFactory(
      Provider<WeatherContextRepository> weatherContextRepositoryProvider,
      Provider<LocationStore> locationStoreProvider,
      Provider<InitializationStore> initializationStoreProvider,
      Provider<PendingRequests> pendingRequestsProvider) {
    this.weatherContextRepositoryProvider = weatherContextRepositoryProvider;
    this.locationStoreProvider = locationStoreProvider;
    this.initializationStoreProvider = initializationStoreProvider;
    this.pendingRequestsProvider = pendingRequestsProvider;
  }

  @Override
  public LocationManager get() {
    // Resolves the four dependencies left to right on each call. Nothing is cached here, so
    // whether the same LocationManager comes back depends on the module and on whatever wraps this
    // factory.
    return provideLocationManager(weatherContextRepositoryProvider.get(), locationStoreProvider.get(), initializationStoreProvider.get(), pendingRequestsProvider.get());
  }

  public static AppModule_ProvideLocationManagerFactory create(
      Provider<WeatherContextRepository> weatherContextRepositoryProvider,
      Provider<LocationStore> locationStoreProvider,
      Provider<InitializationStore> initializationStoreProvider,
      Provider<PendingRequests> pendingRequestsProvider) {
    return new AppModule_ProvideLocationManagerFactory(weatherContextRepositoryProvider, locationStoreProvider, initializationStoreProvider, pendingRequestsProvider);
  }

  public static LocationManager provideLocationManager(
      WeatherContextRepository weatherContextRepository, LocationStore locationStore,
      InitializationStore initializationStore, PendingRequests pendingRequests) {
    // A null from the module throws a NullPointerException here rather than reaching the code that
    // asked for a LocationManager.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideLocationManager(weatherContextRepository, locationStore, initializationStore, pendingRequests));
  }
}
