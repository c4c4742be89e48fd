/*
 * Supplies KeyModule's constant true flag for SearchScreenViewModel as a Dagger Boolean factory.
 */
package com.pelvetro.weather_master_app.feature.search;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SearchScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SearchScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory holds no state, so one shared instance serves all callers; the holder class
    // defers creating it until first use, and class initialization makes that thread-safe.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SearchScreenViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final SearchScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SearchScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
