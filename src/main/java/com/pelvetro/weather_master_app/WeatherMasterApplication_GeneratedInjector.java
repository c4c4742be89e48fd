/*
 * Contract the singleton component fulfils so that Hilt_WeatherMasterApplication can fill the
 * application's fields.
 */
package com.pelvetro.weather_master_app;

public interface WeatherMasterApplication_GeneratedInjector {
  void injectWeatherMasterApplication(WeatherMasterApplication weatherMasterApplication);
}
