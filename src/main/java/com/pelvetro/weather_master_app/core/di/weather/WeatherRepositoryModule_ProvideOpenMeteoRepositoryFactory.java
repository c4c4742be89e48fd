/*
 * Supplies an OpenMeteoRepository to Dagger, wiring both the weather dependencies (OpenMeteoApi,
 * weather-context DAO, weather DAO) and the air-quality ones (AirQualityDao, OpenMeteoAqiApi) into
 * one repository. create() stores the five providers and get() resolves them. The static
 * provideOpenMeteoRepository then forwards them to WeatherRepositoryModule.INSTANCE and rejects
 * null. Two API providers of different types are held, so their distinct generic types keep them
 * from being swapped by mistake.
 */
package com.pelvetro.weather_master_app.core.di.weather;

import com.pelvetro.weather_master_app.core.network.sources.weather.openmeteo.OpenMeteoApi;
import com.pelvetro.weather_master_app.core.network.sources.weather.openmeteo.OpenMeteoRepository;
import com.pelvetro.weather_master_app.core.network.sources.weather.openmeteo.airquality.OpenMeteoAqiApi;
import com.pelvetro.weather_master_app.data.local.dao.airquality.AirQualityDao;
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
public final class WeatherRepositoryModule_ProvideOpenMeteoRepositoryFactory implements Factory<OpenMeteoRepository> {
  private final Provider<WeatherContextDao> daoProvider;

  private final Provider<OpenMeteoApi> apiProvider;

  private final Provider<WeatherDao> weatherDaoProvider;

  private final Provider<AirQualityDao> airQualityDaoProvider;

  // Distinct from apiProvider; it feeds the last parameter of the module method.
  private final Provider<OpenMeteoAqiApi> airQualityApiProvider;

  // Only create() calls this; the providers are stored unchanged.
  private WeatherRepositoryModule_ProvideOpenMeteoRepositoryFactory(
      Provider<WeatherContextDao> daoProvider, Provider<OpenMeteoApi> apiProvider,
      Provider<WeatherDao> weatherDaoProvider, Provider<AirQualityDao> airQualityDaoProvider,
      Provider<OpenMeteoAqiApi> airQualityApiProvider) {
    this.daoProvider = daoProvider;
    this.apiProvider = apiProvider;
    this.weatherDaoProvider = weatherDaoProvider;
    this.airQualityDaoProvider = airQualityDaoProvider;
    this.airQualityApiProvider = airQualityApiProvider;
  }

  @Override
  public OpenMeteoRepository get() {
    // All five providers are read on each call, in parameter order, and no result is kept between
    // calls.
    return provideOpenMeteoRepository(daoProvider.get(), apiProvider.get(), weatherDaoProvider.get(), airQualityDaoProvider.get(), airQualityApiProvider.get());
  }

  public static WeatherRepositoryModule_ProvideOpenMeteoRepositoryFactory create(
      Provider<WeatherContextDao> daoProvider, Provider<OpenMeteoApi> apiProvider,
      Provider<WeatherDao> weatherDaoProvider, Provider<AirQualityDao> airQualityDaoProvider,
      Provider<OpenMeteoAqiApi> airQualityApiProvider) {
    return new WeatherRepositoryModule_ProvideOpenMeteoRepositoryFactory(daoProvider, apiProvider, weatherDaoProvider, airQualityDaoProvider, airQualityApiProvider);
  }

  public static OpenMeteoRepository provideOpenMeteoRepository(WeatherContextDao dao,
      OpenMeteoApi api, WeatherDao weatherDao, AirQualityDao airQualityDao,
      OpenMeteoAqiApi airQualityApi) {
    // Fails with a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(WeatherRepositoryModule.INSTANCE.provideOpenMeteoRepository(dao, api, weatherDao, airQualityDao, airQualityApi));
  }
}
