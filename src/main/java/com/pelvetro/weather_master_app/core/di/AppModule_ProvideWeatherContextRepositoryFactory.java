/*
 * Supplies a WeatherContextRepository from seven dependencies: a WeatherContextDao, an
 * AirQualityDao, a NominatimRepository, an Android Context, an AlertsDao, a SourceManager and a
 * ChinaOfflineGeocoder. get() resolves all seven in that order and hands them to
 * provideWeatherContextRepository, which obtains the repository from the module and rejects null.
 * The SourceManager is resolved eagerly here. The SourceManager factory receives only a provider
 * of this repository and passes it on unresolved, so resolving a SourceManager here does not
 * immediately request a repository in return.
 */
package com.pelvetro.weather_master_app.core.di;

import android.content.Context;

import com.pelvetro.weather_master_app.core.managers.SourceManager;
import com.pelvetro.weather_master_app.core.network.sources.address.nominatim.json.NominatimRepository;
import com.pelvetro.weather_master_app.data.local.dao.airquality.AirQualityDao;
import com.pelvetro.weather_master_app.data.local.dao.alerts.AlertsDao;
import com.pelvetro.weather_master_app.data.local.dao.weather.WeatherContextDao;
import com.pelvetro.weather_master_app.data.provider.devicelocation.ChinaOfflineGeocoder;
import com.pelvetro.weather_master_app.data.repository.WeatherContextRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class AppModule_ProvideWeatherContextRepositoryFactory implements Factory<WeatherContextRepository> {
  private final Provider<WeatherContextDao> daoProvider;

  private final Provider<AirQualityDao> airQualityDaoProvider;

  private final Provider<NominatimRepository> nominatimRepositoryProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AlertsDao> alertsDaoProvider;

  // Resolved on every get(), after the AlertsDao and before the geocoder.
  private final Provider<SourceManager> sourceManagerProvider;

  private final Provider<ChinaOfflineGeocoder> chinaOfflineGeocoderProvider;

  // Assigns the seven providers; none is called, so no DAO, context or manager is created yet.
  private AppModule_ProvideWeatherContextRepositoryFactory(Provider<WeatherContextDao> daoProvider,
      Provider<AirQualityDao> airQualityDaoProvider,
      Provider<NominatimRepository> nominatimRepositoryProvider, Provider<Context> contextProvider,
      Provider<AlertsDao> alertsDaoProvider, Provider<SourceManager> sourceManagerProvider,
      Provider<ChinaOfflineGeocoder> chinaOfflineGeocoderProvider) {
    this.daoProvider = daoProvider;
    this.airQualityDaoProvider = airQualityDaoProvider;
    this.nominatimRepositoryProvider = nominatimRepositoryProvider;
    this.contextProvider = contextProvider;
    this.alertsDaoProvider = alertsDaoProvider;
    this.sourceManagerProvider = sourceManagerProvider;
    this.chinaOfflineGeocoderProvider = chinaOfflineGeocoderProvider;
  }

  @Override
  public WeatherContextRepository get() {
    // Evaluation runs left to right, so a failure in an early provider, such as the DAO's, stops
    // before the SourceManager or geocoder is resolved.
    return provideWeatherContextRepository(daoProvider.get(), airQualityDaoProvider.get(), nominatimRepositoryProvider.get(), contextProvider.get(), alertsDaoProvider.get(), sourceManagerProvider.get(), chinaOfflineGeocoderProvider.get());
  }

  // Takes the providers in the same order as the constructor and the static provide method.
  public static AppModule_ProvideWeatherContextRepositoryFactory create(
      Provider<WeatherContextDao> daoProvider, Provider<AirQualityDao> airQualityDaoProvider,
      Provider<NominatimRepository> nominatimRepositoryProvider, Provider<Context> contextProvider,
      Provider<AlertsDao> alertsDaoProvider, Provider<SourceManager> sourceManagerProvider,
      Provider<ChinaOfflineGeocoder> chinaOfflineGeocoderProvider) {
    return new AppModule_ProvideWeatherContextRepositoryFactory(daoProvider, airQualityDaoProvider, nominatimRepositoryProvider, contextProvider, alertsDaoProvider, sourceManagerProvider, chinaOfflineGeocoderProvider);
  }

  public static WeatherContextRepository provideWeatherContextRepository(WeatherContextDao dao,
      AirQualityDao airQualityDao, NominatimRepository nominatimRepository, Context context,
      AlertsDao alertsDao, SourceManager sourceManager,
      ChinaOfflineGeocoder chinaOfflineGeocoder) {
    // Argument order mirrors the module method. The result is checked, and a NullPointerException
    // is thrown if the module returned null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideWeatherContextRepository(dao, airQualityDao, nominatimRepository, context, alertsDao, sourceManager, chinaOfflineGeocoder));
  }
}
