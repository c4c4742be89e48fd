/*
 * Supplies an NwsDao in the same way. create() wraps a WeatherMasterDatabase provider, and each
 * get() asks that provider for the database and forwards it to DaoModule.provideNwsDao via the
 * static provideNwsDao, which rejects a null result.
 */
package com.pelvetro.weather_master_app.core.di.db;

import com.pelvetro.weather_master_app.data.local.WeatherMasterDatabase;
import com.pelvetro.weather_master_app.data.local.dao.weather.nws.NwsDao;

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
public final class DaoModule_ProvideNwsDaoFactory implements Factory<NwsDao> {
  private final Provider<WeatherMasterDatabase> dbProvider;

  private DaoModule_ProvideNwsDaoFactory(Provider<WeatherMasterDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public NwsDao get() {
    // The factory caches nothing: every get() resolves the provider again and calls the module
    // method again.
    return provideNwsDao(dbProvider.get());
  }

  public static DaoModule_ProvideNwsDaoFactory create(Provider<WeatherMasterDatabase> dbProvider) {
    return new DaoModule_ProvideNwsDaoFactory(dbProvider);
  }

  public static NwsDao provideNwsDao(WeatherMasterDatabase db) {
    return Preconditions.checkNotNullFromProvides(DaoModule.INSTANCE.provideNwsDao(db));
  }
}
