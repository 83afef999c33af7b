package com.torvifen.fenlevia.totem.repository;

import android.app.Application;

import com.torvifen.fenlevia.self.commons.repository.ANetworkRepository;
import com.torvifen.fenlevia.self.commons.service.DispatchPendingOrderService;

import result.NetworkResult;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Handles the result of a submitted order and returns Unit in every case.
 */
public final class OrderResultHandler extends Lambda implements Function1 {
    public final TotemNetworkRepository repository;

    public OrderResultHandler(TotemNetworkRepository repository) {
        super(1);
        this.repository = repository;
    }

    @Override
    public final Object invoke(Object o) {
        NetworkResult result = (NetworkResult) o;
        if (result.outcome.c()) {
            Object error = result.outcome.b();
            // Schedules the pending-order dispatch when the server could not be reached.
            if (error == ANetworkRepository.Error.CONNECTION_TIMEOUT || error == ANetworkRepository.Error.DISCOVERY) {
                Application applicationContext = this.repository.applicationContext;
                DispatchPendingOrderService.Companion.scheduleJob(applicationContext);
            }
        }
        return f0_2.INSTANCE;
    }
}
