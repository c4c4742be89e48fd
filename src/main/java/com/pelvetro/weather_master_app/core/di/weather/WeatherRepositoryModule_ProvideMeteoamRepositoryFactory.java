/*
 * Provides MeteoamRepository to the dependency graph. create() captures providers for the
 * weather-context DAO, the MeteoamApi and the weather DAO. get() resolves them and calls
 * provideMeteoamRepository, which delegates to the WeatherRepositoryModule singleton and fails on
 * a null return.
 */
package com.pelvetro.weather_master_app.core.di.weather;

import com.pelvetro.weather_master_app.core.network.sources.weather.meteoam.MeteoamApi;
import com.pelvetro.weather_master_app.core.network.sources.weather.meteoam.MeteoamRepository;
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
public final class WeatherRepositoryModule_ProvideMeteoamRepositoryFactory implements Factory<MeteoamRepository> {
  private final Provider<WeatherContextDao> daoProvider;

  private final Provider<MeteoamApi> apiProvider;

  private final Provider<WeatherDao> weatherDaoProvider;

  // Private, so construction goes through create(); the fields are final and never reassigned.
  private WeatherRepositoryModule_ProvideMeteoamRepositoryFactory(
      Provider<WeatherContextDao> daoProvider, Provider<MeteoamApi> apiProvider,
      Provider<WeatherDao> weatherDaoProvider) {
    this.daoProvider = daoProvider;
    this.apiProvider = apiProvider;
    this.weatherDaoProvider = weatherDaoProvider;
  }

  @Override
  public MeteoamRepository get() {
    // The order of the resolved values matches the static method's parameters: context DAO, API,
    // weather DAO. No result is stored between calls.
    return provideMeteoamRepository(daoProvider.get(), apiProvider.get(), weatherDaoProvider.get());
  }

  public static WeatherRepositoryModule_ProvideMeteoamRepositoryFactory create(
      Provider<WeatherContextDao> daoProvider, Provider<MeteoamApi> apiProvider,
      Provider<WeatherDao> weatherDaoProvider) {
    return new WeatherRepositoryModule_ProvideMeteoamRepositoryFactory(daoProvider, apiProvider, weatherDaoProvider);
  }

  public static MeteoamRepository provideMeteoamRepository(WeatherContextDao dao, MeteoamApi api,
      WeatherDao weatherDao) {
    // Throws a NullPointerException if the module yields null.
    return Preconditions.checkNotNullFromProvides(WeatherRepositoryModule.INSTANCE.provideMeteoamRepository(dao, api, weatherDao));
  }
}
