/*
 * Supplies a WeatherBlocksDao to Dagger from the WeatherMasterDatabase. The private constructor
 * leaves create() as the only entry point. get() resolves the database provider on each call and
 * routes through the static provideWeatherBlocksDao, which other generated code can also call
 * directly with a database it already holds.
 */
package com.pelvetro.weather_master_app.core.di.db;

import com.pelvetro.weather_master_app.data.local.WeatherMasterDatabase;
import com.pelvetro.weather_master_app.data.local.dao.weather.WeatherBlocksDao;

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
public final class DaoModule_ProvideWeatherBlocksDaoFactory implements Factory<WeatherBlocksDao> {
  private final Provider<WeatherMasterDatabase> dbProvider;

  private DaoModule_ProvideWeatherBlocksDaoFactory(Provider<WeatherMasterDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public WeatherBlocksDao get() {
    return provideWeatherBlocksDao(dbProvider.get());
  }

  public static DaoModule_ProvideWeatherBlocksDaoFactory create(Provider<WeatherMasterDatabase> dbProvider) {
    return new DaoModule_ProvideWeatherBlocksDaoFactory(dbProvider);
  }

  public static WeatherBlocksDao provideWeatherBlocksDao(WeatherMasterDatabase db) {
    // If the module returns null, the call fails at this point with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(DaoModule.INSTANCE.provideWeatherBlocksDao(db));
  }
}
