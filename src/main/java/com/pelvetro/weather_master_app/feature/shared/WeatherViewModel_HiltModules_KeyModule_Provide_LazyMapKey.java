/*
 * Holds the class-name string used as the lazy map key for the Boolean key-map entry.
 */
package com.pelvetro.weather_master_app.feature.shared;

public final class WeatherViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static WeatherViewModel keepFieldType;

  public static String lazyClassKeyName =
      "com.pelvetro.weather_master_app.feature.shared.WeatherViewModel";
}
