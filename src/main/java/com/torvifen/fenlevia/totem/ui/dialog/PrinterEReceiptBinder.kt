/*
 * Wraps the generated binding's bind call in a (View) -> binding function object, which
 * PrinterEReceiptDialog hands to its binding delegate.
 */
package com.torvifen.fenlevia.totem.ui.dialog

import android.view.View
import com.torvifen.fenlevia.totem.databinding.DialogPrinterEreceiptBinding

object PrinterEReceiptBinder : (View) -> DialogPrinterEreceiptBinding {

    override operator fun invoke(view: View): DialogPrinterEreceiptBinding =
        DialogPrinterEreceiptBinding.bind(view)
}
