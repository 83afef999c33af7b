package imageloader;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import okhttp3.OkHttpClient;

/**
 * Each invoke returns a new OkHttpClient; the single INSTANCE serves as the lazy's source.
 */
public final class DefaultCallFactory extends Lambda implements Function0 {
    public final static DefaultCallFactory INSTANCE = new DefaultCallFactory();

    public DefaultCallFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new OkHttpClient();
    }
}
