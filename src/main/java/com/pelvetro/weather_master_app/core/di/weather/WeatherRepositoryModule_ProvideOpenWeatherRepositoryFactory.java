/*
 * Supplies an OpenWeatherRepository to Dagger. create stores six providers: the weather context,
 * weather, air-quality and API keys DAOs plus the two OpenWeather API clients. Each get() then
 * pulls one value from every provider and hands them to provideOpenWeatherRepository. That static
 * method forwards to the WeatherRepositoryModule singleton and rejects a null result, so the
 * repository itself is always built by the module.
 */
package com.pelvetro.weather_master_app.core.di.weather;

import com.pelvetro.weather_master_app.core.network.sources.weather.openweather.OpenWeatherApi;
import com.pelvetro.weather_master_app.core.network.sources.weather.openweather.OpenWeatherOneCallApi;
import com.pelvetro.weather_master_app.core.network.sources.weather.openweather.OpenWeatherRepository;
import com.pelvetro.weather_master_app.data.local.dao.airquality.AirQualityDao;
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
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class WeatherRepositoryModule_ProvideOpenWeatherRepositoryFactory implements Factory<OpenWeatherRepository> {
  // The six fields are set once in the constructor and only read by get(); none of them holds a
  // built repository, so no instance is kept in this factory.
  private final Provider<WeatherContextDao> daoProvider;

  private final Provider<WeatherDao> weatherDaoProvider;

  private final Provider<OpenWeatherApi> apiProvider;

  private final Provider<AirQualityDao> airQualityDaoProvider;

  private final Provider<ApiKeysDao> apiKeysDaoProvider;

  private final Provider<OpenWeatherOneCallApi> oneCallApiProvider;

  // Private so that create is the one way in; it stores the providers without calling them, so
  // nothing is resolved until get() runs.
  private WeatherRepositoryModule_ProvideOpenWeatherRepositoryFactory(
      Provider<WeatherContextDao> daoProvider, Provider<WeatherDao> weatherDaoProvider,
      Provider<OpenWeatherApi> apiProvider, Provider<AirQualityDao> airQualityDaoProvider,
      Provider<ApiKeysDao> apiKeysDaoProvider, Provider<OpenWeatherOneCallApi> oneCallApiProvider) {
    this.daoProvider = daoProvider;
    this.weatherDaoProvider = weatherDaoProvider;
    this.apiProvider = apiProvider;
    this.airQualityDaoProvider = airQualityDaoProvider;
    this.apiKeysDaoProvider = apiKeysDaoProvider;
    this.oneCallApiProvider = oneCallApiProvider;
  }

  @Override
  public OpenWeatherRepository get() {
    // Providers are asked in parameter order, one get() each per call, and the arguments are all
    // evaluated before the module is called; a second call resolves them all again and calls the
    // module method again.
    return provideOpenWeatherRepository(daoProvider.get(), weatherDaoProvider.get(), apiProvider.get(), airQualityDaoProvider.get(), apiKeysDaoProvider.get(), oneCallApiProvider.get());
  }

  public static WeatherRepositoryModule_ProvideOpenWeatherRepositoryFactory create(
      Provider<WeatherContextDao> daoProvider, Provider<WeatherDao> weatherDaoProvider,
      Provider<OpenWeatherApi> apiProvider, Provider<AirQualityDao> airQualityDaoProvider,
      Provider<ApiKeysDao> apiKeysDaoProvider,
      Provider<OpenWeatherOneCallApi> oneCallApiProvider) {
    return new WeatherRepositoryModule_ProvideOpenWeatherRepositoryFactory(daoProvider, weatherDaoProvider, apiProvider, airQualityDaoProvider, apiKeysDaoProvider, oneCallApiProvider);
  }

  // Also callable directly with already-resolved objects; checkNotNullFromProvides throws
  // NullPointerException if the module method returns null, so callers never receive a null
  // repository from here.
  public static OpenWeatherRepository provideOpenWeatherRepository(WeatherContextDao dao,
      WeatherDao weatherDao, OpenWeatherApi api, AirQualityDao airQualityDao, ApiKeysDao apiKeysDao,
      OpenWeatherOneCallApi oneCallApi) {
    return Preconditions.checkNotNullFromProvides(WeatherRepositoryModule.INSTANCE.provideOpenWeatherRepository(dao, weatherDao, api, airQualityDao, apiKeysDao, oneCallApi));
  }
}
