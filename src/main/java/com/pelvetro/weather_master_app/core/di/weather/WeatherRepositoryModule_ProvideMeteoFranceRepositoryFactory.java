/*
 * Hands out MeteoFranceRepository instances for Dagger injection. The three stored providers
 * (weather-context DAO, MeteoFranceApi, weather DAO) are read in get(), and their results go to a
 * static method that calls the WeatherRepositoryModule object and refuses null. Keeping the static
 * method separate lets the same construction run with ready objects as well as with providers.
 */
package com.pelvetro.weather_master_app.core.di.weather;

import com.pelvetro.weather_master_app.core.network.sources.weather.meteofrance.MeteoFranceApi;
import com.pelvetro.weather_master_app.core.network.sources.weather.meteofrance.MeteoFranceRepository;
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
public final class WeatherRepositoryModule_ProvideMeteoFranceRepositoryFactory implements Factory<MeteoFranceRepository> {
  private final Provider<WeatherContextDao> daoProvider;

  private final Provider<MeteoFranceApi> apiProvider;

  private final Provider<WeatherDao> weatherDaoProvider;

  // The constructor only stores its arguments; create() is the public entry point.
  private WeatherRepositoryModule_ProvideMeteoFranceRepositoryFactory(
      Provider<WeatherContextDao> daoProvider, Provider<MeteoFranceApi> apiProvider,
      Provider<WeatherDao> weatherDaoProvider) {
    this.daoProvider = daoProvider;
    this.apiProvider = apiProvider;
    this.weatherDaoProvider = weatherDaoProvider;
  }

  @Override
  public MeteoFranceRepository get() {
    // Each call repeats the three lookups and the module call; this class keeps no earlier result.
    return provideMeteoFranceRepository(daoProvider.get(), apiProvider.get(), weatherDaoProvider.get());
  }

  public static WeatherRepositoryModule_ProvideMeteoFranceRepositoryFactory create(
      Provider<WeatherContextDao> daoProvider, Provider<MeteoFranceApi> apiProvider,
      Provider<WeatherDao> weatherDaoProvider) {
    return new WeatherRepositoryModule_ProvideMeteoFranceRepositoryFactory(daoProvider, apiProvider, weatherDaoProvider);
  }

  public static MeteoFranceRepository provideMeteoFranceRepository(WeatherContextDao dao,
      MeteoFranceApi api, WeatherDao weatherDao) {
    // A null from the module raises a NullPointerException here, so a missing repository never
    // reaches the caller.
    return Preconditions.checkNotNullFromProvides(WeatherRepositoryModule.INSTANCE.provideMeteoFranceRepository(dao, api, weatherDao));
  }
}
