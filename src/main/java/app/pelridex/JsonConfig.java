package app.pelridex;

import ll.f0_2;

import zl.o_2;
import zl.q_2;

/**
 * Configuration block for the Json instance used in parcelableToJson.
 */
public final class JsonConfig extends q_2 implements yl.l_2 {
    public static final JsonConfig INSTANCE = new JsonConfig();

    public JsonConfig() {
        super(1);
    }

    @Override
    public Object invoke(Object arg) {
        kp.f_2 builder = (kp.f_2) arg;
        o_2.f(builder, "$this$Json");
        // Sets a builder flag used for every Parcelable encoding; changing it alters all "data"
        // payloads.
        builder.i = true;
        return f0_2.INSTANCE;
    }
}
