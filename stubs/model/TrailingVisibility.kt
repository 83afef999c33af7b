// Stand-in for the fenvevo design library's list item trailing visibility (not served by any
// registry); value is the sumupListItemTrailingVisibility attribute value.
package model

enum class TrailingVisibility(val value: Int, val visible: Boolean) {
    VISIBLE(0, true),
}
