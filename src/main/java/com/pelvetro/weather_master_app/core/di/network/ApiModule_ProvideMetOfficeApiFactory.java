/*
 * Hands Dagger the MetOfficeApi that provideMetOfficeRepository needs; both get() and the static
 * provideMetOfficeApi() call ApiModule.INSTANCE each time, so this class holds no state and caches
 * nothing.
 */
package com.pelvetro.weather_master_app.core.di.network;

import com.pelvetro.weather_master_app.core.network.sources.weather.metoffice.MetOfficeApi;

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
public final class ApiModule_ProvideMetOfficeApiFactory implements Factory<MetOfficeApi> {
  @Override
  public MetOfficeApi get() {
    return provideMetOfficeApi();
  }

  public static ApiModule_ProvideMetOfficeApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MetOfficeApi provideMetOfficeApi() {
    // Null from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideMetOfficeApi());
  }

  // Holder idiom: the single factory appears lazily and thread-safely on the first create().
  private static final class InstanceHolder {
    static final ApiModule_ProvideMetOfficeApiFactory INSTANCE = new ApiModule_ProvideMetOfficeApiFactory();
  }
}
