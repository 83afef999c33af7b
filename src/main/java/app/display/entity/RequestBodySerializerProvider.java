package app.display.entity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;
import java.lang.annotation.Annotation;

import kotlinx.serialization.internal.ObjectSerializer;


// Builds the sealed serializer covering every RequestBody subclass.
public final class RequestBodySerializerProvider extends Lambda implements Function0 {
    public static final RequestBodySerializerProvider INSTANCE = new RequestBodySerializerProvider();

    public RequestBodySerializerProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
                // The class array and the serializer array are parallel, so entry k of one must serialize
        // entry k of the other; EmptyRequestBody, having one shared INSTANCE, is paired with an
        // ObjectSerializer built around it.
        return new SealedClassSerializer<>("com.torvifen.kmp.customerdisplay.entity.network.RequestBody", Reflection.getOrCreateKotlinClass(RequestBody.class), new KClass[]{Reflection.getOrCreateKotlinClass(DisplayRequestBody.class), Reflection.getOrCreateKotlinClass(EReceiptRequestBody.class), Reflection.getOrCreateKotlinClass(EmptyRequestBody.class), Reflection.getOrCreateKotlinClass(NFCRequestBody.class), Reflection.getOrCreateKotlinClass(RegisterRequestBody.class), Reflection.getOrCreateKotlinClass(SignatureRequestBody.class)}, new KSerializer[]{DisplayRequestBody.DisplayRequestBodySerializer.INSTANCE, EReceiptRequestBody.EReceiptRequestBodySerializer.INSTANCE, new ObjectSerializer("com.torvifen.kmp.customerdisplay.entity.network.EmptyRequestBody", EmptyRequestBody.INSTANCE, new Annotation[0]), NFCRequestBody.NFCRequestBodySerializer.INSTANCE, RegisterRequestBody.RegisterRequestBodySerializer.INSTANCE, SignatureRequestBody.SignatureRequestBodySerializer.INSTANCE}, new Annotation[0]);
    }
}
