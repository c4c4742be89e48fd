/*
 * Sets the application's two injected fields, workerFactory and visibilityTracker, from their
 * providers. injectMembers takes one value from each provider and assigns them in that order. Each
 * static helper does one assignment and can be called without an instance of this class. Every
 * call to injectMembers asks the providers again.
 */
package com.pelvetro.weather_master_app;

import androidx.hilt.work.HiltWorkerFactory;
import com.pelvetro.weather_master_app.data.worker.AppVisibility;
import dagger.MembersInjector;
import dagger.internal.Provider;

public final class WeatherMasterApplication_MembersInjector implements MembersInjector<WeatherMasterApplication> {
  private final Provider<HiltWorkerFactory> workerFactoryProvider;

  private final Provider<AppVisibility> visibilityTrackerProvider;

  private WeatherMasterApplication_MembersInjector(Provider<HiltWorkerFactory> workerFactoryProvider,
      Provider<AppVisibility> visibilityTrackerProvider) {
    this.workerFactoryProvider = workerFactoryProvider;
    this.visibilityTrackerProvider = visibilityTrackerProvider;
  }

  @Override
  public void injectMembers(WeatherMasterApplication instance) {
    // Each get() yields what its binding's scope gives: a scoped binding returns the same instance
    // each time, and an unscoped one returns a new one.
    injectWorkerFactory(instance, workerFactoryProvider.get());
    injectVisibilityTracker(instance, visibilityTrackerProvider.get());
  }

  public static MembersInjector<WeatherMasterApplication> create(
      Provider<HiltWorkerFactory> workerFactoryProvider,
      Provider<AppVisibility> visibilityTrackerProvider) {
    return new WeatherMasterApplication_MembersInjector(workerFactoryProvider, visibilityTrackerProvider);
  }

  public static void injectWorkerFactory(WeatherMasterApplication instance,
      HiltWorkerFactory workerFactory) {
    // The Kotlin lateinit properties expose their backing fields, so the helpers write them
    // without going through a setter.
    instance.workerFactory = workerFactory;
  }

  public static void injectVisibilityTracker(WeatherMasterApplication instance,
      AppVisibility visibilityTracker) {
    instance.visibilityTracker = visibilityTracker;
  }
}
