/*
 * Builds WeatherViewModel instances for Dagger. It keeps six providers, one for each constructor
 * dependency, and on each get() it takes one value from every provider and passes them to the
 * constructor. create() is how callers store the providers, and newInstance() calls the
 * constructor directly when the managers are already in hand.
 */
package com.pelvetro.weather_master_app.feature.shared;

import com.pelvetro.weather_master_app.core.managers.LocationManager;
import com.pelvetro.weather_master_app.core.managers.WeatherBlocksManager;
import com.pelvetro.weather_master_app.core.managers.WeatherManager;
import com.pelvetro.weather_master_app.core.managers.WeatherUnitsManager;
import com.pelvetro.weather_master_app.core.managers.requests.AutoRefreshes;
import com.pelvetro.weather_master_app.core.managers.requests.PendingRequests;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class WeatherViewModel_Factory implements Factory<WeatherViewModel> {
  // Providers are held instead of their values so that each get() asks them again; whether that
  // gives a shared object or a new one depends on the bindings behind each provider.
  private final Provider<WeatherManager> weatherManagerProvider;

  private final Provider<LocationManager> locationManagerProvider;

  private final Provider<WeatherUnitsManager> weatherUnitsManagerProvider;

  private final Provider<WeatherBlocksManager> weatherBlocksManagerProvider;

  private final Provider<PendingRequests> pendingRequestsProvider;

  private final Provider<AutoRefreshes> autoRefreshesProvider;

  // Private, so instances come only through create(). No null checks are made here, so a null
  // provider fails only later, when get() calls it.
  private WeatherViewModel_Factory(Provider<WeatherManager> weatherManagerProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<WeatherUnitsManager> weatherUnitsManagerProvider,
      Provider<WeatherBlocksManager> weatherBlocksManagerProvider,
      Provider<PendingRequests> pendingRequestsProvider,
      Provider<AutoRefreshes> autoRefreshesProvider) {
    this.weatherManagerProvider = weatherManagerProvider;
    this.locationManagerProvider = locationManagerProvider;
    this.weatherUnitsManagerProvider = weatherUnitsManagerProvider;
    this.weatherBlocksManagerProvider = weatherBlocksManagerProvider;
    this.pendingRequestsProvider = pendingRequestsProvider;
    this.autoRefreshesProvider = autoRefreshesProvider;
  }

  @Override
  public WeatherViewModel get() {
    // Java evaluates arguments left to right, so the providers are consulted in constructor
    // parameter order, and each call returns a new view model.
    return newInstance(weatherManagerProvider.get(), locationManagerProvider.get(), weatherUnitsManagerProvider.get(), weatherBlocksManagerProvider.get(), pendingRequestsProvider.get(), autoRefreshesProvider.get());
  }

  public static WeatherViewModel_Factory create(
      Provider<WeatherManager> weatherManagerProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<WeatherUnitsManager> weatherUnitsManagerProvider,
      Provider<WeatherBlocksManager> weatherBlocksManagerProvider,
      Provider<PendingRequests> pendingRequestsProvider,
      Provider<AutoRefreshes> autoRefreshesProvider) {
    return new WeatherViewModel_Factory(weatherManagerProvider, locationManagerProvider, weatherUnitsManagerProvider, weatherBlocksManagerProvider, pendingRequestsProvider, autoRefreshesProvider);
  }

  // Parameter order matches the WeatherViewModel constructor, and the values are passed on
  // unchanged, so callers can skip the providers.
  public static WeatherViewModel newInstance(WeatherManager weatherManager,
      LocationManager locationManager, WeatherUnitsManager weatherUnitsManager,
      WeatherBlocksManager weatherBlocksManager, PendingRequests pendingRequests,
      AutoRefreshes autoRefreshes) {
    return new WeatherViewModel(weatherManager, locationManager, weatherUnitsManager, weatherBlocksManager, pendingRequests, autoRefreshes);
  }
}
