/*
 * Renders the running app to a file. It waits until MainActivity's initialization store reports
 * ready, lets the UI settle, draws the decor view into an ARGB bitmap and saves it as a PNG. It
 * then prints the image size and the configured server property.
 */
package com.pelvetro.weather_master_app

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import com.pelvetro.weather_master_app.core.di.network.STUB_URL_PROPERTY
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start command's host part (see README "Start"): launches MainActivity, waits until the app
 * has read its locations and the first weather, and writes the window to target/start.png.
 * Not part of the default test run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class StartApp {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun start() {
        // The wait allows up to 30 s for initialization. waitForIdle then flushes the composition
        // that follows it.
        rule.waitUntil(30_000) { rule.activity.initializationStore.isInitialized() }
        rule.waitForIdle()
        val decor = rule.activity.window.decorView
        // The bitmap takes the decor view's laid-out size. At xhdpi (2×), the 411×891 dp window
        // gives about 822×1782 px.
        val screen = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        // NATIVE graphics mode makes this draw produce real pixels in the bitmap.
        decor.draw(Canvas(screen))
        // The path is relative to the working directory, and the target folder must already exist
        // or opening the stream throws. Quality 100 is ignored for lossless PNG.
        File("target/start.png").outputStream().use { screen.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Prints the size and the value of the system property named by STUB_URL_PROPERTY.
        println("wrote target/start.png ${screen.width}x${screen.height} (stand-in: ${System.getProperty(STUB_URL_PROPERTY)})")
    }
}
