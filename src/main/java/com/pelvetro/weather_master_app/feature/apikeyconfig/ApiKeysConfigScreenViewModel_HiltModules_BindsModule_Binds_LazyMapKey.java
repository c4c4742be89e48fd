package com.pelvetro.weather_master_app.feature.apikeyconfig;

public final class ApiKeysConfigScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Keeps a typed reference to the key class alongside its name.
  static ApiKeysConfigScreenViewModel keepFieldType;

  /**
   * A string form of the class key. It must equal the fully qualified class name.
   */
  public static String lazyClassKeyName = "com.pelvetro.weather_master_app.feature.apikeyconfig.ApiKeysConfigScreenViewModel";
}
