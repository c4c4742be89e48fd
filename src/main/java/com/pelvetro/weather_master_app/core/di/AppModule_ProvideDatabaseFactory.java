/*
 * Supplies WeatherMasterDatabase to the graph by passing the context from its provider to
 * AppModule.provideDatabase. The factory keeps no instance, so each get() builds a new database.
 * The @Singleton scope of the module method comes from the component that wraps this factory.
 */
package com.pelvetro.weather_master_app.core.di;

import android.content.Context;

import com.pelvetro.weather_master_app.data.local.WeatherMasterDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class AppModule_ProvideDatabaseFactory implements Factory<WeatherMasterDatabase> {
  private final Provider<Context> contextProvider;

  private AppModule_ProvideDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public WeatherMasterDatabase get() {
    return provideDatabase(contextProvider.get());
  }

  public static AppModule_ProvideDatabaseFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvideDatabaseFactory(contextProvider);
  }

  public static WeatherMasterDatabase provideDatabase(Context context) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    // AppModule.INSTANCE is the single instance of the Kotlin object.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideDatabase(context));
  }
}
