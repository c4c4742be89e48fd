/*
 * Stores tag and fetch-time data in github_info under id 1: insertGithubEntity wraps its three
 * arguments in an entity with that id and hands it to insert, and getGithubEntity reads it back.
 */
package com.pelvetro.weather_master_app.data.local.dao.github

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.pelvetro.weather_master_app.data.local.entity.github.GithubEntity

@Dao
interface GithubDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: GithubEntity)

    /**
     * Returns null if no row with id 1 has been written yet.
     */
    @Query("SELECT * FROM github_info WHERE id = 1")
    suspend fun getGithubEntity(): GithubEntity?

    // Always writes the single row with id 1
    suspend fun insertGithubEntity(currentTag: String, lastFetchedTag: String, time: Long) {
        insert(
            GithubEntity(
                id = 1,
                currentAppTag = currentTag,
                lastFetchedAppTag = lastFetchedTag,
                lastFetchedTime = time
            )
        )
    }


}
