/*
 * Hands Dagger a LocationKeysDao built from the app's WeatherMasterDatabase. The factory holds
 * only a database provider. get() resolves that provider and passes the database to
 * DaoModule.provideLocationKeysDao through the static method, so injected and direct callers both
 * go through the same non-null check.
 */
package com.pelvetro.weather_master_app.core.di.db;

import com.pelvetro.weather_master_app.data.local.WeatherMasterDatabase;
import com.pelvetro.weather_master_app.data.local.dao.location.LocationKeysDao;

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
public final class DaoModule_ProvideLocationKeysDaoFactory implements Factory<LocationKeysDao> {
  private final Provider<WeatherMasterDatabase> dbProvider;

  private DaoModule_ProvideLocationKeysDaoFactory(Provider<WeatherMasterDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public LocationKeysDao get() {
    return provideLocationKeysDao(dbProvider.get());
  }

  public static DaoModule_ProvideLocationKeysDaoFactory create(Provider<WeatherMasterDatabase> dbProvider) {
    return new DaoModule_ProvideLocationKeysDaoFactory(dbProvider);
  }

  public static LocationKeysDao provideLocationKeysDao(WeatherMasterDatabase db) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a null
    // DAO fails here rather than at its first use.
    return Preconditions.checkNotNullFromProvides(DaoModule.INSTANCE.provideLocationKeysDao(db));
  }
}
