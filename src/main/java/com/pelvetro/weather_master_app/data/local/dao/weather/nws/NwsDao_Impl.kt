/*
 * Implements NwsDao on a RoomDatabase with explicit SQL over SQLiteStatement. Every method runs
 * its work through performSuspending: the lookup as a read-only call, the insert and delete as
 * writes inside a transaction. The insert reuses one EntityInsertAdapter built in init. The lookup
 * and delete prepare a statement per call and close it in a finally block, so it is released even
 * when binding or stepping throws.
 */
package com.pelvetro.weather_master_app.data.local.dao.weather.nws

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.pelvetro.weather_master_app.data.local.entity.weather.nws.NwsGridPointsEntity
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class NwsDao_Impl(
  __db: RoomDatabase,
) : NwsDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfNwsGridPointsEntity: EntityInsertAdapter<NwsGridPointsEntity>
  init {
    this.__db = __db
    // Built once per DAO; the column order in createQuery fixes the placeholder indices used in
    // bind.
    this.__insertAdapterOfNwsGridPointsEntity = object : EntityInsertAdapter<NwsGridPointsEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `nws_location_gridpoints` (`locationId`,`officeId`,`gridX`,`gridY`,`stationIdentifier`,`lastUpdatedMilli`) VALUES (?,?,?,?,?,?)"

      // Indices 1 to 6 follow the column list in createQuery; gridX, gridY and lastUpdatedMilli
      // are bound as integers, the rest as text.
      protected override fun bind(statement: SQLiteStatement, entity: NwsGridPointsEntity) {
        statement.bindText(1, entity.locationId)
        statement.bindText(2, entity.officeId)
        statement.bindLong(3, entity.gridX)
        statement.bindLong(4, entity.gridY)
        statement.bindText(5, entity.stationIdentifier)
        statement.bindLong(6, entity.lastUpdatedMilli)
      }
    }
  }

  /**
   * The flags are read-only false and in-transaction true, so the replace runs inside a
   * transaction.
   */
  public override suspend fun insertLocationGridPoints(grid: NwsGridPointsEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfNwsGridPointsEntity.insert(_connection, grid)
  }

  public override suspend fun getGridPointsForLocation(locationId: String): NwsGridPointsEntity? {
    val _sql: String = "SELECT * FROM nws_location_gridpoints WHERE locationId = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, locationId)
        // Indices are resolved by name from the SELECT * result, so a missing column throws
        // instead of reading the wrong slot.
        val _columnIndexOfLocationId: Int = getColumnIndexOrThrow(_stmt, "locationId")
        val _columnIndexOfOfficeId: Int = getColumnIndexOrThrow(_stmt, "officeId")
        val _columnIndexOfGridX: Int = getColumnIndexOrThrow(_stmt, "gridX")
        val _columnIndexOfGridY: Int = getColumnIndexOrThrow(_stmt, "gridY")
        val _columnIndexOfStationIdentifier: Int = getColumnIndexOrThrow(_stmt, "stationIdentifier")
        val _columnIndexOfLastUpdatedMilli: Int = getColumnIndexOrThrow(_stmt, "lastUpdatedMilli")
        val _result: NwsGridPointsEntity?
        if (_stmt.step()) {
          val _tmpLocationId: String
          _tmpLocationId = _stmt.getText(_columnIndexOfLocationId)
          val _tmpOfficeId: String
          _tmpOfficeId = _stmt.getText(_columnIndexOfOfficeId)
          val _tmpGridX: Long
          _tmpGridX = _stmt.getLong(_columnIndexOfGridX)
          val _tmpGridY: Long
          _tmpGridY = _stmt.getLong(_columnIndexOfGridY)
          val _tmpStationIdentifier: String
          _tmpStationIdentifier = _stmt.getText(_columnIndexOfStationIdentifier)
          val _tmpLastUpdatedMilli: Long
          _tmpLastUpdatedMilli = _stmt.getLong(_columnIndexOfLastUpdatedMilli)
          // Arguments are passed by position, so their order must match the entity constructor.
          _result = NwsGridPointsEntity(_tmpLocationId,_tmpOfficeId,_tmpGridX,_tmpGridY,_tmpStationIdentifier,_tmpLastUpdatedMilli)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteGridPointsForLocation(locationId: String): Unit {
    val _sql: String = "DELETE FROM nws_location_gridpoints WHERE locationId = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, locationId)
        // One step runs the DELETE; matching no rows is not an error.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Empty because every column maps directly to text or a long.
     */
    public val requiredConverters: List<KClass<*>>
      get() = emptyList()
  }
}
