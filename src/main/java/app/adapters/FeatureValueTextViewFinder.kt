/*
 * Looks up the feature value text view inside a given row, serving as the initializer for a lazy
 * property.
 */
package app.adapters

import android.view.View
import android.widget.TextView
import app.R

class FeatureValueTextViewFinder(private val view: View): () -> TextView {
    override fun invoke(): TextView =
        view.findViewById(R.id.featureValueTextView)
}
