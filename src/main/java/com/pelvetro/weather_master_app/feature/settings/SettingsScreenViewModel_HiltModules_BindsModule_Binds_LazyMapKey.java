/*
 * Records the full name of SettingsScreenViewModel, the lazy map key for its ViewModel binding.
 */
package com.pelvetro.weather_master_app.feature.settings;

@SuppressWarnings("unused")
public final class SettingsScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static SettingsScreenViewModel keepFieldType;

  public static String lazyClassKeyName = "com.pelvetro.weather_master_app.feature.settings.SettingsScreenViewModel";
}
