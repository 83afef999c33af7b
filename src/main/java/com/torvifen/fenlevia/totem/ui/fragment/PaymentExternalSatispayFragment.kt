/*
 * Shows the Satispay QR payment screen. It inflates its own layout and hands the inherited QR
 * payment flow the loading indicator and QR image views from that layout, which the base class
 * then drives.
 */
package com.torvifen.fenlevia.totem.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bugsnag.android.n_2
import com.torvifen.fenlevia.totem.R
import com.torvifen.fenlevia.totem.databinding.PaymentExternalSatispayBinding

class PaymentExternalSatispayFragment : PaymentExternalQr() {

    private val binding by n_2.viewBinding(this, PaymentExternalSatispayBinding::bind)

    override fun getProgressBar() = binding.loading

    override fun getQrImage() = binding.imgQr

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.payment_external_satispay, container, false)
    }

    companion object
}
