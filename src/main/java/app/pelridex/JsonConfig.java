/*
 * Builder block for the Json instance in BundleConverter.parcelableToJson. It switches on array
 * polymorphism, so polymorphic values are written as a [type, body] pair, and leaves every other
 * setting unchanged.
 */
package app.pelridex;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.serialization.json.JsonBuilder;
import kotlin.Unit;


public final class JsonConfig extends Lambda implements Function1 {
    public static final JsonConfig INSTANCE = new JsonConfig();

    public JsonConfig() {
        super(1);
    }

    @Override
    public Object invoke(Object arg) {
        JsonBuilder builder = (JsonBuilder) arg;
        Intrinsics.checkNotNullParameter(builder, "$this$Json");
        builder.setUseArrayPolymorphism(true);
        return Unit.INSTANCE;
    }
}
