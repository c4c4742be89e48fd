/*
 * Hands Dagger the ImdApi that provideImdRepository consumes; get() defers to the static
 * provideImdApi(), which asks ApiModule.INSTANCE on every call without keeping the result.
 */
package com.pelvetro.weather_master_app.core.di.network;

import com.pelvetro.weather_master_app.core.network.sources.weather.imd.ImdApi;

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
public final class ApiModule_ProvideImdApiFactory implements Factory<ImdApi> {
  @Override
  public ImdApi get() {
    return provideImdApi();
  }

  public static ApiModule_ProvideImdApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ImdApi provideImdApi() {
    // If ApiModule returns null, this fails with a NullPointerException instead of passing null
    // on.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideImdApi());
  }

  // Lazy holder: the one stateless factory exists only after create() is first called.
  private static final class InstanceHolder {
    static final ApiModule_ProvideImdApiFactory INSTANCE = new ApiModule_ProvideImdApiFactory();
  }
}
