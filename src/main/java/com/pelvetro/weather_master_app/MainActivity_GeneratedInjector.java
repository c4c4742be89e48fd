/*
 * Contract the activity component fulfils so that Hilt_MainActivity can fill MainActivity's
 * fields.
 */
package com.pelvetro.weather_master_app;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
