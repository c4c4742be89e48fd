/*
 * Gives Dagger the OpenWeatherApi that provideOpenWeatherRepository takes alongside the one-call
 * Api; get() routes through provideOpenWeatherApi(), which asks ApiModule.INSTANCE on every call
 * and holds no state.
 */
package com.pelvetro.weather_master_app.core.di.network;

import com.pelvetro.weather_master_app.core.network.sources.weather.openweather.OpenWeatherApi;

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
public final class ApiModule_ProvideOpenWeatherApiFactory implements Factory<OpenWeatherApi> {
  @Override
  public OpenWeatherApi get() {
    return provideOpenWeatherApi();
  }

  public static ApiModule_ProvideOpenWeatherApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OpenWeatherApi provideOpenWeatherApi() {
    // Null from ApiModule throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideOpenWeatherApi());
  }

  // Built lazily on first create(); the JVM makes this single instance thread-safe.
  private static final class InstanceHolder {
    static final ApiModule_ProvideOpenWeatherApiFactory INSTANCE = new ApiModule_ProvideOpenWeatherApiFactory();
  }
}
