package app.pelridex;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import ll.f0_2;


/**
 * Configuration block for the Json instance used in parcelableToJson.
 */
public final class JsonConfig extends Lambda implements Function1 {
    public static final JsonConfig INSTANCE = new JsonConfig();

    public JsonConfig() {
        super(1);
    }

    @Override
    public Object invoke(Object arg) {
        kp.f_2 builder = (kp.f_2) arg;
        Intrinsics.checkNotNullParameter(builder, "$this$Json");
        // Sets a builder flag used for every Parcelable encoding; changing it alters all "data"
        // payloads.
        builder.i = true;
        return f0_2.INSTANCE;
    }
}
