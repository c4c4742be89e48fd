/*
 * Moves the schema from version 42 to 43 with two nullable REAL columns on weather_daily, so
 * fractional values are kept. Existing rows hold null in both.
 */
package com.pelvetro.weather_master_app.data.local

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

/**
 * Adds the daily humidity and dew point columns.
 */
internal class WeatherMasterDatabase_AutoMigration_42_43_Impl : Migration {
  public constructor() : super(42, 43)

  public override fun migrate(connection: SQLiteConnection) {
    connection.execSQL("ALTER TABLE `weather_daily` ADD COLUMN `humidity` REAL DEFAULT NULL")
    connection.execSQL("ALTER TABLE `weather_daily` ADD COLUMN `dewPoint` REAL DEFAULT NULL")
  }
}
