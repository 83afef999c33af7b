/*
 * Shows the payment steps on screen: view models set up in onCreate feed observers, and
 * showCurrentStep turns the current procedure state and the list of payment options into the
 * fragment placed in R.id.content. Each procedure status (start, failure, input, finish, canceled)
 * is matched with the kind of running step to pick a waiting, failure, input or selection screen.
 * When no procedure state is present, the screen either starts the only payment option or shows
 * the selection list. Fragment and dialog callbacks call back into the view models, move a waiting
 * input step forward, open the cash drawer or leave the screen. The state they share is
 * procedureState, paymentOptions and the wasCanceled and autoPaymentStarted flags, and
 * showCurrentStep does nothing until the first two are both set.
 */
package com.torvifen.fenlevia.totem.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import util.async.GaldatecExecutor
import com.torvifen.fenlevia.bl.customer.entity.Customer
import com.torvifen.fenlevia.bl.payment.device.entity.enumeration.AutomaticDrawerResponse
import com.torvifen.fenlevia.bl.payment.device.entity.enumeration.AlroVioStatus
import com.torvifen.fenlevia.bl.payment.entity.enumeration.PaymentType
import com.torvifen.fenlevia.self.commons.repository.PaymentState
import com.torvifen.fenlevia.self.commons.ui.dialog.AuthorizationDialog
import com.torvifen.fenlevia.self.commons.ui.dialog.ConfirmDialog
import com.torvifen.fenlevia.self.commons.ui.dialog.FidelityIdentificationDialog
import com.torvifen.fenlevia.totem.R
import com.torvifen.fenlevia.totem.entity.ProcedureStepStatus
import com.torvifen.fenlevia.totem.ui.fragment.CashFailureFragment
import com.torvifen.fenlevia.totem.ui.fragment.FailureFragment
import com.torvifen.fenlevia.totem.ui.fragment.FooterFragment
import com.torvifen.fenlevia.totem.ui.fragment.PaymentAwaitFragment
import com.torvifen.fenlevia.totem.ui.fragment.PaymentCardFailureFragment
import com.torvifen.fenlevia.totem.ui.fragment.PaymentExternalFragment
import com.torvifen.fenlevia.totem.ui.fragment.PaymentFailureFragment
import com.torvifen.fenlevia.totem.ui.fragment.PaymentPointReloadFragment
import com.torvifen.fenlevia.totem.ui.fragment.PaymentSelectReceiptTypeFragment
import com.torvifen.fenlevia.totem.ui.fragment.PaymentSelectionFragment
import com.torvifen.fenlevia.totem.ui.fragment.PaymentShowEReceiptUrlFragment
import com.torvifen.fenlevia.totem.ui.fragment.PrintFailureFragment
import com.torvifen.fenlevia.totem.ui.fragment.TicketFailureFragment
import com.torvifen.fenlevia.totem.ui.fragment.PrintPaymentFailureFragment
import com.torvifen.fenlevia.totem.viewmodel.DoneOrderViewModel
import com.torvifen.fenlevia.totem.viewmodel.PaymentViewModel
import com.torvifen.fenlevia.totem.viewmodel.factory.ViewModelFactory
import taltaren.AbstractDrawerDevice
import externalpayment.ExternalPaymentProcedure
import externalpayment.ProcessPaymentStep
import app.billing.workflow.FidelityCampaignStep
import app.payment.procedure.AlroVioProcedure
import app.printer2.ReceiptData
import printing.PrintBillStep
import receipt.GenericWaitStep
import app.payment.fidelity.ReceiptCallback
import app.payment.fidelity.ReceiptPrintStep
import com.google.common.base.Optional as Resource
import state.PaymentStepState
import app.billing.workflow.BaseStep
import app.billing.workflow.CardReceiptStep
import app.billing.workflow.DrawerPaymentStep
import app.payment.fidelity.FidelityClassicPrepaidStep
import app.billing.workflow.ProcedureStep
import app.billing.workflow.TallonStep
import java.math.BigDecimal
import javax.inject.Inject

/**
 * Implementing the listener interfaces of the fragments and dialogs it opens lets those screens
 * call back into this activity, which holds the shared state.
 */
class PaymentActivity :
    HiltPaymentActivity(),
    PaymentSelectionFragment.SelectionListener,
    FooterFragment.FooterFragmentListener,
    AuthorizationDialog.AuthorizationDialogListener,
    FailureFragment.FailureListener,
    PaymentAwaitFragment.PaymentAwaitFragmentListener,
    ConfirmDialog.ConfirmDialogListener,
    FidelityIdentificationDialog.IdentificationListener,
    PaymentSelectReceiptTypeFragment.Listener,
    PaymentShowEReceiptUrlFragment.Listener {

    lateinit var paymentViewModel: PaymentViewModel
    lateinit var doneOrderViewModel: DoneOrderViewModel
    /**
     * Null means no value has arrived yet, an absent Optional means no procedure is running, and a
     * present one carries the status and step that showCurrentStep renders.
     */
    var procedureState: Resource<PaymentStepState>? = null
    /**
     * Its size drives the single-option shortcuts: with exactly one option, that option is started
     * automatically, and cancel, skipped identification, identification or missing credit finish
     * the activity instead of going back to a list.
     */
    var paymentOptions: List<PaymentState>? = null
    /**
     * Assigned in onCreate and made visible by showCurrentStep once both procedureState and
     * paymentOptions are known.
     */
    private lateinit var contentView: View

    @Inject
    lateinit var mViewModelFactory: ViewModelFactory

    /**
     * Hidden by showCurrentStep as soon as it has both values to render.
     */
    lateinit var loadingView: View
    /**
     * Set by the CANCELED status and cleared whenever a present state is shown; while it is true,
     * an absent state changes nothing on screen.
     */
    var wasCanceled: Boolean = false
    /**
     * Set once the single payment option has been started, so later absent states do not start it
     * a second time.
     */
    var autoPaymentStarted = false
    /**
     * Each PaymentActivityObserver is built with this activity and an index; onCreate registers
     * four of them, with indices 0 to 3.
     */
    val paymentStateObserver = PaymentActivityObserver(this, 0)
    val errorObserver = PaymentActivityObserver(this, 1)

    /**
     * Picks the screen for the current state; repeated calls are harmless because each branch
     * replaces the content fragment instead of adding one.
     */
    fun showCurrentStep() {
        // Until both values exist, nothing changes and the loading view stays visible.
        if (procedureState != null && paymentOptions != null) {
            contentView.visibility = View.VISIBLE
            loadingView.visibility = View.GONE
            if (procedureState!!.isPresent) {
                val state = procedureState!!.get()
                // A present state ends any earlier cancel, so that a later absent state can show
                // the selection again.
                wasCanceled = false
                // A state without a step gives null, and null matches no `is` branch: start and
                // input statuses then leave the screen as it is, while the failure status falls
                // through to the generic failure screen.
                val step: ProcedureStep? = if (state.step.isPresent) {
                    com.bugsnag.android.n_2.runningStep(state.step.get())
                } else {
                    null
                }
                when (state.status) {
                    // Start of a step: show the waiting screen for that step type; a step type
                    // with no branch keeps the current screen.
                    ProcedureStepStatus.STEPSTART -> when (step) {
                        is ProcessPaymentStep -> { // External payment
                            supportFragmentManager.commit {
                                // The procedure of a ProcessPaymentStep is cast to
                                // ExternalPaymentProcedure, so any other procedure type throws
                                // ClassCastException here.
                                val procedure = step.procedure as ExternalPaymentProcedure
                                val paymentSystem = procedure.externalPayment.customPayment.paymentSystem
                                val sourceTypes = procedure.externalPayment.customPayment.sourceTypes
                                // Only the first source type is passed on; for example ["A", "B"]
                                // sends "A", and a null or empty list sends no source type
                                // argument.
                                val sourceType = if (sourceTypes.isNullOrEmpty()) null else sourceTypes[0]
                                val externalPaymentFragment = PaymentExternalFragment()
                                val arguments = Bundle()
                                arguments.putString(
                                    "com.torvifen.fenlevia.totem.ui.fragment.PaymentExternalFragment:ARG_PAYMENT_SYSTEM",
                                    paymentSystem
                                )
                                sourceType?.let {
                                    arguments.putString(
                                        "com.torvifen.fenlevia.totem.ui.fragment.PaymentExternalFragment:ARG_SOURCE_TYPE",
                                        it
                                    )
                                }
                                externalPaymentFragment.arguments = arguments
                                replace(
                                    R.id.content,
                                    externalPaymentFragment
                                )
                            }
                        }
                        is AlroVioProcedure -> {
                            supportFragmentManager.commit {
                                replace(
                                    R.id.content,
                                    PaymentAwaitFragment.newInstance(R.layout.fragment_payment_await_alrovio)
                                )
                            }
                        }
                        is CardReceiptStep -> {
                            supportFragmentManager.commit {
                                replace(
                                    R.id.content,
                                    PaymentAwaitFragment.newInstance(R.layout.fragment_payment_await_print_receipt)
                                )
                            }
                        }
                        is ReceiptPrintStep, is PrintBillStep, is TallonStep -> {
                            // The three print-related step types share the printer waiting layout.
                            supportFragmentManager.commit {
                                replace(
                                    R.id.content,
                                    PaymentAwaitFragment.newInstance(R.layout.fragment_payment_await_printer)
                                )
                            }
                        }
                        is DrawerPaymentStep -> {
                            supportFragmentManager.commit {
                                replace(
                                    R.id.content,
                                    PaymentAwaitFragment.newInstance(R.layout.fragment_payment_await_cashmatic)
                                )
                            }
                        }
                        is FidelityClassicPrepaidStep -> {
                            supportFragmentManager.commit {
                                replace(
                                    R.id.content,
                                    PaymentAwaitFragment.newInstance(R.layout.fragment_payment_send_order)
                                )
                            }
                        }
                        is FidelityCampaignStep -> {
                            supportFragmentManager.commit {
                                replace(
                                    R.id.content,
                                    PaymentPointReloadFragment()
                                )
                            }
                        }
                        // Generic waiting screen
                        is GenericWaitStep ->
                            supportFragmentManager.commit {
                                replace(
                                    R.id.content,
                                    PaymentAwaitFragment.newInstance(R.layout.fragment_payment_generic_wait)
                                )
                            }
                    }
                    // Failure of a step: choose a failure screen by step type, with the generic
                    // PaymentFailureFragment as the fallback.
                    ProcedureStepStatus.STEPFAILURE -> when (step) {
                        is TallonStep ->
                            supportFragmentManager.commit {
                                replace(
                                    R.id.content,
                                    TicketFailureFragment().apply {
                                        // Failure fragments start with admin set to false;
                                        // onAuthorized later switches adminMode on for the one
                                        // being shown.
                                        arguments = Bundle().also { it.putBoolean("admin", false) }
                                    }
                                )
                            }
                        is ReceiptPrintStep, is PrintBillStep ->
                            supportFragmentManager.commit {
                                replace(
                                    R.id.content,
                                    PrintFailureFragment().apply {
                                        arguments = Bundle().also { it.putBoolean("admin", false) }
                                    }
                                )
                            }
                        is AlroVioProcedure -> {
                            // Enum compareTo compares ordinals, so this is true only when the
                            // status is exactly OK; a failure while the status is OK gets the
                            // generic screen, and any other status gets the card failure screen.
                            if (step.paymentStatus.compareTo(AlroVioStatus.OK) == 0) {
                                supportFragmentManager.commit {
                                    replace(
                                        R.id.content,
                                        PaymentFailureFragment()
                                    )
                                }
                            } else {
                                supportFragmentManager.commit {
                                    replace(
                                        R.id.content,
                                        PaymentCardFailureFragment().apply {
                                            arguments = Bundle().also { it.putBoolean("admin", false) }
                                        }
                                    )
                                }
                            }
                        }
                        is CardReceiptStep -> {
                            supportFragmentManager.commit {
                                replace(
                                    R.id.content,
                                    PrintPaymentFailureFragment().apply {
                                        arguments = Bundle().also { it.putBoolean("admin", false) }
                                    }
                                )
                            }
                        }
                        is DrawerPaymentStep -> {
                            val drawerStatus = step.drawerStatus
                            // A drawer that reports NOT_ENOUGH_CHANGE gets the generic failure
                            // screen rather than the cash failure screen.
                            if (drawerStatus?.automaticDrawerResponse == AutomaticDrawerResponse.NOT_ENOUGH_CHANGE) {
                                supportFragmentManager.commit {
                                    replace(
                                        R.id.content,
                                        PaymentFailureFragment()
                                    )
                                }
                            } else if (drawerStatus?.automaticDrawerResponse == AutomaticDrawerResponse.OFF_LINE ||
                                (
                                    drawerStatus != null &&
                                        drawerStatus.missingChange?.compareTo(
                                            BigDecimal("0.01")
                                        )
                                        ?: 0 > 0
                                    )
                            ) {
                                // Reached when the drawer is offline or missingChange is above
                                // 0.01. Elvis binds tighter than >, so a null missingChange counts
                                // as 0 and does not match. For example, 0.50 compares as 1 > 0 and
                                // shows this screen, while 0.01 (or 0.010, since compareTo ignores
                                // scale) compares as 0 and falls to the generic failure.
                                supportFragmentManager.commit {
                                    replace(
                                        R.id.content,
                                        CashFailureFragment().apply {
                                            arguments = Bundle().apply {
                                                putBoolean("admin", false)
                                            }
                                        }
                                    )
                                }
                            } else {
                                // Any other drawer failure, including a null drawerStatus, gets
                                // the generic failure screen.
                                supportFragmentManager.commit {
                                    replace(
                                        R.id.content,
                                        PaymentFailureFragment()
                                    )
                                }
                            }
                        }
                        else -> // Generic failure
                            supportFragmentManager.commit {
                                replace(
                                    R.id.content,
                                    PaymentFailureFragment()
                                )
                            }
                    }
                    // A step waiting for input: show the screen that gathers it, or leave the
                    // screen as it is.
                    ProcedureStepStatus.STEPINPUT -> when (step) {
                        is AlroVioProcedure -> {
                            // The request id is trimmed and compared with that fixed text,
                            // ignoring case; when it matches, the current screen stays, and for
                            // any other id the in-progress screen replaces it.
                            if (!step.requestId.trim().equals("INSERIRE CARTA", ignoreCase = true)) {
                                supportFragmentManager.commit {
                                    replace(
                                        R.id.content,
                                        PaymentAwaitFragment.newInstance(R.layout.fragment_payment_await_payment_in_progress)
                                    )
                                }
                            }
                        }
                        is DrawerPaymentStep -> {
                            val drawerStatus = step.drawerStatus
                            // Only a drawer status with non-empty errorInfo switches to the cash
                            // failure screen; otherwise input updates keep the cash waiting
                            // screen.
                            if (!drawerStatus.errorInfo.isNullOrEmpty()) {
                                supportFragmentManager.commit {
                                    replace(
                                        R.id.content,
                                        CashFailureFragment().apply {
                                            arguments = Bundle().also { it.putBoolean("admin", false) }
                                        }
                                    )
                                }
                            }
                        }
                        is ReceiptPrintStep -> supportFragmentManager.commit {
                            // `when` takes the first branch that matches, so a ReceiptPrintStep is
                            // handled here even if it is also a BaseStep; the chosen receipt type
                            // comes back through onReceiptTypeSelected.
                            replace(
                                R.id.content,
                                PaymentSelectReceiptTypeFragment()
                            )
                        }
                        is BaseStep -> {
                            supportFragmentManager.commit {
                                // The procedure's stepLabel is passed to the fragment as the URL
                                // argument.
                                val eReceiptUrl = step.procedure.stepLabel
                                val urlFragment = PaymentShowEReceiptUrlFragment()
                                val args = Bundle().also {
                                    it.putString(
                                        "com.torvifen.fenlevia.totem.ui.fragment.PaymentShowEReceiptUrlFragment:ARG_URL",
                                        eReceiptUrl
                                    )
                                }
                                urlFragment.arguments = args
                                // onTimeout later moves this same BaseStep on to its next step if
                                // the input screen times out.
                                replace(R.id.content, urlFragment)
                            }
                        }
                        else -> {
                        }
                    }
                    // Cancels the procedure in the view model before opening the order summary;
                    // this activity is not finished here.
                    ProcedureStepStatus.FINISH -> {
                        paymentViewModel.cancelProcedure()
                        startActivity(Intent(this@PaymentActivity, OrderSummaryActivity::class.java))
                    }
                    ProcedureStepStatus.CANCELED -> {
                        // Marks the cancel so that the absent state that may follow does not
                        // restart payment or replace this screen.
                        wasCanceled = true
                        // With a single option there is no list to go back to, so the activity
                        // closes.
                        if (paymentOptions!!.size == 1) {
                            finish()
                        } else {
                            supportFragmentManager.commit {
                                replace(R.id.content, PaymentSelectionFragment())
                            }
                        }
                    }
                    else -> {
                    }
                }
            } else {
                // After a cancel, an absent state keeps whatever screen the cancel left.
                if (!wasCanceled) {
                    if (paymentOptions!!.size == 1) {
                        // Only one payment option: start it right away, once
                        if (!autoPaymentStarted) {
                            // The flag is set before the view model is called, so any state update
                            // that arrives during or after the call already finds it true.
                            autoPaymentStarted = true
                            // A device option pays with its type and no custom payment, a custom
                            // option pays as CUSTOM with its customPayment, Reset asks for the
                            // options again, and Idle pays through the totem network.
                            when (val paymentState = paymentOptions!![0]) {
                                is PaymentState.DevicePaymentState ->
                                    paymentViewModel.payWithPaymentType(paymentState.paymentType, null)
                                is PaymentState.CustomPaymentState ->
                                    paymentViewModel.payWithPaymentType(
                                        PaymentType.CUSTOM,
                                        paymentState.customPayment
                                    )
                                is PaymentState.Reset -> paymentViewModel.updatePaymentOptions()
                                is PaymentState.Idle -> paymentViewModel.payWithTotemNetwork()
                            }
                        }
                    } else {
                        // With several options, the user picks one from the selection list.
                        supportFragmentManager.commit {
                            replace(R.id.content, PaymentSelectionFragment())
                        }
                    }
                }
            }
        }
    }

    /**
     * Leaving the payment choice goes back to the order review.
     */
    override fun onDiscardRequested() {
        finish()
    }

    /**
     * Retry asks the view model to reload the bill.
     */
    override fun onRetryRequested() {
        paymentViewModel.reloadBill()
    }

    /**
     * Acts only when the state is present, its status is STEPINPUT and its step is a BaseStep; in
     * every other case a timeout does nothing.
     */
    override fun onTimeout() {
        procedureState?.takeIf {
            it.isPresent && it.get().status == ProcedureStepStatus.STEPINPUT && it.get().step.isPresent
        }
            ?.let { it.get().step.get() }
            ?.let { it as? BaseStep }
            ?.let {
                // The step moves on to its next step, so the procedure goes on with what it
                // already has, and the printer wait screen replaces the input screen.
                it.moveTo(it.createNextStep())
                supportFragmentManager.commit {
                    replace(
                        R.id.content,
                        PaymentAwaitFragment.newInstance(R.layout.fragment_payment_await_printer)
                    )
                }
            }
    }

    /**
     * The customer is stored on the current order repository first; paymentOptions must be
     * non-null here because of the !! operator.
     */
    override fun onCustomerIdentified(customer: Customer?) {
        paymentViewModel.mCurrentOrderRepository.setCustomer(customer)
        if (paymentOptions!!.size == 1) {
            finish()
        }
    }

    /**
     * Cancelling reloads the bill, clears the finished order, and then returns to MainActivity.
     */
    override fun onCancelRequested() {
        paymentViewModel.reloadBill()
        doneOrderViewModel.clearOrder()
        MainActivity.start(this)
    }

    /**
     * Opens the cash drawer when the current step is a DrawerPaymentStep with a drawer controller;
     * for other steps nothing happens.
     */
    override fun onPaymentCancelled() {
        if (procedureState?.isPresent == true) {
            val stepObj = procedureState!!.get().step.get()
            if (stepObj is DrawerPaymentStep) {
                val drawerController: AbstractDrawerDevice? = stepObj.drawerController
                drawerController?.open()
            }
        }
    }

    /**
     * The "authorize_settings" tag is the one that onAuthorized checks before it switches on admin
     * mode.
     */
    override fun onSettingsLongClick() {
        AuthorizationDialog().show(supportFragmentManager, "authorize_settings")
    }

    /**
     * Dismissing the missing-customer dialog leaves the screen; any other tag is ignored.
     */
    override fun onDiscard(tag: String, listenerIds: Resource<Bundle>) {
        if ("DIALOG_MISSING_CUSTOMER" == tag) {
            finish()
        }
    }

    /**
     * Not calling super skips the default back handling, which would otherwise finish the
     * activity.
     */
    override fun onBackPressed() {
        // Back navigation is disabled on this screen
    }

    /**
     * Creates the view models, registers the observers and finds the two views whose visibility
     * showCurrentStep switches.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_payment)
        paymentViewModel = ViewModelProvider(this, mViewModelFactory).get(PaymentViewModel::class.java)
        // LiveData calls observers only once the lifecycle is started, so contentView and
        // loadingView, which are assigned further down, are set before any observer runs.
        paymentViewModel.loadBills().observe(this, paymentStateObserver)
        paymentViewModel.paymentStatus.observe(this, errorObserver)
        doneOrderViewModel = ViewModelProvider(this, mViewModelFactory).get(DoneOrderViewModel::class.java)
        // The payment devices and the totem network error get their own observers, with indices 2
        // and 3.
        paymentViewModel.loadPaymentDevices().observe(this, PaymentActivityObserver(this, 2))
        contentView = findViewById(R.id.content)
        loadingView = findViewById(R.id.loading)
        paymentViewModel.getTotemNetworkError().observe(this, PaymentActivityObserver(this, 3))
    }

    /**
     * Acts only on a STEPINPUT state whose step is a ReceiptPrintStep; any other state ignores the
     * selection.
     */
    override fun onReceiptTypeSelected(receiptData: ReceiptData) {
        procedureState?.takeIf {
            it.isPresent && it.get().status == ProcedureStepStatus.STEPINPUT && it.get().step.isPresent
        }
            ?.let { it.get().step.get() }
            ?.let { it as? ReceiptPrintStep }
            ?.let {
                // The receipt choice runs on GaldatecExecutor rather than on the UI thread, and the
                // printer wait screen is shown at once.
                GaldatecExecutor.execute(ReceiptCallback(it, receiptData.receiptType, receiptData.email))
                supportFragmentManager.commit {
                    replace(
                        R.id.content,
                        PaymentAwaitFragment.newInstance(R.layout.fragment_payment_await_printer)
                    )
                }
            }
    }

    /**
     * Confirming the missing-customer dialog opens an identification dialog that cannot be
     * dismissed, and its result comes back through onCustomerIdentified or
     * onIdentificationSkipped. Confirming missing credit closes the screen only when there is a
     * single option.
     */
    override fun onConfirm(tag: String, listenerIds: Resource<Bundle>) {
        if ("DIALOG_MISSING_CUSTOMER" == tag) {
            FidelityIdentificationDialog()
                .apply { this.isCancelable = false }
                .show(supportFragmentManager, "fidelity_identification_dialog_tag")
        } else if ("DIALOG_MISSING_CREDIT" == tag && paymentOptions!!.size == 1) {
            finish()
        }
    }

    /**
     * Only for the settings authorization: if the visible content is a FailureFragment, its error
     * box is hidden and the error is shown again in admin mode.
     */
    override fun onAuthorized(tag: String) {
        if ("authorize_settings" == tag) {
            val currentVisibleFragment = supportFragmentManager.findFragmentById(R.id.content)
            if (currentVisibleFragment is FailureFragment) {
                currentVisibleFragment.errorBox.visibility = View.GONE
                currentVisibleFragment.adminMode = true
                currentVisibleFragment.showError()
            }
        }
    }

    /**
     * Skipping identification closes the screen only when there is a single payment option; with
     * several options the current screen stays.
     */
    override fun onIdentificationSkipped() {
        if (paymentOptions!!.size == 1) {
            finish()
        }
    }

    companion object {
        const val defaultFlag = 0
    }
}
