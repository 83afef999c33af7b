/*
 * Shows a receipt link as a QR code next to the order's code, then hands control back through
 * Listener. onAttach picks the listener, and onViewCreated draws the QR code from the URL
 * argument, starts a 60-second countdown and watches the shared PaymentViewModel for the order.
 * Either the Continue button or the countdown ends the screen by calling onTimeout.
 */
package com.torvifen.fenlevia.totem.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import com.journeyapps.barcodescanner.BarcodeEncoder
import com.torvifen.fenlevia.totem.R
import com.torvifen.fenlevia.totem.databinding.FragmentPaymentShowEreceiptUrlBinding
import com.torvifen.fenlevia.totem.viewmodel.PaymentViewModel
import com.torvifen.fenlevia.totem.viewmodel.factory.ViewModelFactory
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PaymentShowEReceiptUrlFragment : HiltPaymentShowEReceiptUrlFragment() {
    
    companion object {
        /**
         * Key under which onViewCreated reads the URL string from the fragment's arguments.
         */
        private const val ARG_URL: String = "com.torvifen.fenlevia.totem.ui.fragment." +
                "PaymentShowEReceiptUrlFragment:ARG_URL"
    }
    
    interface Listener {
        fun onTimeout()
    }
    
    private var listener: Listener? = null
    
    @Inject
    lateinit var mViewModelFactory: ViewModelFactory
    
    private val binding: FragmentPaymentShowEreceiptUrlBinding by com.bugsnag.android.n_2.viewBinding(this, FragmentPaymentShowEreceiptUrlBinding::bind)
    /**
     * Lazy, so the injected factory is set before first use; scoping to the activity shares this
     * view model with other fragments of that activity.
     */
    private val viewModel: PaymentViewModel by lazy {
        ViewModelProvider(requireActivity(), mViewModelFactory)[PaymentViewModel::class.java]
    }
    
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment wins over the host activity; if neither implements Listener, the
        // field stays null and both the button and the countdown do nothing.
        if (parentFragment is Listener) listener = parentFragment as Listener
        else if (context is Listener) listener = context
    }
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_payment_show_ereceipt_url, container, false)
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnContinue.setOnClickListener {
            // Continue moves on at once, as the timeout below does.
            listener?.onTimeout()
        }
        
        // With no URL argument, the image is left empty.
        arguments?.getString(ARG_URL)?.let {
            try {
                val writer: MultiFormatWriter = MultiFormatWriter()
                // Asks for a 200 by 200 matrix; if encoding throws WriterException, the trace is
                // printed and no image is set.
                val bitMatrix: BitMatrix = writer.encode(it, BarcodeFormat.QR_CODE, 200, 200)
                val bmpFactory = BarcodeEncoder()
                val bmp = bmpFactory.createBitmap(bitMatrix)
                binding.imgQr.setImageBitmap(bmp)
            } catch (e: WriterException) {
                e.printStackTrace()
            }
        }
        
        lifecycleScope.launch {
            // 60000 ms is 60 seconds; lifecycleScope is cancelled when the fragment is destroyed,
            // so a fragment that is gone never fires it.
            delay(60000)
            listener?.onTimeout()
        }
        // Each emitted value is a pair, and only the code of its first element is shown;
        // viewLifecycleOwner stops the updates once the view is destroyed.
        viewModel.loadOrderWithCurrency().observe(viewLifecycleOwner) {
            binding.txtOrderCode.text = it.first.code
        }
    }
}
