/*
 * Registers BlocksScreenViewModel in two Dagger maps keyed by its class. KeyModule adds a true
 * flag, and BindsModule adds the view model typed as ViewModel.
 */
package com.pelvetro.weather_master_app.feature.blocks;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BlocksScreenViewModel_HiltModules {
  /**
   * The private constructor keeps this outer class from being instantiated; it only groups the two
   * modules.
   */
  private BlocksScreenViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BlocksScreenViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BlocksScreenViewModel.class)
    public abstract ViewModel binds(BlocksScreenViewModel viewModel);
  }
}
