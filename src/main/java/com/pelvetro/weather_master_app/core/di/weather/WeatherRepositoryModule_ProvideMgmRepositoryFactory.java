/*
 * Assembles an MgmRepository for Dagger from six dependencies: the weather-context DAO, the
 * weather DAO, the MgmApi, the ApiKeysDao, the LocationKeysDao and the AlertsDao. create() keeps
 * one provider for each. get() resolves all six and passes them to the static
 * provideMgmRepository, which forwards to the WeatherRepositoryModule singleton and checks that
 * the result is not null. Unlike the MetNorway, MetOffice and similar factories, here the weather
 * DAO comes second and the API third. Argument order must therefore follow this module method and
 * not its siblings.
 */
package com.pelvetro.weather_master_app.core.di.weather;

import com.pelvetro.weather_master_app.core.network.sources.weather.mgm.MgmApi;
import com.pelvetro.weather_master_app.core.network.sources.weather.mgm.MgmRepository;
import com.pelvetro.weather_master_app.data.local.dao.alerts.AlertsDao;
import com.pelvetro.weather_master_app.data.local.dao.location.LocationKeysDao;
import com.pelvetro.weather_master_app.data.local.dao.weather.ApiKeysDao;
import com.pelvetro.weather_master_app.data.local.dao.weather.WeatherContextDao;
import com.pelvetro.weather_master_app.data.local.dao.weather.WeatherDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class WeatherRepositoryModule_ProvideMgmRepositoryFactory implements Factory<MgmRepository> {
  private final Provider<WeatherContextDao> daoProvider;

  private final Provider<WeatherDao> weatherDaoProvider;

  private final Provider<MgmApi> apiProvider;

  private final Provider<ApiKeysDao> apiKeysDaoProvider;

  private final Provider<LocationKeysDao> locationKeysDaoProvider;

  private final Provider<AlertsDao> alertsDaoProvider;

  // Private; the parameter order mirrors both create() and the field order.
  private WeatherRepositoryModule_ProvideMgmRepositoryFactory(
      Provider<WeatherContextDao> daoProvider, Provider<WeatherDao> weatherDaoProvider,
      Provider<MgmApi> apiProvider, Provider<ApiKeysDao> apiKeysDaoProvider,
      Provider<LocationKeysDao> locationKeysDaoProvider, Provider<AlertsDao> alertsDaoProvider) {
    this.daoProvider = daoProvider;
    this.weatherDaoProvider = weatherDaoProvider;
    this.apiProvider = apiProvider;
    this.apiKeysDaoProvider = apiKeysDaoProvider;
    this.locationKeysDaoProvider = locationKeysDaoProvider;
    this.alertsDaoProvider = alertsDaoProvider;
  }

  @Override
  public MgmRepository get() {
    // Each of the six providers is queried on every call, left to right; an exception from any of
    // them aborts the build before the module runs.
    return provideMgmRepository(daoProvider.get(), weatherDaoProvider.get(), apiProvider.get(), apiKeysDaoProvider.get(), locationKeysDaoProvider.get(), alertsDaoProvider.get());
  }

  public static WeatherRepositoryModule_ProvideMgmRepositoryFactory create(
      Provider<WeatherContextDao> daoProvider, Provider<WeatherDao> weatherDaoProvider,
      Provider<MgmApi> apiProvider, Provider<ApiKeysDao> apiKeysDaoProvider,
      Provider<LocationKeysDao> locationKeysDaoProvider, Provider<AlertsDao> alertsDaoProvider) {
    return new WeatherRepositoryModule_ProvideMgmRepositoryFactory(daoProvider, weatherDaoProvider, apiProvider, apiKeysDaoProvider, locationKeysDaoProvider, alertsDaoProvider);
  }

  public static MgmRepository provideMgmRepository(WeatherContextDao dao, WeatherDao weatherDao,
      MgmApi api, ApiKeysDao apiKeysDao, LocationKeysDao locationKeysDao, AlertsDao alertsDao) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers never receive a null repository from this path.
    return Preconditions.checkNotNullFromProvides(WeatherRepositoryModule.INSTANCE.provideMgmRepository(dao, weatherDao, api, apiKeysDao, locationKeysDao, alertsDao));
  }
}
