/*
 * Moves the schema from version 53 to 54.
 */
package com.pelvetro.weather_master_app.data.local

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

/**
 * Records which source stored each hourly row.
 */
internal class WeatherMasterDatabase_AutoMigration_53_54_Impl : Migration {
  public constructor() : super(53, 54)

  public override fun migrate(connection: SQLiteConnection) {
    // Rows stored before this step hold null, meaning their source is unknown.
    connection.execSQL("ALTER TABLE `weather_hourly` ADD COLUMN `cachedSource` TEXT DEFAULT NULL")
  }
}
