/*
 * Renders the saved-locations screen as a lazy list that cross-fades whenever the location list
 * changes. If no location in the list is flagged as the device location, the list opens with a
 * card for adding it. After that card comes one row per location, built by LocationItemRow.
 * Weather and alerts are indexed by location id on each recomposition and handed to that row
 * builder, together with the active location and the click callbacks.
 */
package com.pelvetro.weather_master_app.feature.locations.ui

import android.content.Context
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.LoadingIndicator
import androidx.compose.material3.MaterialShapes
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.toShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.pelvetro.weather_master_app.R
import com.pelvetro.weather_master_app.core.model.domain.alerts.Alert
import com.pelvetro.weather_master_app.core.model.domain.location.Location
import com.pelvetro.weather_master_app.core.model.domain.weather.Weather
import com.pelvetro.weather_master_app.core.ui.components.Gap
import com.pelvetro.weather_master_app.core.ui.components.SettingsTileIcon
import com.pelvetro.weather_master_app.core.ui.theme.ShapeRadius
import com.pelvetro.weather_master_app.feature.locations.LocationItemKey
import com.pelvetro.weather_master_app.feature.locations.LocationItemContentType
import com.pelvetro.weather_master_app.feature.locations.LocationItemRow

@Composable
fun LocationsScreenContent(
    locations: List<Location>,
    onLongClick: (Location) -> Unit,
    onLocationSelect: (Location) -> Unit,
    activeLocation: Location? = null,
    weatherForTotalLocations: List<Weather> = emptyList(),
    onAddCurrentLocation: () -> Unit,
    isDeviceLocationLoading: Boolean,
    alertsForTotalLocations: List<Alert>
) {

    // Maps each location id to its weather. If two entries share an id, associateBy keeps the last
    // one, and a location with no weather has no key here.
    val weatherMap = weatherForTotalLocations.associateBy { it.location.id }

    // Keeps every alert for a location, in input order, so one id can map to several alerts.
    // Locations without alerts are absent from the map.
    val alertsByLocationId = alertsForTotalLocations.groupBy { it?.locationId }

    val context = LocalContext.current

    // The content lambda reads locs, the animated target state, so the outgoing column keeps
    // drawing its own list while it fades out.
    AnimatedContent(
        targetState = locations, transitionSpec = {
            fadeIn() togetherWith fadeOut()
        }) { locs ->

        LazyColumn(
            modifier = Modifier.padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(2.dp)
        ) {

            // An empty list also passes this check, so a user with no saved locations still sees
            // the device-location card.
            if (locs.none { it.isDeviceLocation }) {
                item {
                    UseDeviceLocationCard(
                        onClick = {
                            if (!isDeviceLocationLoading) {
                                // Taps that arrive while a lookup is already running are dropped,
                                // so the request is not started a second time.
                                onAddCurrentLocation()
                            }
                        }, isLoading = isDeviceLocationLoading
                    )
                    // The gap sits inside the same item as the card, so it adds to the 2.dp
                    // spacing the column puts between items.
                    Gap(8.dp)
                }
            }

            val row = LocationItemRow(
                locs, weatherMap, context, locations, activeLocation, onLocationSelect, onLongClick,
                alertsByLocationId
            )
            // Keys come from location ids, so a row keeps its state when the list is reordered.
            // LazyColumn requires these keys to be unique, so two locations with the same id would
            // fail here.
            items(
                locs.size,
                LocationItemKey({ _, item -> item.id }, locs),
                LocationItemContentType(locs)
            ) { row(this, it) }
        }
    }
}


/**
 * Tappable card offering the device location, whose leading circle shows a search icon or, while
 * isLoading is true, a loading indicator in its place.
 */
@Composable
private fun UseDeviceLocationCard(
    onClick: () -> Unit, isLoading: Boolean = false
) {
    Surface(
        onClick = onClick,
        modifier = Modifier.clip(
            RoundedCornerShape(
                ShapeRadius.extraLarge
            )
        ),
        shape = RoundedCornerShape(ShapeRadius.extraLarge),
        color = MaterialTheme.colorScheme.surfaceBright
    ) {
        ListItem(
            headlineContent = {
                Text(
                    stringResource(R.string.use_device_location),
                    style = MaterialTheme.typography.bodyMedium
                )
            },
            supportingContent = {
                Text(
                    stringResource(R.string.auto_detect_gps_gps), style = MaterialTheme.typography.bodySmall
                )
            },
            leadingContent = {
                Box(
                    modifier = Modifier
                        .size(52.dp)
                        .background(
                            color = MaterialTheme.colorScheme.surfaceContainer,
                            shape = CircleShape
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    if (!isLoading) {
                        SettingsTileIcon(R.drawable.location_searching_24px)
                    } else {
                        LoadingIndicator()
                    }
                }
            },
            colors = ListItemDefaults.colors(containerColor = MaterialTheme.colorScheme.surfaceBright)
        )
    }
}
