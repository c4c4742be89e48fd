/*
 * Implements WeatherDao on a RoomDatabase with explicit SQL. Three insert adapters bind entity
 * fields to INSERT OR REPLACE statements. The two deletes and the hourly query each prepare a
 * statement, bind its arguments and close it in a finally block. Enum fields are written and read
 * as text through private when-based converters. Writes run through performSuspending on a
 * writable connection inside a transaction, and insertWeather wraps the interface's default body
 * so its five calls share one transaction. Reading back relies on the stored text matching an enum
 * constant name exactly, so renaming a constant makes older rows unreadable.
 */
package com.pelvetro.weather_master_app.data.local.dao.weather

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.pelvetro.weather_master_app.core.model.astro.MoonPhase
import com.pelvetro.weather_master_app.core.model.sources.Source
import com.pelvetro.weather_master_app.core.model.weather.WeatherCondition
import com.pelvetro.weather_master_app.core.model.weather.wind.WindDirection
import com.pelvetro.weather_master_app.data.local.entity.weather.CurrentWeatherEntity
import com.pelvetro.weather_master_app.data.local.entity.weather.DailyWeatherEntity
import com.pelvetro.weather_master_app.data.local.entity.weather.HourlyWeatherEntity

import kotlin.reflect.KClass

/**
 * Holds the database handle and the three insert adapters, which are built once in init and reused
 * by every insert instead of being rebuilt per call.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION")
public class WeatherDao_Impl(
  __db: RoomDatabase,
) : WeatherDao {
  /**
   * The database through which every method gets its connection; it is set once in init and never
   * reassigned.
   */
  private val __db: RoomDatabase

  /**
   * Each adapter pairs one INSERT OR REPLACE statement with a bind function that writes an
   * entity's fields to the placeholders in column order.
   */
  private val __insertAdapterOfCurrentWeatherEntity: EntityInsertAdapter<CurrentWeatherEntity>

  private val __insertAdapterOfHourlyWeatherEntity: EntityInsertAdapter<HourlyWeatherEntity>

  private val __insertAdapterOfDailyWeatherEntity: EntityInsertAdapter<DailyWeatherEntity>

  /**
   * Stores the database first and then builds the adapters; building them does not touch the
   * database, they only supply SQL and binding for later insert calls.
   */
  init {
    this.__db = __db
    // All three upsert on their primary key: one current row per location, one hourly or daily
    // row per location and time.
    this.__insertAdapterOfCurrentWeatherEntity = object : EntityInsertAdapter<CurrentWeatherEntity>() {
      // The column order here fixes the placeholder numbers used in bind: locationId is ?1 and
      // weatherCondition, the tenth column, is ?10. Adding or reordering a column means
      // renumbering every later bind.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `weather_current` (`locationId`,`temperature`,`humidity`,`windSpeed`,`windDirection`,`pressureMsl`,`visibility`,`cloudCover`,`uvIndex`,`weatherCondition`,`feelsLike`,`dewPoint`,`utcOffsetSeconds`,`lastUpdatedInMilli`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Nullable fields go through a null check and bindNull. Non-null fields such as locationId,
      // weatherCondition and lastUpdatedInMilli are bound directly, so those columns always get a
      // value.
      protected override fun bind(statement: SQLiteStatement, entity: CurrentWeatherEntity) {
        statement.bindText(1, entity.locationId)
        val _tmpTemperature: Double? = entity.temperature
        if (_tmpTemperature == null) {
          statement.bindNull(2)
        } else {
          statement.bindDouble(2, _tmpTemperature)
        }
        val _tmpHumidity: Double? = entity.humidity
        if (_tmpHumidity == null) {
          statement.bindNull(3)
        } else {
          statement.bindDouble(3, _tmpHumidity)
        }
        val _tmpWindSpeed: Double? = entity.windSpeed
        if (_tmpWindSpeed == null) {
          statement.bindNull(4)
        } else {
          statement.bindDouble(4, _tmpWindSpeed)
        }
        val _tmpWindDirection: WindDirection? = entity.windDirection
        if (_tmpWindDirection == null) {
          statement.bindNull(5)
        } else {
          // The wind direction is stored as its constant name, for example WindDirection.SW as the
          // text SW, which __WindDirection_stringToEnum turns back into the constant on read.
          statement.bindText(5, __WindDirection_enumToString(_tmpWindDirection))
        }
        val _tmpPressureMsl: Double? = entity.pressureMsl
        if (_tmpPressureMsl == null) {
          statement.bindNull(6)
        } else {
          statement.bindDouble(6, _tmpPressureMsl)
        }
        val _tmpVisibility: Int? = entity.visibility
        if (_tmpVisibility == null) {
          statement.bindNull(7)
        } else {
          // SQLite has a single integer binding, so the Int is widened to Long; an Int value
          // always fits.
          statement.bindLong(7, _tmpVisibility.toLong())
        }
        val _tmpCloudCover: Double? = entity.cloudCover
        if (_tmpCloudCover == null) {
          statement.bindNull(8)
        } else {
          statement.bindDouble(8, _tmpCloudCover)
        }
        val _tmpUvIndex: Double? = entity.uvIndex
        if (_tmpUvIndex == null) {
          statement.bindNull(9)
        } else {
          statement.bindDouble(9, _tmpUvIndex)
        }
        // weatherCondition is non-null in the entity, so there is no null branch and this path
        // never writes NULL to the column.
        statement.bindText(10, __WeatherCondition_enumToString(entity.weatherCondition))
        val _tmpFeelsLike: Double? = entity.feelsLike
        if (_tmpFeelsLike == null) {
          statement.bindNull(11)
        } else {
          statement.bindDouble(11, _tmpFeelsLike)
        }
        val _tmpDewPoint: Double? = entity.dewPoint
        if (_tmpDewPoint == null) {
          statement.bindNull(12)
        } else {
          statement.bindDouble(12, _tmpDewPoint)
        }
        val _tmpUtcOffsetSeconds: Long? = entity.utcOffsetSeconds
        if (_tmpUtcOffsetSeconds == null) {
          statement.bindNull(13)
        } else {
          statement.bindLong(13, _tmpUtcOffsetSeconds)
        }
        // Because REPLACE writes whole rows, every column of a clashing row is overwritten,
        // including NULL for any reading that is absent in the new entity.
        statement.bindLong(14, entity.lastUpdatedInMilli)
      }
    }
    this.__insertAdapterOfHourlyWeatherEntity = object : EntityInsertAdapter<HourlyWeatherEntity>() {
      // Fifteen columns and fifteen placeholders; cachedSource is ?15, the column that
      // getHourlyDataForLocation filters on.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `weather_hourly` (`locationId`,`temperature`,`windSpeed`,`windDirection`,`rain`,`snowfall`,`uvIndex`,`weatherCondition`,`pressureMsl`,`visibility`,`humidity`,`dewPoint`,`time`,`precipitationProbability`,`cachedSource`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: HourlyWeatherEntity) {
        statement.bindText(1, entity.locationId)
        val _tmpTemperature: Double? = entity.temperature
        if (_tmpTemperature == null) {
          statement.bindNull(2)
        } else {
          statement.bindDouble(2, _tmpTemperature)
        }
        val _tmpWindSpeed: Double? = entity.windSpeed
        if (_tmpWindSpeed == null) {
          statement.bindNull(3)
        } else {
          statement.bindDouble(3, _tmpWindSpeed)
        }
        val _tmpWindDirection: WindDirection? = entity.windDirection
        if (_tmpWindDirection == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, __WindDirection_enumToString(_tmpWindDirection))
        }
        // rain is non-null, so it is always bound as a number, unlike snowfall below.
        statement.bindDouble(5, entity.rain)
        val _tmpSnowfall: Double? = entity.snowfall
        if (_tmpSnowfall == null) {
          statement.bindNull(6)
        } else {
          statement.bindDouble(6, _tmpSnowfall)
        }
        val _tmpUvIndex: Double? = entity.uvIndex
        if (_tmpUvIndex == null) {
          statement.bindNull(7)
        } else {
          statement.bindDouble(7, _tmpUvIndex)
        }
        statement.bindText(8, __WeatherCondition_enumToString(entity.weatherCondition))
        val _tmpPressureMsl: Double? = entity.pressureMsl
        if (_tmpPressureMsl == null) {
          statement.bindNull(9)
        } else {
          statement.bindDouble(9, _tmpPressureMsl)
        }
        val _tmpVisibility: Int? = entity.visibility
        if (_tmpVisibility == null) {
          statement.bindNull(10)
        } else {
          statement.bindLong(10, _tmpVisibility.toLong())
        }
        val _tmpHumidity: Double? = entity.humidity
        if (_tmpHumidity == null) {
          statement.bindNull(11)
        } else {
          statement.bindDouble(11, _tmpHumidity)
        }
        val _tmpDewPoint: Double? = entity.dewPoint
        if (_tmpDewPoint == null) {
          statement.bindNull(12)
        } else {
          statement.bindDouble(12, _tmpDewPoint)
        }
        // time is written unchanged as a Long, and getHourlyDataForLocation sorts on this value in
        // ascending order.
        statement.bindLong(13, entity.time)
        val _tmpPrecipitationProbability: Int? = entity.precipitationProbability
        if (_tmpPrecipitationProbability == null) {
          statement.bindNull(14)
        } else {
          statement.bindLong(14, _tmpPrecipitationProbability.toLong())
        }
        // A null cachedSource is stored as NULL. Such rows never match getHourlyDataForLocation,
        // because its cachedSource = ? comparison is never true for NULL.
        val _tmpCachedSource: Source? = entity.cachedSource
        if (_tmpCachedSource == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, __Source_enumToString(_tmpCachedSource))
        }
      }
    }
    this.__insertAdapterOfDailyWeatherEntity = object : EntityInsertAdapter<DailyWeatherEntity>() {
      // Twenty-two placeholders; moonPhase sits at ?20, between moonset at ?19 and dawn at ?21, so
      // bind must follow this exact sequence.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `weather_daily` (`locationId`,`temperatureMin`,`temperatureMax`,`windSpeed`,`windDirection`,`rainSum`,`snowfallSum`,`uvIndexMax`,`weatherCondition`,`time`,`precipitationProbabilityMax`,`pressureMsl`,`visibility`,`humidity`,`dewPoint`,`sunrise`,`sunset`,`moonrise`,`moonset`,`moonPhase`,`dawn`,`dusk`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: DailyWeatherEntity) {
        statement.bindText(1, entity.locationId)
        val _tmpTemperatureMin: Double? = entity.temperatureMin
        if (_tmpTemperatureMin == null) {
          statement.bindNull(2)
        } else {
          statement.bindDouble(2, _tmpTemperatureMin)
        }
        val _tmpTemperatureMax: Double? = entity.temperatureMax
        if (_tmpTemperatureMax == null) {
          statement.bindNull(3)
        } else {
          statement.bindDouble(3, _tmpTemperatureMax)
        }
        val _tmpWindSpeed: Double? = entity.windSpeed
        if (_tmpWindSpeed == null) {
          statement.bindNull(4)
        } else {
          statement.bindDouble(4, _tmpWindSpeed)
        }
        val _tmpWindDirection: WindDirection? = entity.windDirection
        if (_tmpWindDirection == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, __WindDirection_enumToString(_tmpWindDirection))
        }
        // rainSum, time and moonPhase are the daily fields that are always written; the other
        // fields become NULL when they are absent.
        statement.bindDouble(6, entity.rainSum)
        val _tmpSnowfallSum: Double? = entity.snowfallSum
        if (_tmpSnowfallSum == null) {
          statement.bindNull(7)
        } else {
          statement.bindDouble(7, _tmpSnowfallSum)
        }
        val _tmpUvIndexMax: Double? = entity.uvIndexMax
        if (_tmpUvIndexMax == null) {
          statement.bindNull(8)
        } else {
          statement.bindDouble(8, _tmpUvIndexMax)
        }
        statement.bindText(9, __WeatherCondition_enumToString(entity.weatherCondition))
        statement.bindLong(10, entity.time)
        val _tmpPrecipitationProbabilityMax: Int? = entity.precipitationProbabilityMax
        if (_tmpPrecipitationProbabilityMax == null) {
          statement.bindNull(11)
        } else {
          statement.bindLong(11, _tmpPrecipitationProbabilityMax.toLong())
        }
        val _tmpPressureMsl: Double? = entity.pressureMsl
        if (_tmpPressureMsl == null) {
          statement.bindNull(12)
        } else {
          statement.bindDouble(12, _tmpPressureMsl)
        }
        val _tmpVisibility: Int? = entity.visibility
        if (_tmpVisibility == null) {
          statement.bindNull(13)
        } else {
          statement.bindLong(13, _tmpVisibility.toLong())
        }
        val _tmpHumidity: Double? = entity.humidity
        if (_tmpHumidity == null) {
          statement.bindNull(14)
        } else {
          statement.bindDouble(14, _tmpHumidity)
        }
        val _tmpDewPoint: Double? = entity.dewPoint
        if (_tmpDewPoint == null) {
          statement.bindNull(15)
        } else {
          statement.bindDouble(15, _tmpDewPoint)
        }
        val _tmpSunrise: Long? = entity.sunrise
        if (_tmpSunrise == null) {
          statement.bindNull(16)
        } else {
          statement.bindLong(16, _tmpSunrise)
        }
        val _tmpSunset: Long? = entity.sunset
        if (_tmpSunset == null) {
          statement.bindNull(17)
        } else {
          statement.bindLong(17, _tmpSunset)
        }
        val _tmpMoonrise: Long? = entity.moonrise
        if (_tmpMoonrise == null) {
          statement.bindNull(18)
        } else {
          statement.bindLong(18, _tmpMoonrise)
        }
        val _tmpMoonset: Long? = entity.moonset
        if (_tmpMoonset == null) {
          statement.bindNull(19)
        } else {
          statement.bindLong(19, _tmpMoonset)
        }
        // The moon phase is stored by its constant name, for example MoonPhase.FULL_MOON as
        // FULL_MOON, and this path never writes it as NULL.
        statement.bindText(20, __MoonPhase_enumToString(entity.moonPhase))
        val _tmpDawn: Long? = entity.dawn
        if (_tmpDawn == null) {
          statement.bindNull(21)
        } else {
          statement.bindLong(21, _tmpDawn)
        }
        val _tmpDusk: Long? = entity.dusk
        if (_tmpDusk == null) {
          statement.bindNull(22)
        } else {
          statement.bindLong(22, _tmpDusk)
        }
      }
    }
  }

  /**
   * The flags are read-only false and in-transaction true, so even a single-row insert is a write
   * transaction; when called from insertWeather it runs inside that method's transaction.
   */
  public override suspend fun insertCurrentWeather(current: CurrentWeatherEntity): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfCurrentWeatherEntity.insert(_connection, current)
  }

  /**
   * The adapter binds and executes its statement once per list item, so an empty list writes
   * nothing. An item that fails aborts the call, and the transaction rolls back the items inserted
   * before it.
   */
  public override suspend fun insertHourlyWeather(hourly: List<HourlyWeatherEntity>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfHourlyWeatherEntity.insert(_connection, hourly)
  }

  /**
   * This follows the same pattern for daily rows. Two items in one list that clash on a key leave
   * only the later one, because of REPLACE.
   */
  public override suspend fun insertDailyWeather(daily: List<DailyWeatherEntity>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfDailyWeatherEntity.insert(_connection, daily)
  }

  // Runs the interface's default body in one transaction, so the deletes and inserts commit or
  // roll back together.
  public override suspend fun insertWeather(
    current: CurrentWeatherEntity,
    hourly: List<HourlyWeatherEntity>,
    daily: List<DailyWeatherEntity>,
  ): Unit = performInTransactionSuspending(__db) {
    // super runs the default body declared in WeatherDao. Its calls to the delete and insert
    // methods dispatch back to the overrides in this class, so they run inside the transaction
    // opened here.
    super@WeatherDao_Impl.insertWeather(current, hourly, daily)
  }

  public override suspend fun getHourlyDataForLocation(locationId: String, source: Source):
      List<HourlyWeatherEntity> {
    // This is the same SQL as the @Query on the interface, with the named parameters turned into
    // positional placeholders: index 1 is locationId and index 2 is the source.
    val _sql: String = "SELECT * FROM weather_hourly WHERE locationId = ? AND cachedSource = ? ORDER BY time ASC"
    // The read runs read-only and outside a transaction, because it is a single SELECT.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, locationId)
        _argIndex = 2
        // The source is compared by its constant name, for example Source.DWD binds the text DWD,
        // which matches how the insert adapter stored cachedSource.
        _stmt.bindText(_argIndex, __Source_enumToString(source))
        // Column positions are looked up by name once, before any step, so the mapping does not
        // depend on the order in which SELECT * returns columns. A missing column throws here
        // before any row is read.
        val _columnIndexOfLocationId: Int = getColumnIndexOrThrow(_stmt, "locationId")
        val _columnIndexOfTemperature: Int = getColumnIndexOrThrow(_stmt, "temperature")
        val _columnIndexOfWindSpeed: Int = getColumnIndexOrThrow(_stmt, "windSpeed")
        val _columnIndexOfWindDirection: Int = getColumnIndexOrThrow(_stmt, "windDirection")
        val _columnIndexOfRain: Int = getColumnIndexOrThrow(_stmt, "rain")
        val _columnIndexOfSnowfall: Int = getColumnIndexOrThrow(_stmt, "snowfall")
        val _columnIndexOfUvIndex: Int = getColumnIndexOrThrow(_stmt, "uvIndex")
        val _columnIndexOfWeatherCondition: Int = getColumnIndexOrThrow(_stmt, "weatherCondition")
        val _columnIndexOfPressureMsl: Int = getColumnIndexOrThrow(_stmt, "pressureMsl")
        val _columnIndexOfVisibility: Int = getColumnIndexOrThrow(_stmt, "visibility")
        val _columnIndexOfHumidity: Int = getColumnIndexOrThrow(_stmt, "humidity")
        val _columnIndexOfDewPoint: Int = getColumnIndexOrThrow(_stmt, "dewPoint")
        val _columnIndexOfTime: Int = getColumnIndexOrThrow(_stmt, "time")
        val _columnIndexOfPrecipitationProbability: Int = getColumnIndexOrThrow(_stmt, "precipitationProbability")
        val _columnIndexOfCachedSource: Int = getColumnIndexOrThrow(_stmt, "cachedSource")
        val _result: MutableList<HourlyWeatherEntity> = mutableListOf()
        // step returns true for each row and false once the rows run out; when nothing matches,
        // the result is an empty list, not null.
        while (_stmt.step()) {
          val _item: HourlyWeatherEntity
          val _tmpLocationId: String
          // locationId is read with getText and no null check, matching its non-null field.
          _tmpLocationId = _stmt.getText(_columnIndexOfLocationId)
          val _tmpTemperature: Double?
          if (_stmt.isNull(_columnIndexOfTemperature)) {
            _tmpTemperature = null
          } else {
            _tmpTemperature = _stmt.getDouble(_columnIndexOfTemperature)
          }
          val _tmpWindSpeed: Double?
          if (_stmt.isNull(_columnIndexOfWindSpeed)) {
            _tmpWindSpeed = null
          } else {
            _tmpWindSpeed = _stmt.getDouble(_columnIndexOfWindSpeed)
          }
          val _tmpWindDirection: WindDirection?
          if (_stmt.isNull(_columnIndexOfWindDirection)) {
            _tmpWindDirection = null
          } else {
            // An unrecognised direction text throws IllegalArgumentException, which ends the whole
            // read and discards the rows already built.
            _tmpWindDirection = __WindDirection_stringToEnum(_stmt.getText(_columnIndexOfWindDirection))
          }
          val _tmpRain: Double
          // rain and time are read without a null check, matching their non-null fields in the
          // entity.
          _tmpRain = _stmt.getDouble(_columnIndexOfRain)
          val _tmpSnowfall: Double?
          if (_stmt.isNull(_columnIndexOfSnowfall)) {
            _tmpSnowfall = null
          } else {
            _tmpSnowfall = _stmt.getDouble(_columnIndexOfSnowfall)
          }
          val _tmpUvIndex: Double?
          if (_stmt.isNull(_columnIndexOfUvIndex)) {
            _tmpUvIndex = null
          } else {
            _tmpUvIndex = _stmt.getDouble(_columnIndexOfUvIndex)
          }
          val _tmpWeatherCondition: WeatherCondition
          // weatherCondition is also read with no null check, and text that matches no constant
          // makes __WeatherCondition_stringToEnum throw.
          _tmpWeatherCondition = __WeatherCondition_stringToEnum(_stmt.getText(_columnIndexOfWeatherCondition))
          val _tmpPressureMsl: Double?
          if (_stmt.isNull(_columnIndexOfPressureMsl)) {
            _tmpPressureMsl = null
          } else {
            _tmpPressureMsl = _stmt.getDouble(_columnIndexOfPressureMsl)
          }
          val _tmpVisibility: Int?
          if (_stmt.isNull(_columnIndexOfVisibility)) {
            _tmpVisibility = null
          } else {
            // toInt keeps only the low 32 bits, so only values that started as an Int, as the
            // insert adapter writes them, come back unchanged.
            _tmpVisibility = _stmt.getLong(_columnIndexOfVisibility).toInt()
          }
          val _tmpHumidity: Double?
          if (_stmt.isNull(_columnIndexOfHumidity)) {
            _tmpHumidity = null
          } else {
            _tmpHumidity = _stmt.getDouble(_columnIndexOfHumidity)
          }
          val _tmpDewPoint: Double?
          if (_stmt.isNull(_columnIndexOfDewPoint)) {
            _tmpDewPoint = null
          } else {
            _tmpDewPoint = _stmt.getDouble(_columnIndexOfDewPoint)
          }
          val _tmpTime: Long
          _tmpTime = _stmt.getLong(_columnIndexOfTime)
          val _tmpPrecipitationProbability: Int?
          if (_stmt.isNull(_columnIndexOfPrecipitationProbability)) {
            _tmpPrecipitationProbability = null
          } else {
            _tmpPrecipitationProbability = _stmt.getLong(_columnIndexOfPrecipitationProbability).toInt()
          }
          // A NULL cachedSource maps to null without calling the converter; given the WHERE
          // clause, such rows cannot reach this query, so here the value is always non-null.
          val _tmpCachedSource: Source?
          if (_stmt.isNull(_columnIndexOfCachedSource)) {
            _tmpCachedSource = null
          } else {
            _tmpCachedSource = __Source_stringToEnum(_stmt.getText(_columnIndexOfCachedSource))
          }
          // The arguments are positional and must follow HourlyWeatherEntity's constructor order,
          // which here matches the insert column order: locationId first and cachedSource
          // fifteenth.
          _item = HourlyWeatherEntity(_tmpLocationId,_tmpTemperature,_tmpWindSpeed,_tmpWindDirection,_tmpRain,_tmpSnowfall,_tmpUvIndex,_tmpWeatherCondition,_tmpPressureMsl,_tmpVisibility,_tmpHumidity,_tmpDewPoint,_tmpTime,_tmpPrecipitationProbability,_tmpCachedSource)
          _result.add(_item)
        }
        // The rows arrive in ascending time because of the ORDER BY, so the list is oldest first
        // without any sorting in Kotlin.
        _result
      } finally {
        // Closing in finally releases the statement whether the loop finishes or a converter
        // throws.
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteHourlyWeatherForLocation(locationId: String) {
    // This removes every hourly row of the location whatever its cachedSource, so the rows from
    // all sources for that location are cleared together.
    val _sql: String = "DELETE FROM weather_hourly WHERE locationId = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, locationId)
        // A DELETE yields no rows, so a single step runs it; the returned flag is ignored, and
        // deleting zero rows is not an error.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteDailyWeatherForLocation(locationId: String) {
    // This works like the hourly delete but on weather_daily; together the two are the first steps
    // of insertWeather.
    val _sql: String = "DELETE FROM weather_daily WHERE locationId = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, locationId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Maps each constant to its own name. The when has no else, so a new WindDirection constant
   * fails to compile until it gets a branch here. The reverse converter has an else and would
   * instead throw on the new name until it is updated.
   */
  private fun __WindDirection_enumToString(_value: WindDirection): String = when (_value) {
    WindDirection.N -> "N"
    WindDirection.NE -> "NE"
    WindDirection.E -> "E"
    WindDirection.SE -> "SE"
    WindDirection.S -> "S"
    WindDirection.SW -> "SW"
    WindDirection.W -> "W"
    WindDirection.NW -> "NW"
  }

  /**
   * The match is exact and case-sensitive; any other text, such as a lowercase n, throws
   * IllegalArgumentException with the value in the message.
   */
  private fun __WindDirection_stringToEnum(_value: String): WindDirection = when (_value) {
    "N" -> WindDirection.N
    "NE" -> WindDirection.NE
    "E" -> WindDirection.E
    "SE" -> WindDirection.SE
    "S" -> WindDirection.S
    "SW" -> WindDirection.SW
    "W" -> WindDirection.W
    "NW" -> WindDirection.NW
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }
  /**
   * The stored text is the constant name, for example HEAVY_RAIN for WeatherCondition.HEAVY_RAIN;
   * the order of the branches carries no meaning.
   */
  private fun __WeatherCondition_enumToString(_value: WeatherCondition): String = when (_value) {
    WeatherCondition.PARTLY_CLOUDY -> "PARTLY_CLOUDY"
    WeatherCondition.MIXED_PRECIPITATION -> "MIXED_PRECIPITATION"
    WeatherCondition.RAIN_WITH_CLEAR -> "RAIN_WITH_CLEAR"
    WeatherCondition.CLOUDY_THEN_CLEAR -> "CLOUDY_THEN_CLEAR"
    WeatherCondition.VERY_HOT -> "VERY_HOT"
    WeatherCondition.CLOUDY_THEN_RAIN -> "CLOUDY_THEN_RAIN"
    WeatherCondition.CLOUDY_THEN_SNOW -> "CLOUDY_THEN_SNOW"
    WeatherCondition.RAIN_THEN_SNOW -> "RAIN_THEN_SNOW"
    WeatherCondition.CLEAR_THEN_RAIN -> "CLEAR_THEN_RAIN"
    WeatherCondition.CLEAR_THEN_SNOW -> "CLEAR_THEN_SNOW"
    WeatherCondition.CLOUDY_WITH_RAIN -> "CLOUDY_WITH_RAIN"
    WeatherCondition.CLOUDY_WITH_SNOW -> "CLOUDY_WITH_SNOW"
    WeatherCondition.RAIN_WITH_SNOW -> "RAIN_WITH_SNOW"
    WeatherCondition.MOSTLY_CLEAR -> "MOSTLY_CLEAR"
    WeatherCondition.CLOUDY_WITH_CLEAR -> "CLOUDY_WITH_CLEAR"
    WeatherCondition.HAIL -> "HAIL"
    WeatherCondition.RAIN -> "RAIN"
    WeatherCondition.SNOW -> "SNOW"
    WeatherCondition.SLEET -> "SLEET"
    WeatherCondition.CLEAR_WITH_RAIN -> "CLEAR_WITH_RAIN"
    WeatherCondition.CLEAR_WITH_SNOW -> "CLEAR_WITH_SNOW"
    WeatherCondition.SNOW_THEN_CLEAR -> "SNOW_THEN_CLEAR"
    WeatherCondition.LIGHT_RAIN -> "LIGHT_RAIN"
    WeatherCondition.LIGHT_SNOW -> "LIGHT_SNOW"
    WeatherCondition.THUNDERSTORM -> "THUNDERSTORM"
    WeatherCondition.CLEAR_WITH_CLOUDY -> "CLEAR_WITH_CLOUDY"
    WeatherCondition.NO_CONDITION_FOUND -> "NO_CONDITION_FOUND"
    WeatherCondition.CLEAR_THEN_CLOUDY -> "CLEAR_THEN_CLOUDY"
    WeatherCondition.SNOW_THEN_RAIN -> "SNOW_THEN_RAIN"
    WeatherCondition.RAIN_WITH_CLOUDY -> "RAIN_WITH_CLOUDY"
    WeatherCondition.FOG_HAZE -> "FOG_HAZE"
    WeatherCondition.RAIN_THEN_CLOUDY -> "RAIN_THEN_CLOUDY"
    WeatherCondition.OVERCAST -> "OVERCAST"
    WeatherCondition.SNOW_WITH_CLEAR -> "SNOW_WITH_CLEAR"
    WeatherCondition.SNOW_WITH_CLOUDY -> "SNOW_WITH_CLOUDY"
    WeatherCondition.CLEAR_SKY -> "CLEAR_SKY"
    WeatherCondition.RAIN_THEN_CLEAR -> "RAIN_THEN_CLEAR"
    WeatherCondition.VERY_COLD -> "VERY_COLD"
    WeatherCondition.SNOW_THEN_CLOUDY -> "SNOW_THEN_CLOUDY"
    WeatherCondition.SNOW_WITH_RAIN -> "SNOW_WITH_RAIN"
    WeatherCondition.HEAVY_RAIN -> "HEAVY_RAIN"
    WeatherCondition.HEAVY_SNOW -> "HEAVY_SNOW"
  }

  /**
   * This is the inverse of the converter above; a row holding a name that is no longer in
   * WeatherCondition makes the whole hourly read throw.
   */
  private fun __WeatherCondition_stringToEnum(_value: String): WeatherCondition = when (_value) {
    "PARTLY_CLOUDY" -> WeatherCondition.PARTLY_CLOUDY
    "MIXED_PRECIPITATION" -> WeatherCondition.MIXED_PRECIPITATION
    "RAIN_WITH_CLEAR" -> WeatherCondition.RAIN_WITH_CLEAR
    "CLOUDY_THEN_CLEAR" -> WeatherCondition.CLOUDY_THEN_CLEAR
    "VERY_HOT" -> WeatherCondition.VERY_HOT
    "CLOUDY_THEN_RAIN" -> WeatherCondition.CLOUDY_THEN_RAIN
    "CLOUDY_THEN_SNOW" -> WeatherCondition.CLOUDY_THEN_SNOW
    "RAIN_THEN_SNOW" -> WeatherCondition.RAIN_THEN_SNOW
    "CLEAR_THEN_RAIN" -> WeatherCondition.CLEAR_THEN_RAIN
    "CLEAR_THEN_SNOW" -> WeatherCondition.CLEAR_THEN_SNOW
    "CLOUDY_WITH_RAIN" -> WeatherCondition.CLOUDY_WITH_RAIN
    "CLOUDY_WITH_SNOW" -> WeatherCondition.CLOUDY_WITH_SNOW
    "RAIN_WITH_SNOW" -> WeatherCondition.RAIN_WITH_SNOW
    "MOSTLY_CLEAR" -> WeatherCondition.MOSTLY_CLEAR
    "CLOUDY_WITH_CLEAR" -> WeatherCondition.CLOUDY_WITH_CLEAR
    "HAIL" -> WeatherCondition.HAIL
    "RAIN" -> WeatherCondition.RAIN
    "SNOW" -> WeatherCondition.SNOW
    "SLEET" -> WeatherCondition.SLEET
    "CLEAR_WITH_RAIN" -> WeatherCondition.CLEAR_WITH_RAIN
    "CLEAR_WITH_SNOW" -> WeatherCondition.CLEAR_WITH_SNOW
    "SNOW_THEN_CLEAR" -> WeatherCondition.SNOW_THEN_CLEAR
    "LIGHT_RAIN" -> WeatherCondition.LIGHT_RAIN
    "LIGHT_SNOW" -> WeatherCondition.LIGHT_SNOW
    "THUNDERSTORM" -> WeatherCondition.THUNDERSTORM
    "CLEAR_WITH_CLOUDY" -> WeatherCondition.CLEAR_WITH_CLOUDY
    "NO_CONDITION_FOUND" -> WeatherCondition.NO_CONDITION_FOUND
    "CLEAR_THEN_CLOUDY" -> WeatherCondition.CLEAR_THEN_CLOUDY
    "SNOW_THEN_RAIN" -> WeatherCondition.SNOW_THEN_RAIN
    "RAIN_WITH_CLOUDY" -> WeatherCondition.RAIN_WITH_CLOUDY
    "FOG_HAZE" -> WeatherCondition.FOG_HAZE
    "RAIN_THEN_CLOUDY" -> WeatherCondition.RAIN_THEN_CLOUDY
    "OVERCAST" -> WeatherCondition.OVERCAST
    "SNOW_WITH_CLEAR" -> WeatherCondition.SNOW_WITH_CLEAR
    "SNOW_WITH_CLOUDY" -> WeatherCondition.SNOW_WITH_CLOUDY
    "CLEAR_SKY" -> WeatherCondition.CLEAR_SKY
    "RAIN_THEN_CLEAR" -> WeatherCondition.RAIN_THEN_CLEAR
    "VERY_COLD" -> WeatherCondition.VERY_COLD
    "SNOW_THEN_CLOUDY" -> WeatherCondition.SNOW_THEN_CLOUDY
    "SNOW_WITH_RAIN" -> WeatherCondition.SNOW_WITH_RAIN
    "HEAVY_RAIN" -> WeatherCondition.HEAVY_RAIN
    "HEAVY_SNOW" -> WeatherCondition.HEAVY_SNOW
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }
  /**
   * Used only by the daily adapter at ?20; no method in this class reads weather_daily, so this
   * class has no reverse mapping for MoonPhase.
   */
  private fun __MoonPhase_enumToString(_value: MoonPhase): String = when (_value) {
    MoonPhase.WANING_CRESCENT -> "WANING_CRESCENT"
    MoonPhase.NEW_MOON -> "NEW_MOON"
    MoonPhase.WAXING_GIBBOUS -> "WAXING_GIBBOUS"
    MoonPhase.LAST_QUARTER -> "LAST_QUARTER"
    MoonPhase.WAXING_CRESCENT -> "WAXING_CRESCENT"
    MoonPhase.FIRST_QUARTER -> "FIRST_QUARTER"
    MoonPhase.UNKNOWN -> "UNKNOWN"
    MoonPhase.FULL_MOON -> "FULL_MOON"
    MoonPhase.WANING_GIBBOUS -> "WANING_GIBBOUS"
  }
  /**
   * Used in two places: to store cachedSource and to bind the source argument of
   * getHourlyDataForLocation, so both sides compare the same name text.
   */
  private fun __Source_enumToString(_value: Source): String = when (_value) {
    Source.OPEN_METEO -> "OPEN_METEO"
    Source.NWS -> "NWS"
    Source.SMHI -> "SMHI"
    Source.DWD -> "DWD"
    Source.METEO_FRANCE -> "METEO_FRANCE"
    Source.ECCC -> "ECCC"
    Source.FMI -> "FMI"
    Source.CHINA -> "CHINA"
    Source.BMKG -> "BMKG"
    Source.ACCU_WEATHER -> "ACCU_WEATHER"
    Source.METEO_AM -> "METEO_AM"
    Source.IPMA -> "IPMA"
    Source.GISMETEO -> "GISMETEO"
    Source.METEOFOR -> "METEOFOR"
    Source.MET_OFFICE -> "MET_OFFICE"
    Source.PIRATE_WEATHER -> "PIRATE_WEATHER"
    Source.IMD -> "IMD"
    Source.MET_NORWAY -> "MET_NORWAY"
    Source.AEMET -> "AEMET"
    Source.WEATHER_API -> "WEATHER_API"
    Source.WMO_SEVERE_WEATHER -> "WMO_SEVERE_WEATHER"
    Source.FPAS -> "FPAS"
    Source.NONE -> "NONE"
    Source.CWA -> "CWA"
    Source.JMA -> "JMA"
    Source.INMET -> "INMET"
    Source.MGM -> "MGM"
    Source.KMI -> "KMI"
    Source.OPEN_WEATHER -> "OPEN_WEATHER"
    Source.MOENV -> "MOENV"
  }

  /**
   * Turns cachedSource back into a constant on read. NONE is an ordinary name here and maps to
   * Source.NONE, which is distinct from a NULL column, which stays null.
   */
  private fun __Source_stringToEnum(_value: String): Source = when (_value) {
    "OPEN_METEO" -> Source.OPEN_METEO
    "NWS" -> Source.NWS
    "SMHI" -> Source.SMHI
    "DWD" -> Source.DWD
    "METEO_FRANCE" -> Source.METEO_FRANCE
    "ECCC" -> Source.ECCC
    "FMI" -> Source.FMI
    "CHINA" -> Source.CHINA
    "BMKG" -> Source.BMKG
    "ACCU_WEATHER" -> Source.ACCU_WEATHER
    "METEO_AM" -> Source.METEO_AM
    "IPMA" -> Source.IPMA
    "GISMETEO" -> Source.GISMETEO
    "METEOFOR" -> Source.METEOFOR
    "MET_OFFICE" -> Source.MET_OFFICE
    "PIRATE_WEATHER" -> Source.PIRATE_WEATHER
    "IMD" -> Source.IMD
    "MET_NORWAY" -> Source.MET_NORWAY
    "AEMET" -> Source.AEMET
    "WEATHER_API" -> Source.WEATHER_API
    "WMO_SEVERE_WEATHER" -> Source.WMO_SEVERE_WEATHER
    "FPAS" -> Source.FPAS
    "NONE" -> Source.NONE
    "CWA" -> Source.CWA
    "JMA" -> Source.JMA
    "INMET" -> Source.INMET
    "MGM" -> Source.MGM
    "KMI" -> Source.KMI
    "OPEN_WEATHER" -> Source.OPEN_WEATHER
    "MOENV" -> Source.MOENV
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }
  /**
   * The empty list means this class needs no type converter classes; its enum columns are mapped
   * by the private functions above.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
