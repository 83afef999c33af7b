package app.display.entity;

import java.lang.annotation.Annotation;

import serializers.RoomDaoSerializer;
import serializers.SocketMessageRequestSerializer;

import zl.f0_2;
import zl.g0_2;

// Builds the sealed serializer covering every SocketMessage subclass.
public final class SocketMessageSerializerProvider extends zl.q_2 implements yl.a_2 {
    public static final SocketMessageSerializerProvider INSTANCE = new SocketMessageSerializerProvider();

    public SocketMessageSerializerProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        final g0_2 factory = f0_2.a;
        // Classes and serializers are paired by position: SocketMessageRequest with
        // SocketMessageRequestSerializer, RoomDao with RoomDaoSerializer.
        return new fp.j_2<>("com.torvifen.kmp.customerdisplay.entity.network.SocketMessage", factory.b(SocketMessage.class), new gm.c_2[]{factory.b(SocketMessageRequest.class), factory.b(RoomDao.class)}, new fp.c_2[]{SocketMessageRequestSerializer.INSTANCE, RoomDaoSerializer.INSTANCE}, new Annotation[0]);
    }
}
