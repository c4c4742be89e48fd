/*
 * Stores and reads air-quality rows in SQLite through Room for one location: a single current
 * reading in air_quality_current and a list of hourly readings in air_quality_hourly, joined by
 * locationId. Two insert adapters built in the constructor turn entities into bound INSERT OR
 * REPLACE statements, and the insert and delete methods each run on a writable connection inside a
 * transaction. Reading takes two passes over one query. The first gathers locationIds, a helper
 * loads all matching hourly rows into per-key lists, and the second pass builds one
 * AirQualityWithRelations from the first current row plus its list.
 */
package com.pelvetro.weather_master_app.data.local.dao.airquality

import androidx.collection.ArrayMap
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchArrayMap
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import com.pelvetro.weather_master_app.data.local.entity.airquality.AirQualityWithRelations
import com.pelvetro.weather_master_app.data.local.entity.airquality.CurrentAirQualityEntity
import com.pelvetro.weather_master_app.data.local.entity.airquality.HourlyAirQualityEntity

import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION")
public class AirQualityDao_Impl(
  __db: RoomDatabase,
) : AirQualityDao {
  /**
   * Database handle that every method passes to Room's perform helpers, which supply the
   * connection each block runs on.
   */
  private val __db: RoomDatabase

  /**
   * Adapter that writes CurrentAirQualityEntity values; it is built once in init and used by
   * insertCurrentAirQuality.
   */
  private val __insertAdapterOfCurrentAirQualityEntity: EntityInsertAdapter<CurrentAirQualityEntity>

  /**
   * Adapter that writes HourlyAirQualityEntity values; insertHourlyAirQuality hands it whole
   * lists.
   */
  private val __insertAdapterOfHourlyAirQualityEntity: EntityInsertAdapter<HourlyAirQualityEntity>

  /**
   * Both adapters are anonymous objects whose SQL and bind order must stay in step: placeholder n
   * in createQuery receives the value bound at index n.
   */
  init {
    this.__db = __db
    this.__insertAdapterOfCurrentAirQualityEntity = object :
        EntityInsertAdapter<CurrentAirQualityEntity>() {
      // OR REPLACE means a row that collides with an existing key or unique constraint replaces
      // it, so saving a location again overwrites its current reading rather than failing.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `air_quality_current` (`locationId`,`usAqi`,`pm10`,`pm25`,`carbonMonoxide`,`nitrogenDioxide`,`sulphurDioxide`,`ozone`,`lastUpdatedInMilli`) VALUES (?,?,?,?,?,?,?,?,?)"

      // Binds the nine columns in the order listed in createQuery. Nullable measurements are bound
      // as SQL NULL when absent, e.g. usAqi = 42 binds the integer 42 at index 2 while usAqi =
      // null binds NULL there.
      protected override fun bind(statement: SQLiteStatement, entity: CurrentAirQualityEntity) {
        statement.bindText(1, entity.locationId)
        val _tmpUsAqi: Int? = entity.usAqi
        if (_tmpUsAqi == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmpUsAqi.toLong())
        }
        val _tmpPm10: Double? = entity.pm10
        if (_tmpPm10 == null) {
          statement.bindNull(3)
        } else {
          statement.bindDouble(3, _tmpPm10)
        }
        val _tmpPm25: Double? = entity.pm25
        if (_tmpPm25 == null) {
          statement.bindNull(4)
        } else {
          statement.bindDouble(4, _tmpPm25)
        }
        val _tmpCarbonMonoxide: Double? = entity.carbonMonoxide
        if (_tmpCarbonMonoxide == null) {
          statement.bindNull(5)
        } else {
          statement.bindDouble(5, _tmpCarbonMonoxide)
        }
        val _tmpNitrogenDioxide: Double? = entity.nitrogenDioxide
        if (_tmpNitrogenDioxide == null) {
          statement.bindNull(6)
        } else {
          statement.bindDouble(6, _tmpNitrogenDioxide)
        }
        val _tmpSulphurDioxide: Double? = entity.sulphurDioxide
        if (_tmpSulphurDioxide == null) {
          statement.bindNull(7)
        } else {
          statement.bindDouble(7, _tmpSulphurDioxide)
        }
        val _tmpOzone: Double? = entity.ozone
        if (_tmpOzone == null) {
          statement.bindNull(8)
        } else {
          statement.bindDouble(8, _tmpOzone)
        }
        // lastUpdatedInMilli is a non-null Long, so it is always bound as an integer with no null
        // branch.
        statement.bindLong(9, entity.lastUpdatedInMilli)
      }
    }
    this.__insertAdapterOfHourlyAirQualityEntity = object :
        EntityInsertAdapter<HourlyAirQualityEntity>() {
      // nullif(?, 0) stores NULL instead of the bound id when that id is 0, so an entity with id 0
      // never writes a literal 0 key; id 7 is stored as 7.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `air_quality_hourly` (`id`,`locationId`,`pm10`,`pm25`,`carbonMonoxide`,`nitrogenDioxide`,`sulphurDioxide`,`ozone`,`time`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)"

      // Index 1 is the id that nullif inspects, index 2 the locationId, then the six nullable
      // measurements, and index 9 the non-null time value.
      protected override fun bind(statement: SQLiteStatement, entity: HourlyAirQualityEntity) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.locationId)
        val _tmpPm10: Double? = entity.pm10
        if (_tmpPm10 == null) {
          statement.bindNull(3)
        } else {
          statement.bindDouble(3, _tmpPm10)
        }
        val _tmpPm25: Double? = entity.pm25
        if (_tmpPm25 == null) {
          statement.bindNull(4)
        } else {
          statement.bindDouble(4, _tmpPm25)
        }
        val _tmpCarbonMonoxide: Double? = entity.carbonMonoxide
        if (_tmpCarbonMonoxide == null) {
          statement.bindNull(5)
        } else {
          statement.bindDouble(5, _tmpCarbonMonoxide)
        }
        val _tmpNitrogenDioxide: Double? = entity.nitrogenDioxide
        if (_tmpNitrogenDioxide == null) {
          statement.bindNull(6)
        } else {
          statement.bindDouble(6, _tmpNitrogenDioxide)
        }
        val _tmpSulphurDioxide: Double? = entity.sulphurDioxide
        if (_tmpSulphurDioxide == null) {
          statement.bindNull(7)
        } else {
          statement.bindDouble(7, _tmpSulphurDioxide)
        }
        val _tmpOzone: Double? = entity.ozone
        if (_tmpOzone == null) {
          statement.bindNull(8)
        } else {
          statement.bindDouble(8, _tmpOzone)
        }
        statement.bindLong(9, entity.time)
      }
    }
  }

  /**
   * Runs on a writable connection inside a transaction, so the single row is either fully written
   * or not written at all.
   */
  public override suspend fun insertCurrentAirQuality(currentAirQuality: CurrentAirQualityEntity):
      Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfCurrentAirQualityEntity.insert(_connection, currentAirQuality)
  }

  /**
   * The whole list is written under one transaction, so a failure partway through leaves none of
   * that call's rows behind.
   */
  public override suspend fun insertHourlyAirQuality(hourlyAirQuality: List<HourlyAirQualityEntity>):
      Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfHourlyAirQualityEntity.insert(_connection, hourlyAirQuality)
  }

  /**
   * Wraps the interface's own insertAirQuality body in one transaction, so every write that body
   * makes through this DAO commits or rolls back together.
   */
  public override suspend fun insertAirQuality(
    currentAirQuality: CurrentAirQualityEntity,
    hourlyAirQuality: List<HourlyAirQualityEntity>,
    id: String,
  ): Unit = performInTransactionSuspending(__db) {
    super@AirQualityDao_Impl.insertAirQuality(currentAirQuality, hourlyAirQuality, id)
  }

  /**
   * Returns null when no current row matches locationId; otherwise the result holds the first
   * matching current row and every hourly row sharing its locationId.
   */
  public override suspend fun getAirQualityForLocation(locationId: String): AirQualityWithRelations? {
    val _sql: String = "SELECT * FROM air_quality_current WHERE locationId = ?"
    // Opened read-only and without a transaction; the statement is closed in finally even if
    // mapping throws.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, locationId)
        // Each lookup throws if SELECT * does not return that column, so a renamed or dropped
        // column fails here before any row is read.
        val _columnIndexOfLocationId: Int = getColumnIndexOrThrow(_stmt, "locationId")
        val _columnIndexOfUsAqi: Int = getColumnIndexOrThrow(_stmt, "usAqi")
        val _columnIndexOfPm10: Int = getColumnIndexOrThrow(_stmt, "pm10")
        val _columnIndexOfPm25: Int = getColumnIndexOrThrow(_stmt, "pm25")
        val _columnIndexOfCarbonMonoxide: Int = getColumnIndexOrThrow(_stmt, "carbonMonoxide")
        val _columnIndexOfNitrogenDioxide: Int = getColumnIndexOrThrow(_stmt, "nitrogenDioxide")
        val _columnIndexOfSulphurDioxide: Int = getColumnIndexOrThrow(_stmt, "sulphurDioxide")
        val _columnIndexOfOzone: Int = getColumnIndexOrThrow(_stmt, "ozone")
        val _columnIndexOfLastUpdatedInMilli: Int = getColumnIndexOrThrow(_stmt, "lastUpdatedInMilli")
        // Maps each locationId seen in the result to the list that the hourly fetch fills in
        // place.
        val _collectionairQualityHourly: ArrayMap<String, MutableList<HourlyAirQualityEntity>> =
            ArrayMap()
        // First pass collects the keys of the related hourly rows
        while (_stmt.step()) {
          val _tmpLocationId: String?
          if (_stmt.isNull(_columnIndexOfLocationId)) {
            _tmpLocationId = null
          } else {
            _tmpLocationId = _stmt.getText(_columnIndexOfLocationId)
          }
          // Rows with a NULL locationId add no key, so they never trigger an hourly lookup.
          if (_tmpLocationId != null) {
            val _tmpKey: String = _tmpLocationId
            if (!_collectionairQualityHourly.containsKey(_tmpKey)) {
              _collectionairQualityHourly.put(_tmpKey, mutableListOf())
            }
          }
        }
        // Rewinds the statement to its first row so the following step reads the same results
        // again after the keys have been collected.
        _stmt.reset()
        // Fills every list in the map with the hourly rows whose locationId matches its key, using
        // the same connection.
        __fetchRelationshipairQualityHourlyAscomPelvetroWeatherMasterAppDataLocalEntityAirqualityHourlyAirQualityEntity(_connection,
            _collectionairQualityHourly)
        val _result: AirQualityWithRelations?
        if (_stmt.step()) {
          val _tmpCurrentAirQuality: CurrentAirQualityEntity?
          // A row with only null columns maps to no embedded entity
          if (_stmt.isNull(_columnIndexOfLocationId) && _stmt.isNull(_columnIndexOfUsAqi) &&
              _stmt.isNull(_columnIndexOfPm10) && _stmt.isNull(_columnIndexOfPm25) &&
              _stmt.isNull(_columnIndexOfCarbonMonoxide) && _stmt.isNull(_columnIndexOfNitrogenDioxide)
              && _stmt.isNull(_columnIndexOfSulphurDioxide) &&
              _stmt.isNull(_columnIndexOfOzone) && _stmt.isNull(_columnIndexOfLastUpdatedInMilli)) {
            _tmpCurrentAirQuality = null
          } else {
            // Reached when at least one column is non-null; locationId is read as non-null text
            // here.
            val _tmpLocationId_1: String
            _tmpLocationId_1 = _stmt.getText(_columnIndexOfLocationId)
            val _tmpUsAqi: Int?
            if (_stmt.isNull(_columnIndexOfUsAqi)) {
              _tmpUsAqi = null
            } else {
              // usAqi is stored as an integer and narrowed from Long to Int on read.
              _tmpUsAqi = _stmt.getLong(_columnIndexOfUsAqi).toInt()
            }
            val _tmpPm10: Double?
            if (_stmt.isNull(_columnIndexOfPm10)) {
              _tmpPm10 = null
            } else {
              _tmpPm10 = _stmt.getDouble(_columnIndexOfPm10)
            }
            val _tmpPm25: Double?
            if (_stmt.isNull(_columnIndexOfPm25)) {
              _tmpPm25 = null
            } else {
              _tmpPm25 = _stmt.getDouble(_columnIndexOfPm25)
            }
            val _tmpCarbonMonoxide: Double?
            if (_stmt.isNull(_columnIndexOfCarbonMonoxide)) {
              _tmpCarbonMonoxide = null
            } else {
              _tmpCarbonMonoxide = _stmt.getDouble(_columnIndexOfCarbonMonoxide)
            }
            val _tmpNitrogenDioxide: Double?
            if (_stmt.isNull(_columnIndexOfNitrogenDioxide)) {
              _tmpNitrogenDioxide = null
            } else {
              _tmpNitrogenDioxide = _stmt.getDouble(_columnIndexOfNitrogenDioxide)
            }
            val _tmpSulphurDioxide: Double?
            if (_stmt.isNull(_columnIndexOfSulphurDioxide)) {
              _tmpSulphurDioxide = null
            } else {
              _tmpSulphurDioxide = _stmt.getDouble(_columnIndexOfSulphurDioxide)
            }
            val _tmpOzone: Double?
            if (_stmt.isNull(_columnIndexOfOzone)) {
              _tmpOzone = null
            } else {
              _tmpOzone = _stmt.getDouble(_columnIndexOfOzone)
            }
            val _tmpLastUpdatedInMilli: Long
            _tmpLastUpdatedInMilli = _stmt.getLong(_columnIndexOfLastUpdatedInMilli)
            _tmpCurrentAirQuality =
                CurrentAirQualityEntity(_tmpLocationId_1,_tmpUsAqi,_tmpPm10,_tmpPm25,_tmpCarbonMonoxide,_tmpNitrogenDioxide,_tmpSulphurDioxide,_tmpOzone,_tmpLastUpdatedInMilli)
          }
          val _tmpKey_1: String?
          if (_stmt.isNull(_columnIndexOfLocationId)) {
            _tmpKey_1 = null
          } else {
            _tmpKey_1 = _stmt.getText(_columnIndexOfLocationId)
          }
          val _tmpHourlyCollection: MutableList<HourlyAirQualityEntity>
          // getValue throws if the key is absent, but the first pass put every non-null locationId
          // from these rows into the map, so the lookup finds its list.
          if (_tmpKey_1 != null) {
            _tmpHourlyCollection =
                _collectionairQualityHourly.getValue(_tmpKey_1)
          } else {
            // A NULL locationId has no hourly relation, so it gets a fresh empty list instead.
            _tmpHourlyCollection = mutableListOf()
          }
          _result =
              AirQualityWithRelations(_tmpCurrentAirQuality,_tmpHourlyCollection)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes the current row for the given locationId in its own write transaction; a missing id
   * deletes nothing and raises no error.
   */
  public override suspend fun deleteCurrentAirQuality(id: String) {
    val _sql: String = "DELETE FROM air_quality_current WHERE locationId = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        // A DELETE returns no rows, so one step runs it to completion.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Clears every hourly row for the locationId; it runs separately from deleteCurrentAirQuality,
   * so calling just one leaves the other table unchanged.
   */
  public override suspend fun deleteHourlyAirQuality(id: String) {
    val _sql: String = "DELETE FROM air_quality_hourly WHERE locationId = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Loads hourly rows for every key in _map and appends each to its key's list, mutating the lists
   * the caller already holds instead of returning new ones.
   */
  private
      fun __fetchRelationshipairQualityHourlyAscomPelvetroWeatherMasterAppDataLocalEntityAirqualityHourlyAirQualityEntity(_connection:
      SQLiteConnection, _map: ArrayMap<String, MutableList<HourlyAirQualityEntity>>) {
    val _keySet: Set<String> = _map.keys
    // An empty key set would produce an IN () clause with no values, so the method returns before
    // building any SQL.
    if (_keySet.isEmpty()) {
      return
    }
    // Large key sets are fetched in chunks to stay within SQLite's bound-argument limit
    if (_map.size > 999) {
      // Each chunk is passed back into this same method, so a chunk of at most 999 keys takes the
      // direct query path below.
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipairQualityHourlyAscomPelvetroWeatherMasterAppDataLocalEntityAirqualityHourlyAirQualityEntity(_connection,
            _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // The column list is spelled out in a fixed order, which lets the reads below use hard-coded
    // indexes 0 to 8.
    _stringBuilder.append("SELECT `id`,`locationId`,`pm10`,`pm25`,`carbonMonoxide`,`nitrogenDioxide`,`sulphurDioxide`,`ozone`,`time` FROM `air_quality_hourly` WHERE `locationId` IN (")
    val _inputSize: Int = _keySet.size
    // Adds one ? per key, so three keys give IN (?,?,?).
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    // Binds keys in key-set order starting at 1, so the number bound always equals the number of
    // placeholders added above.
    for (_item: String in _keySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "locationId")
      // If locationId is not among the result columns, rows cannot be matched to keys, so the
      // lists stay as they are and the statement is still closed by finally.
      if (_itemKeyIndex == -1) {
        return
      }
      // These positions mirror the SELECT list above; reordering that list without updating them
      // would read the wrong columns.
      val _columnIndexOfId: Int = 0
      val _columnIndexOfLocationId: Int = 1
      val _columnIndexOfPm10: Int = 2
      val _columnIndexOfPm25: Int = 3
      val _columnIndexOfCarbonMonoxide: Int = 4
      val _columnIndexOfNitrogenDioxide: Int = 5
      val _columnIndexOfSulphurDioxide: Int = 6
      val _columnIndexOfOzone: Int = 7
      val _columnIndexOfTime: Int = 8
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_itemKeyIndex)
        // Rows whose locationId has no list in this map are skipped.
        val _tmpRelation: MutableList<HourlyAirQualityEntity>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _item_1: HourlyAirQualityEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpLocationId: String
          _tmpLocationId = _stmt.getText(_columnIndexOfLocationId)
          val _tmpPm10: Double?
          if (_stmt.isNull(_columnIndexOfPm10)) {
            _tmpPm10 = null
          } else {
            _tmpPm10 = _stmt.getDouble(_columnIndexOfPm10)
          }
          val _tmpPm25: Double?
          if (_stmt.isNull(_columnIndexOfPm25)) {
            _tmpPm25 = null
          } else {
            _tmpPm25 = _stmt.getDouble(_columnIndexOfPm25)
          }
          val _tmpCarbonMonoxide: Double?
          if (_stmt.isNull(_columnIndexOfCarbonMonoxide)) {
            _tmpCarbonMonoxide = null
          } else {
            _tmpCarbonMonoxide = _stmt.getDouble(_columnIndexOfCarbonMonoxide)
          }
          val _tmpNitrogenDioxide: Double?
          if (_stmt.isNull(_columnIndexOfNitrogenDioxide)) {
            _tmpNitrogenDioxide = null
          } else {
            _tmpNitrogenDioxide = _stmt.getDouble(_columnIndexOfNitrogenDioxide)
          }
          val _tmpSulphurDioxide: Double?
          if (_stmt.isNull(_columnIndexOfSulphurDioxide)) {
            _tmpSulphurDioxide = null
          } else {
            _tmpSulphurDioxide = _stmt.getDouble(_columnIndexOfSulphurDioxide)
          }
          val _tmpOzone: Double?
          if (_stmt.isNull(_columnIndexOfOzone)) {
            _tmpOzone = null
          } else {
            _tmpOzone = _stmt.getDouble(_columnIndexOfOzone)
          }
          val _tmpTime: Long
          _tmpTime = _stmt.getLong(_columnIndexOfTime)
          _item_1 = HourlyAirQualityEntity(_tmpId,_tmpLocationId,_tmpPm10,_tmpPm25,_tmpCarbonMonoxide,_tmpNitrogenDioxide,_tmpSulphurDioxide,_tmpOzone,_tmpTime)
          // Rows are added in the order SQLite returns them; the query has no ORDER BY, so no
          // order by time is guaranteed.
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    /**
     * Returns an empty list because these mappings use only built-in column types and need no type
     * converters.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
