package app.display.entity;

@fp.l_2
public abstract class SocketMessage {
    public static final Companion Companion = new Companion();
    /**
     * Subtypes are SocketMessageRequest and RoomDao, registered in
     * SocketMessageSerializerProvider.
     */
    public static final ll.j_2<fp.c_2<Object>> serializerLazy = ll.k_2.a(ll.l_2.PUBLICATION, SocketMessageSerializerProvider.INSTANCE);

    public static final class Companion {
        public final fp.c_2<SocketMessage> serializer() {
            return (fp.c_2) SocketMessage.serializerLazy.getValue();
        }
    }
}
