/*
 * Carries the key for the binds map entry as a class name string.
 */
package com.pelvetro.weather_master_app.feature.daily;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class DailyScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Unused field that references the keyed class.
  static DailyScreenViewModel keepFieldType;

  // Equals the ViewModel's package plus class name, so moving or renaming that class needs this
  // text changed too.
  public static String lazyClassKeyName = "com.pelvetro.weather_master_app.feature.daily.DailyScreenViewModel";
}
