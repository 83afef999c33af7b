/*
 * Reflects synchronization state in SettingsSynchFragment, one value per observer chosen by index.
 * Index 0 shows the last sync date, 1 swaps the sync progress indicator with the sync button, and
 * any other index tracks the database upload status.
 */
package com.torvifen.fenlevia.self.commons.ui.fragment;

import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.torvifen.fenlevia.self.commons.viewmodel.SettingsSynchViewModel;

import java.text.DateFormat;
import java.util.Date;

import com.google.common.base.Optional;
import app.res.StringResources;

/**
 * Applies observed synchronization state to the views of {@link SettingsSynchFragment}; {@code index} selects the value.
 */
public final class SettingsSynchFragmentObserver implements Observer {
    public final int index;
    public final SettingsSynchFragment target;

    public SettingsSynchFragmentObserver(final SettingsSynchFragment target, final int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onChanged(final Object o) {
        switch (this.index) {
            case 0: {
                final Optional resource = (Optional) o;
                final int defaultIndex = SettingsSynchFragment.DEFAULT_INDEX;
                // With no date stored, the text view keeps whatever it already shows.
                if (resource.isPresent()) {
                    // Formatted in the default locale's date-time style.
                    this.target.lastSyncDateText.setText((CharSequence) DateFormat.getDateTimeInstance().format((Date) resource.get()));
                    break;
                }
                break;
            }
            // Written between cases 0 and 1 but reached only for indexes other than 0 and 1, since
            // Java matches case labels regardless of order.
            default: {
                final SettingsSynchViewModel.UploadStatus uploadStatus = (SettingsSynchViewModel.UploadStatus) o;
                final int defaultIndex = SettingsSynchFragment.DEFAULT_INDEX;
                // FAILURE and SUCCESS both end an upload: the progress view is removed and the
                // button returns, and they differ only in which long toast appears. IN_PROGRESS
                // does the reverse and shows no toast.
                switch (uploadStatus) {
                    case FAILURE: {
                        this.target.dbUploadProgress.setVisibility(View.GONE);
                        this.target.dbUploadButton.show();
                        Toast.makeText(this.target.getActivity(), this.target.getString(StringResources.toast_upload_db_failure), Toast.LENGTH_LONG).show();
                        break;
                    }
                    case SUCCESS: {
                        this.target.dbUploadProgress.setVisibility(View.GONE);
                        this.target.dbUploadButton.show();
                        Toast.makeText(this.target.getActivity(), this.target.getString(StringResources.toast_upload_db_success), Toast.LENGTH_LONG).show();
                        break;
                    }
                    case IN_PROGRESS: {
                        this.target.dbUploadProgress.setVisibility(View.VISIBLE);
                        this.target.dbUploadButton.hide();
                        break;
                    }
                }
                break;
            }
            case 1: {
                // Unboxing needs a non-null Boolean; a null value throws NullPointerException.
                final boolean syncing = (boolean) o;
                final int defaultIndex = SettingsSynchFragment.DEFAULT_INDEX;
                // The progress indicator and the sync button are always set in opposite ways.
                if (syncing) {
                    this.target.syncProgress.setVisibility(View.VISIBLE);
                    this.target.syncButton.hide();
                    break;
                }
                this.target.syncProgress.setVisibility(View.GONE);
                this.target.syncButton.show();
                break;
            }
        }
    }
}
