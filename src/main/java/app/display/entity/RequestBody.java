package app.display.entity;

@fp.l_2
public abstract class RequestBody {
    public static final Companion Companion = new Companion();
    public static final ll.j_2<fp.c_2<Object>> serializerLazy = ll.k_2.a(ll.l_2.PUBLICATION, RequestBodySerializerProvider.INSTANCE);

    public static final class Companion {
        public final fp.c_2<RequestBody> serializer() {
            return (fp.c_2) RequestBody.serializerLazy.getValue();
        }
    }

    /**
     * Used for direct construction; the overload taking an int ignores that argument entirely.
     */
    public RequestBody() {
    }

    // Called by the subclasses' deserializing constructors.
    public RequestBody(int i) {
    }
}
