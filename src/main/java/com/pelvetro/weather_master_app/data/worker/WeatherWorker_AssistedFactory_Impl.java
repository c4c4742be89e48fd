/*
 * Implements the assisted worker factory by forwarding each create call to WeatherWorker_Factory,
 * which adds the injected repositories and visibility object to the caller's context and
 * parameters. Both static methods wrap one new implementation in an InstanceFactory, so each
 * request to that provider returns the same object. They differ only in which Provider type they
 * return.
 */
package com.pelvetro.weather_master_app.data.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class WeatherWorker_AssistedFactory_Impl implements WeatherWorker_AssistedFactory {
  private final WeatherWorker_Factory delegateFactory;

  WeatherWorker_AssistedFactory_Impl(WeatherWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public WeatherWorker create(Context appContext, WorkerParameters params) {
    return delegateFactory.get(appContext, params);
  }

  public static Provider<WeatherWorker_AssistedFactory> create(
      WeatherWorker_Factory delegateFactory) {
    return InstanceFactory.create(new WeatherWorker_AssistedFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<WeatherWorker_AssistedFactory> createFactoryProvider(
      WeatherWorker_Factory delegateFactory) {
    return InstanceFactory.create(new WeatherWorker_AssistedFactory_Impl(delegateFactory));
  }
}
