/*
 * Supplies a WeatherBlocksRepository built from a single WeatherBlocksDao. get() resolves the DAO
 * and passes it to provideWeatherBlocksRepository, which returns the module's repository after a
 * null check.
 */
package com.pelvetro.weather_master_app.core.di;

import com.pelvetro.weather_master_app.data.local.dao.weather.WeatherBlocksDao;
import com.pelvetro.weather_master_app.data.repository.WeatherBlocksRepository;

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
public final class AppModule_ProvideWeatherBlocksRepositoryFactory implements Factory<WeatherBlocksRepository> {
  // Resolved only inside get(), so creating the factory does not touch the DAO.
  private final Provider<WeatherBlocksDao> weatherBlocksDaoProvider;

  private AppModule_ProvideWeatherBlocksRepositoryFactory(
      Provider<WeatherBlocksDao> weatherBlocksDaoProvider) {
    this.weatherBlocksDaoProvider = weatherBlocksDaoProvider;
  }

  @Override
  public WeatherBlocksRepository get() {
    // Each call resolves the DAO again and asks the module for a repository; no instance is
    // stored.
    return provideWeatherBlocksRepository(weatherBlocksDaoProvider.get());
  }

  public static AppModule_ProvideWeatherBlocksRepositoryFactory create(
      Provider<WeatherBlocksDao> weatherBlocksDaoProvider) {
    return new AppModule_ProvideWeatherBlocksRepositoryFactory(weatherBlocksDaoProvider);
  }

  public static WeatherBlocksRepository provideWeatherBlocksRepository(
      WeatherBlocksDao weatherBlocksDao) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideWeatherBlocksRepository(weatherBlocksDao));
  }
}
