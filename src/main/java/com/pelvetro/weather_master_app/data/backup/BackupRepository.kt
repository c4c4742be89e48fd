// SCAFFOLD: placeholder until the real class lands
package com.pelvetro.weather_master_app.data.backup

import com.pelvetro.weather_master_app.data.local.WeatherMasterDatabase
import com.pelvetro.weather_master_app.data.local.dao.location.LocationKeysDao
import com.pelvetro.weather_master_app.data.local.dao.weather.ApiKeysDao
import com.pelvetro.weather_master_app.data.local.dao.weather.WeatherBlocksDao
import com.pelvetro.weather_master_app.data.local.dao.weather.WeatherContextDao
import com.pelvetro.weather_master_app.data.local.dao.weather.WeatherUnitsDao

class BackupRepository(
    db: WeatherMasterDatabase,
    weatherContextDao: WeatherContextDao,
    locationKeysDao: LocationKeysDao,
    apiKeysDao: ApiKeysDao,
    weatherUnitsDao: WeatherUnitsDao,
    weatherBlocksDao: WeatherBlocksDao
)
