package com.pelvetro.weather_master_app.data.local.entity.github

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The single cached row (id 1) of the app's release check: the installed tag, the newest tag
 * fetched from GitHub and when it was fetched.
 */
@Entity(tableName = "github")
data class GithubEntity(
    @PrimaryKey val id: Int,
    @ColumnInfo(name = "currentTag") val currentAppTag: String,
    @ColumnInfo(name = "lastFetchedTag") val lastFetchedAppTag: String,
    val lastFetchedTime: Long
)
