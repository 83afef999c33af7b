package app.payment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Sets flag a on the builder it receives and returns the unit instance.
 */
public final class JsonFlagSetterA extends Lambda implements Function1 {
    public static final JsonFlagSetterA INSTANCE = new JsonFlagSetterA();

    @Override
    public final Object invoke(Object value) {
        kp.f_2 builder = (kp.f_2)value;

        builder.a = true;

        return ll.f0_2.INSTANCE;
    }

    public JsonFlagSetterA() {
        super(1);
    }
}
