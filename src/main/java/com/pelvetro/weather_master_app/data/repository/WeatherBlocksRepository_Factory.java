/*
 * Creates WeatherBlocksRepository objects on demand for Dagger, resolving its single
 * WeatherBlocksDao dependency through a stored provider at the moment get is called rather than
 * when the factory is built.
 */
package com.pelvetro.weather_master_app.data.repository;

import com.pelvetro.weather_master_app.data.local.dao.weather.WeatherBlocksDao;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class WeatherBlocksRepository_Factory implements Factory<WeatherBlocksRepository> {
  private final Provider<WeatherBlocksDao> weatherBlocksDaoProvider;

  /**
   * Private, so instances of this factory come only from create.
   */
  private WeatherBlocksRepository_Factory(Provider<WeatherBlocksDao> weatherBlocksDaoProvider) {
    this.weatherBlocksDaoProvider = weatherBlocksDaoProvider;
  }

  @Override
  public WeatherBlocksRepository get() {
    return newInstance(weatherBlocksDaoProvider.get());
  }

  public static WeatherBlocksRepository_Factory create(
      Provider<WeatherBlocksDao> weatherBlocksDaoProvider) {
    return new WeatherBlocksRepository_Factory(weatherBlocksDaoProvider);
  }

  /**
   * Shared construction path for get and for direct callers that already hold a DAO.
   */
  public static WeatherBlocksRepository newInstance(WeatherBlocksDao weatherBlocksDao) {
    return new WeatherBlocksRepository(weatherBlocksDao);
  }
}
