/*
 * Builds the app's only navigation graph and shows a snackbar area over it. Every destination sits
 * inside a nested graph routed "root" that starts at "main", and the host itself starts at "root",
 * so launching opens the main screen. Each route hands the shared NavHostController to one screen
 * composable. Routes with placeholders read typed arguments from their back stack entry before
 * calling a screen. The main screen's view model is tied to the "root" entry rather than to its
 * own entry.
 */
package com.pelvetro.weather_master_app.core.ui.navigation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.navArgument
import com.pelvetro.weather_master_app.feature.alerts.AlertsScreen
import com.pelvetro.weather_master_app.feature.apikeyconfig.ApiKeysConfigScreen
import com.pelvetro.weather_master_app.feature.blocks.screens.SunMoonScreen
import com.pelvetro.weather_master_app.feature.blocks.screens.airquality.AirQualityScreen
import com.pelvetro.weather_master_app.feature.blocks.screens.humidity.HumidityScreen
import com.pelvetro.weather_master_app.feature.blocks.screens.precipitation.RainScreen
import com.pelvetro.weather_master_app.feature.blocks.screens.precipitation.SnowScreen
import com.pelvetro.weather_master_app.feature.blocks.screens.pressure.PressureScreen
import com.pelvetro.weather_master_app.feature.blocks.screens.uvindex.UvIndexScreen
import com.pelvetro.weather_master_app.feature.blocks.screens.visibility.VisibilityScreen
import com.pelvetro.weather_master_app.feature.blocks.screens.wind.WindScreen
import com.pelvetro.weather_master_app.feature.daily.DailyScreen
import com.pelvetro.weather_master_app.feature.editlocation.EditLocationScreen
import com.pelvetro.weather_master_app.feature.main.MainScreen
import com.pelvetro.weather_master_app.feature.search.SearchScreen
import com.pelvetro.weather_master_app.feature.settings.SettingsScreen
import com.pelvetro.weather_master_app.feature.settings.about.AboutScreen
import com.pelvetro.weather_master_app.feature.settings.about.license.LicenseScreen
import com.pelvetro.weather_master_app.feature.settings.about.privacy.PrivacyPolicyScreen
import com.pelvetro.weather_master_app.feature.settings.about.terms.TermsConditionsScreen
import com.pelvetro.weather_master_app.feature.settings.appearance.AppearanceScreen
import com.pelvetro.weather_master_app.feature.settings.background.BackgroundUpdatesScreen
import com.pelvetro.weather_master_app.feature.settings.background.WorkerInfoScreen
import com.pelvetro.weather_master_app.feature.settings.backup.BackupScreen
import com.pelvetro.weather_master_app.feature.settings.language.LanguageScreen
import com.pelvetro.weather_master_app.feature.settings.notifications.NotificationsScreen
import com.pelvetro.weather_master_app.feature.settings.sources.WeatherSourcesScreen
import com.pelvetro.weather_master_app.feature.settings.units.UnitsScreen
import com.pelvetro.weather_master_app.feature.shared.WeatherViewModel

/**
 * Hosts navigation and the snackbar in one full-screen Box. The caller owns both the controller
 * and the snackbar state, so screens can show snackbars through the same SnackbarHostState that is
 * rendered here.
 */
@Composable
fun AppNavHost(navController: NavHostController, snackbarHostState: SnackbarHostState) {
    // Box children are stacked in order, so the SnackbarHost declared after the NavHost is drawn
    // above whatever screen is showing.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        // The builder lambda is remembered with navController as its key because the lambda
        // captures the controller. It is kept across recompositions and rebuilt only when a
        // different controller is passed in.
        val graph: NavGraphBuilder.() -> Unit = remember(navController) {
            {
                // Grouping every screen under "root" gives them a common parent back stack entry,
                // and the main screen scopes its view model to that entry.
                navigation(startDestination = "main", route = "root") {

                    composable("main") { backStackEntry ->
                        // Scope the view model to the "root" graph entry so it is shared across its screens
                        val parentEntry = remember(backStackEntry) {
                            // getBackStackEntry throws if no entry with that route is on the back
                            // stack. "main" is nested in "root", so the root entry is present
                            // whenever this destination is composed. Keying remember on
                            // backStackEntry does the lookup once per main entry instead of on
                            // every recomposition.
                            navController.getBackStackEntry("root")
                        }
                        // Because the owner is the root entry, the same WeatherViewModel instance
                        // survives moving from main to any other screen in this graph and back
                        // again. It is cleared only when the root entry leaves the back stack.
                        val weatherViewModel: WeatherViewModel = hiltViewModel(parentEntry)
                        MainScreen(navController, weatherViewModel)
                    }

                    composable("search") {
                        SearchScreen(navController)
                    }

                    composable("settings") {
                        SettingsScreen(navController)
                    }

                    composable("appearance") {
                        AppearanceScreen(navController)
                    }

                    composable("language") {
                        LanguageScreen(navController)
                    }

                    composable("units") {
                        UnitsScreen(navController)
                    }

                    composable("background_updates") {
                        BackgroundUpdatesScreen(navController)
                    }

                    composable("backup_restore") {
                        BackupScreen(navController)
                    }

                    // The index is a path segment, so navigating to "daily/3" gives index 3.
                    composable(
                        "daily/{index}",
                        arguments = listOf(
                            navArgument("index") {
                                type = NavType.IntType
                                // The declared default and the later "?: 0" both give 0. The "?:
                                // 0" fallback is used only when the arguments bundle itself is
                                // null.
                                defaultValue = 0
                            },
                        )
                    ) { backStackEntry ->
                        val index = backStackEntry.arguments?.getInt("index") ?: 0
                        // DailyScreen receives the controller along with the parsed index.
                        DailyScreen(navController, index)
                    }

                    composable(
                        "alerts/{locationId}",
                        arguments = listOf(
                            navArgument("locationId") {
                                // No default value and no nullable flag are set, so this path
                                // segment must be present in the route.
                                type = NavType.StringType
                            },
                        )
                    ) { backStackEntry ->
                        val locationId = backStackEntry.arguments?.getString("locationId")!!

                        // At this point locationId has been forced non-null by the !! on the
                        // previous statement. That operator throws if the arguments bundle or the
                        // string is null.
                        AlertsScreen(navController, locationId)
                    }

                    composable("about") {
                        AboutScreen(navController)
                    }

                    composable("terms_conditions") {
                        TermsConditionsScreen(navController)
                    }

                    composable("privacy_policy") {
                        PrivacyPolicyScreen(navController)
                    }

                    composable("LICENSE") {
                        LicenseScreen(navController)
                    }

                    composable("sources") {
                        WeatherSourcesScreen(navController)
                    }

                    composable("worker_info") {
                        WorkerInfoScreen(navController)
                    }

                    composable("edit_location") {
                        EditLocationScreen(navController)
                    }

                    // This pattern matches routes made of three segments. For example,
                    // "wind/2/abc" gives block "wind", index 2 and locationId "abc". The block
                    // segment then picks which detail screen is composed.
                    composable(
                        "{block}/{index}/{locationId}",
                        arguments = listOf(
                            navArgument("index") {
                                type = NavType.IntType
                                // The index is declared as an integer with a default of 0. It is
                                // still read with a null fallback below, in case the bundle is
                                // missing.
                                defaultValue = 0
                            },
                            navArgument("locationId") {
                                type = NavType.StringType
                            },
                            navArgument("block") {
                                type = NavType.StringType
                            },
                        )
                    ) { backStackEntry ->
                        val index = backStackEntry.arguments?.getInt("index") ?: 0
                        // Like the alerts route, this route requires locationId and forces it
                        // non-null.
                        val locationId = backStackEntry.arguments?.getString("locationId")!!
                        // blockType stays nullable here. A null value matches none of the branches
                        // below.
                        val blockType = backStackEntry.arguments?.getString("block")

                        // Each branch passes the same index and locationId to its screen. A block
                        // string matching none of the listed names composes no content for this
                        // entry.
                        when (blockType) {
                            "uv_index" ->
                                UvIndexScreen(
                                    navController,
                                    index,
                                    locationId
                                )

                            "sun_moon" ->
                                SunMoonScreen(
                                    navController,
                                    index,
                                    locationId
                                )

                            "pressure" ->
                                PressureScreen(
                                    navController,
                                    index,
                                    locationId
                                )

                            "airquality" ->
                                AirQualityScreen(
                                    navController,
                                    index,
                                    locationId
                                )

                            "rain" ->
                                RainScreen(navController, index, locationId)

                            "snow" ->
                                SnowScreen(navController, index, locationId)

                            "wind" ->
                                WindScreen(navController, index, locationId)

                            "humidity" ->
                                HumidityScreen(navController, index, locationId)

                            "visibility" -> VisibilityScreen(navController, index, locationId)
                        }
                    }

                    // Plain route with no arguments. Screens open it by navigating to
                    // "api_keys_config".
                    composable("api_keys_config") {
                        ApiKeysConfigScreen(navController)
                    }


                    // Plain route with no arguments. Screens open it by navigating to
                    // "notifications".
                    composable("notifications") {
                        NotificationsScreen(navController)
                    }
                }
            }
        }

        // The host starts at the "root" graph, which resolves to its own start destination,
        // "main". The four transition lambdas apply to every destination. enter and exit run on
        // forward navigation, and popEnter and popExit run when going back. The background colour
        // shows behind screens while transitions are running.
        NavHost(
            navController = navController,
            startDestination = "root",
            modifier = Modifier.background(MaterialTheme.colorScheme.surfaceContainer),
            enterTransition = { NavTransitions.enter() },
            exitTransition = { NavTransitions.exit() },
            popEnterTransition = { NavTransitions.popEnter() },
            popExitTransition = { NavTransitions.popExit() },
            builder = graph
        )

        // The snackbar area spans the full width at the bottom of the Box. Its bottom padding
        // equals the system navigation-bar inset, so snackbars sit above that bar instead of under
        // it.
        SnackbarHost(
            hostState = snackbarHostState, modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .padding(
                    bottom = WindowInsets.navigationBars.asPaddingValues()
                        .calculateBottomPadding()
                )
        )
    }
}
