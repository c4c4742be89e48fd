/*
 * Moves the schema from version 44 to 45 by creating a table of tags and fetch times.
 */
package com.pelvetro.weather_master_app.data.local

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

/**
 * Creates the github table for the release check.
 */
internal class WeatherMasterDatabase_AutoMigration_44_45_Impl : Migration {
  public constructor() : super(44, 45)

  public override fun migrate(connection: SQLiteConnection) {
    // id is a plain INTEGER primary key without AUTOINCREMENT, and GithubDao reads only id 1, so a
    // single row is used.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `github` (`id` INTEGER NOT NULL, `currentTag` TEXT NOT NULL, `lastFetchedTag` TEXT NOT NULL, `lastFetchedTime` INTEGER NOT NULL, PRIMARY KEY(`id`))")
  }
}
