/*
 * Turns AppModule.provideWeatherUnitsRepository into a Factory that the component can call. get()
 * asks the DAO provider for a WeatherUnitsDao and passes it to the static
 * provideWeatherUnitsRepository. The component can also call that static method directly when it
 * already holds a DAO.
 */
package com.pelvetro.weather_master_app.core.di;

import com.pelvetro.weather_master_app.data.local.dao.weather.WeatherUnitsDao;
import com.pelvetro.weather_master_app.data.repository.WeatherUnitsRepository;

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
public final class AppModule_ProvideWeatherUnitsRepositoryFactory implements Factory<WeatherUnitsRepository> {
  private final Provider<WeatherUnitsDao> daoProvider;

  private AppModule_ProvideWeatherUnitsRepositoryFactory(Provider<WeatherUnitsDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public WeatherUnitsRepository get() {
    // The DAO binding is unscoped, so each call gets its DAO from the database again. The
    // repository is kept once only by the component's @Singleton scope, not by this factory.
    return provideWeatherUnitsRepository(daoProvider.get());
  }

  public static AppModule_ProvideWeatherUnitsRepositoryFactory create(
      Provider<WeatherUnitsDao> daoProvider) {
    return new AppModule_ProvideWeatherUnitsRepositoryFactory(daoProvider);
  }

  public static WeatherUnitsRepository provideWeatherUnitsRepository(WeatherUnitsDao dao) {
    // A null from the module fails here with NullPointerException, not later where the repository
    // is used.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideWeatherUnitsRepository(dao));
  }
}
