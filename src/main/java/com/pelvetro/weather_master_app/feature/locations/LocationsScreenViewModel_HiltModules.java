/*
 * Registers LocationsScreenViewModel with Dagger's multibinding maps, keyed by its class name
 * through LazyClassKey. BindsModule places the view model itself into a ViewModel map, and
 * KeyModule puts a true flag into a Boolean map under the same key.
 */
package com.pelvetro.weather_master_app.feature.locations;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LocationsScreenViewModel_HiltModules {
  private LocationsScreenViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(LocationsScreenViewModel.class)
    public abstract ViewModel binds(LocationsScreenViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LocationsScreenViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
