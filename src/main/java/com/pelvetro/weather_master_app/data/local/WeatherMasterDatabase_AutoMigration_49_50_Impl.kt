/*
 * Moves the schema from version 49 to 50.
 */
package com.pelvetro.weather_master_app.data.local

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

/**
 * Creates api_keys for the keyed sources.
 */
internal class WeatherMasterDatabase_AutoMigration_49_50_Impl : Migration {
  public constructor() : super(49, 50)

  public override fun migrate(connection: SQLiteConnection) {
    // source has no unique constraint, which is why restoring a backup deletes every key before
    // inserting the file's keys.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `api_keys` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `source` TEXT NOT NULL, `apiKey` TEXT)")
  }
}
