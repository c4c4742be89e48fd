/*
 * Hands Dagger a WeatherUnitsDao obtained from the WeatherMasterDatabase. create() wraps the
 * database provider and get() resolves it on every call. The static provideWeatherUnitsDao calls
 * DaoModule.provideWeatherUnitsDao and rejects a null result.
 */
package com.pelvetro.weather_master_app.core.di.db;

import com.pelvetro.weather_master_app.data.local.WeatherMasterDatabase;
import com.pelvetro.weather_master_app.data.local.dao.weather.WeatherUnitsDao;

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
public final class DaoModule_ProvideWeatherUnitsDaoFactory implements Factory<WeatherUnitsDao> {
  private final Provider<WeatherMasterDatabase> dbProvider;

  private DaoModule_ProvideWeatherUnitsDaoFactory(Provider<WeatherMasterDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public WeatherUnitsDao get() {
    return provideWeatherUnitsDao(dbProvider.get());
  }

  public static DaoModule_ProvideWeatherUnitsDaoFactory create(Provider<WeatherMasterDatabase> dbProvider) {
    return new DaoModule_ProvideWeatherUnitsDaoFactory(dbProvider);
  }

  public static WeatherUnitsDao provideWeatherUnitsDao(WeatherMasterDatabase db) {
    // No module object is stored in or passed to this factory; the call goes through DaoModule's
    // INSTANCE field.
    return Preconditions.checkNotNullFromProvides(DaoModule.INSTANCE.provideWeatherUnitsDao(db));
  }
}
