/*
 * Registers BackgroundUpdatesViewModel with Hilt through two Dagger modules that contribute
 * entries under the same lazy class key. BindsModule maps the key to the injected view model as a
 * ViewModel. KeyModule maps the same key to a constant true.
 */
package com.pelvetro.weather_master_app.feature.settings.background;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BackgroundUpdatesViewModel_HiltModules {
  private BackgroundUpdatesViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BackgroundUpdatesViewModel.class)
    public abstract ViewModel binds(BackgroundUpdatesViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BackgroundUpdatesViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
