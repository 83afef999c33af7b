/*
 * Shows one language's text from a list of per-language texts, with that language's flag, and lets
 * the user edit every configured language in a dialog. setContent stores the list and refreshes
 * the visible text, hint and flag. A tap on the view calls showLanguageDialog, which builds one
 * editable row per language setting from the same content and hints. The save button hands the
 * dialog's rows and this view to DescriptionDialogListener, while the registered ContentListeners
 * sit in a public list that setListener fills.
 */
package com.torvifen.fenlevia.self.commons.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import coil.imageLoader
import coil.request.ImageRequest
import com.torvifen.fenlevia.app.db.settings.entity.LanguageSettings
import com.torvifen.fenlevia.manager.LanguageSettingsCache
import app.helpers.ResourceUtils
import localization.FlagLoader
import locale.LocaleProvider
import res.R
import app.feature.state.LanguageText

class MyMultiLanguageEditText : LinearLayout {
    private var header = ""
    /**
     * Per-language texts; setContent replaces the list and redraws, and the dialog reads it to
     * prefill its rows.
     */
    @JvmField var content: List<LanguageText> = arrayListOf()
    /**
     * Hints keyed by language code, filled once at construction; in edit mode it stays empty, so
     * every hint falls back to "".
     */
    private var hints: HashMap<String, String> = hashMapOf()

    /**
     * Holds at most one listener when filled through setListener, though the list itself is public
     * and can be changed directly.
     */
    @JvmField val listeners = ArrayList<ContentListener>()

    /**
     * Read from LanguageSettingsCache on first use by setContent or the dialog, then kept for this
     * view's lifetime without refreshing.
     */
    private val availableLanguages: List<LanguageSettings> by lazy {
        LanguageSettingsCache.getLanguageSettings()
    }

    /**
     * Only the two-argument constructor exists, so the view is meant to be created from XML; a
     * click anywhere on it opens the dialog.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflate(context, R.layout.my_multilanguage_edit_text, this)
        setOnClickListener {
            showLanguageDialog(this, context)
        }

        // In the layout editor preview the styled attributes are skipped, leaving header and hints
        // empty.
        if (!isInEditMode) {
            val typeArray = context.obtainStyledAttributes(attrs, R.styleable.MyMultiLanguageEditText)

            if (typeArray.hasValue(R.styleable.MyMultiLanguageEditText_ml_header)) {
                header = typeArray.getString(R.styleable.MyMultiLanguageEditText_ml_header) ?: ""
            }

            // When ml_default is absent, -1 is passed on to ResourceUtils.
            hints = ResourceUtils.localizedStringsByLanguage(typeArray.getResourceId(R.styleable.MyMultiLanguageEditText_ml_default, -1))

            typeArray.recycle()
        }
    }

    /**
     * Picks the text for the device language, else the first entry. Example: content [en, it] with
     * locale "it" shows the it text, and with locale "de" it shows en. With empty content the text
     * is null and the flag is looked up for "it".
     */
    fun setContent(content: List<LanguageText>) {
        this.content = content

        val currentLocale = LocaleProvider.getLocale()
        val currentLanguage = currentLocale.language
        val languageText = content.firstOrNull { it.language == currentLanguage } ?: content.firstOrNull()

        val imgFlag = findViewById<ImageView>(R.id.imgFlag)
        val description = findViewById<TextView>(R.id.txtDescription)
        description.text = languageText?.text
        // The hint follows the device language even when a different entry's text is shown.
        description.hint = hints[currentLanguage] ?: ""

        val languageCode = languageText?.language ?: "it"
        // Usa la lista di countryCode e trova il match per la lingua corrente
        // Se non trovi match, forza "xx" (placeholder speciale)
        val countryCode = availableLanguages.firstOrNull { it.language.lowercase() == languageCode.lowercase()}?.country
        FlagLoader.load(imgFlag, countryCode ?: "xx")
    }

    fun showLanguageDialog(multiLanguageEditText: MyMultiLanguageEditText, context: Context) {
        val inflater = LayoutInflater.from(context)
        val dialogView = inflater.inflate(R.layout.my_language_selection_dialog, null)
        val languageListLayout = dialogView.findViewById<LinearLayout>(R.id.languageListLayout)

        availableLanguages.forEach { languageSettings ->
            val languageItemView = inflater.inflate(R.layout.my_language_item, null)
            val descriptionEditText = languageItemView.findViewById<EditText>(R.id.descriptionEditText)
            val content = multiLanguageEditText.content
            // Rows are prefilled by an exact, case-sensitive language match, unlike the
            // case-insensitive flag lookup in setContent.
            val languageText = content.firstOrNull { it.language == languageSettings.language }
            languageText?.let {
                descriptionEditText.setText(languageText.text)
            }
            descriptionEditText.hint = hints[languageSettings.language] ?: ""

            // The lowercase country code names the flag image, loaded asynchronously at 36x36 as
            // the row's left drawable; failures show R.drawable.xx.
            val countryCode = languageSettings.country.lowercase()
            val request = ImageRequest.Builder(context)
                .data("https://hatscripts.github.io/circle-flags/flags/$countryCode.svg")
                .size(36, 36)
                .target(
                    onStart = { placeholder -> descriptionEditText.setCompoundDrawablesWithIntrinsicBounds(placeholder, null, null, null) },
                    onError = { error -> descriptionEditText.setCompoundDrawablesWithIntrinsicBounds(error, null, null, null) },
                    onSuccess = { result -> descriptionEditText.setCompoundDrawablesWithIntrinsicBounds(result, null, null, null) }
                )
                .error(R.drawable.xx)
                .build()

            context.imageLoader.enqueue(request)
            languageListLayout.addView(languageItemView)

            // Each row carries its language code as its tag; the save handler gets the layout that
            // holds these rows.
            languageItemView.tag = languageSettings.language
        }

        AlertDialog.Builder(context)
            .setTitle(multiLanguageEditText.header)
            .setView(dialogView)
            .setPositiveButton(context.getString(R.string.btn_save), DescriptionDialogListener(languageListLayout, multiLanguageEditText))
            .setNegativeButton(context.getString(R.string.btn_discard)) { dialog, _ -> dialog.dismiss() }
            .create()
            .show()
    }

    fun setListener(listener: ContentListener) {
        // Clearing first means a new listener replaces any earlier one.
        listeners.clear()
        listeners.add(listener)
    }

    interface ContentListener {
        fun onContentSaved(content: ArrayList<LanguageText>)
    }

    val mListener: List<ContentListener>
        get() = listeners

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
