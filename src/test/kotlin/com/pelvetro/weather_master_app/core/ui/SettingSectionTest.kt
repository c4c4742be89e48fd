/*
 * A Robolectric Compose test that renders a SettingSection holding a dialog option tile, a null
 * entry, a switch tile and an action tile, then drives them by their visible text. The callbacks
 * record into local lists and a counter, which the assertions read after the clicks. A rule at
 * order 0 registers the host activity so that the compose rule at order 1 can launch it.
 */
package com.pelvetro.weather_master_app.core.ui

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.pelvetro.weather_master_app.core.ui.components.SettingSection
import com.pelvetro.weather_master_app.core.ui.components.SettingTile
import com.pelvetro.weather_master_app.core.ui.components.tiles.DialogOption
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Runs with a bare Application, so the app's own Application class is not started.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingSectionTest {
    // The compose rule's host activity is not in the app manifest; it is registered first.
    @get:Rule(order = 0)
    val hostActivity = object : ExternalResource() {
        // Runs before the compose rule because its order is lower.
        override fun before() {
            val app = ApplicationProvider.getApplicationContext<Application>()
            // Adds ComponentActivity to the shadow package manager only when it is missing.
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        }
    }

    /**
     * Order 1 makes this rule start after hostActivity has registered the activity.
     */
    @get:Rule(order = 1)
    val rule = createComposeRule()

    @Test
    fun optionTileCommitsOnlyOnSaveAndSwitchAndActionTilesCallBack() {
        // Each callback appends or counts, so the assertions see both how many calls came and what
        // values they carried.
        val picked = mutableListOf<String>()
        val toggled = mutableListOf<Boolean>()
        var clicks = 0
        rule.setContent {
            // The null entry in items must be accepted without breaking the section.
            SettingSection(
                header = "Group",
                items = listOf(
                    SettingTile.DialogOptionTile(
                        label = "Interval",
                        options = listOf(DialogOption("1", "One hour"), DialogOption("2", "Two hours")),
                        selectedValue = "1",
                        onValueChange = { picked += it }
                    ),
                    null,
                    SettingTile.SwitchTile("Updates", isChecked = false, onCheckedChange = { toggled += it }),
                    SettingTile.ActionTile(title = "Open", subtitle = "link", onClick = { clicks++ })
                )
            )
        }
        // The header text must be rendered.
        rule.onNodeWithText("Group").assertExists()
        // The tile shows the selected option's label; Cancel drops a pick, Save hands it over.
        rule.onNodeWithText("One hour").performClick()
        rule.onNodeWithText("Two hours").performClick()
        // Cancel closes the dialog without calling onValueChange.
        rule.onNodeWithText("Cancel").performClick()
        assertEquals(emptyList<String>(), picked)
        // Reopens the dialog from the tile, which still shows the original selection.
        rule.onNodeWithText("One hour").performClick()
        rule.onNodeWithText("Two hours").performClick()
        // Save is what calls onValueChange, and it passes the option's value, not its label.
        rule.onNodeWithText("Save").performClick()
        assertEquals(listOf("2"), picked)

        // Clicking the label toggles the unchecked switch, so the callback receives true.
        rule.onNodeWithText("Updates").performClick()
        // Clicking the subtitle fires the action tile's onClick.
        rule.onNodeWithText("link").performClick()
        assertEquals(listOf(true), toggled)
        assertEquals(1, clicks)
    }
}
