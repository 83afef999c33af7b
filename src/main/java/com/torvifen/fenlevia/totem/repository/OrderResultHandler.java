/*
 * Kotlin-style single-argument callback that is applied to the Either outcome of a network order
 * call. When the right side holds a connection-timeout or discovery error, it schedules the
 * pending-order dispatch job using the repository's application context. A left result, or any
 * other error, causes no action. The callback returns Unit in every case.
 */
package com.torvifen.fenlevia.totem.repository;

import android.app.Application;

import com.torvifen.fenlevia.self.commons.repository.ANetworkRepository;
import com.torvifen.fenlevia.self.commons.service.DispatchPendingOrderService;

import util.either.Either;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class OrderResultHandler extends Lambda implements Function1 {
    public final TotemNetworkRepository repository;

    public OrderResultHandler(TotemNetworkRepository repository) {
        // The 1 passed to the Lambda base class is its arity, which matches the one-argument
        // invoke.
        super(1);
        this.repository = repository;
    }

    @Override
    public final Object invoke(Object o) {
        Either result = (Either) o;
        if (result.right.isPresent()) {
            Object error = result.right.get();
            // Schedules the pending-order dispatch when the server could not be reached.
            if (error == ANetworkRepository.Error.CONNECTION_TIMEOUT || error == ANetworkRepository.Error.DISCOVERY) {
                Application applicationContext = this.repository.context;
                DispatchPendingOrderService.Companion.scheduleJob(applicationContext);
            }
        }
        return Unit.INSTANCE;
    }
}
