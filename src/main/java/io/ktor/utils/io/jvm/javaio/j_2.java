package io.ktor.utils.io.jvm.javaio;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.internal.PluginExceptionsKt;

/**
 * Helpers of the generated serializers that the shrinker gathered here; each hands on to the
 * kotlinx-serialization function that does the work.
 */
public final class j_2 {

    private j_2() {
    }

    /** Throws the MissingFieldException for the required fields (goldenMask) absent from seen. */
    public static void Q(int seen, int goldenMask, SerialDescriptor descriptor) {
        PluginExceptionsKt.throwMissingFieldException(seen, goldenMask, descriptor);
    }

    /** The serializer of an enum, by its serial name. */
    public static <T extends Enum<T>> KSerializer<T> p(String serialName, T[] values) {
        return EnumsKt.createSimpleEnumSerializer(serialName, values);
    }
}
