/*
 * Moves the schema from version 58 to 59.
 */
package com.pelvetro.weather_master_app.data.local

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

/**
 * Adds the time alerts were last fetched for a location.
 */
internal class WeatherMasterDatabase_AutoMigration_58_59_Impl : Migration {
  public constructor() : super(58, 59)

  public override fun migrate(connection: SQLiteConnection) {
    // Null means alerts have not been fetched for the location since this column was added.
    connection.execSQL("ALTER TABLE `weather_locations` ADD COLUMN `alertsLastFetchedAt` INTEGER DEFAULT NULL")
  }
}
