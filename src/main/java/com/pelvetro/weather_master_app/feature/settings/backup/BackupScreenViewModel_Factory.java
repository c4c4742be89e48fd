/*
 * Builds BackupScreenViewModel instances for Dagger from two providers, a BackupRepository and a
 * Context. create stores both providers. Each get resolves them, repository first and then
 * Context, and hands them to newInstance, which calls the constructor with the same argument
 * order.
 */
package com.pelvetro.weather_master_app.feature.settings.backup;

import android.content.Context;

import com.pelvetro.weather_master_app.data.backup.BackupRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BackupScreenViewModel_Factory implements Factory<BackupScreenViewModel> {
  private final Provider<BackupRepository> backupRepositoryProvider;

  private final Provider<Context> contextProvider;

  private BackupScreenViewModel_Factory(Provider<BackupRepository> backupRepositoryProvider,
      Provider<Context> contextProvider) {
    this.backupRepositoryProvider = backupRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public BackupScreenViewModel get() {
    // Both providers are read anew on every call, so a new view model is built each time from
    // whatever instances they return.
    return newInstance(backupRepositoryProvider.get(), contextProvider.get());
  }

  public static BackupScreenViewModel_Factory create(
      Provider<BackupRepository> backupRepositoryProvider, Provider<Context> contextProvider) {
    return new BackupScreenViewModel_Factory(backupRepositoryProvider, contextProvider);
  }

  public static BackupScreenViewModel newInstance(BackupRepository backupRepository,
      Context context) {
    return new BackupScreenViewModel(backupRepository, context);
  }
}
