/*
 * Builds the appearance settings screen straight from the current AppPrefs, keeping no local
 * state: each tile shows a pref value, and its callback calls the matching setter. The option
 * lists are built first as DialogOption pairs of a stored key and a localized label. A dialog tile
 * matches selectedOption against those keys and hands the picked key back. Two sections, app looks
 * and layout, share one scrolling column, and the custom color and variant tiles are present only
 * while dynamic colors are off.
 */
package com.pelvetro.weather_master_app.feature.settings.appearance

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.pelvetro.weather_master_app.R
import com.pelvetro.weather_master_app.core.prefs.AppPrefs
import com.pelvetro.weather_master_app.core.prefs.LocalAppPrefs
import com.pelvetro.weather_master_app.core.ui.components.Gap
import com.pelvetro.weather_master_app.core.ui.components.LargeTopBarScaffold
import com.pelvetro.weather_master_app.core.ui.components.NavigateUpBtn
import com.pelvetro.weather_master_app.core.ui.components.SettingSection
import com.pelvetro.weather_master_app.core.ui.components.SettingTile
import com.pelvetro.weather_master_app.core.ui.components.tiles.DialogOption
import com.pelvetro.weather_master_app.core.ui.theme.ThemeVariantType
import com.pelvetro.weather_master_app.feature.settings.appearance.components.ColorPickerBtn

/**
 * These are keys of the font dialog only. The pref itself is the boolean isGoogleSansFlex, so
 * these strings are mapped to and from it below and are never stored.
 */
private const val FONT_GOOGLE_SANS_FLEX = "google_sans_flex"
private const val FONT_SYSTEM = "system"

/**
 * Theme (light / dark / system, AMOLED black), colors (wallpaper colors, or a custom seed color
 * with its palette variant, as WeatherMasterTheme builds them), font and the main screen's text
 * settings. Each change is written to the app prefs at once.
 */
@Composable
fun AppearanceScreen(navController: NavController) {
    // Read from a composition local, so this screen uses whatever AppPrefs instance an ancestor
    // provides.
    val prefs = LocalAppPrefs.current
    // A short local alias; each value is a shared lambda passed as a tile's leading slot.
    val icons = AppearanceScreenIcons

    // The keys must equal the values prefs.appTheme holds, or no option shows as selected. The
    // labels are localized; the keys are not.
    val themeOptions = listOf(
        DialogOption("System", stringResource(R.string.setting_system_theme)),
        DialogOption("Light", stringResource(R.string.setting_light_theme)),
        DialogOption("Dark", stringResource(R.string.setting_dark_theme)),
    )
    // Keyed by enum name so that ThemeVariantType.valueOf in the variant tile's callback turns a
    // picked key back into the enum. The when has no else branch, so a new enum entry fails to
    // compile until it gets a label here.
    val variantOptions = ThemeVariantType.entries.map {
        DialogOption(
            it.name, stringResource(
                when (it) {
                    ThemeVariantType.TONAL_SPOT -> R.string.theme_variant_tonal_spot
                    ThemeVariantType.NEUTRAL -> R.string.theme_variant_neutral
                    ThemeVariantType.VIBRANT -> R.string.theme_variant_vibrant
                    ThemeVariantType.EXPRESSIVE -> R.string.theme_variant_expressive
                }
            )
        )
    }
    // The Google Sans Flex label is a font name and is not localized, unlike the system-font
    // label.
    val fontOptions = listOf(
        DialogOption(FONT_GOOGLE_SANS_FLEX, "Google Sans Flex"),
        DialogOption(FONT_SYSTEM, stringResource(R.string.setting_system_font)),
    )

    // Every key except the system sentinel is a date pattern stored as it is in prefs.dateFormat.
    // For 5 March, "d MMM" reads 5 Mar and "MM/dd" reads 03/05.
    val dateFormatOptions = listOf(
        DialogOption(AppPrefs.DATE_FORMAT_SYSTEM, stringResource(R.string.date_format_system)),
        DialogOption("d MMM", stringResource(R.string.date_format_day_month)),
        DialogOption("MMM d", stringResource(R.string.date_format_month_day)),
        DialogOption("dd/MM", stringResource(R.string.date_format_dd_mm)),
        DialogOption("MM/dd", stringResource(R.string.date_format_mm_dd)),
    )

    // In the column below, verticalScroll comes before padding, so the scaffold's inner padding
    // scrolls with the content rather than framing the viewport.
    LargeTopBarScaffold(
        title = stringResource(R.string.setting_appearance),
        navIcon = { NavigateUpBtn(navController) }
    ) { innerPadding ->
        Column(
            Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(innerPadding),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // While dynamic colors are on, the tiles list holds null in place of the custom color
            // and variant tiles; the AMOLED switch stays in either case.
            SettingSection(
                title = stringResource(R.string.setting_app_looks),
                tiles = listOf(
                    SettingTile.DialogOptionTile(
                        title = stringResource(R.string.setting_app_theme),
                        options = themeOptions,
                        selectedOption = prefs.appTheme,
                        onOptionSelected = { prefs.setAppTheme(it) },
                        leading = icons.photoIcon
                    ),
                    SettingTile.SwitchTile(
                        title = stringResource(R.string.setting_amoled_theme),
                        description = stringResource(R.string.setting_amoled_theme_secondary),
                        checked = prefs.isAmoledTheme,
                        onCheckedChange = { prefs.setAmoledTheme(it) },
                        leading = icons.circleCircleIcon
                    ),
                    SettingTile.SwitchTile(
                        title = stringResource(R.string.setting_dynamic_colors),
                        description = stringResource(R.string.setting_dynamic_colors_secondary),
                        checked = prefs.isDynamicColor,
                        onCheckedChange = { prefs.setDynamicColor(it) },
                        leading = icons.gradientIcon
                    ),
                    // The seed color and its variant only shape the theme without wallpaper colors.
                    if (prefs.isDynamicColor) null else SettingTile.ActionTile(
                        title = stringResource(R.string.setting_custom_color),
                        description = stringResource(R.string.setting_custom_color_secondary),
                        leading = icons.paletteIcon,
                        trailing = { if (!prefs.isDynamicColor) ColorPickerBtn() }
                    ),
                    if (prefs.isDynamicColor) null else SettingTile.DialogOptionTile(
                        title = stringResource(R.string.label_variant),
                        options = variantOptions,
                        selectedOption = prefs.themeVariant.name,
                        onOptionSelected = { prefs.setThemeVariant(ThemeVariantType.valueOf(it)) },
                        leading = icons.tuneIcon
                    ),
                )
            )

            // Each switch writes its new value straight to prefs. The font tile turns its key back
            // into a boolean, so picking the system font calls setGoogleSansFlex(false).
            SettingSection(
                title = stringResource(R.string.setting_layout),
                tiles = listOf(
                    SettingTile.SwitchTile(
                        title = stringResource(R.string.setting_froggy_layout),
                        description = stringResource(R.string.setting_froggy_layout_secondary),
                        checked = prefs.isFroggyLayout,
                        onCheckedChange = { prefs.setFroggyLayout(it) },
                        leading = icons.froggyHeadIcon
                    ),
                    SettingTile.SwitchTile(
                        title = stringResource(R.string.setting_weather_animations),
                        description = stringResource(R.string.setting_weather_animations_secondary),
                        checked = prefs.isWeatherAnimations,
                        onCheckedChange = { prefs.setWeatherAnimations(it) },
                        leading = icons.animationIcon
                    ),
                    SettingTile.DialogOptionTile(
                        title = stringResource(R.string.setting_app_font),
                        options = fontOptions,
                        selectedOption = if (prefs.isGoogleSansFlex) FONT_GOOGLE_SANS_FLEX else FONT_SYSTEM,
                        onOptionSelected = { prefs.setGoogleSansFlex(it == FONT_GOOGLE_SANS_FLEX) },
                        leading = icons.fontDownloadIcon
                    ),
                    SettingTile.SwitchTile(
                        title = stringResource(R.string.setting_day_summary),
                        description = stringResource(R.string.setting_day_summary_secondary),
                        checked = prefs.isShowSummary,
                        onCheckedChange = { prefs.setShowSummary(it) },
                        leading = icons.articleIcon
                    ),
                    SettingTile.SwitchTile(
                        title = stringResource(R.string.settings_24hr_time),
                        checked = prefs.is24HrTimeFormat,
                        onCheckedChange = { prefs.set24HrTimeFormat(it) },
                        leading = icons.scheduleIcon
                    ),
                    SettingTile.DialogOptionTile(
                        title = stringResource(R.string.settings_date_format),
                        options = dateFormatOptions,
                        selectedOption = prefs.dateFormat,
                        onOptionSelected = { prefs.setDateFormat(it) },
                        leading = icons.dateRangeIcon
                    ),
                )
            )

            // The bottom spacer is the system bars' bottom inset plus 30dp; for example, a 48dp
            // navigation bar gives 78dp, so the last tile can scroll clear of the bar.
            Gap(WindowInsets.systemBars.asPaddingValues().calculateBottomPadding() + 30.dp)
        }
    }
}
