/*
 * Creates NwsRepository instances for Dagger from the NwsApi, the weather-context DAO, the weather
 * DAO, the NwsDao and the AlertsDao. The providers stored by create() are resolved in get() and
 * handed to a static method that calls WeatherRepositoryModule.INSTANCE and refuses a null result.
 * Here the API comes first in every parameter list, ahead of the DAOs. The positions in create(),
 * the constructor, get() and the static method therefore all have to line up.
 */
package com.pelvetro.weather_master_app.core.di.weather;

import com.pelvetro.weather_master_app.core.network.sources.weather.nws.NwsApi;
import com.pelvetro.weather_master_app.core.network.sources.weather.nws.NwsRepository;
import com.pelvetro.weather_master_app.data.local.dao.alerts.AlertsDao;
import com.pelvetro.weather_master_app.data.local.dao.weather.WeatherContextDao;
import com.pelvetro.weather_master_app.data.local.dao.weather.WeatherDao;
import com.pelvetro.weather_master_app.data.local.dao.weather.nws.NwsDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class WeatherRepositoryModule_ProvideNwsRepositoryFactory implements Factory<NwsRepository> {
  private final Provider<NwsApi> apiProvider;

  private final Provider<WeatherContextDao> daoProvider;

  private final Provider<WeatherDao> weatherDaoProvider;

  private final Provider<NwsDao> nwsDaoProvider;

  private final Provider<AlertsDao> alertsDaoProvider;

  // Reachable only through create(); assigns each provider to its matching final field.
  private WeatherRepositoryModule_ProvideNwsRepositoryFactory(Provider<NwsApi> apiProvider,
      Provider<WeatherContextDao> daoProvider, Provider<WeatherDao> weatherDaoProvider,
      Provider<NwsDao> nwsDaoProvider, Provider<AlertsDao> alertsDaoProvider) {
    this.apiProvider = apiProvider;
    this.daoProvider = daoProvider;
    this.weatherDaoProvider = weatherDaoProvider;
    this.nwsDaoProvider = nwsDaoProvider;
    this.alertsDaoProvider = alertsDaoProvider;
  }

  @Override
  public NwsRepository get() {
    // Resolves all five dependencies on every call, with no caching, and passes them in the
    // module's order.
    return provideNwsRepository(apiProvider.get(), daoProvider.get(), weatherDaoProvider.get(), nwsDaoProvider.get(), alertsDaoProvider.get());
  }

  public static WeatherRepositoryModule_ProvideNwsRepositoryFactory create(
      Provider<NwsApi> apiProvider, Provider<WeatherContextDao> daoProvider,
      Provider<WeatherDao> weatherDaoProvider, Provider<NwsDao> nwsDaoProvider,
      Provider<AlertsDao> alertsDaoProvider) {
    return new WeatherRepositoryModule_ProvideNwsRepositoryFactory(apiProvider, daoProvider, weatherDaoProvider, nwsDaoProvider, alertsDaoProvider);
  }

  public static NwsRepository provideNwsRepository(NwsApi api, WeatherContextDao dao,
      WeatherDao weatherDao, NwsDao nwsDao, AlertsDao alertsDao) {
    // A null repository from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(WeatherRepositoryModule.INSTANCE.provideNwsRepository(api, dao, weatherDao, nwsDao, alertsDao));
  }
}
