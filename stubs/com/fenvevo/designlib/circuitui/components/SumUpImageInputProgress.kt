// Stand-in for the fenvevo design library's image upload progress (the library is not served by
// any registry): a spinning indicator over the image input's veil.
package com.fenvevo.designlib.circuitui.components

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

class SumUpImageInputProgress @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ProgressBar(context, attrs, defStyleAttr) {

    init {
        isIndeterminate = true
    }
}
