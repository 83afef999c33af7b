/*
 * Copies a Map's entries into a JsonObjectBuilder, turning each key into a string and converting
 * values with the same type rules BundleConverter applies. BundleConverter creates it for Map
 * values found in a Bundle and invokes it on a fresh builder, whose result becomes a nested
 * object.
 */
package app.pelridex;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import android.os.Parcelable;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import kotlinx.serialization.json.JsonObjectBuilder;
import kotlinx.serialization.json.JsonLiteral;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonElementKt;

import kotlin.Unit;


public final class JsonObjectFiller extends Lambda implements Function1 {
    public final Object map;

    public JsonObjectFiller(Object map) {
        super(1);
        this.map = map;
    }

    @Override
    public Object invoke(Object arg) {
        JsonObjectBuilder objectBuilder = (JsonObjectBuilder) arg;
        Intrinsics.checkNotNullParameter(objectBuilder, "$this$putJsonObject");
        // The held object must be a Map, and its entries are visited in the map's own iteration
        // order.
        Set<Map.Entry> entrySet = ((Map) this.map).entrySet();
        Iterator iterator = entrySet.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                break;
            } else {
                Map.Entry next = (Map.Entry) iterator.next();
                // Entries without a key are skipped
                Object rawKey = next.getKey();
                if (rawKey == null) {
                    continue;
                }
                // Keys of any type become strings through toString, so an Integer key 5 becomes
                // "5". If two keys share a string form, such as 1 and "1", the later entry in
                // iteration order replaces the earlier one in the builder.
                String key = rawKey.toString();
                if (key == null) {
                    continue;
                }
                Object v = next.getValue();
                // Values that are null or of any other type, including nested maps, lists and
                // bundles, are skipped, and their keys are left out of the object.
                if (v instanceof String) {
                    objectBuilder.put(key, JsonElementKt.JsonPrimitive((String) v));
                } else if (v instanceof Integer) {
                    objectBuilder.put(key, JsonElementKt.JsonPrimitive((Number) v));
                } else if (v instanceof Boolean) {
                    Boolean flag = (Boolean) v;
                    objectBuilder.put(key, flag == null ? JsonNull.INSTANCE : new JsonLiteral(flag, false, null));
                } else if (v instanceof Float) {
                    objectBuilder.put(key, JsonElementKt.JsonPrimitive((Number) v));
                } else if (v instanceof Double) {
                    objectBuilder.put(key, JsonElementKt.JsonPrimitive((Number) v));
                } else if (v instanceof Long) {
                    objectBuilder.put(key, JsonElementKt.JsonPrimitive((Number) v));
                } else if (v instanceof Parcelable) {
                    objectBuilder.put(key, BundleConverter.parcelableToJson((Parcelable) v));
                }
            }
        }
        return Unit.INSTANCE;
    }
}
