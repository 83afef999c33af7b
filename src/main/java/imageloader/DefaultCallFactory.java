package imageloader;

import kotlin.jvm.functions.Function0;
import http.HttpClient;
import runtime.Function0Base;

/**
 * Each invoke returns a new HttpClient; the single INSTANCE serves as the lazy's source.
 */
public final class DefaultCallFactory extends Function0Base implements Function0 {
    public final static DefaultCallFactory INSTANCE = new DefaultCallFactory();

    public DefaultCallFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new HttpClient();
    }
}
