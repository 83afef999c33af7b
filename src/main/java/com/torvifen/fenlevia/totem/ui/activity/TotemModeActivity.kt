package com.torvifen.fenlevia.totem.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.torvifen.fenlevia.totem.R
import com.torvifen.fenlevia.totem.viewmodel.TotemModeViewModel
import com.torvifen.fenlevia.totem.viewmodel.factory.ViewModelFactory
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class TotemModeActivity : Hilt_TotemModeActivity() {
    companion object {}

    /**
     * Nullable until onCreate, so the click handlers use safe calls.
     */
    private var viewModel: TotemModeViewModel? = null

    @Inject lateinit var mViewModelFactory: ViewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, mViewModelFactory)[TotemModeViewModel::class.java]
        setContentView(R.layout.activity_totem_mode)
    }

    /**
     * Referenced by name from the layout, so the View parameter and signature must stay.
     */
    fun startTotemStd(view: View) {
        // The mode is stored before the home screen starts so it starts with the chosen mode. The
        // launcher opens this screen, so the home screen is reached through SplashActivity's
        // activation check, as from the app's own launcher.
        viewModel?.setTotemRetailMode(false)
        startActivity(Intent(this, SplashActivity::class.java))
    }

    fun startTotemRetail(view: View) {
        viewModel?.setTotemRetailMode(true)
        startActivity(Intent(this, SplashActivity::class.java))
    }
}
