/*
 * Supplies CwaApi to Dagger. create() returns one shared, stateless factory from InstanceHolder,
 * and get() calls the static provideCwaApi, which delegates to ApiModule and rejects a null
 * result.
 */
package com.pelvetro.weather_master_app.core.di.network;

import com.pelvetro.weather_master_app.core.network.sources.weather.cwa.CwaApi;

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
public final class ApiModule_ProvideCwaApiFactory implements Factory<CwaApi> {
  @Override
  public CwaApi get() {
    // The factory does no caching of its own; each get() runs the module's API builder again.
    return provideCwaApi();
  }

  public static ApiModule_ProvideCwaApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CwaApi provideCwaApi() {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideCwaApi());
  }

  private static final class InstanceHolder {
    static final ApiModule_ProvideCwaApiFactory INSTANCE = new ApiModule_ProvideCwaApiFactory();
  }
}
