/*
 * Moves the schema from version 50 to 51.
 */
package com.pelvetro.weather_master_app.data.local

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

/**
 * Creates air_quality_hourly (sulphur dioxide and ozone come in 59 to 60).
 */
internal class WeatherMasterDatabase_AutoMigration_50_51_Impl : Migration {
  public constructor() : super(50, 51)

  public override fun migrate(connection: SQLiteConnection) {
    // One row per hour per location, each with its own AUTOINCREMENT id and linked by a cascading
    // foreign key. Because new rows never collide with old ones, AirQualityDao deletes a
    // location's rows before saving new ones.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `air_quality_hourly` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `locationId` TEXT NOT NULL, `pm10` REAL, `pm25` REAL, `carbonMonoxide` REAL, `nitrogenDioxide` REAL, `time` INTEGER NOT NULL, FOREIGN KEY(`locationId`) REFERENCES `weather_locations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_air_quality_hourly_locationId` ON `air_quality_hourly` (`locationId`)")
  }
}
