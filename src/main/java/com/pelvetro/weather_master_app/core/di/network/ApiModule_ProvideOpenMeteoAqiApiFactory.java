/*
 * Provides OpenMeteoAqiApi, from the openmeteo.airquality package, which
 * provideOpenMeteoRepository receives next to the forecast Api; get() defers to
 * provideOpenMeteoAqiApi(), which calls ApiModule.INSTANCE each time.
 */
package com.pelvetro.weather_master_app.core.di.network;

import com.pelvetro.weather_master_app.core.network.sources.weather.openmeteo.airquality.OpenMeteoAqiApi;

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
public final class ApiModule_ProvideOpenMeteoAqiApiFactory implements Factory<OpenMeteoAqiApi> {
  @Override
  public OpenMeteoAqiApi get() {
    return provideOpenMeteoAqiApi();
  }

  public static ApiModule_ProvideOpenMeteoAqiApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OpenMeteoAqiApi provideOpenMeteoAqiApi() {
    // Rejects a null from the module with a NullPointerException rather than injecting it.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideOpenMeteoAqiApi());
  }

  // One stateless instance, created by JVM class initialization on first create(), thread-safely.
  private static final class InstanceHolder {
    static final ApiModule_ProvideOpenMeteoAqiApiFactory INSTANCE = new ApiModule_ProvideOpenMeteoAqiApiFactory();
  }
}
