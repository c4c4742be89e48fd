/*
 * Assembles an InmetRepository from eight dependencies: two weather DAOs, four network APIs
 * (forecast, observation, IbgeApi and InmetAvisosApi), a LocationKeysDao and an AlertsDao.
 * create() captures one provider for each. Every get() resolves all eight in declaration order and
 * hands them to provideInmetRepository. That method forwards them to
 * WeatherRepositoryModule.INSTANCE and rejects a null return. Because the types are distinct, a
 * swapped argument fails to compile rather than misbehaving at runtime.
 */
package com.pelvetro.weather_master_app.core.di.weather;

import com.pelvetro.weather_master_app.core.network.sources.weather.inmet.IbgeApi;
import com.pelvetro.weather_master_app.core.network.sources.weather.inmet.InmetAvisosApi;
import com.pelvetro.weather_master_app.core.network.sources.weather.inmet.InmetForecastApi;
import com.pelvetro.weather_master_app.core.network.sources.weather.inmet.InmetObservationApi;
import com.pelvetro.weather_master_app.core.network.sources.weather.inmet.InmetRepository;
import com.pelvetro.weather_master_app.data.local.dao.alerts.AlertsDao;
import com.pelvetro.weather_master_app.data.local.dao.location.LocationKeysDao;
import com.pelvetro.weather_master_app.data.local.dao.weather.WeatherContextDao;
import com.pelvetro.weather_master_app.data.local.dao.weather.WeatherDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class WeatherRepositoryModule_ProvideInmetRepositoryFactory implements Factory<InmetRepository> {
  private final Provider<WeatherContextDao> daoProvider;

  private final Provider<WeatherDao> weatherDaoProvider;

  /**
   * The Inmet API surface is split across several interfaces, so forecast, observation, IbgeApi
   * and InmetAvisosApi each get their own provider.
   */
  private final Provider<InmetForecastApi> forecastApiProvider;

  private final Provider<InmetObservationApi> observationApiProvider;

  private final Provider<IbgeApi> ibgeApiProvider;

  private final Provider<InmetAvisosApi> avisosApiProvider;

  /**
   * The location keys DAO and the alerts DAO come last, after all four APIs, in the constructor,
   * create(), get() and the static provider alike.
   */
  private final Provider<LocationKeysDao> locationKeysDaoProvider;

  private final Provider<AlertsDao> alertsDaoProvider;

  /**
   * Private, so the only entry point is create(), which passes its eight arguments through
   * unchanged and in the same positions.
   */
  private WeatherRepositoryModule_ProvideInmetRepositoryFactory(Provider<WeatherContextDao> daoProvider,
      Provider<WeatherDao> weatherDaoProvider, Provider<InmetForecastApi> forecastApiProvider,
      Provider<InmetObservationApi> observationApiProvider, Provider<IbgeApi> ibgeApiProvider,
      Provider<InmetAvisosApi> avisosApiProvider, Provider<LocationKeysDao> locationKeysDaoProvider,
      Provider<AlertsDao> alertsDaoProvider) {
    this.daoProvider = daoProvider;
    this.weatherDaoProvider = weatherDaoProvider;
    this.forecastApiProvider = forecastApiProvider;
    this.observationApiProvider = observationApiProvider;
    this.ibgeApiProvider = ibgeApiProvider;
    this.avisosApiProvider = avisosApiProvider;
    this.locationKeysDaoProvider = locationKeysDaoProvider;
    this.alertsDaoProvider = alertsDaoProvider;
  }

  @Override
  public InmetRepository get() {
    // All eight providers are queried on every call, even if the module method ignores some of
    // them. Evaluation order is context DAO, weather DAO, forecast, observation, IbgeApi, avisos,
    // location keys DAO, then alerts DAO.
    return provideInmetRepository(daoProvider.get(), weatherDaoProvider.get(), forecastApiProvider.get(), observationApiProvider.get(), ibgeApiProvider.get(), avisosApiProvider.get(), locationKeysDaoProvider.get(), alertsDaoProvider.get());
  }

  public static WeatherRepositoryModule_ProvideInmetRepositoryFactory create(
      Provider<WeatherContextDao> daoProvider, Provider<WeatherDao> weatherDaoProvider,
      Provider<InmetForecastApi> forecastApiProvider,
      Provider<InmetObservationApi> observationApiProvider, Provider<IbgeApi> ibgeApiProvider,
      Provider<InmetAvisosApi> avisosApiProvider,
      Provider<LocationKeysDao> locationKeysDaoProvider,
      Provider<AlertsDao> alertsDaoProvider) {
    // No argument is checked for null here, so a null provider only fails later, when get() calls
    // it.
    return new WeatherRepositoryModule_ProvideInmetRepositoryFactory(daoProvider, weatherDaoProvider, forecastApiProvider, observationApiProvider, ibgeApiProvider, avisosApiProvider, locationKeysDaoProvider, alertsDaoProvider);
  }

  public static InmetRepository provideInmetRepository(WeatherContextDao dao, WeatherDao weatherDao,
      InmetForecastApi forecastApi, InmetObservationApi observationApi, IbgeApi ibgeApi,
      InmetAvisosApi avisosApi, LocationKeysDao locationKeysDao, AlertsDao alertsDao) {
    // The module method's return value passes through checkNotNullFromProvides, which throws a
    // NullPointerException if it is null.
    return Preconditions.checkNotNullFromProvides(WeatherRepositoryModule.INSTANCE.provideInmetRepository(dao, weatherDao, forecastApi, observationApi, ibgeApi, avisosApi, locationKeysDao, alertsDao));
  }
}
