/*
 * Builds BackgroundUpdatesViewModel instances for Dagger from a Context provider. create stores
 * the provider without resolving it, and each get call resolves it and passes the Context to
 * newInstance, which calls the constructor.
 */
package com.pelvetro.weather_master_app.feature.settings.background;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BackgroundUpdatesViewModel_Factory implements Factory<BackgroundUpdatesViewModel> {
  private final Provider<Context> contextProvider;

  private BackgroundUpdatesViewModel_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BackgroundUpdatesViewModel get() {
    // Every call reads the provider again and constructs a new view model, so two get calls never
    // share an instance.
    return newInstance(contextProvider.get());
  }

  public static BackgroundUpdatesViewModel_Factory create(Provider<Context> contextProvider) {
    return new BackgroundUpdatesViewModel_Factory(contextProvider);
  }

  public static BackgroundUpdatesViewModel newInstance(Context context) {
    return new BackgroundUpdatesViewModel(context);
  }
}
