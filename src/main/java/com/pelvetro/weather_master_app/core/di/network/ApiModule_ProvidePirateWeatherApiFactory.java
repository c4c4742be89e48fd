/*
 * Supplies PirateWeatherApi for providePirateWeatherRepository; get() defers to the static
 * providePirateWeatherApi(), which fetches it from ApiModule.INSTANCE on every call and returns it
 * unchanged.
 */
package com.pelvetro.weather_master_app.core.di.network;

import com.pelvetro.weather_master_app.core.network.sources.weather.pirateweather.PirateWeatherApi;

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
public final class ApiModule_ProvidePirateWeatherApiFactory implements Factory<PirateWeatherApi> {
  @Override
  public PirateWeatherApi get() {
    return providePirateWeatherApi();
  }

  public static ApiModule_ProvidePirateWeatherApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PirateWeatherApi providePirateWeatherApi() {
    // If ApiModule returns null, a NullPointerException is thrown here instead of injecting null.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.providePirateWeatherApi());
  }

  // Holder idiom: the single stateless instance appears on the first create(), built
  // thread-safely.
  private static final class InstanceHolder {
    static final ApiModule_ProvidePirateWeatherApiFactory INSTANCE = new ApiModule_ProvidePirateWeatherApiFactory();
  }
}
