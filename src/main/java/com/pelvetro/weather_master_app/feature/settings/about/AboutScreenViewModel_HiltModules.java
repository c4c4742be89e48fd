/*
 * Registers AboutScreenViewModel in two Dagger maps keyed by its class: BindsModule adds the
 * instance as a ViewModel, and KeyModule adds a true flag under the same key. Both modules have
 * private constructors, so they cannot be instantiated from outside.
 */
package com.pelvetro.weather_master_app.feature.settings.about;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AboutScreenViewModel_HiltModules {
  private AboutScreenViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AboutScreenViewModel.class)
    public abstract ViewModel binds(AboutScreenViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AboutScreenViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
