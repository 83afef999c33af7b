package app.network.entities;

import zl.q_2;

/**
 * Deferred builder of the WalletType enum serializer. The serial name must match what payloads
 * use.
 */
public final class WalletTypeSerializerLazy extends q_2 implements yl.a_2 {
    public static final WalletTypeSerializerLazy INSTANCE = new WalletTypeSerializerLazy();

    public WalletTypeSerializerLazy() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return io.ktor.utils.io.jvm.javaio.j_2.p("com.fenlevia.talrotix.entities.network.WalletType", WalletType.values());
    }
}
