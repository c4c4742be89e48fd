/*
 * Gives Dagger a single WeatherStore factory stored in a holder class. Each get call constructs a
 * new WeatherStore with no arguments.
 */
package com.pelvetro.weather_master_app.data.store;

import dagger.internal.Factory;

public final class WeatherStore_Factory implements Factory<WeatherStore> {
  @Override
  public WeatherStore get() {
    return newInstance();
  }

  public static WeatherStore_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WeatherStore newInstance() {
    return new WeatherStore();
  }

  private static final class InstanceHolder {
    static final WeatherStore_Factory INSTANCE = new WeatherStore_Factory();
  }
}
