/*
 * Moves the schema from version 47 to 48 with one nullable TEXT column. getFullLocationName treats
 * a null value here the same as a blank one.
 */
package com.pelvetro.weather_master_app.data.local

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

/**
 * Adds the user's custom location name.
 */
internal class WeatherMasterDatabase_AutoMigration_47_48_Impl : Migration {
  public constructor() : super(47, 48)

  public override fun migrate(connection: SQLiteConnection) {
    connection.execSQL("ALTER TABLE `weather_locations` ADD COLUMN `customName` TEXT DEFAULT NULL")
  }
}
