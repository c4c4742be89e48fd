/*
 * Builds WidgetReload objects from three providers: the context repository, the units repository
 * and the source data repository. create stores the providers. Each get call takes one value from
 * each and passes them to newInstance, which calls the WidgetReload constructor in the same order.
 * Unlike the worker factory, it needs no run-time arguments, so it implements Factory and Dagger
 * can call get directly.
 */
package com.pelvetro.weather_master_app.data.worker.widgets;

import com.pelvetro.weather_master_app.data.repository.WeatherContextRepository;
import com.pelvetro.weather_master_app.data.repository.WeatherUnitsRepository;
import com.pelvetro.weather_master_app.data.repository.data.SourceDataRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class WidgetReload_Factory implements Factory<WidgetReload> {
  private final Provider<WeatherContextRepository> weatherContextRepositoryProvider;

  private final Provider<WeatherUnitsRepository> weatherUnitsRepositoryProvider;

  private final Provider<SourceDataRepository> sourceDataRepositoryProvider;

  private WidgetReload_Factory(
      Provider<WeatherContextRepository> weatherContextRepositoryProvider,
      Provider<WeatherUnitsRepository> weatherUnitsRepositoryProvider,
      Provider<SourceDataRepository> sourceDataRepositoryProvider) {
    this.weatherContextRepositoryProvider = weatherContextRepositoryProvider;
    this.weatherUnitsRepositoryProvider = weatherUnitsRepositoryProvider;
    this.sourceDataRepositoryProvider = sourceDataRepositoryProvider;
  }

  @Override
  public WidgetReload get() {
    // Nothing is cached here, so every call builds a new WidgetReload. Whether the repositories
    // are shared is decided by their own providers.
    return newInstance(weatherContextRepositoryProvider.get(), weatherUnitsRepositoryProvider.get(), sourceDataRepositoryProvider.get());
  }

  public static WidgetReload_Factory create(
      Provider<WeatherContextRepository> weatherContextRepositoryProvider,
      Provider<WeatherUnitsRepository> weatherUnitsRepositoryProvider,
      Provider<SourceDataRepository> sourceDataRepositoryProvider) {
    return new WidgetReload_Factory(weatherContextRepositoryProvider, weatherUnitsRepositoryProvider, sourceDataRepositoryProvider);
  }

  /**
   * Usable without Dagger when the three repositories are already at hand.
   */
  public static WidgetReload newInstance(WeatherContextRepository weatherContextRepository,
      WeatherUnitsRepository weatherUnitsRepository,
      SourceDataRepository sourceDataRepository) {
    return new WidgetReload(weatherContextRepository, weatherUnitsRepository, sourceDataRepository);
  }
}
