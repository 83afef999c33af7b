package app.payment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Sets flag c on the builder it receives and returns the unit instance.
 */
public final class JsonFlagSetterC extends Lambda implements Function1 {
    public static final JsonFlagSetterC INSTANCE = new JsonFlagSetterC();

    @Override
    public final Object invoke(Object value) {

        kp.f_2 builder = (kp.f_2)value;

        builder.c = true;

        return ll.f0_2.INSTANCE;
    }

    public JsonFlagSetterC() {
        super(1);
    }
}
