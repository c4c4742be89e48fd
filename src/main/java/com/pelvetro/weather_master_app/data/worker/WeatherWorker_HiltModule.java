/*
 * Registers WeatherWorker's assisted factory in a string-keyed map of worker factories. The key is
 * WeatherWorker's fully qualified class name, so the worker factory can be looked up by that name.
 */
package com.pelvetro.weather_master_app.data.worker;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface WeatherWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.pelvetro.weather_master_app.data.worker.WeatherWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      WeatherWorker_AssistedFactory factory);
}
