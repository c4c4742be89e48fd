/*
 * Moves the schema from version 57 to 58.
 */
package com.pelvetro.weather_master_app.data.local

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

/**
 * Adds the name of the source an alert came from.
 */
internal class WeatherMasterDatabase_AutoMigration_57_58_Impl : Migration {
  public constructor() : super(57, 58)

  public override fun migrate(connection: SQLiteConnection) {
    // Alerts stored before this step hold null as their source.
    connection.execSQL("ALTER TABLE `alerts` ADD COLUMN `source` TEXT DEFAULT NULL")
  }
}
