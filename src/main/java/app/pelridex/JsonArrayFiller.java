/*
 * Fills a JsonArrayBuilder from the collection held in items, adding one element per supported
 * value in iteration order. BundleConverter creates it for Collection values and invokes it on a
 * new builder.
 */
package app.pelridex;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import android.os.Parcelable;

import java.util.Iterator;

import kotlinx.serialization.json.JsonArrayBuilder;
import kotlinx.serialization.json.JsonLiteral;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonElementKt;

import kotlin.Unit;


public final class JsonArrayFiller extends Lambda implements Function1 {
    public final Object items;

    public JsonArrayFiller(Object items) {
        super(1);
        this.items = items;
    }

    @Override
    public Object invoke(Object arg) {
        JsonArrayBuilder arrayBuilder = (JsonArrayBuilder) arg;
        Intrinsics.checkNotNullParameter(arrayBuilder, "$this$putJsonArray");
        // The cast requires items to be Iterable; an empty collection leaves the array empty.
        Iterator iterator = ((Iterable) this.items).iterator();
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            Object next = iterator.next();
            // Only strings, the four number types, booleans and Parcelables are added. Nulls,
            // nested bundles, lists, maps and characters add nothing, so the list ["a", 1, null,
            // 'c'] becomes ["a",1].
            if (next instanceof String) {
                arrayBuilder.add(JsonElementKt.JsonPrimitive((String) next));
            } else if (next instanceof Integer) {
                arrayBuilder.add(JsonElementKt.JsonPrimitive((Number) next));
            } else if (next instanceof Boolean) {
                Boolean flag = (Boolean) next;
                arrayBuilder.add(flag == null ? JsonNull.INSTANCE : new JsonLiteral(flag, false, null));
            } else if (next instanceof Float) {
                arrayBuilder.add(JsonElementKt.JsonPrimitive((Number) next));
            } else if (next instanceof Double) {
                arrayBuilder.add(JsonElementKt.JsonPrimitive((Number) next));
            } else if (next instanceof Long) {
                arrayBuilder.add(JsonElementKt.JsonPrimitive((Number) next));
            } else if (next instanceof Parcelable) {
                arrayBuilder.add(BundleConverter.parcelableToJson((Parcelable) next));
            }
        }
        return Unit.INSTANCE;
    }
}
