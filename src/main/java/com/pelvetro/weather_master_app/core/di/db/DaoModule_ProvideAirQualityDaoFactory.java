/*
 * Supplies AirQualityDao by taking the database from its provider and calling
 * DaoModule.provideAirQualityDao. It keeps nothing between calls, so each get() asks the database
 * again, matching the unscoped module method. The component obtains the factory through create,
 * and can call the static provide method directly when it already holds the database.
 */
package com.pelvetro.weather_master_app.core.di.db;

import com.pelvetro.weather_master_app.data.local.WeatherMasterDatabase;
import com.pelvetro.weather_master_app.data.local.dao.airquality.AirQualityDao;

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
public final class DaoModule_ProvideAirQualityDaoFactory implements Factory<AirQualityDao> {
  private final Provider<WeatherMasterDatabase> dbProvider;

  private DaoModule_ProvideAirQualityDaoFactory(Provider<WeatherMasterDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public AirQualityDao get() {
    return provideAirQualityDao(dbProvider.get());
  }

  public static DaoModule_ProvideAirQualityDaoFactory create(Provider<WeatherMasterDatabase> dbProvider) {
    return new DaoModule_ProvideAirQualityDaoFactory(dbProvider);
  }

  public static AirQualityDao provideAirQualityDao(WeatherMasterDatabase db) {
    // The accessor's result is checked before it is returned, so a null DAO fails here with
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(DaoModule.INSTANCE.provideAirQualityDao(db));
  }
}
