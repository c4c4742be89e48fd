package com.pelvetro.weather_master_app.feature.alerts;

public final class AlertsScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Keeps a typed reference to the key class alongside its name.
  static AlertsScreenViewModel keepFieldType;

  /**
   * Same name string as the binds key, and it must stay in step with the class name.
   */
  public static String lazyClassKeyName = "com.pelvetro.weather_master_app.feature.alerts.AlertsScreenViewModel";
}
