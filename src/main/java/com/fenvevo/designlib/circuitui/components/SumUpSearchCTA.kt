/*
 * Inflates a search call-to-action layout and sets its text from the sumupLabel attribute,
 * recycling the attribute array afterward.
 */
package com.fenvevo.designlib.circuitui.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.R.id as ResourceIds
import app.resources6.LayoutResourceIds as ResourceLayouts
import resources.R.styleable as ResourceStyleables

class SumUpSearchCTA @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        View.inflate(context, ResourceLayouts.sumup_search_cta, this)
        context.theme.obtainStyledAttributes(attrs, ResourceStyleables.SumUpSearchCTA, defStyleAttr, 0)
            .apply {
                try {
                    // Found only because the inflate above has already attached the layout. A
                    // missing label gives null, which leaves the text empty.
                    val text = findViewById<TextView>(ResourceIds.tv_search)
                    text.text = getString(ResourceStyleables.SumUpSearchCTA_sumupLabel)
                } finally {
                    recycle()
                }
            }
    }
}
