package com.pelvetro.weather_master_app.core.network.sources.weather.gismeteo.xml

/** A parsed Gismeteo forecast: the current reading ("fact") and the forecast steps in order. */
data class GismeteoXml(
    val current: GismeteoXmlValues,
    val steps: List<GismeteoXmlValues>
)

/**
 * One reading or step; time is epoch milliseconds. Units as Gismeteo sends them: °C, %, mmHg,
 * m/s, mm; windDirection is 1 (N) to 8 (NW) clockwise, 0 calm; precipitationType is 0 none,
 * 1 rain, 2 snow, 3 rain and snow; icon is Gismeteo's icon code ("d.c2.r1").
 */
data class GismeteoXmlValues(
    val time: Long,
    val temperature: Double?,
    val feelsLike: Double?,
    val humidity: Double?,
    val pressureMmHg: Double?,
    val windSpeedMs: Double?,
    val windDirection: Int?,
    val precipitation: Double?,
    val precipitationType: Int?,
    val icon: String?
)
