/*
 * Builds the saved-locations screen: a scaffold with a back-arrow top bar, a large centred button
 * that opens the "search" route, and a list fed by the view model's location state plus
 * per-location weather and alerts. Long-pressing a location asks the view model to show the bottom
 * sheet, whose edit callback navigates to "edit_location". Adding the current location first shows
 * an info dialog, and only its confirm launches the system permission request. Each granted
 * permission path calls saveDeviceLocation on the view model.
 */
package com.pelvetro.weather_master_app.feature.locations

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.FabPosition
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipAnchorPosition
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController

import com.pelvetro.weather_master_app.R
import com.pelvetro.weather_master_app.core.model.domain.location.Location
import com.pelvetro.weather_master_app.core.ui.components.Tooltip
import com.pelvetro.weather_master_app.core.ui.icons.AppIcons
import com.pelvetro.weather_master_app.core.ui.snackbar.SnackbarManager
import com.pelvetro.weather_master_app.data.provider.devicelocation.rememberBackgroundLocationPermissionLauncher
import com.pelvetro.weather_master_app.data.provider.devicelocation.rememberLocationPermissionLauncher
import com.pelvetro.weather_master_app.feature.locations.ui.LocationScreenConfirmationDialog
import com.pelvetro.weather_master_app.feature.locations.ui.LocationScreenSheet
import com.pelvetro.weather_master_app.feature.locations.ui.LocationsScreenContent
import com.pelvetro.weather_master_app.feature.shared.ui.SharedDialogs

@OptIn(ExperimentalMaterial3Api::class, ExperimentalMaterial3ExpressiveApi::class)
@Composable
fun LocationsScreen(
    onBack: () -> Unit,
    navController: NavController,
    onLocationSelect: (Location) -> Unit
) {
    // hiltViewModel returns the instance held by the current ViewModelStoreOwner, so the view
    // model outlives recompositions of this function.
    val vm: LocationsScreenViewModel = hiltViewModel()
    // Start and end padding map to left and right differently in right-to-left layouts, so the
    // scaffold insets are resolved with the current layout direction.
    val adaptPad = LocalLayoutDirection.current
    // collectAsState without an initial value works only on a StateFlow, so a current snapshot
    // always exists; reading value here still recomposes on each new emission.
    val location = vm.location.collectAsState().value
    val uiState by vm.uiState
    val activeLocation = location.activeLocation
    // Both flows start as empty lists, so the content first draws with no weather or alerts until
    // the first emission; collection also pauses while the lifecycle is below STARTED.
    val weatherList by
        vm.weatherForTotalLocations.collectAsStateWithLifecycle(initialValue = emptyList())
    val alertsList by
        vm.alertsForTotalLocations.collectAsStateWithLifecycle(initialValue = emptyList())

    // Leaving PartiallyExpanded out of enabledValues makes the sheet move only between fully
    // hidden and fully expanded.
    val sheetState = rememberBottomSheetState(
        initialValue = SheetValue.Hidden,
        enabledValues = setOf(SheetValue.Expanded, SheetValue.Hidden)
    )
    // These flags use remember rather than rememberSaveable, so an open info dialog is lost if the
    // activity is recreated.
    var permissionInfoDialog by remember { mutableStateOf(false) }
    var backgroundLocationPermissionInfoDialog by remember { mutableStateOf(false) }

    // A grant saves the device location at once; a denial shows only a snackbar and leaves the
    // dialogs closed.
    val requestPermission = rememberLocationPermissionLauncher(
        onGranted = {
            vm.saveDeviceLocation()
        },
        onDenied = {
            SnackbarManager.show(R.string.location_permission_required)
        }
    )

    // Both a full grant and a foreground-only grant save the device location. Only a full denial
    // shows the snackbar and sets the background info dialog flag, so that dialog opens again.
    val requestBackgroundPermission = rememberBackgroundLocationPermissionLauncher(
        onGranted = {
            vm.saveDeviceLocation()
        },
        onForegroundGrantedBgDenied = {
            vm.saveDeviceLocation()
        },
        onDenied = {
            SnackbarManager.show(R.string.location_permission_required)
            backgroundLocationPermissionInfoDialog = true
        }
    )

    // Only start, top and end insets from the scaffold are applied; the bottom inset is left out,
    // so the content reaches the bottom edge behind the centred button.
    Scaffold(
        topBar = {
            TopBar(onBack)
        },
        containerColor = MaterialTheme.colorScheme.surfaceContainer,
        floatingActionButton = {
            FloatingButton(navController)
        },
        floatingActionButtonPosition = FabPosition.Center
    ) { p ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    start = p.calculateStartPadding(adaptPad),
                    top = p.calculateTopPadding(),
                    end = p.calculateEndPadding(adaptPad),
                )
        ) {
            // Adding the current location does not request permission directly; it only sets the
            // flag that shows the permission info dialog.
            LocationsScreenContent(
                locations = location.locations,
                onLongClick = { loc ->
                    vm.showBottomSheet(loc)
                },
                onLocationSelect = { loc ->
                    onLocationSelect(loc)
                },
                activeLocation = activeLocation,
                weatherForTotalLocations = weatherList,
                onAddCurrentLocation = {
                    permissionInfoDialog = true
                },
                isDeviceLocationLoading = uiState.isDeviceLocationLoading,
                alertsForTotalLocations = alertsList
            )


        }
    }

    // The dialog and sheet are placed outside the Scaffold and take the view model, reading their
    // visibility from it rather than from local flags.
    LocationScreenConfirmationDialog(vm)
    LocationScreenSheet(vm, sheetState) {
        navController.navigate("edit_location")
    }

    // onConfirm clears the flag before launching the request, so the info dialog is closed while
    // the system permission prompt is on screen.
    SharedDialogs.DeviceBackgroundLocationPermissionInfoDialog(
        show = backgroundLocationPermissionInfoDialog,
        onDismiss = {
            backgroundLocationPermissionInfoDialog = false
        },
        onConfirm = {
            backgroundLocationPermissionInfoDialog = false

            requestBackgroundPermission()
        }
    )

    SharedDialogs.DeviceLocationPermissionInfoDialog(
        show = permissionInfoDialog,
        onDismiss = { permissionInfoDialog = false },
        onConfirm = {
            permissionInfoDialog = false
            requestPermission()
        }
    )

}

/**
 * The bar uses the same surfaceContainer colour as the scaffold, so it blends with the screen
 * background.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalMaterial3ExpressiveApi::class)
@Composable
private fun TopBar(onBack: () -> Unit) {
    TopAppBar(
        title = {
            Text(stringResource(R.string.location))
        },
        navigationIcon = {
            Tooltip(
                "Navigate up",
                preferredPosition = TooltipAnchorPosition.Below,
                spacing = 10.dp
            ) {
                IconButton(
                    onClick = { onBack() },
                    shapes = IconButtonDefaults.shapes()
                ) {
                    Icon(AppIcons.ArrowBack, contentDescription = "Back")
                }
            }
        },
        actions = {
        },

        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = MaterialTheme.colorScheme.surfaceContainer,
        )
    )
}

/**
 * A 96 dp circular button in tertiaryContainer that navigates to the "search" route.
 */
@Composable
private fun FloatingButton(navController: NavController) {
    FloatingActionButton(
        onClick = { navController.navigate("search") },
        modifier = Modifier
            .size(96.dp),
        shape = CircleShape,
        containerColor = MaterialTheme.colorScheme.tertiaryContainer
    ) {

        Icon(
            AppIcons.Add,
            contentDescription = "add_location",
            modifier = Modifier.size(30.dp),
        )
    }
}
