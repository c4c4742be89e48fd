/*
 * Maps bearings and compass labels onto eight 45° sectors and back. Text lookup falls back to
 * degree lookup, and both index entries by ordinal, so the constants must stay in clockwise order
 * from N.
 */
package com.pelvetro.weather_master_app.core.model.weather.wind

/**
 * The eight compass points, each the centre of a 45° sector; degrees give where the wind comes
 * from, clockwise from north.
 */
enum class WindDirection(val degrees: Int) {
    N(0),
    NE(45),
    E(90),
    SE(135),
    S(180),
    SW(225),
    W(270),
    NW(315);

    companion object {
        /**
         * The sector holding the bearing, e.g. 22 is N and 23 is NE; any bearing is taken modulo
         * 360. Null stays null.
         */
        fun toWindDirectionFromDegrees(degrees: Int?): WindDirection? {
            if (degrees == null) return null
            // Kotlin's % keeps the dividend's sign, so -30 gives -30, then 330 after adding 360
            // and taking % 360 again.
            val normalized = ((degrees % 360) + 360) % 360
            // Adding 22 moves each boundary half a sector back: 338 gives 360 / 45 = 8, and % 8
            // wraps it to N.
            return entries[((normalized + 22) / 45) % 8]
        }

        /**
         * Reads a compass label such as "NE", or its 16-point form ("NNE" goes to the nearer of
         * its two neighbours by bearing, N); unknown text gives null.
         */
        fun toWindDirectionFromString(text: String?): WindDirection? {
            val key = text?.trim()?.uppercase() ?: return null
            entries.firstOrNull { it.name == key }?.let { return it }
            // "WSW" sits at index 11, so 495 / 2 = 247, and that bearing falls in SW.
            val index = SIXTEEN_POINTS.indexOf(key)
            if (index == -1) return null
            // 22.5° steps; the in-between points round down to the earlier sector.
            return toWindDirectionFromDegrees((index * 45) / 2)
        }

        fun toDegrees(direction: WindDirection?): Int? = direction?.degrees

        private val SIXTEEN_POINTS = listOf(
            "N", "NNE", "NE", "ENE", "E", "ESE", "SE", "SSE",
            "S", "SSW", "SW", "WSW", "W", "WNW", "NW", "NNW"
        )
    }
}
