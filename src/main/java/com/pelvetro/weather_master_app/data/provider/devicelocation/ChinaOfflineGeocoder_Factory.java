/*
 * Builds ChinaOfflineGeocoder objects for Dagger's dependency graph: create wraps a Context
 * provider, and each get call pulls a Context from it and hands it to newInstance, which runs the
 * constructor.
 */
package com.pelvetro.weather_master_app.data.provider.devicelocation;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ChinaOfflineGeocoder_Factory implements Factory<ChinaOfflineGeocoder> {
  private final Provider<Context> contextProvider;

  private ChinaOfflineGeocoder_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ChinaOfflineGeocoder get() {
    // Each call yields a new geocoder; nothing in this factory caches the result.
    return newInstance(contextProvider.get());
  }

  public static ChinaOfflineGeocoder_Factory create(Provider<Context> contextProvider) {
    return new ChinaOfflineGeocoder_Factory(contextProvider);
  }

  public static ChinaOfflineGeocoder newInstance(Context context) {
    return new ChinaOfflineGeocoder(context);
  }
}
