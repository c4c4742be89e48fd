/*
 * Supplies a MetNorwayRepository to the Dagger graph on demand. Three providers are stored at
 * construction. Each get() asks them for the weather-context DAO, the MetNorwayApi and the weather
 * DAO, then hands these to the static provide method, which calls the WeatherRepositoryModule
 * singleton and rejects a null result. The static method can also be called directly with objects
 * already in hand, without going through the providers.
 */
package com.pelvetro.weather_master_app.core.di.weather;

import com.pelvetro.weather_master_app.core.network.sources.weather.metnorway.MetNorwayApi;
import com.pelvetro.weather_master_app.core.network.sources.weather.metnorway.MetNorwayRepository;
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
public final class WeatherRepositoryModule_ProvideMetNorwayRepositoryFactory implements Factory<MetNorwayRepository> {
  private final Provider<WeatherContextDao> daoProvider;

  private final Provider<MetNorwayApi> apiProvider;

  private final Provider<WeatherDao> weatherDaoProvider;

  // Private, so instances come only from create(); the providers are kept unchanged for the
  // factory's life.
  private WeatherRepositoryModule_ProvideMetNorwayRepositoryFactory(
      Provider<WeatherContextDao> daoProvider, Provider<MetNorwayApi> apiProvider,
      Provider<WeatherDao> weatherDaoProvider) {
    this.daoProvider = daoProvider;
    this.apiProvider = apiProvider;
    this.weatherDaoProvider = weatherDaoProvider;
  }

  @Override
  public MetNorwayRepository get() {
    // Nothing is cached here, so each call fetches all three dependencies anew and calls the
    // module again.
    return provideMetNorwayRepository(daoProvider.get(), apiProvider.get(), weatherDaoProvider.get());
  }

  public static WeatherRepositoryModule_ProvideMetNorwayRepositoryFactory create(
      Provider<WeatherContextDao> daoProvider, Provider<MetNorwayApi> apiProvider,
      Provider<WeatherDao> weatherDaoProvider) {
    return new WeatherRepositoryModule_ProvideMetNorwayRepositoryFactory(daoProvider, apiProvider, weatherDaoProvider);
  }

  public static MetNorwayRepository provideMetNorwayRepository(WeatherContextDao dao,
      MetNorwayApi api, WeatherDao weatherDao) {
    // Arguments must stay in the module method's parameter order; a null return fails with a
    // NullPointerException instead of entering the graph.
    return Preconditions.checkNotNullFromProvides(WeatherRepositoryModule.INSTANCE.provideMetNorwayRepository(dao, api, weatherDao));
  }
}
