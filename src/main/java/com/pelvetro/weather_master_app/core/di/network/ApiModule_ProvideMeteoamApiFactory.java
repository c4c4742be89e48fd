/*
 * Provides MeteoamApi, which provideMeteoamRepository consumes; get() and the static
 * provideMeteoamApi() share one path to ApiModule.INSTANCE and hold no state.
 */
package com.pelvetro.weather_master_app.core.di.network;

import com.pelvetro.weather_master_app.core.network.sources.weather.meteoam.MeteoamApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class ApiModule_ProvideMeteoamApiFactory implements Factory<MeteoamApi> {
  @Override
  public MeteoamApi get() {
    return provideMeteoamApi();
  }

  public static ApiModule_ProvideMeteoamApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MeteoamApi provideMeteoamApi() {
    // If the module returns null, a NullPointerException is thrown here rather than passing null
    // on.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideMeteoamApi());
  }

  // Created lazily on first create(); the JVM makes that thread-safe.
  private static final class InstanceHolder {
    static final ApiModule_ProvideMeteoamApiFactory INSTANCE = new ApiModule_ProvideMeteoamApiFactory();
  }
}
