/*
 * Provides a WeatherContextDao. get() takes the database from dbProvider and passes it to
 * DaoModule.provideWeatherContextDao, wrapped in a null check. The static method offers the same
 * call without a factory instance.
 */
package com.pelvetro.weather_master_app.core.di.db;

import com.pelvetro.weather_master_app.data.local.WeatherMasterDatabase;
import com.pelvetro.weather_master_app.data.local.dao.weather.WeatherContextDao;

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
public final class DaoModule_ProvideWeatherContextDaoFactory implements Factory<WeatherContextDao> {
  // The database is held as a provider, not as an instance, so it is resolved only when get()
  // runs, not when the factory is created.
  private final Provider<WeatherMasterDatabase> dbProvider;

  private DaoModule_ProvideWeatherContextDaoFactory(Provider<WeatherMasterDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public WeatherContextDao get() {
    return provideWeatherContextDao(dbProvider.get());
  }

  public static DaoModule_ProvideWeatherContextDaoFactory create(Provider<WeatherMasterDatabase> dbProvider) {
    return new DaoModule_ProvideWeatherContextDaoFactory(dbProvider);
  }

  public static WeatherContextDao provideWeatherContextDao(WeatherMasterDatabase db) {
    return Preconditions.checkNotNullFromProvides(DaoModule.INSTANCE.provideWeatherContextDao(db));
  }
}
