/*
 * Lays out one settings group: it drops null entries, picks a corner shape for each remaining tile
 * from its position, and passes each tile to the composable that matches its SettingTile subtype.
 * Shape and container color are worked out here and handed down, so each tile composable only
 * draws what it receives. The alias parameters chain their defaults: settingTiles falls back to
 * items and then tiles, and label falls back to header and then title. Only settingTiles and label
 * are read, so an explicit value for one of them wins over its aliases.
 */
package com.pelvetro.weather_master_app.core.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.pelvetro.weather_master_app.core.ui.components.tiles.ActionTile
import com.pelvetro.weather_master_app.core.ui.components.tiles.CategoryTile
import com.pelvetro.weather_master_app.core.ui.components.tiles.DialogOptionTile
import com.pelvetro.weather_master_app.core.ui.components.tiles.DialogSliderTile
import com.pelvetro.weather_master_app.core.ui.components.tiles.DialogTextFieldTile
import com.pelvetro.weather_master_app.core.ui.components.tiles.SingleSwitchTile
import com.pelvetro.weather_master_app.core.ui.components.tiles.SwitchTile
import com.pelvetro.weather_master_app.core.ui.components.tiles.TextTile
import com.pelvetro.weather_master_app.core.ui.theme.ShapeRadius

/**
 * Renders a settings group as one column of tiles; null entries in tiles are skipped, and each
 * tile's corner shape depends on its place among the visible tiles.
 * Callers name the list and the title in several ways.
 */
@Composable
fun SettingSection(
    tiles: List<SettingTile?> = emptyList(),
    title: String? = null,
    primarySwitch: Boolean = false,
    noPadding: Boolean = false,
    errorTile: Boolean = false,
    isModalOption: Boolean = false,
    items: List<SettingTile?> = tiles,
    settingTiles: List<SettingTile?> = items,
    header: String? = title,
    label: String? = header
) {
    // isModalOption switches every tile to surfaceContainerHigh instead of surfaceBright, and the
    // same color goes to each tile call below.
    val containerColor =
        if (isModalOption) MaterialTheme.colorScheme.surfaceContainerHigh else MaterialTheme.colorScheme.surfaceBright

    // Horizontal padding is 16dp unless noPadding is set, and vertical padding is always zero. The
    // 2dp spacing leaves the thin gaps between inner corners.
    Column(
        modifier = Modifier.padding(if (noPadding) 0.dp else 16.dp, 0.dp),
        verticalArrangement = Arrangement.spacedBy(2.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The header is drawn only when label is non-null after the alias defaults are applied.
        if (label != null) {
            Text(
                label, modifier = Modifier.padding(start = 3.dp, top = 5.dp, bottom = 5.dp),
                color = MaterialTheme.colorScheme.primary,
                fontSize = 16.sp,
                fontWeight = FontWeight.W700
            )
        }

        // Nulls are removed before positions are computed, so a skipped entry never shifts which
        // tile counts as first or last. For example, [null, A, null, B] becomes [A, B], with A
        // first and B last. This local shadows the tiles parameter.
        val tiles = settingTiles.filterNotNull()
        tiles.forEachIndexed { index, tile ->

            val isFirst = index == 0
            // With one tile, isFirst and isLast are both true, so isSingle must be tested before
            // them in the when below.
            val isLast = index == tiles.lastIndex
            val isSingle = tiles.size == 1

            // Outer corners of the group are rounded more than the inner ones
            val shape = when {
                // primarySwitch overrides position and gives every tile fully rounded corners,
                // whatever its place in the group.
                primarySwitch -> RoundedCornerShape(ShapeRadius.full)
                // A lone tile is both the top and the bottom of the group, so all four corners use
                // the large radius.
                isSingle -> RoundedCornerShape(ShapeRadius.large)
                // The first tile has large top corners and extraSmall bottom corners, so it meets
                // the next tile with a tight edge.
                isFirst -> RoundedCornerShape(
                    topStart = ShapeRadius.large,
                    topEnd = ShapeRadius.large,
                    bottomStart = ShapeRadius.extraSmall,
                    bottomEnd = ShapeRadius.extraSmall
                )

                // The last tile mirrors the first: extraSmall corners at the top join it to the
                // previous tile, and large corners close the group.
                isLast -> RoundedCornerShape(
                    topStart = ShapeRadius.extraSmall,
                    topEnd = ShapeRadius.extraSmall,
                    bottomStart = ShapeRadius.large,
                    bottomEnd = ShapeRadius.large
                )

                else -> RoundedCornerShape(ShapeRadius.extraSmall)
            }

            // Each branch forwards the tile's own fields along with the computed shape and
            // containerColor. SingleSwitchTile is the only branch that gets no shape, so
            // position-based corners do not reach it.
            when (tile) {
                is SettingTile.TextTile -> TextTile(
                    tile.title,
                    tile.description,
                    tile.leading,
                    shape,
                    containerColor,
                    tile.descriptionMaxLines
                )

                is SettingTile.CategoryTile -> CategoryTile(
                    tile.title,
                    tile.description,
                    tile.leading,
                    shape,
                    tile.color,
                    tile.onColor,
                    tile.onClick,
                    containerColor
                )

                is SettingTile.DialogOptionTile -> DialogOptionTile(
                    tile.title,
                    tile.description,
                    tile.options,
                    tile.selectedOption,
                    tile.onOptionSelected,
                    tile.leading,
                    shape,
                    tile.dialogTitle,
                    containerColor
                )

                is SettingTile.ActionTile -> ActionTile(
                    tile.title,
                    tile.description,
                    tile.leading,
                    shape,
                    tile.onClick,
                    tile.colorDesc,
                    tile.danger,
                    containerColor,
                    tile.selected,
                    tile.trailing,
                    tile.overline,
                )

                is SettingTile.SwitchTile -> SwitchTile(
                    tile.checked, tile.onCheckedChange, tile.title, tile.description, tile.leading, shape, tile.enabled, containerColor
                )

                is SettingTile.SingleSwitchTile -> SingleSwitchTile(
                    tile.checked, tile.onCheckedChange, tile.title, tile.description, tile.leading, tile.enabled, containerColor
                )

                is SettingTile.DialogTextFieldTile -> DialogTextFieldTile(
                    tile.title,
                    tile.description,
                    tile.initialText,
                    tile.onTextSubmitted,
                    tile.leading,
                    tile.placeholder,
                    tile.placeholderTextField,
                    shape,
                    itemBgColor = containerColor,
                    trailing = tile.trailing,
                    placeholderAsValue = tile.placeholderAsValue,
                    overline = tile.overline,
                    textFieldDescription = tile.textFieldDescription
                )

                is SettingTile.DialogSliderTile -> DialogSliderTile(
                    tile.title,
                    tile.description,
                    tile.initialValue,
                    tile.valueRange,
                    tile.steps,
                    tile.onValueSubmitted,
                    tile.leading,
                    shape,
                    tile.labelFormatter,
                    tile.dialogTitle,
                    tile.isDescriptionAsValue,
                    containerColor
                )

            }

        }

    }

}
