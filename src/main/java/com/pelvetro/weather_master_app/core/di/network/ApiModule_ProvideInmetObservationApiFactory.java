/*
 * Provides InmetObservationApi, the observation input that provideInmetRepository takes next to
 * the forecast Api; get() routes through the static provideInmetObservationApi(), which asks
 * ApiModule.INSTANCE on every call.
 */
package com.pelvetro.weather_master_app.core.di.network;

import com.pelvetro.weather_master_app.core.network.sources.weather.inmet.InmetObservationApi;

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
public final class ApiModule_ProvideInmetObservationApiFactory implements Factory<InmetObservationApi> {
  @Override
  public InmetObservationApi get() {
    return provideInmetObservationApi();
  }

  public static ApiModule_ProvideInmetObservationApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static InmetObservationApi provideInmetObservationApi() {
    // Rejects a null from ApiModule with a NullPointerException instead of injecting it.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideInmetObservationApi());
  }

  // The single instance is built when create() first touches this class, which the JVM does
  // thread-safely.
  private static final class InstanceHolder {
    static final ApiModule_ProvideInmetObservationApiFactory INSTANCE = new ApiModule_ProvideInmetObservationApiFactory();
  }
}
