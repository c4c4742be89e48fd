/*
 * Adapts ApiModule.provideGeoNamesSearchApi to Dagger's Factory. The factory carries no state, so
 * create() always returns the instance in InstanceHolder, and get() ends in the module call,
 * wrapped in a NullPointerException check.
 */
package com.pelvetro.weather_master_app.core.di.network;

import com.pelvetro.weather_master_app.core.network.sources.search.geonames.GeoNamesSearchApi;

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
public final class ApiModule_ProvideGeoNamesSearchApiFactory implements Factory<GeoNamesSearchApi> {
  @Override
  public GeoNamesSearchApi get() {
    // A fresh Retrofit instance is built on each call, separate from the one behind
    // GeoNamesTimezoneApi even though both use the same base URL.
    return provideGeoNamesSearchApi();
  }

  public static ApiModule_ProvideGeoNamesSearchApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GeoNamesSearchApi provideGeoNamesSearchApi() {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideGeoNamesSearchApi());
  }

  private static final class InstanceHolder {
    static final ApiModule_ProvideGeoNamesSearchApiFactory INSTANCE = new ApiModule_ProvideGeoNamesSearchApiFactory();
  }
}
