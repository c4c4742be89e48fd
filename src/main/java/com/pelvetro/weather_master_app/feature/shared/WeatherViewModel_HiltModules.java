/*
 * Registers WeatherViewModel with Hilt. BindsModule puts it, typed as ViewModel, into a map keyed
 * lazily by its class, and KeyModule adds a true entry under the same key to a Boolean map.
 */
package com.pelvetro.weather_master_app.feature.shared;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class WeatherViewModel_HiltModules {
  private WeatherViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(WeatherViewModel.class)
    public abstract ViewModel binds(WeatherViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(WeatherViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
