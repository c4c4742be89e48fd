package com.pelvetro.weather_master_app.feature.main

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavController
import com.pelvetro.weather_master_app.R
import com.pelvetro.weather_master_app.core.ui.components.EmptyContainerPlaceholder
import com.pelvetro.weather_master_app.feature.shared.WeatherViewModel

@Composable
fun MainScreen(navController: NavController, weatherViewModel: WeatherViewModel) {
    val viewModel: MainScreenViewModel = hiltViewModel()
    val locations by viewModel.locations.collectAsState()
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        if (locations.locations.isEmpty()) {
            EmptyContainerPlaceholder(
                R.drawable.location_on_24px,
                stringResource(R.string.main_empty_state_title),
                stringResource(R.string.main_empty_state_secondary)
            )
        }
    }
}
