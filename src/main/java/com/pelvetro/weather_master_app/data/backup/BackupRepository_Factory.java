/*
 * Assembles BackupRepository from the database itself plus five DAOs, each held behind a provider
 * until a repository is requested. create is the sole entry point, since the constructor is
 * private. get then pulls one instance from every provider and passes them by position to
 * newInstance, which invokes the repository constructor. Each get call yields a separate
 * BackupRepository, while the database and DAO objects it receives are whatever their providers
 * return.
 */
package com.pelvetro.weather_master_app.data.backup;

import com.pelvetro.weather_master_app.data.local.WeatherMasterDatabase;
import com.pelvetro.weather_master_app.data.local.dao.location.LocationKeysDao;
import com.pelvetro.weather_master_app.data.local.dao.weather.ApiKeysDao;
import com.pelvetro.weather_master_app.data.local.dao.weather.WeatherBlocksDao;
import com.pelvetro.weather_master_app.data.local.dao.weather.WeatherContextDao;
import com.pelvetro.weather_master_app.data.local.dao.weather.WeatherUnitsDao;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BackupRepository_Factory implements Factory<BackupRepository> {
  /**
   * Provides the WeatherMasterDatabase handed to the repository alongside the DAOs; it is the only
   * dependency here that is not a DAO.
   */
  private final Provider<WeatherMasterDatabase> dbProvider;

  private final Provider<WeatherContextDao> weatherContextDaoProvider;

  private final Provider<LocationKeysDao> locationKeysDaoProvider;

  private final Provider<ApiKeysDao> apiKeysDaoProvider;

  private final Provider<WeatherUnitsDao> weatherUnitsDaoProvider;

  private final Provider<WeatherBlocksDao> weatherBlocksDaoProvider;

  /**
   * Keeps provider references only, so nothing is resolved at construction.
   */
  private BackupRepository_Factory(Provider<WeatherMasterDatabase> dbProvider,
      Provider<WeatherContextDao> weatherContextDaoProvider,
      Provider<LocationKeysDao> locationKeysDaoProvider,
      Provider<ApiKeysDao> apiKeysDaoProvider,
      Provider<WeatherUnitsDao> weatherUnitsDaoProvider,
      Provider<WeatherBlocksDao> weatherBlocksDaoProvider) {
    this.dbProvider = dbProvider;
    this.weatherContextDaoProvider = weatherContextDaoProvider;
    this.locationKeysDaoProvider = locationKeysDaoProvider;
    this.apiKeysDaoProvider = apiKeysDaoProvider;
    this.weatherUnitsDaoProvider = weatherUnitsDaoProvider;
    this.weatherBlocksDaoProvider = weatherBlocksDaoProvider;
  }

  @Override
  public BackupRepository get() {
    // The six providers are queried left to right, in the same order as the constructor
    // parameters: database, context, location keys, API keys, units, blocks. An exception from any
    // one leaves the rest unqueried.
    return newInstance(dbProvider.get(), weatherContextDaoProvider.get(), locationKeysDaoProvider.get(), apiKeysDaoProvider.get(), weatherUnitsDaoProvider.get(), weatherBlocksDaoProvider.get());
  }

  public static BackupRepository_Factory create(Provider<WeatherMasterDatabase> dbProvider,
      Provider<WeatherContextDao> weatherContextDaoProvider,
      Provider<LocationKeysDao> locationKeysDaoProvider, Provider<ApiKeysDao> apiKeysDaoProvider,
      Provider<WeatherUnitsDao> weatherUnitsDaoProvider,
      Provider<WeatherBlocksDao> weatherBlocksDaoProvider) {
    return new BackupRepository_Factory(dbProvider, weatherContextDaoProvider, locationKeysDaoProvider, apiKeysDaoProvider, weatherUnitsDaoProvider, weatherBlocksDaoProvider);
  }

  /**
   * Bypasses providers for callers that already hold all six dependencies.
   */
  public static BackupRepository newInstance(WeatherMasterDatabase db,
      WeatherContextDao weatherContextDao, LocationKeysDao locationKeysDao, ApiKeysDao apiKeysDao,
      WeatherUnitsDao weatherUnitsDao, WeatherBlocksDao weatherBlocksDao) {
    return new BackupRepository(db, weatherContextDao, locationKeysDao, apiKeysDao, weatherUnitsDao, weatherBlocksDao);
  }
}
