/*
 * Supplies ApiKeysDao: get() reads the database from its provider and delegates to
 * DaoModule.provideApiKeysDao. The factory holds only the provider, so a new call always goes back
 * to the database accessor. create builds the factory for the component, and the static provide
 * method serves callers that already hold the database.
 */
package com.pelvetro.weather_master_app.core.di.db;

import com.pelvetro.weather_master_app.data.local.WeatherMasterDatabase;
import com.pelvetro.weather_master_app.data.local.dao.weather.ApiKeysDao;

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
public final class DaoModule_ProvideApiKeysDaoFactory implements Factory<ApiKeysDao> {
  private final Provider<WeatherMasterDatabase> dbProvider;

  private DaoModule_ProvideApiKeysDaoFactory(Provider<WeatherMasterDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public ApiKeysDao get() {
    return provideApiKeysDao(dbProvider.get());
  }

  public static DaoModule_ProvideApiKeysDaoFactory create(Provider<WeatherMasterDatabase> dbProvider) {
    return new DaoModule_ProvideApiKeysDaoFactory(dbProvider);
  }

  public static ApiKeysDao provideApiKeysDao(WeatherMasterDatabase db) {
    // NullPointerException is raised here if the module hands back null.
    return Preconditions.checkNotNullFromProvides(DaoModule.INSTANCE.provideApiKeysDao(db));
  }
}
