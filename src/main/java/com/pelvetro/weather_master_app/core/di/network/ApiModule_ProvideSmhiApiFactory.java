/*
 * Hands Dagger the SmhiApi that provideSmhiRepository consumes; get() and provideSmhiApi() share
 * one path to ApiModule.INSTANCE and cache nothing.
 */
package com.pelvetro.weather_master_app.core.di.network;

import com.pelvetro.weather_master_app.core.network.sources.weather.smhi.SmhiApi;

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
public final class ApiModule_ProvideSmhiApiFactory implements Factory<SmhiApi> {
  @Override
  public SmhiApi get() {
    return provideSmhiApi();
  }

  public static ApiModule_ProvideSmhiApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SmhiApi provideSmhiApi() {
    // A null module result throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideSmhiApi());
  }

  // Created lazily on first create(); class initialization makes it thread-safe.
  private static final class InstanceHolder {
    static final ApiModule_ProvideSmhiApiFactory INSTANCE = new ApiModule_ProvideSmhiApiFactory();
  }
}
