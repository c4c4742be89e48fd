/*
 * Exposes ApiModule.provideEcccApi as a Dagger Factory. A lone stateless instance is held lazily,
 * and each get() goes through the static provideEcccApi, which throws a NullPointerException on a
 * null result.
 */
package com.pelvetro.weather_master_app.core.di.network;

import com.pelvetro.weather_master_app.core.network.sources.weather.eccc.EcccApi;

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
public final class ApiModule_ProvideEcccApiFactory implements Factory<EcccApi> {
  @Override
  public EcccApi get() {
    return provideEcccApi();
  }

  public static ApiModule_ProvideEcccApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EcccApi provideEcccApi() {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideEcccApi());
  }

  private static final class InstanceHolder {
    /**
     * The JVM creates this instance once, on the first call to create().
     */
    static final ApiModule_ProvideEcccApiFactory INSTANCE = new ApiModule_ProvideEcccApiFactory();
  }
}
