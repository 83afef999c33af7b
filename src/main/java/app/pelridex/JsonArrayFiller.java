package app.pelridex;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import android.os.Parcelable;

import java.util.Iterator;

import kp.v_2;
import kp.z_2;

import ll.f0_2;


/**
 * Fills a JSON array builder from an Iterable; elements of unsupported types, including null, are
 * dropped silently.
 */
public final class JsonArrayFiller extends Lambda implements Function1 {
    public final Object items;

    public JsonArrayFiller(Object items) {
        super(1);
        this.items = items;
    }

    @Override
    public Object invoke(Object arg) {
        kp.d_2 arrayBuilder = (kp.d_2) arg;
        Intrinsics.checkNotNullParameter(arrayBuilder, "$this$putJsonArray");
        // items must be an Iterable, otherwise the cast throws ClassCastException.
        Iterator iterator = ((Iterable) this.items).iterator();
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            Object next = iterator.next();
            if (next instanceof String) {
                arrayBuilder.a(kp.k_2.b((String) next));
            } else if (next instanceof Integer) {
                arrayBuilder.a(kp.k_2.a((Number) next));
            } else if (next instanceof Boolean) {
                Boolean flag = (Boolean) next;
                // flag is never null after the instanceof check, so the JsonNull branch is not
                // reached.
                arrayBuilder.a(flag == null ? z_2.INSTANCE : new v_2(flag, false, null));
            } else if (next instanceof Float) {
                arrayBuilder.a(kp.k_2.a((Number) next));
            } else if (next instanceof Double) {
                arrayBuilder.a(kp.k_2.a((Number) next));
            } else if (next instanceof Long) {
                arrayBuilder.a(kp.k_2.a((Number) next));
            } else if (next instanceof Parcelable) {
                // A Parcelable becomes an object whose "data" member holds its serialized string,
                // not a nested structure.
                arrayBuilder.a(BundleConverter.parcelableToJson((Parcelable) next));
            }
        }
        return f0_2.INSTANCE;
    }
}
