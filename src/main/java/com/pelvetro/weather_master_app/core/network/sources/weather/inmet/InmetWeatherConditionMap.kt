/*
 * Turns INMET's Portuguese forecast summaries into app weather conditions by searching accent- and
 * case-folded text for keywords.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.inmet

import com.pelvetro.weather_master_app.core.model.weather.WeatherCondition

object InmetWeatherConditionMap {
    /**
     * The weather from INMET's Portuguese summary ("Poucas nuvens", "Chuva fraca", "Pancadas de
     * chuva com trovoadas"), accents and case ignored; the strongest weather named wins. Unknown or
     * missing text gives NO_CONDITION_FOUND.
     */
    fun getCondition(summary: String?): WeatherCondition {
        // Folding makes "Trovoadas" and "trovoadas" match the same way, and a null summary folds
        // to an empty string.
        val text = summary.fold()
        // Branches are tried top to bottom and the first keyword hit wins. So "Pancadas de chuva
        // com trovoadas" gives THUNDERSTORM, not RAIN, and "chuva forte" is checked before plain
        // "chuva". Reordering the branches changes the results.
        return when {
            text.isEmpty() -> WeatherCondition.NO_CONDITION_FOUND
            "tempestade" in text || "trovoada" in text -> WeatherCondition.THUNDERSTORM
            "granizo" in text -> WeatherCondition.HAIL
            "neve" in text && "chuva" in text -> WeatherCondition.SLEET
            "neve" in text -> WeatherCondition.SNOW
            "nevoeiro" in text || "neblina" in text || "nevoa" in text -> WeatherCondition.FOG_HAZE
            "chuva forte" in text || "chuvas fortes" in text -> WeatherCondition.HEAVY_RAIN
            "chuvisco" in text || "garoa" in text || "chuva fraca" in text || "isolada" in text ->
                WeatherCondition.LIGHT_RAIN
            "chuva" in text || "pancada" in text -> WeatherCondition.RAIN
            "parcialmente" in text || "poucas nuvens" in text || "algumas nuvens" in text ->
                WeatherCondition.PARTLY_CLOUDY
            "encoberto" in text || "nublado" in text || "muitas nuvens" in text -> WeatherCondition.OVERCAST
            "claro" in text || "sol" in text -> WeatherCondition.CLEAR_SKY
            else -> WeatherCondition.NO_CONDITION_FOUND
        }
    }
}
