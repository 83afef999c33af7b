/*
 * Supplies, as the zero-argument initializer for the lazy holder in ResponseBody, a sealed
 * serializer over three subtypes.
 */
package app.display.entity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;
import java.lang.annotation.Annotation;

import kotlinx.serialization.internal.ObjectSerializer;


// Builds the sealed serializer covering every ResponseBody subclass.
public final class ResponseBodySerializerProvider extends Lambda implements Function0 {
    public static final ResponseBodySerializerProvider INSTANCE = new ResponseBodySerializerProvider();

    public ResponseBodySerializerProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // The class array and the serializer array pair up by position. EmptyResponseBody is one
        // shared instance, so it is written through an ObjectSerializer wrapped around that
        // instance; the other two subtypes use their own singleton serializers. Adding a subtype
        // needs an entry at the same position in both arrays.
        return new SealedClassSerializer<>("com.torvifen.kmp.customerdisplay.entity.network.ResponseBody", Reflection.getOrCreateKotlinClass(ResponseBody.class), new KClass[]{Reflection.getOrCreateKotlinClass(EmptyResponseBody.class), Reflection.getOrCreateKotlinClass(RegisterResponseBody.class), Reflection.getOrCreateKotlinClass(SettingsResponseBody.class)}, new KSerializer[]{new ObjectSerializer("com.torvifen.kmp.customerdisplay.entity.network.EmptyResponseBody", EmptyResponseBody.INSTANCE, new Annotation[0]), RegisterResponseBody.RegisterResponseBodySerializer.INSTANCE, SettingsResponseBody.SettingsResponseBodySerializer.INSTANCE}, new Annotation[0]);
    }
}
