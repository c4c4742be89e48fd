/*
 * Stores and reads a single row of weather display units in the `weather_units` table through
 * Room, turning each unit enum into its name as text on the way in and back into the enum on the
 * way out. Every query and write runs on the RoomDatabase given to the constructor. Writes either
 * replace the whole row through the insert adapter or change one column of the row whose id is 1.
 * Reads come either as a Flow that re-queries when the table changes or as one-shot suspending
 * calls. Any text that does not match a known enum name makes a read throw.
 */
package com.pelvetro.weather_master_app.`data`.local.dao.weather

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.pelvetro.weather_master_app.core.model.weather.DistanceUnit
import com.pelvetro.weather_master_app.core.model.weather.PrecipitationUnit
import com.pelvetro.weather_master_app.core.model.weather.PressureUnit
import com.pelvetro.weather_master_app.core.model.weather.TemperatureUnit
import com.pelvetro.weather_master_app.core.model.weather.WindSpeedUnit
import com.pelvetro.weather_master_app.`data`.local.entity.weather.units.AppWeatherUnitsEntity

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

/**
 * Holds no state besides the database and one insert adapter, so every call depends only on what
 * is currently stored in `weather_units`.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
class WeatherUnitsDao_Impl(
  __db: RoomDatabase,
) : WeatherUnitsDao {
  /**
   * Shared by every method below; each query or write borrows a connection from it through
   * performSuspending or createFlow.
   */
  private val __db: RoomDatabase

  /**
   * Built once in init and reused by every insert call, so its SQL and binding logic live in one
   * place.
   */
  private val __insertAdapterOfAppWeatherUnitsEntity: EntityInsertAdapter<AppWeatherUnitsEntity>

  /**
   * The database must be assigned before the adapter, since the adapter's queries run on
   * connections drawn from this database.
   */
  init {
    this.__db = __db
    this.__insertAdapterOfAppWeatherUnitsEntity = object : EntityInsertAdapter<AppWeatherUnitsEntity>() {
      // OR REPLACE means that inserting a row which breaks a uniqueness constraint, such as a
      // repeated key, swaps out the stored row rather than failing, so insert can also be used to
      // overwrite the saved units.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `weather_units` (`id`,`tempUnit`,`windUnit`,`distanceUnit`,`pressureUnit`,`precipitationUnit`) VALUES (?,?,?,?,?,?)"

      // Placeholders are 1-based and follow the column list in createQuery, so a new column needs
      // a new index here in the same position.
      protected override fun bind(statement: SQLiteStatement, entity: AppWeatherUnitsEntity) {
        // SQLite integers are bound as Long; getWeatherUnits narrows the value back to Int when
        // reading.
        statement.bindLong(1, entity.id.toLong())
        // Enums are stored by name, e.g. TemperatureUnit.CELSIUS is bound as the text "CELSIUS".
        statement.bindText(2, __TemperatureUnit_enumToString(entity.tempUnit))
        statement.bindText(3, __WindSpeedUnit_enumToString(entity.windUnit))
        statement.bindText(4, __DistanceUnit_enumToString(entity.distanceUnit))
        statement.bindText(5, __PressureUnit_enumToString(entity.pressureUnit))
        statement.bindText(6, __PrecipitationUnit_enumToString(entity.precipitationUnit))
      }
    }
  }

  /**
   * Runs as a write (read-only false) inside a transaction (true), and suspends until the adapter
   * has executed the statement.
   */
  public override suspend fun insert(weatherUnits: AppWeatherUnitsEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfAppWeatherUnitsEntity.insert(_connection, weatherUnits)
  }

  /**
   * Emits null while the table is empty and a fresh entity each time the table is written.
   */
  public override fun getWeatherUnits(): Flow<AppWeatherUnitsEntity?> {
    val _sql: String = "SELECT * FROM weather_units"
    // The table list tells Room which invalidations re-run the block; `false` means the query does
    // not run inside a transaction.
    return createFlow(__db, false, arrayOf("weather_units")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Columns are looked up by name rather than position because SELECT * gives no fixed
        // order; a missing column throws here before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTempUnit: Int = getColumnIndexOrThrow(_stmt, "tempUnit")
        val _columnIndexOfWindUnit: Int = getColumnIndexOrThrow(_stmt, "windUnit")
        val _columnIndexOfDistanceUnit: Int = getColumnIndexOrThrow(_stmt, "distanceUnit")
        val _columnIndexOfPressureUnit: Int = getColumnIndexOrThrow(_stmt, "pressureUnit")
        val _columnIndexOfPrecipitationUnit: Int = getColumnIndexOrThrow(_stmt, "precipitationUnit")
        val _result: AppWeatherUnitsEntity?
        if (_stmt.step()) {
          val _tmpId: Int
          // The stored Long is narrowed with toInt, so values above Int range do not come back
          // unchanged.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpTempUnit: TemperatureUnit
          // Text that matches no TemperatureUnit name, such as "KELVIN", throws
          // IllegalArgumentException and fails this read.
          _tmpTempUnit = __TemperatureUnit_stringToEnum(_stmt.getText(_columnIndexOfTempUnit))
          val _tmpWindUnit: WindSpeedUnit
          _tmpWindUnit = __WindSpeedUnit_stringToEnum(_stmt.getText(_columnIndexOfWindUnit))
          val _tmpDistanceUnit: DistanceUnit
          _tmpDistanceUnit = __DistanceUnit_stringToEnum(_stmt.getText(_columnIndexOfDistanceUnit))
          val _tmpPressureUnit: PressureUnit
          _tmpPressureUnit = __PressureUnit_stringToEnum(_stmt.getText(_columnIndexOfPressureUnit))
          val _tmpPrecipitationUnit: PrecipitationUnit
          _tmpPrecipitationUnit = __PrecipitationUnit_stringToEnum(_stmt.getText(_columnIndexOfPrecipitationUnit))
          _result = AppWeatherUnitsEntity(_tmpId,_tmpTempUnit,_tmpWindUnit,_tmpDistanceUnit,_tmpPressureUnit,_tmpPrecipitationUnit)
        } else {
          _result = null
        }
        _result
      } finally {
        // Closing in finally releases the statement even when a column lookup or enum conversion
        // throws.
        _stmt.close()
      }
    }
  }

  /**
   * One-shot version of getWeatherUnits: read-only and outside a transaction, with the same
   * first-row-or-null mapping.
   */
  public override suspend fun getWeatherUnitsOnce(): AppWeatherUnitsEntity? {
    val _sql: String = "SELECT * FROM weather_units"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTempUnit: Int = getColumnIndexOrThrow(_stmt, "tempUnit")
        val _columnIndexOfWindUnit: Int = getColumnIndexOrThrow(_stmt, "windUnit")
        val _columnIndexOfDistanceUnit: Int = getColumnIndexOrThrow(_stmt, "distanceUnit")
        val _columnIndexOfPressureUnit: Int = getColumnIndexOrThrow(_stmt, "pressureUnit")
        val _columnIndexOfPrecipitationUnit: Int = getColumnIndexOrThrow(_stmt, "precipitationUnit")
        val _result: AppWeatherUnitsEntity?
        if (_stmt.step()) {
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpTempUnit: TemperatureUnit
          _tmpTempUnit = __TemperatureUnit_stringToEnum(_stmt.getText(_columnIndexOfTempUnit))
          val _tmpWindUnit: WindSpeedUnit
          _tmpWindUnit = __WindSpeedUnit_stringToEnum(_stmt.getText(_columnIndexOfWindUnit))
          val _tmpDistanceUnit: DistanceUnit
          _tmpDistanceUnit = __DistanceUnit_stringToEnum(_stmt.getText(_columnIndexOfDistanceUnit))
          val _tmpPressureUnit: PressureUnit
          _tmpPressureUnit = __PressureUnit_stringToEnum(_stmt.getText(_columnIndexOfPressureUnit))
          val _tmpPrecipitationUnit: PrecipitationUnit
          _tmpPrecipitationUnit = __PrecipitationUnit_stringToEnum(_stmt.getText(_columnIndexOfPrecipitationUnit))
          _result = AppWeatherUnitsEntity(_tmpId,_tmpTempUnit,_tmpWindUnit,_tmpDistanceUnit,_tmpPressureUnit,_tmpPrecipitationUnit)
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
   * Same mapping as getWeatherUnitsOnce, but LIMIT 1 makes SQLite itself return at most one row.
   */
  public override suspend fun getOnce(): AppWeatherUnitsEntity? {
    val _sql: String = "SELECT * FROM weather_units LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTempUnit: Int = getColumnIndexOrThrow(_stmt, "tempUnit")
        val _columnIndexOfWindUnit: Int = getColumnIndexOrThrow(_stmt, "windUnit")
        val _columnIndexOfDistanceUnit: Int = getColumnIndexOrThrow(_stmt, "distanceUnit")
        val _columnIndexOfPressureUnit: Int = getColumnIndexOrThrow(_stmt, "pressureUnit")
        val _columnIndexOfPrecipitationUnit: Int = getColumnIndexOrThrow(_stmt, "precipitationUnit")
        val _result: AppWeatherUnitsEntity?
        if (_stmt.step()) {
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpTempUnit: TemperatureUnit
          _tmpTempUnit = __TemperatureUnit_stringToEnum(_stmt.getText(_columnIndexOfTempUnit))
          val _tmpWindUnit: WindSpeedUnit
          _tmpWindUnit = __WindSpeedUnit_stringToEnum(_stmt.getText(_columnIndexOfWindUnit))
          val _tmpDistanceUnit: DistanceUnit
          _tmpDistanceUnit = __DistanceUnit_stringToEnum(_stmt.getText(_columnIndexOfDistanceUnit))
          val _tmpPressureUnit: PressureUnit
          _tmpPressureUnit = __PressureUnit_stringToEnum(_stmt.getText(_columnIndexOfPressureUnit))
          val _tmpPrecipitationUnit: PrecipitationUnit
          _tmpPrecipitationUnit = __PrecipitationUnit_stringToEnum(_stmt.getText(_columnIndexOfPrecipitationUnit))
          _result = AppWeatherUnitsEntity(_tmpId,_tmpTempUnit,_tmpWindUnit,_tmpDistanceUnit,_tmpPressureUnit,_tmpPrecipitationUnit)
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
   * Changes only tempUnit of the row with id 1 and leaves the other columns alone. If no such row
   * exists, the UPDATE matches nothing and no error is raised.
   */
  public override suspend fun updateTemperatureUnit(tempUnit: TemperatureUnit) {
    val _sql: String = "UPDATE weather_units SET tempUnit = ? WHERE id = 1"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // The statement has a single placeholder, so index 1 is the only one bound.
        var _argIndex: Int = 1
        // For example, FAHRENHEIT is bound as the text "FAHRENHEIT", which getWeatherUnits maps
        // back to the same constant.
        _stmt.bindText(_argIndex, __TemperatureUnit_enumToString(tempUnit))
        // One step runs the UPDATE; an UPDATE returns no rows, so the result of step is not used.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Same pattern as updateTemperatureUnit, for the pressureUnit column of row 1.
   */
  public override suspend fun updatePressureUnit(pressureUnit: PressureUnit) {
    val _sql: String = "UPDATE weather_units SET pressureUnit = ? WHERE id = 1"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, __PressureUnit_enumToString(pressureUnit))
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Same pattern, writing windUnit of row 1; the enum is named WindSpeedUnit but the column is
   * named windUnit.
   */
  public override suspend fun updateWindSpeedUnit(windSpeedUnit: WindSpeedUnit) {
    val _sql: String = "UPDATE weather_units SET windUnit = ? WHERE id = 1"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, __WindSpeedUnit_enumToString(windSpeedUnit))
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Same pattern, writing distanceUnit of row 1.
   */
  public override suspend fun updateDistanceUnit(distanceUnit: DistanceUnit) {
    val _sql: String = "UPDATE weather_units SET distanceUnit = ? WHERE id = 1"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, __DistanceUnit_enumToString(distanceUnit))
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Same pattern, writing precipitationUnit of row 1.
   */
  public override suspend fun updatePrecipitationUnit(precipitationUnit: PrecipitationUnit) {
    val _sql: String = "UPDATE weather_units SET precipitationUnit = ? WHERE id = 1"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, __PrecipitationUnit_enumToString(precipitationUnit))
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The when has no else branch, so adding a TemperatureUnit constant stops this from compiling
   * until a branch is added here and in the matching stringToEnum.
   */
  private fun __TemperatureUnit_enumToString(_value: TemperatureUnit): String = when (_value) {
    TemperatureUnit.CELSIUS -> "CELSIUS"
    TemperatureUnit.FAHRENHEIT -> "FAHRENHEIT"
  }

  /**
   * Each branch writes the constant's own name; any change to these strings must also change
   * __WindSpeedUnit_stringToEnum, or rows already stored will fail to read.
   */
  private fun __WindSpeedUnit_enumToString(_value: WindSpeedUnit): String = when (_value) {
    WindSpeedUnit.MPS -> "MPS"
    WindSpeedUnit.MPH -> "MPH"
    WindSpeedUnit.KPH -> "KPH"
    WindSpeedUnit.BFT -> "BFT"
    WindSpeedUnit.KT -> "KT"
  }

  private fun __DistanceUnit_enumToString(_value: DistanceUnit): String = when (_value) {
    DistanceUnit.KM -> "KM"
    DistanceUnit.MI -> "MI"
    DistanceUnit.M -> "M"
  }

  private fun __PressureUnit_enumToString(_value: PressureUnit): String = when (_value) {
    PressureUnit.HPA -> "HPA"
    PressureUnit.INHG -> "INHG"
    PressureUnit.MMHG -> "MMHG"
  }

  private fun __PrecipitationUnit_enumToString(_value: PrecipitationUnit): String = when (_value) {
    PrecipitationUnit.MM -> "MM"
    PrecipitationUnit.INCH -> "INCH"
    PrecipitationUnit.CM -> "CM"
  }

  /**
   * Reverses __TemperatureUnit_enumToString by exact, case-sensitive match, so "celsius" throws.
   */
  private fun __TemperatureUnit_stringToEnum(_value: String): TemperatureUnit = when (_value) {
    "CELSIUS" -> TemperatureUnit.CELSIUS
    "FAHRENHEIT" -> TemperatureUnit.FAHRENHEIT
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * Accepts exactly the five names written by __WindSpeedUnit_enumToString and throws
   * IllegalArgumentException for any other text.
   */
  private fun __WindSpeedUnit_stringToEnum(_value: String): WindSpeedUnit = when (_value) {
    "MPS" -> WindSpeedUnit.MPS
    "MPH" -> WindSpeedUnit.MPH
    "KPH" -> WindSpeedUnit.KPH
    "BFT" -> WindSpeedUnit.BFT
    "KT" -> WindSpeedUnit.KT
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * Matching is on the whole string, so "M" and "MI" never collide: "MI" maps to MI, not M.
   */
  private fun __DistanceUnit_stringToEnum(_value: String): DistanceUnit = when (_value) {
    "KM" -> DistanceUnit.KM
    "MI" -> DistanceUnit.MI
    "M" -> DistanceUnit.M
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * Accepts only "HPA", "INHG" and "MMHG"; any other stored text fails the read that reaches it.
   */
  private fun __PressureUnit_stringToEnum(_value: String): PressureUnit = when (_value) {
    "HPA" -> PressureUnit.HPA
    "INHG" -> PressureUnit.INHG
    "MMHG" -> PressureUnit.MMHG
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * Accepts only "MM", "INCH" and "CM"; any other text throws.
   */
  private fun __PrecipitationUnit_stringToEnum(_value: String): PrecipitationUnit = when (_value) {
    "MM" -> PrecipitationUnit.MM
    "INCH" -> PrecipitationUnit.INCH
    "CM" -> PrecipitationUnit.CM
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * The empty list says this DAO needs no external type converters, because the private functions
   * above handle every enum column.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
