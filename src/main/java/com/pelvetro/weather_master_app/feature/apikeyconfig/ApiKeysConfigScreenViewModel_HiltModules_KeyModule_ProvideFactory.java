/*
 * Exposes the KeyModule flag as a Dagger factory: create hands out one shared instance, and get
 * boxes the true returned by KeyModule.provide.
 */
package com.pelvetro.weather_master_app.feature.apikeyconfig;

import dagger.internal.Factory;

public final class ApiKeysConfigScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ApiKeysConfigScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ApiKeysConfigScreenViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Loaded on the first create call, which gives lazy, one-time construction.
   */
  private static final class InstanceHolder {
    static final ApiKeysConfigScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ApiKeysConfigScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
