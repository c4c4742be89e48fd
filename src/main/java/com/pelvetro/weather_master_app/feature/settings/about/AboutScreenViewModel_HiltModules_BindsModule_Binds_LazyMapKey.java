/*
 * Records the full name of AboutScreenViewModel, the lazy map key for its ViewModel binding.
 */
package com.pelvetro.weather_master_app.feature.settings.about;

@SuppressWarnings("unused")
public final class AboutScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static AboutScreenViewModel keepFieldType;

  public static String lazyClassKeyName = "com.pelvetro.weather_master_app.feature.settings.about.AboutScreenViewModel";
}
