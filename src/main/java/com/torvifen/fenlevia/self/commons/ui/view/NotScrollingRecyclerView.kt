package com.torvifen.fenlevia.self.commons.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView with nested scrolling disabled that measures itself to the full height of its content.
 */
class NotScrollingRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * Nested scrolling is off so an outer scrolling parent handles all scroll gestures.
     */
    init {
        isNestedScrollingEnabled = false
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        // MEASURED_SIZE_MASK with AT_MOST is the largest size a spec can encode, so every row is
        // measured at full height.
        val expandedHeightSpec = MeasureSpec.makeMeasureSpec(View.MEASURED_SIZE_MASK, MeasureSpec.AT_MOST)
        super.onMeasure(widthSpec, expandedHeightSpec)
        val lp = layoutParams
        // Fixes the measured height into the layout params so the parent gives the list its whole
        // content height.
        lp.height = measuredHeight
    }
}
