package app.payment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import wi.r0_2;

/**
 * Installs the plugin configured by InstallConfigBlock onto the config block it receives.
 */
public final class PluginConfigurer extends Lambda implements Function1 {
    public final VneDriver outer;

    public PluginConfigurer(VneDriver driver) {
        super(1);
        this.outer = driver;
    }

    @Override
    public final Object invoke(Object value) {

        qi.g_2 config = (qi.g_2)value;

        // The driver is passed along so the install block can reach its state.
        config.a(r0_2.Plugin, new InstallConfigBlock(outer));

        return kotlin.Unit.INSTANCE;
    }


}
