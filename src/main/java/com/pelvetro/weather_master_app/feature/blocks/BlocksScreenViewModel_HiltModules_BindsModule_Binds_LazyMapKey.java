package com.pelvetro.weather_master_app.feature.blocks;

public final class BlocksScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Keeps a typed reference to the key class alongside its name.
  static BlocksScreenViewModel keepFieldType;

  /**
   * Class name used as the lazy key; it has to track renames of the class.
   */
  public static String lazyClassKeyName = "com.pelvetro.weather_master_app.feature.blocks.BlocksScreenViewModel";
}
