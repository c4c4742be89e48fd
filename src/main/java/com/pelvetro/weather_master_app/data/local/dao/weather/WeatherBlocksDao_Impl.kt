/*
 * Stores the weather block layout, split into daily and main groups, through Room's SQLite API.
 * Inserts go through one reusable adapter, and reads return the rows sorted by position. Each
 * clear method deletes only the rows of its group. Booleans are kept as 1/0 integers and the block
 * type as its enum name, and the private mappers convert in both directions. Writes run in a write
 * transaction and reads run read-only.
 */
package com.pelvetro.weather_master_app.`data`.local.dao.weather

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.pelvetro.weather_master_app.core.model.domain.weather.WeatherBlockType
import com.pelvetro.weather_master_app.`data`.local.entity.weather.blocks.WeatherBlockEntity
import kotlin.reflect.KClass

class WeatherBlocksDao_Impl(
    __db: RoomDatabase,
) : WeatherBlocksDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfWeatherBlockEntity: EntityInsertAdapter<WeatherBlockEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfWeatherBlockEntity = object : EntityInsertAdapter<WeatherBlockEntity>() {
      // An id of 0 is sent as NULL so the table assigns it. OR REPLACE overwrites a row that
      // conflicts on a constraint rather than failing.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `weather_blocks` (`id`,`isDaily`,`type`,`isHidden`,`position`) VALUES (nullif(?, 0),?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: WeatherBlockEntity) {
        statement.bindLong(1, entity.id)
        // Booleans are stored as 1 for true and 0 for false, which is what the isDaily filters in
        // the clear methods rely on.
        val _tmp: Int = if (entity.isDaily) 1 else 0
        statement.bindLong(2, _tmp.toLong())
        statement.bindText(3, __WeatherBlockType_enumToString(entity.type))
        val _tmp_1: Int = if (entity.isHidden) 1 else 0
        statement.bindLong(4, _tmp_1.toLong())
        statement.bindLong(5, entity.position.toLong())
      }
    }
  }

  /**
   * The whole list is written in one transaction, so a failure leaves none of this call's rows
   * behind. An empty list writes nothing.
   */
  public override suspend fun insertBlocks(blocks: List<WeatherBlockEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfWeatherBlockEntity.insert(_connection, blocks)
  }

  /**
   * Rows come back ascending by position across both groups, so callers filter by isDaily
   * themselves. The order of rows with equal positions is not fixed by the query.
   */
  public override suspend fun getBlocks(): List<WeatherBlockEntity> {
    val _sql: String = "SELECT * FROM weather_blocks ORDER BY position ASC"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfIsDaily: Int = getColumnIndexOrThrow(_stmt, "isDaily")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfIsHidden: Int = getColumnIndexOrThrow(_stmt, "isHidden")
        val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
        val _result: MutableList<WeatherBlockEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: WeatherBlockEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpIsDaily: Boolean
          val _tmp: Int
          // Any nonzero value reads as true, so a stored 2 also counts as daily here, although the
          // clear methods match only exactly 0 or 1.
          _tmp = _stmt.getLong(_columnIndexOfIsDaily).toInt()
          _tmpIsDaily = _tmp != 0
          val _tmpType: WeatherBlockType
          _tmpType = __WeatherBlockType_stringToEnum(_stmt.getText(_columnIndexOfType))
          val _tmpIsHidden: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsHidden).toInt()
          _tmpIsHidden = _tmp_1 != 0
          val _tmpPosition: Int
          // The position is read as a Long and narrowed to Int, mirroring the toLong() used when
          // binding it.
          _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
          _item = WeatherBlockEntity(
              id = _tmpId,
              isDaily = _tmpIsDaily,
              type = _tmpType,
              isHidden = _tmpIsHidden,
              position = _tmpPosition,
          )
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes only rows stored with isDaily 0, leaving the daily blocks untouched.
   */
  public override suspend fun clearMainBlocks(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM weather_blocks WHERE isDaily = 0"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Deletes only rows stored with isDaily 1. Calling this before insertBlocks replaces the daily
   * layout without touching the main one.
   */
  public override suspend fun clearDailyBlocks(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM weather_blocks WHERE isDaily = 1"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Writes each type as its constant name. It must stay the exact inverse of
   * __WeatherBlockType_stringToEnum.
   */
  private fun __WeatherBlockType_enumToString(_value: WeatherBlockType): String = when (_value) {
    WeatherBlockType.WIND_BLOCK -> "WIND_BLOCK"
    WeatherBlockType.HUMIDITY_BLOCK -> "HUMIDITY_BLOCK"
    WeatherBlockType.PRESSURE_BLOCK -> "PRESSURE_BLOCK"
    WeatherBlockType.VISIBILITY_BLOCK -> "VISIBILITY_BLOCK"
    WeatherBlockType.MOON_BLOCK -> "MOON_BLOCK"
    WeatherBlockType.SNOW_BLOCK -> "SNOW_BLOCK"
    WeatherBlockType.UV_INDEX_BLOCK -> "UV_INDEX_BLOCK"
    WeatherBlockType.AIR_QUALITY_BLOCK -> "AIR_QUALITY_BLOCK"
    WeatherBlockType.RAIN_BLOCK -> "RAIN_BLOCK"
    WeatherBlockType.SUN_BLOCK -> "SUN_BLOCK"
  }

  /**
   * Unknown text throws IllegalArgumentException, which fails the whole getBlocks call rather than
   * skipping the row.
   */
  private fun __WeatherBlockType_stringToEnum(_value: String): WeatherBlockType = when (_value) {
    "WIND_BLOCK" -> WeatherBlockType.WIND_BLOCK
    "HUMIDITY_BLOCK" -> WeatherBlockType.HUMIDITY_BLOCK
    "PRESSURE_BLOCK" -> WeatherBlockType.PRESSURE_BLOCK
    "VISIBILITY_BLOCK" -> WeatherBlockType.VISIBILITY_BLOCK
    "MOON_BLOCK" -> WeatherBlockType.MOON_BLOCK
    "SNOW_BLOCK" -> WeatherBlockType.SNOW_BLOCK
    "UV_INDEX_BLOCK" -> WeatherBlockType.UV_INDEX_BLOCK
    "AIR_QUALITY_BLOCK" -> WeatherBlockType.AIR_QUALITY_BLOCK
    "RAIN_BLOCK" -> WeatherBlockType.RAIN_BLOCK
    "SUN_BLOCK" -> WeatherBlockType.SUN_BLOCK
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * Empty because the block type is converted by the private mappers here, not by registered type
   * converters.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
