/*
 * Builds an ApiKeysRepository on demand. get() pulls an ApiKeysDao from its provider and hands it
 * to the static provideApiKeysRepository, which calls the module's provideApiKeysRepository and
 * rejects a null result.
 */
package com.pelvetro.weather_master_app.core.di;

import com.pelvetro.weather_master_app.data.local.dao.weather.ApiKeysDao;
import com.pelvetro.weather_master_app.data.repository.ApiKeysRepository;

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
public final class AppModule_ProvideApiKeysRepositoryFactory implements Factory<ApiKeysRepository> {
  private final Provider<ApiKeysDao> daoProvider;

  private AppModule_ProvideApiKeysRepositoryFactory(Provider<ApiKeysDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public ApiKeysRepository get() {
    // No instance is kept here, so every call asks the DAO provider and the module again.
    return provideApiKeysRepository(daoProvider.get());
  }

  public static AppModule_ProvideApiKeysRepositoryFactory create(Provider<ApiKeysDao> daoProvider) {
    return new AppModule_ProvideApiKeysRepositoryFactory(daoProvider);
  }

  public static ApiKeysRepository provideApiKeysRepository(ApiKeysDao dao) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, instead
    // of passing null on to callers.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideApiKeysRepository(dao));
  }
}
