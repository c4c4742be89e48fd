/*
 * Carries the key for the binds map entry as a class name string.
 */
package com.pelvetro.weather_master_app.feature.editlocation;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class EditLocationViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Unused field that references the keyed class.
  static EditLocationViewModel keepFieldType;

  // Equals the ViewModel's package and class name, so relocating or renaming that class needs this
  // text changed too.
  public static String lazyClassKeyName = "com.pelvetro.weather_master_app.feature.editlocation.EditLocationViewModel";
}
