/*
 * Turns ApiModule.provideAlertsWeatherApi into a Dagger Factory for AlertsWeatherApi. create()
 * returns the lazily held singleton factory, and get() and the static method both end in the same
 * null-checked module call.
 */
package com.pelvetro.weather_master_app.core.di.network;

import com.pelvetro.weather_master_app.core.network.sources.alerts.weatherapi.AlertsWeatherApi;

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
public final class ApiModule_ProvideAlertsWeatherApiFactory implements Factory<AlertsWeatherApi> {
  @Override
  public AlertsWeatherApi get() {
    // Each call builds a new Retrofit instance, because api() in the module runs every time this
    // factory's get() is called.
    return provideAlertsWeatherApi();
  }

  public static ApiModule_ProvideAlertsWeatherApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AlertsWeatherApi provideAlertsWeatherApi() {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideAlertsWeatherApi());
  }

  private static final class InstanceHolder {
    static final ApiModule_ProvideAlertsWeatherApiFactory INSTANCE = new ApiModule_ProvideAlertsWeatherApiFactory();
  }
}
