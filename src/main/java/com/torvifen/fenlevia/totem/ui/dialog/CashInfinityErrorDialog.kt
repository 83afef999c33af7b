/*
 * Shows an error dialog whose close button dismisses it and which, if its arguments carry a GIF
 * URL under ARGS_GIF_URL, loads that image with Glide into the layout's image view, scaled with
 * fitCenter.
 */
package com.torvifen.fenlevia.totem.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.torvifen.fenlevia.self.commons.ui.dialog.ThemedDialog
import com.torvifen.fenlevia.totem.R

class CashInfinityErrorDialog : ThemedDialog() {

    companion object {
        internal const val ARGS_GIF_URL = "com.torvifen.fenlevia.totem.ui.dialog:ARGS_GIF_URL"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_cashinfinity_error, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<Button>(R.id.btnClose).setOnClickListener { dismiss() }

        // requireArguments throws if the dialog was created with no arguments bundle, while a
        // bundle without the key only skips the image load and leaves the image view as the layout
        // defines it.
        requireArguments().getString(ARGS_GIF_URL)?.also { gifUrl ->
            Glide.with(requireContext())
                .load(gifUrl)
                .fitCenter()
                .into(view.findViewById<ImageView>(R.id.imgGif))
        }
    }
}
