/*
 * Draws one location row as a clickable Material 3 list item whose background, text color and
 * corner shape switch on isSelected. The single textColor value is shared by the title, the
 * default-location title and the trailing device symbol, so all three follow the selection state
 * together. The supporting line shows either the description or an error-colored alert notice,
 * never both.
 */
package com.pelvetro.weather_master_app.feature.shared.components

import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.pelvetro.weather_master_app.R
import com.pelvetro.weather_master_app.core.ui.components.Gap
import com.pelvetro.weather_master_app.core.ui.components.Symbol
import com.pelvetro.weather_master_app.core.ui.components.WeatherIconBox
import com.pelvetro.weather_master_app.core.ui.theme.ShapeRadius

/**
 * Tap and long-press both go through one combinedClickable. The shape parameter is only used while
 * the row is not selected.
 */
@Composable
fun LocationItem(
    title: String,
    description: String,
    icon: Int,
    onClick: () -> Unit,
    isSelected: Boolean = false,
    isDefault: Boolean = false,
    onLongClick: () -> Unit,
    isDeviceLocation: Boolean = false,
    shape: RoundedCornerShape,
    isAlertAvailable: Boolean = false,
) {
    val animatedColor = if (isSelected)
        MaterialTheme.colorScheme.secondaryContainer
    else
        MaterialTheme.colorScheme.surfaceBright

    val textColor = if (isSelected)
        MaterialTheme.colorScheme.onSecondaryContainer
    else
        MaterialTheme.colorScheme.onSurface

    // A selected row ignores the caller's shape and rounds all four corners by ShapeRadius.large.
    // For example, a caller shape rounded only at the top becomes fully rounded once isSelected is
    // true.
    val animatedRadius = if (isSelected) RoundedCornerShape(ShapeRadius.large) else shape


    // Clipping comes before combinedClickable, so the press ripple stays inside the rounded shape
    // instead of filling the bounding rectangle.
    Surface(
        shape = animatedRadius,
        color = animatedColor,
        modifier = Modifier
            .clip(animatedRadius)
            .combinedClickable(
                onLongClick = onLongClick,
                onClick = onClick,
            ),
    ) {
        // ListItem is given the same container color below, so its own background matches the
        // Surface instead of covering it with the default container color.
        ListItem(
            headlineContent = {
                if (isDefault) {
                    TitleForDefaultLocation(textColor = textColor, title)
                } else {
                    // The title is kept to one unwrapped line and cut with an ellipsis, the same
                    // as in TitleForDefaultLocation.
                    Text(
                        title,
                        color = textColor,
                        overflow = TextOverflow.Ellipsis,
                        softWrap = false,
                        maxLines = 1,
                    )
                }
            },

            supportingContent = {
                if (!isAlertAvailable){
                    // A selected row draws the description in textColor at 80% alpha so it stays
                    // readable on secondaryContainer. Otherwise it uses onSurfaceVariant.
                    Text(
                        description,
                        color = if (isSelected) textColor.copy(alpha = 0.8f) else MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                } else {
                    // When isAlertAvailable is true, the description is not shown at all.
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Symbol(drawableResId = R.drawable.warning_24px, color = MaterialTheme.colorScheme.error, size = 16.dp)
                        Gap(width = 4.dp)
                        Text("Active alerts", color = MaterialTheme.colorScheme.error, fontWeight = FontWeight.Bold)
                    }
                }
            },

            leadingContent = {
                Box(
                    modifier = Modifier
                        .size(52.dp)
                        .background(
                            color = MaterialTheme.colorScheme.surfaceContainer,
                            shape = CircleShape
                        ), contentAlignment = Alignment.Center
                ) {
                    // The 34dp icon sits centered in the 52dp circle, leaving (52 − 34) / 2 = 9dp
                    // of circle on each side.
                    WeatherIconBox(icon, 34.dp)
                }
            },

            trailingContent = {
                if (isDeviceLocation) {
                    // Rows that are not the device location get no trailing content.
                    Symbol(
                        drawableResId = R.drawable.circle_circle_24px,
                        color = textColor,
                    )
                }
            },

            colors = ListItemDefaults.colors(
                containerColor = animatedColor
            )

        )
    }
}

/**
 * Draws the title followed by a home pin symbol, both in the caller's textColor.
 */
@Composable
private fun TitleForDefaultLocation(
    textColor: Color,
    title: String
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(
            title,
            color = textColor,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
        )
        // The title is single-line with an ellipsis, so a long name is shortened before the 3dp
        // gap and the 18dp pin, which remain visible.
        Gap(width = 3.dp)
        Symbol(drawableResId = R.drawable.home_pin_24px, color = textColor, size = 18.dp)

    }
}
