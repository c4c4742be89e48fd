/*
 * Renders an icon button showing the app's back arrow that calls navigateUp on the given
 * NavController when tapped.
 */
package com.pelvetro.weather_master_app.core.ui.components

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import com.pelvetro.weather_master_app.core.ui.icons.AppIcons

/** The back arrow of a screen's top bar; it pops the screen off the back stack. */
@Composable
fun NavigateUpBtn(navController: NavController) {
    IconButton(onClick = { navController.navigateUp() }) {
        // The content description is a fixed English string rather than a string resource.
        Icon(AppIcons.ArrowBack, contentDescription = "Back")
    }
}
