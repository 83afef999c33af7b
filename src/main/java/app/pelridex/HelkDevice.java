/*
 * Describes a device and converts it to and from kotlinx.serialization formats. Code builds it
 * through the three-argument constructor, which fixes osName, while Serializer2 decodes elements
 * in any order, records each seen index as a bit in a mask and hands that mask to the second
 * constructor. That constructor rejects input lacking any of the first three fields.
 * Serializer2.descriptor fixes the element names and indices that both directions share.
 */
package app.pelridex;

import kotlinx.serialization.internal.PluginExceptionsKt;
import androidx.lifecycle.h0_2;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import com.bugsnag.android.BindArgs;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

@Serializable
public final class HelkDevice {
    public static final Companion Companion = new Companion();

    public final String deviceId;
    public final String osName;
    public final String osVersion;

    public final String model;

    /**
     * Compares all four fields with Intrinsics.areEqual, which treats two nulls as equal, so a
     * device with a null model matches another device with a null model.
     */
    @Override public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof HelkDevice)) return false;

        String id = ((HelkDevice)other).deviceId;
        if (!Intrinsics.areEqual(this.deviceId, id)) return false;

        if (!Intrinsics.areEqual(this.osName, ((HelkDevice)other).osName)) return false;

        if (!Intrinsics.areEqual(this.osVersion, ((HelkDevice)other).osVersion)) return false;

        if (!Intrinsics.areEqual(this.model, ((HelkDevice)other).model)) return false;

        return true;
    }

    /**
     * Combines the same four fields that equals compares, so equal devices hash alike; a null
     * model adds 0 rather than failing.
     */
    @Override public int hashCode() {
        int result = deviceId.hashCode() * 31;

        result = h0_2.hashStep(osName, result, 31);
        result = h0_2.hashStep(osVersion, result, 31);

        return result + (model == null ? 0 : model.hashCode());
    }

    @Override
    public String toString() {
        // Prints deviceId under the label id, the same name the descriptor gives that element.
        return BindArgs.appendWithSuffix(new StringBuilder("HelkDevice(id=").append(deviceId).append(", osName=").append(osName)
                .append(", osVersion=").append(osVersion).append(", model="), model, ')');
    }

    /**
     * Constructor for code that builds a device by hand; osVersion must not be null, while model
     * may be null.
     */
    public HelkDevice(final String deviceId, String osVersion, String model) {
        super();

        Intrinsics.checkNotNullParameter(osVersion, "osVersion");
        this.deviceId = deviceId;
        // Fixed here, so only the serializer constructor can produce a device with a different
        // osName.
        osName = "Android";
        this.osVersion = osVersion;
        this.model = model;
    }

    // Used by the serializer; each bit of seen marks a decoded field
    public HelkDevice(int seen, String deviceId, String osName, String osVersion, String model) {
        super();
        // Bits 1, 2 and 4 stand for deviceId, osName and osVersion, the elements the descriptor
        // marks as required. For example, input with deviceId and osVersion but no osName gives
        // seen 5, and 5 & 7 = 5 differs from 7, so a MissingFieldException is raised.
        if (7 != (seen & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 7, Serializer2.descriptor);
            throw null;
        }
        this.deviceId = deviceId;
        this.osName = osName;
        this.osVersion = osVersion;
        // Bit 8 is set only when model was present in the input; when it was absent, model becomes
        // null, the same value serialize leaves out, so a device with no model survives a round
        // trip.
        if ((seen & 8) == 0) {
            this.model = null;
        } else {
            this.model = model;
        }
    }

    public static final class Companion {
        public final KSerializer<HelkDevice> serializer() {
            return Serializer2.INSTANCE;
        }
    }

    /**
     * Stateless, so the one INSTANCE serves every encode and decode; element indices 0 to 3 used
     * here must match the order of the addElement calls in the static block.
     */
    public static final class Serializer2 implements GeneratedSerializer {
        public static final Serializer2 INSTANCE = new Serializer2();

        public static final PluginGeneratedSerialDescriptor descriptor;

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // One serializer per element in index order; the model entry is wrapped by getNullable
            // because only that element can hold null.
            StringSerializer stringSerializer = StringSerializer.INSTANCE;

            return new KSerializer[]{
                    stringSerializer,
                    stringSerializer,
                    stringSerializer,
                    BuiltinSerializersKt.getNullable(stringSerializer)
            };
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");

            PluginGeneratedSerialDescriptor descriptor = Serializer2.descriptor;

            String deviceId = null;
            String osName = null;
            String osVersion = null;
            String model = null;

            int mask = 0;
            boolean loop = true;

            CompositeDecoder struct = decoder.beginStructure(descriptor);
            // The returned flag is ignored, so decoding always walks the decodeElementIndex loop
            // below, which accepts elements in any order.
            struct.decodeSequentially();

            while (loop) {
                // Returns the index of the next element present in the input, or -1 when the
                // structure ends; each case sets bit 1 << index in mask.
                int intValue = struct.decodeElementIndex(descriptor);
                switch(intValue) {
                    case -1:
                        loop = false;
                        break;

                    case 0:
                        String deviceIdValue = struct.decodeStringElement(descriptor, 0);
                        mask |= 1;
                        deviceId = deviceIdValue;
                        break;

                    case 1:
                        String osNameValue = struct.decodeStringElement(descriptor, 1);
                        mask |= 2;
                        osName = osNameValue;
                        break;

                    case 2:
                        String osVersionValue = struct.decodeStringElement(descriptor, 2);
                        mask |= 4;
                        osVersion = osVersionValue;
                        break;

                    case 3:
                        // The earlier model value is passed as the previous value, which is null
                        // unless the element appeared before.
                        String modelValue = struct.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, model);
                        mask |= 8;
                        model = modelValue;
                        break;

                    default:
                        // Any other index aborts decoding with UnknownFieldException.
                        throw new UnknownFieldException(intValue);
                }
            }

            struct.endStructure(descriptor);

            // The constructor, not this method, checks that the three required bits are present.
            return new HelkDevice(mask, deviceId, osName, osVersion, model);
        }

        @Override
        public final void serialize(Encoder encoder, Object obj) {
            HelkDevice value = (HelkDevice) obj;

            Intrinsics.checkNotNullParameter(encoder, "encoder");

            Intrinsics.checkNotNullParameter(value, "value");

            PluginGeneratedSerialDescriptor descriptor = Serializer2.descriptor;

            CompositeEncoder struct = encoder.beginStructure(descriptor);

            struct.encodeStringElement(descriptor, 0, value.deviceId);

            struct.encodeStringElement(descriptor, 1, value.osName);

            struct.encodeStringElement(descriptor, 2, value.osVersion);

            // A null model is skipped unless the format asks for defaults to be written, so the
            // output normally carries no explicit null.
            if (struct.shouldEncodeElementDefault(descriptor, 3) || value.model != null)
                struct.encodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE,
                        value.model);

            struct.endStructure(descriptor);
        }

        static {

            // Registers four elements under the serial name, in the index order the serializer
            // methods rely on.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.torvifen.kmp.helk.HelkDevice", INSTANCE, 4);

            serialDescriptor.addElement("id", false);

            serialDescriptor.addElement("osName", false);

            serialDescriptor.addElement("osVersion", false);

            // The only element marked optional, matching the one bit the serializer constructor
            // treats as optional.
            serialDescriptor.addElement("model", true);

            descriptor = serialDescriptor;
        }
    }
}
