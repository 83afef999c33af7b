/*
 * Abstract root of the socket message types; its Companion exposes a sealed serializer that
 * SocketMessageSerializerProvider builds on first access and caches.
 */
package app.display.entity;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public abstract class SocketMessage {
    public static final Companion Companion = new Companion();
    /**
     * Under PUBLICATION mode, racing first calls may each build one, but only a single instance is
     * kept.
     */
    public static final Lazy<KSerializer<Object>> serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, SocketMessageSerializerProvider.INSTANCE);

    public static final class Companion {
        public final KSerializer<SocketMessage> serializer() {
            return (KSerializer) SocketMessage.serializerLazy.getValue();
        }
    }
}
