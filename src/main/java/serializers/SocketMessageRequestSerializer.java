/*
 * Encodes and decodes SocketMessageRequest with kotlinx.serialization as a two-element structure:
 * a string id and a RequestBody, both required. serialize writes them in index order. deserialize
 * reads the elements in whatever order the decoder gives, marks each one in a bit mask, and
 * refuses input that lacks either. The descriptor, childSerializers and both methods share the
 * indexes 0 and 1.
 */
package serializers;

import app.display.entity.RequestBody;
import app.display.entity.SocketMessageRequest;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Serializer of SocketMessageRequest: id and body, both required.
 */
public final class SocketMessageRequestSerializer implements GeneratedSerializer {
    public static final SocketMessageRequestSerializer INSTANCE = new SocketMessageRequestSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.torvifen.kmp.customerdisplay.entity.network.SocketMessageRequest", INSTANCE, 2);
        desc.addElement("id", false);
        // Unlike in the response serializer, body is flagged as required here, so decoding fails
        // when it is absent.
        desc.addElement("body", false);
        descriptor = desc;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        SocketMessageRequest request = (SocketMessageRequest) value;
        CompositeEncoder output = encoder.beginStructure(descriptor);
        output.encodeStringElement(descriptor, 0, request.id);
        // This is encodeSerializableElement, not the nullable variant, so body must not be null
        // when serializing.
        output.encodeSerializableElement(descriptor, 1, RequestBody.Companion.serializer(), request.body);
        output.endStructure(descriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        CompositeDecoder input = decoder.beginStructure(descriptor);
        String id = null;
        RequestBody body = null;
        int seen = 0;
        for (int index = input.decodeElementIndex(descriptor); index != -1; index = input.decodeElementIndex(descriptor)) {
            if (index == 0) {
                id = input.decodeStringElement(descriptor, 0);
                seen |= 1;
            } else if (index == 1) {
                body = input.decodeSerializableElement(descriptor, 1, RequestBody.Companion.serializer(), body);
                // id sets bit 1 and body sets bit 2, so a complete request ends with seen equal to
                // 3.
                seen |= 2;
            } else {
                // Any index other than 0 or 1, for example -3 for an unknown name, stops decoding
                // with UnknownFieldException.
                throw new UnknownFieldException(index);
            }
        }
        input.endStructure(descriptor);
        // Example: with only id present seen is 1, not 3, and throwMissingFieldException names
        // body as missing; with both present seen is 3 and the request is built.
        if (seen != 3) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, descriptor);
        }
        return new SocketMessageRequest(id, body);
    }

    @Override
    public final KSerializer<?>[] childSerializers() {
        return new KSerializer[]{StringSerializer.INSTANCE, RequestBody.Companion.serializer()};
    }

    @Override
    public final KSerializer<?>[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
