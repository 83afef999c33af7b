/*
 * Supplies, as the lazy initializer for SocketMessage's serializer, a sealed serializer over two
 * subtypes.
 */
package app.display.entity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;
import java.lang.annotation.Annotation;

import serializers.RoomDaoSerializer;
import serializers.SocketMessageRequestSerializer;


// Builds the sealed serializer covering every SocketMessage subclass.
public final class SocketMessageSerializerProvider extends Lambda implements Function0 {
    public static final SocketMessageSerializerProvider INSTANCE = new SocketMessageSerializerProvider();

    public SocketMessageSerializerProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // The class and serializer arrays pair by position: SocketMessageRequest goes with
        // SocketMessageRequestSerializer, and RoomDao with RoomDaoSerializer, both from the
        // serializers package. A new subtype needs matching entries at the same position in both
        // arrays.
        return new SealedClassSerializer<>("com.torvifen.kmp.customerdisplay.entity.network.SocketMessage", Reflection.getOrCreateKotlinClass(SocketMessage.class), new KClass[]{Reflection.getOrCreateKotlinClass(SocketMessageRequest.class), Reflection.getOrCreateKotlinClass(RoomDao.class)}, new KSerializer[]{SocketMessageRequestSerializer.INSTANCE, RoomDaoSerializer.INSTANCE}, new Annotation[0]);
    }
}
