/*
 * Supplies InitializationStore objects to Dagger through one shared factory held in a nested
 * holder class. Each get call builds a new store with the no-argument constructor.
 */
package com.pelvetro.weather_master_app.data.store;

import dagger.internal.Factory;

public final class InitializationStore_Factory implements Factory<InitializationStore> {
  @Override
  public InitializationStore get() {
    return newInstance();
  }

  public static InitializationStore_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static InitializationStore newInstance() {
    return new InitializationStore();
  }

  /**
   * The JVM initializes this nested class only on first access, so the single factory is created
   * lazily when create is first called.
   */
  private static final class InstanceHolder {
    static final InitializationStore_Factory INSTANCE = new InitializationStore_Factory();
  }
}
