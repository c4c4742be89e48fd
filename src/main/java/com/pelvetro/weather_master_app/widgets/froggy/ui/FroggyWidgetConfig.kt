/*
 * Shows a screen where the user picks a widget background theme, a text color theme, a font scale
 * and an icon scale, with a live mock of the widget above the settings. FroggyWidgetConfig keeps
 * the four choices in remembered Compose state and updates them from the setting tiles' callbacks.
 * It passes the same values to the private FroggyWidgetPreview on every recomposition, so the mock
 * redraws as soon as a choice changes. Nothing leaves the screen until the create button is
 * pressed, when onDone gets a WidgetConfig built from the current values. The preview works out
 * its colors and sizes only from its parameters and shows fixed sample weather text.
 */
package com.pelvetro.weather_master_app.widgets.froggy.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.math.round

import com.pelvetro.weather_master_app.R
import com.pelvetro.weather_master_app.core.ui.components.Gap
import com.pelvetro.weather_master_app.core.ui.components.SettingSection
import com.pelvetro.weather_master_app.core.ui.components.SettingTile
import com.pelvetro.weather_master_app.core.ui.components.WeatherIconBox
import com.pelvetro.weather_master_app.core.ui.components.tiles.DialogOption
import com.pelvetro.weather_master_app.core.ui.theme.ShapeRadius
import com.pelvetro.weather_master_app.widgets.config.WidgetConfig
import com.pelvetro.weather_master_app.widgets.ui.colors.WidgetTextTheme
import com.pelvetro.weather_master_app.widgets.ui.colors.WidgetTheme

/**
 * Entry composable for the configuration screen. The default onDone does nothing, so a caller that
 * omits it gets a screen whose button has no effect.
 */
@Composable
fun FroggyWidgetConfig(onDone: (com.pelvetro.weather_master_app.widgets.config.WidgetConfig) -> Unit = {}) {
    // One height drives the button's minimum height, its content padding and its label style, so
    // all three stay consistent when it changes.
    val buttonHeight = ButtonDefaults.MediumContainerHeight

    // Each choice starts at AUTO. Plain remember keeps it across recompositions but not across
    // recreation of the hosting activity.
    var theme by remember {
        mutableStateOf(
            WidgetTheme.AUTO
        )
    }

    var textTheme by remember {
        mutableStateOf(
            WidgetTextTheme.AUTO
        )
    }

    // Font and icon sizes are multipliers on the preview's base sizes: 1.0 keeps them as they are,
    // and the sliders below limit them to 0.1..2.0.
    var fontSize by remember {
        mutableFloatStateOf(1.0f)
    }

    var iconSize by remember {
        mutableFloatStateOf(1.0f)
    }


    // Each option's key is the entry's toString(), and the tile's prefValue uses the same
    // toString(), so the current choice is the one that shows as selected.
    val themeOptions = WidgetTheme.entries.map {
        DialogOption(it.toString(), stringResource(it.label))
    }

    val textThemeOptions = WidgetTextTheme.entries.map {
        DialogOption(it.toString(), stringResource(it.label))
    }


    // Only the bottom inset is applied to the scrolling column. The top inset is added inside the
    // preview surface instead, so the surface color reaches the top edge.
    Scaffold(
        containerColor = MaterialTheme.colorScheme.surfaceContainer,
    ) { paddingValues ->

        Column(
            modifier = Modifier
                .padding(
                    bottom = paddingValues.calculateBottomPadding()
                )
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
        ) {

            Surface(
                modifier = Modifier
                    .fillMaxWidth(),
                color = Color(0xFF787878),
            ) {

                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Pushes the preview below the top inset while the surface behind it still
                    // fills that area.
                    Gap(paddingValues.calculateTopPadding())

                    FroggyWidgetPreview(
                        textTheme = textTheme,
                        widgetTheme = theme,
                        fontSize = fontSize,
                        iconSize = iconSize
                    )

                    Gap(16.dp)
                }
            }

            Gap(16.dp)

            // The onValueChange lambdas map the selected key back to an enum by literal strings,
            // so those strings must match each entry's toString(). Any unmatched key, such as one
            // for a newly added entry, falls back to AUTO. Slider labels round to one decimal with
            // kotlin.math.round, which rounds ties to even: 1.26 gives 12.6, then 13, then "1.3",
            // but 0.25 gives 2.5, then 2, then "0.2".
            SettingSection(
                items = listOf(
                    SettingTile.DialogOptionTile(
                        title = stringResource(R.string.settings_widget_background),
                        leading = {
                            Icon(painterResource(R.drawable.palette), contentDescription = null)
                        },
                        options = themeOptions,
                        prefValue = theme.toString(),
                        onValueChange = { value ->
                            theme = when (value) {
                                "DARK" -> WidgetTheme.DARK
                                "LIGHT" -> WidgetTheme.LIGHT
                                "TRANSPARENT" -> WidgetTheme.TRANSPARENT
                                "AUTO" -> WidgetTheme.AUTO
                                else -> WidgetTheme.AUTO
                            }
                        }
                    ),
                    SettingTile.DialogOptionTile(
                        title = stringResource(R.string.settings_widget_text_color),
                        leading = {
                            Icon(painterResource(R.drawable.format_color_text), contentDescription = null)
                        },
                        options = textThemeOptions,
                        prefValue = textTheme.toString(),
                        onValueChange = { value ->
                            textTheme = when (value) {
                                "BLACK" -> WidgetTextTheme.BLACK
                                "WHITE" -> WidgetTextTheme.WHITE
                                "AUTO" -> WidgetTextTheme.AUTO
                                else -> WidgetTextTheme.AUTO
                            }
                        }
                    ),


                    SettingTile.DialogSliderTile(
                        title = stringResource(R.string.settings_widget_font_size),
                        valueText = (round(fontSize * 10) / 10).toString(),
                        leading = {
                            Icon(painterResource(R.drawable.format_size), contentDescription = null)
                        },
                        onValueChange = {
                            fontSize = it
                        },
                        value = fontSize,
                        valueRange = 0.1f..2.0f,
                        steps = 18,
                        valueLabelFormatter = { value ->
                            (round(value * 10) / 10).toString()
                        },
                        dialogTitle = stringResource(R.string.settings_widget_font_size),
                        isDescriptionAsValue = true,
                    ),
                    SettingTile.DialogSliderTile(
                        title = stringResource(R.string.settings_widget_icon_size),
                        valueText = (round(iconSize * 10) / 10).toString(),
                        leading = {
                            Icon(painterResource(R.drawable.photo_size_select_large), contentDescription = null)
                        },
                        onValueChange = {
                            iconSize = it
                        },
                        value = iconSize,
                        valueRange = 0.1f..2.0f,
                        steps = 18,
                        valueLabelFormatter = { value ->
                            (round(value * 10) / 10).toString()
                        },
                        dialogTitle = stringResource(R.string.settings_widget_icon_size),
                        isDescriptionAsValue = true,
                    ),
                ),
                header = stringResource(R.string.setting_appearance)
            )

            Spacer(Modifier.weight(1f))

            // Builds the result from whatever the four state values hold at the moment of the
            // click, so the last slider or dialog change is included.
            Button(
                onClick = {
                    onDone(
                        WidgetConfig(
                            widgetTextTheme = textTheme,
                            widgetTheme = theme,
                            fontSize = fontSize,
                            iconSize = iconSize
                        )
                    )
                },
                shapes = ButtonDefaults.shapes(),
                modifier = Modifier
                    .heightIn(buttonHeight)
                    .fillMaxWidth()
                    .padding(16.dp),
                contentPadding = ButtonDefaults.contentPaddingFor(buttonHeight),
            ) {
                Text(
                    stringResource(R.string.action_create_widget),
                    style = ButtonDefaults.textStyleFor(buttonHeight)
                )
            }
        }


    }
}

/**
 * Draws a fixed sample widget whose colors and sizes follow the given themes and multipliers. It
 * reads no real weather data.
 */
@Composable
private fun FroggyWidgetPreview(
    textTheme: WidgetTextTheme,
    widgetTheme: WidgetTheme,
    fontSize: Float,
    iconSize: Float,

) {

    // The outer when has no else, so it must cover every WidgetTextTheme entry (AUTO, BLACK,
    // WHITE). In the AUTO branch, the inner else is reached only by WidgetTheme.AUTO, which
    // follows the app's onSurface color.
    val textColorPrimary = when (textTheme) {
        WidgetTextTheme.AUTO -> when (widgetTheme) {
            WidgetTheme.TRANSPARENT -> Color.White
            WidgetTheme.DARK -> Color.White
            WidgetTheme.LIGHT -> Color.Black
            else -> MaterialTheme.colorScheme.onSurface
        }

        WidgetTextTheme.BLACK -> Color.Black
        WidgetTextTheme.WHITE -> Color.White
    }

    // This when also has no else, so it lists all four WidgetTheme entries. AUTO takes its
    // background from the current Material color scheme, so the preview changes with the app
    // theme.
    val backgroundColor = when (widgetTheme) {
        WidgetTheme.AUTO -> MaterialTheme.colorScheme.surfaceContainerHighest
        WidgetTheme.DARK -> Color.Black
        WidgetTheme.LIGHT -> Color.White
        WidgetTheme.TRANSPARENT -> Color(0xFF787878)
    }

    // Unlike the primary color, the inner else here covers both AUTO and TRANSPARENT. With
    // automatic text on a transparent background, the primary text is white but the secondary text
    // uses onSurfaceVariant.
    val textColorSecondary = when (textTheme) {
        WidgetTextTheme.AUTO -> when (widgetTheme) {
            WidgetTheme.DARK -> Color(0xB3FFFFFF)
            WidgetTheme.LIGHT -> Color(0x99000000)
            else -> MaterialTheme.colorScheme.onSurfaceVariant
        }

        WidgetTextTheme.BLACK -> Color(0x99000000)
        WidgetTextTheme.WHITE -> Color(0xB3FFFFFF)
    }

    // This local Dp hides the Float parameter of the same name from here on. Its value is 42dp
    // times the multiplier, so 1.5 gives 63dp.
    val iconSize = (48 - 6).dp * iconSize
    // Text sizes scale linearly from base values: at fontSize 1.5, the temperature is 45sp, the
    // condition text 27sp and the subtitles 21sp.
    val conditionTextSize = 18f * fontSize
    val subtitleTextSize = 14f * fontSize
    val tempTextSize = 30f * fontSize
    // Padding comes before clip and background, so the 16dp margin sits outside the rounded card.
    // The clip also cuts off any child drawn past the card's rounded edges.
    val modifier = Modifier
        .padding(16.dp)
        .fillMaxWidth()
        .height(180.dp)
        .clip(RoundedCornerShape(ShapeRadius.extraLarge))
        .background(
            backgroundColor, RoundedCornerShape(ShapeRadius.extraLarge)
        )

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The icon sits on the left, followed by a column of two rows: temperature and
            // condition first, then place and high/low.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(18.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {

                // Uses a fixed clear-night icon scaled by the derived Dp size.
                WeatherIconBox(
                    icon = R.drawable.weather_clear_night,
                    size = iconSize
                )

                Gap(width = 8.dp)
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Row(
                        modifier = Modifier,
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The temperature and condition use the primary text color and the larger
                        // sizes, so they show the strongest effect of the font multiplier.
                        Text(
                            "26°",
                            fontSize = tempTextSize.sp,
                            color = textColorPrimary,
                            fontWeight = FontWeight.Medium
                        )


                        Spacer(Modifier.weight(1f))


                        Text(
                            "Clear sky",
                            fontSize = conditionTextSize.sp,
                            color = textColorPrimary,
                        )
                    }

                    Row(
                        modifier = Modifier,
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The place name is the only text that uses the secondary color. The
                        // high/low text beside it stays in the primary color.
                        Text(
                            "Mountain View",
                            fontSize = subtitleTextSize.sp,
                            color = textColorSecondary,
                        )


                        Spacer(Modifier.weight(1f))


                        Text(
                            "H 28° / L 24°",
                            fontSize = subtitleTextSize.sp,
                            color = textColorPrimary,
                        )
                    }
                }
            }

            Spacer(Modifier.weight(1f))


            // Anchors the illustration to the bottom center. FillWidth scales it to the card's
            // width.
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.BottomCenter
            ) {
                // The 14dp downward offset pushes part of the image past the card's bottom edge,
                // where the clip on the outer modifier cuts it off.
                Image(
                    painter = painterResource(R.drawable.froggy_clear_night),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .offset(y = 14.dp),
                    contentScale = ContentScale.FillWidth
                )
            }
        }


    }
}
