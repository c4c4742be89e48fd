/*
 * Builds MainScreenViewModel instances for Dagger from eight providers, one per constructor
 * dependency, including an Android Context. create wraps the providers in a factory. Each get call
 * resolves every provider and passes the results to newInstance, which invokes the view model
 * constructor directly. Callers that already hold the dependencies can call newInstance themselves
 * and skip the providers.
 */
package com.pelvetro.weather_master_app.feature.main;

import android.content.Context;

import com.pelvetro.weather_master_app.core.managers.WeatherBlocksManager;
import com.pelvetro.weather_master_app.core.network.github.GithubRepository;
import com.pelvetro.weather_master_app.data.store.InitializationStore;
import com.pelvetro.weather_master_app.data.store.LocationStore;
import com.pelvetro.weather_master_app.data.store.WeatherBlocksStore;
import com.pelvetro.weather_master_app.data.store.WeatherStore;
import com.pelvetro.weather_master_app.data.store.WeatherUnitsStore;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MainScreenViewModel_Factory implements Factory<MainScreenViewModel> {
  /**
   * Each field stores a provider, not a resolved value, so no dependency is requested from its
   * provider until get runs.
   */
  private final Provider<GithubRepository> githubRepositoryProvider;

  /**
   * The Context comes from a provider like the rest, so this factory does not choose which Android
   * context the view model receives.
   */
  private final Provider<Context> contextProvider;

  private final Provider<WeatherStore> weatherStoreProvider;

  private final Provider<LocationStore> locationStoreProvider;

  private final Provider<InitializationStore> initializationStoreProvider;

  private final Provider<WeatherUnitsStore> weatherUnitsStoreProvider;

  private final Provider<WeatherBlocksStore> weatherBlocksStoreProvider;

  private final Provider<WeatherBlocksManager> weatherBlocksManagerProvider;

  /**
   * Private constructor; instances come only through create, which passes the arguments in the
   * same order.
   */
  private MainScreenViewModel_Factory(Provider<GithubRepository> githubRepositoryProvider,
      Provider<Context> contextProvider, Provider<WeatherStore> weatherStoreProvider,
      Provider<LocationStore> locationStoreProvider,
      Provider<InitializationStore> initializationStoreProvider,
      Provider<WeatherUnitsStore> weatherUnitsStoreProvider,
      Provider<WeatherBlocksStore> weatherBlocksStoreProvider,
      Provider<WeatherBlocksManager> weatherBlocksManagerProvider) {
    this.githubRepositoryProvider = githubRepositoryProvider;
    this.contextProvider = contextProvider;
    this.weatherStoreProvider = weatherStoreProvider;
    this.locationStoreProvider = locationStoreProvider;
    this.initializationStoreProvider = initializationStoreProvider;
    this.weatherUnitsStoreProvider = weatherUnitsStoreProvider;
    this.weatherBlocksStoreProvider = weatherBlocksStoreProvider;
    this.weatherBlocksManagerProvider = weatherBlocksManagerProvider;
  }

  @Override
  public MainScreenViewModel get() {
    // Arguments are positional and must follow MainScreenViewModel's constructor order. The eight
    // parameter types are all distinct, so a misordered argument fails to compile rather than
    // silently swapping dependencies. Java evaluates the get calls left to right, so providers
    // that build values on demand run in this sequence.
    return newInstance(githubRepositoryProvider.get(), contextProvider.get(), weatherStoreProvider.get(), locationStoreProvider.get(), initializationStoreProvider.get(), weatherUnitsStoreProvider.get(), weatherBlocksStoreProvider.get(), weatherBlocksManagerProvider.get());
  }

  /**
   * Only stores the providers; none of them is called here.
   */
  public static MainScreenViewModel_Factory create(
      Provider<GithubRepository> githubRepositoryProvider, Provider<Context> contextProvider,
      Provider<WeatherStore> weatherStoreProvider,
      Provider<LocationStore> locationStoreProvider,
      Provider<InitializationStore> initializationStoreProvider,
      Provider<WeatherUnitsStore> weatherUnitsStoreProvider,
      Provider<WeatherBlocksStore> weatherBlocksStoreProvider,
      Provider<WeatherBlocksManager> weatherBlocksManagerProvider) {
    return new MainScreenViewModel_Factory(githubRepositoryProvider, contextProvider, weatherStoreProvider, locationStoreProvider, initializationStoreProvider, weatherUnitsStoreProvider, weatherBlocksStoreProvider, weatherBlocksManagerProvider);
  }

  /**
   * Passes ready dependencies to the constructor unchanged, so the view model can also be built
   * outside the Dagger graph, for example with hand-made stores.
   */
  public static MainScreenViewModel newInstance(GithubRepository githubRepository, Context context,
      WeatherStore weatherStore, LocationStore locationStore,
      InitializationStore initializationStore, WeatherUnitsStore weatherUnitsStore,
      WeatherBlocksStore weatherBlocksStore, WeatherBlocksManager weatherBlocksManager) {
    return new MainScreenViewModel(githubRepository, context, weatherStore, locationStore, initializationStore, weatherUnitsStore, weatherBlocksStore, weatherBlocksManager);
  }
}
