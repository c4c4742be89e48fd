/*
 * Supplies a WeatherUnitsManager from a WeatherUnitsStore and a WeatherUnitsRepository. get()
 * resolves the store before the repository and passes both to provideWeatherUnitsManager, which
 * takes the manager from the module and throws on null.
 */
package com.pelvetro.weather_master_app.core.di;

import com.pelvetro.weather_master_app.core.managers.WeatherUnitsManager;
import com.pelvetro.weather_master_app.data.repository.WeatherUnitsRepository;
import com.pelvetro.weather_master_app.data.store.WeatherUnitsStore;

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
public final class AppModule_ProvideWeatherUnitsManagerFactory implements Factory<WeatherUnitsManager> {
  // The store comes first here, whereas the blocks manager factory takes its repository first; the
  // order follows each module method's parameters.
  private final Provider<WeatherUnitsStore> weatherUnitsStoreProvider;

  private final Provider<WeatherUnitsRepository> weatherUnitsRepositoryProvider;

  private AppModule_ProvideWeatherUnitsManagerFactory(
      Provider<WeatherUnitsStore> weatherUnitsStoreProvider,
      Provider<WeatherUnitsRepository> weatherUnitsRepositoryProvider) {
    this.weatherUnitsStoreProvider = weatherUnitsStoreProvider;
    this.weatherUnitsRepositoryProvider = weatherUnitsRepositoryProvider;
  }

  @Override
  public WeatherUnitsManager get() {
    // No manager is cached, so repeated calls ask both providers and the module again.
    return provideWeatherUnitsManager(weatherUnitsStoreProvider.get(), weatherUnitsRepositoryProvider.get());
  }

  public static AppModule_ProvideWeatherUnitsManagerFactory create(
      Provider<WeatherUnitsStore> weatherUnitsStoreProvider,
      Provider<WeatherUnitsRepository> weatherUnitsRepositoryProvider) {
    return new AppModule_ProvideWeatherUnitsManagerFactory(weatherUnitsStoreProvider, weatherUnitsRepositoryProvider);
  }

  public static WeatherUnitsManager provideWeatherUnitsManager(
      WeatherUnitsStore weatherUnitsStore, WeatherUnitsRepository weatherUnitsRepository) {
    // Throws a NullPointerException if the module returns null. Callers that already hold a store
    // and a repository may call this directly.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideWeatherUnitsManager(weatherUnitsStore, weatherUnitsRepository));
  }
}
