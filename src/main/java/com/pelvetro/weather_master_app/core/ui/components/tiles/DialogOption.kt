/*
 * Pairs a value of type T with its display label. Data-class equality compares both fields.
 */
package com.pelvetro.weather_master_app.core.ui.components.tiles

data class DialogOption<T>(
  val value: T,
  val label: String
)
