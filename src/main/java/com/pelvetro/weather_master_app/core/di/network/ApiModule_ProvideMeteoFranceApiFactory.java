/*
 * Supplies MeteoFranceApi for provideMeteoFranceRepository; get() routes through the static
 * provideMeteoFranceApi(), which fetches it from ApiModule.INSTANCE on every call without keeping
 * a copy.
 */
package com.pelvetro.weather_master_app.core.di.network;

import com.pelvetro.weather_master_app.core.network.sources.weather.meteofrance.MeteoFranceApi;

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
public final class ApiModule_ProvideMeteoFranceApiFactory implements Factory<MeteoFranceApi> {
  @Override
  public MeteoFranceApi get() {
    return provideMeteoFranceApi();
  }

  public static ApiModule_ProvideMeteoFranceApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MeteoFranceApi provideMeteoFranceApi() {
    // A null result from ApiModule is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideMeteoFranceApi());
  }

  // JVM class initialization creates this one stateless instance, thread-safely, when create()
  // first runs.
  private static final class InstanceHolder {
    static final ApiModule_ProvideMeteoFranceApiFactory INSTANCE = new ApiModule_ProvideMeteoFranceApiFactory();
  }
}
