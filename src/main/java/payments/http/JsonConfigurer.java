package payments.http;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;



public final class JsonConfigurer extends Lambda implements Function1 {
    public static final JsonConfigurer INSTANCE = new JsonConfigurer();

    public JsonConfigurer() {
        super(1);
    }

    /**
     * Enables three Json builder flags on the receiver and returns Unit.
     */
    @Override
    public final Object invoke(Object obj) {
        kp.f_2 Json = (kp.f_2) obj;
        Intrinsics.checkNotNullParameter(Json, "$this$Json");
        Json.f = true;
        Json.d = true;
        Json.c = true;
        return Unit.INSTANCE;
    }
}
