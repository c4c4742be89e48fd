/*
 * Builds an AccuRepository from an AccuApi and five DAOs. get() asks each of the seven stored
 * providers for its value in parameter order and passes the values to the module's
 * provideAccuRepository, which must not return null. WeatherContextDao is supplied twice, through
 * separate providers, as the first and the last argument. The static provideAccuRepository runs
 * the same wiring without a factory instance.
 */
package com.pelvetro.weather_master_app.core.di.weather;

import com.pelvetro.weather_master_app.core.network.sources.weather.accu.AccuApi;
import com.pelvetro.weather_master_app.core.network.sources.weather.accu.AccuRepository;
import com.pelvetro.weather_master_app.data.local.dao.airquality.AirQualityDao;
import com.pelvetro.weather_master_app.data.local.dao.alerts.AlertsDao;
import com.pelvetro.weather_master_app.data.local.dao.location.LocationKeysDao;
import com.pelvetro.weather_master_app.data.local.dao.weather.WeatherContextDao;
import com.pelvetro.weather_master_app.data.local.dao.weather.WeatherDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class WeatherRepositoryModule_ProvideAccuRepositoryFactory implements Factory<AccuRepository> {
  /**
   * This is the first of the two WeatherContextDao providers, and it feeds the module method's dao
   * parameter.
   */
  private final Provider<WeatherContextDao> daoProvider;

  private final Provider<AccuApi> apiProvider;

  private final Provider<WeatherDao> weatherDaoProvider;

  private final Provider<LocationKeysDao> locationKeysDaoProvider;

  private final Provider<AirQualityDao> airQualityDaoProvider;

  private final Provider<AlertsDao> alertsDaoProvider;

  /**
   * This is the second WeatherContextDao provider, and it feeds weatherContextDao. It has the same
   * type as daoProvider, so swapping the two would still compile. Keep their positions matched to
   * create's parameters.
   */
  private final Provider<WeatherContextDao> weatherContextDaoProvider;

  private WeatherRepositoryModule_ProvideAccuRepositoryFactory(
      Provider<WeatherContextDao> daoProvider, Provider<AccuApi> apiProvider,
      Provider<WeatherDao> weatherDaoProvider, Provider<LocationKeysDao> locationKeysDaoProvider,
      Provider<AirQualityDao> airQualityDaoProvider, Provider<AlertsDao> alertsDaoProvider,
      Provider<WeatherContextDao> weatherContextDaoProvider) {
    this.daoProvider = daoProvider;
    this.apiProvider = apiProvider;
    this.weatherDaoProvider = weatherDaoProvider;
    this.locationKeysDaoProvider = locationKeysDaoProvider;
    this.airQualityDaoProvider = airQualityDaoProvider;
    this.alertsDaoProvider = alertsDaoProvider;
    this.weatherContextDaoProvider = weatherContextDaoProvider;
  }

  @Override
  public AccuRepository get() {
    // Java evaluates these arguments left to right, so the providers are queried in field order.
    // If one throws, the providers after it are never asked and no repository is built.
    return provideAccuRepository(daoProvider.get(), apiProvider.get(), weatherDaoProvider.get(), locationKeysDaoProvider.get(), airQualityDaoProvider.get(), alertsDaoProvider.get(), weatherContextDaoProvider.get());
  }

  public static WeatherRepositoryModule_ProvideAccuRepositoryFactory create(
      Provider<WeatherContextDao> daoProvider, Provider<AccuApi> apiProvider,
      Provider<WeatherDao> weatherDaoProvider, Provider<LocationKeysDao> locationKeysDaoProvider,
      Provider<AirQualityDao> airQualityDaoProvider, Provider<AlertsDao> alertsDaoProvider,
      Provider<WeatherContextDao> weatherContextDaoProvider) {
    // The constructor is private, so this is the only way to obtain the factory. The seven
    // providers pass straight through in the same order.
    return new WeatherRepositoryModule_ProvideAccuRepositoryFactory(daoProvider, apiProvider, weatherDaoProvider, locationKeysDaoProvider, airQualityDaoProvider, alertsDaoProvider, weatherContextDaoProvider);
  }

  public static AccuRepository provideAccuRepository(WeatherContextDao dao, AccuApi api,
      WeatherDao weatherDao, LocationKeysDao locationKeysDao, AirQualityDao airQualityDao,
      AlertsDao alertsDao, WeatherContextDao weatherContextDao) {
    // A null from the module method becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(WeatherRepositoryModule.INSTANCE.provideAccuRepository(dao, api, weatherDao, locationKeysDao, airQualityDao, alertsDao, weatherContextDao));
  }
}
