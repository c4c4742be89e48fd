/*
 * Supplies AlertsDao the same way: get() fetches the database from dbProvider and passes it to
 * DaoModule.provideAlertsDao. Nothing is cached, so each call returns whatever the database's
 * accessor gives. The static create and provideAlertsDao give the component two ways in, with or
 * without a factory object.
 */
package com.pelvetro.weather_master_app.core.di.db;

import com.pelvetro.weather_master_app.data.local.WeatherMasterDatabase;
import com.pelvetro.weather_master_app.data.local.dao.alerts.AlertsDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class DaoModule_ProvideAlertsDaoFactory implements Factory<AlertsDao> {
  private final Provider<WeatherMasterDatabase> dbProvider;

  private DaoModule_ProvideAlertsDaoFactory(Provider<WeatherMasterDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public AlertsDao get() {
    return provideAlertsDao(dbProvider.get());
  }

  public static DaoModule_ProvideAlertsDaoFactory create(Provider<WeatherMasterDatabase> dbProvider) {
    return new DaoModule_ProvideAlertsDaoFactory(dbProvider);
  }

  public static AlertsDao provideAlertsDao(WeatherMasterDatabase db) {
    // A null from the accessor throws NullPointerException here, at the point of provision.
    return Preconditions.checkNotNullFromProvides(DaoModule.INSTANCE.provideAlertsDao(db));
  }
}
