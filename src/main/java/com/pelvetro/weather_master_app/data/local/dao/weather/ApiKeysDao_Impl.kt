/*
 * Persists API keys per weather source through Room's SQLite API. It keeps one insert adapter for
 * writes and prepares a raw statement for each read, update and delete. Every call goes through
 * performSuspending: reads run read-only without a transaction, and writes run inside a write
 * transaction. Sources are stored as their enum name text, and the two private mappers convert in
 * each direction. The reader and writer must stay in step, since a stored name the reader does not
 * know makes every read of that row throw.
 */
package com.pelvetro.weather_master_app.`data`.local.dao.weather

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.pelvetro.weather_master_app.core.model.sources.Source
import com.pelvetro.weather_master_app.`data`.local.entity.weather.ApiKeyEntity
import kotlin.reflect.KClass

class ApiKeysDao_Impl(
    __db: RoomDatabase,
) : ApiKeysDao {
  private val __db: RoomDatabase

  /**
   * Built once in init and reused by both insert methods, so each insert writes the same three
   * columns in the same order.
   */
  private val __insertAdapterOfApiKeyEntity: EntityInsertAdapter<ApiKeyEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfApiKeyEntity = object : EntityInsertAdapter<ApiKeyEntity>() {
      // nullif(?, 0) sends an id of 0 as NULL, so the table assigns the id instead of storing 0.
      // OR REPLACE overwrites a row that conflicts on a constraint rather than failing.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `api_keys` (`id`,`source`,`apiKey`) VALUES (nullif(?, 0),?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: ApiKeyEntity) {
        statement.bindLong(1, entity.id)
        // The source is written as its name text, for example Source.NWS becomes "NWS", which is
        // what getApiKeyForSource later matches on.
        statement.bindText(2, __Source_enumToString(entity.source))
        // A missing key is stored as SQL NULL rather than an empty string, and the readers map it
        // back to null.
        val _tmpApiKey: String? = entity.apiKey
        if (_tmpApiKey == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpApiKey)
        }
      }
    }
  }

  /**
   * Runs in a write transaction. An entity with id 0 gets a fresh id, and one whose row conflicts
   * replaces that row.
   */
  public override suspend fun insertApiKeyForSource(apiKeyEntity: ApiKeyEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfApiKeyEntity.insert(_connection, apiKeyEntity)
  }

  /**
   * The whole list is inserted inside one transaction, so a failure part-way rolls back the rows
   * already written in this call. An empty list writes nothing.
   */
  public override suspend fun insertAll(entities: List<ApiKeyEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfApiKeyEntity.insert(_connection, entities)
  }

  /**
   * Returns the first row whose source text matches, or null when none does. The query has no
   * ORDER BY, so if several rows share a source, which one comes back is unspecified.
   */
  public override suspend fun getApiKeyForSource(source: Source): ApiKeyEntity? {
    val _sql: String = "SELECT * FROM api_keys WHERE source = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, __Source_enumToString(source))
        // Column positions are resolved by name before stepping, and a missing column throws here
        // instead of returning wrong data.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
        val _columnIndexOfApiKey: Int = getColumnIndexOrThrow(_stmt, "apiKey")
        val _result: ApiKeyEntity?
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpSource: Source
          _tmpSource = __Source_stringToEnum(_stmt.getText(_columnIndexOfSource))
          val _tmpApiKey: String?
          if (_stmt.isNull(_columnIndexOfApiKey)) {
            _tmpApiKey = null
          } else {
            _tmpApiKey = _stmt.getText(_columnIndexOfApiKey)
          }
          _result = ApiKeyEntity(_tmpId, _tmpSource, _tmpApiKey)
        } else {
          _result = null
        }
        _result
      } finally {
        // Closing in finally releases the prepared statement even when enum conversion throws on
        // an unknown name.
        _stmt.close()
      }
    }
  }

  /**
   * Reads every row in storage order and returns an empty list for an empty table. A single
   * unknown source name aborts the whole read.
   */
  public override suspend fun getAllApiKeys(): List<ApiKeyEntity> {
    val _sql: String = "SELECT * FROM api_keys"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
        val _columnIndexOfApiKey: Int = getColumnIndexOrThrow(_stmt, "apiKey")
        val _result: MutableList<ApiKeyEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: ApiKeyEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpSource: Source
          _tmpSource = __Source_stringToEnum(_stmt.getText(_columnIndexOfSource))
          val _tmpApiKey: String?
          if (_stmt.isNull(_columnIndexOfApiKey)) {
            _tmpApiKey = null
          } else {
            _tmpApiKey = _stmt.getText(_columnIndexOfApiKey)
          }
          _item = ApiKeyEntity(_tmpId, _tmpSource, _tmpApiKey)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Changes only the key of rows that already exist for the source. If no row matches, nothing
   * changes and no row is inserted. The new key is non-null, so this cannot clear a key back to
   * NULL.
   */
  public override suspend fun updateApiKeyForSource(source: Source, apiKey: String): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE api_keys SET apiKey = ? WHERE source = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, apiKey)
      _argIndex = 2
      _stmt.bindText(_argIndex, __Source_enumToString(source))
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Removes every row in one write transaction. Ids assigned later are decided by the table, not
   * by this method.
   */
  public override suspend fun deleteAllApiKeys(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM api_keys"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Maps each constant to its own name. This must stay the exact inverse of __Source_stringToEnum,
   * or stored values cannot be read back.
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
   * Any text outside the listed names, such as a renamed or removed constant, throws
   * IllegalArgumentException, which aborts the surrounding read.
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
   * Empty because the enum is converted by the private mappers above, not by registered type
   * converters.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
