package com.pelvetro.weather_master_app.core.di

import android.content.Context
import androidx.room.Room
import com.pelvetro.weather_master_app.data.local.WeatherMasterDatabase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    /**
     * The one database of the app, a file in the app's database directory; Room instantiates
     * WeatherMasterDatabase_Impl for it.
     */
    @Provides
    @Singleton
    fun provideDatabase(@ApplicationContext context: Context): WeatherMasterDatabase =
        Room.databaseBuilder(context, WeatherMasterDatabase::class.java, "weather_master_database")
            .build()
}
