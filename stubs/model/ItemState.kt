// Stand-in for the fenvevo design library's list item state (not served by any registry); value
// is the sumupListItemState attribute value.
package model

enum class ItemState(val value: Int) {
    Default(0),
    Selected(1),
}
