/*
 * Provides WeatherBlocksStore objects to Dagger. create always returns the same factory, kept in a
 * holder class, while each get call constructs a separate store.
 */
package com.pelvetro.weather_master_app.data.store;

import dagger.internal.Factory;

public final class WeatherBlocksStore_Factory implements Factory<WeatherBlocksStore> {
  @Override
  public WeatherBlocksStore get() {
    return newInstance();
  }

  public static WeatherBlocksStore_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WeatherBlocksStore newInstance() {
    return new WeatherBlocksStore();
  }

  private static final class InstanceHolder {
    static final WeatherBlocksStore_Factory INSTANCE = new WeatherBlocksStore_Factory();
  }
}
