/*
 * Builds a MetOfficeRepository for Dagger from four dependencies: the weather-context DAO, the
 * MetOfficeApi, the weather DAO and the ApiKeysDao. create() stores one provider per dependency.
 * get() resolves all four and passes them through the static provideMetOfficeRepository, which
 * forwards to WeatherRepositoryModule.INSTANCE and checks that the returned value is not null.
 * Other code may call the static method with objects it already holds.
 */
package com.pelvetro.weather_master_app.core.di.weather;

import com.pelvetro.weather_master_app.core.network.sources.weather.metoffice.MetOfficeApi;
import com.pelvetro.weather_master_app.core.network.sources.weather.metoffice.MetOfficeRepository;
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
public final class WeatherRepositoryModule_ProvideMetOfficeRepositoryFactory implements Factory<MetOfficeRepository> {
  private final Provider<WeatherContextDao> daoProvider;

  private final Provider<MetOfficeApi> apiProvider;

  private final Provider<WeatherDao> weatherDaoProvider;

  private final Provider<ApiKeysDao> apiKeysDaoProvider;

  // Only reachable through create(); the four final fields fix which provider feeds which
  // parameter.
  private WeatherRepositoryModule_ProvideMetOfficeRepositoryFactory(
      Provider<WeatherContextDao> daoProvider, Provider<MetOfficeApi> apiProvider,
      Provider<WeatherDao> weatherDaoProvider, Provider<ApiKeysDao> apiKeysDaoProvider) {
    this.daoProvider = daoProvider;
    this.apiProvider = apiProvider;
    this.weatherDaoProvider = weatherDaoProvider;
    this.apiKeysDaoProvider = apiKeysDaoProvider;
  }

  @Override
  public MetOfficeRepository get() {
    // Providers are queried left to right in the order the module expects; a provider that throws
    // stops the build before the module is reached.
    return provideMetOfficeRepository(daoProvider.get(), apiProvider.get(), weatherDaoProvider.get(), apiKeysDaoProvider.get());
  }

  public static WeatherRepositoryModule_ProvideMetOfficeRepositoryFactory create(
      Provider<WeatherContextDao> daoProvider, Provider<MetOfficeApi> apiProvider,
      Provider<WeatherDao> weatherDaoProvider, Provider<ApiKeysDao> apiKeysDaoProvider) {
    return new WeatherRepositoryModule_ProvideMetOfficeRepositoryFactory(daoProvider, apiProvider, weatherDaoProvider, apiKeysDaoProvider);
  }

  public static MetOfficeRepository provideMetOfficeRepository(WeatherContextDao dao,
      MetOfficeApi api, WeatherDao weatherDao, ApiKeysDao apiKeysDao) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException rather
    // than handing null to callers.
    return Preconditions.checkNotNullFromProvides(WeatherRepositoryModule.INSTANCE.provideMetOfficeRepository(dao, api, weatherDao, apiKeysDao));
  }
}
