/*
 * Hands Dagger one shared LocationStore factory from a lazily loaded holder class. Every get call
 * returns a newly constructed LocationStore.
 */
package com.pelvetro.weather_master_app.data.store;

import dagger.internal.Factory;

public final class LocationStore_Factory implements Factory<LocationStore> {
  @Override
  public LocationStore get() {
    return newInstance();
  }

  public static LocationStore_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LocationStore newInstance() {
    return new LocationStore();
  }

  private static final class InstanceHolder {
    static final LocationStore_Factory INSTANCE = new LocationStore_Factory();
  }
}
