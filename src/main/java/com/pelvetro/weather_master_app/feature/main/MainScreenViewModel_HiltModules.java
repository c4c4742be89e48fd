/*
 * Registers MainScreenViewModel in Dagger's multibinding maps under a LazyClassKey for its class.
 * BindsModule binds the view model as a ViewModel map entry, while KeyModule adds a true Boolean
 * entry under the same key.
 */
package com.pelvetro.weather_master_app.feature.main;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MainScreenViewModel_HiltModules {
  private MainScreenViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MainScreenViewModel.class)
    public abstract ViewModel binds(MainScreenViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MainScreenViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
