/*
 * Binder function that turns an inflated fragment_payment_external view into its generated
 * binding, used by the fragment's viewBinding delegate.
 */
package com.torvifen.fenlevia.totem.ui.fragment

import android.view.View
import com.torvifen.fenlevia.totem.databinding.FragmentPaymentExternalBinding

internal object PaymentExternalFragmentBinder : (@JvmSuppressWildcards View) -> FragmentPaymentExternalBinding {
    override fun invoke(view: View): FragmentPaymentExternalBinding =
        FragmentPaymentExternalBinding.bind(view)
}
