/*
 * Builds WeatherWorker objects by combining two values supplied at run time, the application
 * context and the WorkerParameters, with four dependencies taken from stored providers. create
 * stores the providers. get fetches one value from each provider on every call and hands
 * everything to newInstance, which passes them to the constructor in a fixed order.
 */
package com.pelvetro.weather_master_app.data.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.pelvetro.weather_master_app.data.repository.WeatherContextRepository;
import com.pelvetro.weather_master_app.data.repository.WeatherUnitsRepository;
import com.pelvetro.weather_master_app.data.repository.data.SourceDataRepository;

import dagger.internal.Provider;

/**
 * Does not implement Factory, because its get needs the two run-time arguments.
 * WeatherWorker_AssistedFactory_Impl wraps it to expose the assisted create method.
 */
public final class WeatherWorker_Factory {
  private final Provider<WeatherContextRepository> weatherContextRepositoryProvider;

  private final Provider<AppVisibility> appVisibilityProvider;

  private final Provider<WeatherUnitsRepository> weatherUnitsRepositoryProvider;

  private final Provider<SourceDataRepository> sourceDataRepositoryProvider;

  private WeatherWorker_Factory(
      Provider<WeatherContextRepository> weatherContextRepositoryProvider,
      Provider<AppVisibility> appVisibilityProvider,
      Provider<WeatherUnitsRepository> weatherUnitsRepositoryProvider,
      Provider<SourceDataRepository> sourceDataRepositoryProvider) {
    this.weatherContextRepositoryProvider = weatherContextRepositoryProvider;
    this.appVisibilityProvider = appVisibilityProvider;
    this.weatherUnitsRepositoryProvider = weatherUnitsRepositoryProvider;
    this.sourceDataRepositoryProvider = sourceDataRepositoryProvider;
  }

  public WeatherWorker get(Context appContext, WorkerParameters params) {
    // The providers are read again for every worker, so this factory keeps no repository or
    // visibility object between workers.
    return newInstance(appContext, params, weatherContextRepositoryProvider.get(), appVisibilityProvider.get(), weatherUnitsRepositoryProvider.get(), sourceDataRepositoryProvider.get());
  }

  public static WeatherWorker_Factory create(
      Provider<WeatherContextRepository> weatherContextRepositoryProvider,
      Provider<AppVisibility> appVisibilityProvider,
      Provider<WeatherUnitsRepository> weatherUnitsRepositoryProvider,
      Provider<SourceDataRepository> sourceDataRepositoryProvider) {
    return new WeatherWorker_Factory(weatherContextRepositoryProvider, appVisibilityProvider, weatherUnitsRepositoryProvider, sourceDataRepositoryProvider);
  }

  /**
   * Context and parameters come first, followed by the four dependencies in the order
   * WeatherWorker's constructor takes them.
   */
  public static WeatherWorker newInstance(Context appContext, WorkerParameters params,
      WeatherContextRepository weatherContextRepository, AppVisibility appVisibility,
      WeatherUnitsRepository weatherUnitsRepository, SourceDataRepository sourceDataRepository) {
    return new WeatherWorker(appContext, params, weatherContextRepository, appVisibility, weatherUnitsRepository, sourceDataRepository);
  }
}
