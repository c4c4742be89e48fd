/*
 * Supplies KeyModule's constant true flag for AboutScreenViewModel as a Dagger Boolean factory,
 * through one shared instance.
 */
package com.pelvetro.weather_master_app.feature.settings.about;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AboutScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AboutScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class creates the single stateless instance on first use, and class
    // initialization makes that thread-safe.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AboutScreenViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final AboutScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AboutScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
