/*
 * Registers ApiKeysConfigScreenViewModel in two Dagger maps keyed by its class. KeyModule
 * contributes a true flag, and BindsModule contributes the view model typed as ViewModel.
 */
package com.pelvetro.weather_master_app.feature.apikeyconfig;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ApiKeysConfigScreenViewModel_HiltModules {
  private ApiKeysConfigScreenViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ApiKeysConfigScreenViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The entry's value is whatever Dagger supplies for ApiKeysConfigScreenViewModel, upcast to
     * ViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ApiKeysConfigScreenViewModel.class)
    public abstract ViewModel binds(ApiKeysConfigScreenViewModel viewModel);
  }
}
