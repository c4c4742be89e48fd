/*
 * Supplies WeatherUnitsStore objects to Dagger. The one factory instance lives in a lazily loaded
 * holder class, and get builds a new store on each call.
 */
package com.pelvetro.weather_master_app.data.store;

import dagger.internal.Factory;

public final class WeatherUnitsStore_Factory implements Factory<WeatherUnitsStore> {
  @Override
  public WeatherUnitsStore get() {
    return newInstance();
  }

  public static WeatherUnitsStore_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WeatherUnitsStore newInstance() {
    return new WeatherUnitsStore();
  }

  private static final class InstanceHolder {
    static final WeatherUnitsStore_Factory INSTANCE = new WeatherUnitsStore_Factory();
  }
}
