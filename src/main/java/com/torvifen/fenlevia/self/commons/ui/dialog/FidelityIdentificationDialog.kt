/*
 * Lets the user identify a customer by typing a code or, where the device has a camera, by tapping
 * the scan icon, which starts a camera permission request. It then reports the outcome to a host
 * listener found in onAttach. Typed input goes to FidelityViewModel.onRead while a loading dialog
 * is shown. The view model's fidelityState result then opens either a customer dialog or a message
 * dialog as a child, and the loading dialog is closed again by its tag. A second view-model stream
 * shows or hides the input methods. The close button and a successful child identification both
 * notify the host before this dialog is dismissed.
 */
package com.torvifen.fenlevia.self.commons.ui.dialog

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.torvifen.fenlevia.bl.customer.entity.Customer
import com.torvifen.fenlevia.manager.CurrencyManager
import com.torvifen.fenlevia.self.commons.R
import com.torvifen.fenlevia.self.commons.databinding.DialogFidelityIdentificationBinding
import com.torvifen.fenlevia.self.commons.repository.FidelityResult
import com.torvifen.fenlevia.self.commons.ui.fragment.viewBinding
import com.torvifen.fenlevia.self.commons.viewmodel.FidelityViewModel
import com.torvifen.fenlevia.self.commons.viewmodel.factory.ViewModelFactory
import androidx.activity.result.contract.ActivityResultContracts
import app.sales.support.ViewHelpersKt.visibilityOf
import javax.inject.Inject
import widget.DrawableClickListener
import com.google.common.base.Optional

internal class FidelityIdentificationDialog : FidelityIdentificationDialogHiltBase(),
    TextView.OnEditorActionListener, CustomerIdentificationDialog.IdentificationListener,
    ConfirmDialog.ConfirmDialogListener {

    /**
     * The host implements this. onAttach looks it up and fails if neither the parent fragment nor
     * the context does.
     */
    interface IdentificationListener {
        /**
         * Called when a [customer] has been identified, right before the identification dialog
         * is dismissed.
         */
        fun onCustomerIdentified(customer: Customer?)

        /**
         * Called when no customer has been identified.
         */
        fun onIdentificationSkipped()
    }

    /**
     * Message dialogs shown under DIALOG_NOT_FOUND report a discard here. Nothing is done, so this
     * dialog stays open for another attempt.
     */
    override fun onDiscard(tag: String, bundleOptional: Optional<Bundle>) {
        // Do nothing
    }

    /**
     * Must be injected before viewModel is first read, because the lazy initializer uses it. The
     * first read happens in onViewCreated.
     */
    @Inject
    lateinit var mViewModelFactory: ViewModelFactory

    private val binding by viewBinding(DialogFidelityIdentificationBinding::bind)

    @JvmField var pendingInput: String = ""

    /**
     * Set in onAttach. Any use before attach throws UninitializedPropertyAccessException, since
     * the property is lateinit.
     */
    private lateinit var mListener: IdentificationListener

    /**
     * Created on first access and scoped to this fragment through ViewModelProvider, so the same
     * instance survives configuration changes.
     */
    val viewModel: FidelityViewModel by lazy {
        ViewModelProvider(this, mViewModelFactory).get(FidelityViewModel::class.java)
    }

    /**
     * Registered as a property initializer so it exists before the fragment is created, which
     * registerForActivityResult requires. The permission outcome goes to
     * FidelityBarcodeResultListener, which is handed this dialog.
     */
    private val activityLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        FidelityBarcodeResultListener(this)
    )

    /**
     * Passes the customer, which may be null, to the host first and only then dismisses, keeping
     * the order the IdentificationListener contract describes.
     */
    override fun onCustomerIdentified(customer: Customer?) {
        mListener.onCustomerIdentified(customer)
        dismiss()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment takes precedence over the context. For example, a host fragment and
        // its activity that both implement the interface means only the fragment receives calls.
        // With neither, attaching fails.
        mListener = when {
            parentFragment != null && parentFragment is IdentificationListener -> {
                parentFragment as IdentificationListener
            }
            context is IdentificationListener -> {
                context
            }
            else -> {
                throw RuntimeException("Missing IdentificationListener")
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater
        .inflate(R.layout.dialog_fidelity_identification, container, true)

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (v != null && v.id == R.id.edtManual) {
            // A hardware Enter can arrive twice, as key down and key up. Returning false on up
            // keeps one read per press.
            if (event?.action == KeyEvent.ACTION_UP) return false
            // Only unspecified, Go and Done actions trigger a read. Other actions and empty text
            // fall through to false so the default editor handling runs.
            if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_GO || actionId == EditorInfo.IME_ACTION_DONE) {
                v.text.toString().let {
                    if (it.isNotEmpty()) {
                        // This tag must stay identical to the one looked up at the end of the
                        // fidelityState observer.
                        LoadingDialogFragment.newInstance().apply { isCancelable = false }
                            .show(
                                childFragmentManager,
                                "com.torvifen.fenlevia.self.commons.viewmodel.FidelityViewModel:FIDELITY_DIALOG_LOADING"
                            )
                        // Adds the loading dialog synchronously, so the fidelityState observer can
                        // find it by tag even if a result is delivered immediately after onRead.
                        childFragmentManager.executePendingTransactions()
                        viewModel.onRead(it)
                        return true
                    }
                }
            }
        }
        return false
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Initial focus goes to the welcome text rather than to edtManual.
        binding.txtWelcome.requestFocus()

        binding.btnClose.setOnClickListener {
            // Close without identifying a customer
            mListener.onIdentificationSkipped()
            dismiss()
        }
        binding.edtManual.setOnEditorActionListener(this)
        requireContext().let {
            // Without any camera the right-hand scan icon is removed, and touches on that area are
            // not consumed.
            if (!it.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
                binding.edtManual.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                binding.edtManual.setOnTouchListener(object :
                    DrawableClickListener.RightDrawableClickListener(binding.edtManual) {
                    override fun onDrawableClick(): Boolean {
                        // Do nothing, camera is not available
                        return false
                    }
                })
            } else {
                // A tap on the scan icon asks for the camera; FidelityBarcodeResultListener opens
                // the scanner once it is granted.
                binding.edtManual.setOnTouchListener(object :
                    DrawableClickListener.RightDrawableClickListener(binding.edtManual) {
                    override fun onDrawableClick(): Boolean {
                        activityLauncher.launch(Manifest.permission.CAMERA)
                        return true
                    }
                })
            }
        }

        // Visibility table: with barcode on and manual off, only txtInfoBarcode and imgBarcode are
        // visible. With both off, only txtMissingCustomerIdentification is visible. Manual alone
        // shows the input and the only-manual hint text, while both on use the combined hint.
        viewModel.observeFidelityEnabled()
            .observe(viewLifecycleOwner, { fidelityState ->

                val isBarcodeEnabled = fidelityState.barcodeEnabled
                val isManualEnabled = fidelityState.manualEnabled

                binding.txtMissingCustomerIdentification.visibility =
                    visibilityOf(!isManualEnabled && !isBarcodeEnabled)

                binding.txtInfoBarcode.visibility = visibilityOf(isBarcodeEnabled)

                binding.imgBarcode.visibility = visibilityOf(isBarcodeEnabled)

                binding.txtInfoManual.apply {
                    visibility = visibilityOf(isManualEnabled)
                    text = if (isManualEnabled && isBarcodeEnabled) {
                        getString(R.string.fidelity_identification_message_manual)
                    } else {
                        getString(R.string.fidelity_identification_message_only_manual)
                    }
                }

                binding.edtManual.visibility = visibilityOf(isManualEnabled)
            })

        // Each result opens one child dialog. A TalrotixAuthenticator with a customer, or a
        // FidelityIdentifier, opens CustomerIdentificationDialog. A TalrotixAuthenticator without
        // a customer, an error carrying its own message, or any other result opens a ConfirmDialog
        // under DIALOG_NOT_FOUND. Afterwards the loading dialog is dismissed by tag. The as? cast
        // makes that a no-op if it is absent, and dismissAllowingStateLoss lets it close even
        // after state was saved.
        viewModel.fidelityState
            .observe(viewLifecycleOwner, { fidelityResult ->
                if (fidelityResult is FidelityResult.TalrotixAuthenticator) {
                    if (fidelityResult.customer != null) {
                        CustomerIdentificationDialog.newInstance(
                            fidelityResult.customer,
                            CurrencyManager.getInstance().currencyCode
                        )
                            .show(
                                childFragmentManager,
                                DIALOG_IDENTIFICATION
                            )
                    } else {
                        ConfirmDialog.newInstance(
                            getString(R.string.info_dialog),
                            getString(R.string.error_dialog_talrotix_retrieve_card_info_no_customer),
                            null,
                            false,
                            null
                        )
                            .show(
                                childFragmentManager,
                                DIALOG_NOT_FOUND
                            )
                    }
                } else if (fidelityResult is FidelityResult.FidelityIdentifier) {
                    CustomerIdentificationDialog.newInstance(
                        fidelityResult.customer,
                        CurrencyManager.getInstance().currencyCode
                    )
                        .show(
                            childFragmentManager,
                            DIALOG_IDENTIFICATION
                        )
                } else if (fidelityResult is FidelityResult.FidelityIdentifierError) {
                    ConfirmDialog.newInstance(
                        getString(R.string.info_dialog),
                        fidelityResult.message,
                        null,
                        false,
                        null
                    )
                        .show(
                            childFragmentManager,
                            DIALOG_NOT_FOUND
                        )
                } else {
                    ConfirmDialog.newInstance(
                        getString(R.string.info_dialog),
                        getString(R.string.error_dialog_fidelity_retrieve_card_info_none),
                        null,
                        false,
                        null
                    )
                        .show(
                            childFragmentManager,
                            DIALOG_NOT_FOUND
                        )
                }

                // Dismiss the loading dialog
                (childFragmentManager.findFragmentByTag("com.torvifen.fenlevia.self.commons.viewmodel.FidelityViewModel:FIDELITY_DIALOG_LOADING") as? DialogFragment)?.dismissAllowingStateLoss()
            })

        // Key events on the dialog window are handled by FidelityIdentificationKeyListener, which
        // receives this dialog.
        requireDialog().setOnKeyListener(FidelityIdentificationKeyListener(this))
    }

    /**
     * Confirming a message dialog likewise leaves this dialog open.
     */
    override fun onConfirm(tag: String, bundleOptional: Optional<Bundle>) {
        // Do nothing
    }

    companion object {

        const val TAG = "fidelity_identification_dialog_tag"
        const val DIALOG_IDENTIFICATION = "com.torvifen.fenlevia.totem.ui.FidelityIdentificationDialog:DIALOG_IDENTIFICATION"
        /**
         * Used for every message dialog, including error results, not only for a missing customer.
         */
        const val DIALOG_NOT_FOUND = "com.torvifen.fenlevia.totem.ui.FidelityIdentificationDialog:DIALOG_NOT_FOUND"
    }
}
