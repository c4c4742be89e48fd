package com.pelvetro.weather_master_app.feature.locations;

/**
 * A class to statically access the Class key of a @LazyClassKeyMap String key even if the
 * class is not visible.
 */
public final class LocationsScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * The class name used as the map key
   */
  public static String lazyClassKeyName = "com.pelvetro.weather_master_app.feature.locations.LocationsScreenViewModel";

  /**
   * Typed field that keeps a static reference to the key class. It is never assigned.
   */
  static LocationsScreenViewModel keepFieldType;
}
