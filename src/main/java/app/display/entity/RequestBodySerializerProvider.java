package app.display.entity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;
import java.lang.annotation.Annotation;

import jp.f1_2;

import kotlin.jvm.internal.ReflectionFactory;

// Builds the sealed serializer covering every RequestBody subclass.
public final class RequestBodySerializerProvider extends Lambda implements Function0 {
    public static final RequestBodySerializerProvider INSTANCE = new RequestBodySerializerProvider();

    public RequestBodySerializerProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        final ReflectionFactory factory = Reflection.factory;
        // The class array and the serializer array are parallel, so entry k of one must serialize
        // entry k of the other; EmptyRequestBody, having one shared INSTANCE, is paired with an
        // f1_2 built around it.
        return new SealedClassSerializer<>("com.torvifen.kmp.customerdisplay.entity.network.RequestBody", factory.b(RequestBody.class), new KClass[]{factory.b(DisplayRequestBody.class), factory.b(EReceiptRequestBody.class), factory.b(EmptyRequestBody.class), factory.b(NFCRequestBody.class), factory.b(RegisterRequestBody.class), factory.b(SignatureRequestBody.class)}, new KSerializer[]{DisplayRequestBody.DisplayRequestBodySerializer.INSTANCE, EReceiptRequestBody.EReceiptRequestBodySerializer.INSTANCE, new f1_2("com.torvifen.kmp.customerdisplay.entity.network.EmptyRequestBody", EmptyRequestBody.INSTANCE, new Annotation[0]), NFCRequestBody.NFCRequestBodySerializer.INSTANCE, RegisterRequestBody.RegisterRequestBodySerializer.INSTANCE, SignatureRequestBody.SignatureRequestBodySerializer.INSTANCE}, new Annotation[0]);
    }
}
