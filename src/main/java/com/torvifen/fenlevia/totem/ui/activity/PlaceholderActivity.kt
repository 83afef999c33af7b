/*
 * Shows the placeholder layout and handles its fragment's answer: confirming starts payment and
 * cancelling closes this screen.
 */
package com.torvifen.fenlevia.totem.ui.activity

import android.content.Intent
import android.os.Bundle
import com.torvifen.fenlevia.totem.R
import com.torvifen.fenlevia.totem.ui.fragment.PlaceholderFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PlaceholderActivity : Hilt_PlaceholderActivity(), PlaceholderFragment.Listener {
    companion object {}

    override fun onConfirm() {
        // This screen stays on the back stack, so going back from payment returns here.
        startActivity(Intent(this, PaymentActivity::class.java))
    }

    /**
     * Discarding the placeholder goes back to the order review.
     */
    override fun onCancel() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_placeholder)
    }
}
