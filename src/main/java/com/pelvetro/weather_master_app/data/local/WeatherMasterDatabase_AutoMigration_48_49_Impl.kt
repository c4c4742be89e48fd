/*
 * Moves the schema from version 48 to 49.
 */
package com.pelvetro.weather_master_app.data.local

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

/**
 * Creates the alerts table (its source column comes in 57 to 58).
 */
internal class WeatherMasterDatabase_AutoMigration_48_49_Impl : Migration {
  public constructor() : super(48, 49)

  public override fun migrate(connection: SQLiteConnection) {
    // Each alert gets its own AUTOINCREMENT id, so one location can hold many alerts; they are
    // removed with their location through the cascade. severity, effective and expires may be
    // null.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `alerts` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `locationId` TEXT NOT NULL, `event` TEXT NOT NULL, `severity` TEXT, `effective` INTEGER, `expires` INTEGER, `description` TEXT NOT NULL, `lastUpdatedInMilli` INTEGER NOT NULL, FOREIGN KEY(`locationId`) REFERENCES `weather_locations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
    // An index on locationId, the column both the per-location queries and the cascade use to find
    // rows.
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_alerts_locationId` ON `alerts` (`locationId`)")
  }
}
