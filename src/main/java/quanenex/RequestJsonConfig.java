/*
 * Configures a Json builder to write every field, nulls included, because encodeDefaults is on,
 * and to skip unknown keys when decoding; execute uses it for every request type except WITHDRAW.
 */
package quanenex;

import kotlinx.serialization.json.JsonBuilder;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RequestJsonConfig extends Lambda implements Function1 {
    public static final RequestJsonConfig INSTANCE = new RequestJsonConfig();

    public RequestJsonConfig() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        JsonBuilder builder = (JsonBuilder) o;
        Intrinsics.checkNotNullParameter(builder, "$this$Json");
        builder.setEncodeDefaults(true);
        builder.setIgnoreUnknownKeys(true);
        return Unit.INSTANCE;
    }
}
