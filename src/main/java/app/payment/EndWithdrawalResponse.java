/*
 * Models a reply that carries a required type code, a required request status and an optional
 * message, on top of the status fields kept by StatusBase. The nested serializer reads elements by
 * index into locals and sets one bit of a mask for each element read. It hands the values and the
 * mask to the constructor, which throws when type or requestStatus was not read and stores null
 * for message when it was not. Writing runs the other way: StatusBase.write, then type and
 * requestStatus, then message when it is present or when the encoder wants defaults.
 */
package app.payment;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;


@Serializable
public final class EndWithdrawalResponse extends StatusBase {
    public static final Companion Companion = new Companion();
    /**
     * Null when the "mess" key was absent or held null; otherwise the decoded text.
     */
    public final String message;
    /**
     * Element 2 ("tipo") and element 3 ("req_status") are both required, so a decoded object
     * always holds values read from input.
     */
    public final int type;
    public final int requestStatus;

    /**
     * seen is the bit mask built in deserialize, where bit n means element n was read; the whole
     * mask also goes to StatusBase, whose elements are 0 and 1.
     */
    public EndWithdrawalResponse(int seen, Integer status, String errorMessage, int type, int requestStatus, String message) {
        super(seen, status, errorMessage);
        // type and requestStatus (bits 2 and 3) are required
        if (12 != (seen & 0xc)) {
            // Reached only when bit 2 or 3 is clear; e.g. seen = 4 gives 4 & 12 = 4, not 12, so
            // requestStatus is reported missing through MissingFieldException, and the throw null
            // after it just lets the Java compiler see the branch end without assigning the final
            // fields.
            PluginExceptionsKt.throwMissingFieldException(seen, 12, EndWithdrawalResponseSerializer.descriptor);
            throw null;
        }
        this.type = type;
        this.requestStatus = requestStatus;
        // With bit 0x10 clear the message argument is ignored, so an absent key always yields
        // null.
        if ((seen & 0x10) == 0) {
            this.message = null;
        } else {
            this.message = message;
        }
    }

    public static final class EndWithdrawalResponseSerializer implements GeneratedSerializer {
        public static final EndWithdrawalResponseSerializer INSTANCE = new EndWithdrawalResponseSerializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        public EndWithdrawalResponseSerializer() {
            super();
        }

        @Override
        public final Object deserialize(final Decoder decoder) {
            final PluginGeneratedSerialDescriptor desc = descriptor;
            final CompositeDecoder input = decoder.beginStructure(desc);
            // The returned flag is discarded, so decoding always goes through the index loop
            // below.
            input.decodeSequentially();
            Integer status = null;
            String errorMessage = null;
            String message = null;
            boolean reading = true;
            // each bit of seen marks a decoded element
            int seen = 0;
            // These zeros never reach a field: if either int element is missing, the constructor
            // throws before storing them.
            int type = 0;
            int requestStatus = 0;
            while (reading) {
                // -1 marks the end of the object; indices 0 to 4 follow the order of the
                // addElement calls in the static block, and a key seen twice overwrites the
                // earlier value.
                final int index = input.decodeElementIndex(desc);
                if (index == -1) {
                    reading = false;
                }
                else if (index == 0) {
                    status = input.decodeNullableSerializableElement(desc, 0, IntSerializer.INSTANCE, status);
                    seen |= 1;
                }
                else if (index == 1) {
                    errorMessage = input.decodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, errorMessage);
                    seen |= 2;
                }
                else if (index == 2) {
                    type = input.decodeIntElement(desc, 2);
                    seen |= 4;
                }
                else if (index == 3) {
                    requestStatus = input.decodeIntElement(desc, 3);
                    seen |= 8;
                }
                else if (index == 4) {
                    message = input.decodeNullableSerializableElement(desc, 4, StringSerializer.INSTANCE, message);
                    seen |= 0x10;
                }
                else {
                    // Any index other than -1 and 0 to 4 stops decoding with UnknownFieldException
                    // carrying that index.
                    throw new UnknownFieldException(index);
                }
            }
            // The structure is closed before construction, so a missing-field exception from the
            // constructor comes after the decoder has finished the object.
            input.endStructure(desc);
            return new EndWithdrawalResponse(seen, status, errorMessage, type, requestStatus, message);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(final Encoder encoder, final Object o) {
            final EndWithdrawalResponse value = (EndWithdrawalResponse) o;
            final PluginGeneratedSerialDescriptor desc = descriptor;
            final CompositeEncoder output = encoder.beginStructure(desc);
            // This method itself writes only elements 2 to 4; elements 0 and 1 can only be written
            // through this StatusBase.write call.
            StatusBase.write(value, output, desc);
            output.encodeIntElement(desc, 2, value.type);
            output.encodeIntElement(desc, 3, value.requestStatus);
            // A null message is left out unless shouldEncodeElementDefault returns true for
            // element 4; an omitted key decodes back to null through the 0x10 test in the
            // constructor, so the value survives a round trip.
            if (output.shouldEncodeElementDefault(desc, 4) || value.message != null) {
                output.encodeNullableSerializableElement(desc, 4, StringSerializer.INSTANCE, value.message);
            }
            output.endStructure(desc);
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            final IntSerializer instance = IntSerializer.INSTANCE;
            // The order must match descriptor indices 0 to 4: nullable wrappers for the Integer
            // and String elements, and the plain IntSerializer for type and requestStatus.
            return new KSerializer[] { BuiltinSerializersKt.getNullable(instance), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), instance, instance, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE) };
        }

        static {
            // The boolean in each addElement marks the element as optional; only "tipo" and
            // "req_status" are required, which matches mask 12 (bits 2 and 3) in the constructor.
            final PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("EndWithdrawalResponse", INSTANCE, 5);
            serialDescriptor.addElement("status", true);
            serialDescriptor.addElement("errorMessage", true);
            serialDescriptor.addElement("tipo", false);
            serialDescriptor.addElement("req_status", false);
            serialDescriptor.addElement("mess", true);
            descriptor = serialDescriptor;
        }
    }
    public static final class Companion {
        /**
         * Returns the single shared serializer, so every caller gets the same descriptor.
         */
        public final KSerializer<EndWithdrawalResponse> serializer() {
            return EndWithdrawalResponseSerializer.INSTANCE;
        }
    }


    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof EndWithdrawalResponse) {
            if (this.type != ((EndWithdrawalResponse)o).type) {
                return false;
            }
            if (this.requestStatus != ((EndWithdrawalResponse)o).requestStatus) {
                return false;
            }
            if (!Intrinsics.areEqual(this.message, ((EndWithdrawalResponse)o).message)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines type, requestStatus and the message hash with 31, counting null as 0; e.g. type
        // 1, requestStatus 2 and a null message give (1*31+2)*31 = 1023.
        final int n = this.type * 31 + this.requestStatus;
        final String message = this.message;
        int hashCode;
        if (message == null) {
            hashCode = 0;
        }
        else {
            hashCode = message.hashCode();
        }
        return n * 31 + hashCode;
    }

    @Override
    public final String toString() {
        // Shows only the three fields declared here, by their Java names rather than their serial
        // keys.
        final StringBuilder sb = new StringBuilder();
        sb.append("EndWithdrawalResponse(type=");
        sb.append(this.type);
        sb.append(", requestStatus=");
        sb.append(this.requestStatus);
        sb.append(", message=");
        sb.append(this.message);
        sb.append(')');
        return sb.toString();
    }
}
