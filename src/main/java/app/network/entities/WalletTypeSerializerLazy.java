/*
 * A zero-argument function whose invoke builds a simple enum serializer for WalletType from
 * values() under a fixed serial name; each call to invoke creates a new serializer.
 */
package app.network.entities;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.serialization.internal.EnumsKt;


public final class WalletTypeSerializerLazy extends Lambda implements Function0 {
    public static final WalletTypeSerializerLazy INSTANCE = new WalletTypeSerializerLazy();

    public WalletTypeSerializerLazy() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return EnumsKt.createSimpleEnumSerializer("com.fenlevia.talrotix.entities.network.WalletType", WalletType.values());
    }
}
