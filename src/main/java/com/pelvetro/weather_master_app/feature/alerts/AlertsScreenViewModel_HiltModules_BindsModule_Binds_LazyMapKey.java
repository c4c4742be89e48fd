package com.pelvetro.weather_master_app.feature.alerts;

public final class AlertsScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Keeps a typed reference to the key class alongside its name.
  static AlertsScreenViewModel keepFieldType;

  /**
   * Must match the fully qualified name of AlertsScreenViewModel, or the lazy key will not resolve
   * after a rename or move.
   */
  public static String lazyClassKeyName = "com.pelvetro.weather_master_app.feature.alerts.AlertsScreenViewModel";
}
