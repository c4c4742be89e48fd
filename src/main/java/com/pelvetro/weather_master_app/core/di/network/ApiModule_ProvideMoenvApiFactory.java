/*
 * Supplies MoenvApi, from the airquality package, by letting get() call the static
 * provideMoenvApi(), which fetches a value from ApiModule.INSTANCE each time and stores nothing.
 */
package com.pelvetro.weather_master_app.core.di.network;

import com.pelvetro.weather_master_app.core.network.sources.airquality.moenv.MoenvApi;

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
public final class ApiModule_ProvideMoenvApiFactory implements Factory<MoenvApi> {
  @Override
  public MoenvApi get() {
    return provideMoenvApi();
  }

  public static ApiModule_ProvideMoenvApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MoenvApi provideMoenvApi() {
    // Rejects a null module result with NullPointerException instead of injecting it.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideMoenvApi());
  }

  // The single stateless factory is built by class initialization on the first create().
  private static final class InstanceHolder {
    static final ApiModule_ProvideMoenvApiFactory INSTANCE = new ApiModule_ProvideMoenvApiFactory();
  }
}
