/*
 * Supplies a WeatherDao, which the module method names provideWeatherDataDao. get() resolves the
 * WeatherMasterDatabase provider and delegates through the static method of that name, whose
 * result must be non-null.
 */
package com.pelvetro.weather_master_app.core.di.db;

import com.pelvetro.weather_master_app.data.local.WeatherMasterDatabase;
import com.pelvetro.weather_master_app.data.local.dao.weather.WeatherDao;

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
public final class DaoModule_ProvideWeatherDataDaoFactory implements Factory<WeatherDao> {
  private final Provider<WeatherMasterDatabase> dbProvider;

  private DaoModule_ProvideWeatherDataDaoFactory(Provider<WeatherMasterDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public WeatherDao get() {
    // Each call repeats both the provider lookup and the module call, because the factory keeps no
    // DAO of its own between calls.
    return provideWeatherDataDao(dbProvider.get());
  }

  public static DaoModule_ProvideWeatherDataDaoFactory create(Provider<WeatherMasterDatabase> dbProvider) {
    return new DaoModule_ProvideWeatherDataDaoFactory(dbProvider);
  }

  public static WeatherDao provideWeatherDataDao(WeatherMasterDatabase db) {
    return Preconditions.checkNotNullFromProvides(DaoModule.INSTANCE.provideWeatherDataDao(db));
  }
}
