/*
 * Lets Dagger obtain a BmkgApi. The factory has no state, so create() hands back the one instance
 * in InstanceHolder, and get() delegates to the static provideBmkgApi, which calls ApiModule and
 * rejects null.
 */
package com.pelvetro.weather_master_app.core.di.network;

import com.pelvetro.weather_master_app.core.network.sources.weather.bmkg.BmkgApi;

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
public final class ApiModule_ProvideBmkgApiFactory implements Factory<BmkgApi> {
  @Override
  public BmkgApi get() {
    return provideBmkgApi();
  }

  public static ApiModule_ProvideBmkgApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BmkgApi provideBmkgApi() {
    // A NullPointerException here means the module returned null for the BmkgApi.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideBmkgApi());
  }

  private static final class InstanceHolder {
    static final ApiModule_ProvideBmkgApiFactory INSTANCE = new ApiModule_ProvideBmkgApiFactory();
  }
}
