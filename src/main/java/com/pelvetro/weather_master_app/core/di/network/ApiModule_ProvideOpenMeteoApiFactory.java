/*
 * Hands Dagger the OpenMeteoApi forecast interface that provideOpenMeteoRepository pairs with the
 * air-quality Api; get() and provideOpenMeteoApi() share one path to ApiModule.INSTANCE and cache
 * nothing.
 */
package com.pelvetro.weather_master_app.core.di.network;

import com.pelvetro.weather_master_app.core.network.sources.weather.openmeteo.OpenMeteoApi;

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
public final class ApiModule_ProvideOpenMeteoApiFactory implements Factory<OpenMeteoApi> {
  @Override
  public OpenMeteoApi get() {
    return provideOpenMeteoApi();
  }

  public static ApiModule_ProvideOpenMeteoApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OpenMeteoApi provideOpenMeteoApi() {
    // A null from ApiModule throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideOpenMeteoApi());
  }

  // Holder idiom: the shared factory is built lazily and thread-safely on the first create().
  private static final class InstanceHolder {
    static final ApiModule_ProvideOpenMeteoApiFactory INSTANCE = new ApiModule_ProvideOpenMeteoApiFactory();
  }
}
