/*
 * Shows a dialog of customer details taken from the fragment arguments. onViewCreated reads the
 * customer and currency, then fills two containers by inflating one row per fact through addItem
 * or, for balances, addHiddenItem. customerDetail receives one identifying line, the birthday and
 * the discount variation. cardDetail receives the masked card or talrotix number, the loyalty
 * device and the balance. Without a customer, only the outer box is made visible.
 */
package com.torvifen.fenlevia.self.commons.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.bill.ReceiptUtils
import com.bugsnag.android.n_2
import com.torvifen.fenlevia.bl.customer.entity.Customer
import com.torvifen.fenlevia.self.commons.R
import com.torvifen.fenlevia.self.commons.databinding.FragmentCustomerDetailsBinding
import billing.pricing.OrderTotals

class CustomerDetailsFragment : HiltDialogFragment() {
    /**
     * Lazy because it needs the activity, which is only available once the fragment is attached;
     * it formats with the device's locale date format.
     */
    private val dateFormat by lazy { android.text.format.DateFormat.getDateFormat(activity) }
    private val b by viewBinding(FragmentCustomerDetailsBinding::bind)

    @SuppressLint("SetTextI18n")
    private fun addItem(layout: LinearLayout,  info:String,  value:String) {
        // Inflated without a parent, so the row's layout params are assigned when addView puts it
        // into the LinearLayout.
        val view = layoutInflater.inflate(R.layout.view_listitem_customer_detail, null)
        val txtInfo = view.findViewById(R.id.txtInfo) as TextView
        val txtValue = view.findViewById(R.id.txtValue) as TextView
        txtInfo.text = info
        txtValue.text = value
        layout.addView(view)
    }

    @SuppressLint("SetTextI18n")
    private fun addHiddenItem(layout: LinearLayout, info: String, value: String) {
        val view = layoutInflater.inflate(R.layout.view_listitem_customer_detail_hidden, null)
        val txtInfo = view.findViewById(R.id.txtInfo) as TextView
        val txtValue = view.findViewById(R.id.txtValue) as TextView
        val imgEye = view.findViewById(R.id.imgEye) as ImageView

        txtInfo.text = info
        txtValue.text = "*****"
        layout.addView(view)
        // Toggles between the masked and the real value
        var visible = false
        // Each hidden row keeps its own visible flag in this closure, starting masked, and
        // imgEye's selected state mirrors that flag.
        imgEye.setOnClickListener {
            visible = !visible
            txtValue.text = if (visible) value else "*****"
            imgEye.isSelected = visible
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_customer_details, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The customer may be null; then both lists stay empty.
        val customer = requireArguments().getParcelable<Customer?>(ARGS_CUSTOMER)
        // A missing currency defaults to empty, which leaves a trailing space after the balance
        // amount.
        val currency: String? = requireArguments().getString(ARGS_CURRENCY, "")

        b.fidelityTransactionDialogCustomerBox.visibility = View.VISIBLE

        if (customer != null) {
            // Only one identifying line is shown, checked in order: name, then email, then
            // fidelity username.
            if (customer.name != null) {
                addItem(b.customerDetail,   getString(R.string.fidelity_customer_name), customer.name)
            } else if (customer.email != null) {
                addItem(b.customerDetail,   getString(R.string.dialog_payment_ereceipt_email), customer.email)
            } else if (customer.fidelityCustomer != null && customer.fidelityCustomer.username != null) {
                addItem(b.customerDetail,   getString(R.string.fidelity_customer_username), customer.fidelityCustomer.username)
            }
            if (customer.dateOfBirth != null) {
                addItem(
                    b.customerDetail,
                    getString(R.string.fidelity_customer_birthday),
                    dateFormat.format(customer.dateOfBirth)
                )
            }
            // Only the first value of the returned pair is used, shown as a percentage with two
            // decimals, e.g. 5 shows as 5.00%.
            val variation = OrderTotals.getCustomerVariation(customer).first as java.math.BigDecimal?
            if (variation != null) {
                addItem(b.customerDetail, getString(R.string.discount_variation), "${variation.setScale(2)}%")
            }

            b.fidelityTransactionDialogCustomerIdentifierBox.visibility = View.VISIBLE

            val fidelityCustomer = customer.fidelityCustomer
            // Only the first fidelity identifier is used; an empty list yields no identifier.
            val identifier = fidelityCustomer?.fidelityIdentifiers?.firstOrNull()
            // Stays null when there is no identifier or the identifier has no card.
            val card = identifier?.fidelityCard

            val talrotixIdentifier = customer.talrotixIdentifier
            // A fidelity card takes precedence over the talrotix identifier. The number is always
            // shown masked after four asterisks.
            if (card != null) {
                b.txtCustomerIdentifierTitle.text = getString(R.string.fidelity_single_card)
                val externalId = card.code
                if (externalId != null) {
                    // Only the last four characters follow the asterisks, e.g. code 123456789
                    // shows as ****6789; a code shorter than four characters shows in full.
                    addItem(    b.cardDetail, getString(R.string.fidelity_customer_card_number), "****"+externalId.takeLast(4))
                }
            } else if (talrotixIdentifier != null) {
                b.txtCustomerIdentifierTitle.text = getString(R.string.talrotix_card_title)
                val authenticatorDescription=talrotixIdentifier.authenticatorDescription;
                // A null or blank description falls back to the external id for the masked number.
                if(authenticatorDescription.isNullOrBlank()) {
                    addItem(b.cardDetail, getString(R.string.fidelity_customer_card_number), "****"+talrotixIdentifier.authenticatorExternalId.takeLast(4))
                }else{
                    addItem(b.cardDetail, getString(R.string.fidelity_customer_card_number), "****"+talrotixIdentifier.authenticatorDescription.takeLast(4))
                }
            }
            // Checked separately from the card branch, so a device replaces the section title set
            // above and adds its own row.
            var device = identifier?.appCustomerDevice
            if (device != null) {
                b.txtCustomerIdentifierTitle.text = getString(R.string.fidelity_prepaid_dialog_loyalty)
                // A row is added only when a model or a manufacturer exists, e.g. model M1 and
                // manufacturer Maker give "M1 Maker".
                if (device.model != null || device.manifacturer != null) {
                    var devicetxt = ""
                    devicetxt += "${device.model ?: ""}"
                    devicetxt += if (device.manifacturer != null) " " + device.manifacturer else ""
                    if (device.os == "WEB") {
                        // Appended straight after the model and manufacturer text when the device
                        // os is exactly WEB.
                        devicetxt += "Web browser"
                    }
                    addItem(b.cardDetail, getString(R.string.fidelity_customer_loyalty_device), devicetxt)
                }
            }

            // The balance comes from the fidelity identifier when one exists, otherwise from the
            // talrotix wallet. It is shown masked until the eye icon is tapped.
            if (identifier !=  null) {
                val remainingCredit = ReceiptUtils.getPrepaidBalance(identifier)
                // The formatted amount is followed by a space and the currency string.
                addHiddenItem(b.cardDetail, getString(R.string.fidelity_remaining_credit), "${ReceiptUtils.formatMoney(remainingCredit)} ${currency}")
            } else if (talrotixIdentifier != null) {
                val walletBalance = talrotixIdentifier.walletBalance
                addHiddenItem(b.cardDetail, getString(R.string.fidelity_remaining_credit), "${ReceiptUtils.formatMoney(walletBalance)} ${currency}")
            }
        }
    }

    /**
     * Keys under which onViewCreated reads the Parcelable customer and the currency string;
     * callers in the same module use them to build the arguments.
     */
    companion object {
        internal const val ARGS_CUSTOMER: String = "com.torvifen.fenlevia.self.commons.ui.fragment.CustomerDetailsFragment:ARGS_CUSTOMER"
        internal const val ARGS_CURRENCY: String = "com.torvifen.fenlevia.self.commons.ui.fragment.CustomerDetailsFragment:ARGS_CURRENCY"
    }
}
