/*
 * Builds AboutScreenViewModel for Dagger from a single GithubRepository provider: create wraps the
 * provider, and get reads it once per call and passes the value to newInstance, which calls the
 * constructor.
 */
package com.pelvetro.weather_master_app.feature.settings.about;

import com.pelvetro.weather_master_app.core.network.github.GithubRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AboutScreenViewModel_Factory implements Factory<AboutScreenViewModel> {
  private final Provider<GithubRepository> githubRepositoryProvider;

  private AboutScreenViewModel_Factory(Provider<GithubRepository> githubRepositoryProvider) {
    this.githubRepositoryProvider = githubRepositoryProvider;
  }

  @Override
  public AboutScreenViewModel get() {
    return newInstance(githubRepositoryProvider.get());
  }

  public static AboutScreenViewModel_Factory create(
      Provider<GithubRepository> githubRepositoryProvider) {
    return new AboutScreenViewModel_Factory(githubRepositoryProvider);
  }

  public static AboutScreenViewModel newInstance(GithubRepository githubRepository) {
    return new AboutScreenViewModel(githubRepository);
  }
}
