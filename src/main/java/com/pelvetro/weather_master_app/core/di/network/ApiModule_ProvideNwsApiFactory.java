/*
 * Supplies NwsApi for provideNwsRepository; get() routes through the static provideNwsApi(), which
 * asks ApiModule.INSTANCE on every call and keeps no state.
 */
package com.pelvetro.weather_master_app.core.di.network;

import com.pelvetro.weather_master_app.core.network.sources.weather.nws.NwsApi;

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
public final class ApiModule_ProvideNwsApiFactory implements Factory<NwsApi> {
  @Override
  public NwsApi get() {
    return provideNwsApi();
  }

  public static ApiModule_ProvideNwsApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NwsApi provideNwsApi() {
    // Null from the module ends in NullPointerException instead of injection.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideNwsApi());
  }

  // Created on first create(); the JVM makes this one instance thread-safe.
  private static final class InstanceHolder {
    static final ApiModule_ProvideNwsApiFactory INSTANCE = new ApiModule_ProvideNwsApiFactory();
  }
}
