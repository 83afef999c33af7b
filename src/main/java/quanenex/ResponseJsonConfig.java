package quanenex;

import kp.JsonBuilder;

import ll.Unit;

import yl.Function1;

import zl.Intrinsics;
import zl.Lambda;

public final class ResponseJsonConfig extends Lambda implements Function1 {
    public static final ResponseJsonConfig INSTANCE = new ResponseJsonConfig();

    public ResponseJsonConfig() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        JsonBuilder builder = (JsonBuilder) o;
        Intrinsics.checkNotNullParameter(builder, "$this$Json");
        // Used for WITHDRAW requests in execute; sets flags a and c.
        builder.a = true;
        builder.c = true;
        return Unit.INSTANCE;
    }
}
