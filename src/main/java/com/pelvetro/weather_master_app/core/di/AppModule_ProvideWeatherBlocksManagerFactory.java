/*
 * Supplies a WeatherBlocksManager from a WeatherBlocksRepository and a WeatherBlocksStore. get()
 * resolves the repository first and the store second, then passes both to
 * provideWeatherBlocksManager, which gets the manager from the module and throws on null.
 */
package com.pelvetro.weather_master_app.core.di;

import com.pelvetro.weather_master_app.core.managers.WeatherBlocksManager;
import com.pelvetro.weather_master_app.data.repository.WeatherBlocksRepository;
import com.pelvetro.weather_master_app.data.store.WeatherBlocksStore;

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
public final class AppModule_ProvideWeatherBlocksManagerFactory implements Factory<WeatherBlocksManager> {
  private final Provider<WeatherBlocksRepository> weatherBlocksRepositoryProvider;

  private final Provider<WeatherBlocksStore> weatherBlocksStoreProvider;

  private AppModule_ProvideWeatherBlocksManagerFactory(
      Provider<WeatherBlocksRepository> weatherBlocksRepositoryProvider,
      Provider<WeatherBlocksStore> weatherBlocksStoreProvider) {
    this.weatherBlocksRepositoryProvider = weatherBlocksRepositoryProvider;
    this.weatherBlocksStoreProvider = weatherBlocksStoreProvider;
  }

  @Override
  public WeatherBlocksManager get() {
    // Nothing is cached, so each call may produce a separate manager unless the module returns a
    // shared one.
    return provideWeatherBlocksManager(weatherBlocksRepositoryProvider.get(), weatherBlocksStoreProvider.get());
  }

  public static AppModule_ProvideWeatherBlocksManagerFactory create(
      Provider<WeatherBlocksRepository> weatherBlocksRepositoryProvider,
      Provider<WeatherBlocksStore> weatherBlocksStoreProvider) {
    // This is the only way to obtain the factory, since the constructor is private. The providers
    // are stored here and not yet called.
    return new AppModule_ProvideWeatherBlocksManagerFactory(weatherBlocksRepositoryProvider, weatherBlocksStoreProvider);
  }

  public static WeatherBlocksManager provideWeatherBlocksManager(
      WeatherBlocksRepository weatherBlocksRepository,
      WeatherBlocksStore weatherBlocksStore) {
    // Parameter order follows the module method: repository first, then store. A null result is
    // rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideWeatherBlocksManager(weatherBlocksRepository, weatherBlocksStore));
  }
}
