package app.pelridex;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import android.os.Parcelable;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import kp.c0_2;
import kp.v_2;
import kp.z_2;

import ll.f0_2;


/**
 * Fills a JSON object builder from a Map; only scalar, numeric, boolean and Parcelable values are
 * written.
 */
public final class JsonObjectFiller extends Lambda implements Function1 {
    public final Object map;

    public JsonObjectFiller(Object map) {
        super(1);
        this.map = map;
    }

    @Override
    public Object invoke(Object arg) {
        c0_2 objectBuilder = (c0_2) arg;
        Intrinsics.checkNotNullParameter(objectBuilder, "$this$putJsonObject");
        // map must be a Map, otherwise the cast throws ClassCastException.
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
                // Keys of any type are stringified, so Integer 1 and String "1" map to the same
                // JSON key and the later entry overwrites.
                String key = rawKey.toString();
                if (key == null) {
                    continue;
                }
                // Null values and nested collections, maps or bundles are skipped without an
                // entry.
                Object v = next.getValue();
                if (v instanceof String) {
                    objectBuilder.a(key, kp.k_2.b((String) v));
                } else if (v instanceof Integer) {
                    objectBuilder.a(key, kp.k_2.a((Number) v));
                } else if (v instanceof Boolean) {
                    Boolean flag = (Boolean) v;
                    objectBuilder.a(key, flag == null ? z_2.INSTANCE : new v_2(flag, false, null));
                } else if (v instanceof Float) {
                    objectBuilder.a(key, kp.k_2.a((Number) v));
                } else if (v instanceof Double) {
                    objectBuilder.a(key, kp.k_2.a((Number) v));
                } else if (v instanceof Long) {
                    objectBuilder.a(key, kp.k_2.a((Number) v));
                } else if (v instanceof Parcelable) {
                    objectBuilder.a(key, BundleConverter.parcelableToJson((Parcelable) v));
                }
            }
        }
        return f0_2.INSTANCE;
    }
}
