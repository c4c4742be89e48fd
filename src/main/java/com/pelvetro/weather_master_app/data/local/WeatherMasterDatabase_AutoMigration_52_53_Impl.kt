/*
 * Moves the schema from version 52 to 53.
 */
package com.pelvetro.weather_master_app.data.local

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

/**
 * Adds the Open-Meteo model choice; existing locations get BEST_MATCH.
 */
internal class WeatherMasterDatabase_AutoMigration_52_53_Impl : Migration {
  public constructor() : super(52, 53)

  public override fun migrate(connection: SQLiteConnection) {
    // SQLite refuses to add a NOT NULL column without a default, so the default both allows the
    // change and fills every existing row.
    connection.execSQL("ALTER TABLE `weather_locations` ADD COLUMN `openMeteoModel` TEXT NOT NULL DEFAULT 'BEST_MATCH'")
  }
}
