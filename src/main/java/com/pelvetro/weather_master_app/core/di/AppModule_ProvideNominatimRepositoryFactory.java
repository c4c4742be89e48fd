/*
 * Supplies a NominatimRepository. get() takes a NominatimApi from the stored provider and passes
 * it to provideNominatimRepository, which returns the module's result after a null check.
 */
package com.pelvetro.weather_master_app.core.di;

import com.pelvetro.weather_master_app.core.network.sources.address.nominatim.NominatimApi;
import com.pelvetro.weather_master_app.core.network.sources.address.nominatim.json.NominatimRepository;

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
public final class AppModule_ProvideNominatimRepositoryFactory implements Factory<NominatimRepository> {
  private final Provider<NominatimApi> apiProvider;

  private AppModule_ProvideNominatimRepositoryFactory(Provider<NominatimApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public NominatimRepository get() {
    // Every call goes through the API provider and the module again; no repository is held here.
    return provideNominatimRepository(apiProvider.get());
  }

  public static AppModule_ProvideNominatimRepositoryFactory create(
      Provider<NominatimApi> apiProvider) {
    return new AppModule_ProvideNominatimRepositoryFactory(apiProvider);
  }

  public static NominatimRepository provideNominatimRepository(NominatimApi api) {
    // Throws a NullPointerException if the module yields null. It can also be called directly when
    // a NominatimApi is already at hand.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideNominatimRepository(api));
  }
}
