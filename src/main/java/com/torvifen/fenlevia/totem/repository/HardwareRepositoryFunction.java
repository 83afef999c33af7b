/*
 * A single RxJava function whose output depends on kind: a deferred printer status lookup, or the
 * tick passed straight through.
 */
package com.torvifen.fenlevia.totem.repository;

import io.reactivex.Single;
import io.reactivex.functions.Function;

/**
 * The step that follows the hardware view model's timer: kind 5 reads the receipt printer's
 * status, every other kind lets the tick through to the device status read while status checks
 * are enabled (an error otherwise) and marks the hardware as checked.
 */
public final class HardwareRepositoryFunction implements Function {
    public final HardwareRepository repository;
    public final int kind;

    public HardwareRepositoryFunction(HardwareRepository repository, int kind) {
        this.repository = repository;
        this.kind = kind;
    }

    @Override
    public final Object apply(final Object tick) throws Exception {
        // For kind 5 nothing runs yet, and the tick skips the enabled check. The printer status is
        // read only when the returned Single is subscribed.
        if (kind == 5) {
            final HardwarePrinterStatusLookup lookup = new HardwarePrinterStatusLookup(repository, 0);
            return Single.fromCallable(() -> lookup.apply(tick));
        }
        if (!repository.enabled.get()) {
            throw new IllegalStateException("hardware status checks are disabled");
        }
        // Set only after the enabled check passes, so a rejected tick never marks the hardware as
        // checked.
        repository.initialized.set(true);
        return tick;
    }
}
