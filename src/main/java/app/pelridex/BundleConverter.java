/*
 * Flattens an Android Bundle into a kotlinx JsonObject by checking each value's runtime type in a
 * fixed order. Strings, the four number types and booleans become primitives, and nested Bundles
 * recurse. Parcelables go through parcelableToJson. Collections and Maps are handed to
 * JsonArrayFiller and JsonObjectFiller, each invoked on a fresh builder whose result is stored
 * under the key. Values of any other type, and null values, produce no key at all.
 */
package app.pelridex;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import android.os.Bundle;
import android.os.Parcelable;

import java.util.Collection;
import java.util.Map;

import kotlinx.serialization.PolymorphicSerializer;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonArrayBuilder;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonKt;
import kotlinx.serialization.json.JsonLiteral;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonObjectBuilder;


public final class BundleConverter {

    /**
     * Converts a Bundle to a JsonObject.
     * Supports nested Bundles, Parcelables, Collections and Maps.
     *
     * @param bundle the bundle to convert
     * @return a JsonObject
     */
    public static final JsonObject bundleToJson(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        JsonObjectBuilder jsonObjectBuilder = new JsonObjectBuilder();
        // Each bundle key is put once, so the output has the bundle's keys minus those whose
        // values match none of the type checks below.
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value instanceof String) {
                Intrinsics.checkNotNull(key);
                jsonObjectBuilder.put(key, JsonElementKt.JsonPrimitive((String) value));
            } else if (value instanceof Integer) {
                Intrinsics.checkNotNull(key);
                jsonObjectBuilder.put(key, JsonElementKt.JsonPrimitive((Number)value));
            } else if (value instanceof Boolean) {
                Intrinsics.checkNotNull(key);
                Boolean flag = (Boolean) value;
                // Passing false for isString builds an unquoted literal, so a stored true becomes
                // JSON true rather than the string "true".
                jsonObjectBuilder.put(key, flag == null ? JsonNull.INSTANCE : new JsonLiteral(flag, false, null));
            } else if (value instanceof Float) {
                Intrinsics.checkNotNull(key);
                jsonObjectBuilder.put(key, JsonElementKt.JsonPrimitive((Number)value));
            } else if (value instanceof Double) {
                Intrinsics.checkNotNull(key);
                jsonObjectBuilder.put(key, JsonElementKt.JsonPrimitive((Number)value));
            } else if (value instanceof Long) {
                Intrinsics.checkNotNull(key);
                jsonObjectBuilder.put(key, JsonElementKt.JsonPrimitive((Number)value));
            } else if (value instanceof Bundle) {
                // Bundle is tested before Parcelable because a Bundle is itself Parcelable;
                // swapping the branches would send nested bundles to the string-encoding path
                // instead of recursing.
                Intrinsics.checkNotNull(key);
                jsonObjectBuilder.put(key, BundleConverter.bundleToJson((Bundle) value));
            } else if (value instanceof Parcelable) {
                Intrinsics.checkNotNull(key);
                jsonObjectBuilder.put(key, BundleConverter.parcelableToJson((Parcelable) value));
            } else if (value instanceof Collection) {
                Intrinsics.checkNotNull(key);
                // The filler converts elements only one level deep, so elements that are Bundles,
                // lists or maps inside the collection are dropped from the resulting array.
                JsonArrayFiller arrayFiller = new JsonArrayFiller(value);
                JsonArrayBuilder arrayBuilder = new JsonArrayBuilder();
                arrayFiller.invoke(arrayBuilder);
                jsonObjectBuilder.put(key, arrayBuilder.build());
            } else if (value instanceof Map) {
                Intrinsics.checkNotNull(key);
                JsonObjectFiller objectFiller = new JsonObjectFiller(value);
                JsonObjectBuilder nestedBuilder = new JsonObjectBuilder();
                objectFiller.invoke(nestedBuilder);
                jsonObjectBuilder.put(key, nestedBuilder.build());
            }
        }
        return jsonObjectBuilder.build();
    }

    // Serializes the parcelable to a string stored under the "data" key
    public static final JsonObject parcelableToJson(Parcelable parcelable) {
        // A new Json instance is built on each call, taking Json.Default's settings and turning on
        // array polymorphism through JsonConfig.
        Json json = JsonKt.Json(Json.Default, JsonConfig.INSTANCE);
        JsonObjectBuilder builder = new JsonObjectBuilder();
        // The polymorphic serializer over the Parcelable base type writes the concrete class's
        // serial name and body as a two-element array. The whole text is stored as one JSON
        // string, so readers must parse the "data" value again to get its structure.
        builder.put("data", JsonElementKt.JsonPrimitive(json.encodeToString(new PolymorphicSerializer<>(Reflection.getOrCreateKotlinClass(Parcelable.class)), parcelable)));
        return builder.build();
    }
}
