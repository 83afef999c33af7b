/*
 * A no-argument function that builds the object serializer for EmptyRequestBody; the lazy holder
 * in that class invokes it.
 */
package app.display.entity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.annotation.NonNull;

import java.lang.annotation.Annotation;

import kotlinx.serialization.internal.ObjectSerializer;

public final class EmptyRequestBodyDescriptorFactory extends Lambda implements Function0 {
    public static final EmptyRequestBodyDescriptorFactory INSTANCE = new EmptyRequestBodyDescriptorFactory();

    public EmptyRequestBodyDescriptorFactory() {
        super(0);
    }

    @Override
    @NonNull
    public final Object invoke() {
        // The object serializer decodes to EmptyRequestBody.INSTANCE itself, so deserializing
        // never creates a second instance; no annotations are attached.
        return new ObjectSerializer("com.torvifen.kmp.customerdisplay.entity.network.EmptyRequestBody", EmptyRequestBody.INSTANCE, new Annotation[0]);
    }
}
