/*
 * Applies the same settings as RequestJsonConfig, with encodeDefaults and ignoreUnknownKeys both
 * on, so null fields are written; execute uses it to encode WITHDRAW requests.
 */
package quanenex;

import kotlinx.serialization.json.JsonBuilder;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ResponseJsonConfig extends Lambda implements Function1 {
    public static final ResponseJsonConfig INSTANCE = new ResponseJsonConfig();

    public ResponseJsonConfig() {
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
