/*
 * Pairs a string value with its period label; either may be null.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.aemet.json

data class AemetPeriodStringJson(val value: String?, val periodo: String?)
