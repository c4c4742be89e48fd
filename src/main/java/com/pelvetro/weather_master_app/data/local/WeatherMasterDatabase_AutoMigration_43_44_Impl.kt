/*
 * Moves the schema from version 43 to 44. Because locationId is the primary key, each location
 * gets at most one key row.
 */
package com.pelvetro.weather_master_app.data.local

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

/**
 * Creates location_keys, the per-location key a source resolved.
 */
internal class WeatherMasterDatabase_AutoMigration_43_44_Impl : Migration {
  public constructor() : super(43, 44)

  public override fun migrate(connection: SQLiteConnection) {
    // ON DELETE CASCADE ties each key row to its location's id, and IF NOT EXISTS lets the
    // statement run again without error.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `location_keys` (`locationId` TEXT NOT NULL, `cityKey` TEXT NOT NULL, PRIMARY KEY(`locationId`), FOREIGN KEY(`locationId`) REFERENCES `weather_locations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
    // An index on the foreign-key column, used when SQLite looks up child rows for a location.
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_location_keys_locationId` ON `location_keys` (`locationId`)")
  }
}
