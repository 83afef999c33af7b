/*
 * Renders the footer and its hidden settings button. Tapping the logo ten or more times reveals
 * the button, and every logo tap restarts a five-second timer that hides it again. A long press on
 * the visible button notifies the listener chosen in onAttach, which is the parent fragment first
 * and then the host context.
 */
package com.torvifen.fenlevia.totem.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.fragment.app.Fragment
import com.torvifen.fenlevia.totem.R
import java.util.concurrent.TimeUnit

class FooterFragment: Fragment(), View.OnLongClickListener, View.OnClickListener {

    companion object {}

    private lateinit var mBtnSettings: ImageButton
    private var listener: FooterFragmentListener? = null
    /**
     * This task is posted on the settings button itself, so it runs on the UI thread and is tied
     * to that view.
     */
    private val hideSettingsTask = Runnable {
        mBtnSettings.visibility = View.GONE
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (parentFragment is FooterFragmentListener) {
            listener = parentFragment as FooterFragmentListener
        } else if (context is FooterFragmentListener) {
            listener = context
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_footer, container, false)

    override fun onLongClick(v: View): Boolean {
        return when(v.id) {
            R.id.btnSettings -> {
                listener?.onSettingsLongClick()
                // Returning false reports the long press as not consumed.
                false
            }
            else -> {
                false
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mBtnSettings = view.findViewById(R.id.btnSettings)
        view.findViewById<View>(R.id.imgLogoFenlevia).setOnClickListener(this)
        mBtnSettings.setOnLongClickListener(this)
    }

    /**
     * Nothing here resets the count. Taps 1 to 9 only restart the hide timer on a button that is
     * still hidden; tap 10 and every tap after it show the button, which then hides five seconds
     * after the last tap.
     */
    private var clickCount = 0
    override fun onClick(v: View) {
        when(v.id) {
            R.id.imgLogoFenlevia -> {
                // From the tenth tap on the logo on, the settings button is shown
                if (++clickCount >= 10) {
                    mBtnSettings.visibility = View.VISIBLE
                }
                mBtnSettings.apply {
                    // Removing the pending task before posting it again means only the newest
                    // tap's timer fires, so rapid taps keep the button visible.
                    removeCallbacks(hideSettingsTask)
                    postDelayed(hideSettingsTask, TimeUnit.SECONDS.toMillis(5))
                }
            }
        }
    }

    interface FooterFragmentListener {
        fun onSettingsLongClick()
    }
}
