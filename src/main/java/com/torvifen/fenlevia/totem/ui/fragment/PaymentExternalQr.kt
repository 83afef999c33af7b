/*
 * Base for QR payment fragments. Subclasses supply the QR image and progress bar views, while
 * onCreate registers an observer on the bills of the activity-scoped PaymentViewModel.
 */
package com.torvifen.fenlevia.totem.ui.fragment

import android.os.Bundle
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.observers.ObserverDispatcher
import com.google.common.base.Optional
import com.torvifen.fenlevia.totem.viewmodel.PaymentViewModel
import com.torvifen.fenlevia.totem.viewmodel.factory.ViewModelFactory
import state.PaymentStepState
import javax.inject.Inject

abstract class PaymentExternalQr : InjectablePaymentExternalQrFragment() {

    @Inject
    internal lateinit var mViewModelFactory: ViewModelFactory

    @JvmField internal var procedureStatus: Optional<PaymentStepState> = Optional.absent()

    val label = ""

    /**
     * Each concrete QR fragment returns the views from its own layout.
     */
    abstract fun getQrImage(): ImageView
    abstract fun getProgressBar(): ProgressBar

    private val viewModel by lazy {
        ViewModelProvider(requireActivity(), mViewModelFactory)[PaymentViewModel::class.java]
    }

    /**
     * Each emitted value goes to a dispatcher built for this fragment with code 12.
     */
    private val observer = Observer<Any?> {
        ObserverDispatcher(this, 12).onChanged(it)
    }

    /**
     * Final, so every subclass keeps this registration; the fragment itself is the lifecycle
     * owner.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.loadBills().observe(this, observer)
    }

    companion object {
        internal const val defaultValue: Int = 0
    }
}
