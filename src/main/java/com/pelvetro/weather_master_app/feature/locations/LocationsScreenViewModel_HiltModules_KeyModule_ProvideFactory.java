/*
 * Wraps KeyModule's flag as a Dagger Factory of Boolean. Both get and provide delegate to
 * KeyModule.provide, so the result is always true.
 */
package com.pelvetro.weather_master_app.feature.locations;

import dagger.internal.Factory;

public final class LocationsScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LocationsScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LocationsScreenViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder defers building the single shared instance until create first touches it, relying
   * on the JVM's lazy class initialization.
   */
  private static final class InstanceHolder {
    static final LocationsScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LocationsScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
