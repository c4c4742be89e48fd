/*
 * Builds NotificationScreenViewModel instances for Dagger from a WeatherContextRepository provider
 * and a WeatherUnitsRepository provider. create captures both providers without resolving them.
 * get resolves them in field order and passes them to newInstance, which calls the constructor.
 */
package com.pelvetro.weather_master_app.feature.settings.notifications;

import com.pelvetro.weather_master_app.data.repository.WeatherContextRepository;
import com.pelvetro.weather_master_app.data.repository.WeatherUnitsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NotificationScreenViewModel_Factory implements Factory<NotificationScreenViewModel> {
  // Supplies the first constructor argument, which newInstance receives as locationsRepo.
  private final Provider<WeatherContextRepository> locationsRepoProvider;

  private final Provider<WeatherUnitsRepository> weatherUnitsRepositoryProvider;

  private NotificationScreenViewModel_Factory(
      Provider<WeatherContextRepository> locationsRepoProvider,
      Provider<WeatherUnitsRepository> weatherUnitsRepositoryProvider) {
    this.locationsRepoProvider = locationsRepoProvider;
    this.weatherUnitsRepositoryProvider = weatherUnitsRepositoryProvider;
  }

  @Override
  public NotificationScreenViewModel get() {
    // Each call resolves both providers again and constructs a new view model from the results.
    return newInstance(locationsRepoProvider.get(), weatherUnitsRepositoryProvider.get());
  }

  public static NotificationScreenViewModel_Factory create(
      Provider<WeatherContextRepository> locationsRepoProvider,
      Provider<WeatherUnitsRepository> weatherUnitsRepositoryProvider) {
    return new NotificationScreenViewModel_Factory(locationsRepoProvider, weatherUnitsRepositoryProvider);
  }

  // Can also be called directly with repositories that are already resolved, bypassing the
  // providers.
  public static NotificationScreenViewModel newInstance(WeatherContextRepository locationsRepo,
      WeatherUnitsRepository weatherUnitsRepository) {
    return new NotificationScreenViewModel(locationsRepo, weatherUnitsRepository);
  }
}
