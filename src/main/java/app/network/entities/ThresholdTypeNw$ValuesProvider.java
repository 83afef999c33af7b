package app.network.entities;

import zl.q_2;

/**
 * Lazily supplies the enum serializer for ThresholdTypeNw, built from its values() under the
 * serial name shown.
 */
public final class ThresholdTypeNw$ValuesProvider extends q_2 implements yl.a_2 {
    public static final ThresholdTypeNw$ValuesProvider INSTANCE = new ThresholdTypeNw$ValuesProvider();

    public ThresholdTypeNw$ValuesProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return io.ktor.utils.io.jvm.javaio.j_2.p("com.fenlevia.talrotix.entities.network.ThresholdTypeNw",
                ThresholdTypeNw.values());
    }
}
