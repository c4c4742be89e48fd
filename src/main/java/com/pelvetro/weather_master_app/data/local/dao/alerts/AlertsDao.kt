/*
 * Stores weather alerts per location. insertAlerts swaps a location's whole list in one
 * transaction, and a Flow observes the alerts of all locations together.
 */
package com.pelvetro.weather_master_app.data.local.dao.alerts

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.pelvetro.weather_master_app.data.local.entity.alerts.AlertEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface AlertsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAlertList(alerts: List<AlertEntity>)

    /**
     * Replaces the location's alerts with the given list; alerts have their own ids, so the old
     * rows are deleted first or a refetched alert would be stored twice.
     */
    @Transaction
    suspend fun insertAlerts(alerts: List<AlertEntity>, locationId: String) {
        // Delete and insert share one transaction, so readers never see the table with this
        // location's alerts missing between the two steps.
        deleteAlertsForLocation(locationId)
        insertAlertList(alerts)
    }

    @Query("SELECT * FROM alerts WHERE locationId = :locationId")
    suspend fun getAlertsForLocation(locationId: String): List<AlertEntity>

    /**
     * The Flow emits the whole alerts table again each time that table changes, covering every
     * location.
     */
    @Query("SELECT * FROM alerts")
    fun getAlertsForTotalLocations(): Flow<List<AlertEntity>>

    @Query("DELETE FROM alerts WHERE locationId = :locationId")
    suspend fun deleteAlertsForLocation(locationId: String)
}
