/*
 * Provides InmetAvisosApi, one of the four inmet-package Apis that provideInmetRepository
 * combines; get() and provideInmetAvisosApi() share one path to ApiModule.INSTANCE, so a fresh
 * call reaches the module each time.
 */
package com.pelvetro.weather_master_app.core.di.network;

import com.pelvetro.weather_master_app.core.network.sources.weather.inmet.InmetAvisosApi;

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
public final class ApiModule_ProvideInmetAvisosApiFactory implements Factory<InmetAvisosApi> {
  @Override
  public InmetAvisosApi get() {
    return provideInmetAvisosApi();
  }

  public static ApiModule_ProvideInmetAvisosApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static InmetAvisosApi provideInmetAvisosApi() {
    // Null from the module stops here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideInmetAvisosApi());
  }

  // JVM class initialization builds INSTANCE once, on first create(), and makes that thread-safe.
  private static final class InstanceHolder {
    static final ApiModule_ProvideInmetAvisosApiFactory INSTANCE = new ApiModule_ProvideInmetAvisosApiFactory();
  }
}
