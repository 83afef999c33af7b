/*
 * Maps a network-call Throwable to an error value wrapped with Either.right. Socket timeouts,
 * connection failures and EOF all become CONNECTION_TIMEOUT, and UnsupportedOperationException
 * becomes DISCOVERY. Any other throwable is rethrown unchanged, so the function returns only for
 * these mapped cases.
 */
package com.torvifen.fenlevia.self.commons.repository;

import util.either.Either;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import java.io.EOFException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;

public final class ThrowableToNetworkError extends Lambda implements Function1 {
    /**
     * The function keeps no state, so one shared instance serves every caller.
     */
    public static final ThrowableToNetworkError INSTANCE = new ThrowableToNetworkError();

    public ThrowableToNetworkError() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        Throwable it = (Throwable) o;
        Either t;
        Intrinsics.checkNotNullParameter(it, "it");
        if (it instanceof SocketTimeoutException) {

            t = Either.right(ANetworkRepository.Error.CONNECTION_TIMEOUT);
        } else if (it instanceof ConnectException) {

            t = Either.right(ANetworkRepository.Error.CONNECTION_TIMEOUT);
        } else if (it instanceof EOFException) {

            t = Either.right(ANetworkRepository.Error.CONNECTION_TIMEOUT);
        } else {
            if (!(it instanceof UnsupportedOperationException)) {
                // The outer throw never runs and only tells Java this branch ends. sneakyThrow
                // throws the original object unchecked, keeping its type and stack trace.
                throw sneakyThrow(it);
            }
            t = Either.right(ANetworkRepository.Error.DISCOVERY);
        }

        return t;
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
