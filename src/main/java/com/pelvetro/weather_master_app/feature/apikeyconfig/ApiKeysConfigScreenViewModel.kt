/*
 * Keeps the list of API keys from ApiKeysRepository in Compose state, loading it once when the
 * view model is created. saveKey writes one key for a source and then re-reads all keys, so the
 * shown list follows the stored data rather than the typed value.
 */
package com.pelvetro.weather_master_app.feature.apikeyconfig

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelvetro.weather_master_app.core.model.domain.weather.ApiKey
import com.pelvetro.weather_master_app.core.model.sources.Source
import com.pelvetro.weather_master_app.data.repository.ApiKeysRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class ApiKeysConfigScreenViewModel @Inject constructor(
    private val apiKeysRepo: ApiKeysRepository
) : ViewModel() {

    /**
     * Compose state, so a composable that reads getApiKeys recomposes whenever the list is
     * replaced.
     */
    private val _apiKeys = mutableStateOf<List<ApiKey>>(emptyList())

    fun getApiKeys(): List<ApiKey> {
        return _apiKeys.value
    }

    private fun setApiKeys(keys: List<ApiKey>) {
        _apiKeys.value = keys
    }

    init {
        loadApiKeys()
    }

    private fun loadApiKeys() {
        viewModelScope.launch {
            setApiKeys(apiKeysRepo.getAllApiKeys())
        }
    }

    fun saveKey(key: String, source: Source) {
        viewModelScope.launch {
            apiKeysRepo.updateApiKeyForSource(source, key)

            // Runs in the same coroutine after the update call returns.
            loadApiKeys()

        }
    }


}
