/*
 * Supplies IbgeApi, from the inmet package, to Dagger for provideInmetRepository: get() and the
 * static provideIbgeApi() both fetch it from ApiModule.INSTANCE and cache nothing.
 */
package com.pelvetro.weather_master_app.core.di.network;

import com.pelvetro.weather_master_app.core.network.sources.weather.inmet.IbgeApi;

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
public final class ApiModule_ProvideIbgeApiFactory implements Factory<IbgeApi> {
  @Override
  public IbgeApi get() {
    return provideIbgeApi();
  }

  public static ApiModule_ProvideIbgeApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IbgeApi provideIbgeApi() {
    // A null result throws NullPointerException rather than being injected.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideIbgeApi());
  }

  // Initialized on the first create() call; JVM class initialization makes this single shared
  // instance thread-safe.
  private static final class InstanceHolder {
    static final ApiModule_ProvideIbgeApiFactory INSTANCE = new ApiModule_ProvideIbgeApiFactory();
  }
}
