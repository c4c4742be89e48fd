/*
 * Adapts a key function that takes an index and an option into the index-only lambda a lazy list's
 * key parameter expects.
 */
package com.pelvetro.weather_master_app.core.ui.components.tiles

class DialogOptionKey(
    private val key: (Int, DialogOption<String>) -> Any,
    private val items: List<DialogOption<String>>,
) : (Int) -> Any? {
    /**
     * The key for an index comes from the item at that index, so an out-of-range index throws.
     */
    override fun invoke(index: Int) = key(index, items[index])
}
