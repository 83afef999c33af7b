/*
 * Item title lookup with fallbacks, and a menu-entry test for order items.
 */
package app.items

import com.torvifen.fenlevia.bl.items.entity.Item
import com.torvifen.fenlevia.bl.risto.entity.OrderItem
import locale.LocaleProvider

/**
 * The item's name as the detail screens show it: its label in the current language, else its
 * label, else its description.
 */
fun displayTitle(item: Item): String? {
    val language = LocaleProvider.getLanguage()
    // The first label whose lowercased locale equals the language wins; a null value on it falls
    // back to descriptionLabel, not to a later label.
    return item.localizedDescriptionLabels?.firstOrNull { it.locale.lowercase() == language }?.value
        ?: item.descriptionLabel ?: item.description
}

/**
 * True for an order item that is an entry of a menu (it points at its menu row).
 */
val OrderItem.isMenuEntry: Boolean
    get() = idMenuOrderItem != null
