/*
 * Supplies a MoenvRepository, which depends only on the Moenv API client and the air-quality DAO.
 * create wraps the two providers, and get() resolves them and hands them to
 * AirQualityRepositoryModule's singleton through provideMoenvRepository.
 */
package com.pelvetro.weather_master_app.core.di.weather.airquality;

import com.pelvetro.weather_master_app.core.network.sources.airquality.moenv.MoenvApi;
import com.pelvetro.weather_master_app.core.network.sources.airquality.moenv.MoenvRepository;
import com.pelvetro.weather_master_app.data.local.dao.airquality.AirQualityDao;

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
public final class AirQualityRepositoryModule_ProvideMoenvRepositoryFactory implements Factory<MoenvRepository> {
  private final Provider<MoenvApi> apiProvider;

  private final Provider<AirQualityDao> airQualityDaoProvider;

  private AirQualityRepositoryModule_ProvideMoenvRepositoryFactory(Provider<MoenvApi> apiProvider,
      Provider<AirQualityDao> airQualityDaoProvider) {
    this.apiProvider = apiProvider;
    this.airQualityDaoProvider = airQualityDaoProvider;
  }

  @Override
  public MoenvRepository get() {
    // API first, DAO second, matching provideMoenvRepository; each call builds through the module
    // again rather than returning an earlier object.
    return provideMoenvRepository(apiProvider.get(), airQualityDaoProvider.get());
  }

  public static AirQualityRepositoryModule_ProvideMoenvRepositoryFactory create(
      Provider<MoenvApi> apiProvider, Provider<AirQualityDao> airQualityDaoProvider) {
    return new AirQualityRepositoryModule_ProvideMoenvRepositoryFactory(apiProvider, airQualityDaoProvider);
  }

  // checkNotNullFromProvides makes a null from the module fail here with NullPointerException
  // instead of later at a use site.
  public static MoenvRepository provideMoenvRepository(MoenvApi api, AirQualityDao airQualityDao) {
    return Preconditions.checkNotNullFromProvides(AirQualityRepositoryModule.INSTANCE.provideMoenvRepository(api, airQualityDao));
  }
}
