/*
 * Configures a kotlinx.serialization Json builder to skip unknown keys when decoding while leaving
 * encodeDefaults off, so null fields are omitted; encodeRequest builds its Json from it.
 */
package quanenex;

import kotlinx.serialization.json.JsonBuilder;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ClientJsonConfig extends Lambda implements Function1 {
    public static final ClientJsonConfig INSTANCE = new ClientJsonConfig();

    public ClientJsonConfig() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        JsonBuilder builder = (JsonBuilder) o;
        Intrinsics.checkNotNullParameter(builder, "$this$Json");
        builder.setIgnoreUnknownKeys(true);
        return Unit.INSTANCE;
    }
}
