// SCAFFOLD: placeholder until the real class lands
package com.pelvetro.weather_master_app.feature.search

import androidx.compose.runtime.Composable
import androidx.navigation.NavController

@Composable
fun SearchScreen(navController: NavController) {
}
