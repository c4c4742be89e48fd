/*
 * Builds navigation route strings by filling arguments into path segments, in the order the
 * destinations expect.
 */
package com.pelvetro.weather_master_app.core.ui.navigation

/** Routes with arguments, matching the destinations in AppNavHost. */
object NavRoutes {
    fun daily(index: Int) = "daily/$index"

    fun blockScreen(block: String, index: Int, locationId: String) = "$block/$index/$locationId"
}
