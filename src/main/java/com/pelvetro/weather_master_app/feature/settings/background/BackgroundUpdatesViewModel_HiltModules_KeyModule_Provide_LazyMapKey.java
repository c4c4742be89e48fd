/*
 * Keeps the string key for the KeyModule.provide entry, which equals the view model's fully
 * qualified name and the BindsModule key, plus a typed static field.
 */
package com.pelvetro.weather_master_app.feature.settings.background;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BackgroundUpdatesViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static BackgroundUpdatesViewModel keepFieldType;

  public static String lazyClassKeyName = "com.pelvetro.weather_master_app.feature.settings.background.BackgroundUpdatesViewModel";
}
