/*
 * Hands Dagger a GeoNamesTimezoneApi. create() returns the single lazily created factory, and
 * get() calls the static provideGeoNamesTimezoneApi, which asks ApiModule for the interface and
 * rejects a null result.
 */
package com.pelvetro.weather_master_app.core.di.network;

import com.pelvetro.weather_master_app.core.network.sources.search.geonames.timezone.GeoNamesTimezoneApi;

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
public final class ApiModule_ProvideGeoNamesTimezoneApiFactory implements Factory<GeoNamesTimezoneApi> {
  @Override
  public GeoNamesTimezoneApi get() {
    return provideGeoNamesTimezoneApi();
  }

  public static ApiModule_ProvideGeoNamesTimezoneApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GeoNamesTimezoneApi provideGeoNamesTimezoneApi() {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideGeoNamesTimezoneApi());
  }

  // The holder class is loaded only when create() first reads INSTANCE, so no factory exists
  // before it is needed.
  private static final class InstanceHolder {
    static final ApiModule_ProvideGeoNamesTimezoneApiFactory INSTANCE = new ApiModule_ProvideGeoNamesTimezoneApiFactory();
  }
}
