/*
 * Tells Glance where and how each widget's state is stored. The file key picks a file under the
 * app's datastore directory, and a JSON serializer reads and writes it.
 */
package com.pelvetro.weather_master_app.widgets

import android.content.Context
import androidx.datastore.core.CorruptionException
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import androidx.datastore.dataStoreFile
import androidx.glance.state.GlanceStateDefinition
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import java.io.File
import java.io.InputStream
import java.io.OutputStream

/**
 * Glance state of every weather widget: one JSON file per widget holding its weather and config.
 */
object WeatherWidgetStateDefinition : GlanceStateDefinition<WeatherWidgetStateJson> {

    /**
     * fileKey "42" maps to the file weather_widget_42 inside the datastore directory.
     */
    private const val FILE_PREFIX = "weather_widget_"

    /**
     * A new DataStore is built on every call. DataStore allows only one active instance per file
     * in a process, so two must not be open for the same key at once.
     */
    override suspend fun getDataStore(context: Context, fileKey: String): DataStore<WeatherWidgetStateJson> =
        DataStoreFactory.create(serializer = WeatherWidgetStateSerializer) { getLocation(context, fileKey) }

    override fun getLocation(context: Context, fileKey: String): File =
        context.dataStoreFile(FILE_PREFIX + fileKey)

    private object WeatherWidgetStateSerializer : Serializer<WeatherWidgetStateJson> {
        // ignoreUnknownKeys lets a file that has extra fields still load.
        private val json = Json { ignoreUnknownKeys = true }

        // Returned when no file exists yet.
        override val defaultValue = WeatherWidgetStateJson()

        override suspend fun readFrom(input: InputStream): WeatherWidgetStateJson = try {
            json.decodeFromString(WeatherWidgetStateJson.serializer(), input.readBytes().decodeToString())
        } catch (e: SerializationException) {
            // Marks the file as corrupt; with no corruption handler the read fails with this
            // exception.
            throw CorruptionException("Cannot read widget state", e)
        }

        override suspend fun writeTo(t: WeatherWidgetStateJson, output: OutputStream) {
            output.write(json.encodeToString(WeatherWidgetStateJson.serializer(), t).encodeToByteArray())
        }
    }
}
