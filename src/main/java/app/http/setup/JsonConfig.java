package app.http.setup;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.serialization.json.JsonBuilder;
import kotlinx.serialization.modules.SerializersModule;

/** Sets up the Json format used for content negotiation. */
public final class JsonConfig extends Lambda implements Function1 {
    public final SerializersModule $serializersModule;

    public JsonConfig(SerializersModule serializersModule) {
        super(1);
        this.$serializersModule = serializersModule;
    }

    @Override
    public final Object invoke(Object o) {
        JsonBuilder $this$Json = (JsonBuilder) o;
        Intrinsics.f($this$Json, "$this$Json");
        SerializersModule serializersModule = this.$serializersModule;
        Intrinsics.f(serializersModule, "<set-?>");
        $this$Json.n = serializersModule;
        $this$Json.j = "type";
        $this$Json.f = true;
        $this$Json.d = true;
        $this$Json.c = true;
        $this$Json.a = true;
        return Unit.INSTANCE;
    }
}
