/*
 * Factory that hands Dagger a DwdApi. create() returns the single instance from InstanceHolder,
 * and get() delegates to the static provideDwdApi, which wraps ApiModule.provideDwdApi in a null
 * check.
 */
package com.pelvetro.weather_master_app.core.di.network;

import com.pelvetro.weather_master_app.core.network.sources.weather.dwd.DwdApi;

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
public final class ApiModule_ProvideDwdApiFactory implements Factory<DwdApi> {
  @Override
  public DwdApi get() {
    return provideDwdApi();
  }

  public static ApiModule_ProvideDwdApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DwdApi provideDwdApi() {
    // The static form lets code call the module without first obtaining a factory.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideDwdApi());
  }

  private static final class InstanceHolder {
    static final ApiModule_ProvideDwdApiFactory INSTANCE = new ApiModule_ProvideDwdApiFactory();
  }
}
