/*
 * Exposes ApiModule.provideAccuSearchApi to Dagger. The factory takes no dependencies, so create()
 * always hands out the same stateless instance, and get() simply calls the static method.
 */
package com.pelvetro.weather_master_app.core.di.network;

import com.pelvetro.weather_master_app.core.network.sources.search.accu.AccuSearchApi;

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
public final class ApiModule_ProvideAccuSearchApiFactory implements Factory<AccuSearchApi> {
  @Override
  public AccuSearchApi get() {
    return provideAccuSearchApi();
  }

  public static ApiModule_ProvideAccuSearchApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AccuSearchApi provideAccuSearchApi() {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideAccuSearchApi());
  }

  // The JVM initialises this holder class on first access, so the single factory is created only
  // when create() is first called.
  private static final class InstanceHolder {
    static final ApiModule_ProvideAccuSearchApiFactory INSTANCE = new ApiModule_ProvideAccuSearchApiFactory();
  }
}
