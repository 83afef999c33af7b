package quanenex;

import kp.JsonBuilder;

import ll.Unit;

import yl.Function1;

import zl.Intrinsics;
import zl.Lambda;

public final class ClientJsonConfig extends Lambda implements Function1 {
    public static final ClientJsonConfig INSTANCE = new ClientJsonConfig();

    public ClientJsonConfig() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        JsonBuilder builder = (JsonBuilder) o;
        Intrinsics.checkNotNullParameter(builder, "$this$Json");
        // Used by encodeRequest; flag c is the only setting changed from the defaults.
        builder.c = true;
        return Unit.INSTANCE;
    }
}
