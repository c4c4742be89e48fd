/*
 * Three round 40dp avatars built the same way: a clipped circle with a background and centred
 * content. The icon and check versions draw a 20dp Symbol, and the monogram version draws text.
 * Only AvatarCheck and AvatarMonogram take a click.
 */
package com.pelvetro.weather_master_app.core.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.pelvetro.weather_master_app.R

/** A round 40dp avatar holding an icon. */
@Composable
fun AvatarIcon(icon: Int, bgColor: Color = MaterialTheme.colorScheme.primaryContainer, iconColor: Color = MaterialTheme.colorScheme.onPrimaryContainer) {
    // icon is passed straight to Symbol at 20dp, half the avatar's width.
    Box(Modifier.size(40.dp).clip(CircleShape).background(bgColor), contentAlignment = Alignment.Center) {
        Symbol(icon, color = iconColor, size = 20.dp)
    }
}

/** A round avatar with a check mark, for the selected entry of a list. */
@Composable
fun AvatarCheck(
    backgroundColor: Color = MaterialTheme.colorScheme.secondary,
    tintColor: Color = MaterialTheme.colorScheme.onSecondary,
    onClick: () -> Unit = {},
) {
    // clip comes before clickable, so the click ripple stays within the circle.
    Box(
        Modifier.size(40.dp).clip(CircleShape).background(backgroundColor).clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        Symbol(R.drawable.check_24px, color = tintColor, size = 20.dp)
    }
}

/** A round avatar with up to two letters (e.g. a language code). */
@Composable
fun AvatarMonogram(text: String, onClick: () -> Unit = {}) {
    Box(
        Modifier.size(40.dp).clip(CircleShape).background(MaterialTheme.colorScheme.surfaceContainerHighest)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        // Only the first two characters are shown, uppercased. For example, "en" becomes "EN",
        // "pt-BR" becomes "PT", and an empty string draws nothing.
        Text(text.take(2).uppercase(), style = MaterialTheme.typography.titleSmall)
    }
}
