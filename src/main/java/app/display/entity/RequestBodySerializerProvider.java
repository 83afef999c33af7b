package app.display.entity;

import java.lang.annotation.Annotation;

import jp.f1_2;

import zl.f0_2;
import zl.g0_2;

// Builds the sealed serializer covering every RequestBody subclass.
public final class RequestBodySerializerProvider extends zl.q_2 implements yl.a_2 {
    public static final RequestBodySerializerProvider INSTANCE = new RequestBodySerializerProvider();

    public RequestBodySerializerProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        final g0_2 factory = f0_2.a;
        // The class array and the serializer array are parallel, so entry k of one must serialize
        // entry k of the other; EmptyRequestBody, having one shared INSTANCE, is paired with an
        // f1_2 built around it.
        return new fp.j_2<>("com.torvifen.kmp.customerdisplay.entity.network.RequestBody", factory.b(RequestBody.class), new gm.c_2[]{factory.b(DisplayRequestBody.class), factory.b(EReceiptRequestBody.class), factory.b(EmptyRequestBody.class), factory.b(NFCRequestBody.class), factory.b(RegisterRequestBody.class), factory.b(SignatureRequestBody.class)}, new fp.c_2[]{DisplayRequestBody.DisplayRequestBodySerializer.INSTANCE, EReceiptRequestBody.EReceiptRequestBodySerializer.INSTANCE, new f1_2("com.torvifen.kmp.customerdisplay.entity.network.EmptyRequestBody", EmptyRequestBody.INSTANCE, new Annotation[0]), NFCRequestBody.NFCRequestBodySerializer.INSTANCE, RegisterRequestBody.RegisterRequestBodySerializer.INSTANCE, SignatureRequestBody.SignatureRequestBodySerializer.INSTANCE}, new Annotation[0]);
    }
}
