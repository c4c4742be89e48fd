/*
 * Fills three repository fields of an existing ScheduledNotification, serving objects that Dagger
 * does not construct itself. injectMembers pulls one value from each provider and passes it to a
 * static setter for that field. The setters write straight to the fields, so those fields cannot
 * be private and must be visible within this package.
 */
package com.pelvetro.weather_master_app.feature.notifications.scheduled;

import com.pelvetro.weather_master_app.data.repository.WeatherContextRepository;
import com.pelvetro.weather_master_app.data.repository.WeatherUnitsRepository;
import com.pelvetro.weather_master_app.data.repository.data.SourceDataRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ScheduledNotification_MembersInjector implements MembersInjector<ScheduledNotification> {
  /**
   * Providers are resolved at injection time, not when the injector is created, so each
   * injectMembers call requests values from them again.
   */
  private final Provider<WeatherContextRepository> weatherContextRepositoryProvider;

  private final Provider<SourceDataRepository> sourceDataRepositoryProvider;

  private final Provider<WeatherUnitsRepository> weatherUnitsRepositoryProvider;

  private ScheduledNotification_MembersInjector(
      Provider<WeatherContextRepository> weatherContextRepositoryProvider,
      Provider<SourceDataRepository> sourceDataRepositoryProvider,
      Provider<WeatherUnitsRepository> weatherUnitsRepositoryProvider) {
    this.weatherContextRepositoryProvider = weatherContextRepositoryProvider;
    this.sourceDataRepositoryProvider = sourceDataRepositoryProvider;
    this.weatherUnitsRepositoryProvider = weatherUnitsRepositoryProvider;
  }

  /**
   * Fields are set in a fixed order: context repository, source data, then units. If a provider
   * throws, the fields after it stay unset.
   */
  @Override
  public void injectMembers(ScheduledNotification instance) {
    injectWeatherContextRepository(instance, weatherContextRepositoryProvider.get());
    injectSourceDataRepository(instance, sourceDataRepositoryProvider.get());
    injectWeatherUnitsRepository(instance, weatherUnitsRepositoryProvider.get());
  }

  /**
   * Returns the interface type, so callers depend only on MembersInjector.
   */
  public static MembersInjector<ScheduledNotification> create(
      Provider<WeatherContextRepository> weatherContextRepositoryProvider,
      Provider<SourceDataRepository> sourceDataRepositoryProvider,
      Provider<WeatherUnitsRepository> weatherUnitsRepositoryProvider) {
    return new ScheduledNotification_MembersInjector(weatherContextRepositoryProvider, sourceDataRepositoryProvider, weatherUnitsRepositoryProvider);
  }

  /**
   * The static setters let code that already holds a repository assign it without a provider, and
   * they overwrite any value already in the field.
   */
  public static void injectWeatherContextRepository(ScheduledNotification instance,
      WeatherContextRepository weatherContextRepository) {
    instance.weatherContextRepository = weatherContextRepository;
  }

  public static void injectSourceDataRepository(ScheduledNotification instance,
      SourceDataRepository sourceDataRepository) {
    instance.sourceDataRepository = sourceDataRepository;
  }

  public static void injectWeatherUnitsRepository(ScheduledNotification instance,
      WeatherUnitsRepository weatherUnitsRepository) {
    instance.weatherUnitsRepository = weatherUnitsRepository;
  }
}
