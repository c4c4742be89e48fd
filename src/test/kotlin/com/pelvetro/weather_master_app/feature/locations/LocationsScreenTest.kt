/*
 * Drives the real activity under Robolectric through the locations drawer and its view model:
 * adding places, tapping and long-pressing rows, renaming, choosing an alert source, setting a
 * default, deleting, and saving the device location. Each test mixes UI actions through the
 * compose rule with direct calls on the LocationsScreenViewModel fetched by rule.viewModel, then
 * checks results either on screen or in that view model's location state. A shared StubServer is
 * started once before the class and stopped after it, so every test runs against the same stub.
 */
package com.pelvetro.weather_master_app.feature.locations

import android.Manifest
import android.content.Context
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import com.pelvetro.weather_master_app.MainActivity
import com.pelvetro.weather_master_app.R
import com.pelvetro.weather_master_app.core.model.sources.Source
import com.pelvetro.weather_master_app.core.network.StubServer
import com.pelvetro.weather_master_app.feature.addPlace
import com.pelvetro.weather_master_app.feature.clickText
import com.pelvetro.weather_master_app.feature.place
import com.pelvetro.weather_master_app.feature.tapSearchBarButton
import com.pelvetro.weather_master_app.feature.viewModel
import com.pelvetro.weather_master_app.feature.waitForText
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.location.Location as AndroidLocation
import android.location.LocationManager as AndroidLocationManager

@RunWith(RobolectricTestRunner::class)
class LocationsScreenTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Reads names from the view model's stored list rather than from the screen, so order
     * assertions check the stored order, not what happens to be drawn.
     */
    private fun names() = rule.viewModel<LocationsScreenViewModel>().location.value.locations.map { it.name }

    /**
     * Long-presses the first node carrying the name, which opens that row's menu here, then waits
     * for composition to settle before the caller clicks a menu item.
     */
    private fun openMenu(name: String) {
        rule.onAllNodes(hasText(name))[0].performTouchInput { longClick() }
        rule.waitForIdle()
    }

    @Test
    fun theDrawerShowsAPlaceSetsTheDefaultAndDeletes() {
        rule.addPlace(place("Oslo", 59.91273, 10.74609))
        rule.addPlace(place("Bergen", 60.39299, 5.32415))
        // With no default chosen yet, the list keeps insertion order.
        assertEquals(listOf("Oslo", "Bergen"), names())

        // A place added later is listed; a tap shows it.
        rule.tapSearchBarButton("Oslo, Norway", 0)
        rule.onAllNodes(hasText("Bergen"))[0].performClick()
        rule.waitForText("Bergen, Norway")

        rule.tapSearchBarButton("Bergen, Norway", 0)
        openMenu("Bergen")
        rule.clickText(rule.activity.getString(R.string.action_set_default))
        // Making Bergen the default moves it to the front of the stored list; the condition is
        // polled, with an idle wait each time, because the change does not land synchronously.
        rule.waitUntil(30_000) { rule.waitForIdle(); names() == listOf("Bergen", "Oslo") }

        openMenu("Oslo")
        rule.clickText(rule.activity.getString(R.string.action_delete))
        // Delete is clicked twice: once in the row's menu and once more on the prompt that
        // follows.
        rule.clickText(rule.activity.getString(R.string.action_delete))
        rule.waitUntil(30_000) { rule.waitForIdle(); names() == listOf("Bergen") }
    }

    @Test
    fun aPlaceRenamedInEditLocationIsListedUnderItsNewName() {
        rule.addPlace(place("Oslo", 59.91273, 10.74609))
        rule.tapSearchBarButton("Oslo, Norway", 1)
        rule.clickText(rule.activity.getString(R.string.location_name))
        rule.onNode(hasSetTextAction()).performTextReplacement("Home")
        rule.clickText(rule.activity.getString(R.string.action_save))
        rule.onNode(hasContentDescription("Back")).performClick()
        // The search bar and the drawer's row (composed while the drawer is closed) give the new name.
        rule.waitUntil(10_000) { rule.onAllNodes(hasText("Home")).fetchSemanticsNodes().size == 2 }
        // No node anywhere still shows the old name, so the rename replaced it rather than adding
        // a label.
        assertTrue(rule.onAllNodes(hasText("Oslo")).fetchSemanticsNodes().isEmpty())
    }

    @Test
    fun aPlaceWithAlertsInForceIsMarkedInTheDrawer() {
        rule.addPlace(place("Oslo", 59.91273, 10.74609))
        rule.addPlace(place("Bergen", 60.39299, 5.32415))
        // Oslo lies in a stand-in alert region, Bergen in none; Oslo's alert source is picked in edit location.
        rule.tapSearchBarButton("Oslo, Norway", 1)
        rule.clickText(rule.activity.getString(R.string.weather_alert_source))
        rule.clickText(Source.WMO_SEVERE_WEATHER.displayName) // a tap saves it
        rule.onNode(hasContentDescription("Back")).performClick()
        rule.tapSearchBarButton("Oslo, Norway", 0)
        rule.waitForText("Active alerts")
        // Exactly one marker shows that only Oslo's row is flagged and Bergen's is not.
        assertEquals(1, rule.onAllNodes(hasText("Active alerts")).fetchSemanticsNodes().size)
    }

    @Test
    fun defaultIsKeptAndDeviceLocationNeedsAFix() {
        rule.addPlace(place("Oslo", 59.91273, 10.74609))
        val vm = rule.viewModel<LocationsScreenViewModel>()
        // single() also asserts that exactly one place exists, and being the only place it is
        // expected to be the default.
        val oslo = vm.location.value.locations.single()
        assertTrue(oslo.isDefault)
        vm.showBottomSheet(oslo)
        // Deleting the default is refused: an error text appears and the list stays unchanged.
        vm.deleteSelectedLocation()
        rule.waitForText(rule.activity.getString(R.string.error_delete_default_location))
        assertEquals(listOf("Oslo"), names())

        // No permission, no fix: nothing is saved.
        vm.saveDeviceLocation()
        rule.waitForText(rule.activity.getString(R.string.current_location_not_found))

        // The drawer's card explains first; confirming closes the note and asks the system.
        rule.tapSearchBarButton("Oslo, Norway", 0)
        rule.onNode(hasClickAction() and hasAnyDescendant(hasText(rule.activity.getString(R.string.use_device_location))))
            .performClick()
        val note = rule.activity.getString(R.string.location_permission_secondary)
        rule.waitForText(note)
        rule.clickText(rule.activity.getString(R.string.action_confirm))
        rule.waitUntil(10_000) { rule.onAllNodes(hasText(note)).fetchSemanticsNodes().isEmpty() }
        // The activity's shadow records the last permission request, proving that confirming the
        // note reached the system prompt.
        assertTrue(Manifest.permission.ACCESS_FINE_LOCATION in
            shadowOf(rule.activity).lastRequestedPermission.requestedPermissions)
    }

    @Test
    fun deviceLocationIsNamedFromTheFixAndMovesWithIt() {
        val app = rule.activity.application
        // Granting the permission first lets saveDeviceLocation read the simulated fix instead of
        // failing as in the previous test.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val manager = app.getSystemService(Context.LOCATION_SERVICE) as AndroidLocationManager
        // Pushes a GPS fix stamped with the current time into the shadow location manager; each
        // call replaces the last known position.
        fun fix(lat: Double, lon: Double) = shadowOf(manager).simulateLocation(
            AndroidLocation(AndroidLocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = lon; time = System.currentTimeMillis() })
        val vm = rule.viewModel<LocationsScreenViewModel>()
        // The lookup answers on the main looper: each check lets it run first.
        fun deviceIs(name: String) = rule.waitUntil(30_000) {
            rule.waitForIdle()
            vm.location.value.locations.filter { it.isDeviceLocation }.map { it.name } == listOf(name)
        }

        fix(59.95, 10.8)
        vm.saveDeviceLocation()
        deviceIs("Oslo")

        // A new fix moves the one device location and renames it.
        fix(39.9, 116.4)
        vm.saveDeviceLocation()
        deviceIs("Beijing")
        // One entry in total means the second save updated the existing device location instead of
        // adding another.
        assertEquals(1, vm.location.value.locations.size)
    }

    companion object {
        /**
         * Static hooks start the stub once before any test in the class and stop it after the last
         * one.
         */
        @JvmStatic @BeforeClass fun startServer() = StubServer.start()
        @JvmStatic @AfterClass fun stopServer() = StubServer.stop()
    }
}
