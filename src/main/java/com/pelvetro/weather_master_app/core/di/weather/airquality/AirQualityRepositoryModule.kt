/*
 * Tells Hilt how to build the Moenv air-quality repository from its API client and the air-quality
 * DAO, once for the whole app.
 */
package com.pelvetro.weather_master_app.core.di.weather.airquality

import com.pelvetro.weather_master_app.core.network.sources.airquality.moenv.MoenvApi
import com.pelvetro.weather_master_app.core.network.sources.airquality.moenv.MoenvRepository
import com.pelvetro.weather_master_app.data.local.dao.airquality.AirQualityDao
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/** The air-quality-only sources. */
@Module
@InstallIn(SingletonComponent::class)
object AirQualityRepositoryModule {

    @Provides
    @Singleton
    fun provideMoenvRepository(api: MoenvApi, airQualityDao: AirQualityDao) =
        MoenvRepository(api, airQualityDao)
}
