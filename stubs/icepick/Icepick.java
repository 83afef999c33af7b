// Stand-in for the Icepick library (not served by Maven Central): keeps the fields marked
// @State in the saved instance state.
package icepick;

import android.os.Bundle;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class Icepick {
    /** Brings back the @State fields of the target from the saved bundle. */
    public static void restoreInstanceState(Object target, Bundle state) {
        if (state == null) {
            return;
        }
        for (Field field : stateFields(target)) {
            try {
                field.set(target, state.getSerializable(key(field)));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Keeps the @State fields of the target (Serializable values) in the bundle. */
    public static void saveInstanceState(Object target, Bundle state) {
        for (Field field : stateFields(target)) {
            try {
                // Only Serializable values are kept, so a Parcelable that is not Serializable
                // fails this cast, unlike Icepick, which also keeps Parcelables and other bundle
                // types.
                state.putSerializable(key(field), (Serializable) field.get(target));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static String key(Field field) {
        return field.getDeclaringClass().getName() + "." + field.getName();
    }

    private static List<Field> stateFields(Object target) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(State.class)) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }
}
