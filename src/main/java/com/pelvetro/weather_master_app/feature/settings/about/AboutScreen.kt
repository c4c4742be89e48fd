// SCAFFOLD: placeholder until the real class lands
package com.pelvetro.weather_master_app.feature.settings.about

import androidx.compose.runtime.Composable
import androidx.navigation.NavController

@Composable
fun AboutScreen(navController: NavController) {
}
