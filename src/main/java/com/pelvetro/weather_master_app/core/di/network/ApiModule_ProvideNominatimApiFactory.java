/*
 * Provides NominatimApi, from the address package, to Dagger; get() and the static
 * provideNominatimApi() both call ApiModule.INSTANCE each time, so any reuse of one NominatimApi
 * object is decided outside this class.
 */
package com.pelvetro.weather_master_app.core.di.network;

import com.pelvetro.weather_master_app.core.network.sources.address.nominatim.NominatimApi;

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
public final class ApiModule_ProvideNominatimApiFactory implements Factory<NominatimApi> {
  @Override
  public NominatimApi get() {
    return provideNominatimApi();
  }

  public static ApiModule_ProvideNominatimApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NominatimApi provideNominatimApi() {
    // A null return throws NullPointerException here rather than reaching callers.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideNominatimApi());
  }

  // JVM class initialization builds INSTANCE once, lazily and thread-safely, on first create().
  private static final class InstanceHolder {
    static final ApiModule_ProvideNominatimApiFactory INSTANCE = new ApiModule_ProvideNominatimApiFactory();
  }
}
