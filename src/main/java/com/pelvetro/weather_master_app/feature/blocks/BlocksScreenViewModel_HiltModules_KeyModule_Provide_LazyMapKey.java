package com.pelvetro.weather_master_app.feature.blocks;

public final class BlocksScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Keeps a typed reference to the key class alongside its name.
  static BlocksScreenViewModel keepFieldType;

  /**
   * Has to equal the binds key string and the view model's full class name.
   */
  public static String lazyClassKeyName = "com.pelvetro.weather_master_app.feature.blocks.BlocksScreenViewModel";
}
