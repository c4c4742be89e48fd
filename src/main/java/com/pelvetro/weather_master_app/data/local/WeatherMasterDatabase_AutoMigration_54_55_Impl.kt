/*
 * Moves the schema from version 54 to 55.
 */
package com.pelvetro.weather_master_app.data.local

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

/**
 * Creates weather_blocks, the order and visibility of the block cards.
 */
internal class WeatherMasterDatabase_AutoMigration_54_55_Impl : Migration {
  public constructor() : super(54, 55)

  public override fun migrate(connection: SQLiteConnection) {
    // isDaily and isHidden are booleans stored as INTEGER 0 or 1. position orders the cards within
    // each of the main and daily lists.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `weather_blocks` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isDaily` INTEGER NOT NULL, `type` TEXT NOT NULL, `isHidden` INTEGER NOT NULL, `position` INTEGER NOT NULL)")
  }
}
