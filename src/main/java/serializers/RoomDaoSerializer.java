/*
 * Encodes and decodes RoomDao with kotlinx.serialization under the serial name given in the
 * descriptor, as a structure of three elements: a string id, then a nullable ResponseBody and a
 * nullable SocketMessageError. serialize always writes all three elements in index order.
 * deserialize accepts them in whatever order the decoder yields, records in a bit mask which were
 * seen, and fails when id never came. childSerializers hands the same three serializers to the
 * framework, so it must stay in step with the descriptor and with both methods.
 */
package serializers;

import app.display.entity.ResponseBody;
import app.display.entity.RoomDao;
import app.display.entity.SocketMessageError;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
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
 * Serializer of RoomDao, the answer message: id required, body and error may be null.
 */
public final class RoomDaoSerializer implements GeneratedSerializer {
    public static final RoomDaoSerializer INSTANCE = new RoomDaoSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // The element count 3 and the order of the addElement calls fix the indexes 0, 1 and 2
        // used by serialize and deserialize; reordering these lines changes which index each name
        // maps to.
        PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.torvifen.kmp.customerdisplay.entity.network.SocketMessageResponse", INSTANCE, 3);
        desc.addElement("id", false);
        // The true flag marks body and error as optional, so input may omit them and they stay
        // null; id is added with false, so it is required.
        desc.addElement("body", true);
        desc.addElement("error", true);
        descriptor = desc;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        RoomDao response = (RoomDao) value;
        CompositeEncoder output = encoder.beginStructure(descriptor);
        output.encodeStringElement(descriptor, 0, response.id);
        output.encodeNullableSerializableElement(descriptor, 1, ResponseBody.Companion.serializer(), response.body);
        output.encodeNullableSerializableElement(descriptor, 2, SocketMessageError.Companion.serializer(), response.error);
        output.endStructure(descriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        CompositeDecoder input = decoder.beginStructure(descriptor);
        String id = null;
        ResponseBody body = null;
        SocketMessageError error = null;
        int seen = 0;
        // decodeElementIndex returns -1 (DECODE_DONE) when the structure ends, and the loop runs
        // until then; if id appears twice, the last value read is kept.
        for (int index = input.decodeElementIndex(descriptor); index != -1; index = input.decodeElementIndex(descriptor)) {
            if (index == 0) {
                id = input.decodeStringElement(descriptor, 0);
                // Bit 1 records that id was read; body and error set no bit because they are
                // optional.
                seen |= 1;
            } else if (index == 1) {
                body = input.decodeNullableSerializableElement(descriptor, 1, ResponseBody.Companion.serializer(), body);
            } else if (index == 2) {
                error = input.decodeNullableSerializableElement(descriptor, 2, SocketMessageError.Companion.serializer(), error);
            } else {
                // Any other index, such as -3 for an unknown name, ends decoding with
                // UnknownFieldException.
                throw new UnknownFieldException(index);
            }
        }
        input.endStructure(descriptor);
        // Example: input holding only body leaves seen at 0, so the check fails and
        // throwMissingFieldException reports id as missing; with id present seen is 1, and a
        // RoomDao is built even if body and error are absent.
        if ((seen & 1) == 0) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, descriptor);
        }
        return new RoomDao(id, body, error);
    }

    @Override
    public final KSerializer<?>[] childSerializers() {
        // getNullable tells the framework that body and error may be null, which matches the
        // nullable encode and decode calls.
        return new KSerializer[]{StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(ResponseBody.Companion.serializer()), BuiltinSerializersKt.getNullable(SocketMessageError.Companion.serializer())};
    }

    @Override
    public final KSerializer<?>[] typeParametersSerializers() {
        // RoomDao has no type parameters, so there are no serializers to pass.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
