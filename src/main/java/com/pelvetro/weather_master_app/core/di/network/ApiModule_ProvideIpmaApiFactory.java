/*
 * Gives Dagger the IpmaApi used by provideIpmaRepository; get() and the static provideIpmaApi()
 * both go to ApiModule.INSTANCE and hold no state of their own.
 */
package com.pelvetro.weather_master_app.core.di.network;

import com.pelvetro.weather_master_app.core.network.sources.weather.ipma.IpmaApi;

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
public final class ApiModule_ProvideIpmaApiFactory implements Factory<IpmaApi> {
  @Override
  public IpmaApi get() {
    return provideIpmaApi();
  }

  public static ApiModule_ProvideIpmaApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IpmaApi provideIpmaApi() {
    // Null from the module ends in NullPointerException here.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideIpmaApi());
  }

  // Created on first create(); class initialization makes the shared instance thread-safe.
  private static final class InstanceHolder {
    static final ApiModule_ProvideIpmaApiFactory INSTANCE = new ApiModule_ProvideIpmaApiFactory();
  }
}
