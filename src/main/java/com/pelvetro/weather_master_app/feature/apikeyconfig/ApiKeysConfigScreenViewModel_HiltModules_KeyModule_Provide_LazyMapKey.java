package com.pelvetro.weather_master_app.feature.apikeyconfig;

public final class ApiKeysConfigScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Keeps a typed reference to the key class alongside its name.
  static ApiKeysConfigScreenViewModel keepFieldType;

  /**
   * Must match the binds key name and the real class name, or lookup fails.
   */
  public static String lazyClassKeyName = "com.pelvetro.weather_master_app.feature.apikeyconfig.ApiKeysConfigScreenViewModel";
}
