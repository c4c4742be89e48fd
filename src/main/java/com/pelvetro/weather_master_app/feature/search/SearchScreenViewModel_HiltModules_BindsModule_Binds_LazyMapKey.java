/*
 * Records the full name of SearchScreenViewModel, the lazy map key for its ViewModel binding.
 */
package com.pelvetro.weather_master_app.feature.search;

@SuppressWarnings("unused")
public final class SearchScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static SearchScreenViewModel keepFieldType;

  public static String lazyClassKeyName = "com.pelvetro.weather_master_app.feature.search.SearchScreenViewModel";
}
