/*
 * Moves the schema from version 39 to 40 by adding two nullable columns to weather_daily. Rows
 * that already exist read both columns as null.
 */
package com.pelvetro.weather_master_app.data.local

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

/**
 * Adds the daily pressure and visibility columns.
 */
internal class WeatherMasterDatabase_AutoMigration_39_40_Impl : Migration {
  /**
   * Room matches this from/to pair against the stored database version to choose this step.
   */
  public constructor() : super(39, 40)

  public override fun migrate(connection: SQLiteConnection) {
    connection.execSQL("ALTER TABLE `weather_daily` ADD COLUMN `pressureMsl` REAL DEFAULT NULL")
    connection.execSQL("ALTER TABLE `weather_daily` ADD COLUMN `visibility` INTEGER DEFAULT NULL")
  }
}
