/*
 * Predicate that accepts an option value binding only when its live flag is true.
 */
package com.torvifen.fenlevia.self.commons.ui.dialog

import com.torvifen.fenlevia.bl.items.entity.OptionValueBinding

object IsLiveSelector : (OptionValueBinding) -> Boolean {
    override fun invoke(obj: OptionValueBinding): Boolean = obj.live
}
