/*
 * Dagger Factory for GismeteoApi. get() calls the static provideGismeteoApi, which delegates to
 * ApiModule.provideGismeteoApi and throws on null. create() always yields the one stateless
 * instance held by InstanceHolder.
 */
package com.pelvetro.weather_master_app.core.di.network;

import com.pelvetro.weather_master_app.core.network.sources.weather.gismeteo.GismeteoApi;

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
public final class ApiModule_ProvideGismeteoApiFactory implements Factory<GismeteoApi> {
  @Override
  public GismeteoApi get() {
    // Each call repeats the module's Retrofit build; the factory stores no API.
    return provideGismeteoApi();
  }

  public static ApiModule_ProvideGismeteoApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GismeteoApi provideGismeteoApi() {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideGismeteoApi());
  }

  private static final class InstanceHolder {
    static final ApiModule_ProvideGismeteoApiFactory INSTANCE = new ApiModule_ProvideGismeteoApiFactory();
  }
}
