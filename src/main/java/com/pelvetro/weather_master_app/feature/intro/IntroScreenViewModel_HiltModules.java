/*
 * Declares two Dagger modules for IntroScreenViewModel: one binds it as a ViewModel into a map
 * keyed by its class, the other puts true into a second map under the same key.
 */
package com.pelvetro.weather_master_app.feature.intro;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class IntroScreenViewModel_HiltModules {
  private IntroScreenViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(IntroScreenViewModel.class)
    public abstract ViewModel binds(IntroScreenViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value is constant; only the key's presence in this map matters.
     */
    @Provides
    @IntoMap
    @LazyClassKey(IntroScreenViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
