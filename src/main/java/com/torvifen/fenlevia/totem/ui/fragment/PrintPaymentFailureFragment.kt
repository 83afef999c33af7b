/*
 * Shows the screen that follows a failed printed payment, with retry, cancel and continue buttons.
 * Its message text and admin controls depend on the inherited adminMode flag. Once the view
 * exists, each button gets a click listener tagged by an index, and showError then fills in the
 * message.
 */
package com.torvifen.fenlevia.totem.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.bugsnag.android.n_2
import com.torvifen.fenlevia.totem.R
import com.torvifen.fenlevia.totem.databinding.FragmentPrintPaymentFailureBinding
import com.torvifen.fenlevia.totem.viewmodel.PaymentViewModel

class PrintPaymentFailureFragment : PaymentFragmentBase() {

    /**
     * Created on first access from the inherited factory and scoped to this fragment.
     */
    val viewModel by lazy {
        ViewModelProvider(this, mViewModelFactory).get(PaymentViewModel::class.java)
    }
    private val binding by n_2.viewBinding(this, FragmentPrintPaymentFailureBinding::bind)

    override fun showError() {
        // Admin controls stay in the layout but are hidden for regular users
        binding.adminContent.visibility = if (adminMode) View.VISIBLE else View.INVISIBLE

        // Admins see the print failure text, while everyone else sees the card failure text.
        if (adminMode)
            binding.txtSubMessage.text = getString(R.string.print_payment_failure_message)
        else
            binding.txtSubMessage.text = getString(R.string.payment_card_failure_message)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_print_payment_failure, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // All buttons share one listener type and are told apart by index: 0 is retry, 1 is cancel
        // and 2 is continue.
        binding.btnRetry.setOnClickListener(PaymentFragmentClickListener(this, 0))
        binding.btnCancel.setOnClickListener(PaymentFragmentClickListener(this, 1))
        binding.btnContinue.setOnClickListener(PaymentFragmentClickListener(this, 2))

        // Runs after the listeners are set, so the message and admin visibility match adminMode as
        // soon as the screen appears.
        showError()
    }

    companion object
}
