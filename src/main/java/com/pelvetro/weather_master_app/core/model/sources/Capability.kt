package com.pelvetro.weather_master_app.core.model.sources

/**
 * What a source can provide for a location.
 */
enum class Capability { WEATHER, ALERTS, AIR_QUALITY }
