/*
 * HTTP client configuration block that installs the Ktor HttpTimeout plugin. The plugin is
 * configured by an InstallConfigBlock built from the owning VneDriver.
 */
package app.payment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import io.ktor.client.HttpClientConfig;
import io.ktor.client.plugins.HttpTimeout;

public final class PluginConfigurer extends Lambda implements Function1 {
    /**
     * Driver passed to each InstallConfigBlock this block creates.
     */
    public final VneDriver outer;

    public PluginConfigurer(VneDriver driver) {
        super(1);
        this.outer = driver;
    }

    @Override
    public final Object invoke(Object value) {

        HttpClientConfig config = (HttpClientConfig)value;

        config.install(HttpTimeout.Plugin, new InstallConfigBlock(outer));

        return kotlin.Unit.INSTANCE;
    }


}
