/*
 * Implements PaymentListener as a no-op. The injectable constructor and each of its three
 * callbacks have empty bodies, so any events, errors and results passed in are discarded.
 */
package com.torvifen.fenlevia.tracker.logger;

import android.os.Bundle;

import javax.inject.Inject;

import app.callbacks.PaymentListener;
import service.ServiceException;

public class LoggerExceptionTracker implements PaymentListener {

    @Inject
    public LoggerExceptionTracker() {
    }

    @Override
    public final void onEvent(ServiceException error, Bundle args) {
    }

    @Override
    public final void onError(Exception e) {
    }

    @Override
    public final void onResult(Bundle bundle, String origin, String responseData) {
    }
}
