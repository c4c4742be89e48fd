/*
 * Builds a GithubRepository on demand from a GithubApi and a GithubDao, each pulled from its own
 * provider when get() runs. The static provideGithubRepository forwards them to the module and
 * refuses a null result.
 */
package com.pelvetro.weather_master_app.core.di;

import com.pelvetro.weather_master_app.core.network.github.GithubApi;
import com.pelvetro.weather_master_app.core.network.github.GithubRepository;
import com.pelvetro.weather_master_app.data.local.dao.github.GithubDao;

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
public final class AppModule_ProvideGithubRepositoryFactory implements Factory<GithubRepository> {
  private final Provider<GithubApi> apiProvider;

  private final Provider<GithubDao> daoProvider;

  private AppModule_ProvideGithubRepositoryFactory(Provider<GithubApi> apiProvider,
      Provider<GithubDao> daoProvider) {
    this.apiProvider = apiProvider;
    this.daoProvider = daoProvider;
  }

  @Override
  public GithubRepository get() {
    // Arguments are evaluated left to right, so the API is resolved before the DAO; if the API
    // provider throws, the DAO provider is never asked.
    return provideGithubRepository(apiProvider.get(), daoProvider.get());
  }

  public static AppModule_ProvideGithubRepositoryFactory create(Provider<GithubApi> apiProvider,
      Provider<GithubDao> daoProvider) {
    // The constructor is private, so this is the only way to build the factory.
    return new AppModule_ProvideGithubRepositoryFactory(apiProvider, daoProvider);
  }

  public static GithubRepository provideGithubRepository(GithubApi api, GithubDao dao) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideGithubRepository(api, dao));
  }
}
