/*
 * Provides OpenWeatherOneCallApi, the second openweather-package Api, which
 * provideOpenWeatherRepository passes last to OpenWeatherRepository; get() and the static
 * provideOpenWeatherOneCallApi() both call ApiModule.INSTANCE each time, so this class stores
 * nothing.
 */
package com.pelvetro.weather_master_app.core.di.network;

import com.pelvetro.weather_master_app.core.network.sources.weather.openweather.OpenWeatherOneCallApi;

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
public final class ApiModule_ProvideOpenWeatherOneCallApiFactory implements Factory<OpenWeatherOneCallApi> {
  @Override
  public OpenWeatherOneCallApi get() {
    return provideOpenWeatherOneCallApi();
  }

  public static ApiModule_ProvideOpenWeatherOneCallApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OpenWeatherOneCallApi provideOpenWeatherOneCallApi() {
    // A null return from the module fails here with NullPointerException rather than being
    // injected.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideOpenWeatherOneCallApi());
  }

  // JVM class initialization creates the one shared factory lazily and thread-safely on first
  // create().
  private static final class InstanceHolder {
    static final ApiModule_ProvideOpenWeatherOneCallApiFactory INSTANCE = new ApiModule_ProvideOpenWeatherOneCallApiFactory();
  }
}
