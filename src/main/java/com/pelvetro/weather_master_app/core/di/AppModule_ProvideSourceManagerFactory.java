/*
 * Supplies a SourceManager from an NwsDao, a LocationKeysDao, an AirQualityDao, an AlertsDao,
 * PendingRequests, a LocationStore and access to a WeatherContextRepository. Unlike the other six
 * dependencies, the repository is not resolved in get(): its provider itself is passed through to
 * the module, so the module decides if and when to call it. The WeatherContextRepository factory
 * alongside resolves a SourceManager eagerly, and resolving the repository eagerly here as well
 * could make each factory's get() call into the other's.
 */
package com.pelvetro.weather_master_app.core.di;

import com.pelvetro.weather_master_app.core.managers.SourceManager;
import com.pelvetro.weather_master_app.core.managers.requests.PendingRequests;
import com.pelvetro.weather_master_app.data.local.dao.airquality.AirQualityDao;
import com.pelvetro.weather_master_app.data.local.dao.alerts.AlertsDao;
import com.pelvetro.weather_master_app.data.local.dao.location.LocationKeysDao;
import com.pelvetro.weather_master_app.data.local.dao.weather.nws.NwsDao;
import com.pelvetro.weather_master_app.data.repository.WeatherContextRepository;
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
public final class AppModule_ProvideSourceManagerFactory implements Factory<SourceManager> {
  private final Provider<NwsDao> nwsDaoProvider;

  private final Provider<LocationKeysDao> locationKeysDaoProvider;

  private final Provider<AirQualityDao> airQualityDaoProvider;

  private final Provider<AlertsDao> alertsDaoProvider;

  // Kept as a provider and handed on unresolved; get() never calls it.
  private final Provider<WeatherContextRepository> weatherContextRepositoryProvider;

  private final Provider<PendingRequests> pendingRequestsProvider;

  private final Provider<LocationStore> locationStoreProvider;

  // Stores all seven providers without calling any of them.
  private AppModule_ProvideSourceManagerFactory(Provider<NwsDao> nwsDaoProvider,
      Provider<LocationKeysDao> locationKeysDaoProvider,
      Provider<AirQualityDao> airQualityDaoProvider, Provider<AlertsDao> alertsDaoProvider,
      Provider<WeatherContextRepository> weatherContextRepositoryProvider,
      Provider<PendingRequests> pendingRequestsProvider,
      Provider<LocationStore> locationStoreProvider) {
    this.nwsDaoProvider = nwsDaoProvider;
    this.locationKeysDaoProvider = locationKeysDaoProvider;
    this.airQualityDaoProvider = airQualityDaoProvider;
    this.alertsDaoProvider = alertsDaoProvider;
    this.weatherContextRepositoryProvider = weatherContextRepositoryProvider;
    this.pendingRequestsProvider = pendingRequestsProvider;
    this.locationStoreProvider = locationStoreProvider;
  }

  @Override
  public SourceManager get() {
    // Six providers are resolved left to right, while weatherContextRepositoryProvider is passed
    // as is. Calling get() on it here would build the repository before this SourceManager exists,
    // which can loop when building that repository itself asks for a SourceManager.
    return provideSourceManager(nwsDaoProvider.get(), locationKeysDaoProvider.get(), airQualityDaoProvider.get(), alertsDaoProvider.get(), weatherContextRepositoryProvider, pendingRequestsProvider.get(), locationStoreProvider.get());
  }

  public static AppModule_ProvideSourceManagerFactory create(Provider<NwsDao> nwsDaoProvider,
      Provider<LocationKeysDao> locationKeysDaoProvider,
      Provider<AirQualityDao> airQualityDaoProvider, Provider<AlertsDao> alertsDaoProvider,
      Provider<WeatherContextRepository> weatherContextRepositoryProvider,
      Provider<PendingRequests> pendingRequestsProvider,
      Provider<LocationStore> locationStoreProvider) {
    return new AppModule_ProvideSourceManagerFactory(nwsDaoProvider, locationKeysDaoProvider, airQualityDaoProvider, alertsDaoProvider, weatherContextRepositoryProvider, pendingRequestsProvider, locationStoreProvider);
  }

  // The repository parameter is a javax.inject.Provider while the field is a
  // dagger.internal.Provider. Passing the field compiles because that type can be used as a
  // javax.inject.Provider. Direct callers must likewise pass a provider, not a repository.
  public static SourceManager provideSourceManager(NwsDao nwsDao,
      LocationKeysDao locationKeysDao, AirQualityDao airQualityDao, AlertsDao alertsDao,
      javax.inject.Provider<WeatherContextRepository> weatherContextRepository,
      PendingRequests pendingRequests, LocationStore locationStore) {
    // A null SourceManager from the module throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSourceManager(nwsDao, locationKeysDao, airQualityDao, alertsDao, weatherContextRepository, pendingRequests, locationStore));
  }
}
