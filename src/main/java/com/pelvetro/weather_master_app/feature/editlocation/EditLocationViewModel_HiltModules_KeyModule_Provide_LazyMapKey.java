/*
 * Carries the key for the KeyModule map entry as a class name string.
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
public final class EditLocationViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Unused field that references the keyed class.
  static EditLocationViewModel keepFieldType;

  // Must match the binds key text so both map entries sit under the same class.
  public static String lazyClassKeyName = "com.pelvetro.weather_master_app.feature.editlocation.EditLocationViewModel";
}
