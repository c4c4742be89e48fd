/*
 * Supplies FpasApi through the module method named provideFpasAlertsApi. create() returns one
 * lazily held factory, and get() forwards to the static method of the same name, which null-checks
 * the module's result.
 */
package com.pelvetro.weather_master_app.core.di.network;

import com.pelvetro.weather_master_app.core.network.sources.alerts.fpas.FpasApi;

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
public final class ApiModule_ProvideFpasAlertsApiFactory implements Factory<FpasApi> {
  @Override
  public FpasApi get() {
    return provideFpasAlertsApi();
  }

  public static ApiModule_ProvideFpasAlertsApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FpasApi provideFpasAlertsApi() {
    // No argument is passed; the module builds the API from its own base URL and shared client.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideFpasAlertsApi());
  }

  private static final class InstanceHolder {
    static final ApiModule_ProvideFpasAlertsApiFactory INSTANCE = new ApiModule_ProvideFpasAlertsApiFactory();
  }
}
