/*
 * Gives the application the root of the dependency graph and fills WeatherMasterApplication's
 * injected fields. The supplier passed to ApplicationComponentManager builds the SingletonC
 * component. generatedComponent() reaches that component through the manager, and
 * hiltInternalInject() casts it to the application injector.
 */
package com.pelvetro.weather_master_app;

import android.app.Application;
import androidx.annotation.CallSuper;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of WeatherMasterApplication, as Hilt generates it: builds the singleton component on first
 * use and injects the application in onCreate, before its own onCreate body runs.
 */
public abstract class Hilt_WeatherMasterApplication extends Application implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      // ApplicationContextModule makes this application the @ApplicationContext Context that the
      // module factories receive, for example when AppModule builds the database.
      return DaggerWeatherMasterApplication_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_WeatherMasterApplication.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Injection runs before super.onCreate, so a subclass that calls super first finds
    // workerFactory and visibilityTracker already set.
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    if (!injected) {
      // The flag is set before the call, so a second call returns without injecting again.
      injected = true;
      ((WeatherMasterApplication_GeneratedInjector) generatedComponent()).injectWeatherMasterApplication(UnsafeCasts.<WeatherMasterApplication>unsafeCast(this));
    }
  }
}
