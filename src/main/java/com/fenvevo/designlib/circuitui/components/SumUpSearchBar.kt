/*
 * A search field with back and clear icons, whose hint comes from the sumupHint attribute. A text
 * watcher shows the clear icon only while the field holds text. Clicking clear always empties the
 * field before the caller's callback runs, and the constructor installs an empty callback so
 * clearing works before any listener is set. Search and back callbacks are wrapped in the small
 * listener classes at the end of the file.
 */
package com.fenvevo.designlib.circuitui.components

import android.content.Context
import android.content.res.TypedArray
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import app.R.id as ResourceIds
import app.resources6.LayoutResourceIds as ResourceLayouts
import resources.R.styleable as ResourceStyleables

class SumUpSearchBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Default lazy is synchronized, and the lookup runs on first access after inflation.
     */
    private val searchView by lazy { findViewById<AppCompatEditText>(ResourceIds.edit_search) }
    private val backView by lazy { findViewById<AppCompatImageView>(ResourceIds.iv_back) }
    private val clearView by lazy { findViewById<AppCompatImageView>(ResourceIds.iv_clear) }

    init {
        View.inflate(context, ResourceLayouts.sumup_search_bar, this)
        context.theme.obtainStyledAttributes(attrs, ResourceStyleables.SumUpSearchBar, defStyleAttr, 0)
            .apply {
                try {
                    setupSearchView(this)
                } finally {
                    recycle()
                }
            }
    }

    private fun setupSearchView(attributes: TypedArray) {
        searchView.hint = attributes.getString(ResourceStyleables.SumUpSearchBar_sumupHint)
        // The no-op listener makes the clear icon empty the field from the start; a later
        // setOnClearClickedListener call replaces it.
        setOnClearClickedListener {}
        searchView.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(text: Editable?) {
                text?.let {
                    // With text "ab" the icon shows; after clearing to "" it hides. A null
                    // Editable leaves the icon unchanged.
                    clearView.isVisible = text.isNotEmpty()
                }
            }

            override fun beforeTextChanged(
                text: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    fun setOnSearchClickedListener(listener: () -> Unit) {
        // Replaces any earlier editor action listener on the field. Only the search IME action
        // triggers the callback.
        searchView.setOnEditorActionListener(SearchBarEditorActionListener(listener))
    }

    fun setOnClearClickedListener(listener: () -> Unit) {
        clearView.setOnClickListener {
            // The clear runs first, so the callback already sees an empty field, and the watcher
            // hides the clear icon.
            searchView.text?.clear()
            listener()
        }
    }

    fun setOnBackClickedListener(listener: () -> Unit) {
        backView.setOnClickListener(SearchBarBackClickListener(listener))
    }
}

private class SearchBarEditorActionListener(
    private val listener: () -> Unit
) : TextView.OnEditorActionListener {
    /**
     * Returning true consumes the search action; any other action returns false, leaving it to the
     * default handling.
     */
    override fun onEditorAction(tv: TextView?, actionId: Int, notes: KeyEvent?): Boolean =
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            listener()
            true
        } else {
            false
        }
}

private class SearchBarBackClickListener(
    private val listener: () -> Unit
) : View.OnClickListener {
    override fun onClick(v: View?) = listener()
}
