package app.display.entity;

import androidx.annotation.NonNull;

@fp.l_2
public final class EmptyRequestBody extends RequestBody {
    public static final EmptyRequestBody INSTANCE = new EmptyRequestBody();
    /**
     * The serializer is built once on first use. PUBLICATION mode lets threads race to build it,
     * but only one result is kept.
     */
    public static final ll.j_2<fp.c_2<Object>> lazySerializer = ll.k_2.a(ll.l_2.PUBLICATION, EmptyRequestBodyDescriptorFactory.INSTANCE);

    @NonNull
    public final fp.c_2<EmptyRequestBody> serializer() {
        return (fp.c_2)lazySerializer.getValue();
    }
}
