/*
 * A bare View subclass with no drawing, measuring or state of its own; @JvmOverloads generates the
 * constructors that XML inflation calls.
 */
package com.fenvevo.designlib.circuitui.components

import android.content.Context
import android.util.AttributeSet
import android.view.View

class SumUpTooltip @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr)
