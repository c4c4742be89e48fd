/*
 * Provides WmoSevereWeatherApi, from the alerts package; get() calls
 * provideWmoSevereWeatherAlertsApi(), which asks ApiModule.INSTANCE each time. Dagger matches the
 * binding by the type WmoSevereWeatherApi, so the extra Alerts in the method names plays no part
 * in lookup.
 */
package com.pelvetro.weather_master_app.core.di.network;

import com.pelvetro.weather_master_app.core.network.sources.alerts.wmosevereweather.WmoSevereWeatherApi;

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
public final class ApiModule_ProvideWmoSevereWeatherAlertsApiFactory implements Factory<WmoSevereWeatherApi> {
  @Override
  public WmoSevereWeatherApi get() {
    return provideWmoSevereWeatherAlertsApi();
  }

  public static ApiModule_ProvideWmoSevereWeatherAlertsApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WmoSevereWeatherApi provideWmoSevereWeatherAlertsApi() {
    // A null from ApiModule throws NullPointerException here rather than being injected.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideWmoSevereWeatherAlertsApi());
  }

  // The one shared factory is built lazily and thread-safely on the first create().
  private static final class InstanceHolder {
    static final ApiModule_ProvideWmoSevereWeatherAlertsApiFactory INSTANCE = new ApiModule_ProvideWmoSevereWeatherAlertsApiFactory();
  }
}
