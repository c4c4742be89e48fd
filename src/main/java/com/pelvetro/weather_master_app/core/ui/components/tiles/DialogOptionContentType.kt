/*
 * Supplies a lazy list's contentType lambda for string dialog options, giving every item null so
 * all rows share one reuse type.
 */
package com.pelvetro.weather_master_app.core.ui.components.tiles

class DialogOptionContentType(
    private val items: List<DialogOption<String>>,
) : (Int) -> Any? {
    // All items share the same (null) content type
    override fun invoke(index: Int): Any? {
        // The lookup still runs, so a bad index throws before null is returned.
        items[index]
        return null
    }
}
