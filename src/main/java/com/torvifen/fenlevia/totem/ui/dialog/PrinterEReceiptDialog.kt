/*
 * Shows the printer e-receipt settings dialog. Its info text carries the support address as a
 * tappable link, which opens a mail chooser prefilled with the account id and serial number from
 * the arguments. Submit and close handlers are wired only when a Printer is passed under
 * ARGS_PRINTER_ID. The view binding comes from PrinterEReceiptBinder, and onAttach picks the
 * listener that should receive submissions.
 */
package com.torvifen.fenlevia.totem.ui.dialog

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.torvifen.fenlevia.bl.printer.entity.Printer
import com.torvifen.fenlevia.totem.R
import com.torvifen.fenlevia.totem.databinding.DialogPrinterEreceiptBinding

class PrinterEReceiptDialog : HiltDialogBaseWithLifecycle() {

    companion object {
        internal const val ARGS_PRINTER_ID = "args_printer"
        internal const val ARGS_SERIAL_NUMBER = "args_serial_number"
        internal const val ARGS_ACCOUNT_ID = "args_account_id"
    }

    val binding: DialogPrinterEreceiptBinding by com.bugsnag.android.n_2.viewBinding(this, PrinterEReceiptBinder)
    var listener: PrinterEReceiptDialogListener? = null

    /**
     * The parent fragment is checked before the host context, so a parent that implements the
     * interface wins; if neither implements it, listener stays null.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (parentFragment is PrinterEReceiptDialogListener) {
            listener = parentFragment as PrinterEReceiptDialogListener
        } else if (context is PrinterEReceiptDialogListener) {
            listener = context
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_printer_ereceipt, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.txtTitle.text = getString(R.string.dialog_printer_e_receipt_settings_title)

        // Missing arguments become empty strings, so the mail body is still formatted, just with
        // blanks in place of the account id or serial number.
        val serialNumber = requireArguments().getString(ARGS_SERIAL_NUMBER).orEmpty()
        val accountId = requireArguments().getString(ARGS_ACCOUNT_ID).orEmpty()
        val target = "support@shops.example"
        val source = getString(R.string.printer_settings_e_receipt_info)
        val spannableString = SpannableString(source)

        // Tapping the support address opens an e-mail chooser prefilled with the account and serial number
        val span = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // The SENDTO intent with a bare mailto: URI is set as the selector, which limits
                // the apps offered to those that handle mail, while the SEND intent carries the
                // recipient, subject and body extras.
                val selectorIntent = Intent(Intent.ACTION_SENDTO).also { it.data = Uri.parse("mailto:") }
                val mailIntent = Intent(Intent.ACTION_SEND).apply {
                    putExtra(Intent.EXTRA_EMAIL, arrayOf(target))
                    putExtra(
                        Intent.EXTRA_SUBJECT,
                        getString(R.string.printer_settings_e_receipt_info_subject)
                    )
                    putExtra(
                        Intent.EXTRA_TEXT,
                        getString(R.string.printer_settings_e_receipt_info_body, accountId, serialNumber)
                    )
                    selector = selectorIntent
                }
                // If no activity can be started, the exception is caught and the tap does nothing.
                try {
                    startActivity(
                        Intent.createChooser(
                            mailIntent,
                            getString(R.string.printer_settings_e_receipt_send_email)
                        )
                    )
                } catch (e: ActivityNotFoundException) {}
            }
        }
        // Span length 21 is fixed, matching the length of the support address; changing the
        // address or string needs this number kept in step. If the string lacks the address,
        // indexOf returns -1 and setSpan throws.
        spannableString.setSpan(span, source.indexOf(target), source.indexOf(target) + 21, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

        binding.txtInfo.setText(spannableString, TextView.BufferType.SPANNABLE)
        // A ClickableSpan only receives taps when the TextView has LinkMovementMethod, and the
        // text is set as SPANNABLE so the span stays attached.
        binding.txtInfo.movementMethod = LinkMovementMethod.getInstance()

        // Without a Printer in the arguments, neither the submit button nor the close button gets
        // a click handler.
        arguments?.getParcelable<Printer>(ARGS_PRINTER_ID)?.also {
            // The username and password fields carry the serial number and account id
            // respectively.
            // ClickDispatcher checks that both fields are filled before handing them on.
            binding.btnAddUpdate.setOnClickListener(app.ui.ClickDispatcher(this, 8, it))
            binding.btnClose.setOnClickListener { dismiss() }
        }
    }

    interface PrinterEReceiptDialogListener {
        fun onPrinterSubmitted(printer: Printer, serialNumber: String, accountId: String)
    }

}
