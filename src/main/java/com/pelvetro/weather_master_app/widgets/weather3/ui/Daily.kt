/*
 * A file-private data class holding one day's label, temperature text and an Int icon value.
 */
package com.pelvetro.weather_master_app.widgets.weather3.ui

private data class Daily(val temps: String, val icon: Int, val day: String)
