package com.pelvetro.weather_master_app.feature.main;

/**
 * A class to statically access the Class key of a @LazyClassKeyMap String key even if the
 * class is not visible.
 */
public final class MainScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * The class name used as the map key
   */
  public static String lazyClassKeyName = "com.pelvetro.weather_master_app.feature.main.MainScreenViewModel";

  /**
   * Typed field that only keeps a static reference to the key class. It is never assigned.
   */
  static MainScreenViewModel keepFieldType;
}
