// SCAFFOLD: placeholder until the real class lands
package com.pelvetro.weather_master_app.feature.settings.backup

import androidx.compose.runtime.Composable
import androidx.navigation.NavController

@Composable
fun BackupScreen(navController: NavController) {
}
