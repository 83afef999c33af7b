package com.torvifen.fenlevia.totem.ui.fragment

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.torvifen.fenlevia.printer.ReceiptType
import com.torvifen.fenlevia.totem.R
import com.torvifen.fenlevia.totem.databinding.FragmentPaymentSelectReceiptTypeBinding
import com.torvifen.fenlevia.totem.viewmodel.PaymentViewModel
import com.torvifen.fenlevia.totem.viewmodel.factory.ViewModelFactory
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.printer2.ReceiptData

@AndroidEntryPoint
class PaymentSelectReceiptTypeFragment : PaymentSelectReceiptTypeFragmentBase() {
    
    companion object
    
    interface Listener {
        fun onReceiptTypeSelected(receiptData: ReceiptData)
    }
    
    @JvmField var listener: Listener? = null
    
    @Inject
    lateinit var mViewModelFactory: ViewModelFactory
    
    val binding: FragmentPaymentSelectReceiptTypeBinding by com.bugsnag.android.n_2.viewBinding(this, FragmentPaymentSelectReceiptTypeBinding::bind)
    private val viewModel: PaymentViewModel by lazy {
        ViewModelProvider(requireActivity(), mViewModelFactory)[PaymentViewModel::class.java]
    }
    
    @JvmField var selectedReceiptType: ReceiptType = ReceiptType.EMAIL
    
    private val paymentStateObserver = Observer<Any?> { }
    
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent fragment that implements Listener takes precedence over the hosting activity.
        if (parentFragment is Listener) listener = parentFragment as Listener
        else if (context is Listener) listener = context
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observed with the fragment as owner, so the subscription lasts past view recreation.
        viewModel.loadBills().observe(this, paymentStateObserver)
    }
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_payment_select_receipt_type, container, false)
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // The customer has 20 seconds to choose, with the remaining seconds shown once per second;
        // if nobody taps, a paper receipt is chosen for them.
        val timer = object : CountDownTimer(20 * 1000, 1000) {
            
            override fun onTick(millisUntilFinished: Long) {
                binding.run {
                    txtCountDown.text = "${millisUntilFinished / 1000}s"
                }
            }
            
            // Disabling the classic button here keeps a late tap from reporting a second paper
            // selection after the timeout already did.
            override fun onFinish() {
                binding.run {
                    btnClassic.isEnabled = false
                    listener?.onReceiptTypeSelected(
                        ReceiptData(
                            ReceiptType.PAPER,
                            null
                        )
                    )
                }
            }
        }.also {
            it.start()
        }
        
        
        val receiptTypeLiveData = viewModel.loadReceiptDocumentConfig()
        
        receiptTypeLiveData.observe(viewLifecycleOwner) {
            // Records the configured type so the e-receipt button knows whether to send the email
            // field; until it arrives the default is EMAIL.
            selectedReceiptType = it
            if (it == ReceiptType.EMAIL) {
                binding.run {
                    edtEmail.isVisible = true
                    // Prefills the customer's email when one is known; with no current customer
                    // the field gets null.
                    edtEmail.setText(viewModel.currentCustomer()?.email)
                }
            } else {
                binding.edtEmail.isVisible = false
            }
        }
        
        // Tapping either button cancels the timer first, so onFinish cannot report a second
        // selection after the customer's own choice.
        binding.btnEReceipt.setOnClickListener(ReceiptTypeClickListener(timer, this, 0))
        
        binding.btnClassic.setOnClickListener {
            timer.cancel()
            it.isEnabled = false
            listener?.onReceiptTypeSelected(ReceiptData(ReceiptType.PAPER, null))
            
        }
    }
}
