/*
 * Shows a settings screen for payment devices and payment options and routes every edit to
 * SettingsPaymentsViewModel. The device list flows from the view model's LiveData into a shared
 * adapter. The adapter's edit and delete callbacks, and the add button, open child dialogs whose
 * results come back here and are handed to the view model. Five switches mirror the view model's
 * payment configuration, and options three to five are forced off when the configured payment
 * systems do not support them. A service-name field sends each text change to the view model and
 * is refilled from the totem status LiveData.
 */
package com.torvifen.fenlevia.totem.ui.fragment

import app.settings.adapters.AlroVioAdapter2
import adapters.PaymentDevicesContract
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torvifen.fenlevia.bl.entity.PaymentSystem
import com.torvifen.fenlevia.bl.entity.PaymentSystemSourceType
import com.torvifen.fenlevia.bl.payment.device.entity.AlroVio
import com.torvifen.fenlevia.self.commons.ui.dialog.ConfirmDialog
import com.torvifen.fenlevia.totem.R
import com.torvifen.fenlevia.totem.ui.dialog.AddDevicePaymentDialog
import com.torvifen.fenlevia.totem.ui.dialog.EditDevicePaymentDialog
import com.torvifen.fenlevia.totem.viewmodel.SettingsPaymentsViewModel
import com.torvifen.fenlevia.totem.viewmodel.factory.ViewModelFactory
import app.feature.state.DividerItemDecoration
import javax.inject.Inject
import app.sales.support.ViewHelpersKt.setCheckedSilently
import com.google.common.base.Optional as Resource

class SettingsPaymentsFragment : SettingsPaymentsFragmentBase(), PaymentDevicesContract.Listener, ConfirmDialog.ConfirmDialogListener, View.OnClickListener, AddDevicePaymentDialog.AddDevicePaymentCallback, EditDevicePaymentDialog.EditDevicePaymentCallback {

    @Inject
    lateinit var mViewModelFactory: ViewModelFactory

    /**
     * Lazy, so mViewModelFactory must be injected before the first access, which happens in
     * onCreate.
     */
    val viewModel: SettingsPaymentsViewModel by lazy { ViewModelProvider(this, mViewModelFactory).get(SettingsPaymentsViewModel::class.java) }
    /**
     * Built once per fragment with this fragment as its listener, so row actions land in
     * showEditDialog and showDeleteConfirm. The same instance is attached to each new
     * RecyclerView.
     */
    val adapter: AlroVioAdapter2 by lazy { AlroVioAdapter2(this) }
    lateinit var mEdtNsdServiceName: EditText
    /**
     * These three flags are set only by the payment-system observer and are exposed as plain
     * fields. They keep their last values between emissions that do not touch them.
     */
    @JvmField var creditCardEnabled = false
    @JvmField var paypalEnabled = false
    @JvmField var satispayEnabled = false

    /**
     * Replaces the whole list and asks for a full refresh, so every visible row is rebound on each
     * emission.
     */
    val stateObserver = Observer<List<AlroVio>> { devices ->
        adapter.items = devices
        adapter.notifyDataSetChanged()
    }

    override fun onCreate(savedInstanceState : Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses the fragment rather than the view lifecycle, so there is one registration per
        // fragment instance even when the view is recreated.
        viewModel.getLivePaymentDevices().observe(this, stateObserver)
    }

    override fun onCreateView(inflater : LayoutInflater, container : ViewGroup?, savedInstanceState : Bundle?) : View
            = inflater.inflate(R.layout.fragment_settings_payments, container, false)

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view : View, savedInstanceState : Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // The non-null assertion throws if the divider drawable cannot be resolved.
        val divider = DividerItemDecoration(requireContext()).apply { setDivider(ContextCompat.getDrawable(requireContext(), R.drawable.separetor_settings_listitem)!!) }
        val layoutManager = LinearLayoutManager(context)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(divider)

        view.findViewById<View>(R.id.btnAdd).setOnClickListener(this)

        val switchCashRegisterPay = view.findViewById<SwitchCompat>(R.id.switchCashRegisterPay)
        val switchPrepayCardPay = view.findViewById<SwitchCompat>(R.id.switchPrepayCardPay)
        val switchSatispayPay = view.findViewById<SwitchCompat>(R.id.switchSatispay)
        val switchTSpayCardPay = view.findViewById<SwitchCompat>(R.id.switchTSPayCard)
        val switchTSpayPaypalPay = view.findViewById<SwitchCompat>(R.id.switchTSPayPaypal)

        // The observer is registered while the view lifecycle is not yet started, so it first runs
        // after the switch listeners below are attached. Switches one and two are only assigned
        // when their state differs, which avoids firing their listeners for no change.
        viewModel.paymentDevices.observe(viewLifecycleOwner, { paymentConfiguration ->
            if (switchCashRegisterPay.isChecked != paymentConfiguration.cashRegisterPay) {
                switchCashRegisterPay.isChecked = paymentConfiguration.cashRegisterPay
            }
            if (switchPrepayCardPay.isChecked != paymentConfiguration.fidelityCardPay) {
                switchPrepayCardPay.isChecked = paymentConfiguration.fidelityCardPay
            }
            // The Satispay switch and the two TS switches get their change listeners only through
            // these calls. Until a configuration arrives, they have none.
            setCheckedSilently(switchSatispayPay, paymentConfiguration.satispay, SettingsPaymentsCheckedListener(this, PAYMENT_OPTION_3))
            setCheckedSilently(switchTSpayCardPay, paymentConfiguration.tsPayCard, SettingsPaymentsCheckedListener(this, PAYMENT_OPTION_4))
            setCheckedSilently(switchTSpayPaypalPay, paymentConfiguration.tsPayPaypal, SettingsPaymentsCheckedListener(this, PAYMENT_OPTION_5))
        }
        )

        // Turn off the options whose payment system or source type is not configured
        viewModel.observePaymentDevices().observe(viewLifecycleOwner, { list ->
            val tsPay = list.firstOrNull { it.paymentSystem == PaymentSystem.TSPAY.toString() }
            // Example: a TSPAY entry with sourceTypes [CREDIT_CARD] and no SATISPAY entry gives
            // creditCardEnabled true and paypalEnabled false. Options five and three are turned
            // off, and option four is left unchanged.
            satispayEnabled = list.any { it.paymentSystem == PaymentSystem.SATISPAY.toString() }
            // When no TSPAY entry exists, options four and five are switched off but
            // creditCardEnabled and paypalEnabled keep their previous values.
            if (tsPay == null) {
                viewModel.setPaymentOptionFour(false)
                viewModel.setPaymentOptionFive(false)
            } else {
                // Only the first TSPAY entry is inspected. Null sourceTypes count as unsupported.
                creditCardEnabled = tsPay.sourceTypes?.any { it == PaymentSystemSourceType.CREDIT_CARD.toString() } ?: false
                paypalEnabled = tsPay.sourceTypes?.any { it == PaymentSystemSourceType.PAYPAL.toString() } ?: false
                if (!creditCardEnabled) {
                    viewModel.setPaymentOptionFour(false)
                }
                if (!paypalEnabled) {
                    viewModel.setPaymentOptionFive(false)
                }
            }
            if (!satispayEnabled) {
                viewModel.setPaymentOptionThree(false)
            }
        })

        switchCashRegisterPay.setOnCheckedChangeListener(SettingsPaymentsCheckedListener(this, PAYMENT_OPTION_1))
        switchPrepayCardPay.setOnCheckedChangeListener(SettingsPaymentsCheckedListener(this, PAYMENT_OPTION_2))

        mEdtNsdServiceName = view.findViewById(R.id.edtNsdServiceName)

        mEdtNsdServiceName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable) {
                // Runs on every change, including the programmatic setText from the status
                // observer below, so status values also come back through resetTotemStatus.
                viewModel.resetTotemStatus(editable.toString())
            }

            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
        })

        viewModel.getTotemStatus().observe(viewLifecycleOwner){
            mEdtNsdServiceName.setText(it)
            // Puts the cursor after the last character of the new text.
            mEdtNsdServiceName.setSelection(it.length)
        }

    }

    override fun onConfirm(tag : String, bundleOptional : Resource<Bundle>) {
        if (DIALOG_DELETE_DEVICE_CONFIRM == tag) {
            // get() throws if the Optional is absent. A bundle without a parcelable under
            // ARG_DEVICE makes this a no-op.
            val device = bundleOptional.get().getParcelable<AlroVio>(ARG_DEVICE)
            device?.let { viewModel.disableAlroVio(it) }
        }
    }

    /**
     * Cancelling the confirmation needs no action.
     */
    override fun onDiscard(tag : String, bundleOptional : Resource<Bundle>) {}

    override fun onAlroVioSaved(alroVio : AlroVio) {
        viewModel.saveAlroVio(alroVio)
    }

    override fun onAlroVioUpdated(alroVio : AlroVio) {
        viewModel.updateAlroVio(alroVio)
    }

    override fun showEditDialog(alroVio: Any) {
        // The adapter contract passes Any; a value that is not a AlroVio throws
        // ClassCastException here.
        alroVio as AlroVio
        // Only the device id is passed to the edit dialog, under ARG_DEVICE_ID.
        val id = alroVio.id
        val args = Bundle()
        args.putString(ARG_DEVICE_ID, id)
        val dialog = EditDevicePaymentDialog()
        dialog.arguments = args
        dialog.show(childFragmentManager, DIALOG_EDIT_DEVICE)
    }

    override fun showDeleteConfirm(alroVio: Any) {
        alroVio as AlroVio
        val args = Bundle()
        // The whole device is parcelled so onConfirm can recover it once the dialog answers with
        // this tag.
        args.putParcelable(ARG_DEVICE, alroVio)
        ConfirmDialog.newInstance(getString(R.string.confirm), getString(R.string.confirm_question), args, null, null).show(childFragmentManager, DIALOG_DELETE_DEVICE_CONFIRM)
    }

    override fun onClick(view: View) {
        if (R.id.btnAdd == view.id) {
            // A new dialog is created on each click. Its result arrives through onAlroVioSaved.
            AddDevicePaymentDialog().show(childFragmentManager, DIALOG_ADD_DEVICE)
        }
    }

    /**
     * The dialog tags identify which confirmation answered in onConfirm.
     */
    companion object {

        private const val ARG_DEVICE_ID = "idAlroVio"

        private const val DIALOG_ADD_DEVICE = "com.torvifen.fenlevia.totem.ui.fragment:dialog_add_device"
        private const val DIALOG_EDIT_DEVICE = "com.torvifen.fenlevia.totem.ui.fragment:dialog_edit_device"

        private const val DIALOG_DELETE_DEVICE_CONFIRM = "com.torvifen.fenlevia.totem.ui.fragment:dialog_delete_device_confirm"

        private const val ARG_DEVICE = "com.torvifen.fenlevia.totem.ui.fragment:payment_device"

        /**
         * Indices 0 to 4 are passed to SettingsPaymentsCheckedListener. In order, they stand for
         * the cash register, prepay card, Satispay, TS card and TS PayPal switches.
         */
        private const val PAYMENT_OPTION_1 = 0
        private const val PAYMENT_OPTION_2 = 1
        private const val PAYMENT_OPTION_3 = 2
        private const val PAYMENT_OPTION_4 = 3
        private const val PAYMENT_OPTION_5 = 4
    }
}
