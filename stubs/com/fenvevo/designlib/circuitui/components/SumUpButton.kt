// Stand-in for the fenvevo design library's button (the library is not served by any registry):
// the circuit button of SumUpButtonBase in the primary colours; its context carries the button
// theme attributes (ThemeOverlay.SumUpButton) that the base reads.
package com.fenvevo.designlib.circuitui.components

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.view.ContextThemeWrapper
import com.fenvevo.designlib.circuitui.R

class SumUpButton : SumUpButtonBase {

    constructor(context: Context, attrs: AttributeSet) :
        super(ContextThemeWrapper(context, R.style.ThemeOverlay_SumUpButton), attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) :
        super(ContextThemeWrapper(context, R.style.ThemeOverlay_SumUpButton), attrs, defStyleAttr)

    init {
        setTextColor(context.colorStateList(getTextColorRes()))
    }

    override fun getTextColorRes(): Int = R.color.sumup_btn_primary_text_colors
}
