/*
 * Splits a comma-separated string into exactly three ID values. Items past the third are dropped,
 * and missing positions become ID(null).
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.mgm

internal fun String.separateIds(): List<ID> {
    val ids = this.split(",")
    return listOf(
        ID(ids.firstOrNull()),
        ID(ids.getOrNull(1)),
        ID(ids.getOrNull(2))
    )
}
