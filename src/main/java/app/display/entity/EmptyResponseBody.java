/*
 * Models the response-side empty body: one shared instance whose object serializer is built lazily
 * on the first call to serializer().
 */
package app.display.entity;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import androidx.annotation.NonNull;

@Serializable
public final class EmptyResponseBody extends ResponseBody {
    public static final EmptyResponseBody INSTANCE = new EmptyResponseBody();
    public static final Lazy<KSerializer<Object>> lazySerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, EmptyResponseBodyDescriptorFactory.INSTANCE);

    @NonNull
    public final KSerializer<EmptyResponseBody> serializer() {
        // The cast narrows the stored serializer's type; the object returned is the one the
        // factory built on first access.
        return (KSerializer)lazySerializer.getValue();
    }
}
