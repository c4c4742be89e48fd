// SCAFFOLD: placeholder until the real class lands
package com.pelvetro.weather_master_app.feature.search

import androidx.lifecycle.ViewModel
import com.pelvetro.weather_master_app.core.network.sources.search.geonames.GeoNamesTimezoneRepository
import com.pelvetro.weather_master_app.data.provider.SearchRepositoryProvider
import com.pelvetro.weather_master_app.data.repository.ApiKeysRepository
import com.pelvetro.weather_master_app.data.repository.WeatherContextRepository

class SearchScreenViewModel(
    repo: SearchRepositoryProvider,
    weatherContextRepository: WeatherContextRepository,
    geoNamesTimezoneRepository: GeoNamesTimezoneRepository,
    apiKeysRepo: ApiKeysRepository
) : ViewModel()
