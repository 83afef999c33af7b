/*
 * Binder function that turns an inflated fragment_payment_point_reload view into its generated
 * binding, used by the fragment's viewBinding delegate.
 */
package com.torvifen.fenlevia.totem.ui.fragment

import android.view.View
import com.torvifen.fenlevia.totem.databinding.FragmentPaymentPointReloadBinding

internal object PaymentPointReloadFragmentBinder : (@JvmSuppressWildcards View) -> FragmentPaymentPointReloadBinding {
    override fun invoke(view: View): FragmentPaymentPointReloadBinding =
        FragmentPaymentPointReloadBinding.bind(view)
}
