/*
 * Stores and reads weather locations in SQLite through Room and joins each location to its
 * current, hourly and daily weather rows. Single-table reads map each row column by column into
 * WeatherLocationEntity, and writes bind their arguments by position. The relation reads walk the
 * location rows twice: the first pass collects ids into three maps, batched IN queries fill those
 * maps, and the second pass builds WeatherWithRelations from the same rewound statement. Enum
 * columns hold constant names, and local when-based converters throw on unknown text. Flow methods
 * re-run when their listed tables change, while suspend methods run once through
 * performSuspending.
 */
package com.pelvetro.weather_master_app.data.local.dao.location

import androidx.collection.ArrayMap
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchArrayMap
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.pelvetro.weather_master_app.core.model.astro.MoonPhase
import com.pelvetro.weather_master_app.core.model.sources.WeatherSource
import com.pelvetro.weather_master_app.core.model.weather.WeatherCondition
import com.pelvetro.weather_master_app.core.model.weather.wind.WindDirection
import com.pelvetro.weather_master_app.data.local.entity.location.WeatherLocationEntity
import com.pelvetro.weather_master_app.data.local.entity.weather.CurrentWeatherEntity
import com.pelvetro.weather_master_app.data.local.entity.weather.DailyWeatherEntity
import com.pelvetro.weather_master_app.data.local.entity.weather.HourlyWeatherEntity
import com.pelvetro.weather_master_app.data.local.entity.weather.WeatherWithRelations
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

/**
 * The suppression covers the whole class, so any cast or unchecked-cast warning in members added
 * later is also hidden.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
public class LocationsDao_Impl(
  private val __db: RoomDatabase,
) : LocationsDao {
  /**
   * One adapter instance is shared by every insert call; it supplies the SQL once and binds one
   * entity per execution.
   */
  private val __insertAdapterOfWeatherLocationEntity: EntityInsertAdapter<WeatherLocationEntity> =
      object : EntityInsertAdapter<WeatherLocationEntity>() {
    // OR REPLACE makes SQLite delete a row that clashes on a uniqueness constraint and insert the
    // new one. Re-inserting a location with a conflicting key therefore overwrites all thirteen
    // columns instead of failing.
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `weather_locations` (`id`,`name`,`country`,`lat`,`lon`,`timezone`,`source`,`state`,`isFavorite`,`isPinned`,`countryCode`,`isDefault`,`isDeviceLocation`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"

    // Bind positions 1 to 13 must follow the column order in createQuery exactly; for example,
    // isPinned is the tenth column, so it is bound at index 10. Reordering either side silently
    // stores values in the wrong columns.
    protected override fun bind(statement: SQLiteStatement, entity: WeatherLocationEntity) {
      statement.bindText(1, entity.id)
      statement.bindText(2, entity.name)
      statement.bindText(3, entity.country)
      statement.bindDouble(4, entity.lat)
      statement.bindDouble(5, entity.lon)
      statement.bindText(6, entity.timezone)
      // The source is stored as its constant name, so WeatherSource.NWS becomes the text "NWS",
      // which __WeatherSource_stringToEnum turns back into the constant on read.
      statement.bindText(7, __WeatherSource_enumToString(entity.source))
      // The nullable state is bound as SQL NULL rather than as text, so reads can tell a missing
      // state apart from an empty one by checking isNull.
      val _tmpstate: String? = entity.state
      if (_tmpstate == null) {
        statement.bindNull(8)
      } else {
        statement.bindText(8, _tmpstate)
      }
      // SQLite has no boolean type, so each flag is written as the integer 1 or 0; isFavorite =
      // true binds 1 at position 9.
      val _tmp: Int = if (entity.isFavorite) 1 else 0
      statement.bindLong(9, _tmp.toLong())
      val _tmp_1: Int = if (entity.isPinned) 1 else 0
      statement.bindLong(10, _tmp_1.toLong())
      // countryCode follows the same null rule as state: a null value binds NULL at position 11,
      // and any other value binds its text.
      val _tmpcountryCode: String? = entity.countryCode
      if (_tmpcountryCode == null) {
        statement.bindNull(11)
      } else {
        statement.bindText(11, _tmpcountryCode)
      }
      val _tmp_2: Int = if (entity.isDefault) 1 else 0
      statement.bindLong(12, _tmp_2.toLong())
      val _tmp_3: Int = if (entity.isDeviceLocation) 1 else 0
      statement.bindLong(13, _tmp_3.toLong())
    }
  }

  /**
   * Runs on a writable connection inside a transaction (read-only false, transaction true), and
   * the adapter prepares, binds and executes the INSERT OR REPLACE for this single entity.
   */
  public override suspend fun insertWeatherLocation(weatherLocation: WeatherLocationEntity): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfWeatherLocationEntity.insert(_connection, weatherLocation)
  }

  public override fun getLocations(): Flow<List<WeatherLocationEntity>> {
    // isDefault is stored as 1 or 0, so DESC puts the default row first; the query sets no order
    // among the remaining rows, so their order is whatever SQLite returns.
    val _sql: String = "SELECT * FROM weather_locations ORDER BY isDefault DESC"
    // Room's createFlow re-runs this whole block and emits a fresh list whenever weather_locations
    // changes; writes to the weather tables do not trigger it because only this table is observed.
    return createFlow(__db, false, arrayOf("weather_locations")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // SELECT * gives no fixed column order, so each index is looked up by name once before the
        // loop; a missing column throws here before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfCountry: Int = getColumnIndexOrThrow(_stmt, "country")
        val _columnIndexOfLat: Int = getColumnIndexOrThrow(_stmt, "lat")
        val _columnIndexOfLon: Int = getColumnIndexOrThrow(_stmt, "lon")
        val _columnIndexOfTimezone: Int = getColumnIndexOrThrow(_stmt, "timezone")
        val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
        val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
        val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "isFavorite")
        val _columnIndexOfIsPinned: Int = getColumnIndexOrThrow(_stmt, "isPinned")
        val _columnIndexOfCountryCode: Int = getColumnIndexOrThrow(_stmt, "countryCode")
        val _columnIndexOfIsDefault: Int = getColumnIndexOrThrow(_stmt, "isDefault")
        val _columnIndexOfIsDeviceLocation: Int = getColumnIndexOrThrow(_stmt, "isDeviceLocation")
        // An empty table produces an empty list rather than null.
        val _result: MutableList<WeatherLocationEntity> = mutableListOf()
        // Each step moves to the next row and returns false after the last, so the loop builds one
        // entity per stored location.
        while (_stmt.step()) {
          val _item: WeatherLocationEntity
          val _tmpId: String
          // Non-null text columns are read without an isNull check, so the entity's non-null
          // fields rely on the table never holding NULL in these columns.
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpCountry: String
          _tmpCountry = _stmt.getText(_columnIndexOfCountry)
          val _tmpLat: Double
          _tmpLat = _stmt.getDouble(_columnIndexOfLat)
          val _tmpLon: Double
          _tmpLon = _stmt.getDouble(_columnIndexOfLon)
          val _tmpTimezone: String
          _tmpTimezone = _stmt.getText(_columnIndexOfTimezone)
          val _tmpSource: WeatherSource
          // Converting the stored source name runs for every row; one unrecognised name throws and
          // fails the whole query, not just that row.
          _tmpSource = __WeatherSource_stringToEnum(_stmt.getText(_columnIndexOfSource))
          val _tmpState: String?
          if (_stmt.isNull(_columnIndexOfState)) {
            _tmpState = null
          } else {
            _tmpState = _stmt.getText(_columnIndexOfState)
          }
          val _tmpIsFavorite: Boolean
          val _tmp: Int
          // The flag is read as a Long and compared with zero, so any nonzero value counts as
          // true; a stored 2 would read back as isFavorite = true.
          _tmp = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
          _tmpIsFavorite = _tmp != 0
          val _tmpIsPinned: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsPinned).toInt()
          _tmpIsPinned = _tmp_1 != 0
          val _tmpCountryCode: String?
          if (_stmt.isNull(_columnIndexOfCountryCode)) {
            _tmpCountryCode = null
          } else {
            _tmpCountryCode = _stmt.getText(_columnIndexOfCountryCode)
          }
          val _tmpIsDefault: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsDefault).toInt()
          _tmpIsDefault = _tmp_2 != 0
          val _tmpIsDeviceLocation: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsDeviceLocation).toInt()
          _tmpIsDeviceLocation = _tmp_3 != 0
          // Arguments are passed by position, so this order must match the WeatherLocationEntity
          // constructor; swapping two same-typed values such as name and country would compile and
          // store the wrong field.
          _item =
              WeatherLocationEntity(_tmpId,_tmpName,_tmpCountry,_tmpLat,_tmpLon,_tmpTimezone,_tmpSource,_tmpState,_tmpIsFavorite,_tmpIsPinned,_tmpCountryCode,_tmpIsDefault,_tmpIsDeviceLocation)
          _result.add(_item)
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
   * A one-time count that does not observe later changes.
   */
  public override suspend fun getLocationsCount(): Int {
    val _sql: String = "SELECT COUNT(*) FROM weather_locations"
    // Read-only, outside a transaction: the flags are read-only true and transaction false.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Int
        // The else branch defaults the count to 0 when the statement yields no row.
        if (_stmt.step()) {
          val _tmp: Int
          // COUNT returns a 64-bit value narrowed to Int, so the result is correct only while the
          // count fits in an Int.
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp
        } else {
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getDefaultLocation(): Flow<WeatherLocationEntity?> {
    // LIMIT 1 without ORDER BY means that if several rows have isDefault = 1, the query does not
    // fix which one is returned; clearDefaultLocations followed by updateDefaultLocation keeps a
    // single flagged row.
    val _sql: String = "SELECT * FROM weather_locations WHERE isDefault = 1 LIMIT 1"
    // Like getLocations, this flow watches only weather_locations and re-emits after every change
    // to that table, even if the default row itself did not change.
    return createFlow(__db, false, arrayOf("weather_locations")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfCountry: Int = getColumnIndexOrThrow(_stmt, "country")
        val _columnIndexOfLat: Int = getColumnIndexOrThrow(_stmt, "lat")
        val _columnIndexOfLon: Int = getColumnIndexOrThrow(_stmt, "lon")
        val _columnIndexOfTimezone: Int = getColumnIndexOrThrow(_stmt, "timezone")
        val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
        val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
        val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "isFavorite")
        val _columnIndexOfIsPinned: Int = getColumnIndexOrThrow(_stmt, "isPinned")
        val _columnIndexOfCountryCode: Int = getColumnIndexOrThrow(_stmt, "countryCode")
        val _columnIndexOfIsDefault: Int = getColumnIndexOrThrow(_stmt, "isDefault")
        val _columnIndexOfIsDeviceLocation: Int = getColumnIndexOrThrow(_stmt, "isDeviceLocation")
        // The result is null when no row is flagged as default, so collectors must handle an
        // absent default rather than expect an exception.
        val _result: WeatherLocationEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpCountry: String
          _tmpCountry = _stmt.getText(_columnIndexOfCountry)
          val _tmpLat: Double
          _tmpLat = _stmt.getDouble(_columnIndexOfLat)
          val _tmpLon: Double
          _tmpLon = _stmt.getDouble(_columnIndexOfLon)
          val _tmpTimezone: String
          _tmpTimezone = _stmt.getText(_columnIndexOfTimezone)
          val _tmpSource: WeatherSource
          _tmpSource = __WeatherSource_stringToEnum(_stmt.getText(_columnIndexOfSource))
          val _tmpState: String?
          if (_stmt.isNull(_columnIndexOfState)) {
            _tmpState = null
          } else {
            _tmpState = _stmt.getText(_columnIndexOfState)
          }
          val _tmpIsFavorite: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
          _tmpIsFavorite = _tmp != 0
          val _tmpIsPinned: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsPinned).toInt()
          _tmpIsPinned = _tmp_1 != 0
          val _tmpCountryCode: String?
          if (_stmt.isNull(_columnIndexOfCountryCode)) {
            _tmpCountryCode = null
          } else {
            _tmpCountryCode = _stmt.getText(_columnIndexOfCountryCode)
          }
          val _tmpIsDefault: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsDefault).toInt()
          _tmpIsDefault = _tmp_2 != 0
          val _tmpIsDeviceLocation: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsDeviceLocation).toInt()
          _tmpIsDeviceLocation = _tmp_3 != 0
          _result =
              WeatherLocationEntity(_tmpId,_tmpName,_tmpCountry,_tmpLat,_tmpLon,_tmpTimezone,_tmpSource,_tmpState,_tmpIsFavorite,_tmpIsPinned,_tmpCountryCode,_tmpIsDefault,_tmpIsDeviceLocation)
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
   * Returns one location with its weather and throws when the id matches no row;
   * getWeatherDataForLocation is the variant that returns null instead.
   */
  public override suspend fun getWeatherForLocation(locationId: String): WeatherWithRelations =
      performSuspending(__db, true, true) { _connection ->
    val _sql: String = "SELECT * FROM weather_locations WHERE id = ? LIMIT 1"
    // The statement is prepared inside the transaction opened by performSuspending (read-only
    // true, transaction true), so the location row and its weather rows are read from one
    // consistent snapshot.
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // The id is bound once and stays bound through the reset below, because resetting a
      // statement rewinds it without clearing its bindings.
      _stmt.bindText(_argIndex, locationId)
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _columnIndexOfCountry: Int = getColumnIndexOrThrow(_stmt, "country")
      val _columnIndexOfLat: Int = getColumnIndexOrThrow(_stmt, "lat")
      val _columnIndexOfLon: Int = getColumnIndexOrThrow(_stmt, "lon")
      val _columnIndexOfTimezone: Int = getColumnIndexOrThrow(_stmt, "timezone")
      val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
      val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
      val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "isFavorite")
      val _columnIndexOfIsPinned: Int = getColumnIndexOrThrow(_stmt, "isPinned")
      val _columnIndexOfCountryCode: Int = getColumnIndexOrThrow(_stmt, "countryCode")
      val _columnIndexOfIsDefault: Int = getColumnIndexOrThrow(_stmt, "isDefault")
      val _columnIndexOfIsDeviceLocation: Int = getColumnIndexOrThrow(_stmt, "isDeviceLocation")
      // Three maps keyed by location id receive the related rows: a single nullable current entity
      // per id, and a list each for hourly and daily rows.
      val _collectionconverterApiJson: ArrayMap<String, CurrentWeatherEntity?> = ArrayMap()
      val _collecthourlyWeatherEntity: ArrayMap<String, MutableList<HourlyWeatherEntity>>
          = ArrayMap()
      val _collectdailyWeatherEntity: ArrayMap<String, MutableList<DailyWeatherEntity>> =
          ArrayMap()
      // First pass: only the id column is read, to register every key the relation queries must
      // look up; with id "abc" the maps become {abc: null}, {abc: []} and {abc: []}.
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_columnIndexOfId)
        // The containsKey guards keep an id seen twice from resetting a value already placed in
        // the map.
        if (!_collectionconverterApiJson.containsKey(_tmpKey)) {
          _collectionconverterApiJson.put(_tmpKey, null)
        }
        if (!_collecthourlyWeatherEntity.containsKey(_tmpKey)) {
          _collecthourlyWeatherEntity.put(_tmpKey, mutableListOf())
        }
        if (!_collectdailyWeatherEntity.containsKey(_tmpKey)) {
          _collectdailyWeatherEntity.put(_tmpKey, mutableListOf())
        }
      }
      // Rewinds the statement so the second pass re-reads the same rows from the start after the
      // relation queries have filled the maps.
      _stmt.reset()
      // The three fetches must run between the passes: each fills its map in place, for example
      // replacing {abc: null} with the stored current weather and adding every hourly and daily
      // row for "abc".
      __fetchRelationshipweatherCurrentAscomPelvetroWeatherMasterAppDataLocalEntityWeatherCurrentWeatherEntity(_connection,
          _collectionconverterApiJson)
      __fetchRelationshipweatherHourlyAscomPelvetroWeatherMasterAppDataLocalEntityWeatherHourlyWeatherEntity(_connection,
          _collecthourlyWeatherEntity)
      __fetchRelationshipweatherDailyAscomPelvetroWeatherMasterAppDataLocalEntityWeatherDailyWeatherEntity(_connection,
          _collectdailyWeatherEntity)
      // Second pass: only the first row is used, and the LIMIT 1 in the SQL means there is at most
      // one.
      if (_stmt.step()) {
        val _tmpLocation: WeatherLocationEntity
        val _tmpId: String
        _tmpId = _stmt.getText(_columnIndexOfId)
        val _tmpName: String
        _tmpName = _stmt.getText(_columnIndexOfName)
        val _tmpCountry: String
        _tmpCountry = _stmt.getText(_columnIndexOfCountry)
        val _tmpLat: Double
        _tmpLat = _stmt.getDouble(_columnIndexOfLat)
        val _tmpLon: Double
        _tmpLon = _stmt.getDouble(_columnIndexOfLon)
        val _tmpTimezone: String
        _tmpTimezone = _stmt.getText(_columnIndexOfTimezone)
        val _tmpSource: WeatherSource
        _tmpSource = __WeatherSource_stringToEnum(_stmt.getText(_columnIndexOfSource))
        val _tmpState: String?
        if (_stmt.isNull(_columnIndexOfState)) {
          _tmpState = null
        } else {
          _tmpState = _stmt.getText(_columnIndexOfState)
        }
        val _tmpIsFavorite: Boolean
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
        _tmpIsFavorite = _tmp != 0
        val _tmpIsPinned: Boolean
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_columnIndexOfIsPinned).toInt()
        _tmpIsPinned = _tmp_1 != 0
        val _tmpCountryCode: String?
        if (_stmt.isNull(_columnIndexOfCountryCode)) {
          _tmpCountryCode = null
        } else {
          _tmpCountryCode = _stmt.getText(_columnIndexOfCountryCode)
        }
        val _tmpIsDefault: Boolean
        val _tmp_2: Int
        _tmp_2 = _stmt.getLong(_columnIndexOfIsDefault).toInt()
        _tmpIsDefault = _tmp_2 != 0
        val _tmpIsDeviceLocation: Boolean
        val _tmp_3: Int
        _tmp_3 = _stmt.getLong(_columnIndexOfIsDeviceLocation).toInt()
        _tmpIsDeviceLocation = _tmp_3 != 0
        _tmpLocation =
            WeatherLocationEntity(_tmpId,_tmpName,_tmpCountry,_tmpLat,_tmpLon,_tmpTimezone,_tmpSource,_tmpState,_tmpIsFavorite,_tmpIsPinned,_tmpCountryCode,_tmpIsDefault,_tmpIsDeviceLocation)
        val _tmpConverterApiJson: CurrentWeatherEntity?
        val _tmpKey_1: String
        // The id is read again for each relation to look up the values the fetch helpers put under
        // that key.
        _tmpKey_1 = _stmt.getText(_columnIndexOfId)
        // This stays null when weather_current has no row for the id, since the first pass stored
        // null and nothing replaced it.
        _tmpConverterApiJson = _collectionconverterApiJson.get(_tmpKey_1)
        val _tmpHourlyList: MutableList<HourlyWeatherEntity>
        val _tmpKey_2: String
        _tmpKey_2 = _stmt.getText(_columnIndexOfId)
        // getValue does not throw here because the first pass put every id the second pass can
        // meet; a location without hourly rows gets an empty list.
        _tmpHourlyList = _collecthourlyWeatherEntity.getValue(_tmpKey_2)
        val _tmpDailyList: MutableList<DailyWeatherEntity>
        val _tmpKey_3: String
        _tmpKey_3 = _stmt.getText(_columnIndexOfId)
        _tmpDailyList = _collectdailyWeatherEntity.getValue(_tmpKey_3)
        WeatherWithRelations(_tmpLocation,_tmpConverterApiJson,_tmpHourlyList,_tmpDailyList)
      } else {
        // error throws IllegalStateException, so callers must be sure the id exists or handle the
        // exception.
        error("The query result was empty, but expected a single row to return a NON-NULL object of type 'com.pelvetro.weather_master_app.`data`.local.entity.weather.WeatherWithRelations'.")
      }
    } finally {
      // The statement is closed on both the success path and the exception path.
      _stmt.close()
    }
  }

  /**
   * Same two-pass assembly as getWeatherForLocation, but an unknown id yields null instead of an
   * exception.
   */
  public override suspend fun getWeatherDataForLocation(locationId: String): WeatherWithRelations?
      = performSuspending(__db, true, true) { _connection ->
    val _sql: String = "SELECT * FROM weather_locations WHERE id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, locationId)
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _columnIndexOfCountry: Int = getColumnIndexOrThrow(_stmt, "country")
      val _columnIndexOfLat: Int = getColumnIndexOrThrow(_stmt, "lat")
      val _columnIndexOfLon: Int = getColumnIndexOrThrow(_stmt, "lon")
      val _columnIndexOfTimezone: Int = getColumnIndexOrThrow(_stmt, "timezone")
      val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
      val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
      val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "isFavorite")
      val _columnIndexOfIsPinned: Int = getColumnIndexOrThrow(_stmt, "isPinned")
      val _columnIndexOfCountryCode: Int = getColumnIndexOrThrow(_stmt, "countryCode")
      val _columnIndexOfIsDefault: Int = getColumnIndexOrThrow(_stmt, "isDefault")
      val _columnIndexOfIsDeviceLocation: Int = getColumnIndexOrThrow(_stmt, "isDeviceLocation")
      val _collectionconverterApiJson: ArrayMap<String, CurrentWeatherEntity?> = ArrayMap()
      val _collecthourlyWeatherEntity: ArrayMap<String, MutableList<HourlyWeatherEntity>>
          = ArrayMap()
      val _collectdailyWeatherEntity: ArrayMap<String, MutableList<DailyWeatherEntity>> =
          ArrayMap()
      // The first pass registers each matching id; an id with no location row leaves all three
      // maps empty, and the fetch helpers then return at once.
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_columnIndexOfId)
        if (!_collectionconverterApiJson.containsKey(_tmpKey)) {
          _collectionconverterApiJson.put(_tmpKey, null)
        }
        if (!_collecthourlyWeatherEntity.containsKey(_tmpKey)) {
          _collecthourlyWeatherEntity.put(_tmpKey, mutableListOf())
        }
        if (!_collectdailyWeatherEntity.containsKey(_tmpKey)) {
          _collectdailyWeatherEntity.put(_tmpKey, mutableListOf())
        }
      }
      // Rewinding keeps the bound id, so the second pass sees the same rows as the first.
      _stmt.reset()
      // The relation fetches run before any row is built, so each WeatherWithRelations is created
      // with its lists already complete.
      __fetchRelationshipweatherCurrentAscomPelvetroWeatherMasterAppDataLocalEntityWeatherCurrentWeatherEntity(_connection,
          _collectionconverterApiJson)
      __fetchRelationshipweatherHourlyAscomPelvetroWeatherMasterAppDataLocalEntityWeatherHourlyWeatherEntity(_connection,
          _collecthourlyWeatherEntity)
      __fetchRelationshipweatherDailyAscomPelvetroWeatherMasterAppDataLocalEntityWeatherDailyWeatherEntity(_connection,
          _collectdailyWeatherEntity)
      val _result: WeatherWithRelations?
      if (_stmt.step()) {
        val _tmpLocation: WeatherLocationEntity
        val _tmpId: String
        _tmpId = _stmt.getText(_columnIndexOfId)
        val _tmpName: String
        _tmpName = _stmt.getText(_columnIndexOfName)
        val _tmpCountry: String
        _tmpCountry = _stmt.getText(_columnIndexOfCountry)
        val _tmpLat: Double
        _tmpLat = _stmt.getDouble(_columnIndexOfLat)
        val _tmpLon: Double
        _tmpLon = _stmt.getDouble(_columnIndexOfLon)
        val _tmpTimezone: String
        _tmpTimezone = _stmt.getText(_columnIndexOfTimezone)
        val _tmpSource: WeatherSource
        _tmpSource = __WeatherSource_stringToEnum(_stmt.getText(_columnIndexOfSource))
        val _tmpState: String?
        if (_stmt.isNull(_columnIndexOfState)) {
          _tmpState = null
        } else {
          _tmpState = _stmt.getText(_columnIndexOfState)
        }
        val _tmpIsFavorite: Boolean
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
        _tmpIsFavorite = _tmp != 0
        val _tmpIsPinned: Boolean
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_columnIndexOfIsPinned).toInt()
        _tmpIsPinned = _tmp_1 != 0
        val _tmpCountryCode: String?
        if (_stmt.isNull(_columnIndexOfCountryCode)) {
          _tmpCountryCode = null
        } else {
          _tmpCountryCode = _stmt.getText(_columnIndexOfCountryCode)
        }
        val _tmpIsDefault: Boolean
        val _tmp_2: Int
        _tmp_2 = _stmt.getLong(_columnIndexOfIsDefault).toInt()
        _tmpIsDefault = _tmp_2 != 0
        val _tmpIsDeviceLocation: Boolean
        val _tmp_3: Int
        _tmp_3 = _stmt.getLong(_columnIndexOfIsDeviceLocation).toInt()
        _tmpIsDeviceLocation = _tmp_3 != 0
        _tmpLocation =
            WeatherLocationEntity(_tmpId,_tmpName,_tmpCountry,_tmpLat,_tmpLon,_tmpTimezone,_tmpSource,_tmpState,_tmpIsFavorite,_tmpIsPinned,_tmpCountryCode,_tmpIsDefault,_tmpIsDeviceLocation)
        val _tmpConverterApiJson: CurrentWeatherEntity?
        val _tmpKey_1: String
        _tmpKey_1 = _stmt.getText(_columnIndexOfId)
        _tmpConverterApiJson = _collectionconverterApiJson.get(_tmpKey_1)
        val _tmpHourlyList: MutableList<HourlyWeatherEntity>
        val _tmpKey_2: String
        _tmpKey_2 = _stmt.getText(_columnIndexOfId)
        _tmpHourlyList = _collecthourlyWeatherEntity.getValue(_tmpKey_2)
        val _tmpDailyList: MutableList<DailyWeatherEntity>
        val _tmpKey_3: String
        _tmpKey_3 = _stmt.getText(_columnIndexOfId)
        _tmpDailyList = _collectdailyWeatherEntity.getValue(_tmpKey_3)
        // The hourly and daily lists placed in the result are the same list objects the fetch
        // helpers filled, not copies.
        _result = WeatherWithRelations(_tmpLocation,_tmpConverterApiJson,_tmpHourlyList,_tmpDailyList)
      } else {
        _result = null
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Builds every location with its weather; there is no ORDER BY, so the list order is whatever
   * SQLite returns.
   */
  public override fun getAllLocationsCurrentWeather(): Flow<List<WeatherWithRelations>> {
    val _sql: String = "SELECT * FROM weather_locations"
    // The transaction flag is true so each emission reads all four tables in one consistent
    // snapshot, and observing all four tables makes any write to current, hourly or daily weather
    // re-run the whole query.
    return createFlow(__db, true,
        arrayOf("weather_current","weather_hourly","weather_daily","weather_locations")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfCountry: Int = getColumnIndexOrThrow(_stmt, "country")
        val _columnIndexOfLat: Int = getColumnIndexOrThrow(_stmt, "lat")
        val _columnIndexOfLon: Int = getColumnIndexOrThrow(_stmt, "lon")
        val _columnIndexOfTimezone: Int = getColumnIndexOrThrow(_stmt, "timezone")
        val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
        val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
        val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "isFavorite")
        val _columnIndexOfIsPinned: Int = getColumnIndexOrThrow(_stmt, "isPinned")
        val _columnIndexOfCountryCode: Int = getColumnIndexOrThrow(_stmt, "countryCode")
        val _columnIndexOfIsDefault: Int = getColumnIndexOrThrow(_stmt, "isDefault")
        val _columnIndexOfIsDeviceLocation: Int = getColumnIndexOrThrow(_stmt, "isDeviceLocation")
        val _collectionconverterApiJson: ArrayMap<String, CurrentWeatherEntity?> = ArrayMap()
        val _collecthourlyWeatherEntity: ArrayMap<String, MutableList<HourlyWeatherEntity>>
            = ArrayMap()
        val _collectdailyWeatherEntity: ArrayMap<String, MutableList<DailyWeatherEntity>> =
            ArrayMap()
        // First pass over all locations: with ids "a" and "b", each map gets two keys, so each
        // relation query binds two placeholders.
        while (_stmt.step()) {
          val _tmpKey: String
          _tmpKey = _stmt.getText(_columnIndexOfId)
          if (!_collectionconverterApiJson.containsKey(_tmpKey)) {
            _collectionconverterApiJson.put(_tmpKey, null)
          }
          if (!_collecthourlyWeatherEntity.containsKey(_tmpKey)) {
            _collecthourlyWeatherEntity.put(_tmpKey, mutableListOf())
          }
          if (!_collectdailyWeatherEntity.containsKey(_tmpKey)) {
            _collectdailyWeatherEntity.put(_tmpKey, mutableListOf())
          }
        }
        // The statement is rewound to its first row, ready for the second pass after the relation
        // queries.
        _stmt.reset()
        // One IN query per related table loads the weather for every location at once, instead of
        // one query per location; more than 999 ids are split into batches inside the helpers.
        __fetchRelationshipweatherCurrentAscomPelvetroWeatherMasterAppDataLocalEntityWeatherCurrentWeatherEntity(_connection,
            _collectionconverterApiJson)
        __fetchRelationshipweatherHourlyAscomPelvetroWeatherMasterAppDataLocalEntityWeatherHourlyWeatherEntity(_connection,
            _collecthourlyWeatherEntity)
        __fetchRelationshipweatherDailyAscomPelvetroWeatherMasterAppDataLocalEntityWeatherDailyWeatherEntity(_connection,
            _collectdailyWeatherEntity)
        // The result list is filled in the second pass, one WeatherWithRelations per location row.
        val _result: MutableList<WeatherWithRelations> = mutableListOf()
        while (_stmt.step()) {
          val _item: WeatherWithRelations
          val _tmpLocation: WeatherLocationEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpCountry: String
          _tmpCountry = _stmt.getText(_columnIndexOfCountry)
          val _tmpLat: Double
          _tmpLat = _stmt.getDouble(_columnIndexOfLat)
          val _tmpLon: Double
          _tmpLon = _stmt.getDouble(_columnIndexOfLon)
          val _tmpTimezone: String
          _tmpTimezone = _stmt.getText(_columnIndexOfTimezone)
          val _tmpSource: WeatherSource
          _tmpSource = __WeatherSource_stringToEnum(_stmt.getText(_columnIndexOfSource))
          val _tmpState: String?
          if (_stmt.isNull(_columnIndexOfState)) {
            _tmpState = null
          } else {
            _tmpState = _stmt.getText(_columnIndexOfState)
          }
          val _tmpIsFavorite: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
          _tmpIsFavorite = _tmp != 0
          val _tmpIsPinned: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsPinned).toInt()
          _tmpIsPinned = _tmp_1 != 0
          val _tmpCountryCode: String?
          if (_stmt.isNull(_columnIndexOfCountryCode)) {
            _tmpCountryCode = null
          } else {
            _tmpCountryCode = _stmt.getText(_columnIndexOfCountryCode)
          }
          val _tmpIsDefault: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsDefault).toInt()
          _tmpIsDefault = _tmp_2 != 0
          val _tmpIsDeviceLocation: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsDeviceLocation).toInt()
          _tmpIsDeviceLocation = _tmp_3 != 0
          _tmpLocation =
              WeatherLocationEntity(_tmpId,_tmpName,_tmpCountry,_tmpLat,_tmpLon,_tmpTimezone,_tmpSource,_tmpState,_tmpIsFavorite,_tmpIsPinned,_tmpCountryCode,_tmpIsDefault,_tmpIsDeviceLocation)
          val _tmpConverterApiJson: CurrentWeatherEntity?
          val _tmpKey_1: String
          _tmpKey_1 = _stmt.getText(_columnIndexOfId)
          // A location without current weather gets null here, while its hourly and daily lists
          // are empty rather than null.
          _tmpConverterApiJson = _collectionconverterApiJson.get(_tmpKey_1)
          val _tmpHourlyList: MutableList<HourlyWeatherEntity>
          val _tmpKey_2: String
          _tmpKey_2 = _stmt.getText(_columnIndexOfId)
          // getValue is safe because every id read in this pass was registered in the first pass
          // of the same statement.
          _tmpHourlyList = _collecthourlyWeatherEntity.getValue(_tmpKey_2)
          val _tmpDailyList: MutableList<DailyWeatherEntity>
          val _tmpKey_3: String
          _tmpKey_3 = _stmt.getText(_columnIndexOfId)
          _tmpDailyList = _collectdailyWeatherEntity.getValue(_tmpKey_3)
          _item =
              WeatherWithRelations(_tmpLocation,_tmpConverterApiJson,_tmpHourlyList,_tmpDailyList)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * A one-time read with the same ordering as getLocations, for callers that need a snapshot
   * rather than a stream.
   */
  public override suspend fun getLocationsOnce(): List<WeatherLocationEntity> {
    val _sql: String = "SELECT * FROM weather_locations ORDER BY isDefault DESC"
    // Read-only and outside a transaction, so it returns the rows present when it runs and does
    // not track later changes.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfCountry: Int = getColumnIndexOrThrow(_stmt, "country")
        val _columnIndexOfLat: Int = getColumnIndexOrThrow(_stmt, "lat")
        val _columnIndexOfLon: Int = getColumnIndexOrThrow(_stmt, "lon")
        val _columnIndexOfTimezone: Int = getColumnIndexOrThrow(_stmt, "timezone")
        val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
        val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
        val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "isFavorite")
        val _columnIndexOfIsPinned: Int = getColumnIndexOrThrow(_stmt, "isPinned")
        val _columnIndexOfCountryCode: Int = getColumnIndexOrThrow(_stmt, "countryCode")
        val _columnIndexOfIsDefault: Int = getColumnIndexOrThrow(_stmt, "isDefault")
        val _columnIndexOfIsDeviceLocation: Int = getColumnIndexOrThrow(_stmt, "isDeviceLocation")
        val _result: MutableList<WeatherLocationEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: WeatherLocationEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpCountry: String
          _tmpCountry = _stmt.getText(_columnIndexOfCountry)
          val _tmpLat: Double
          _tmpLat = _stmt.getDouble(_columnIndexOfLat)
          val _tmpLon: Double
          _tmpLon = _stmt.getDouble(_columnIndexOfLon)
          val _tmpTimezone: String
          _tmpTimezone = _stmt.getText(_columnIndexOfTimezone)
          val _tmpSource: WeatherSource
          _tmpSource = __WeatherSource_stringToEnum(_stmt.getText(_columnIndexOfSource))
          val _tmpState: String?
          if (_stmt.isNull(_columnIndexOfState)) {
            _tmpState = null
          } else {
            _tmpState = _stmt.getText(_columnIndexOfState)
          }
          val _tmpIsFavorite: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
          _tmpIsFavorite = _tmp != 0
          val _tmpIsPinned: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsPinned).toInt()
          _tmpIsPinned = _tmp_1 != 0
          val _tmpCountryCode: String?
          if (_stmt.isNull(_columnIndexOfCountryCode)) {
            _tmpCountryCode = null
          } else {
            _tmpCountryCode = _stmt.getText(_columnIndexOfCountryCode)
          }
          val _tmpIsDefault: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsDefault).toInt()
          _tmpIsDefault = _tmp_2 != 0
          val _tmpIsDeviceLocation: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsDeviceLocation).toInt()
          _tmpIsDeviceLocation = _tmp_3 != 0
          _item =
              WeatherLocationEntity(_tmpId,_tmpName,_tmpCountry,_tmpLat,_tmpLon,_tmpTimezone,_tmpSource,_tmpState,_tmpIsFavorite,_tmpIsPinned,_tmpCountryCode,_tmpIsDefault,_tmpIsDeviceLocation)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the row flagged as the device location and throws when none exists, so callers must
   * make sure such a row was inserted first.
   */
  public override suspend fun getDeviceLocation(): WeatherLocationEntity =
      performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM weather_locations WHERE isDeviceLocation = 1 LIMIT 1"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _columnIndexOfCountry: Int = getColumnIndexOrThrow(_stmt, "country")
      val _columnIndexOfLat: Int = getColumnIndexOrThrow(_stmt, "lat")
      val _columnIndexOfLon: Int = getColumnIndexOrThrow(_stmt, "lon")
      val _columnIndexOfTimezone: Int = getColumnIndexOrThrow(_stmt, "timezone")
      val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
      val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
      val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "isFavorite")
      val _columnIndexOfIsPinned: Int = getColumnIndexOrThrow(_stmt, "isPinned")
      val _columnIndexOfCountryCode: Int = getColumnIndexOrThrow(_stmt, "countryCode")
      val _columnIndexOfIsDefault: Int = getColumnIndexOrThrow(_stmt, "isDefault")
      val _columnIndexOfIsDeviceLocation: Int = getColumnIndexOrThrow(_stmt, "isDeviceLocation")
      // Declared non-null: the else branch below throws instead of assigning, so no null result is
      // possible.
      val _result: WeatherLocationEntity
      if (_stmt.step()) {
        val _tmpId: String
        _tmpId = _stmt.getText(_columnIndexOfId)
        val _tmpName: String
        _tmpName = _stmt.getText(_columnIndexOfName)
        val _tmpCountry: String
        _tmpCountry = _stmt.getText(_columnIndexOfCountry)
        val _tmpLat: Double
        _tmpLat = _stmt.getDouble(_columnIndexOfLat)
        val _tmpLon: Double
        _tmpLon = _stmt.getDouble(_columnIndexOfLon)
        val _tmpTimezone: String
        _tmpTimezone = _stmt.getText(_columnIndexOfTimezone)
        val _tmpSource: WeatherSource
        _tmpSource = __WeatherSource_stringToEnum(_stmt.getText(_columnIndexOfSource))
        val _tmpState: String?
        if (_stmt.isNull(_columnIndexOfState)) {
          _tmpState = null
        } else {
          _tmpState = _stmt.getText(_columnIndexOfState)
        }
        val _tmpIsFavorite: Boolean
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
        _tmpIsFavorite = _tmp != 0
        val _tmpIsPinned: Boolean
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_columnIndexOfIsPinned).toInt()
        _tmpIsPinned = _tmp_1 != 0
        val _tmpCountryCode: String?
        if (_stmt.isNull(_columnIndexOfCountryCode)) {
          _tmpCountryCode = null
        } else {
          _tmpCountryCode = _stmt.getText(_columnIndexOfCountryCode)
        }
        val _tmpIsDefault: Boolean
        val _tmp_2: Int
        _tmp_2 = _stmt.getLong(_columnIndexOfIsDefault).toInt()
        _tmpIsDefault = _tmp_2 != 0
        val _tmpIsDeviceLocation: Boolean
        val _tmp_3: Int
        _tmp_3 = _stmt.getLong(_columnIndexOfIsDeviceLocation).toInt()
        _tmpIsDeviceLocation = _tmp_3 != 0
        _result =
            WeatherLocationEntity(_tmpId,_tmpName,_tmpCountry,_tmpLat,_tmpLon,_tmpTimezone,_tmpSource,_tmpState,_tmpIsFavorite,_tmpIsPinned,_tmpCountryCode,_tmpIsDefault,_tmpIsDeviceLocation)
      } else {
        // An empty result ends in IllegalStateException through error, not in a null return.
        error("The query result was empty, but expected a single row to return a NON-NULL object of type 'com.pelvetro.weather_master_app.`data`.local.entity.location.WeatherLocationEntity'.")
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Deletes by id in a write transaction; an id that matches nothing leaves the table unchanged
   * and raises no error.
   */
  public override suspend fun deleteLocation(id: String): Unit = performSuspending(__db, false,
      true) { _connection ->
    val _sql: String = "DELETE FROM weather_locations WHERE id = ?"
    // use closes the prepared statement after the single step, including when binding or execution
    // throws.
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, id)
      // For a DELETE or UPDATE, one step runs the whole statement; there are no rows to read back.
      _stmt.step()
    }
  }

  /**
   * Sets isDefault to 0 on every row in one statement, so no location is the default until
   * updateDefaultLocation runs.
   */
  public override suspend fun clearDefaultLocations(): Unit = performSuspending(__db, false, true)
      { _connection ->
    val _sql: String = "UPDATE weather_locations SET isDefault = 0"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  /**
   * Only sets the flag on the given id and does not clear it elsewhere, so calling it without
   * clearDefaultLocations first can leave two default rows.
   */
  public override suspend fun updateDefaultLocation(id: String): Unit = performSuspending(__db,
      false, true) { _connection ->
    val _sql: String = "UPDATE weather_locations SET isDefault = 1 WHERE id = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, id)
      _stmt.step()
    }
  }

  /**
   * Overwrites the position, name, country, countryCode and timezone of every row flagged as the
   * device location; when none is flagged, nothing is written and no row is created.
   */
  public override suspend fun updateDeviceLocation(
    lat: Double,
    lon: Double,
    name: String,
    country: String,
    countryCode: String,
    timezone: String,
  ): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE weather_locations SET lat = ?, lon = ?, name = ?, country = ?, countryCode = ?, timezone = ? WHERE isDeviceLocation = 1"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      // The parameter number is advanced by hand, so the binding order must match the six
      // placeholders in the SQL from lat through timezone.
      _stmt.bindDouble(_argIndex, lat)
      _argIndex = 2
      _stmt.bindDouble(_argIndex, lon)
      _argIndex = 3
      _stmt.bindText(_argIndex, name)
      _argIndex = 4
      _stmt.bindText(_argIndex, country)
      _argIndex = 5
      // The countryCode parameter is non-null here, so this update always writes text, while the
      // insert path can store NULL for that column.
      _stmt.bindText(_argIndex, countryCode)
      _argIndex = 6
      _stmt.bindText(_argIndex, timezone)
      // A single step runs the UPDATE; source, state and the flags are left unchanged.
      _stmt.step()
    }
  }

  /**
   * Changes only the source column of the given location and leaves its stored weather rows in
   * place.
   */
  public override suspend fun updateSourceForLocation(id: String, source: WeatherSource):
      Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE weather_locations SET source = ? WHERE id = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      // The source is stored with the same name mapping as the insert adapter, so reads of this
      // row convert it back with __WeatherSource_stringToEnum.
      _stmt.bindText(_argIndex, __WeatherSource_enumToString(source))
      _argIndex = 2
      _stmt.bindText(_argIndex, id)
      _stmt.step()
    }
  }

  /**
   * Removes every daily row for the location; the location row and its hourly rows are not touched
   * by this statement.
   */
  public override suspend fun deleteDailyDataForLocation(id: String): Unit = performSuspending(__db,
      false, true) { _connection ->
    val _sql: String = "DELETE FROM weather_daily WHERE locationId = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, id)
      _stmt.step()
    }
  }

  /**
   * Removes every hourly row for the location; like the daily delete, it is a separate statement
   * that the caller combines as needed.
   */
  public override suspend fun deleteHourlyDataForLocation(id: String): Unit = performSuspending(__db,
      false, true) { _connection ->
    val _sql: String = "DELETE FROM weather_hourly WHERE locationId = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, id)
      _stmt.step()
    }
  }

  /**
   * The when has no else branch, so adding a WeatherSource constant stops compilation until a
   * mapping is added here.
   */
  private fun __WeatherSource_enumToString(_value: WeatherSource): String = when (_value) {
    WeatherSource.OPEN_METEO -> "OPEN_METEO"
    WeatherSource.NWS -> "NWS"
    WeatherSource.SMHI -> "SMHI"
    WeatherSource.DWD -> "DWD"
    WeatherSource.METEO_FRANCE -> "METEO_FRANCE"
    WeatherSource.ECCC -> "ECCC"
    WeatherSource.FMI -> "FMI"
    WeatherSource.MET_NORWAY -> "MET_NORWAY"
  }

  /**
   * The reverse mapping must accept exactly the names written by __WeatherSource_enumToString; a
   * stored name that matches no branch, such as one left behind by a renamed constant, throws
   * IllegalArgumentException and fails the whole read.
   */
  private fun __WeatherSource_stringToEnum(_value: String): WeatherSource = when (_value) {
    "OPEN_METEO" -> WeatherSource.OPEN_METEO
    "NWS" -> WeatherSource.NWS
    "SMHI" -> WeatherSource.SMHI
    "DWD" -> WeatherSource.DWD
    "METEO_FRANCE" -> WeatherSource.METEO_FRANCE
    "ECCC" -> WeatherSource.ECCC
    "FMI" -> WeatherSource.FMI
    "MET_NORWAY" -> WeatherSource.MET_NORWAY
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * Accepts only the eight names listed; any other stored text, for example "NNE", throws and
   * fails the fetch it occurs in.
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
   * Each branch matches a stored name exactly, including case, so "clear_sky" in the table would
   * throw rather than map to CLEAR_SKY.
   */
  private fun __WeatherCondition_stringToEnum(_value: String): WeatherCondition = when (_value) {
    "CLEAR_SKY" -> WeatherCondition.CLEAR_SKY
    "CLOUDY_WITH_CLEAR" -> WeatherCondition.CLOUDY_WITH_CLEAR
    "CLOUDY_WITH_RAIN" -> WeatherCondition.CLOUDY_WITH_RAIN
    "CLOUDY_WITH_SNOW" -> WeatherCondition.CLOUDY_WITH_SNOW
    "CLOUDY_THEN_CLEAR" -> WeatherCondition.CLOUDY_THEN_CLEAR
    "CLOUDY_THEN_RAIN" -> WeatherCondition.CLOUDY_THEN_RAIN
    "CLOUDY_THEN_SNOW" -> WeatherCondition.CLOUDY_THEN_SNOW
    "CLEAR_THEN_CLOUDY" -> WeatherCondition.CLEAR_THEN_CLOUDY
    "CLEAR_THEN_RAIN" -> WeatherCondition.CLEAR_THEN_RAIN
    "CLEAR_THEN_SNOW" -> WeatherCondition.CLEAR_THEN_SNOW
    "RAIN_WITH_CLOUDY" -> WeatherCondition.RAIN_WITH_CLOUDY
    "RAIN_WITH_CLEAR" -> WeatherCondition.RAIN_WITH_CLEAR
    "RAIN_THEN_CLOUDY" -> WeatherCondition.RAIN_THEN_CLOUDY
    "RAIN_THEN_CLEAR" -> WeatherCondition.RAIN_THEN_CLEAR
    "RAIN_WITH_SNOW" -> WeatherCondition.RAIN_WITH_SNOW
    "RAIN_THEN_SNOW" -> WeatherCondition.RAIN_THEN_SNOW
    "SNOW_WITH_CLOUDY" -> WeatherCondition.SNOW_WITH_CLOUDY
    "SNOW_WITH_CLEAR" -> WeatherCondition.SNOW_WITH_CLEAR
    "SNOW_WITH_RAIN" -> WeatherCondition.SNOW_WITH_RAIN
    "SNOW_THEN_CLOUDY" -> WeatherCondition.SNOW_THEN_CLOUDY
    "SNOW_THEN_CLEAR" -> WeatherCondition.SNOW_THEN_CLEAR
    "SNOW_THEN_RAIN" -> WeatherCondition.SNOW_THEN_RAIN
    "LIGHT_RAIN" -> WeatherCondition.LIGHT_RAIN
    "RAIN" -> WeatherCondition.RAIN
    "HEAVY_RAIN" -> WeatherCondition.HEAVY_RAIN
    "LIGHT_SNOW" -> WeatherCondition.LIGHT_SNOW
    "SNOW" -> WeatherCondition.SNOW
    "HEAVY_SNOW" -> WeatherCondition.HEAVY_SNOW
    "FOG_HAZE" -> WeatherCondition.FOG_HAZE
    "OVERCAST" -> WeatherCondition.OVERCAST
    "PARTLY_CLOUDY" -> WeatherCondition.PARTLY_CLOUDY
    "MOSTLY_CLEAR" -> WeatherCondition.MOSTLY_CLEAR
    "CLEAR_WITH_CLOUDY" -> WeatherCondition.CLEAR_WITH_CLOUDY
    "CLEAR_WITH_RAIN" -> WeatherCondition.CLEAR_WITH_RAIN
    "CLEAR_WITH_SNOW" -> WeatherCondition.CLEAR_WITH_SNOW
    "THUNDERSTORM" -> WeatherCondition.THUNDERSTORM
    "VERY_HOT" -> WeatherCondition.VERY_HOT
    "VERY_COLD" -> WeatherCondition.VERY_COLD
    "NO_CONDITION_FOUND" -> WeatherCondition.NO_CONDITION_FOUND
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * Fills the map with at most one current-weather row per location id, replacing the null
   * placeholders; ids without a row keep null.
   */
  private
      fun __fetchRelationshipweatherCurrentAscomPelvetroWeatherMasterAppDataLocalEntityWeatherCurrentWeatherEntity(_connection:
      SQLiteConnection, _map: ArrayMap<String, CurrentWeatherEntity?>): Unit {
    // An empty map returns at once, which also avoids building the invalid SQL "IN ()".
    if (_map.isEmpty()) return
    // SQLite limits the number of bound parameters per statement, so more than 999 ids are split
    // into smaller maps and this method runs on each. The false flag marks single-entity values,
    // which the helper must carry back into the full map rather than share as lists.
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, false) { _tmpMap ->
        __fetchRelationshipweatherCurrentAscomPelvetroWeatherMasterAppDataLocalEntityWeatherCurrentWeatherEntity(_connection,
            _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // Here the columns are listed explicitly instead of with SELECT *, which is why the indexes
    // below can be fixed positions.
    _stringBuilder.append("SELECT `locationId`,`temperature`,`humidity`,`windSpeed`,`windDirection`,`pressureMsl`,`visibility`,`cloudCover`,`uvIndex`,`weatherCondition`,`feelsLike`,`time`,`dewPoint`,`utcOffsetSeconds`,`lastUpdatedInMilli` FROM `weather_current` WHERE `locationId` IN (")
    val _inputSize: Int = _map.size
    // Adds one comma-separated placeholder per key, so three ids give "IN (?,?,?)".
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    // Keys are bound in the map's iteration order at positions 1 to n; the order does not matter
    // because results are matched back by locationId, not by position.
    for (_item: String in _map.keys) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      // getColumnIndex returns -1 instead of throwing when the column is absent, and in that case
      // the map is left with its placeholders.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "locationId")
      if (_itemKeyIndex == -1) {
        return
      }
      // These indexes are positions in the column list above, from 0 for locationId to 14 for
      // lastUpdatedInMilli; editing that list requires renumbering them.
      val _columnIndexOfLocationId: Int = 0
      val _columnIndexOfTemperature: Int = 1
      val _columnIndexOfHumidity: Int = 2
      val _columnIndexOfWindSpeed: Int = 3
      val _columnIndexOfWindDirection: Int = 4
      val _columnIndexOfPressureMsl: Int = 5
      val _columnIndexOfVisibility: Int = 6
      val _columnIndexOfCloudCover: Int = 7
      val _columnIndexOfUvIndex: Int = 8
      val _columnIndexOfWeatherCondition: Int = 9
      val _columnIndexOfFeelsLike: Int = 10
      val _columnIndexOfTime: Int = 11
      val _columnIndexOfDewPoint: Int = 12
      val _columnIndexOfUtcOffsetSeconds: Int = 13
      val _columnIndexOfLastUpdatedInMilli: Int = 14
      // Every row returned belongs to one of the bound ids, because the IN clause filtered on
      // them.
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_itemKeyIndex)
        // The key check ensures only requested ids receive values.
        if (_map.containsKey(_tmpKey)) {
          val _item_1: CurrentWeatherEntity?
          val _tmpLocationId: String
          _tmpLocationId = _stmt.getText(_columnIndexOfLocationId)
          val _tmpTemperature: Double?
          if (_stmt.isNull(_columnIndexOfTemperature)) {
            _tmpTemperature = null
          } else {
            _tmpTemperature = _stmt.getDouble(_columnIndexOfTemperature)
          }
          val _tmpHumidity: Double
          // Humidity is read without a NULL check, so the entity field is non-null, while
          // neighbouring numeric columns are nullable.
          _tmpHumidity = _stmt.getDouble(_columnIndexOfHumidity)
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
            // Wind direction is nullable; only non-NULL text is passed to the converter, which
            // throws on names it does not know.
            _tmpWindDirection =
                __WindDirection_stringToEnum(_stmt.getText(_columnIndexOfWindDirection))
          }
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
            // Visibility is read as a 64-bit integer and narrowed to Int.
            _tmpVisibility = _stmt.getLong(_columnIndexOfVisibility).toInt()
          }
          val _tmpCloudCover: Double?
          if (_stmt.isNull(_columnIndexOfCloudCover)) {
            _tmpCloudCover = null
          } else {
            _tmpCloudCover = _stmt.getDouble(_columnIndexOfCloudCover)
          }
          val _tmpUvIndex: Double?
          if (_stmt.isNull(_columnIndexOfUvIndex)) {
            _tmpUvIndex = null
          } else {
            _tmpUvIndex = _stmt.getDouble(_columnIndexOfUvIndex)
          }
          val _tmpWeatherCondition: WeatherCondition
          // weatherCondition is read without a NULL check and converted by name; an unknown name
          // throws and fails the whole relation load.
          _tmpWeatherCondition =
              __WeatherCondition_stringToEnum(_stmt.getText(_columnIndexOfWeatherCondition))
          val _tmpFeelsLike: Double?
          if (_stmt.isNull(_columnIndexOfFeelsLike)) {
            _tmpFeelsLike = null
          } else {
            _tmpFeelsLike = _stmt.getDouble(_columnIndexOfFeelsLike)
          }
          val _tmpTime: Long
          // time and lastUpdatedInMilli are read as non-null Long values.
          _tmpTime = _stmt.getLong(_columnIndexOfTime)
          val _tmpDewPoint: Double?
          if (_stmt.isNull(_columnIndexOfDewPoint)) {
            _tmpDewPoint = null
          } else {
            _tmpDewPoint = _stmt.getDouble(_columnIndexOfDewPoint)
          }
          val _tmpUtcOffsetSeconds: Long?
          if (_stmt.isNull(_columnIndexOfUtcOffsetSeconds)) {
            _tmpUtcOffsetSeconds = null
          } else {
            _tmpUtcOffsetSeconds = _stmt.getLong(_columnIndexOfUtcOffsetSeconds)
          }
          val _tmpLastUpdatedInMilli: Long
          _tmpLastUpdatedInMilli = _stmt.getLong(_columnIndexOfLastUpdatedInMilli)
          _item_1 =
              CurrentWeatherEntity(_tmpLocationId,_tmpTemperature,_tmpHumidity,_tmpWindSpeed,_tmpWindDirection,_tmpPressureMsl,_tmpVisibility,_tmpCloudCover,_tmpUvIndex,_tmpWeatherCondition,_tmpFeelsLike,_tmpTime,_tmpDewPoint,_tmpUtcOffsetSeconds,_tmpLastUpdatedInMilli)
          // put replaces any earlier value for the same key, so if weather_current held two rows
          // for one id, the one read last would be kept.
          _map.put(_tmpKey, _item_1)
        }
      }
    } finally {
      // The IN statement is closed in finally, also after the early return when locationId is
      // missing.
      _stmt.close()
    }
  }

  /**
   * Appends every hourly row to the list already registered for its location id; ids without rows
   * keep the empty list from the first pass.
   */
  private
      fun __fetchRelationshipweatherHourlyAscomPelvetroWeatherMasterAppDataLocalEntityWeatherHourlyWeatherEntity(_connection:
      SQLiteConnection, _map: ArrayMap<String, MutableList<HourlyWeatherEntity>>): Unit {
    if (_map.isEmpty()) return
    if (_map.size > 999) {
      // The flag is true here because each value is a list: batches share the same list objects as
      // the full map, so rows added during a batch already appear in the full map.
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipweatherHourlyAscomPelvetroWeatherMasterAppDataLocalEntityWeatherHourlyWeatherEntity(_connection,
            _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // Fourteen columns are named explicitly, and their order sets the fixed indexes 0 to 13 below.
    _stringBuilder.append("SELECT `locationId`,`temperature`,`windSpeed`,`windDirection`,`rain`,`snowfall`,`uvIndex`,`weatherCondition`,`pressureMsl`,`visibility`,`humidity`,`dewPoint`,`time`,`precipitationProbability` FROM `weather_hourly` WHERE `locationId` IN (")
    val _inputSize: Int = _map.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in _map.keys) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "locationId")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfLocationId: Int = 0
      val _columnIndexOfTemperature: Int = 1
      val _columnIndexOfWindSpeed: Int = 2
      val _columnIndexOfWindDirection: Int = 3
      val _columnIndexOfRain: Int = 4
      val _columnIndexOfSnowfall: Int = 5
      val _columnIndexOfUvIndex: Int = 6
      val _columnIndexOfWeatherCondition: Int = 7
      val _columnIndexOfPressureMsl: Int = 8
      val _columnIndexOfVisibility: Int = 9
      val _columnIndexOfHumidity: Int = 10
      val _columnIndexOfDewPoint: Int = 11
      val _columnIndexOfTime: Int = 12
      val _columnIndexOfPrecipitationProbability: Int = 13
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_itemKeyIndex)
        // Looking the list up once gives both the presence check and the list to append to; a null
        // result means the row's id was not requested.
        val _tmpRelation: MutableList<HourlyWeatherEntity>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _item_1: HourlyWeatherEntity
          val _tmpLocationId: String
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
            _tmpWindDirection =
                __WindDirection_stringToEnum(_stmt.getText(_columnIndexOfWindDirection))
          }
          val _tmpRain: Double
          // rain is read without a NULL check, so the hourly entity always receives a Double for
          // it.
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
          _tmpWeatherCondition =
              __WeatherCondition_stringToEnum(_stmt.getText(_columnIndexOfWeatherCondition))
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
          // time is a non-null Long and precipitationProbability below is a nullable Int narrowed
          // from Long.
          _tmpTime = _stmt.getLong(_columnIndexOfTime)
          val _tmpPrecipitationProbability: Int?
          if (_stmt.isNull(_columnIndexOfPrecipitationProbability)) {
            _tmpPrecipitationProbability = null
          } else {
            _tmpPrecipitationProbability =
                _stmt.getLong(_columnIndexOfPrecipitationProbability).toInt()
          }
          _item_1 =
              HourlyWeatherEntity(_tmpLocationId,_tmpTemperature,_tmpWindSpeed,_tmpWindDirection,_tmpRain,_tmpSnowfall,_tmpUvIndex,_tmpWeatherCondition,_tmpPressureMsl,_tmpVisibility,_tmpHumidity,_tmpDewPoint,_tmpTime,_tmpPrecipitationProbability)
          // Rows are appended in the order SQLite returns them; the query has no ORDER BY, so
          // callers that need hours in time order must sort by time.
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Accepts only the eight listed phase names; any other stored text throws, failing the daily
   * fetch for every location in the batch.
   */
  private fun __MoonPhase_stringToEnum(_value: String): MoonPhase = when (_value) {
    "NEW_MOON" -> MoonPhase.NEW_MOON
    "WAXING_CRESCENT" -> MoonPhase.WAXING_CRESCENT
    "FIRST_QUARTER" -> MoonPhase.FIRST_QUARTER
    "WAXING_GIBBOUS" -> MoonPhase.WAXING_GIBBOUS
    "FULL_MOON" -> MoonPhase.FULL_MOON
    "WANING_GIBBOUS" -> MoonPhase.WANING_GIBBOUS
    "LAST_QUARTER" -> MoonPhase.LAST_QUARTER
    "WANING_CRESCENT" -> MoonPhase.WANING_CRESCENT
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * Appends every daily row to the list registered for its location id, in the same way as the
   * hourly fetch, with the true flag because values are lists.
   */
  private
      fun __fetchRelationshipweatherDailyAscomPelvetroWeatherMasterAppDataLocalEntityWeatherDailyWeatherEntity(_connection:
      SQLiteConnection, _map: ArrayMap<String, MutableList<DailyWeatherEntity>>): Unit {
    // Returning on an empty map skips building a statement with no placeholders.
    if (_map.isEmpty()) return
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipweatherDailyAscomPelvetroWeatherMasterAppDataLocalEntityWeatherDailyWeatherEntity(_connection,
            _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // Eighteen columns are listed, matching the fixed indexes 0 to 17 below; dawn and dusk are the
    // last two.
    _stringBuilder.append("SELECT `locationId`,`temperatureMin`,`temperatureMax`,`windSpeed`,`windDirection`,`rainSum`,`snowfallSum`,`uvIndexMax`,`weatherCondition`,`time`,`precipitationProbabilityMax`,`sunrise`,`sunset`,`moonrise`,`moonset`,`moonPhase`,`dawn`,`dusk` FROM `weather_daily` WHERE `locationId` IN (")
    val _inputSize: Int = _map.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    // Each id takes one placeholder, bound from position 1 in map order; with two ids the
    // statement ends in "IN (?,?)".
    for (_item: String in _map.keys) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "locationId")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfLocationId: Int = 0
      val _columnIndexOfTemperatureMin: Int = 1
      val _columnIndexOfTemperatureMax: Int = 2
      val _columnIndexOfWindSpeed: Int = 3
      val _columnIndexOfWindDirection: Int = 4
      val _columnIndexOfRainSum: Int = 5
      val _columnIndexOfSnowfallSum: Int = 6
      val _columnIndexOfUvIndexMax: Int = 7
      val _columnIndexOfWeatherCondition: Int = 8
      val _columnIndexOfTime: Int = 9
      val _columnIndexOfPrecipitationProbabilityMax: Int = 10
      val _columnIndexOfSunrise: Int = 11
      val _columnIndexOfSunset: Int = 12
      val _columnIndexOfMoonrise: Int = 13
      val _columnIndexOfMoonset: Int = 14
      val _columnIndexOfMoonPhase: Int = 15
      val _columnIndexOfDawn: Int = 16
      val _columnIndexOfDusk: Int = 17
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_itemKeyIndex)
        // A row whose id has no registered list is skipped; otherwise it is added to that
        // location's list.
        val _tmpRelation: MutableList<DailyWeatherEntity>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _item_1: DailyWeatherEntity
          val _tmpLocationId: String
          _tmpLocationId = _stmt.getText(_columnIndexOfLocationId)
          val _tmpTemperatureMin: Double?
          if (_stmt.isNull(_columnIndexOfTemperatureMin)) {
            _tmpTemperatureMin = null
          } else {
            _tmpTemperatureMin = _stmt.getDouble(_columnIndexOfTemperatureMin)
          }
          val _tmpTemperatureMax: Double?
          if (_stmt.isNull(_columnIndexOfTemperatureMax)) {
            _tmpTemperatureMax = null
          } else {
            _tmpTemperatureMax = _stmt.getDouble(_columnIndexOfTemperatureMax)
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
            _tmpWindDirection =
                __WindDirection_stringToEnum(_stmt.getText(_columnIndexOfWindDirection))
          }
          val _tmpRainSum: Double
          // rainSum is read without a NULL check, unlike snowfallSum just after it, so only the
          // snow total can be null.
          _tmpRainSum = _stmt.getDouble(_columnIndexOfRainSum)
          val _tmpSnowfallSum: Double?
          if (_stmt.isNull(_columnIndexOfSnowfallSum)) {
            _tmpSnowfallSum = null
          } else {
            _tmpSnowfallSum = _stmt.getDouble(_columnIndexOfSnowfallSum)
          }
          val _tmpUvIndexMax: Double?
          if (_stmt.isNull(_columnIndexOfUvIndexMax)) {
            _tmpUvIndexMax = null
          } else {
            _tmpUvIndexMax = _stmt.getDouble(_columnIndexOfUvIndexMax)
          }
          val _tmpWeatherCondition: WeatherCondition
          _tmpWeatherCondition =
              __WeatherCondition_stringToEnum(_stmt.getText(_columnIndexOfWeatherCondition))
          val _tmpTime: Long
          _tmpTime = _stmt.getLong(_columnIndexOfTime)
          val _tmpPrecipitationProbabilityMax: Int?
          if (_stmt.isNull(_columnIndexOfPrecipitationProbabilityMax)) {
            _tmpPrecipitationProbabilityMax = null
          } else {
            // The maximum precipitation probability is narrowed from Long to Int and stays null
            // when the column is NULL.
            _tmpPrecipitationProbabilityMax =
                _stmt.getLong(_columnIndexOfPrecipitationProbabilityMax).toInt()
          }
          val _tmpSunrise: Long
          // sunrise, sunset, moonrise, moonset, dawn and dusk are all read as non-null Long
          // values.
          _tmpSunrise = _stmt.getLong(_columnIndexOfSunrise)
          val _tmpSunset: Long
          _tmpSunset = _stmt.getLong(_columnIndexOfSunset)
          val _tmpMoonrise: Long
          _tmpMoonrise = _stmt.getLong(_columnIndexOfMoonrise)
          val _tmpMoonset: Long
          _tmpMoonset = _stmt.getLong(_columnIndexOfMoonset)
          val _tmpMoonPhase: MoonPhase
          // moonPhase is converted by name without a NULL check; a name outside the eight known
          // phases throws.
          _tmpMoonPhase = __MoonPhase_stringToEnum(_stmt.getText(_columnIndexOfMoonPhase))
          val _tmpDawn: Long
          _tmpDawn = _stmt.getLong(_columnIndexOfDawn)
          val _tmpDusk: Long
          _tmpDusk = _stmt.getLong(_columnIndexOfDusk)
          _item_1 =
              DailyWeatherEntity(_tmpLocationId,_tmpTemperatureMin,_tmpTemperatureMax,_tmpWindSpeed,_tmpWindDirection,_tmpRainSum,_tmpSnowfallSum,_tmpUvIndexMax,_tmpWeatherCondition,_tmpTime,_tmpPrecipitationProbabilityMax,_tmpSunrise,_tmpSunset,_tmpMoonrise,_tmpMoonset,_tmpMoonPhase,_tmpDawn,_tmpDusk)
          // Rows are added in the order SQLite returns them, with no ORDER BY, so any day ordering
          // must be applied by the caller.
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * The companion exposes data about the class itself, not per-instance state.
   */
  public companion object {
    /**
     * The list is empty because the enum columns here are converted by the private functions in
     * this class rather than by separate converter classes.
     */
    public val requiredConverters: List<KClass<*>>
      get() = emptyList()
  }
}
