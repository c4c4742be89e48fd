/*
 * Builds the main screen from the main view model's weather, locations, units and blocks flows,
 * plus the app preferences. Weather is shown only when it belongs to the active location. After a
 * switch in the drawer, the loading placeholder therefore shows until matching weather arrives,
 * instead of the old location's data. The drawer holds the locations list, and both picking a row
 * there and pull to refresh go through the shared weather view model. A sources sheet, driven by
 * the view model's isWeatherSourcesInfoSheetVisible flag, lists the sources for the location's
 * country without changing anything.
 */
package com.pelvetro.weather_master_app.feature.main

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.rememberDrawerState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavController
import com.pelvetro.weather_master_app.R
import com.pelvetro.weather_master_app.core.model.domain.weather.Weather
import com.pelvetro.weather_master_app.core.model.weather.WeatherCondition
import com.pelvetro.weather_master_app.core.prefs.LocalAppPrefs
import com.pelvetro.weather_master_app.core.ui.components.EmptyContainerPlaceholder
import com.pelvetro.weather_master_app.core.ui.components.Gap
import com.pelvetro.weather_master_app.core.ui.components.LoadingScreenPlaceholder
import com.pelvetro.weather_master_app.core.ui.components.Symbol
import com.pelvetro.weather_master_app.core.ui.theme.isThemeDark
import com.pelvetro.weather_master_app.core.utils.formatters.getCurrentTimeFor
import com.pelvetro.weather_master_app.feature.main.components.CreditsBottomSection
import com.pelvetro.weather_master_app.feature.main.components.FroggyContainer
import com.pelvetro.weather_master_app.feature.locations.LocationsScreen
import com.pelvetro.weather_master_app.feature.main.components.MainSearchBar
import com.pelvetro.weather_master_app.feature.main.ui.AlertsSection
import com.pelvetro.weather_master_app.feature.main.ui.Background
import com.pelvetro.weather_master_app.feature.main.ui.ColorsLight
import com.pelvetro.weather_master_app.feature.main.ui.CurrentWeather
import com.pelvetro.weather_master_app.feature.main.ui.weatherAnimations.WeatherAnimations
import com.pelvetro.weather_master_app.feature.shared.WeatherViewModel
import com.pelvetro.weather_master_app.feature.shared.components.blocks.WeatherBlocks
import com.pelvetro.weather_master_app.feature.shared.ui.DailyCard
import com.pelvetro.weather_master_app.feature.shared.ui.HourlyCard
import com.pelvetro.weather_master_app.feature.shared.ui.SharedBottomSheet
import com.pelvetro.weather_master_app.feature.shared.ui.SummaryCard
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * The main screen: the shown location's weather (current, alerts, summary, hourly and daily
 * forecast, blocks, sources) over a background for its condition, pull to refresh, a drawer with
 * the saved locations, and an empty state that leads to search when no location is saved.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MainScreen(navController: NavController, weatherViewModel: WeatherViewModel) {
    // This screen-level view model supplies weather, locations, units and blocks. Refreshing and
    // switching locations go through the weatherViewModel passed in instead.
    val viewModel: MainScreenViewModel = hiltViewModel()
    val weatherState by viewModel.weather.collectAsState()
    val locationState by viewModel.locations.collectAsState()
    val units by viewModel.units.collectAsState()
    val blocks by viewModel.blocks.collectAsState()
    val prefs = LocalAppPrefs.current
    val context = LocalContext.current
    // DrawerState's open and close are suspend functions, so the drawer callbacks launch in the
    // remembered scope below.
    val drawerState = rememberDrawerState(DrawerValue.Closed)
    val scope = rememberCoroutineScope()
    val activeLocation = locationState.activeLocation
    val isSourcesSheetVisible by viewModel.isWeatherSourcesInfoSheetVisible.collectAsState()
    val sourcesSheetState = rememberModalBottomSheetState()

    // Keyed on the view model, so blocks load once per instance and not on every recomposition.
    LaunchedEffect(viewModel) { viewModel.loadBlocks() }
    // Each new load error is told once in a snackbar.
    LaunchedEffect(viewModel) {
        // distinctUntilChanged stops a repeated error from showing again on every state emission,
        // and filterNotNull skips the cleared state. Example: errors A, A, null, A give two
        // snackbars for A, because the null breaks the run.
        viewModel.weather.map { it.error }.distinctUntilChanged().filterNotNull().collect(ErrorSnackbarCollector)
    }

    ModalNavigationDrawer(
        drawerState = drawerState,
        drawerContent = {
            LocationsScreen(
                onBack = { scope.launch { closeDrawer(drawerState) } },
                navController = navController,
                onLocationSelect = { scope.launch { closeDrawerAndSetLocation(drawerState, weatherViewModel, it) } }
            )
        }
    ) {
        // Weather for another location is ignored. Example: right after a new location is picked,
        // the old weather's id differs, so the loading placeholder shows.
        val weather = weatherState.weather?.takeIf { it.location.id == activeLocation?.id }
        // With no weather this is null, which selects the plain surface gradient below.
        val background = weather?.let { backgroundFor(it) }
        // The condition gradient is used only in the light theme. The dark theme always gets a
        // flat surfaceContainer, drawn as a two-stop gradient of one color.
        Box(
            modifier = Modifier.fillMaxSize().background(
                if (background != null && !isThemeDark()) Brush.verticalGradient(background.colors + background.backgroundColor)
                else Brush.verticalGradient(listOf(MaterialTheme.colorScheme.surfaceContainer, MaterialTheme.colorScheme.surfaceContainer))
            )
        ) {
            // Animations need both weather and the user's preference to be on.
            if (weather != null && prefs.isWeatherAnimations) WeatherAnimations(weather, isFroggyLayout = prefs.isFroggyLayout)
            // The refresh indicator shows only while weather is already on screen; the first load
            // shows the placeholder instead.
            PullToRefreshBox(
                isRefreshing = weatherState.isLoading && weather != null,
                onRefresh = { activeLocation?.let { weatherViewModel.refresh(it) } },
                modifier = Modifier.fillMaxSize()
            ) {
                Column(
                    modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.spacedBy(14.dp)
                ) {
                    MainSearchBar(
                        isFroggyLayout = prefs.isFroggyLayout,
                        paddingValues = WindowInsets.systemBars.asPaddingValues(),
                        navController = navController,
                        drawerState = drawerState,
                        activeLocation = activeLocation,
                        onEditLocation = { if (activeLocation != null) navController.navigate("edit_location") },
                        layoutDirection = LocalLayoutDirection.current
                    )
                    // The order matters: an empty location list is checked before missing weather,
                    // so it shows the search prompt rather than the loading placeholder.
                    when {
                        locationState.locations.isEmpty() -> EmptyState(onSearch = { navController.navigate("search") })
                        weather == null -> LoadingScreenPlaceholder(0.8f)
                        else -> Column(
                            modifier = Modifier.padding(horizontal = 16.dp),
                            verticalArrangement = Arrangement.spacedBy(14.dp)
                        ) {
                            if (prefs.isFroggyLayout) FroggyContainer(weather)
                            CurrentWeather(weather, units.units)
                            if (weatherState.alerts.isNotEmpty()) {
                                // Alert times are given the location's timezone, and a tap opens
                                // the alerts route for this location's id.
                                AlertsSection(weatherState.alerts, prefs, weather.location.timezone) {
                                    navController.navigate("alerts/${weather.location.id}")
                                }
                            }
                            if (prefs.isShowSummary) SummaryCard(weather, 0, context, units.units)
                            HourlyCard(weather, units.units)
                            DailyCard(weather, units.units, navController, prefs)
                            // Changes made inside the blocks come back through onUpdateBlocks and
                            // are saved through the view model.
                            WeatherBlocks(
                                weather = weather,
                                airQuality = weatherState.airQuality,
                                units = units.units,
                                context = context,
                                blocks = blocks,
                                onUpdateBlocks = { viewModel.saveBlocks(it, false) },
                                navController = navController
                            )
                            CreditsBottomSection(weather, ShowWeatherSourcesInfoAction(viewModel))
                            // The bottom spacer matches the system bar inset, so the last card can
                            // scroll clear of the navigation bar.
                            Gap(WindowInsets.systemBars.asPaddingValues().calculateBottomPadding())
                        }
                    }
                }
            }
        }
    }

    // The sources for the shown location's country, as information: nothing is changed here.
    SharedBottomSheet.WeatherSourcesForLocationSheet(
        countryCode = activeLocation?.countryCode,
        show = isSourcesSheetVisible && activeLocation != null,
        sheetState = sourcesSheetState,
        selectedSource = activeLocation?.source,
        isEditing = true,
        onSave = { viewModel.hideWeatherSourcesInfoForLocationSheet() },
        onDismiss = viewModel::hideWeatherSourcesInfoForLocationSheet,
        onClickApiConfig = {
            viewModel.hideWeatherSourcesInfoForLocationSheet()
            navController.navigate("api_keys_config")
        },
        apiKeys = emptyList(),
        showActions = false
    )
}

/**
 * Shows the placeholder image and texts, then a search button whose click is the caller's
 * onSearch.
 */
@Composable
private fun EmptyState(onSearch: () -> Unit) {
    Column(horizontalAlignment = Alignment.CenterHorizontally, modifier = Modifier.padding(top = 48.dp)) {
        EmptyContainerPlaceholder(
            R.drawable.location_on_24px,
            stringResource(R.string.main_empty_state_title),
            stringResource(R.string.main_empty_state_secondary),
            fraction = 0.5f
        )
        FilledTonalButton(onClick = onSearch) {
            Symbol(R.drawable.search_24px)
            Gap(width = 8.dp)
            Text(stringResource(R.string.search))
        }
    }
}

/** The background for the current condition; clear skies differ by day and night. */
private fun backgroundFor(weather: Weather): Background {
    // Only the first daily entry supplies sunrise and sunset.
    val day = weather.daily.firstOrNull()
    val now = getCurrentTimeFor(weather.location.timezone)
    // With no daily entry, or one lacking sunrise or sunset, it counts as day. Otherwise it is day
    // when the location's current time falls inside the closed range, so a time exactly at sunset
    // is still day.
    val isDay = day?.sunrise == null || day.sunset == null || now in day.sunrise..day.sunset
    return when (weather.current.weatherCondition) {
        // Very hot is drawn like a clear sky, and only these two conditions use the day or night
        // choice.
        WeatherCondition.CLEAR_SKY, WeatherCondition.VERY_HOT ->
            if (isDay) ColorsLight.CLEAR_SKY_DAY else ColorsLight.CLEAR_SKY_NIGHT
        WeatherCondition.MOSTLY_CLEAR, WeatherCondition.PARTLY_CLOUDY -> ColorsLight.MOSTLY_CLEAR_PARTLY_CLOUDY
        WeatherCondition.FOG_HAZE -> ColorsLight.FOG_HAZE
        WeatherCondition.THUNDERSTORM -> ColorsLight.THUNDERSTORM
        // Very cold shares the snow background.
        WeatherCondition.LIGHT_SNOW, WeatherCondition.SNOW, WeatherCondition.HEAVY_SNOW,
        WeatherCondition.VERY_COLD -> ColorsLight.SNOW
        // Any condition not listed here, including no condition found, falls back to overcast.
        WeatherCondition.LIGHT_RAIN, WeatherCondition.RAIN, WeatherCondition.HEAVY_RAIN, WeatherCondition.SLEET,
        WeatherCondition.HAIL, WeatherCondition.MIXED_PRECIPITATION -> ColorsLight.RAIN
        else -> ColorsLight.OVERCAST
    }
}
