/*
 * Two-valued enum whose kotlinx serializer is made on the first serializer() call and then reused;
 * PUBLICATION mode may run the provider more than once under contention, but every caller gets the
 * first value stored.
 */
package app.network.entities;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;

/**
 * Wire form of a wallet threshold's period: ABSOLUTE or over 24 hours.
 */
public enum ThresholdTypeNw {
    ABSOLUTE,
    H24;

    public static final Companion Companion = new Companion();
    public static final Lazy<KSerializer<Object>> cachedSerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, ThresholdTypeNw$ValuesProvider.INSTANCE);

    public static final class Companion {
        public final KSerializer<ThresholdTypeNw> serializer() {
            return (KSerializer) cachedSerializer.getValue();
        }
    }
}
