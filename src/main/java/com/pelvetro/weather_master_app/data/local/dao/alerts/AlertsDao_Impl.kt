/*
 * Implements AlertsDao on top of a RoomDatabase, storing AlertEntity rows in the `alerts` table
 * and reading them back. Writes go through one insert adapter that is built once, deletes filter
 * by locationId, and reads turn each row into an AlertEntity column by column. Severity is stored
 * as text and converted by two helpers that must stay in step. insertAlerts runs the interface's
 * own body inside a transaction, and getAlertsForTotalLocations returns a Flow that re-queries
 * when the table changes, while the other reads run once.
 */
package com.pelvetro.weather_master_app.data.local.dao.alerts

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.pelvetro.weather_master_app.core.model.weather.alerts.AlertSeverity
import com.pelvetro.weather_master_app.data.local.entity.alerts.AlertEntity

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST")
public class AlertsDao_Impl(
  __db: RoomDatabase,
) : AlertsDao {
  /**
   * The database is shared by every method here, which reaches it only through performSuspending,
   * performInTransactionSuspending or createFlow.
   */
  private val db: RoomDatabase

  /**
   * The adapter is created once in init and reused by every insertAlertList call, so the SQL text
   * and bind order are set in one place.
   */
  private val __insertAdapterOfAlertEntity: EntityInsertAdapter<AlertEntity>
  init {
    this.db = __db
    this.__insertAdapterOfAlertEntity = object : EntityInsertAdapter<AlertEntity>() {
      // nullif(?, 0) stores an id of 0 as NULL, so a new entity with id 0 gets its key from the
      // table. With OR REPLACE, a row whose key clashes with an existing one overwrites it instead
      // of failing.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `alerts` (`id`,`locationId`,`event`,`severity`,`effective`,`expires`,`description`,`source`,`lastUpdatedInMilli`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)"

      // Bind indices 1 to 9 follow the column list in createQuery; reordering either one without
      // the other puts values into the wrong columns.
      protected override fun bind(statement: SQLiteStatement, entity: AlertEntity) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.locationId)
        statement.bindText(3, entity.event)
        val _tmpSeverity: AlertSeverity? = entity.severity
        if (_tmpSeverity == null) {
          statement.bindNull(4)
        } else {
          // Severity is stored as the enum's name, for example HIGH becomes "HIGH", which
          // __stringToAlertSeverity reads back.
          statement.bindText(4, __AlertSeverity_enumToString(_tmpSeverity))
        }
        val _tmpEffective: Long? = entity.effective
        if (_tmpEffective == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmpEffective)
        }
        val _tmpExpires: Long? = entity.expires
        if (_tmpExpires == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmpExpires)
        }
        statement.bindText(7, entity.description)
        val _tmpSource: String? = entity.source
        if (_tmpSource == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpSource)
        }
        statement.bindLong(9, entity.lastUpdatedInMilli)
      }
    }
  }

  /**
   * Arguments false and true ask for a writable connection inside a transaction, so the whole list
   * is written or none of it is. An empty list writes nothing.
   */
  public override suspend fun insertAlertList(alerts: List<AlertEntity>): Unit = performSuspending(db, false, true) { _connection ->
    __insertAdapterOfAlertEntity.insert(_connection, alerts)
  }

  // Runs the interface's default implementation inside a single transaction
  public override suspend fun insertAlerts(alerts: List<AlertEntity>, locationId: String): Unit = performInTransactionSuspending(db) {
    // The qualified super call runs the AlertsDao default body rather than this override, which
    // would otherwise call itself forever.
    super@AlertsDao_Impl.insertAlerts(alerts, locationId)
  }

  public override suspend fun getAlertsForLocation(locationId: String): List<AlertEntity> {
    val _sql: String = "SELECT * FROM alerts WHERE locationId = ?"
    // Passing true and false asks for a read-only connection without a transaction, which is
    // enough for one SELECT.
    return performSuspending(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, locationId)
        // Columns are looked up by name because SELECT * gives no fixed order. A missing column
        // throws instead of reading the wrong field.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfLocationId: Int = getColumnIndexOrThrow(_stmt, "locationId")
        val _columnIndexOfEvent: Int = getColumnIndexOrThrow(_stmt, "event")
        val _columnIndexOfSeverity: Int = getColumnIndexOrThrow(_stmt, "severity")
        val _columnIndexOfEffective: Int = getColumnIndexOrThrow(_stmt, "effective")
        val _columnIndexOfExpires: Int = getColumnIndexOrThrow(_stmt, "expires")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
        val _columnIndexOfLastUpdatedInMilli: Int = getColumnIndexOrThrow(_stmt, "lastUpdatedInMilli")
        val _result: MutableList<AlertEntity> = mutableListOf()
        // Each step() moves to the next matching row. If nothing matches, the loop never runs and
        // an empty list is returned.
        while (_stmt.step()) {
          val _item: AlertEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpLocationId: String
          _tmpLocationId = _stmt.getText(_columnIndexOfLocationId)
          val _tmpEvent: String
          _tmpEvent = _stmt.getText(_columnIndexOfEvent)
          val _tmpSeverity: AlertSeverity?
          if (_stmt.isNull(_columnIndexOfSeverity)) {
            _tmpSeverity = null
          } else {
            val _tmp: String
            _tmp = _stmt.getText(_columnIndexOfSeverity)
            // Text that is not one of the five known names throws IllegalArgumentException, which
            // aborts the whole read.
            _tmpSeverity = __stringToAlertSeverity(_tmp)
          }
          val _tmpEffective: Long?
          if (_stmt.isNull(_columnIndexOfEffective)) {
            _tmpEffective = null
          } else {
            _tmpEffective = _stmt.getLong(_columnIndexOfEffective)
          }
          val _tmpExpires: Long?
          if (_stmt.isNull(_columnIndexOfExpires)) {
            _tmpExpires = null
          } else {
            _tmpExpires = _stmt.getLong(_columnIndexOfExpires)
          }
          val _tmpDescription: String
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          val _tmpSource: String?
          if (_stmt.isNull(_columnIndexOfSource)) {
            _tmpSource = null
          } else {
            _tmpSource = _stmt.getText(_columnIndexOfSource)
          }
          val _tmpLastUpdatedInMilli: Long
          _tmpLastUpdatedInMilli = _stmt.getLong(_columnIndexOfLastUpdatedInMilli)
          // Arguments are positional and must follow AlertEntity's constructor order, which
          // matches the column order used when binding.
          _item = AlertEntity(_tmpId,_tmpLocationId,_tmpEvent,_tmpSeverity,_tmpEffective,_tmpExpires,_tmpDescription,_tmpSource,_tmpLastUpdatedInMilli)
          _result.add(_item)
        }
        _result
      } finally {
        // The statement is closed in finally, so it is released even when mapping a row throws.
        _stmt.close()
      }
    }
  }

  public override fun getAlertsForTotalLocations(): Flow<List<AlertEntity>> {
    val _sql: String = "SELECT * FROM alerts"
    // Naming the alerts table makes the Flow run the query again after any write to that table,
    // emitting the full list each time. The false means no transaction is opened around the read.
    return createFlow(db, false, arrayOf("alerts")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfLocationId: Int = getColumnIndexOrThrow(_stmt, "locationId")
        val _columnIndexOfEvent: Int = getColumnIndexOrThrow(_stmt, "event")
        val _columnIndexOfSeverity: Int = getColumnIndexOrThrow(_stmt, "severity")
        val _columnIndexOfEffective: Int = getColumnIndexOrThrow(_stmt, "effective")
        val _columnIndexOfExpires: Int = getColumnIndexOrThrow(_stmt, "expires")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
        val _columnIndexOfLastUpdatedInMilli: Int = getColumnIndexOrThrow(_stmt, "lastUpdatedInMilli")
        val _result: MutableList<AlertEntity> = mutableListOf()
        // The row mapping repeats getAlertsForLocation's loop, so a schema change must be made in
        // both loops.
        while (_stmt.step()) {
          val _item: AlertEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpLocationId: String
          _tmpLocationId = _stmt.getText(_columnIndexOfLocationId)
          val _tmpEvent: String
          _tmpEvent = _stmt.getText(_columnIndexOfEvent)
          val _tmpSeverity: AlertSeverity?
          if (_stmt.isNull(_columnIndexOfSeverity)) {
            _tmpSeverity = null
          } else {
            val _tmp: String
            _tmp = _stmt.getText(_columnIndexOfSeverity)
            _tmpSeverity = __stringToAlertSeverity(_tmp)
          }
          val _tmpEffective: Long?
          if (_stmt.isNull(_columnIndexOfEffective)) {
            _tmpEffective = null
          } else {
            _tmpEffective = _stmt.getLong(_columnIndexOfEffective)
          }
          val _tmpExpires: Long?
          if (_stmt.isNull(_columnIndexOfExpires)) {
            _tmpExpires = null
          } else {
            _tmpExpires = _stmt.getLong(_columnIndexOfExpires)
          }
          val _tmpDescription: String
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          val _tmpSource: String?
          if (_stmt.isNull(_columnIndexOfSource)) {
            _tmpSource = null
          } else {
            _tmpSource = _stmt.getText(_columnIndexOfSource)
          }
          val _tmpLastUpdatedInMilli: Long
          _tmpLastUpdatedInMilli = _stmt.getLong(_columnIndexOfLastUpdatedInMilli)
          _item = AlertEntity(_tmpId,_tmpLocationId,_tmpEvent,_tmpSeverity,_tmpEffective,_tmpExpires,_tmpDescription,_tmpSource,_tmpLastUpdatedInMilli)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The delete runs on a writable connection inside a transaction. A locationId with no rows
   * deletes nothing and does not fail.
   */
  public override suspend fun deleteAlertsForLocation(locationId: String): Unit = performSuspending(db, false, true) { _connection ->
    val _sql: String = "DELETE FROM alerts WHERE locationId = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, locationId)
      // A single step() executes the DELETE, and it returns no rows to read.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * The when covers every enum constant with no else, so adding a constant breaks compilation here
   * until it is mapped. __stringToAlertSeverity must gain the matching branch too, or reads of the
   * new value throw.
   */
  private fun __AlertSeverity_enumToString(_value: AlertSeverity): String = when (_value) {
    AlertSeverity.CRITICAL -> "CRITICAL"
    AlertSeverity.HIGH -> "HIGH"
    AlertSeverity.MODERATE -> "MODERATE"
    AlertSeverity.LOW -> "LOW"
    AlertSeverity.UNKNOWN -> "UNKNOWN"
  }

  /**
   * This is the inverse of __AlertSeverity_enumToString. The match is exact and case-sensitive, so
   * "high" throws instead of mapping to HIGH.
   */
  private fun __stringToAlertSeverity(_value: String): AlertSeverity = when (_value) {
    "CRITICAL" -> AlertSeverity.CRITICAL
    "HIGH" -> AlertSeverity.HIGH
    "MODERATE" -> AlertSeverity.MODERATE
    "LOW" -> AlertSeverity.LOW
    "UNKNOWN" -> AlertSeverity.UNKNOWN
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  public companion object {
    /**
     * The list is empty because severity is converted by the private helpers above instead of by a
     * registered type converter.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
