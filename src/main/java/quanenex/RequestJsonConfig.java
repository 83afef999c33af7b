package quanenex;

import kp.JsonBuilder;

import ll.Unit;

import yl.Function1;

import zl.Intrinsics;
import zl.Lambda;

public final class RequestJsonConfig extends Lambda implements Function1 {
    public static final RequestJsonConfig INSTANCE = new RequestJsonConfig();

    public RequestJsonConfig() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        JsonBuilder builder = (JsonBuilder) o;
        Intrinsics.checkNotNullParameter(builder, "$this$Json");
        // Used for every non-WITHDRAW request in execute; sets flags a and c.
        builder.a = true;
        builder.c = true;
        return Unit.INSTANCE;
    }
}
