/*
 * Wraps ApiModule.provideAemetApi as a Dagger Factory. A single factory comes from InstanceHolder,
 * and each get() calls the module through the static provideAemetApi, which rejects a null
 * AemetApi.
 */
package com.pelvetro.weather_master_app.core.di.network;

import com.pelvetro.weather_master_app.core.network.sources.weather.aemet.AemetApi;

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
public final class ApiModule_ProvideAemetApiFactory implements Factory<AemetApi> {
  @Override
  public AemetApi get() {
    return provideAemetApi();
  }

  public static ApiModule_ProvideAemetApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AemetApi provideAemetApi() {
    // ApiModule is a Kotlin object, so its provide method is reached through the INSTANCE field
    // without any module argument.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideAemetApi());
  }

  private static final class InstanceHolder {
    static final ApiModule_ProvideAemetApiFactory INSTANCE = new ApiModule_ProvideAemetApiFactory();
  }
}
