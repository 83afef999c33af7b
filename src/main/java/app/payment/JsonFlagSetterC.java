/*
 * Configuration block for a Json builder that makes decoding skip keys the target class does not
 * declare, instead of failing on them.
 */
package app.payment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class JsonFlagSetterC extends Lambda implements Function1 {
    public static final JsonFlagSetterC INSTANCE = new JsonFlagSetterC();

    @Override
    public final Object invoke(Object value) {

        kotlinx.serialization.json.JsonBuilder builder = (kotlinx.serialization.json.JsonBuilder)value;

        builder.setIgnoreUnknownKeys(true);

        return kotlin.Unit.INSTANCE;
    }

    public JsonFlagSetterC() {
        super(1);
    }
}
