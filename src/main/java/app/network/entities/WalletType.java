/*
 * Two-valued enum whose kotlinx serializer comes from WalletTypeSerializerLazy on the first
 * serializer() call and is cached afterwards; the companion casts it to KSerializer<WalletType>.
 */
package app.network.entities;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;

/**
 * Wire form of a wallet's kind.
 */
public enum WalletType {
    CREDIT,
    DEBIT;

    public static final Companion Companion = new Companion();
    public static final Lazy<KSerializer<Object>> cachedSerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, WalletTypeSerializerLazy.INSTANCE);

    public static final class Companion {
        public final KSerializer<WalletType> serializer() {
            return (KSerializer) cachedSerializer.getValue();
        }
    }
}
