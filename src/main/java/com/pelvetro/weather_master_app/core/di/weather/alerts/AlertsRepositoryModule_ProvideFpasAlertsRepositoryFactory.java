/*
 * Supplies an FpasRepository for the alerts feature from three providers: the Fpas API client, the
 * alerts DAO and the weather context DAO. get() resolves them in that order, and
 * provideFpasAlertsRepository passes them to the AlertsRepositoryModule singleton, throwing
 * NullPointerException if it returns null. The type produced is FpasRepository, even though the
 * provider method is named provideFpasAlertsRepository.
 */
package com.pelvetro.weather_master_app.core.di.weather.alerts;

import com.pelvetro.weather_master_app.core.network.sources.alerts.fpas.FpasApi;
import com.pelvetro.weather_master_app.core.network.sources.alerts.fpas.FpasRepository;
import com.pelvetro.weather_master_app.data.local.dao.alerts.AlertsDao;
import com.pelvetro.weather_master_app.data.local.dao.weather.WeatherContextDao;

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
public final class AlertsRepositoryModule_ProvideFpasAlertsRepositoryFactory implements Factory<FpasRepository> {
  private final Provider<FpasApi> apiProvider;

  private final Provider<AlertsDao> daoProvider;

  private final Provider<WeatherContextDao> weatherContextDaoProvider;

  // Private; create is the only way to build this factory, and it stores the providers without
  // resolving them.
  private AlertsRepositoryModule_ProvideFpasAlertsRepositoryFactory(Provider<FpasApi> apiProvider,
      Provider<AlertsDao> daoProvider, Provider<WeatherContextDao> weatherContextDaoProvider) {
    this.apiProvider = apiProvider;
    this.daoProvider = daoProvider;
    this.weatherContextDaoProvider = weatherContextDaoProvider;
  }

  @Override
  public FpasRepository get() {
    // Each call resolves all three providers and calls the module again; nothing is cached in this
    // factory.
    return provideFpasAlertsRepository(apiProvider.get(), daoProvider.get(), weatherContextDaoProvider.get());
  }

  public static AlertsRepositoryModule_ProvideFpasAlertsRepositoryFactory create(
      Provider<FpasApi> apiProvider, Provider<AlertsDao> daoProvider,
      Provider<WeatherContextDao> weatherContextDaoProvider) {
    return new AlertsRepositoryModule_ProvideFpasAlertsRepositoryFactory(apiProvider, daoProvider, weatherContextDaoProvider);
  }

  // Usable without the factory when the three objects are already at hand; the null check still
  // applies.
  public static FpasRepository provideFpasAlertsRepository(FpasApi api, AlertsDao dao,
      WeatherContextDao weatherContextDao) {
    return Preconditions.checkNotNullFromProvides(AlertsRepositoryModule.INSTANCE.provideFpasAlertsRepository(api, dao, weatherContextDao));
  }
}
