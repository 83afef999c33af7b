package app.payment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import io.ktor.client.plugins.HttpTimeout;

// Applies the driver's timeout to the installed timeout configuration.
public final class InstallConfigBlock extends Lambda implements Function1 {

    public final VneDriver paymentDriver;

    public InstallConfigBlock(final VneDriver paymentDriver) {
        super(1);
        this.paymentDriver = paymentDriver;
    }

    @Override
    public final Object invoke(final Object o) {
        // The timeout is checked by the setter before it is stored; a null timeout is passed along
        // unchanged.
        final HttpTimeout.HttpTimeoutCapabilityConfiguration config = (HttpTimeout.HttpTimeoutCapabilityConfiguration) o;
        final Long timeout = this.paymentDriver.timeout;
        config.setRequestTimeoutMillis(timeout);
        return kotlin.Unit.INSTANCE;
    }
}
