/*
 * Produces a MeteoforRepository for Dagger from the weather-context DAO, a GismeteoApi, the
 * weather DAO and the LocationKeysDao. The four providers given to create() are stored, resolved
 * together in get(), and passed to the static provide method, which calls
 * WeatherRepositoryModule.INSTANCE and rejects null. The API type injected here is GismeteoApi, so
 * changing the module's parameter type means changing this provider's type as well.
 */
package com.pelvetro.weather_master_app.core.di.weather;

import com.pelvetro.weather_master_app.core.network.sources.weather.gismeteo.GismeteoApi;
import com.pelvetro.weather_master_app.core.network.sources.weather.meteofor.MeteoforRepository;
import com.pelvetro.weather_master_app.data.local.dao.location.LocationKeysDao;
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
public final class WeatherRepositoryModule_ProvideMeteoforRepositoryFactory implements Factory<MeteoforRepository> {
  private final Provider<WeatherContextDao> daoProvider;

  private final Provider<GismeteoApi> apiProvider;

  private final Provider<WeatherDao> weatherDaoProvider;

  private final Provider<LocationKeysDao> locationKeysDaoProvider;

  // Instances come only from create(); each field binds one dependency for the factory's lifetime.
  private WeatherRepositoryModule_ProvideMeteoforRepositoryFactory(
      Provider<WeatherContextDao> daoProvider, Provider<GismeteoApi> apiProvider,
      Provider<WeatherDao> weatherDaoProvider,
      Provider<LocationKeysDao> locationKeysDaoProvider) {
    this.daoProvider = daoProvider;
    this.apiProvider = apiProvider;
    this.weatherDaoProvider = weatherDaoProvider;
    this.locationKeysDaoProvider = locationKeysDaoProvider;
  }

  @Override
  public MeteoforRepository get() {
    // All four providers are read on every call, in parameter order, and nothing is cached.
    return provideMeteoforRepository(daoProvider.get(), apiProvider.get(), weatherDaoProvider.get(), locationKeysDaoProvider.get());
  }

  public static WeatherRepositoryModule_ProvideMeteoforRepositoryFactory create(
      Provider<WeatherContextDao> daoProvider, Provider<GismeteoApi> apiProvider,
      Provider<WeatherDao> weatherDaoProvider, Provider<LocationKeysDao> locationKeysDaoProvider) {
    return new WeatherRepositoryModule_ProvideMeteoforRepositoryFactory(daoProvider, apiProvider, weatherDaoProvider, locationKeysDaoProvider);
  }

  public static MeteoforRepository provideMeteoforRepository(WeatherContextDao dao,
      GismeteoApi api, WeatherDao weatherDao, LocationKeysDao locationKeysDao) {
    // A null from the module surfaces as a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(WeatherRepositoryModule.INSTANCE.provideMeteoforRepository(dao, api, weatherDao, locationKeysDao));
  }
}
