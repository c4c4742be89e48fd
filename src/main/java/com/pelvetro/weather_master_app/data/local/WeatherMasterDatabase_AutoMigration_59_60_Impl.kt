/*
 * Moves the schema from version 59 to 60 by adding the same two nullable REAL columns to both air
 * quality tables.
 */
package com.pelvetro.weather_master_app.data.local

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

/**
 * Adds sulphur dioxide and ozone to the current and hourly air quality.
 */
internal class WeatherMasterDatabase_AutoMigration_59_60_Impl : Migration {
  public constructor() : super(59, 60)

  public override fun migrate(connection: SQLiteConnection) {
    connection.execSQL("ALTER TABLE `air_quality_current` ADD COLUMN `sulphurDioxide` REAL DEFAULT NULL")
    connection.execSQL("ALTER TABLE `air_quality_current` ADD COLUMN `ozone` REAL DEFAULT NULL")
    // The hourly table receives the same pair of columns as the current table, so both tables keep
    // the same pollutant set.
    connection.execSQL("ALTER TABLE `air_quality_hourly` ADD COLUMN `sulphurDioxide` REAL DEFAULT NULL")
    connection.execSQL("ALTER TABLE `air_quality_hourly` ADD COLUMN `ozone` REAL DEFAULT NULL")
  }
}
