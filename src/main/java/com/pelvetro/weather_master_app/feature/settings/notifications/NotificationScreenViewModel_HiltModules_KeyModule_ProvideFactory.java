/*
 * Exposes KeyModule.provide as a Dagger Factory of Boolean, so the key map entry can be built like
 * any other binding. create returns the instance held by InstanceHolder, which is created on first
 * access. get boxes the true that provide returns.
 */
package com.pelvetro.weather_master_app.feature.settings.notifications;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NotificationScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static NotificationScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NotificationScreenViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final NotificationScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NotificationScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
