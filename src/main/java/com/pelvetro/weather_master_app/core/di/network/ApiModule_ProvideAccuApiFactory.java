/*
 * Adapts ApiModule.provideAccuApi to Dagger's Factory. create() returns one shared factory held in
 * InstanceHolder, and get() calls the static provideAccuApi, which invokes the module and throws a
 * NullPointerException on a null result.
 */
package com.pelvetro.weather_master_app.core.di.network;

import com.pelvetro.weather_master_app.core.network.sources.weather.accu.AccuApi;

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
public final class ApiModule_ProvideAccuApiFactory implements Factory<AccuApi> {
  @Override
  public AccuApi get() {
    // Nothing is cached here; each get() builds a new Retrofit-backed AccuApi through api().
    return provideAccuApi();
  }

  public static ApiModule_ProvideAccuApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AccuApi provideAccuApi() {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideAccuApi());
  }

  private static final class InstanceHolder {
    static final ApiModule_ProvideAccuApiFactory INSTANCE = new ApiModule_ProvideAccuApiFactory();
  }
}
