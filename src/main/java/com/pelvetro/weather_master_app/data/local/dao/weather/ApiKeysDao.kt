/*
 * Room data access for the api_keys table, where each row is found by its Source value. Inserts
 * and the update both change a stored key, but only the REPLACE inserts can add a row that did not
 * exist yet.
 */
package com.pelvetro.weather_master_app.data.local.dao.weather

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.pelvetro.weather_master_app.core.model.sources.Source
import com.pelvetro.weather_master_app.data.local.entity.weather.ApiKeyEntity

@Dao
interface ApiKeysDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertApiKeyForSource(apiKeyEntity: ApiKeyEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(entities: List<ApiKeyEntity>)

    @Query("SELECT * FROM api_keys WHERE source = :source")
    suspend fun getApiKeyForSource(source: Source): ApiKeyEntity?

    @Query("SELECT * FROM api_keys")
    suspend fun getAllApiKeys(): List<ApiKeyEntity>

    /**
     * Changes no rows when api_keys has no row for this source, so the first key for a source must
     * be stored with an insert.
     */
    @Query("UPDATE api_keys SET apiKey = :apiKey WHERE source = :source")
    suspend fun updateApiKeyForSource(source: Source, apiKey: String)

    @Query("DELETE FROM api_keys")
    suspend fun deleteAllApiKeys()
}
