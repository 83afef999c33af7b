/*
 * A Material switch subclass that adds no behavior and exposes only the two-argument constructor
 * used by XML inflation.
 */
package com.fenvevo.designlib.circuitui.components

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.switchmaterial.SwitchMaterial

class SumUpToggle(
    context: Context,
    attrs: AttributeSet?
) : SwitchMaterial(context, attrs)
