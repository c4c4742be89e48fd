/*
 * Records the full name of SettingsScreenViewModel, the lazy map key under which KeyModule's true
 * flag is stored.
 */
package com.pelvetro.weather_master_app.feature.settings;

@SuppressWarnings("unused")
public final class SettingsScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static SettingsScreenViewModel keepFieldType;

  public static String lazyClassKeyName = "com.pelvetro.weather_master_app.feature.settings.SettingsScreenViewModel";
}
