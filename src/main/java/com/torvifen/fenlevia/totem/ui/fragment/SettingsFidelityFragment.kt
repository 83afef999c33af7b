/*
 * Screen for fidelity identification settings: two switches for barcode and manual identification,
 * plus a multi-language message field. Once the view exists, it observes the view model's
 * configuration through StateUpdater, which copies saved values into the controls. It also
 * registers listeners that forward each user change to fidelityConfigurationManager. The controls
 * are reached through a binding built by BindFunction from the inflated layout.
 */
package com.torvifen.fenlevia.totem.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.bugsnag.android.n_2
import com.torvifen.fenlevia.self.commons.ui.view.MyMultiLanguageEditText
import com.torvifen.fenlevia.totem.R
import com.torvifen.fenlevia.totem.viewmodel.SettingsFidelityViewModel
import com.torvifen.fenlevia.totem.viewmodel.factory.ViewModelFactory
import app.binding.LanguageSwitchBinding
import app.feature.state.LanguageText
import javax.inject.Inject

class SettingsFidelityFragment : SettingsFidelityFragmentBase() {

    companion object
    
    val binding: LanguageSwitchBinding by n_2.viewBinding(this, BindFunction)
    
    @Inject
    lateinit var mViewModelFactory: ViewModelFactory
    /**
     * The view model is created on first access, which happens in onViewCreated after the factory
     * has been injected.
     */
    val viewModel: SettingsFidelityViewModel by lazy { 
        ViewModelProvider(this, mViewModelFactory).get(SettingsFidelityViewModel::class.java) 
    }
    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_settings_fidelity, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner ties the updates to the view, so they stop when the
        // view is destroyed, even if the fragment lives on.
        viewModel.loadConfiguration().observe(viewLifecycleOwner, StateUpdater(this))
        
        // This listener also fires when StateUpdater sets isChecked in code, so StateUpdater
        // changes a switch only when its state differs.
        binding.switchCompat.setOnCheckedChangeListener { _, newBarcodeEnabled -> 
            viewModel.fidelityConfigurationManager.updateBarcodeEnabled(newBarcodeEnabled)
        }
        binding.switchCompat2.setOnCheckedChangeListener { _, newManualEnabled ->
            viewModel.fidelityConfigurationManager.updateManualEnabled(newManualEnabled)
        }
        binding.description.setListener(object : MyMultiLanguageEditText.ContentListener {
            override fun onContentSaved(newContent: ArrayList<LanguageText>) {
                viewModel.fidelityConfigurationManager.updateFidityMessage(newContent)
            }
        })
    }
    
    
}
