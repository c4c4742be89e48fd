/*
 * Builds AlertsScreenViewModel instances for Dagger. create wraps two repository providers. Each
 * get call pulls one value from each provider and passes both to newInstance, which calls the
 * constructor.
 */
package com.pelvetro.weather_master_app.feature.alerts;

import com.pelvetro.weather_master_app.data.repository.WeatherContextRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AlertsScreenViewModel_Factory implements Factory<AlertsScreenViewModel> {
  private final Provider<WeatherContextRepository> weatherContextRepositoryProvider;
  /**
   * Typed as WeatherContextRepository, like the field above. Its value fills the constructor's
   * second parameter.
   */
  private final Provider<WeatherContextRepository> locationRepositoryProvider;

  private AlertsScreenViewModel_Factory(Provider<WeatherContextRepository> weatherContextRepositoryProvider,
      Provider<WeatherContextRepository> locationRepositoryProvider) {
    this.weatherContextRepositoryProvider = weatherContextRepositoryProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
  }

  @Override
  public AlertsScreenViewModel get() {
    // Both providers are read on every call, weatherContext first and then location, so this
    // factory caches no view model. The argument order must match the constructor's.
    return newInstance(weatherContextRepositoryProvider.get(), locationRepositoryProvider.get());
  }

  public static AlertsScreenViewModel_Factory create(Provider<WeatherContextRepository> weatherContextRepositoryProvider,
      Provider<WeatherContextRepository> locationRepositoryProvider) {
    return new AlertsScreenViewModel_Factory(weatherContextRepositoryProvider, locationRepositoryProvider);
  }

  public static AlertsScreenViewModel newInstance(WeatherContextRepository weatherContextRepository,
      WeatherContextRepository locationRepository) {
    return new AlertsScreenViewModel(weatherContextRepository, locationRepository);
  }
}
