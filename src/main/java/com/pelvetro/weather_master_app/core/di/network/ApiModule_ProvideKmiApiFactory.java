/*
 * Provides KmiApi, consumed by provideKmiRepository; get() and the static provideKmiApi() share a
 * single path to ApiModule.INSTANCE with no caching here.
 */
package com.pelvetro.weather_master_app.core.di.network;

import com.pelvetro.weather_master_app.core.network.sources.weather.kmi.KmiApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class ApiModule_ProvideKmiApiFactory implements Factory<KmiApi> {
  @Override
  public KmiApi get() {
    return provideKmiApi();
  }

  public static ApiModule_ProvideKmiApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static KmiApi provideKmiApi() {
    // Turns a null from the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideKmiApi());
  }

  // The JVM builds this single stateless factory lazily and thread-safely on first create().
  private static final class InstanceHolder {
    static final ApiModule_ProvideKmiApiFactory INSTANCE = new ApiModule_ProvideKmiApiFactory();
  }
}
