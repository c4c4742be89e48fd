/*
 * Assembles WeatherContextRepository for Dagger from seven dependencies: three DAOs (weather
 * context, air quality and alerts), an Android Context, a Nominatim address repository, the
 * SourceManager and the China offline geocoder. create captures one provider per dependency, get
 * resolves them all at call time, and newInstance feeds them to the repository constructor in a
 * fixed order. Nothing is cached here, so each get produces a new repository.
 */
package com.pelvetro.weather_master_app.data.repository;

import android.content.Context;

import com.pelvetro.weather_master_app.core.managers.SourceManager;
import com.pelvetro.weather_master_app.core.network.sources.address.nominatim.json.NominatimRepository;
import com.pelvetro.weather_master_app.data.local.dao.airquality.AirQualityDao;
import com.pelvetro.weather_master_app.data.local.dao.alerts.AlertsDao;
import com.pelvetro.weather_master_app.data.local.dao.weather.WeatherContextDao;
import com.pelvetro.weather_master_app.data.provider.devicelocation.ChinaOfflineGeocoder;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class WeatherContextRepository_Factory implements Factory<WeatherContextRepository> {
  /**
   * Supplies the first constructor argument, the WeatherContextDao.
   */
  private final Provider<WeatherContextDao> daoProvider;

  private final Provider<AirQualityDao> airQualityDaoProvider;

  private final Provider<Context> contextProvider;

  private final Provider<NominatimRepository> nominatimRepositoryProvider;

  private final Provider<AlertsDao> alertsDaoProvider;

  private final Provider<SourceManager> sourceManagerProvider;

  private final Provider<ChinaOfflineGeocoder> chinaOfflineGeocoderProvider;

  /**
   * Private: create is the only way to obtain this factory, and it passes the seven providers
   * through in the same order they are stored.
   */
  private WeatherContextRepository_Factory(Provider<WeatherContextDao> daoProvider,
      Provider<AirQualityDao> airQualityDaoProvider, Provider<Context> contextProvider,
      Provider<NominatimRepository> nominatimRepositoryProvider,
      Provider<AlertsDao> alertsDaoProvider, Provider<SourceManager> sourceManagerProvider,
      Provider<ChinaOfflineGeocoder> chinaOfflineGeocoderProvider) {
    this.daoProvider = daoProvider;
    this.airQualityDaoProvider = airQualityDaoProvider;
    this.contextProvider = contextProvider;
    this.nominatimRepositoryProvider = nominatimRepositoryProvider;
    this.alertsDaoProvider = alertsDaoProvider;
    this.sourceManagerProvider = sourceManagerProvider;
    this.chinaOfflineGeocoderProvider = chinaOfflineGeocoderProvider;
  }

  @Override
  public WeatherContextRepository get() {
    // Java evaluates arguments left to right, so the providers are queried in constructor order;
    // if one throws, the remaining ones are not asked and no repository is built. Every call
    // resolves all seven providers again.
    return newInstance(daoProvider.get(), airQualityDaoProvider.get(), contextProvider.get(), nominatimRepositoryProvider.get(), alertsDaoProvider.get(), sourceManagerProvider.get(), chinaOfflineGeocoderProvider.get());
  }

  public static WeatherContextRepository_Factory create(Provider<WeatherContextDao> daoProvider,
      Provider<AirQualityDao> airQualityDaoProvider, Provider<Context> contextProvider,
      Provider<NominatimRepository> nominatimRepositoryProvider,
      Provider<AlertsDao> alertsDaoProvider, Provider<SourceManager> sourceManagerProvider,
      Provider<ChinaOfflineGeocoder> chinaOfflineGeocoderProvider) {
    return new WeatherContextRepository_Factory(daoProvider, airQualityDaoProvider, contextProvider, nominatimRepositoryProvider, alertsDaoProvider, sourceManagerProvider, chinaOfflineGeocoderProvider);
  }

  /**
   * Parameter order must match WeatherContextRepository's constructor; all seven parameter types
   * differ, so a mismatch fails to compile rather than silently swapping values.
   */
  public static WeatherContextRepository newInstance(WeatherContextDao dao,
      AirQualityDao airQualityDao, Context context, NominatimRepository nominatimRepository,
      AlertsDao alertsDao, SourceManager sourceManager,
      ChinaOfflineGeocoder chinaOfflineGeocoder) {
    return new WeatherContextRepository(dao, airQualityDao, context, nominatimRepository, alertsDao, sourceManager, chinaOfflineGeocoder);
  }
}
