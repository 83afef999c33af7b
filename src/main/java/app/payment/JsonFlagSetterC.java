package app.payment;

/**
 * Sets flag c on the builder it receives and returns the unit instance.
 */
public final class JsonFlagSetterC extends zl.q_2 implements yl.l_2 {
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
