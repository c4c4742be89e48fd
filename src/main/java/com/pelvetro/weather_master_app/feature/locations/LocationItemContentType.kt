/*
 * Implements (Int) -> Any?, the shape of a lazy list's content-type lambda, over the location
 * list; every index in range gives null.
 */
package com.pelvetro.weather_master_app.feature.locations

import com.pelvetro.weather_master_app.core.model.domain.location.Location

class LocationItemContentType(private val items: List<Location>) : (Int) -> Any? {
	// Items have no content type; the lookup only checks the index.
	override fun invoke(index: Int): Any? {
		// Indexing still throws for an out-of-range index, though every item reports a null
		// content type.
		items[index]
		return null
	}
}
