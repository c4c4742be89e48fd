/*
 * Pairs the class name string used as the BindsModule map key with a static field typed as the
 * view model, keeping that type referenced.
 */
package com.pelvetro.weather_master_app.feature.settings.backup;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BackupScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static BackupScreenViewModel keepFieldType;

  public static String lazyClassKeyName = "com.pelvetro.weather_master_app.feature.settings.backup.BackupScreenViewModel";
}
