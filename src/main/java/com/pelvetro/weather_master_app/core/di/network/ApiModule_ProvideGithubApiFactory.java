/*
 * Exposes ApiModule.provideGithubApi to Dagger. create() returns a shared, stateless factory from
 * InstanceHolder, and get() calls the static provideGithubApi, which checks the module's result
 * for null.
 */
package com.pelvetro.weather_master_app.core.di.network;

import com.pelvetro.weather_master_app.core.network.github.GithubApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class ApiModule_ProvideGithubApiFactory implements Factory<GithubApi> {
  @Override
  public GithubApi get() {
    return provideGithubApi();
  }

  public static ApiModule_ProvideGithubApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GithubApi provideGithubApi() {
    // The module picks the client when this runs, so the URL property at that moment decides where
    // GithubApi requests go.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideGithubApi());
  }

  private static final class InstanceHolder {
    static final ApiModule_ProvideGithubApiFactory INSTANCE = new ApiModule_ProvideGithubApiFactory();
  }
}
