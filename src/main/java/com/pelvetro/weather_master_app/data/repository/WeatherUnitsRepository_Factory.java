/*
 * Feeds WeatherUnitsRepository into Dagger's graph by holding a WeatherUnitsDao provider and, on
 * each get, resolving the DAO and constructing a new repository through newInstance.
 */
package com.pelvetro.weather_master_app.data.repository;

import com.pelvetro.weather_master_app.data.local.dao.weather.WeatherUnitsDao;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class WeatherUnitsRepository_Factory implements Factory<WeatherUnitsRepository> {
  private final Provider<WeatherUnitsDao> daoProvider;

  private WeatherUnitsRepository_Factory(Provider<WeatherUnitsDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public WeatherUnitsRepository get() {
    // The DAO is fetched only here, so a failing provider surfaces when the repository is
    // requested, not when the factory is created.
    return newInstance(daoProvider.get());
  }

  public static WeatherUnitsRepository_Factory create(Provider<WeatherUnitsDao> daoProvider) {
    return new WeatherUnitsRepository_Factory(daoProvider);
  }

  public static WeatherUnitsRepository newInstance(WeatherUnitsDao dao) {
    return new WeatherUnitsRepository(dao);
  }
}
