package com.pelvetro.weather_master_app.feature.main.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.NavigationDrawerItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.pelvetro.weather_master_app.R
import com.pelvetro.weather_master_app.core.model.domain.location.Location
import com.pelvetro.weather_master_app.core.ui.components.Symbol
import com.pelvetro.weather_master_app.core.utils.weather.location.getFullLocationName
import com.pelvetro.weather_master_app.feature.shared.components.LocationItem

/**
 * The main screen's drawer: the saved locations in their order (a tap shows one, a long press
 * edits it) and the way to add one through search.
 */
@Composable
fun MainDrawer(
    locations: List<Location>,
    activeLocation: Location?,
    onSelect: (Location) -> Unit,
    onEdit: (Location) -> Unit,
    onAdd: () -> Unit,
) {
    ModalDrawerSheet {
        Column(
            modifier = Modifier.verticalScroll(rememberScrollState()).padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            Text(
                stringResource(R.string.locations),
                modifier = Modifier.padding(12.dp),
                style = MaterialTheme.typography.titleLarge
            )
            locations.forEach { location ->
                LocationItem(
                    title = getFullLocationName(location),
                    description = location.country,
                    icon = R.drawable.location_on_24px,
                    onClick = { onSelect(location) },
                    isSelected = location.id == activeLocation?.id,
                    isDefault = location.isDefault,
                    onLongClick = { onEdit(location) },
                    isDeviceLocation = location.isDeviceLocation,
                    shape = RoundedCornerShape(8.dp)
                )
            }
            NavigationDrawerItem(
                label = { Text(stringResource(R.string.search)) },
                icon = { Symbol(R.drawable.add_24px) },
                selected = false,
                onClick = onAdd
            )
        }
    }
}
