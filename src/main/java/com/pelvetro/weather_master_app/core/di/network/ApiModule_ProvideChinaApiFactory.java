/*
 * Dagger Factory for ChinaApi. get() forwards to the static provideChinaApi, which calls
 * ApiModule.provideChinaApi and throws a NullPointerException if the result is null. create()
 * shares one lazily created factory.
 */
package com.pelvetro.weather_master_app.core.di.network;

import com.pelvetro.weather_master_app.core.network.sources.weather.china.ChinaApi;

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
public final class ApiModule_ProvideChinaApiFactory implements Factory<ChinaApi> {
  @Override
  public ChinaApi get() {
    return provideChinaApi();
  }

  public static ApiModule_ProvideChinaApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ChinaApi provideChinaApi() {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideChinaApi());
  }

  // The holder defers creating the factory until create() is first called.
  private static final class InstanceHolder {
    static final ApiModule_ProvideChinaApiFactory INSTANCE = new ApiModule_ProvideChinaApiFactory();
  }
}
