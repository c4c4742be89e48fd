/*
 * Supplies JmaApi for provideJmaRepository by having get() call provideJmaApi(), which fetches a
 * value from ApiModule.INSTANCE each time and keeps nothing.
 */
package com.pelvetro.weather_master_app.core.di.network;

import com.pelvetro.weather_master_app.core.network.sources.weather.jma.JmaApi;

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
public final class ApiModule_ProvideJmaApiFactory implements Factory<JmaApi> {
  @Override
  public JmaApi get() {
    return provideJmaApi();
  }

  public static ApiModule_ProvideJmaApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static JmaApi provideJmaApi() {
    // A null return from ApiModule throws NullPointerException rather than reaching the
    // repository.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideJmaApi());
  }

  // Lazy holder: INSTANCE is built once, on the first create().
  private static final class InstanceHolder {
    static final ApiModule_ProvideJmaApiFactory INSTANCE = new ApiModule_ProvideJmaApiFactory();
  }
}
