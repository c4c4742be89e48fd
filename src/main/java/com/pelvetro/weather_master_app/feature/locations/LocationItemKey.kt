/*
 * Implements (Int) -> Any, the shape of a lazy list's key lambda. It passes both the index and the
 * location, so the caller's key may use either one.
 */
package com.pelvetro.weather_master_app.feature.locations

import com.pelvetro.weather_master_app.core.model.domain.location.Location

/**
 * Maps a list index to the caller's key function; out-of-range indices throw from the list lookup.
 */
class LocationItemKey(private val key: (Int, Location) -> Any, private val items: List<Location>) : (Int) -> Any {
	override fun invoke(index: Int): Any = key(index, items[index])
}
