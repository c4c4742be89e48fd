/*
 * Uses reflection over each nested class of R to check that every id resolves, in the built
 * resources, to the app's package, the class's type name and the field's name. Dots in entry names
 * are turned into underscores before comparing, since R field names use underscores where entry
 * names have dots.
 */
package com.pelvetro.weather_master_app

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResourcesTest {
    private val resources get() = ApplicationProvider.getApplicationContext<Application>().resources

    @Test
    fun everyIdOfTheCommittedRClassNamesItsResourceInTheBuiltApk() {
        var checked = 0
        for (type in R::class.java.declaredClasses) {
            for (field in type.declaredFields) {
                // getInt with a null receiver reads the static field's value.
                val id = field.getInt(null)
                assertEquals("com.pelvetro.weather_master_app", resources.getResourcePackageName(id))
                assertEquals(type.simpleName, resources.getResourceTypeName(id))
                assertEquals(field.name, resources.getResourceEntryName(id).replace('.', '_'))
                checked++
            }
        }
        // The lower bound on the count guards against passing with few or no fields checked.
        assertTrue(checked > 600)
    }
}
