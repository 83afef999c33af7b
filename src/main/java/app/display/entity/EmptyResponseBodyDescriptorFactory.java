/*
 * Builds, on demand, the object serializer for EmptyResponseBody; the lazy holder in that class
 * invokes it the first time serializer() is called.
 */
package app.display.entity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.annotation.NonNull;

import java.lang.annotation.Annotation;

import kotlinx.serialization.internal.ObjectSerializer;

public final class EmptyResponseBodyDescriptorFactory extends Lambda implements Function0 {
    public static final EmptyResponseBodyDescriptorFactory INSTANCE = new EmptyResponseBodyDescriptorFactory();

    public EmptyResponseBodyDescriptorFactory() {
        super(0);
    }

    @Override
    @NonNull
    public final Object invoke() {
        // Deserializing through this serializer yields EmptyResponseBody.INSTANCE itself.
        return new ObjectSerializer("com.torvifen.kmp.customerdisplay.entity.network.EmptyResponseBody", EmptyResponseBody.INSTANCE, new Annotation[0]);
    }
}
