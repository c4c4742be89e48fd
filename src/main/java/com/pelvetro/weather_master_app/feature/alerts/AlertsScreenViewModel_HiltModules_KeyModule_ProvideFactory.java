/*
 * Serves the KeyModule flag through Dagger: create returns one shared instance, and get boxes the
 * true from KeyModule.provide.
 */
package com.pelvetro.weather_master_app.feature.alerts;

import dagger.internal.Factory;

public final class AlertsScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AlertsScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AlertsScreenViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class loads on the first create call, so the instance is built lazily and only
   * once.
   */
  private static final class InstanceHolder {
    static final AlertsScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AlertsScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
