/*
 * Records the full name of AboutScreenViewModel, the lazy map key under which KeyModule's true
 * flag is stored.
 */
package com.pelvetro.weather_master_app.feature.settings.about;

@SuppressWarnings("unused")
public final class AboutScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static AboutScreenViewModel keepFieldType;

  public static String lazyClassKeyName = "com.pelvetro.weather_master_app.feature.settings.about.AboutScreenViewModel";
}
