/*
 * Builds an FmiRepository for injection from a WeatherContextDao, an FmiApi and a WeatherDao. The
 * factory holds only providers, not the dependencies themselves, so each get() asks every provider
 * again and delegates to the module's shared INSTANCE through provideFmiRepository.
 */
package com.pelvetro.weather_master_app.core.di.weather;

import com.pelvetro.weather_master_app.core.network.sources.weather.fmi.FmiApi;
import com.pelvetro.weather_master_app.core.network.sources.weather.fmi.FmiRepository;
import com.pelvetro.weather_master_app.data.local.dao.weather.WeatherContextDao;
import com.pelvetro.weather_master_app.data.local.dao.weather.WeatherDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class WeatherRepositoryModule_ProvideFmiRepositoryFactory implements Factory<FmiRepository> {
  private final Provider<WeatherContextDao> daoProvider;

  private final Provider<FmiApi> apiProvider;

  private final Provider<WeatherDao> weatherDaoProvider;

  /**
   * The three providers are stored as given and never replaced, so the factory's wiring is fixed
   * once create() returns.
   */
  private WeatherRepositoryModule_ProvideFmiRepositoryFactory(Provider<WeatherContextDao> daoProvider,
      Provider<FmiApi> apiProvider, Provider<WeatherDao> weatherDaoProvider) {
    this.daoProvider = daoProvider;
    this.apiProvider = apiProvider;
    this.weatherDaoProvider = weatherDaoProvider;
  }

  @Override
  public FmiRepository get() {
    // Whether repeated get() calls share one repository depends on the module method and the
    // component's scoping, not on this factory.
    return provideFmiRepository(daoProvider.get(), apiProvider.get(), weatherDaoProvider.get());
  }

  public static WeatherRepositoryModule_ProvideFmiRepositoryFactory create(
      Provider<WeatherContextDao> daoProvider, Provider<FmiApi> apiProvider,
      Provider<WeatherDao> weatherDaoProvider) {
    return new WeatherRepositoryModule_ProvideFmiRepositoryFactory(daoProvider, apiProvider, weatherDaoProvider);
  }

  public static FmiRepository provideFmiRepository(WeatherContextDao dao, FmiApi api,
      WeatherDao weatherDao) {
    // A null from the module method is turned into a NullPointerException here rather than being
    // passed on to the injection site.
    return Preconditions.checkNotNullFromProvides(WeatherRepositoryModule.INSTANCE.provideFmiRepository(dao, api, weatherDao));
  }
}
