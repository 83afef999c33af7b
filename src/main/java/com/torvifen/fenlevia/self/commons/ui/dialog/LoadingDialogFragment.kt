/*
 * Shows the loading layout as a dialog. When it is cancelled, it notifies a DismissListener taken
 * from the parent fragment, or else from the context, if either implements it.
 */
package com.torvifen.fenlevia.self.commons.ui.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.torvifen.fenlevia.self.commons.R

class LoadingDialogFragment : DialogFragment(), DialogInterface.OnCancelListener  {

    interface DismissListener {
        fun onDismissed()
    }

    var listener : DismissListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment is preferred. If neither implements DismissListener, listener stays
        // null and cancellations go unreported.
        if(parentFragment is DismissListener) {
            listener = parentFragment as DismissListener
        } else if(context is DismissListener) {
            listener = context
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        listener?.onDismissed()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Only cancellation reaches onDismissed; a plain dismiss() does not call it.
        dialog?.setOnCancelListener(this)
        return inflater.inflate(R.layout.dialog_loading, container, false)
    }

    companion object {
        @JvmStatic
        fun newInstance(): LoadingDialogFragment = LoadingDialogFragment()
    }
}
