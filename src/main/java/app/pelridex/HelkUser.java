/*
 * Holds six nullable string fields with value equality and a readable toString. HelkUserSerializer
 * maps the fields to descriptor elements 0 to 5 in declaration order. Its deserialize records
 * which elements arrived in a bit mask and passes that mask to the mask constructor. Its serialize
 * writes each element only when it is non-null or when the encoder asks for defaults. The
 * companion's serializer() returns the single serializer instance, so the descriptor, the bit
 * masks and both methods must agree on element order.
 */
package app.pelridex;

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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;




@Serializable
public final class HelkUser {
    public final String idUser;
    public final String name;
    public final String idDeviceCic;
    public final String idLicense;
    public final String idSalesPoint;
    public final String salesPointName;

    public static final HelkUserCompanion Companion = new HelkUserCompanion();

    // Constructor used by the serializer; fields whose bit is not set in seen stay null
    public HelkUser(
        int seen,
        String idUser,
        String name,
        String idDeviceCic,
        String idLicense,
        String idSalesPoint,
        String salesPointName
    ) {
        // Bit n of seen stands for descriptor element n, with idUser at bit 0 and salesPointName
        // at bit 5. For example, input with only name and idLicense gives seen 0x2 | 0x8 = 0xA, so
        // those two fields are set and the other four stay null whatever was passed for them.
        if ((seen & 1) == 0) {
            this.idUser = null;
        } else {
            this.idUser = idUser;
        }
        if ((seen & 0x2) == 0) {
            this.name = null;
        } else {
            this.name = name;
        }
        if ((seen & 0x4) == 0) {
            this.idDeviceCic = null;
        } else {
            this.idDeviceCic = idDeviceCic;
        }
        if ((seen & 0x8) == 0) {
            this.idLicense = null;
        } else {
            this.idLicense = idLicense;
        }
        if ((seen & 0x10) == 0) {
            this.idSalesPoint = null;
        } else {
            this.idSalesPoint = idSalesPoint;
        }
        if ((seen & 0x20) == 0) {
            this.salesPointName = null;
        } else {
            this.salesPointName = salesPointName;
        }
    }

    // Creates a user with all fields unset
    public HelkUser() {
        // The result matches what deserialize builds for an empty object, where seen is 0.
        this(null, null, null, null, null, null);
    }

    /**
     * Stores the arguments exactly as given; unlike the mask constructor, no field is forced to
     * null.
     */
    public HelkUser(String idUser, String name, String idDeviceCic, String idLicense, String idSalesPoint, String salesPointName) {
        this.idUser = idUser;
        this.name = name;
        this.idDeviceCic = idDeviceCic;
        this.idLicense = idLicense;
        this.idSalesPoint = idSalesPoint;
        this.salesPointName = salesPointName;
    }

    @Override
    public boolean equals(Object other) {
        // After the identity shortcut, equality needs a HelkUser whose six fields all match, with
        // two nulls counting as equal through Intrinsics.areEqual.
        if (this == other) return true;
        if (!(other instanceof HelkUser)) return false;

        HelkUser that = (HelkUser) other;

        if (!Intrinsics.areEqual(idUser, that.idUser)) return false;
        if (!Intrinsics.areEqual(name, that.name)) return false;
        if (!Intrinsics.areEqual(idDeviceCic, that.idDeviceCic)) return false;
        if (!Intrinsics.areEqual(idLicense, that.idLicense)) return false;
        if (!Intrinsics.areEqual(idSalesPoint, that.idSalesPoint)) return false;
        if (!Intrinsics.areEqual(salesPointName, that.salesPointName)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Folds the same six fields as equals, in the same order, using multiplier 31 and 0 for
        // null, so equal users hash equally. A user with only salesPointName set hashes to that
        // string's own hashCode, because every earlier step contributes 0.
        int result = (idUser == null ? 0 : idUser.hashCode());
        result = 31 * result + (name == null ? 0 : name.hashCode());
        result = 31 * result + (idDeviceCic == null ? 0 : idDeviceCic.hashCode());
        result = 31 * result + (idLicense == null ? 0 : idLicense.hashCode());
        result = 31 * result + (idSalesPoint == null ? 0 : idSalesPoint.hashCode());
        result = 31 * result + (salesPointName == null ? 0 : salesPointName.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Produces HelkUser(idUser=..., ..., salesPointName=...), and StringBuilder.append prints
        // null fields as the word null.
        StringBuilder builder = new StringBuilder();
        builder.append("HelkUser(");
        builder.append("idUser=").append(idUser).append(", ");
        builder.append("name=").append(name).append(", ");
        builder.append("idDeviceCic=").append(idDeviceCic).append(", ");
        builder.append("idLicense=").append(idLicense).append(", ");
        builder.append("idSalesPoint=").append(idSalesPoint).append(", ");
        builder.append("salesPointName=").append(salesPointName).append(')');
        return builder.toString();
    }

    // This is the companion object in the class
    public static final class HelkUserCompanion {
        /**
         * Always hands back the shared INSTANCE, so every caller uses the same descriptor.
         */
        public final KSerializer<HelkUser> serializer() {
            return HelkUserSerializer.INSTANCE;
        }
    }

    // This is the serializer object
    public static final class HelkUserSerializer implements GeneratedSerializer {
        public static final HelkUserSerializer INSTANCE = new HelkUserSerializer();

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // The class has no type parameters, so there are no type-argument serializers to
            // report.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // One nullable String serializer per element, listed in descriptor index order; the
            // framework pairs them with element indices, so the order here must track the
            // addElement order below.
            return new KSerializer[]{
                BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)
            };
        }

        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // The third argument is the element count and must equal the number of addElement
            // calls. The order of those calls fixes each element's index, which serialize,
            // deserialize and the seen bits all rely on.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.torvifen.kmp.helk.HelkUser", INSTANCE, 6);
            // The true flag marks every element optional in the descriptor, matching the mask
            // constructor, which leaves an absent field null.
            serialDescriptor.addElement("idUser", true);
            serialDescriptor.addElement("name", true);
            serialDescriptor.addElement("idDeviceCic", true);
            serialDescriptor.addElement("idLicense", true);
            serialDescriptor.addElement("idSalesPoint", true);
            serialDescriptor.addElement("salesPointName", true);
            descriptor = serialDescriptor;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = HelkUserSerializer.descriptor;
            // The object is opened here and closed by endStructure after the loop, which lets the
            // decoder consume the end of the structure.
            CompositeDecoder input = decoder.beginStructure(descriptor);
            input.decodeSequentially();
            String idUser = null;
            String name = null;
            String idDeviceCic = null;
            String idLicense = null;
            String idSalesPoint = null;
            String salesPointName = null;
            int seen = 0;
            boolean loop = true;
            while (loop) {
                // Returns the index of the next element found by name in the descriptor, or -1
                // (DECODE_DONE) when the object ends. Elements may arrive in any order.
                int parameter = input.decodeElementIndex(descriptor);
                switch (parameter) {
                    case -1:
                        loop = false;
                        continue;
                    case 0:
                        // The current value is passed in as the previous one, and each hit sets
                        // the element's bit. If a key repeats, the later value is kept. An
                        // explicit null still sets the bit while leaving the field null.
                        idUser = input.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, idUser);
                        seen |= 0x1;
                        break;
                    case 1:
                        name = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, name);
                        seen |= 0x2;
                        break;
                    case 2:
                        idDeviceCic = input.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, idDeviceCic);
                        seen |= 0x4;
                        break;
                    case 3:
                        idLicense = (String) input.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, idLicense);
                        seen |= 0x8;
                        break;
                    case 4:
                        idSalesPoint = input.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, idSalesPoint);
                        seen |= 0x10;
                        break;
                    case 5:
                        salesPointName = input.decodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, salesPointName);
                        seen |= 0x20;
                        break;
                    default:
                        // Any index outside 0 to 5 aborts decoding instead of being ignored.
                        throw new UnknownFieldException(parameter);
                }
            }
            input.endStructure(descriptor);
            return new HelkUser(seen, idUser, name, idDeviceCic, idLicense, idSalesPoint, salesPointName);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            HelkUser self = (HelkUser) value;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(self, "value");
            SerialDescriptor descriptor = HelkUserSerializer.descriptor;
            CompositeEncoder output = encoder.beginStructure(descriptor);
            // shouldEncodeElementDefault lets the format decide, for example Json with
            // encodeDefaults on. When it returns false, a null field is left out entirely, and the
            // same pattern repeats for all six elements.
            if (output.shouldEncodeElementDefault(descriptor, 0)) {
                output.encodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, self.idUser);
            } else {
                if (self.idUser != null) {
                    output.encodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, self.idUser);
                }
            }
            if (output.shouldEncodeElementDefault(descriptor, 1)) {
                output.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, self.name);
            } else {
                if (self.name != null) {
                    output.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, self.name);
                }
            }
            if (output.shouldEncodeElementDefault(descriptor, 2)) {
                output.encodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, self.idDeviceCic);
            } else {
                if (self.idDeviceCic != null) {
                    output.encodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, self.idDeviceCic);
                }
            }
            if (output.shouldEncodeElementDefault(descriptor, 3)) {
                output.encodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, self.idLicense);
            } else {
                if (self.idLicense != null) {
                    output.encodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, self.idLicense);
                }
            }
            if (output.shouldEncodeElementDefault(descriptor, 4)) {
                output.encodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, self.idSalesPoint);
            } else {
                if (self.idSalesPoint != null) {
                    output.encodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, self.idSalesPoint);
                }
            }
            if (output.shouldEncodeElementDefault(descriptor, 5)) {
                output.encodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, self.salesPointName);
            } else {
                if (self.salesPointName != null) {
                    output.encodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, self.salesPointName);
                }
            }
            // Runs after every element write. When defaults are not encoded, a user whose fields
            // are all null serializes as an empty object.
            output.endStructure(descriptor);
        }
    }
}
