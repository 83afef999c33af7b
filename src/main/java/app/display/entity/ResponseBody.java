package app.display.entity;

@fp.l_2
public abstract class ResponseBody {
    public static final Companion Companion = new Companion();
    public static final ll.j_2<fp.c_2<Object>> serializerLazy = ll.k_2.a(ll.l_2.PUBLICATION, ResponseBodySerializerProvider.INSTANCE);

    public static final class Companion {
        public final fp.c_2<ResponseBody> serializer() {
            return (fp.c_2) ResponseBody.serializerLazy.getValue();
        }
    }

    /**
     * Used for direct construction; the overload taking an int ignores that argument entirely.
     */
    public ResponseBody() {
    }

    // Called by the subclasses' deserializing constructors.
    public ResponseBody(int i) {
    }
}
