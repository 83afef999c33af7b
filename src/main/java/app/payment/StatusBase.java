/*
 * Abstract base for serializable replies that carry an optional status code and error message.
 * Subclass serializers call write first to emit these two fields at descriptor indexes 0 and 1.
 * When decoding, they pass both values to the mask constructor, where bits 0 and 1 decide whether
 * each value is kept. The base's own serializer is built lazily by StatusBaseSerializerProvider as
 * a serializer over the concrete reply types.
 */
package app.payment;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;


@Serializable
public abstract class StatusBase {

    public final Integer status;

    public final String errorMessage;

    public Integer getStatus() {
        return status;
    }

    public static final class StatusBaseCompanion {

        public final KSerializer<StatusBase> serializer() {
            return (KSerializer<StatusBase>) (KSerializer) StatusBase.serializerLazy.getValue();
        }
    }
    /**
     * Built on first use. PUBLICATION mode lets concurrent first calls each compute a value, but
     * only one value is published and returned to every caller.
     */
    public static final Lazy<KSerializer<Object>> serializerLazy;

    /**
     * Writes status at index 0 and errorMessage at index 1, each only when non-null or when
     * defaults are encoded. The caller's descriptor must use these two indexes for these fields.
     */
    public static final void write(StatusBase request, CompositeEncoder output, SerialDescriptor desc) {
        if (output.shouldEncodeElementDefault(desc, 0) || request.getStatus() != null) {
            output.encodeNullableSerializableElement(desc, 0, IntSerializer.INSTANCE, request.getStatus());
        }
        if (output.shouldEncodeElementDefault(desc, 1) || request.errorMessage != null) {
            output.encodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, request.errorMessage);
        }
    }

    public static final StatusBaseCompanion Companion;

    static {
        Companion = new StatusBaseCompanion();
        serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, StatusBaseSerializerProvider.INSTANCE);
    }

    public StatusBase(Integer status, String errorMessage) {

        this.status = status;
        this.errorMessage = errorMessage;
    }

    /**
     * Bit 0 of seen decides whether status is kept and bit 1 decides for errorMessage. A clear bit
     * gives null, so a reply without either element decodes with both null.
     */
    public StatusBase(int seen, Integer status, String errorMessage) {
        if ((seen & 1) == 0) {
            this.status = null;
        } else {
            this.status = status;
        }

        if ((seen & 2) == 0) {
            this.errorMessage = null;
        } else {
            this.errorMessage = errorMessage;
        }
    }
}
