/*
 * Wraps KeyModule.provide as a Dagger Factory of Boolean that yields true on every get. create
 * always returns the instance held in InstanceHolder, which is created lazily on first access. get
 * delegates to provide and autoboxes the result.
 */
package com.pelvetro.weather_master_app.feature.settings.backup;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BackupScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BackupScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BackupScreenViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final BackupScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BackupScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
