/*
 * Exposes KeyModule's boolean entry to Dagger: get and provide both forward to KeyModule.provide,
 * so every call yields true.
 */
package com.pelvetro.weather_master_app.feature.daily;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class DailyScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  // Returns one shared factory; the JVM builds InstanceHolder's INSTANCE once, when create is
  // first called, with no explicit locking.
  public static DailyScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DailyScreenViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final DailyScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DailyScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
