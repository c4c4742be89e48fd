/*
 * Assigns MainActivity's injected field from a provider. injectMembers pulls a value from the
 * provider on every call. The static injectInitializationStore does the assignment and can also be
 * called on its own.
 */
package com.pelvetro.weather_master_app;

import com.pelvetro.weather_master_app.data.store.InitializationStore;
import dagger.MembersInjector;
import dagger.internal.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<InitializationStore> initializationStoreProvider;

  private MainActivity_MembersInjector(Provider<InitializationStore> initializationStoreProvider) {
    this.initializationStoreProvider = initializationStoreProvider;
  }

  @Override
  public void injectMembers(MainActivity instance) {
    injectInitializationStore(instance, initializationStoreProvider.get());
  }

  public static MembersInjector<MainActivity> create(
      Provider<InitializationStore> initializationStoreProvider) {
    return new MainActivity_MembersInjector(initializationStoreProvider);
  }

  public static void injectInitializationStore(MainActivity instance,
      InitializationStore initializationStore) {
    // Direct field access works because a Kotlin lateinit property exposes its backing field with
    // its setter's visibility.
    instance.initializationStore = initializationStore;
  }
}
