package app.payment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import wi.r0_2;

// Applies the driver's timeout to the installed timeout configuration.
public final class InstallConfigBlock extends Lambda implements Function1 {

    public final VneDriver paymentDriver;

    public InstallConfigBlock(final VneDriver paymentDriver) {
        super(1);
        this.paymentDriver = paymentDriver;
    }

    @Override
    public final Object invoke(final Object o) {
        // The timeout is checked by r0_2.a_2.a before it is stored; a null timeout is passed along
        // unchanged.
        final r0_2.a_2 config = (r0_2.a_2) o;
        final Long timeout = this.paymentDriver.timeout;
        r0_2.a_2.a(timeout);
        config.a = timeout;
        return kotlin.Unit.INSTANCE;
    }
}
