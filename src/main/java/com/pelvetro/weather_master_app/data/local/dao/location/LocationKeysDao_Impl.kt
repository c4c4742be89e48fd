/*
 * Implements LocationKeysDao on Room's connection API for the location_keys table, which pairs a
 * locationId with a cityKey. Every method runs its SQL inside performSuspending: writes use a
 * writable connection within a transaction, and reads use a read-only connection without one. Both
 * insert methods share one adapter that issues INSERT OR REPLACE, so conflicting rows are replaced
 * instead of failing. Queries and deletes prepare a statement on each call and close it in
 * finally.
 */
package com.pelvetro.weather_master_app.data.local.dao.location

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.pelvetro.weather_master_app.data.local.entity.location.LocationKeyEntity

import kotlin.reflect.KClass

public class LocationKeysDao_Impl(
  __db: RoomDatabase,
) : LocationKeysDao {
  private val __db: RoomDatabase

  /**
   * Built once in init and reused by both insert methods.
   */
  private val __insertAdapterOfLocationKeyEntity: EntityInsertAdapter<LocationKeyEntity>

  init {
    this.__db = __db
    // Inserts a row, replacing any existing row with the same locationId
    this.__insertAdapterOfLocationKeyEntity = object : EntityInsertAdapter<LocationKeyEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `location_keys` (`locationId`,`cityKey`) VALUES (?,?)"

      // Binds in column order, with index 1 for locationId and index 2 for cityKey, matching the
      // placeholders in the query above.
      protected override fun bind(statement: SQLiteStatement, entity: LocationKeyEntity) {
        statement.bindText(1, entity.locationId)
        statement.bindText(2, entity.cityKey)
      }
    }
  }

  public override suspend fun insertCityKey(entity: LocationKeyEntity): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfLocationKeyEntity.insert(_connection, entity)
  }

  /**
   * The whole list is inserted on one connection within a single transaction, so a failure partway
   * through rolls back the earlier rows of that call.
   */
  public override suspend fun insertAll(entities: List<LocationKeyEntity>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfLocationKeyEntity.insert(_connection, entities)
  }

  public override suspend fun getCityKeyForLocation(locationId: String): LocationKeyEntity? {
    val _sql: String = "SELECT * FROM location_keys WHERE locationId = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, locationId)
        // Indices are looked up by column name because SELECT * gives no fixed column order, and a
        // missing column throws.
        val _columnIndexOfLocationId: Int = getColumnIndexOrThrow(_stmt, "locationId")
        val _columnIndexOfCityKey: Int = getColumnIndexOrThrow(_stmt, "cityKey")
        val _result: LocationKeyEntity?
        if (_stmt.step()) {
          val _tmpLocationId: String = _stmt.getText(_columnIndexOfLocationId)
          val _tmpCityKey: String = _stmt.getText(_columnIndexOfCityKey)
          _result = LocationKeyEntity(_tmpLocationId, _tmpCityKey)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getAllCityKeys(): List<LocationKeyEntity> {
    val _sql: String = "SELECT * FROM location_keys"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfLocationId: Int = getColumnIndexOrThrow(_stmt, "locationId")
        val _columnIndexOfCityKey: Int = getColumnIndexOrThrow(_stmt, "cityKey")
        val _result: MutableList<LocationKeyEntity> = mutableListOf()
        // Each step advances one row, so an empty table yields an empty list, never null.
        while (_stmt.step()) {
          val _tmpLocationId: String = _stmt.getText(_columnIndexOfLocationId)
          val _tmpCityKey: String = _stmt.getText(_columnIndexOfCityKey)
          _result.add(LocationKeyEntity(_tmpLocationId, _tmpCityKey))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteCityKeyForLocation(locationId: String) {
    val _sql: String = "DELETE FROM location_keys WHERE locationId = ?"
    performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, locationId)
        // A single step runs the DELETE, and deleting an absent locationId changes nothing and
        // raises no error.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteAll() {
    val _sql: String = "DELETE FROM location_keys"
    performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * No type converters are needed because both columns bind as plain text.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
