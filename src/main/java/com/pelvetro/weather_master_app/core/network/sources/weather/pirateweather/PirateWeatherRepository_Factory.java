/*
 * Builds PirateWeatherRepository objects from five injected dependency providers. create wraps the
 * providers in a factory. Each get call resolves every provider and hands the results to
 * newInstance, which runs the repository constructor. Nothing is cached here, so every get call
 * constructs a fresh repository. Whether the DAOs and API it receives are shared depends on the
 * providers supplied.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.pirateweather;

import com.pelvetro.weather_master_app.data.local.dao.alerts.AlertsDao;
import com.pelvetro.weather_master_app.data.local.dao.weather.ApiKeysDao;
import com.pelvetro.weather_master_app.data.local.dao.weather.WeatherContextDao;
import com.pelvetro.weather_master_app.data.local.dao.weather.WeatherDao;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PirateWeatherRepository_Factory implements Factory<PirateWeatherRepository> {
  /**
   * Supplies the WeatherContextDao passed as the constructor's first argument, which the
   * constructor names dao.
   */
  private final Provider<WeatherContextDao> daoProvider;

  private final Provider<WeatherDao> weatherDaoProvider;

  private final Provider<PirateWeatherApi> apiProvider;

  private final Provider<ApiKeysDao> apiKeysDaoProvider;

  private final Provider<AlertsDao> alertsDaoProvider;

  /**
   * Private, so create is the only way to obtain a factory; the providers are only stored, and no
   * dependency is built until get runs.
   */
  private PirateWeatherRepository_Factory(Provider<WeatherContextDao> daoProvider,
      Provider<WeatherDao> weatherDaoProvider, Provider<PirateWeatherApi> apiProvider,
      Provider<ApiKeysDao> apiKeysDaoProvider, Provider<AlertsDao> alertsDaoProvider) {
    this.daoProvider = daoProvider;
    this.weatherDaoProvider = weatherDaoProvider;
    this.apiProvider = apiProvider;
    this.apiKeysDaoProvider = apiKeysDaoProvider;
    this.alertsDaoProvider = alertsDaoProvider;
  }

  @Override
  public PirateWeatherRepository get() {
    // Java evaluates these arguments left to right, so if one provider throws, the later ones are
    // never asked and no repository is built.
    return newInstance(daoProvider.get(), weatherDaoProvider.get(), apiProvider.get(), apiKeysDaoProvider.get(), alertsDaoProvider.get());
  }

  public static PirateWeatherRepository_Factory create(Provider<WeatherContextDao> daoProvider,
      Provider<WeatherDao> weatherDaoProvider, Provider<PirateWeatherApi> apiProvider,
      Provider<ApiKeysDao> apiKeysDaoProvider, Provider<AlertsDao> alertsDaoProvider) {
    return new PirateWeatherRepository_Factory(daoProvider, weatherDaoProvider, apiProvider, apiKeysDaoProvider, alertsDaoProvider);
  }

  /**
   * Lets a caller that already holds the five dependencies build a repository without going
   * through providers.
   */
  public static PirateWeatherRepository newInstance(WeatherContextDao dao, WeatherDao weatherDao,
      PirateWeatherApi api, ApiKeysDao apiKeysDao, AlertsDao alertsDao) {
    return new PirateWeatherRepository(dao, weatherDao, api, apiKeysDao, alertsDao);
  }
}
