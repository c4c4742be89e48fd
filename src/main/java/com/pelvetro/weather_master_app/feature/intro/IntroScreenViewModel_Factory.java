/*
 * Supplies IntroScreenViewModel instances to Dagger from four providers, one of them an Android
 * Context. create stores the providers; get pulls one value from each and passes them to
 * newInstance, which calls the constructor. No state besides the providers is kept, so each get
 * builds a fresh ViewModel.
 */
package com.pelvetro.weather_master_app.feature.intro;

import android.content.Context;

import com.pelvetro.weather_master_app.core.network.sources.address.nominatim.json.NominatimRepository;
import com.pelvetro.weather_master_app.data.backup.BackupRepository;
import com.pelvetro.weather_master_app.data.repository.WeatherContextRepository;

import dagger.internal.Factory;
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
public final class IntroScreenViewModel_Factory implements Factory<IntroScreenViewModel> {
  // The field is named for locations yet typed as WeatherContextRepository; it feeds the
  // constructor's first parameter.
  private final Provider<WeatherContextRepository> locationsRepoProvider;

  private final Provider<Context> contextProvider;

  private final Provider<NominatimRepository> nominatimRepositoryProvider;

  private final Provider<BackupRepository> backupRepositoryProvider;

  // Private, so factories come only from create.
  private IntroScreenViewModel_Factory(
      Provider<WeatherContextRepository> locationsRepoProvider, Provider<Context> contextProvider,
      Provider<NominatimRepository> nominatimRepositoryProvider,
      Provider<BackupRepository> backupRepositoryProvider) {
    this.locationsRepoProvider = locationsRepoProvider;
    this.contextProvider = contextProvider;
    this.nominatimRepositoryProvider = nominatimRepositoryProvider;
    this.backupRepositoryProvider = backupRepositoryProvider;
  }

  @Override
  public IntroScreenViewModel get() {
    // Providers are asked in argument order on each call; a failure in one skips the rest.
    return newInstance(locationsRepoProvider.get(), contextProvider.get(), nominatimRepositoryProvider.get(), backupRepositoryProvider.get());
  }

  public static IntroScreenViewModel_Factory create(
      Provider<WeatherContextRepository> locationsRepoProvider, Provider<Context> contextProvider,
      Provider<NominatimRepository> nominatimRepositoryProvider,
      Provider<BackupRepository> backupRepositoryProvider) {
    return new IntroScreenViewModel_Factory(locationsRepoProvider, contextProvider, nominatimRepositoryProvider, backupRepositoryProvider);
  }

  // Takes ready dependencies and calls the constructor with no extra checks.
  public static IntroScreenViewModel newInstance(WeatherContextRepository locationsRepo,
      Context context, NominatimRepository nominatimRepository,
      BackupRepository backupRepository) {
    return new IntroScreenViewModel(locationsRepo, context, nominatimRepository, backupRepository);
  }
}
