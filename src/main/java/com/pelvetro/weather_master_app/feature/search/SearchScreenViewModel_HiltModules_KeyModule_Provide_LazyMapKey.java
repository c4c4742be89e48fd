/*
 * Records the full name of SearchScreenViewModel, the lazy map key under which KeyModule's true
 * flag is stored.
 */
package com.pelvetro.weather_master_app.feature.search;

@SuppressWarnings("unused")
public final class SearchScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static SearchScreenViewModel keepFieldType;

  public static String lazyClassKeyName = "com.pelvetro.weather_master_app.feature.search.SearchScreenViewModel";
}
