package com.pelvetro.weather_master_app.data.local.entity.weather

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.pelvetro.weather_master_app.core.model.sources.Source

/**
 * A user's key for a keyed source; id 0 lets Room assign the row id on insert.
 */
@Entity(tableName = "api_keys")
data class ApiKeyEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0L,
    val source: Source,
    val apiKey: String?
)
