/*
 * Registers AlertsScreenViewModel in two Dagger maps keyed by its class. KeyModule puts a true
 * flag into one, and BindsModule puts the view model itself, typed as ViewModel, into the other.
 */
package com.pelvetro.weather_master_app.feature.alerts;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AlertsScreenViewModel_HiltModules {
  private AlertsScreenViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AlertsScreenViewModel.class)
    public static boolean provide() {
      // Only the presence of the entry matters; the value is fixed at true.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AlertsScreenViewModel.class)
    public abstract ViewModel binds(AlertsScreenViewModel viewModel);
  }
}
