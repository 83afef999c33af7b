package app.pelridex;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import android.os.Bundle;
import android.os.Parcelable;

import java.util.Collection;
import java.util.Map;

import kp.b0_2;
import kp.c0_2;
import kp.u_2;
import kp.v_2;
import kp.z_2;


/**
 * Converts Android Bundles to JSON objects for transport.
 */
public final class BundleConverter {

    /**
     * Converts a Bundle to a JsonObject.
     * Supports nested Bundles, Parcelables, Collections and Maps.
     *
     * @param bundle the bundle to convert
     * @return a JsonObject
     */
    public static final b0_2 bundleToJson(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        c0_2 jsonObjectBuilder = new c0_2();
        // Iterates in the bundle's key-set order; keys with null or unsupported values produce no
        // member.
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value instanceof String) {
                Intrinsics.c(key);
                jsonObjectBuilder.a(key, kp.k_2.b((String) value));
            } else if (value instanceof Integer) {
                Intrinsics.c(key);
                jsonObjectBuilder.a(key, kp.k_2.a((Number)value));
            } else if (value instanceof Boolean) {
                Intrinsics.c(key);
                Boolean flag = (Boolean) value;
                jsonObjectBuilder.a(key, flag == null ? z_2.INSTANCE : new v_2(flag, false, null));
            } else if (value instanceof Float) {
                Intrinsics.c(key);
                jsonObjectBuilder.a(key, kp.k_2.a((Number)value));
            } else if (value instanceof Double) {
                Intrinsics.c(key);
                jsonObjectBuilder.a(key, kp.k_2.a((Number)value));
            } else if (value instanceof Long) {
                Intrinsics.c(key);
                jsonObjectBuilder.a(key, kp.k_2.a((Number)value));
            } else if (value instanceof Bundle) {
                Intrinsics.c(key);
                jsonObjectBuilder.a(key, BundleConverter.bundleToJson((Bundle) value));
            } else if (value instanceof Parcelable) {
                Intrinsics.c(key);
                jsonObjectBuilder.a(key, BundleConverter.parcelableToJson((Parcelable) value));
            } else if (value instanceof Collection) {
                Intrinsics.c(key);
                JsonArrayFiller arrayFiller = new JsonArrayFiller(value);
                kp.d_2 arrayBuilder = new kp.d_2();
                arrayFiller.invoke(arrayBuilder);
                // Collection items are not recursed into beyond one level; nested bundles inside a
                // list are handled only as Parcelables.
                jsonObjectBuilder.a(key, new kp.c_2(arrayBuilder.a));
            } else if (value instanceof Map) {
                Intrinsics.c(key);
                JsonObjectFiller objectFiller = new JsonObjectFiller(value);
                c0_2 nestedBuilder = new c0_2();
                objectFiller.invoke(nestedBuilder);
                jsonObjectBuilder.a(key, new b0_2(nestedBuilder.a));
            }
        }
        return new b0_2(jsonObjectBuilder.a);
    }

    // Serializes the parcelable to a string stored under the "data" key
    public static final b0_2 parcelableToJson(Parcelable parcelable) {
        // Builds a fresh Json instance per call using JsonConfig.
        kp.b_2 json = u_2.a(JsonConfig.INSTANCE);
        c0_2 builder = new c0_2();
        // Result shape is {"data": "<encoded string>"}; the string is JSON text itself, so
        // consumers must parse it twice.
        builder.a("data", kp.k_2.b(json.d(new fp.g_2<>(Reflection.a.b(Parcelable.class)), parcelable)));
        return new b0_2(builder.a);
    }
}
