// SCAFFOLD: placeholder until the real class lands
package com.pelvetro.weather_master_app.feature.settings.units

import androidx.compose.runtime.Composable
import androidx.navigation.NavController

@Composable
fun UnitsScreen(navController: NavController) {
}
