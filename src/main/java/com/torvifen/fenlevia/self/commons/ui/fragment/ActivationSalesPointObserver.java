/*
 * Serves two LiveData streams of ActivationSalesPointFragment, chosen by kind, both carrying an
 * Either of data or a repository error. Errors from SalesPointRepository and LicenseRepository are
 * mapped by constant name through errorMessage, so both enums share one table, and are shown as a
 * short toast.
 */
package com.torvifen.fenlevia.self.commons.ui.fragment;

import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.torvifen.fenlevia.bl.service.entity.License;
import com.torvifen.fenlevia.self.commons.repository.LicenseRepository;
import com.torvifen.fenlevia.self.commons.repository.SalesPointRepository;

import java.util.List;

import app.res.StringResources;
import util.either.Either;

/**
 * Kind 0 fills the sales point list (an error offers the retry button); any other kind takes the
 * licenses of the chosen sales point and hands the first one with the sales point to the host.
 */
public final class ActivationSalesPointObserver implements Observer {
    public final int kind;
    public final ActivationSalesPointFragment fragment;

    public ActivationSalesPointObserver(ActivationSalesPointFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        ActivationSalesPointFragment fragment = this.fragment;
        Either result = (Either) obj;
        switch (this.kind) {
            case 0:
                if (result.left.isPresent()) {
                    // The list is replaced wholesale and the whole adapter is redrawn.
                    fragment.salesPointAdapter.salesPoints = (List) result.left.get();
                    fragment.salesPointAdapter.notifyDataSetChanged();
                    return;
                }
                fragment.recyclerView.setVisibility(View.GONE);
                fragment.retryButton.setVisibility(View.VISIBLE);
                showError(fragment, errorMessage(((SalesPointRepository.Error) result.right.get()).name()));
                return;
            default:
                // Views are restored before the result is examined, so the loading state ends on
                // success and failure alike.
                fragment.contentView.setVisibility(View.VISIBLE);
                fragment.loadingView.setVisibility(View.GONE);
                if (result.left.isPresent()) {
                    List<License> licenses = (List<License>) result.left.get();
                    // Only the first license is passed on, with the sales point chosen earlier;
                    // with licenses but no listener, nothing happens.
                    if (!licenses.isEmpty() && fragment.listener != null) {
                        fragment.listener.onSalesPointSelected(licenses.get(0), fragment.selectedSalesPoint);
                    } else if (licenses.isEmpty()) {
                        // An empty list is a success with no license and is shown as the
                        // expired-license message.
                        showError(fragment, StringResources.dialog_license_expired_activation_required);
                    }
                    return;
                }
                showError(fragment, errorMessage(((LicenseRepository.Error) result.right.get()).name()));
        }
    }

    /**
     * Matches by constant name, so "CONNECTION_TIMEOUT" gives no_internet_connection and a name
     * not listed gives internal_server_error.
     */
    public static int errorMessage(String error) {
        switch (error) {
            case "CONNECTION_TIMEOUT":
                return StringResources.no_internet_connection;
            case "UNAUTHORIZED":
                return StringResources.unauthorize;
            case "SERVICE_UNAVAILABLE_ERROR":
                return StringResources.service_unavailable_error;
            default:
                return StringResources.internal_server_error;
        }
    }

    /**
     * Uses the fragment's context, so the fragment must be attached when this runs.
     */
    public static void showError(ActivationSalesPointFragment fragment, int message) {
        Toast.makeText(fragment.getContext(), message, Toast.LENGTH_SHORT).show();
    }
}
