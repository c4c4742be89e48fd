/*
 * Supplies an EcccRepository to the dependency graph by pulling a WeatherContextDao, an EcccApi
 * and a WeatherDao from their providers and handing them to WeatherRepositoryModule.INSTANCE.
 * create() stores the three providers, and each get() resolves them again and passes them to the
 * static provideEcccRepository, which refuses a null result.
 */
package com.pelvetro.weather_master_app.core.di.weather;

import com.pelvetro.weather_master_app.core.network.sources.weather.eccc.EcccApi;
import com.pelvetro.weather_master_app.core.network.sources.weather.eccc.EcccRepository;
import com.pelvetro.weather_master_app.data.local.dao.weather.WeatherContextDao;
import com.pelvetro.weather_master_app.data.local.dao.weather.WeatherDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class WeatherRepositoryModule_ProvideEcccRepositoryFactory implements Factory<EcccRepository> {
  private final Provider<WeatherContextDao> daoProvider;

  private final Provider<EcccApi> apiProvider;

  private final Provider<WeatherDao> weatherDaoProvider;

  /**
   * Private, so create() is the only way to obtain this factory.
   */
  private WeatherRepositoryModule_ProvideEcccRepositoryFactory(Provider<WeatherContextDao> daoProvider,
      Provider<EcccApi> apiProvider, Provider<WeatherDao> weatherDaoProvider) {
    this.daoProvider = daoProvider;
    this.apiProvider = apiProvider;
    this.weatherDaoProvider = weatherDaoProvider;
  }

  @Override
  public EcccRepository get() {
    // Arguments are evaluated left to right, so the context DAO is resolved before the API and the
    // weather DAO, and nothing is cached between calls.
    return provideEcccRepository(daoProvider.get(), apiProvider.get(), weatherDaoProvider.get());
  }

  public static WeatherRepositoryModule_ProvideEcccRepositoryFactory create(
      Provider<WeatherContextDao> daoProvider, Provider<EcccApi> apiProvider,
      Provider<WeatherDao> weatherDaoProvider) {
    return new WeatherRepositoryModule_ProvideEcccRepositoryFactory(daoProvider, apiProvider, weatherDaoProvider);
  }

  public static EcccRepository provideEcccRepository(WeatherContextDao dao, EcccApi api,
      WeatherDao weatherDao) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // no caller ever receives a null repository.
    return Preconditions.checkNotNullFromProvides(WeatherRepositoryModule.INSTANCE.provideEcccRepository(dao, api, weatherDao));
  }
}
