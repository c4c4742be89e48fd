/*
 * Gives Dagger the MgmApi used by provideMgmRepository; get() delegates to provideMgmApi(), which
 * asks ApiModule.INSTANCE on every call and keeps nothing.
 */
package com.pelvetro.weather_master_app.core.di.network;

import com.pelvetro.weather_master_app.core.network.sources.weather.mgm.MgmApi;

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
public final class ApiModule_ProvideMgmApiFactory implements Factory<MgmApi> {
  @Override
  public MgmApi get() {
    return provideMgmApi();
  }

  public static ApiModule_ProvideMgmApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MgmApi provideMgmApi() {
    // A null from ApiModule becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideMgmApi());
  }

  // Lazy holder: one shared instance, built thread-safely on first create().
  private static final class InstanceHolder {
    static final ApiModule_ProvideMgmApiFactory INSTANCE = new ApiModule_ProvideMgmApiFactory();
  }
}
