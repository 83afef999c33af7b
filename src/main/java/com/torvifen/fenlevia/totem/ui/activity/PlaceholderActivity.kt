package com.torvifen.fenlevia.totem.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.torvifen.fenlevia.totem.R
import com.torvifen.fenlevia.totem.ui.fragment.PlaceholderFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PlaceholderActivity : AppCompatActivity(), PlaceholderFragment.Listener {
    companion object

    /**
     * Confirming the placeholder choice moves straight to payment.
     */
    override fun onConfirm() {
        startActivity(Intent(this, PaymentActivity::class.java))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_placeholder)
    }
}
