/*
 * Defines the sealed set of data holders that describe rows of a settings list. Because the class
 * is sealed, a when over SettingTile can be exhaustive. Most subclasses take several alias
 * parameters per field and resolve them once, at construction, into a single public property: the
 * first non-null value in a fixed order wins, with a default as the last resort. Lambdas and
 * composable slots are only stored, so nothing in them runs until something invokes them.
 */
package com.pelvetro.weather_master_app.core.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.pelvetro.weather_master_app.core.ui.components.tiles.DialogOption

/**
 * One row of a [SettingSection]. The screens name the same fields in several ways (title/label,
 * description/subtitle, leading/icon, ...); each tile takes them all and keeps one.
 */
sealed class SettingTile {

    /**
     * A static row with no click handler; descriptionMaxLines defaults to Int.MAX_VALUE, which
     * puts no limit on lines.
     */
    class TextTile(
        val title: String,
        val description: String? = null,
        val leading: @Composable (() -> Unit)? = null,
        val descriptionMaxLines: Int = Int.MAX_VALUE
    ) : SettingTile()

    /**
     * Holds the colours and click handler of a category row; color and onColor default to
     * Color.Unspecified, and onClick to a no-op.
     */
    class CategoryTile(
        val title: String,
        val description: String? = null,
        val leading: @Composable (() -> Unit)? = null,
        val color: Color = Color.Unspecified,
        val onColor: Color = Color.Unspecified,
        val onClick: () -> Unit = {}
    ) : SettingTile()

    /**
     * Aliases resolve in the order given in the property initialisers; e.g. passing label = "A"
     * and title = "B" keeps "B". overline, onClick and selected have no aliases and are kept as
     * passed.
     */
    class ActionTile(
        title: String? = null,
        description: String? = null,
        leading: @Composable (() -> Unit)? = null,
        val onClick: () -> Unit = {},
        colorDesc: Color? = null,
        danger: Boolean = false,
        val selected: Boolean = false,
        trailing: @Composable (() -> Unit)? = null,
        val overline: @Composable (() -> Unit)? = null,
        label: String? = null,
        subtitle: String? = null,
        secondTitle: String? = null,
        actionLabel: String? = null,
        icon: @Composable (() -> Unit)? = null,
        badge: @Composable (() -> Unit)? = null,
        trailingIcon: @Composable (() -> Unit)? = null,
        trailingContent: @Composable (() -> Unit)? = null,
        titleColor: Color? = null,
        warningColor: Color? = null,
        accentColor: Color? = null,
        errorColor: Color? = null,
        highlight: Boolean = false
    ) : SettingTile() {
        // The result is "" when neither title nor label is given, so title is never null.
        val title: String = title ?: label ?: ""
        // The description stays null only when all four sources are null; description outranks
        // subtitle, then secondTitle, then actionLabel.
        val description: String? = description ?: subtitle ?: secondTitle ?: actionLabel
        val leading = leading ?: icon
        // trailing outranks badge, trailingIcon, then trailingContent; if all are null, the
        // trailing slot stays empty.
        val trailing = trailing ?: badge ?: trailingIcon ?: trailingContent
        // The first non-null colour wins, so errorColor applies only when the other four are all
        // null.
        val colorDesc: Color? = colorDesc ?: titleColor ?: warningColor ?: accentColor ?: errorColor
        // highlight acts as an OR alias: setting either flag makes this a danger tile.
        val danger = danger || highlight
    }

    /**
     * Resolves its aliases the same way as ActionTile; checked and onCheckedChange follow their
     * own schemes below, and enabled is kept as given.
     */
    class SwitchTile(
        title: String? = null,
        description: String? = null,
        checked: Boolean = false,
        onCheckedChange: ((Boolean) -> Unit)? = null,
        leading: @Composable (() -> Unit)? = null,
        val enabled: Boolean = true,
        label: String? = null,
        subtitle: String? = null,
        secondTitle: String? = null,
        secondaryText: String? = null,
        icon: @Composable (() -> Unit)? = null,
        isChecked: Boolean = checked,
        onToggle: ((Boolean) -> Unit)? = null
    ) : SettingTile() {
        val title: String = title ?: label ?: ""
        val description: String? = description ?: subtitle ?: secondTitle ?: secondaryText
        /**
         * checked reads only isChecked, whose default is checked, so an explicit isChecked
         * overrides checked; e.g. checked = true with isChecked = false gives false.
         */
        val checked = isChecked
        /**
         * The callback falls back to a no-op, so it is never null, and toggling a switch built
         * without a handler changes nothing.
         */
        val onCheckedChange: (Boolean) -> Unit = onCheckedChange ?: onToggle ?: {}
        val leading = leading ?: icon
    }

    /**
     * Unlike SwitchTile, title, checked and onCheckedChange are required here and have no aliases.
     */
    class SingleSwitchTile(
        val title: String,
        val checked: Boolean,
        val onCheckedChange: (Boolean) -> Unit,
        val description: String? = null,
        val leading: @Composable (() -> Unit)? = null,
        val enabled: Boolean = true
    ) : SettingTile()

    /**
     * options is stored as given; the title, the selected value, the description, the handler and
     * the leading slot are resolved from aliases below.
     */
    class DialogOptionTile(
        title: String? = null,
        description: String? = null,
        val options: List<DialogOption<String>> = emptyList(),
        selectedOption: String? = null,
        onOptionSelected: ((String) -> Unit)? = null,
        leading: @Composable (() -> Unit)? = null,
        val dialogTitle: String? = null,
        label: String? = null,
        icon: @Composable (() -> Unit)? = null,
        leadingIcon: @Composable (() -> Unit)? = null,
        selectedValue: String? = null,
        selected: String? = null,
        prefValue: String? = null,
        onValueChange: ((String) -> Unit)? = null,
        onSelected: ((String) -> Unit)? = null,
        onChange: ((String) -> Unit)? = null,
        onSelectOption: ((String) -> Unit)? = null
    ) : SettingTile() {
        val title: String = title ?: label ?: ""
        /**
         * selectedOption outranks selectedValue, selected, then prefValue, and may stay null,
         * meaning no option is picked.
         */
        val selectedOption: String? = selectedOption ?: selectedValue ?: selected ?: prefValue

        /** The label of the selected option, unless a description is given. */
        val description: String? = description ?: options.firstOrNull { it.value == this.selectedOption }?.label
        /**
         * The five handler aliases resolve in the order listed; if none is given, a pick is
         * dropped by a no-op.
         */
        val onOptionSelected: (String) -> Unit =
            onOptionSelected ?: onValueChange ?: onSelected ?: onChange ?: onSelectOption ?: {}
        val leading = leading ?: icon ?: leadingIcon
    }

    /**
     * Every field is kept as given; only title and onTextSubmitted are required.
     */
    class DialogTextFieldTile(
        val title: String,
        val description: String? = null,
        val initialText: String = "",
        val onTextSubmitted: (String) -> Unit,
        val leading: @Composable (() -> Unit)? = null,
        val placeholder: String = "",
        val placeholderTextField: String = "",
        val trailing: @Composable (() -> Unit)? = null,
        val placeholderAsValue: Boolean = false,
        val overline: @Composable (() -> Unit)? = null,
        val textFieldDescription: String? = null
    ) : SettingTile()

    /**
     * Keeps steps and isDescriptionAsValue as given and resolves every other field from its
     * aliases.
     */
    class DialogSliderTile(
        title: String? = null,
        description: String? = null,
        leading: @Composable (() -> Unit)? = null,
        onValueSubmitted: ((Float) -> Unit)? = null,
        initialValue: Float? = null,
        valueRange: ClosedFloatingPointRange<Float>? = null,
        val steps: Int = 0,
        labelFormatter: ((Float) -> String)? = null,
        dialogTitle: String? = null,
        val isDescriptionAsValue: Boolean = false,
        label: String? = null,
        subtitle: String? = null,
        valueText: String? = null,
        valueTextDisplay: String? = null,
        value: Any? = null,
        icon: @Composable (() -> Unit)? = null,
        leadingIcon: @Composable (() -> Unit)? = null,
        onValueChange: ((Float) -> Unit)? = null,
        sliderValue: Float? = null,
        range: ClosedFloatingPointRange<Float>? = null,
        valueLabelFormatter: ((Float) -> String)? = null,
        stringFormat: ((Float) -> String)? = null,
        valueFormatter: ((Float) -> String)? = null,
        formatter: ((Float) -> String)? = null,
        dialogSubtitle: String? = null,
        sliderTitle: String? = null,
        enabled: Boolean = true
    ) : SettingTile() {
        val title: String = title ?: label ?: ""

        // `value` is the slider's value where it is a number and the shown text where it is text.
        val description: String? = description ?: subtitle ?: valueText ?: valueTextDisplay ?: (value as? String)
        val leading = leading ?: icon ?: leadingIcon
        // onValueSubmitted outranks onValueChange; with neither, submitted values are dropped.
        val onValueSubmitted: (Float) -> Unit = onValueSubmitted ?: onValueChange ?: {}
        // value counts as the initial value only when it is a Float; e.g. value = "20°" fills
        // description and leaves initialValue at sliderValue or 0f.
        val initialValue: Float = initialValue ?: sliderValue ?: (value as? Float) ?: 0f
        // With no range given, the slider spans 0f..1f, so an initialValue of 20f would lie
        // outside it.
        val valueRange: ClosedFloatingPointRange<Float> = valueRange ?: range ?: 0f..1f
        // The default formatter prints the raw Float, e.g. 0.5f as "0.5".
        val labelFormatter: (Float) -> String =
            labelFormatter ?: valueLabelFormatter ?: stringFormat ?: valueFormatter ?: formatter ?: { it.toString() }
        // Uses this.title, the resolved title, so with only label given the dialog title is the
        // label.
        val dialogTitle: String = dialogTitle ?: dialogSubtitle ?: sliderTitle ?: this.title
    }
}
