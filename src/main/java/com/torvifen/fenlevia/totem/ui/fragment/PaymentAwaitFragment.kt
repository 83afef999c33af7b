/*
 * Shows the payment-waiting screen by inflating whatever layout resource newInstance stored in its
 * arguments. It keeps a cash-drawer panel in step with two streams from an activity-scoped
 * PaymentViewModel. Each observer stores its latest value and calls refreshStepDisplay, which
 * draws only once both a payment state and a currency have arrived. The cancel button shows the
 * progress bar, disables itself and tells the host activity that payment was cancelled.
 */
package com.torvifen.fenlevia.totem.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import androidx.annotation.LayoutRes
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.common.base.Optional
import com.torvifen.fenlevia.bl.service.entity.Currency
import app.billing.workflow.DrawerPaymentStep as CashmaticStep
import com.torvifen.fenlevia.self.commons.ui.fragment.viewBinding
import com.torvifen.fenlevia.totem.R
import com.torvifen.fenlevia.totem.databinding.FragmentPaymentAwaitCashmaticBinding
import com.torvifen.fenlevia.totem.entity.ProcedureStepStatus
import com.torvifen.fenlevia.totem.viewmodel.PaymentViewModel
import com.torvifen.fenlevia.totem.viewmodel.factory.ViewModelFactory
import javax.inject.Inject
import state.PaymentStepState

class PaymentAwaitFragment : PaymentAwaitFragmentBase(), View.OnClickListener {

    companion object {
        @JvmStatic
        fun newInstance(@LayoutRes layout: Int) = PaymentAwaitFragment().apply {
            this.arguments = Bundle().apply {
                this.putInt("layout", layout)
            }
        }
    }

    private var layout: Int = 0
    private var loading: ProgressBar? = null
    private var listener: PaymentAwaitFragmentListener? = null
    private var btnCancel: Button? = null
    @JvmField var currency: Currency? = null

    @Inject
    lateinit var mViewModelFactory: ViewModelFactory

    @JvmField var paymentState: Optional<PaymentStepState> = Optional.absent()

    /**
     * The ViewModel is bound to the activity, so this fragment shares one instance with other
     * users of that activity. mViewModelFactory must be injected before onCreate first touches
     * viewModel, or the lateinit access throws.
     */
    private val viewModel: PaymentViewModel by lazy {
        ViewModelProvider(requireActivity(), mViewModelFactory).get(
            PaymentViewModel::class.java
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only the host context is checked here, unlike the footer and dialog classes, so a parent
        // fragment that implements the interface is not picked up.
        if (context is PaymentAwaitFragmentListener) {
            listener = context
        }
    }

    private val statusObserver = Observer<Optional<PaymentStepState>> {
        paymentState = it
        refreshStepDisplay()
    }

    private val stepObserver = Observer<Currency?> {
        currency = it
        refreshStepDisplay()
    }

    private val binding: FragmentPaymentAwaitCashmaticBinding by viewBinding(PaymentAwaitBinder)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.layout = this.requireArguments().getInt("layout")

        // Both streams are registered with the fragment as lifecycle owner, and either may emit
        // first; the panel stays untouched until both have delivered a usable value.
        viewModel.loadBills().observe(this, statusObserver)
        viewModel.loadCurrency().observe(this, this.stepObserver)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(this.layout, container, false).apply {
            // Views are looked up by id because the layout varies with the argument. Either view
            // may be missing, hence the nullable fields and safe calls.
            this@PaymentAwaitFragment.btnCancel = findViewById(R.id.btnCancel)
            this@PaymentAwaitFragment.loading = findViewById(R.id.loading)
            this@PaymentAwaitFragment.btnCancel?.setOnClickListener(this@PaymentAwaitFragment)
        }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnCancel -> {
                // Nothing in this class re-enables the button or hides the progress bar, so a
                // second tap cannot reach the listener again.
                loading?.visibility = View.VISIBLE
                btnCancel?.isEnabled = false
                listener?.onPaymentCancelled()
            }
        }
    }

    // Shows the cash drawer amounts while the Cashmatic step waits for input
    fun refreshStepDisplay() {
        // The field is copied into a local so the null check can smart-cast it, which Kotlin does
        // not allow on a mutable property.
        val currency = currency

        if (paymentState.isPresent && currency != null) {
            val paymentState = paymentState.get()
            when (paymentState.status) {
                ProcedureStepStatus.STEPINPUT -> {
                    // Guava's get() throws if a STEPINPUT state arrives with an absent step.
                    val paymentStep = paymentState.step.get()

                    // Only a drawer step fills the panel. Other steps and statuses leave it as it
                    // was, so this method never hides it again.
                    if (paymentStep is CashmaticStep) {
                        binding.boxCashInfo.visibility = View.VISIBLE

                        val status = paymentStep.drawerStatus

                        binding.txtPaidAmount.setPrice(currency, status.amount)
                        binding.txtInsertedAmount.setPrice(currency, status.paid)
                        binding.txtChangeAmount.setPrice(currency, status.change)
                        binding.txtMissingChangeAmount.setPrice(currency, status.missingChange)
                    }
                }
                else -> {}
            }
        }
    }

    interface PaymentAwaitFragmentListener {
        fun onPaymentCancelled()
    }
}
