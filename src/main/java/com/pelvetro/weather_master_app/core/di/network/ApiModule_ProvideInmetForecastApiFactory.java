/*
 * Supplies InmetForecastApi, the forecast input of provideInmetRepository, by delegating from
 * get() to provideInmetForecastApi(), which calls ApiModule.INSTANCE each time and stores nothing
 * in this stateless class.
 */
package com.pelvetro.weather_master_app.core.di.network;

import com.pelvetro.weather_master_app.core.network.sources.weather.inmet.InmetForecastApi;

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
public final class ApiModule_ProvideInmetForecastApiFactory implements Factory<InmetForecastApi> {
  @Override
  public InmetForecastApi get() {
    return provideInmetForecastApi();
  }

  public static ApiModule_ProvideInmetForecastApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static InmetForecastApi provideInmetForecastApi() {
    // A null from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideInmetForecastApi());
  }

  // Holder idiom: the shared factory is created lazily and thread-safely on first create().
  private static final class InstanceHolder {
    static final ApiModule_ProvideInmetForecastApiFactory INSTANCE = new ApiModule_ProvideInmetForecastApiFactory();
  }
}
