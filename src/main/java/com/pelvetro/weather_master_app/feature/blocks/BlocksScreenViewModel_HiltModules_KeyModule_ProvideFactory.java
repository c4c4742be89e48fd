/*
 * Supplies the KeyModule flag as a Dagger factory: create returns a single shared instance, and
 * get boxes the true from KeyModule.provide.
 */
package com.pelvetro.weather_master_app.feature.blocks;

import dagger.internal.Factory;

public final class BlocksScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BlocksScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BlocksScreenViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Initialized when create first touches it, so the shared instance is built lazily and only
   * once.
   */
  private static final class InstanceHolder {
    static final BlocksScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BlocksScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
