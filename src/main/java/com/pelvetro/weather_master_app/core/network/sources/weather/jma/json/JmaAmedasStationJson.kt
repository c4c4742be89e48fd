package com.pelvetro.weather_master_app.core.network.sources.weather.jma.json

/**
 * An AMeDAS station of amedastable.json; lat and lon are [degrees, minutes].
 */
data class JmaAmedasStationJson(
    val lat: List<Double>?,
    val lon: List<Double>?
)
