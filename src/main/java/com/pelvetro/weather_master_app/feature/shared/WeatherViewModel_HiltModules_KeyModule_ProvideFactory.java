/*
 * Supplies KeyModule's constant true entry as a Factory<Boolean>, shared as one instance.
 */
package com.pelvetro.weather_master_app.feature.shared;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class WeatherViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static WeatherViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the holder's single instance, so all callers share one factory.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return WeatherViewModel_HiltModules.KeyModule.provide();
  }

  // The holder class is initialized on the first access to INSTANCE, and the JVM runs that
  // initialization once and thread-safely.
  private static final class InstanceHolder {
    static final WeatherViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WeatherViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
