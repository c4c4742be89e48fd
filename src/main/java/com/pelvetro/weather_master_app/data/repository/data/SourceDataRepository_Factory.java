/*
 * Assembles SourceDataRepository for Dagger from a SourceRepositoryProvider and three cache
 * resolvers, one each for weather, air quality and alerts. create keeps a provider per dependency;
 * get resolves all four on each call and hands them to newInstance, which calls the repository
 * constructor.
 */
package com.pelvetro.weather_master_app.data.repository.data;

import com.pelvetro.weather_master_app.data.provider.SourceRepositoryProvider;
import com.pelvetro.weather_master_app.data.repository.airquality.CacheResolverForAirQuality;
import com.pelvetro.weather_master_app.data.repository.alerts.CacheResolverForAlerts;
import com.pelvetro.weather_master_app.data.repository.weather.CacheResolverForWeather;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SourceDataRepository_Factory implements Factory<SourceDataRepository> {
  /**
   * Despite its name, this field is a Dagger Provider wrapping the project's
   * SourceRepositoryProvider type, not that type itself; get must call its get method to obtain
   * one.
   */
  private final Provider<SourceRepositoryProvider> sourceRepositoryProvider;

  private final Provider<CacheResolverForWeather> cacheResolverForWeatherProvider;

  private final Provider<CacheResolverForAirQuality> cacheResolverForAirQualityProvider;

  private final Provider<CacheResolverForAlerts> cacheResolverForAlertsProvider;

  private SourceDataRepository_Factory(
      Provider<SourceRepositoryProvider> sourceRepositoryProvider,
      Provider<CacheResolverForWeather> cacheResolverForWeatherProvider,
      Provider<CacheResolverForAirQuality> cacheResolverForAirQualityProvider,
      Provider<CacheResolverForAlerts> cacheResolverForAlertsProvider) {
    this.sourceRepositoryProvider = sourceRepositoryProvider;
    this.cacheResolverForWeatherProvider = cacheResolverForWeatherProvider;
    this.cacheResolverForAirQualityProvider = cacheResolverForAirQualityProvider;
    this.cacheResolverForAlertsProvider = cacheResolverForAlertsProvider;
  }

  @Override
  public SourceDataRepository get() {
    // Each call resolves the four providers left to right and builds a new repository; if one
    // provider throws, the later ones are not queried.
    return newInstance(sourceRepositoryProvider.get(), cacheResolverForWeatherProvider.get(), cacheResolverForAirQualityProvider.get(), cacheResolverForAlertsProvider.get());
  }

  public static SourceDataRepository_Factory create(
      Provider<SourceRepositoryProvider> sourceRepositoryProvider,
      Provider<CacheResolverForWeather> cacheResolverForWeatherProvider,
      Provider<CacheResolverForAirQuality> cacheResolverForAirQualityProvider,
      Provider<CacheResolverForAlerts> cacheResolverForAlertsProvider) {
    return new SourceDataRepository_Factory(sourceRepositoryProvider, cacheResolverForWeatherProvider, cacheResolverForAirQualityProvider, cacheResolverForAlertsProvider);
  }

  /**
   * The parameter named sourceRepositoryProvider here is the resolved SourceRepositoryProvider
   * object, not a Dagger provider, unlike the field of the same name.
   */
  public static SourceDataRepository newInstance(SourceRepositoryProvider sourceRepositoryProvider,
      CacheResolverForWeather cacheResolverForWeather,
      CacheResolverForAirQuality cacheResolverForAirQuality,
      CacheResolverForAlerts cacheResolverForAlerts) {
    return new SourceDataRepository(sourceRepositoryProvider, cacheResolverForWeather, cacheResolverForAirQuality, cacheResolverForAlerts);
  }
}
