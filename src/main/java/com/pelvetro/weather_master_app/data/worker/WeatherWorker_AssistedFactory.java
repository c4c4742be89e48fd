/*
 * Assisted factory type through which WeatherWorker is created from a context and
 * WorkerParameters.
 */
package com.pelvetro.weather_master_app.data.worker;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface WeatherWorker_AssistedFactory extends WorkerAssistedFactory<WeatherWorker> {
}
