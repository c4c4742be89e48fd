package com.pelvetro.weather_master_app.core.model.sources

/**
 * The weather sources of the first location schema, still read by the old locations table.
 */
enum class WeatherSource { OPEN_METEO, NWS, SMHI, DWD, METEO_FRANCE, ECCC, FMI, MET_NORWAY }
