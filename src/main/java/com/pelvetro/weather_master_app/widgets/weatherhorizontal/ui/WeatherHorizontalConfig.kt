/*
 * Lets the user choose the look of a horizontal weather widget and watch a live preview before
 * creating it. WeatherHorizontalConfig keeps five remembered values: variant, text scale, icon
 * scale, background theme and text theme. The toggle buttons and setting tiles write to these
 * values, and each change recomposes WidgetPreview, which hands them to one of three preview
 * layouts. Each layout turns the scales into sp and dp sizes and the themes into colors. The
 * bottom button packs the current values into a WidgetConfig and passes it to onDone, which is the
 * only way a result leaves this screen.
 */
package com.pelvetro.weather_master_app.widgets.weatherhorizontal.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.ToggleButton
import androidx.compose.material3.ToggleButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.pelvetro.weather_master_app.R
import com.pelvetro.weather_master_app.core.ui.components.Gap
import com.pelvetro.weather_master_app.core.ui.components.SettingTile
import com.pelvetro.weather_master_app.core.ui.components.SettingSection
import com.pelvetro.weather_master_app.core.ui.components.WeatherIconBox
import com.pelvetro.weather_master_app.core.ui.components.tiles.DialogOption
import com.pelvetro.weather_master_app.core.ui.theme.ShapeRadius
import com.pelvetro.weather_master_app.widgets.config.WidgetConfig
import com.pelvetro.weather_master_app.widgets.model.WidgetVariant
import com.pelvetro.weather_master_app.widgets.ui.colors.WidgetTextTheme
import com.pelvetro.weather_master_app.widgets.ui.colors.WidgetTheme
import kotlin.math.round

/**
 * Starts with LARGE, both scales at 1 (the base sizes) and both themes on AUTO. The default onDone
 * does nothing, so a caller must supply one for the chosen config to go anywhere.
 */
@OptIn(ExperimentalMaterial3ExpressiveApi::class, ExperimentalLayoutApi::class)
@Composable
fun WeatherHorizontalConfig(
    onDone: (WidgetConfig) -> Unit = {},
) {
    var selectedVariant by remember { mutableStateOf(WidgetVariant.LARGE) }
    // These are scale factors, not sizes. The previews multiply their base sizes by them, and
    // WidgetConfig receives them unchanged as fontSize and iconSize.
    var textSize by remember { mutableFloatStateOf(1f) }
    var iconSize by remember { mutableFloatStateOf(1f) }
    var selectedWidgetTheme by remember { mutableStateOf(WidgetTheme.AUTO) }
    // The order of this list sets the left-to-right order of the variant toggle buttons.
    val variantList = listOf(
        WidgetVariant.LARGE,
        WidgetVariant.COMPACT,
        WidgetVariant.SMALL
    )
    var selectedWidgetTextTheme by remember { mutableStateOf(WidgetTextTheme.AUTO) }
    // Each option's id is the enum's toString() and its label is the enum's string resource. The
    // tile reports the chosen id back, and onChange below turns it into an enum again by matching
    // the literal names.
    val widgetTheme = WidgetTheme.entries.map {
        DialogOption(
            it.toString(), stringResource(it.label)
        )
    }
    val textTheme = WidgetTextTheme.entries.map {
        DialogOption(
            it.toString(), stringResource(it.label)
        )
    }

    // Button
    val buttonHeight = ButtonDefaults.MediumContainerHeight
    // Shapes, content padding and the text style at the label all come from the same medium height
    // that heightIn uses, so they stay consistent if that height is changed.
    val buttonShapes = ButtonDefaults.shapes()
    val contentPadding = ButtonDefaults.contentPaddingFor(buttonHeight)


    // Only the bottom inset is applied to the outer column. The top inset is handled inside the
    // preview surface so that its grey band reaches the top edge.
    Scaffold(
        containerColor = MaterialTheme.colorScheme.surfaceContainer,
    ) { padding ->
        Column(
            modifier = Modifier
                .padding(
                    bottom = padding.calculateBottomPadding()
                )
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
        ) {
            Surface(
                modifier = Modifier
                    .fillMaxWidth(),
                color = Color(0xFF787878)
            ) {
                Column(
                    modifier = Modifier
                        .weight(1f),
                    horizontalAlignment = Alignment.CenterHorizontally

                ) {
                    // A gap as tall as the scaffold's top padding pushes the preview below the
                    // inset, while the surrounding Surface's color still fills that space.
                    Gap(padding.calculateTopPadding())
                    WidgetPreview(
                        selectedVariant,
                        textSize,
                        iconSize,
                        selectedWidgetTextTheme,
                        selectedWidgetTheme
                    )
                }
            }
            Gap(16.dp)
            Text(
                stringResource(R.string.label_variant),
                modifier = Modifier
                    .padding(start = 16.dp + 3.dp, top = 5.dp, end = 0.dp, bottom = 5.dp),
                color = MaterialTheme.colorScheme.primary,
                fontSize = 16.sp,
                fontWeight = FontWeight.W700
            )
            FlowRow(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
            ) {
                // The buttons behave as a single-choice group. A button is checked only when it
                // matches selectedVariant, and a tap always sets that variant whatever the new
                // checked value is, so tapping the current one leaves it selected. The RadioButton
                // role tells accessibility services about this behaviour.
                variantList.forEach { variant ->
                    val checked = selectedVariant == variant
                    ToggleButton(
                        checked = checked,
                        onCheckedChange = { selectedVariant = variant },
                        modifier = Modifier.semantics { role = Role.RadioButton },
                        colors = ToggleButtonDefaults.toggleButtonColors(
                            containerColor = MaterialTheme.colorScheme.surfaceContainerHighest,
                            checkedContainerColor = MaterialTheme.colorScheme.tertiary,
                            checkedContentColor = MaterialTheme.colorScheme.onTertiary
                        ),
                    ) { Text(variant.label) }
                }
            }

            // The tile list is rebuilt on every recomposition from the current state, so subtitles
            // and selections always show the latest values. Subtitles and the slider formatter
            // show one decimal through round(x*10)/10; for example 0.57 becomes 5.7, rounds to 6,
            // and shows as 0.6. In both option tiles, any id that matches none of the listed names
            // falls back to AUTO.
            val widgetCustomization = listOf(
                SettingTile.DialogSliderTile(
                    title = stringResource(R.string.settings_widget_font_size),
                    subtitle = (round(textSize * 10f) / 10f).toString(),
                    icon = {},
                    value = textSize,
                    range = 0.1f..2f, // 10% – 200%
                    steps = 18,
                    valueFormatter = { (round(it * 10f) / 10f).toString() },
                    dialogSubtitle = stringResource(R.string.settings_widget_font_size),
                    onValueChange = { textSize = it },
                    enabled = true,
                    ),
                SettingTile.DialogSliderTile(
                    title = stringResource(R.string.settings_widget_icon_size),
                    subtitle = (round(iconSize * 10f) / 10f).toString(),
                    icon = {},
                    value = iconSize,
                    range = 0.1f..2f, // 10% – 200%
                    steps = 18,
                    valueFormatter = { (round(it * 10f) / 10f).toString() },
                    dialogSubtitle = stringResource(R.string.settings_widget_icon_size),
                    onValueChange = { iconSize = it },
                    enabled = true,
                    ),
                SettingTile.DialogOptionTile(
                    title = stringResource(R.string.settings_widget_background),
                    icon = {},
                    options = widgetTheme,
                    selected = selectedWidgetTheme.toString(),
                    onChange = { it ->
                        selectedWidgetTheme = when (it) {
                            "AUTO" -> WidgetTheme.AUTO
                            "DARK" -> WidgetTheme.DARK
                            "LIGHT" -> WidgetTheme.LIGHT
                            "TRANSPARENT" -> WidgetTheme.TRANSPARENT
                            else -> WidgetTheme.AUTO
                        }
                    }),
                SettingTile.DialogOptionTile(
                    title = stringResource(R.string.settings_widget_text_color),
                    icon = {},
                    options = textTheme,
                    selected = selectedWidgetTextTheme.toString(),
                    onChange = {
                        selectedWidgetTextTheme = when (it) {
                            "AUTO" -> WidgetTextTheme.AUTO
                            "BLACK" -> WidgetTextTheme.BLACK
                            "WHITE" -> WidgetTextTheme.WHITE
                            else -> WidgetTextTheme.AUTO
                        }
                    }
                )

            )
            // Shows the four tiles together under the appearance heading.
            SettingSection(
                title = stringResource(R.string.setting_appearance),
                items = widgetCustomization
            )

            Spacer(Modifier.weight(1f))

            // The click reads the state at that moment and builds the config from it. Nothing is
            // stored here, so saving or applying the widget is up to onDone.
            Button(
                onClick = {
                    onDone(
                        WidgetConfig(
                            variant = selectedVariant,
                            widgetTextTheme = selectedWidgetTextTheme,
                            fontSize = textSize,
                            iconSize = iconSize,
                            widgetTheme = selectedWidgetTheme,
                        )
                    )
                },

                shapes = buttonShapes,
                modifier = Modifier
                    .heightIn(min = buttonHeight)
                    .fillMaxWidth()
                    .padding(16.dp),
                contentPadding = contentPadding,

                ) {
                // Text style is taken for the same button height so the label size matches the
                // container.
                Text(
                    text = stringResource(R.string.action_create_widget),
                    style = ButtonDefaults.textStyleFor(buttonHeight)
                )
            }
        }


    }
}

/**
 * Chooses the preview layout from the variant. Any variant other than LARGE or COMPACT, SMALL
 * included, gets the small layout.
 */
@Composable
private fun WidgetPreview(
    variant: WidgetVariant,
    textSize: Float,
    iconSize: Float,
    textTheme: WidgetTextTheme,
    widgetTheme: WidgetTheme
) {
    when (variant) {
        WidgetVariant.LARGE -> LargeWidgetPreview(
            textSize,
            iconSize,
            textTheme,
            widgetTheme
        )

        WidgetVariant.COMPACT -> WidgetCompactPreview(
            textSize,
            iconSize,
            textTheme,
            widgetTheme
        )

        else -> WidgetSmallPreview(
            textSize,
            iconSize,
            textTheme,
            widgetTheme
        )
    }
}


/**
 * Draws the large layout with a fixed sample place, condition, icon and temperatures, not real
 * weather data. Font sizes in sp are base values times textSize and the icon in dp is 48 times
 * iconSize. For example, textSize 1.5 gives a 27sp title, a 24sp subtitle and a 60sp main
 * temperature, and iconSize 0.5 gives a 24dp icon.
 */
@Composable
private fun LargeWidgetPreview(
    textSize: Float,
    iconSize: Float,
    textTheme: WidgetTextTheme,
    widgetTheme: WidgetTheme
) {
    val baseSmallText = 18
    val baseSecondaryText = 16
    val baseHeroText = 40
    val baseIconSize = 48

    val titleSize = baseSmallText * textSize
    val subtitleSize = baseSecondaryText * textSize
    val heroSize = baseHeroText * textSize
    // This local iconSize hides the parameter of the same name, so the code below sees the scaled
    // dp value, not the factor.
    val iconSize = baseIconSize * iconSize


    // An explicit BLACK or WHITE text theme always wins. AUTO picks a contrast from the background
    // theme: white on DARK and TRANSPARENT, black on LIGHT, and the theme's onSurface on the AUTO
    // background, which pairs with surfaceContainerHighest.
    val textColor = when (textTheme) {
        WidgetTextTheme.AUTO -> {
            when {
                widgetTheme == WidgetTheme.DARK -> Color.White
                widgetTheme == WidgetTheme.LIGHT -> Color.Black
                widgetTheme == WidgetTheme.TRANSPARENT -> Color.White
                else -> MaterialTheme.colorScheme.onSurface

            }
        }

        WidgetTextTheme.BLACK -> Color.Black
        WidgetTextTheme.WHITE -> Color.White
    }

    // With TRANSPARENT nothing is drawn here, so the grey surface behind the preview shows
    // through, much as a home screen would behind the widget.
    val widgetBackground = when (widgetTheme) {
        WidgetTheme.AUTO -> MaterialTheme.colorScheme.surfaceContainerHighest
        WidgetTheme.DARK -> Color.Black
        WidgetTheme.LIGHT -> Color.White
        WidgetTheme.TRANSPARENT -> Color.Transparent

    }


    // Padding comes before background in the chain, so the 16dp margin stays outside the rounded
    // colored area. The height is fixed at 90dp whatever the scales are.
    Column(
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth()
            .height(90.dp)
            .background(widgetBackground, RoundedCornerShape(ShapeRadius.extraLarge)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.padding(18.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon box receives the scaled size computed above.
            WeatherIconBox(R.drawable.weather_clear_day, iconSize.dp)
            Gap(horizontal = 6.dp)
            Column {
                // The place line and the low temperature use 80% alpha so they read as secondary
                // to the other text.
                Text(
                    text = "Mountain View",
                    color = textColor.copy(alpha = 0.8f),
                    fontSize = subtitleSize.sp
                )
                Text(text = "Clear Sky", color = textColor, fontSize = titleSize.sp)
            }
            // The weighted spacer takes all spare width in the Row, pushing the temperature group
            // to the right end.
            Spacer(modifier = Modifier.weight(1f))
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The main temperature uses the largest size, 40sp times textSize.
                Text(
                    text = "28°",
                    color = textColor,
                    fontSize = heroSize.sp,
                    fontWeight = FontWeight.Bold
                )
                Gap(horizontal = 6.dp)
                // The high and low temperatures are stacked beside the main temperature, both at
                // the title size.
                Column {
                    Text(
                        text = "26°",
                        color = textColor,
                        fontSize = titleSize.sp,
                        fontWeight = FontWeight.Medium
                    )
                    Gap(horizontal = 8.dp)
                    Text(
                        text = "14°",
                        color = textColor.copy(alpha = 0.8f),
                        fontSize = titleSize.sp,
                        fontWeight = FontWeight.Medium
                    )
                }
            }
        }
    }
}

/**
 * The compact layout has only a temperature and a condition next to the icon. Its bases are 18sp
 * and 24sp, so textSize 2 gives 36sp and 48sp. The color and background rules are the same as in
 * the large layout.
 */
@Composable
private fun WidgetCompactPreview(
    textSize: Float,
    iconSize: Float,
    textTheme: WidgetTextTheme,
    widgetTheme: WidgetTheme
) {
    val titleSize = 18 * textSize
    val heroSize = 24 * textSize
    val iconSize = 48 * iconSize

    // Same text-color rules as the large preview: explicit BLACK or WHITE wins, and otherwise the
    // color follows the background theme.
    val textColor = when (textTheme) {
        WidgetTextTheme.AUTO -> {
            when {
                widgetTheme == WidgetTheme.DARK -> Color.White
                widgetTheme == WidgetTheme.LIGHT -> Color.Black
                widgetTheme == WidgetTheme.TRANSPARENT -> Color.White
                else -> MaterialTheme.colorScheme.onSurface
            }
        }

        WidgetTextTheme.BLACK -> Color.Black
        WidgetTextTheme.WHITE -> Color.White
    }

    // Same background mapping as the large preview, so switching variant never changes the colors.
    val widgetBackground = when (widgetTheme) {
        WidgetTheme.AUTO -> MaterialTheme.colorScheme.surfaceContainerHighest
        WidgetTheme.DARK -> Color.Black
        WidgetTheme.LIGHT -> Color.White
        WidgetTheme.TRANSPARENT -> Color.Transparent

    }

    Column(
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth()
            .height(90.dp)
            .background(widgetBackground, RoundedCornerShape(ShapeRadius.extraLarge)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.padding(18.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            WeatherIconBox(R.drawable.weather_clear_day, iconSize.dp)
            Gap(horizontal = 6.dp)
            Column {
                Text(text = "29°", color = textColor, fontSize = heroSize.sp)

                Text(text = "Clear Sky", color = textColor, fontSize = titleSize.sp)
            }
        }
    }
}

/**
 * The small layout shows only the icon and one temperature, sized 40sp times textSize (for example
 * 20sp at 0.5), with the same color rules as the other layouts.
 */
@Composable
private fun WidgetSmallPreview(
    textSize: Float,
    iconSize: Float,
    textTheme: WidgetTextTheme,
    widgetTheme: WidgetTheme
) {

    val heroSize = 40 * textSize

    val iconSize = 48 * iconSize


    val textColor = when (textTheme) {
        WidgetTextTheme.AUTO -> {
            when {
                widgetTheme == WidgetTheme.DARK -> Color.White
                widgetTheme == WidgetTheme.LIGHT -> Color.Black
                widgetTheme == WidgetTheme.TRANSPARENT -> Color.White
                else -> MaterialTheme.colorScheme.onSurface

            }
        }

        WidgetTextTheme.BLACK -> Color.Black
        WidgetTextTheme.WHITE -> Color.White
    }

    val widgetBackground = when (widgetTheme) {
        WidgetTheme.AUTO -> MaterialTheme.colorScheme.surfaceContainerHighest
        WidgetTheme.DARK -> Color.Black
        WidgetTheme.LIGHT -> Color.White
        WidgetTheme.TRANSPARENT -> Color.Transparent

    }

    Column(
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth()
            .height(90.dp)
            .background(widgetBackground, RoundedCornerShape(ShapeRadius.extraLarge)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {
        // Filling the width with Center arrangement keeps the icon and temperature pair in the
        // middle of the card, whereas the other layouts align from the start.
        Row(
            modifier = Modifier
                .padding(18.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {

            WeatherIconBox(R.drawable.weather_clear_day, iconSize.dp)
            Gap(horizontal = 6.dp)
            Text(text = "29°", color = textColor, fontSize = heroSize.sp)
        }
    }
}
