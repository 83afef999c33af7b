/*
 * Abstract base for request payloads; its Companion hands out a polymorphic serializer that
 * RequestBodySerializerProvider builds on first use.
 */
package app.display.entity;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public abstract class RequestBody {
    public static final Companion Companion = new Companion();
    /**
     * With PUBLICATION, concurrent first calls may each build a serializer, but only one value is
     * kept and returned afterwards.
     */
    public static final Lazy<KSerializer<Object>> serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, RequestBodySerializerProvider.INSTANCE);

    public static final class Companion {
        public final KSerializer<RequestBody> serializer() {
            return (KSerializer) RequestBody.serializerLazy.getValue();
        }
    }

    public RequestBody() {
    }

    // Called by the subclasses' deserializing constructors.
    public RequestBody(int i) {
    }
}
