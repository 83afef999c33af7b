/*
 * One observer class serves two LiveData streams of ActivationAuthenticationFragment, told apart
 * by kind. One stream carries the stored activation as an Optional, the other the login outcome as
 * an Either of AccessToken or AccessTokenRepository.Error. The observer writes straight into the
 * fragment's fields and views, so those views must exist when the login result arrives.
 */
package com.torvifen.fenlevia.self.commons.ui.fragment;

import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.google.common.base.Optional;
import com.torvifen.fenlevia.bl.service.entity.AccessToken;
import com.torvifen.fenlevia.self.commons.repository.AccessTokenRepository;

import app.res.StringResources;
import util.either.Either;

/**
 * Kind 0 keeps the stored activation; any other kind handles the login result: the token goes to
 * the host, an error shows the form again with its message.
 */
public final class ActivationAuthenticationObserver implements Observer {
    public final int kind;
    public final ActivationAuthenticationFragment fragment;

    public ActivationAuthenticationObserver(ActivationAuthenticationFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        ActivationAuthenticationFragment fragment = this.fragment;
        // A value of the wrong type for the kind fails with a ClassCastException.
        switch (this.kind) {
            case 0:
                fragment.activationResult = (Optional) obj;
                return;
            default:
                Either result = (Either) obj;
                if (result.left.isPresent()) {
                    // With no listener the token is dropped; on success the loading view is left
                    // as it is.
                    if (fragment.listener != null) {
                        fragment.listener.onAuthenticated((AccessToken) result.left.get());
                    }
                    return;
                }
                // On failure the form comes back before the message. UNAUTHORIZED shows
                // unauthorize, and any error not listed falls to internal_server_error.
                fragment.contentView.setVisibility(View.VISIBLE);
                fragment.loadingView.setVisibility(View.GONE);
                int message;
                switch ((AccessTokenRepository.Error) result.right.get()) {
                    case CONNECTION_TIMEOUT:
                        message = StringResources.no_internet_connection;
                        break;
                    case UNAUTHORIZED:
                        message = StringResources.unauthorize;
                        break;
                    case SERVICE_UNAVAILABLE_ERROR:
                        message = StringResources.service_unavailable_error;
                        break;
                    default:
                        message = StringResources.internal_server_error;
                        break;
                }
                Toast.makeText(fragment.getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }
}
