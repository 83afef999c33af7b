/*
 * Shows the QR payment screen for one payment source, choosing among three layouts by the source
 * type string in the fragment arguments. The inherited QR flow then takes its loading indicator
 * and QR image from whichever layout was inflated. Each of the three layouts therefore has to
 * provide the loading and imgQr views that the binding expects.
 */
package com.torvifen.fenlevia.totem.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bugsnag.android.n_2
import com.torvifen.fenlevia.bl.entity.PaymentSystemSourceType
import com.torvifen.fenlevia.totem.R
import com.torvifen.fenlevia.totem.databinding.PaymentExternalTspayBinding

class PaymentExternalTspayFragment : PaymentExternalQr() {

    private val binding by n_2.viewBinding(this, PaymentExternalTspayBinding::bind)

    override fun getProgressBar() = binding.loading

    override fun getQrImage() = binding.imgQr

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout depends on the payment source; card is the default
        val paymentSourceType = requireArguments().getString(ARG_SOURCE_TYPE) ?: PaymentSystemSourceType.CREDIT_CARD.toString()
        // Matching uses the enums' string form. A PAYPAL value picks the PayPal layout, a missing
        // key falls back to the card layout, and any other string uses the generic one.
        // requireArguments throws if the fragment has no arguments bundle at all.
        val fragment = when (paymentSourceType) {
            PaymentSystemSourceType.PAYPAL.toString() -> {
                inflater.inflate(R.layout.payment_external_tspay_paypal, container, false)
            }
            PaymentSystemSourceType.CREDIT_CARD.toString() -> {
                inflater.inflate(R.layout.payment_external_tspay_card, container, false)
            }
            else -> {
                inflater.inflate(R.layout.payment_external_tspay, container, false)
            }
        }
        return fragment
    }

    companion object {
        private const val ARG_SOURCE_TYPE = "com.torvifen.fenlevia.totem.ui.fragment.PaymentExternalTSPay:ARG_SOURCE_TYPE"
    }
}
