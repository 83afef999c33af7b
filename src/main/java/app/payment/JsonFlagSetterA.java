/*
 * Configuration block for a kotlinx.serialization Json builder that turns on writing default
 * values. With it, fields equal to their defaults, such as type 20 or 12, still appear in the
 * output.
 */
package app.payment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class JsonFlagSetterA extends Lambda implements Function1 {
    public static final JsonFlagSetterA INSTANCE = new JsonFlagSetterA();

    @Override
    public final Object invoke(Object value) {
        kotlinx.serialization.json.JsonBuilder builder = (kotlinx.serialization.json.JsonBuilder)value;

        builder.setEncodeDefaults(true);

        return kotlin.Unit.INSTANCE;
    }

    public JsonFlagSetterA() {
        super(1);
    }
}
