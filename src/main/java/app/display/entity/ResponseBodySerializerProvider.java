package app.display.entity;

import java.lang.annotation.Annotation;

import jp.f1_2;

import zl.f0_2;
import zl.g0_2;

// Builds the sealed serializer covering every ResponseBody subclass.
public final class ResponseBodySerializerProvider extends zl.q_2 implements yl.a_2 {
    public static final ResponseBodySerializerProvider INSTANCE = new ResponseBodySerializerProvider();

    public ResponseBodySerializerProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        final g0_2 factory = f0_2.a;
        // Three subtypes, listed in the same order in both arrays; a new ResponseBody subclass
        // must go at the same position in each.
        return new fp.j_2<>("com.torvifen.kmp.customerdisplay.entity.network.ResponseBody", factory.b(ResponseBody.class), new gm.c_2[]{factory.b(EmptyResponseBody.class), factory.b(RegisterResponseBody.class), factory.b(SettingsResponseBody.class)}, new fp.c_2[]{new f1_2("com.torvifen.kmp.customerdisplay.entity.network.EmptyResponseBody", EmptyResponseBody.INSTANCE, new Annotation[0]), RegisterResponseBody.RegisterResponseBodySerializer.INSTANCE, SettingsResponseBody.SettingsResponseBodySerializer.INSTANCE}, new Annotation[0]);
    }
}
