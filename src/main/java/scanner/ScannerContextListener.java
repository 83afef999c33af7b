/*
 * Bridges the activity's context-available callback to Hilt_ScannerActivity.inject, so field
 * injection runs as soon as the activity has a Context. The listener keeps a strong reference to
 * the activity for its whole life.
 */
package scanner;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.torvifen.fenlevia.self.commons.ui.activity.Hilt_ScannerActivity;

/**
 * Injects the scanner activity once its context is available; inject() keeps it to one time.
 */
public final class ScannerContextListener implements OnContextAvailableListener {
    public final Hilt_ScannerActivity activity;

    public ScannerContextListener(Hilt_ScannerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        activity.inject();
    }
}
