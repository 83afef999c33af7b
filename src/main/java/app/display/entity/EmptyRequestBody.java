/*
 * Models a request body with no fields, used as one shared instance whose serializer is created on
 * first use and then reused.
 */
package app.display.entity;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import androidx.annotation.NonNull;

@Serializable
public final class EmptyRequestBody extends RequestBody {
    public static final EmptyRequestBody INSTANCE = new EmptyRequestBody();
    /**
     * PUBLICATION mode lets several threads run the factory if they arrive first at the same time,
     * but only the first result is kept.
     */
    public static final Lazy<KSerializer<Object>> lazySerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, EmptyRequestBodyDescriptorFactory.INSTANCE);

    @NonNull
    public final KSerializer<EmptyRequestBody> serializer() {
        return (KSerializer)lazySerializer.getValue();
    }
}
