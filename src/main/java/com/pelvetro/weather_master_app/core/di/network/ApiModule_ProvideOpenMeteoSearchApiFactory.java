/*
 * Supplies OpenMeteoSearchApi, from the search package, which
 * SearchRepositoryModule.provideOpenMeteoSearchRepository wraps; get() and the static
 * provideOpenMeteoSearchApi() both fetch it from ApiModule.INSTANCE on every call without keeping
 * it.
 */
package com.pelvetro.weather_master_app.core.di.network;

import com.pelvetro.weather_master_app.core.network.sources.search.openmeteo.OpenMeteoSearchApi;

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
public final class ApiModule_ProvideOpenMeteoSearchApiFactory implements Factory<OpenMeteoSearchApi> {
  @Override
  public OpenMeteoSearchApi get() {
    return provideOpenMeteoSearchApi();
  }

  public static ApiModule_ProvideOpenMeteoSearchApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OpenMeteoSearchApi provideOpenMeteoSearchApi() {
    // A null module result becomes a NullPointerException here instead of reaching the repository.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideOpenMeteoSearchApi());
  }

  // Lazy holder: INSTANCE is built once, thread-safely, when create() first runs.
  private static final class InstanceHolder {
    static final ApiModule_ProvideOpenMeteoSearchApiFactory INSTANCE = new ApiModule_ProvideOpenMeteoSearchApiFactory();
  }
}
