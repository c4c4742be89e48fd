/*
 * Renders a single row of a location list inside a lazy list: the row's location comes from items
 * by index, and its weather is looked up in weatherMap by location id. From these the row gets its
 * subtitle, icon, selection and alert flags, and a corner shape set by its position in locations.
 * All of this goes to LocationItem, and a spacer follows the final row.
 */
package com.pelvetro.weather_master_app.feature.locations

import android.content.Context

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.pelvetro.weather_master_app.R
import com.pelvetro.weather_master_app.core.model.domain.alerts.Alert
import com.pelvetro.weather_master_app.core.model.domain.location.Location
import com.pelvetro.weather_master_app.core.model.domain.weather.Weather
import com.pelvetro.weather_master_app.core.model.weather.WeatherCondition
import com.pelvetro.weather_master_app.core.model.weather.toIcon
import com.pelvetro.weather_master_app.core.ui.components.Gap
import com.pelvetro.weather_master_app.core.ui.theme.ShapeRadius
import com.pelvetro.weather_master_app.core.utils.formatters.getLastUpdatedTimeString
import com.pelvetro.weather_master_app.feature.shared.components.LocationItem

import kotlin.collections.firstOrNull

class LocationItemRow(
	private val items: List<Location>,
	private val weatherMap: Map<String, Weather>,
	private val context: Context, private val locations: List<Location>,
	private val activeLocation: Location?, private val onLocationSelect: (Location) -> Unit,
	private val onLongClick: (Location) -> Unit,
	private val alertsByLocationId: Map<String?, List<Alert>>
) {
	@Composable
	operator fun invoke(
		scope: LazyItemScope,
		index: Int
	) {
		val location = items[index]
		val weather = weatherMap[location.id]
		val weatherKind = weather?.current?.weatherCondition ?: WeatherCondition.NO_CONDITION_FOUND

		// A lastUpdatedInMilli of -1 counts as no data, the same as a missing weather entry.
		val subtitle = if (weather != null && weather.current.lastUpdatedInMilli != -1L) {
			stringResource(
				R.string.time_last_updated,
				getLastUpdatedTimeString(context, weather.current.lastUpdatedInMilli)
			)
		} else {
			stringResource(R.string.weather_no_data)
		}
		val isFirst = index == 0
		val isLast = index == locations.lastIndex

		// Position is measured against locations, not items. With three locations, index 0 gets
		// large top corners, index 1 gets small corners all round, and index 2 gets large bottom
		// corners. A lone location is fully large-rounded.
		val shape = when {
			locations.size == 1 -> RoundedCornerShape(ShapeRadius.large)
			isFirst -> RoundedCornerShape(
				topStart = ShapeRadius.large,
				topEnd = ShapeRadius.large,
				bottomStart = ShapeRadius.extraSmall,
				bottomEnd = ShapeRadius.extraSmall
			)

			isLast -> RoundedCornerShape(
				topStart = ShapeRadius.extraSmall,
				topEnd = ShapeRadius.extraSmall,
				bottomStart = ShapeRadius.large,
				bottomEnd = ShapeRadius.large
			)

			else -> RoundedCornerShape(ShapeRadius.extraSmall)
		}

		val name = location.customName ?: location.name
		// With no weather, the current time is passed, so the icon is chosen as if the condition
		// applied now.
		val weatherTime = weather?.current?.lastUpdatedInMilli ?: System.currentTimeMillis()
		val daily = weather?.daily?.firstOrNull()
		val icon = weatherKind.toIcon(
			daily = daily,
			currentTime = weatherTime
		)


		val isSelected = location.id == activeLocation?.id
		val isDefault = location.isDefault
		val isDeviceLocation = location.isDeviceLocation


		// Keyed on the callback and location, so the same lambda is reused across recompositions
		// until either changes.
		val clickHandler = remember(onLocationSelect, location) {
			{ onLocationSelect(location) }
		}

		val longClickHandler = remember(onLongClick, location) {
			{ onLongClick(location) }
		}

		// The alert flag is false both when the location id has no entry in alertsByLocationId and
		// when its list is empty.
		LocationItem(
			title = name,
			description = subtitle,
			onClick = clickHandler,
			isSelected = isSelected,
			isDefault = isDefault,
			onLongClick = longClickHandler,
			icon = icon,
			isDeviceLocation = isDeviceLocation,
			shape = shape,
			isAlertAvailable = !alertsByLocationId[location.id].isNullOrEmpty()
		)

		// This only matches the last index of locations, so the 150 dp gap goes below that final
		// row alone.
		if (index == locations.size - 1) {
			Gap(height = 150.dp)
		}
	}
}
