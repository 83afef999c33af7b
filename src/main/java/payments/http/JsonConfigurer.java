package payments.http;

import ll.f0_2;

import yl.l_2;

import zl.o_2;
import zl.q_2;

public final class JsonConfigurer extends q_2 implements l_2 {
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
        o_2.f(Json, "$this$Json");
        Json.f = true;
        Json.d = true;
        Json.c = true;
        return f0_2.INSTANCE;
    }
}
