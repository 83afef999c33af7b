package app.display.entity;

import androidx.annotation.NonNull;

@fp.l_2
public final class EmptyResponseBody extends ResponseBody {
    public static final EmptyResponseBody INSTANCE = new EmptyResponseBody();
    /**
     * The serializer is built lazily. Under PUBLICATION, concurrent first reads may each build
     * one, but only one value is published.
     */
    public static final ll.j_2<fp.c_2<Object>> lazySerializer = ll.k_2.a(ll.l_2.PUBLICATION, EmptyResponseBodyDescriptorFactory.INSTANCE);

    @NonNull
    public final fp.c_2<EmptyResponseBody> serializer() {
        return (fp.c_2)lazySerializer.getValue();
    }
}
