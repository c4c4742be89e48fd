/*
 * Holds the five leading-icon lambdas of the units tiles, each wrapping one SettingsTileIcon call
 * with a fixed drawable. UnitsScreen reads them and casts each back to a composable function type.
 * The unchecked casts to Function2<Composer, Int, Unit> are silenced by the object's suppression.
 */
package com.pelvetro.weather_master_app.feature.settings.units

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

import com.pelvetro.weather_master_app.R
import com.pelvetro.weather_master_app.core.ui.components.SettingsTileIcon

// Shared, untracked leading-icon lambdas for the tiles of the units settings screen.
@Suppress("UNCHECKED_CAST")
internal object UnitsScreenIcons {
    /**
     * Built once when the object is first used, so every recomposition reuses the same lambda
     * instance instead of allocating a new one. The first argument is the key Compose uses to find
     * this group; it must stay unique within the object.
     */
    internal val deviceThermostatIcon: Function2<Composer, Int, Unit> = composableLambdaInstance(
        1815547171,
        false,
        @Composable {
            // Each lambda only draws a fixed drawable, which is why it can be shared across all
            // callers.
            SettingsTileIcon(R.drawable.device_thermostat_24px)
        },
    ) as Function2<Composer, Int, Unit>

    /**
     * The second argument false marks the lambda as untracked: it reads no changing state, so it
     * is never invalidated and recomposed on its own.
     */
    internal val airIcon: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -1426383358,
        false,
        @Composable {
            SettingsTileIcon(R.drawable.air_24px)
        },
    ) as Function2<Composer, Int, Unit>

    /**
     * The pressure tile's icon; its key differs from every other key in the object.
     */
    internal val compressIcon: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -373346591,
        false,
        @Composable {
            SettingsTileIcon(R.drawable.compress_24px)
        },
    ) as Function2<Composer, Int, Unit>

    /**
     * Used for the distance tile in UnitsScreen, not for a visibility setting.
     */
    internal val visibilityIcon: Function2<Composer, Int, Unit> = composableLambdaInstance(
        679690176,
        false,
        @Composable {
            SettingsTileIcon(R.drawable.visibility_24px)
        },
    ) as Function2<Composer, Int, Unit>

    /**
     * The precipitation tile's icon; any new icon needs a key distinct from all of these.
     */
    internal val waterDropIcon: Function2<Composer, Int, Unit> = composableLambdaInstance(
        1732726943,
        false,
        @Composable {
            SettingsTileIcon(R.drawable.water_drop_24px)
        },
    ) as Function2<Composer, Int, Unit>
}
