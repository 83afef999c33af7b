/*
 * Wraps the generated Cashmatic payment-await binding's bind call in a (View) -> binding function
 * for PaymentAwaitFragment's delegate.
 */
package com.torvifen.fenlevia.totem.ui.fragment

import android.view.View
import com.torvifen.fenlevia.totem.databinding.FragmentPaymentAwaitCashmaticBinding

object PaymentAwaitBinder : (View) -> FragmentPaymentAwaitCashmaticBinding {

    override operator fun invoke(view: View): FragmentPaymentAwaitCashmaticBinding =
        FragmentPaymentAwaitCashmaticBinding.bind(view)
}
