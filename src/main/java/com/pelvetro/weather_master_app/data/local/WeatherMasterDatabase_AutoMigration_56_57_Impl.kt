/*
 * Moves the schema from version 56 to 57.
 */
package com.pelvetro.weather_master_app.data.local

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

/**
 * Adds the US AQI to the current air quality.
 */
internal class WeatherMasterDatabase_AutoMigration_56_57_Impl : Migration {
  public constructor() : super(56, 57)

  public override fun migrate(connection: SQLiteConnection) {
    // Nullable, so current rows stored before this step have no US AQI value.
    connection.execSQL("ALTER TABLE `air_quality_current` ADD COLUMN `usAqi` INTEGER DEFAULT NULL")
  }
}
