// SCAFFOLD: placeholder until the real class lands
package com.pelvetro.weather_master_app.feature.settings.appearance

import androidx.compose.runtime.Composable
import androidx.navigation.NavController

@Composable
fun AppearanceScreen(navController: NavController) {
}
