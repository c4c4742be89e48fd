/*
 * Supplies an SmhiRepository from three providers: the weather context DAO, the Smhi API client
 * and the weather DAO. get() resolves them in that order, and provideSmhiRepository passes them to
 * the WeatherRepositoryModule singleton, throwing if the module returns null.
 */
package com.pelvetro.weather_master_app.core.di.weather;

import com.pelvetro.weather_master_app.core.network.sources.weather.smhi.SmhiApi;
import com.pelvetro.weather_master_app.core.network.sources.weather.smhi.SmhiRepository;
import com.pelvetro.weather_master_app.data.local.dao.weather.WeatherContextDao;
import com.pelvetro.weather_master_app.data.local.dao.weather.WeatherDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class WeatherRepositoryModule_ProvideSmhiRepositoryFactory implements Factory<SmhiRepository> {
  private final Provider<WeatherContextDao> daoProvider;

  private final Provider<SmhiApi> apiProvider;

  private final Provider<WeatherDao> weatherDaoProvider;

  private WeatherRepositoryModule_ProvideSmhiRepositoryFactory(
      Provider<WeatherContextDao> daoProvider, Provider<SmhiApi> apiProvider,
      Provider<WeatherDao> weatherDaoProvider) {
    this.daoProvider = daoProvider;
    this.apiProvider = apiProvider;
    this.weatherDaoProvider = weatherDaoProvider;
  }

  @Override
  public SmhiRepository get() {
    // No result is kept, so every call resolves the three providers and calls the module again.
    return provideSmhiRepository(daoProvider.get(), apiProvider.get(), weatherDaoProvider.get());
  }

  public static WeatherRepositoryModule_ProvideSmhiRepositoryFactory create(
      Provider<WeatherContextDao> daoProvider, Provider<SmhiApi> apiProvider,
      Provider<WeatherDao> weatherDaoProvider) {
    return new WeatherRepositoryModule_ProvideSmhiRepositoryFactory(daoProvider, apiProvider, weatherDaoProvider);
  }

  // The static form lets a caller skip the providers and pass the three objects directly; the null
  // check still applies.
  public static SmhiRepository provideSmhiRepository(WeatherContextDao dao, SmhiApi api,
      WeatherDao weatherDao) {
    return Preconditions.checkNotNullFromProvides(WeatherRepositoryModule.INSTANCE.provideSmhiRepository(dao, api, weatherDao));
  }
}
