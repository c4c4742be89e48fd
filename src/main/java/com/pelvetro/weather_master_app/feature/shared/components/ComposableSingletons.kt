/*
 * Holds changelog content as composable lambdas kept in an object, so each lambda is created once
 * and the same instance is reused on every recomposition. Each of the three sections starts with a
 * ChangelogHeader and then emits its entries in declaration order. The fourth lambda is scoped to
 * RowScope and renders a single Text. Section text is fixed English literals, while that label
 * comes from stringResource, so only the label follows the app's locale. Nothing here invokes the
 * sections; whoever uses them decides their placement.
 */
package com.pelvetro.weather_master_app.feature.shared.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.pelvetro.weather_master_app.R

/**
 * Being an object, its vals are initialised once, on first access, and shared by every caller.
 */
object ComposableSingletons {
    /**
     * Entries after the "New sources:" line use ChangelogSubText, which marks them as items of
     * that line; the others are top-level ChangelogText entries. Issue numbers and credits are
     * part of the literal strings.
     */
    internal val newStuffSection: @Composable () -> Unit =
        {
            ChangelogHeader("New stuff")

            ChangelogText("New sources:")
            ChangelogSubText("MGM (Turky) Alerts/Weather #1079")
            ChangelogSubText("KMI (Belgium) Alerts/Weather #997, #381, #1122")
            ChangelogSubText("MOENV (Taiwan) Air Quality source by @maple-dev")
            ChangelogSubText("Meteofor (Ukraine) Weather by @maple-dev")

            ChangelogText("Point Met Office's API key link to the right DataHub product by @maple-dev")
            ChangelogText("Option added to receive notifications for weather alerts. Can be turned on in Settings → Notifications #316")
            ChangelogText("Custom date format #1142")
            ChangelogText("Add an option to disable the “New version available” message (Only Github versions)")
        }

    /**
     * Nothing sorts these entries, so a new fix appears exactly where its call is placed after the
     * header.
     */
    internal val fixedSection: @Composable () -> Unit =
        {
            ChangelogHeader("Fixed")

            ChangelogText("Correctly map met office temperature values by @pinecone")
            ChangelogText("Handle null temperature values in widget @pinecone")
            ChangelogText("Use the day precipitation probability for Met Office's daily max by @maple-dev")
            ChangelogText("Fix infinite loading when exiting Edit Location without changing anything")
            ChangelogText("Fix air-quality API key lookup using the wrong source by @maple-dev")
            ChangelogText("Fix alert API key lookup using the wrong source")
            ChangelogText("Fix SMHI 404 for coordinates with more than 6 decimals by @tarnwick")
            ChangelogText("Fix Gismeteo location lookup sending wrong query parameter by @maple-dev")
            ChangelogText("Fix widget dates not opening calendar apps when clicked")
            ChangelogText("Fix issues where errors would not display if the API key is missing or not set")
            ChangelogText("NWS fix: hourly forecast shows sun icons after sunset until midnight after an evening refresh by @OrbitLabs #1199")
            ChangelogText("ECCC: fix forecast dates around new year by @OrbitLabs")
            ChangelogText("Fixed crashes on the alert and notification screens caused by a null location")
            ChangelogText("Fixed crashes when the current location was not found")
        }

    /**
     * Same layout as fixedSection, with flat entries and no sub-items; the escaped quotes keep the
     * widget name quoted in the shown text.
     */
    internal val improvementsSection: @Composable () -> Unit =
        {
            ChangelogHeader("Improvements")

            ChangelogText("Remove max width/height for \"Weather 1\" widget by @pinecone")
            ChangelogText("Updated all translations")
            ChangelogText("Add OneCall 4.0 API support to OpenWeather source #1119 @maple-dev")
            ChangelogText("ECCC: keep today in daily forecast after its daytime period ends by @OrbitLabs")
            ChangelogText("Removed notification sounds for background updates and scheduled notifications #1211")
            ChangelogText("Added missing strings")
        }

    // Label of the dialog's confirm button
    internal val okButtonLabel: @Composable RowScope.() -> Unit =
        {
            Text(stringResource(R.string.action_ok))
        }
}
