/*
 * Registers BackupScreenViewModel with Hilt under one lazy class key in two maps. BindsModule
 * exposes the view model as a ViewModel, and KeyModule contributes a constant true for the same
 * key. The private constructors keep these holder classes from being instantiated.
 */
package com.pelvetro.weather_master_app.feature.settings.backup;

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
public final class BackupScreenViewModel_HiltModules {
  private BackupScreenViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BackupScreenViewModel.class)
    public abstract ViewModel binds(BackupScreenViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BackupScreenViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
