/*
 * Supplies GithubDao for GithubRepository: get() takes the database from dbProvider and calls
 * DaoModule.provideGithubDao. No DAO is stored in the factory; each call asks the database
 * accessor afresh. The component can use create for a factory, or call provideGithubDao directly
 * with a database it already has.
 */
package com.pelvetro.weather_master_app.core.di.db;

import com.pelvetro.weather_master_app.data.local.WeatherMasterDatabase;
import com.pelvetro.weather_master_app.data.local.dao.github.GithubDao;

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
public final class DaoModule_ProvideGithubDaoFactory implements Factory<GithubDao> {
  private final Provider<WeatherMasterDatabase> dbProvider;

  private DaoModule_ProvideGithubDaoFactory(Provider<WeatherMasterDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public GithubDao get() {
    return provideGithubDao(dbProvider.get());
  }

  public static DaoModule_ProvideGithubDaoFactory create(Provider<WeatherMasterDatabase> dbProvider) {
    return new DaoModule_ProvideGithubDaoFactory(dbProvider);
  }

  public static GithubDao provideGithubDao(WeatherMasterDatabase db) {
    // The null check makes a missing DAO fail here with NullPointerException rather than inside
    // GithubRepository.
    return Preconditions.checkNotNullFromProvides(DaoModule.INSTANCE.provideGithubDao(db));
  }
}
