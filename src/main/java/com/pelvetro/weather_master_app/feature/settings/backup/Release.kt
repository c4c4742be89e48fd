/*
 * Maps the backup screen's tile icons to Material rounded icons: Export to the upload arrow,
 * Import to the download arrow, and Hierarchy to the account tree.
 */
package com.pelvetro.weather_master_app.feature.settings.backup

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.AccountTree
import androidx.compose.material.icons.rounded.Download
import androidx.compose.material.icons.rounded.Upload
import androidx.compose.ui.graphics.vector.ImageVector

/** The backup screen's tile icons. */
internal object Release {
    val Hierarchy: ImageVector = Icons.Rounded.AccountTree
    val Export: ImageVector = Icons.Rounded.Upload
    val Import: ImageVector = Icons.Rounded.Download
}
