/*
 * Hosts an external payment screen. When the view is created, it reads the payment system
 * argument, places the matching QR child fragment in the polling box, and wires the cancel button
 * to the activity's back action. From onCreate it observes the bills LiveData of the
 * activity-scoped PaymentViewModel and hands each value to an ObserverDispatcher.
 */
package com.torvifen.fenlevia.totem.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.observers.ObserverDispatcher
import com.bugsnag.android.n_2
import com.google.common.base.Optional
import com.torvifen.fenlevia.bl.entity.PaymentSystem
import com.torvifen.fenlevia.totem.R
import com.torvifen.fenlevia.totem.viewmodel.PaymentViewModel
import com.torvifen.fenlevia.totem.viewmodel.factory.ViewModelFactory
import app.sales.support.ViewHelpersKt.replaceChildFragment
import state.PaymentStepState
import javax.inject.Inject

/**
 * Fragment to support external payments - satispay and TSPay
 */
class PaymentExternalFragment : InjectablePaymentExternalFragment() {

    companion object

    @Inject
    internal lateinit var mViewModelFactory: ViewModelFactory

    val binding by n_2.viewBinding(this, PaymentExternalFragmentBinder)

    @JvmField internal var procedureStatus: Optional<PaymentStepState> = Optional.absent()

    /**
     * Lazy and activity-scoped, so it is first built in onCreate, after injection has set
     * mViewModelFactory, and it is shared with other fragments of the same activity.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity(), mViewModelFactory)[PaymentViewModel::class.java]
    }

    /**
     * Sets the cancel listener again on each emission, then forwards the value to a dispatcher
     * built for this fragment with code 11.
     */
    private val observer = Observer<Any?> {
        binding.btnCancel.setOnClickListener { requireActivity().onBackPressed() }
        ObserverDispatcher(this, 11).onChanged(it)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing payment system argument aborts with a RuntimeException.
        val paymentSystem = requireArguments()
            .getString("com.torvifen.fenlevia.totem.ui.fragment.PaymentExternalFragment:ARG_PAYMENT_SYSTEM")
            ?: throw RuntimeException("Missing payment system")
        // Matched against the enum's string form; any other value attaches no child, leaving only
        // the cancel button active.
        if (paymentSystem == PaymentSystem.SATISPAY.toString()) {
            val qrCodeFragment = PaymentExternalSatispayFragment().apply {
                arguments = Bundle()
            }
            replaceChildFragment(this, qrCodeFragment, R.id.boxPolling)
        } else if (paymentSystem == PaymentSystem.TSPAY.toString()) {
            // Defaults to "TSPAY" when absent and is passed on under the child's own argument key.
            val sourceType = requireArguments().getString(
                "com.torvifen.fenlevia.totem.ui.fragment.PaymentExternalFragment:ARG_SOURCE_TYPE",
                "TSPAY"
            )
            val qrCodeFragment = PaymentExternalTspayFragment().apply {
                arguments = Bundle().apply {
                    putString(
                        "com.torvifen.fenlevia.totem.ui.fragment.PaymentExternalTSPay:ARG_SOURCE_TYPE",
                        sourceType
                    )
                }
            }
            replaceChildFragment(this, qrCodeFragment, R.id.boxPolling)
        }

        binding.btnCancel.setOnClickListener { requireActivity().onBackPressed() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment itself, not its view, is the lifecycle owner, so observation lasts from the
        // fragment's creation to its destruction.
        viewModel.loadBills().observe(this, observer)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_payment_external, container, false)
}
