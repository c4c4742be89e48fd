/*
 * Pairs a period label with an unparsed Gson element, leaving its JSON type to callers.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.aemet.json

import com.google.gson.JsonElement

data class AemetPeriodValueJson(
    val value: JsonElement?, val periodo: String?
)
