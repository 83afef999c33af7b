/*
 * Builds a row of flag buttons, one per cached language setting, once in init, and hides itself
 * when there are fewer than two languages. A flag starts selected when its language matches the
 * device locale's language. Tapping a flag sends a Locale made from that language and country to
 * every registered listener.
 */
package com.torvifen.fenlevia.self.commons.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.torvifen.fenlevia.manager.LanguageSettingsCache
import localization.FlagLoader
import locale.LocaleProvider
import resources.R
import java.util.Locale

class MyLanguageSelector(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
    /**
     * setListener replaces the whole list, while adding to this field directly allows several
     * listeners.
     */
    @JvmField val listeners: MutableList<Listener> = ArrayList()

    val deviceLocale: Locale = LocaleProvider.getDeviceLocale()

    init {
        inflate(getContext(), R.layout.my_language_selector, this)
        val languages = LanguageSettingsCache.getLanguageSettings()
        if (languages.size > 1) {
            // Populate
            for (language in languages) {
                val country = language.country

                // Inflate flag
                val flag = SelectableLayout(context, attrs)
                inflate(flag.context, R.layout.my_flag, flag)
                FlagLoader.load(flag.findViewById<ImageView>(R.id.btnFlag), country)
                // Only the language code is compared, so two entries sharing a language but with
                // different countries both start selected.
                flag.setIsSelected(deviceLocale.language == language.language)
                flag.setOnClickListener {
                    for (listener in listeners) {
                        listener.onLanguageSelected(Locale(language.language, country))
                    }
                }
                addView(flag)
            }
            visibility = View.VISIBLE
        } else {
            visibility = View.GONE
        }
    }

    interface Listener {
        fun onLanguageSelected(language: Locale)
    }

    val mListener: List<Listener>
        get() = listeners

    /**
     * Clears the list first, so the given listener becomes the only one.
     */
    fun setListener(listener: Listener) {
        listeners.clear()
        listeners.add(listener)
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
