/*
 * Keeps user-entered API keys in the database through ApiKeysDao and lists them against the
 * sources that need a key.
 */
package com.pelvetro.weather_master_app.data.repository

import com.pelvetro.weather_master_app.core.model.domain.weather.ApiKey
import com.pelvetro.weather_master_app.core.model.sources.Source
import com.pelvetro.weather_master_app.data.local.dao.weather.ApiKeysDao
import com.pelvetro.weather_master_app.data.local.entity.weather.ApiKeyEntity
import javax.inject.Inject

/** The user's keys for the sources that need one. */
class ApiKeysRepository @Inject constructor(private val dao: ApiKeysDao) {

    /** One entry per keyed source, in the sources' order; a source without a stored key has null. */
    suspend fun getAllApiKeys(): List<ApiKey> {
        val stored = dao.getAllApiKeys().associate { it.source to it.apiKey }
        // Sources not flagged requiresUserApiKey are left out, even if a key is stored for them.
        return Source.entries.filter { it.requiresUserApiKey }.map { ApiKey(it, stored[it]) }
    }

    suspend fun getApiKeyForSource(source: Source): String? = dao.getApiKeyForSource(source)?.apiKey

    /** Stores the key (trimmed) for the source, replacing any earlier one. */
    suspend fun updateApiKeyForSource(source: Source, key: String) {
        // Inserts when the source has no row and updates otherwise. Both paths store the trimmed
        // key, so " abc " is saved as "abc".
        val existing = dao.getApiKeyForSource(source)
        if (existing == null) {
            dao.insertApiKeyForSource(ApiKeyEntity(source = source, apiKey = key.trim()))
        } else {
            dao.updateApiKeyForSource(source, key.trim())
        }
    }
}
