/*
 * Declares the nested component types of the app's graph and what each must expose. Each abstract
 * class lists the injector and entry-point interfaces that its Dagger implementation provides. The
 * managers cast a component to one of these interfaces to inject a class or to build a child
 * component. The tree runs from SingletonC to ActivityRetainedC to ActivityC, with FragmentC and
 * then ViewWithFragmentC below ActivityC, ViewC also under ActivityC, ViewModelC under
 * ActivityRetainedC and ServiceC under SingletonC. A class injected in some scope needs its
 * injector listed on the matching component, or the cast in its base class throws
 * ClassCastException.
 */
package com.pelvetro.weather_master_app;

import com.pelvetro.weather_master_app.feature.notifications.scheduled.ScheduledNotification_GeneratedInjector;
import com.pelvetro.weather_master_app.widgets.ui.WidgetReloadEntryPoint;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The component hierarchy Hilt would generate for WeatherMasterApplication: one abstract class per
 * component, listing the injectors and entry points its Dagger implementation in
 * DaggerWeatherMasterApplication_HiltComponents_SingletonC provides.
 */
public final class WeatherMasterApplication_HiltComponents {
  /**
   * Private so that the class only groups the nested types and is never instantiated.
   */
  private WeatherMasterApplication_HiltComponents() {
  }

  /**
   * Root component. Hilt_WeatherMasterApplication casts it to
   * WeatherMasterApplication_GeneratedInjector. ScheduledNotification's injector and
   * WidgetReloadEntryPoint reach singletons through it. The builder entry points let the managers
   * create activity-retained and service components.
   */
  public abstract static class SingletonC implements WeatherMasterApplication_GeneratedInjector,
      ScheduledNotification_GeneratedInjector,
      WidgetReloadEntryPoint,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Outlives configuration changes. It supplies the builder for ActivityC and the retained
   * lifecycle, which is why the saved-state holder in Hilt_MainActivity survives a rotation.
   */
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    public interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Hilt_MainActivity's cast to MainActivity_GeneratedInjector depends on this class implementing
   * it. The view model entry points back getDefaultViewModelProviderFactory, and the fragment and
   * view builders create the children.
   */
  public abstract static class ActivityC implements MainActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    public interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Its entry point hands HiltViewModelFactory the map of view model factories, with one component
   * built per view model.
   */
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    public interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Child of ActivityC for views that are not inside a fragment.
   */
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    public interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Child of ActivityC. It supplies fragment view model factories and the builder for views hosted
   * in fragments.
   */
  public abstract static class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    public interface Builder extends FragmentComponentBuilder {
    }
  }

  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    public interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Built for each service through ServiceComponentManager, using the root's builder entry point.
   */
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    public interface Builder extends ServiceComponentBuilder {
    }
  }
}
