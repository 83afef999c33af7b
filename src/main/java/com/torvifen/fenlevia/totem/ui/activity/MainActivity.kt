/*
 * Runs the totem's start screen. In onCreate it binds the layout and observes the view model's
 * cover image, button label, activation and fidelity state. Clicks are dispatched by view id: one
 * id opens the fidelity identification dialog, the other starts the menu. A customer identified in
 * the dialog is stored on the current order before the menu opens. Each activation is compared
 * with the last one seen so sync starts only when the sales point changes.
 */
package com.torvifen.fenlevia.totem.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Base64
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.binding.ButtonsImageBinding
import app.sales.support.ViewHelpersKt.visibilityOf
import com.google.common.base.Optional
import com.torvifen.fenlevia.bl.customer.entity.Customer
import com.torvifen.fenlevia.bl.service.entity.Activation
import com.torvifen.fenlevia.self.commons.ui.dialog.FidelityIdentificationDialog
import com.torvifen.fenlevia.self.commons.ui.view.MyLanguageSelector
import com.torvifen.fenlevia.totem.R
import com.torvifen.fenlevia.totem.viewmodel.MainViewModel
import com.torvifen.fenlevia.totem.viewmodel.factory.ViewModelFactory
import dagger.hilt.android.AndroidEntryPoint
import locale.LocaleProvider
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity(), FidelityIdentificationDialog.IdentificationListener, View.OnClickListener {
    lateinit var binding: ButtonsImageBinding

    @Inject lateinit var mViewModelFactory: ViewModelFactory
    /**
     * The model is created lazily, on first use in onCreate, after Hilt has injected the factory
     * during super.onCreate.
     */
    private val viewModel: MainViewModel by lazy { ViewModelProvider(this, mViewModelFactory)[MainViewModel::class.java] }

    /**
     * Holds the last activation emitted, for comparison in activationObserver.
     */
    var activationState: Optional<Activation> = Optional.absent()

    companion object {
        @JvmStatic
        fun start(activity: Activity) {
            // The provider's locale is made the JVM default and passed on for the calling activity
            // before the screen is started.
            LocaleProvider.getLocale().also {
                Locale.setDefault(it)
                LocaleProvider.setLocale(activity, it)
            }

            // With CLEAR_TOP, any activities above an existing MainActivity in the task are
            // finished.
            activity.startActivity(Intent(activity, MainActivity::class.java).apply { addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP) })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be assigned before the observers below can deliver values into it.
        binding = ButtonsImageBinding.inflate(layoutInflater).apply { setContentView(root) }

        viewModel.observeMainImage().observe(this, stringObserver)
        viewModel.observeCustomizeDishLabel().observe(this, localeObserver)
        viewModel.observeActivation().observe(this, activationObserver)
        viewModel.observeFidelityState().observe(this) {
            // The button is hidden unless barcode or manual identification is enabled. Its label
            // falls back to the hint string when the state carries no message.
            binding.primaryButton.visibility = visibilityOf(it.barcodeEnabled || it.manualEnabled)
            binding.primaryButton.text = it.message ?: getString(R.string.settings_fidelity_customer_identification_hint)
        }

        binding.secondaryButton.setOnClickListener(this)
        binding.primaryButton.setOnClickListener(this)
        findViewById<MyLanguageSelector>(R.id.myCountrySelector).setListener(object : MyLanguageSelector.Listener { override fun onLanguageSelected(language: Locale) = changeLocale(language) })
        // The order is cleared on every creation, including recreation after a configuration
        // change.
        viewModel.clearOrder()
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.btnCustomer -> {
                with (FidelityIdentificationDialog()) {
                    // A non-cancelable dialog ignores back and outside touches, so it closes only
                    // through its own flow and reports back through this listener.
                    isCancelable = false
                    show(supportFragmentManager, "fidelity_identification_dialog_tag") }
            }
            R.id.btnMenu -> MenuActivity.startMainActivity(this)
        }
    }

    override fun showCardInfo(cardInfo: String?) {}

    override fun onCustomerIdentified(customer: Customer?) {
        // A null customer is passed through unchanged before the menu opens.
        viewModel.mCurrentOrderRepository.setCustomer(customer)
        MenuActivity.startMainActivity(this)
    }

    override fun onIdentificationSkipped() {}

    private val localeObserver = Observer<String> {
        binding.secondaryButton.text = it
    }

    private val stringObserver = Observer<String?> { image ->
        val bitmap = image?.let { Base64.decode(it, Base64.DEFAULT) }?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        if (bitmap != null) binding.imgCover.setImageBitmap(bitmap) else binding.imgCover.setImageResource(R.drawable.restaurant_cover)
    }

    private val activationObserver = Observer<Optional<Activation>> {
        // Sync starts only when a present activation carries a sales point id different from the
        // last one seen, so repeated emissions of the same activation do not sync again.
        if (it.isPresent && it.get().salesPointId != activationState.orNull()?.salesPointId) {
            viewModel.startSync()
        }
        // The activation is stored even when absent, so an absent value resets the comparison. For
        // example, the sequence 5, absent, 5 syncs twice.
        activationState = it
        // Every emission is forwarded, whether or not a sync started.
        MainActivityObserver(this, 2).onChanged(it)
    }
}
