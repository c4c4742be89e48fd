/*
 * Builds one JSON object from a Weather and broadcasts it to each app that receives Gadgetbridge's
 * generic weather action. toGadgetbridgeJson converts the current values, the day matching now,
 * the later days and the coming hours. kelvin and toOpenWeatherCode convert each temperature and
 * condition, and missing numbers become 0 throughout.
 */
package com.pelvetro.weather_master_app.data.worker.gadgetbridge

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import com.pelvetro.weather_master_app.core.model.domain.weather.Weather
import com.pelvetro.weather_master_app.core.model.weather.WeatherCondition
import com.pelvetro.weather_master_app.core.model.weather.toLabel
import com.pelvetro.weather_master_app.core.utils.weather.forecast.findHourlyIndexForTime
import com.pelvetro.weather_master_app.core.utils.weather.forecast.findMatchingDaily
import com.pelvetro.weather_master_app.core.utils.weather.location.getFullLocationName
import org.json.JSONArray
import org.json.JSONObject
import kotlin.math.roundToInt

/**
 * The action and the extra name must match exactly what the receiving app listens for.
 */
private const val ACTION_GENERIC_WEATHER = "nodomain.freeyourgadget.gadgetbridge.ACTION_GENERIC_WEATHER"
private const val EXTRA_WEATHER_JSON = "WeatherJson"
/**
 * The hourly list is cut to this many entries, starting at the hour in progress.
 */
private const val HOURS_SENT = 24

/**
 * Sends the weather to every installed Gadgetbridge (the receivers of its generic weather
 * broadcast) in its WeatherSpec JSON: temperatures in kelvin, times in epoch seconds, OpenWeatherMap
 * condition codes, today's values at the top and the following days as forecasts.
 */
fun sendWeatherToGadgetbridge(context: Context, weather: Weather, now: Long = System.currentTimeMillis()) {
    // The JSON is serialised once and reused for every receiving package.
    val json = toGadgetbridgeJson(context, weather, now).toString()
    // Receivers are looked up first, and each package then gets an explicit broadcast, because
    // Android 8 and later do not deliver implicit broadcasts to receivers declared in a manifest.
    // distinct sends only once to a package with several receivers.
    context.packageManager
        .queryBroadcastReceivers(Intent(ACTION_GENERIC_WEATHER), PackageManager.GET_RESOLVED_FILTER)
        .map { it.activityInfo.packageName }
        .distinct()
        .forEach { packageName ->
            context.sendBroadcast(
                Intent(ACTION_GENERIC_WEATHER).setPackage(packageName).putExtra(EXTRA_WEATHER_JSON, json)
            )
        }
}

/**
 * Today is the daily entry matching now in the location's timezone. When none matches, today's
 * fields are 0 and every daily entry goes into forecasts.
 */
private fun toGadgetbridgeJson(context: Context, weather: Weather, now: Long): JSONObject {
    val timezone = weather.location.timezone
    val current = weather.current
    val today = findMatchingDaily(now, weather.daily, timezone)
    // Hours before the current one are dropped. If now falls in the hour at index 3, entries 0 to
    // 2 go, and the next 24 from index 3 are sent.
    val hourly = weather.hourly.drop(findHourlyIndexForTime(weather.hourly.map { it.time }, now))
    // Times are divided by 1000 to give epoch seconds, and temperatures go through kelvin; for
    // example, 20.0 °C gives 293 (293.15 rounded) and a null gives 0. forecasts keeps only days
    // strictly after today's time, so today is not repeated there.
    return JSONObject()
        .put("timestamp", current.lastUpdatedInMilli / 1000)
        .put("location", getFullLocationName(weather.location))
        .put("latitude", weather.location.latitude)
        .put("longitude", weather.location.longitude)
        .put("isCurrentLocation", weather.location.isDeviceLocation)
        .put("currentTemp", kelvin(current.temperature))
        .put("feelsLikeTemp", kelvin(current.feelsLike))
        .put("currentConditionCode", current.weatherCondition.toOpenWeatherCode())
        .put("currentCondition", current.weatherCondition.toLabel(context))
        .put("currentHumidity", current.humidity?.roundToInt() ?: 0)
        .put("windSpeed", current.windSpeed ?: 0.0)
        .put("windDirection", current.windDirection?.degrees ?: 0)
        .put("uvIndex", current.uvIndex ?: 0.0)
        .put("pressure", current.pressureMsl ?: 0.0)
        .put("cloudCover", current.cloudCover?.roundToInt() ?: 0)
        .put("visibility", current.visibility ?: 0)
        .put("dewPoint", kelvin(current.dewPoint))
        .put("todayMaxTemp", kelvin(today?.temperatureMax))
        .put("todayMinTemp", kelvin(today?.temperatureMin))
        .put("precipProbability", today?.precipitationProbabilityMax ?: 0)
        .put("sunRise", (today?.sunrise ?: 0L) / 1000)
        .put("sunSet", (today?.sunset ?: 0L) / 1000)
        .put("forecasts", JSONArray(weather.daily.filter { today == null || it.time > today.time }.map { day ->
            JSONObject()
                .put("conditionCode", day.weatherCondition.toOpenWeatherCode())
                .put("maxTemp", kelvin(day.temperatureMax))
                .put("minTemp", kelvin(day.temperatureMin))
                .put("humidity", day.humidity?.roundToInt() ?: 0)
                .put("windSpeed", day.windSpeed ?: 0.0)
                .put("windDirection", day.windDirection?.degrees ?: 0)
                .put("uvIndex", day.uvIndexMax ?: 0.0)
                .put("precipProbability", day.precipitationProbabilityMax ?: 0)
                .put("sunRise", (day.sunrise ?: 0L) / 1000)
                .put("sunSet", (day.sunset ?: 0L) / 1000)
        }))
        .put("hourly", JSONArray(hourly.take(HOURS_SENT).map { hour ->
            JSONObject()
                .put("timestamp", hour.time / 1000)
                .put("temp", kelvin(hour.temperature))
                .put("conditionCode", hour.weatherCondition.toOpenWeatherCode())
                .put("humidity", hour.humidity?.roundToInt() ?: 0)
                .put("windSpeed", hour.windSpeed ?: 0.0)
                .put("windDirection", hour.windDirection?.degrees ?: 0)
                .put("uvIndex", hour.uvIndex ?: 0.0)
                .put("precipProbability", hour.precipitationProbability ?: 0)
        }))
}

/** Gadgetbridge takes whole kelvin; a missing value is 0. */
private fun kelvin(celsius: Double?): Int = celsius?.let { (it + 273.15).roundToInt() } ?: 0

/**
 * The OpenWeatherMap code Gadgetbridge maps to its icons; a condition that changes through the day
 * takes the wettest part of it.
 */
private fun WeatherCondition.toOpenWeatherCode(): Int = when (this) {
    // Each listed value maps to one fixed code. Because of the else branch, a WeatherCondition
    // value added later and left out here goes through the name-based fallback instead of failing
    // to compile.
    WeatherCondition.CLEAR_SKY -> 800
    WeatherCondition.MOSTLY_CLEAR -> 801
    WeatherCondition.PARTLY_CLOUDY -> 802
    WeatherCondition.OVERCAST -> 804
    WeatherCondition.FOG_HAZE -> 741
    WeatherCondition.LIGHT_RAIN -> 500
    WeatherCondition.RAIN -> 501
    WeatherCondition.HEAVY_RAIN -> 502
    WeatherCondition.LIGHT_SNOW -> 600
    WeatherCondition.SNOW -> 601
    WeatherCondition.HEAVY_SNOW -> 602
    WeatherCondition.MIXED_PRECIPITATION -> 616
    WeatherCondition.SLEET -> 611
    WeatherCondition.HAIL -> 906
    WeatherCondition.THUNDERSTORM -> 211
    WeatherCondition.VERY_HOT -> 904
    WeatherCondition.VERY_COLD -> 903
    // Any other condition is matched by its name. A name containing both RAIN and SNOW gets the
    // MIXED_PRECIPITATION code, RAIN alone gets the LIGHT_RAIN code, SNOW alone gets the
    // LIGHT_SNOW code, and anything else gets the PARTLY_CLOUDY code.
    WeatherCondition.NO_CONDITION_FOUND -> 3200
    else -> when {
        "RAIN" in name && "SNOW" in name -> 616
        "RAIN" in name -> 500
        "SNOW" in name -> 600
        else -> 802
    }
}
