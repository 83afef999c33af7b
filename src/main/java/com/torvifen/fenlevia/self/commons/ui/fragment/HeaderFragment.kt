/*
 * Header fragment that binds a title, subtitle and image and shows a language selector only when
 * the host is a BaseLocaleActivity with localeChanged set. A fragment-scoped HeaderViewModel is
 * made in onCreate. onViewCreated attaches four HeaderFragmentObserver instances, told apart by
 * index, to four settings LiveData. As a ConfirmDialog listener it ignores discards. Confirming
 * the discard-order dialog refreshes the order and may switch locale.
 */
package com.torvifen.fenlevia.self.commons.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.torvifen.fenlevia.self.commons.ui.activity.BaseLocaleActivity
import com.torvifen.fenlevia.self.commons.ui.dialog.ConfirmDialog
import com.torvifen.fenlevia.self.commons.ui.view.MyLanguageSelector
import com.torvifen.fenlevia.self.commons.viewmodel.HeaderViewModel
import com.torvifen.fenlevia.self.commons.viewmodel.factory.ViewModelFactory
import java.util.Locale
import javax.inject.Inject
import resources.R
import com.google.common.base.Optional

open class HeaderFragment : HiltFragment(), ConfirmDialog.ConfirmDialogListener {

    companion object {}

    /**
     * Assigned in onCreate; must not be read earlier.
     */
    lateinit var mViewModel: HeaderViewModel

    /**
     * These three views are bound in onCreateView and are only valid while the view exists.
     */
    lateinit var headerText: TextView
    lateinit var subHeaderText: TextView
    lateinit var headerImage: ImageView

    @Inject
    lateinit var mViewModelFactory: ViewModelFactory

    private val titleObserver = HeaderFragmentObserver(this, 0)
    private val subTitleObserver = HeaderFragmentObserver(this, 1)
    private val imageObserver = HeaderFragmentObserver(this, 2)
    private val languageObserver = HeaderFragmentObserver(this, 3)

    /**
     * Dismissing a dialog changes neither the order nor the locale.
     */
    override fun onDiscard(tag: String, bundleOptional: Optional<Bundle>) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so each header instance gets its own view model.
        mViewModel = ViewModelProvider(this@HeaderFragment, mViewModelFactory).get(HeaderViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_header, container, false)
        headerText = rootView.findViewById(R.id.txtHeader)
        subHeaderText = rootView.findViewById(R.id.txtSubHeader)
        headerImage = rootView.findViewById(R.id.imgHeader)
        return rootView

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any other activity type yields false and hides the selector.
        val isLanguageChangeEnabled = if (requireActivity() is BaseLocaleActivity) (requireActivity() as BaseLocaleActivity).localeChanged else false
        val languageSelector = view.findViewById<MyLanguageSelector>(R.id.myCountrySelector)
        languageSelector.visibility = if(isLanguageChangeEnabled) View.VISIBLE else View.GONE

        languageSelector.setListener(object : MyLanguageSelector.Listener {
            // The selector is shown only when the activity is a BaseLocaleActivity, which this
            // cast requires.
            override fun onLanguageSelected(locale: Locale) {
                (requireActivity() as BaseLocaleActivity).changeLocale(locale)
            }
        })

        // Pairing goes by call, not by name: index 0 watches logo, 1 theme, 2 footer and 3 header
        // settings.
        mViewModel.loadLogoSettings().observe(viewLifecycleOwner, titleObserver)
        mViewModel.loadThemeSettings().observe(viewLifecycleOwner, subTitleObserver)
        mViewModel.loadFooterSettings().observe(viewLifecycleOwner, imageObserver)
        mViewModel.loadHeaderSettings().observe(viewLifecycleOwner, languageObserver)
    }

    /**
     * Only the discard-order tag is handled. With ARG_LANGUAGE set to a Locale in the bundle, the
     * order is refreshed and then the locale changes. With no bundle, only the refresh happens.
     */
    override fun onConfirm(tag: String, bundleOptional: Optional<Bundle>) {
        //A dialog has been confirmed
        if (tag == "com.torvifen.fenlevia.self.commons.ui.fragment:DIALOG_CONFIRM_DISCARD_ORDER") {
            // Runs for every confirmation of this tag, before any locale change.
            mViewModel.refreshCurrentOrder()
            // An empty bundle means nothing else was requested, so the locale change does not
            // happen.
            if (bundleOptional.isPresent()) {
                //delete order has been confirmed, do additional stuff
                //Change locale
                val mNewLocale = bundleOptional.get().getSerializable("ARG_LANGUAGE") as Locale?
                if (mNewLocale != null) {
                    //set new language
                    (requireActivity() as BaseLocaleActivity).changeLocale(mNewLocale)
                }
            }
        }
    }
}
