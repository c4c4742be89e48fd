/*
 * Implements GithubDao on Room's SQLite statement API. insert writes one GithubEntity through a
 * prepared INSERT OR REPLACE adapter, and getGithubEntity reads back the row whose id is 1,
 * mapping its columns by name. Both calls run through performSuspending on the same RoomDatabase,
 * so they use its connections and suspend instead of blocking.
 */
package com.pelvetro.weather_master_app.data.local.dao.github

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.pelvetro.weather_master_app.data.local.entity.github.GithubEntity
import kotlin.reflect.KClass

public class GithubDao_Impl(
  __db: RoomDatabase,
) : GithubDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfGithubEntity: EntityInsertAdapter<GithubEntity>

  init {
    this.__db = __db
    // The adapter's INSERT OR REPLACE overwrites any row with the same id. bind fills the four
    // placeholders in column order, starting at index 1.
    this.__insertAdapterOfGithubEntity = object : EntityInsertAdapter<GithubEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `github` (`id`,`currentTag`,`lastFetchedTag`,`lastFetchedTime`) VALUES (?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: GithubEntity) {
        // The Int id is widened to Long for binding. The entity's property names differ from the
        // column names; for example, currentAppTag is stored as currentTag.
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.currentAppTag)
        statement.bindText(3, entity.lastFetchedAppTag)
        statement.bindLong(4, entity.lastFetchedTime)
      }
    }
  }

  /**
   * The flags ask for a writable connection with the insert wrapped in a transaction.
   */
  public override suspend fun insert(entity: GithubEntity): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfGithubEntity.insert(_connection, entity)
  }

  public override suspend fun getGithubEntity(): GithubEntity? {
    val _sql: String = "SELECT * FROM github WHERE id = 1"
    // Here the flags ask for a read-only connection without a transaction.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Columns are looked up by name, so SELECT * works whatever the table's column order; a
        // missing column throws.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfCurrentAppTag: Int = getColumnIndexOrThrow(_stmt, "currentTag")
        val _columnIndexOfLastFetchedAppTag: Int = getColumnIndexOrThrow(_stmt, "lastFetchedTag")
        val _columnIndexOfLastFetchedTime: Int = getColumnIndexOrThrow(_stmt, "lastFetchedTime")
        val _result: GithubEntity?
        if (_stmt.step()) {
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpCurrentAppTag: String
          _tmpCurrentAppTag = _stmt.getText(_columnIndexOfCurrentAppTag)
          val _tmpLastFetchedAppTag: String
          _tmpLastFetchedAppTag = _stmt.getText(_columnIndexOfLastFetchedAppTag)
          val _tmpLastFetchedTime: Long
          _tmpLastFetchedTime = _stmt.getLong(_columnIndexOfLastFetchedTime)
          _result = GithubEntity(_tmpId,_tmpCurrentAppTag,_tmpLastFetchedAppTag,_tmpLastFetchedTime)
        } else {
          _result = null
        }
        _result
      } finally {
        // The statement is closed even when reading a column throws.
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * The list is empty because every column is plain INTEGER or TEXT and needs no type converter.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
