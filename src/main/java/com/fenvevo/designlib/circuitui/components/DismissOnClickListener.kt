/*
 * Runs the given lambda on each click and ignores which view was clicked.
 */
package com.fenvevo.designlib.circuitui.components

import android.view.View

internal class DismissOnClickListener(val action: () -> Unit) : View.OnClickListener {
    override fun onClick(view: View) {
        action()
    }
}
