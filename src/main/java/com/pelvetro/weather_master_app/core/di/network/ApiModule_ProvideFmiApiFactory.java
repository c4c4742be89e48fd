/*
 * Dagger Factory for FmiApi. get() calls the static provideFmiApi, which asks ApiModule for the
 * interface and rejects null. create() returns the same holder-backed factory every time.
 */
package com.pelvetro.weather_master_app.core.di.network;

import com.pelvetro.weather_master_app.core.network.sources.weather.fmi.FmiApi;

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
public final class ApiModule_ProvideFmiApiFactory implements Factory<FmiApi> {
  @Override
  public FmiApi get() {
    // Each call builds a new Retrofit instance; the factory keeps nothing between calls.
    return provideFmiApi();
  }

  public static ApiModule_ProvideFmiApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FmiApi provideFmiApi() {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideFmiApi());
  }

  private static final class InstanceHolder {
    static final ApiModule_ProvideFmiApiFactory INSTANCE = new ApiModule_ProvideFmiApiFactory();
  }
}
