/*
 * Builds SettingsScreenViewModel for Dagger from a single WeatherUnitsRepository provider: create
 * wraps the provider, and get reads it once per call and passes the value to newInstance, which
 * calls the constructor.
 */
package com.pelvetro.weather_master_app.feature.settings;

import com.pelvetro.weather_master_app.data.repository.WeatherUnitsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SettingsScreenViewModel_Factory implements Factory<SettingsScreenViewModel> {
  private final Provider<WeatherUnitsRepository> weatherUnitsRepoProvider;

  private SettingsScreenViewModel_Factory(
      Provider<WeatherUnitsRepository> weatherUnitsRepoProvider) {
    this.weatherUnitsRepoProvider = weatherUnitsRepoProvider;
  }

  @Override
  public SettingsScreenViewModel get() {
    return newInstance(weatherUnitsRepoProvider.get());
  }

  public static SettingsScreenViewModel_Factory create(
      Provider<WeatherUnitsRepository> weatherUnitsRepoProvider) {
    return new SettingsScreenViewModel_Factory(weatherUnitsRepoProvider);
  }

  public static SettingsScreenViewModel newInstance(WeatherUnitsRepository weatherUnitsRepo) {
    return new SettingsScreenViewModel(weatherUnitsRepo);
  }
}
