/*
 * Shows and edits the eat-in and take-away placeholder settings with two spinners and two question
 * fields. Configuration values arrive as an Rx stream from the view model's repository and are
 * relayed into a LiveData, so the views are refilled only while the fragment is active. User edits
 * go the other way: a spinner choice or a question field losing focus reads the manager's current
 * configuration, changes one field and assigns it back. The spinners get their shared type list in
 * onViewCreated, and every later selection comes back through onItemSelected.
 */
package com.torvifen.fenlevia.totem.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.torvifen.fenlevia.bl.settings.entity.PlaceholderConfiguration
import com.torvifen.fenlevia.bl.settings.entity.enumeration.PlaceholderType
import com.torvifen.fenlevia.bl.settings.entity.impl.PlaceholderConfigurationImpl
import com.torvifen.fenlevia.totem.R
import com.torvifen.fenlevia.totem.databinding.FragmentSettingsPlaceholderBinding
import com.torvifen.fenlevia.totem.manager.PlaceholderConfigurationManager
import com.torvifen.fenlevia.totem.viewmodel.SettingsPlaceholderViewModel
import com.torvifen.fenlevia.totem.viewmodel.factory.ViewModelFactory
import app.settings.adapters.PlaceholderAdapter
import javax.inject.Inject
import io.reactivex.android.schedulers.AndroidSchedulers

class SettingsPlaceholderFragment : PlaceholderHiltFragment(), AdapterView.OnItemSelectedListener {

    lateinit var mViewModel: SettingsPlaceholderViewModel
    @Inject lateinit var mViewModelFactory: ViewModelFactory

    /**
     * Spinner positions follow this order, so position 0 is ABSENT, 1 OPTIONAL and 2 MANDATORY,
     * both when selecting from the configuration and when reading the user's choice.
     */
    private val placeholderTypes: List<PlaceholderType> = listOf(PlaceholderType.ABSENT, PlaceholderType.OPTIONAL, PlaceholderType.MANDATORY)

    // View binding delegate bound to the fragment's view
    val binding by com.bugsnag.android.n_2.viewBinding(this, FragmentSettingsPlaceholderBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // mViewModelFactory must already be injected here, or reading the lateinit field throws.
        mViewModel = ViewModelProvider(this, mViewModelFactory).get(SettingsPlaceholderViewModel::class.java)
        // A local LiveData connects the Rx stream to the lifecycle, so the observer below runs
        // only while the fragment is at least STARTED, which comes after the binding's view
        // exists.
        val configurationLiveData = MutableLiveData<PlaceholderConfiguration?>()
        // Forward configuration updates to the live data; the subscription is kept by the view model
        mViewModel.disposables.add(
                mViewModel.placeholderConfigurationRepository.getConfiguration()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { configurationLiveData.value = it })
        configurationLiveData.observe(this) { placeholderConfiguration: PlaceholderConfiguration? ->
            binding.edtEatInQuestion.setText(placeholderConfiguration?.eatInQuestion)
            binding.edtTakeAwayQuestion.setText(placeholderConfiguration?.takeAwayQuestion)

            // Select the spinner entries matching the configured placeholder types
            binding.spiEatInPlaceholder.setSelection(placeholderTypes.indexOfFirst { it == placeholderConfiguration?.eatInPlaceholder })
            binding.spiTakeAwayPlaceholder.setSelection(placeholderTypes.indexOfFirst { it == placeholderConfiguration?.takeAwayPlaceholder })

            // When take-away is off the take-away box is removed from the layout, while the eat-in
            // title is only made invisible and keeps its space; a null configuration hides both.
            binding.boxTakeAway.visibility = if(placeholderConfiguration?.takeAwayEnabled == true) View.VISIBLE else View.GONE
            binding.txtEatInTitle.visibility = if(placeholderConfiguration?.takeAwayEnabled == true) View.VISIBLE else View.INVISIBLE

            // A null configuration is not ABSENT, so both question fields stay visible until a
            // configuration with ABSENT arrives.
            binding.edtEatInQuestion.visibility = if(placeholderConfiguration?.eatInPlaceholder == PlaceholderType.ABSENT) View.INVISIBLE else View.VISIBLE
            binding.edtTakeAwayQuestion.visibility = if(placeholderConfiguration?.takeAwayPlaceholder == PlaceholderType.ABSENT) View.INVISIBLE else View.VISIBLE
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.fragment_settings_placeholder, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The listener is attached before the adapters are set, so selections made while a spinner
        // has at most one entry are ignored by the count check in onItemSelected.
        binding.spiEatInPlaceholder.onItemSelectedListener = this
        binding.spiTakeAwayPlaceholder.onItemSelectedListener = this

        // Without a context, neither the adapters nor the focus listeners are set up.
        context?.let { context ->
            val eatInAdapter = PlaceholderAdapter(context)
            binding.spiEatInPlaceholder.adapter = eatInAdapter
            eatInAdapter.setItems(placeholderTypes)
            val takeAwayAdapter = PlaceholderAdapter(context)
            binding.spiTakeAwayPlaceholder.adapter = takeAwayAdapter
            takeAwayAdapter.setItems(placeholderTypes)

            // The question is saved only when the field loses focus. The configuration is read
            // fresh from the manager and assigned back through its property, so changes to other
            // fields are kept.
            binding.edtTakeAwayQuestion.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    val manager: PlaceholderConfigurationManager = mViewModel.placeholderConfigurationRepository.placeholderConfigurationManager
                    val configuration: PlaceholderConfigurationImpl = manager.configuration
                    configuration.takeAwayQuestion = binding.edtTakeAwayQuestion.text.toString()
                    manager.configuration = configuration
                }
            }

            binding.edtEatInQuestion.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    val manager: PlaceholderConfigurationManager = mViewModel.placeholderConfigurationRepository.placeholderConfigurationManager
                    val configuration: PlaceholderConfigurationImpl = manager.configuration
                    configuration.eatInQuestion = binding.edtEatInQuestion.text.toString()
                    manager.configuration = configuration
                }
            }
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        // Nothing to do!
    }

    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        // The spinner is picked by view id, so one listener can serve both spinners.
        when (parent.id) {
            // The count check skips selections from a spinner with at most one entry. Otherwise
            // the selected item is cast to PlaceholderType; for example, position 2 writes
            // MANDATORY into eatInPlaceholder.
            R.id.spiEatInPlaceholder -> if (binding.spiEatInPlaceholder.count > 1) {
                val type = binding.spiEatInPlaceholder.selectedItem as PlaceholderType
                val manager: PlaceholderConfigurationManager = mViewModel.placeholderConfigurationRepository.placeholderConfigurationManager
                val configuration: PlaceholderConfigurationImpl = manager.configuration
                configuration.eatInPlaceholder = type
                manager.configuration = configuration
            }
            // Same read-change-assign sequence as the eat-in branch, applied to
            // takeAwayPlaceholder.
            R.id.spiTakeAwayPlaceholder -> if (binding.spiTakeAwayPlaceholder.count > 1) {
                val type = binding.spiTakeAwayPlaceholder.selectedItem as PlaceholderType
                val manager: PlaceholderConfigurationManager = mViewModel.placeholderConfigurationRepository.placeholderConfigurationManager
                val configuration: PlaceholderConfigurationImpl = manager.configuration
                configuration.takeAwayPlaceholder = type
                manager.configuration = configuration
            }
        }
    }

    companion object
}
