/*
 * Supplies MetNorwayApi to Dagger, where provideMetNorwayRepository takes it; get() defers to the
 * static provideMetNorwayApi(), which asks ApiModule.INSTANCE on every call and returns the result
 * unchanged.
 */
package com.pelvetro.weather_master_app.core.di.network;

import com.pelvetro.weather_master_app.core.network.sources.weather.metnorway.MetNorwayApi;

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
public final class ApiModule_ProvideMetNorwayApiFactory implements Factory<MetNorwayApi> {
  @Override
  public MetNorwayApi get() {
    return provideMetNorwayApi();
  }

  public static ApiModule_ProvideMetNorwayApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MetNorwayApi provideMetNorwayApi() {
    // A null from ApiModule fails here with NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideMetNorwayApi());
  }

  // Initialized on first create(), giving one shared instance that the JVM constructs
  // thread-safely.
  private static final class InstanceHolder {
    static final ApiModule_ProvideMetNorwayApiFactory INSTANCE = new ApiModule_ProvideMetNorwayApiFactory();
  }
}
