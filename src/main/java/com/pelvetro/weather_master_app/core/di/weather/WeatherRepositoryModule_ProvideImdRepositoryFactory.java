/*
 * Wires an ImdRepository from a WeatherContextDao, a WeatherDao and an ImdApi. create() stores the
 * providers, get() resolves them, and provideImdRepository forwards the instances to
 * WeatherRepositoryModule.INSTANCE and checks the result for null.
 */
package com.pelvetro.weather_master_app.core.di.weather;

import com.pelvetro.weather_master_app.core.network.sources.weather.imd.ImdApi;
import com.pelvetro.weather_master_app.core.network.sources.weather.imd.ImdRepository;
import com.pelvetro.weather_master_app.data.local.dao.weather.WeatherContextDao;
import com.pelvetro.weather_master_app.data.local.dao.weather.WeatherDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class WeatherRepositoryModule_ProvideImdRepositoryFactory implements Factory<ImdRepository> {
  private final Provider<WeatherContextDao> daoProvider;

  private final Provider<WeatherDao> weatherDaoProvider;

  private final Provider<ImdApi> apiProvider;

  /**
   * Unlike the Eccc and Fmi factories, the weather DAO comes before the API here. create(), get()
   * and provideImdRepository all keep that same order.
   */
  private WeatherRepositoryModule_ProvideImdRepositoryFactory(
      Provider<WeatherContextDao> daoProvider, Provider<WeatherDao> weatherDaoProvider,
      Provider<ImdApi> apiProvider) {
    this.daoProvider = daoProvider;
    this.weatherDaoProvider = weatherDaoProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public ImdRepository get() {
    // Order of evaluation: the context DAO first, then the weather DAO, then the API.
    return provideImdRepository(daoProvider.get(), weatherDaoProvider.get(), apiProvider.get());
  }

  public static WeatherRepositoryModule_ProvideImdRepositoryFactory create(
      Provider<WeatherContextDao> daoProvider, Provider<WeatherDao> weatherDaoProvider,
      Provider<ImdApi> apiProvider) {
    return new WeatherRepositoryModule_ProvideImdRepositoryFactory(daoProvider, weatherDaoProvider, apiProvider);
  }

  public static ImdRepository provideImdRepository(WeatherContextDao dao, WeatherDao weatherDao,
      ImdApi api) {
    // A null from the module becomes a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(WeatherRepositoryModule.INSTANCE.provideImdRepository(dao, weatherDao, api));
  }
}
