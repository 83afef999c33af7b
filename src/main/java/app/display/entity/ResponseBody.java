/*
 * Abstract base for response payloads; its Companion returns a sealed serializer that
 * ResponseBodySerializerProvider creates lazily on first request.
 */
package app.display.entity;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public abstract class ResponseBody {
    public static final Companion Companion = new Companion();
    /**
     * Built once on demand; under PUBLICATION mode racing threads may each run the provider, and
     * the first stored result wins.
     */
    public static final Lazy<KSerializer<Object>> serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, ResponseBodySerializerProvider.INSTANCE);

    public static final class Companion {
        public final KSerializer<ResponseBody> serializer() {
            return (KSerializer) ResponseBody.serializerLazy.getValue();
        }
    }

    public ResponseBody() {
    }

    // Called by the subclasses' deserializing constructors.
    public ResponseBody(int i) {
    }
}
