/*
 * Holds three optional strings that are encoded to and decoded from a serial structure through
 * kotlinx.serialization, with value equality, hashing and a text form over those three fields.
 * BillNwSerializer lists the three elements in a descriptor and writes each one only when it is
 * non-null or when the format asks for defaults. It reads elements in whatever order the decoder
 * reports them and records which ones arrived in a bit mask. The mask goes to the four-argument
 * constructor, which keeps a decoded value only when its bit is set. The companion's serializer()
 * returns the one shared serializer instance.
 */
package app.network.entities;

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
import com.bugsnag.android.BindArgs;




@Serializable
public final class BillNw {
    public static final BillNwCompanion Companion = new BillNwCompanion();
    public final String externalId;
    public final String reference;
    public final String viewHTML;

    /**
     * The no-argument constructor gives the same all-null object that decoding produces from an
     * empty structure.
     */
    public BillNw() {
        this.externalId = null;
        this.reference = null;
        this.viewHTML = null;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BillNw)) {
            return false;
        }
        BillNw billNw = (BillNw) obj;
        // Intrinsics.areEqual treats two nulls as equal, so two objects whose fields are all null
        // compare equal.
        return Intrinsics.areEqual(this.externalId, billNw.externalId) && Intrinsics.areEqual(this.reference, billNw.reference) && Intrinsics.areEqual(this.viewHTML, billNw.viewHTML);
    }

    @Override // java.lang.Object
    public int hashCode() {
        String str = this.externalId;
        int i = 0;
        // A null field hashes as 0 and each step multiplies by 31; with externalId "a" (hash 97)
        // and the rest null the result is 97 * 31 * 31 = 93217, and with all three null it is 0.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.reference;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.viewHTML;
        if (str3 != null) {
            i = str3.hashCode();
        }
        return hashCode2 + i;
    }

    @Override // java.lang.Object
    public String toString() {
        return BindArgs.appendWithSuffix(new StringBuilder("BillNw(externalId=").append(this.externalId).append(", reference=").append(this.reference)
                .append(", viewHTML="), this.viewHTML, ')');
    }

    // Bit n of seen is set when element n was present in the decoded input.
    public BillNw(int seen, String externalId, String reference, String viewHTML) {
        // Example: input that carries only reference gives seen 0x02, so externalId and viewHTML
        // stay null whatever values were passed for them.
        if ((seen & 0x01) == 0) {
            this.externalId = null;
        } else {
            this.externalId = externalId;
        }
        if ((seen & 0x02) == 0) {
            this.reference = null;
        } else {
            this.reference = reference;
        }
        if ((seen & 0x04) == 0) {
            this.viewHTML = null;
        } else {
            this.viewHTML = viewHTML;
        }
    }

    public static final class BillNwSerializer implements GeneratedSerializer {
        public static final BillNwSerializer INSTANCE = new BillNwSerializer();

        /**
         * Built once in the static block; its element order 0, 1, 2 is the index used by
         * serialize, deserialize and childSerializers, so all of them must change together.
         */
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.fenlevia.talrotix.entities.network.BillNw", INSTANCE, 3);
            // The true flag marks each element optional, so none has to appear in the input.
            desc.addElement("externalId", true);
            desc.addElement("reference", true);
            desc.addElement("viewHTML", true);
            descriptor = desc;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            BillNw o = (BillNw)value;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(o, "value");
            PluginGeneratedSerialDescriptor desc = descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);

            BillNwCompanion companion = BillNw.Companion;
            // A null field equals the constructor default and is left out unless
            // shouldEncodeElementDefault asks for defaults, so a bill with only reference set
            // writes just that one element.
            if (output.shouldEncodeElementDefault(desc, 0) || o.externalId != null) {
                output.encodeNullableSerializableElement(desc, 0 , StringSerializer.INSTANCE, o.externalId);
            }
            if (output.shouldEncodeElementDefault(desc, 1) || o.reference != null) {
                output.encodeNullableSerializableElement(desc, 1 , StringSerializer.INSTANCE, o.reference);
            }
            if (output.shouldEncodeElementDefault(desc, 2) || o.viewHTML != null) {
                output.encodeNullableSerializableElement(desc, 2 , StringSerializer.INSTANCE, o.viewHTML);
            }

            // endStructure closes the structure opened by beginStructure and must come after every
            // element.
            output.endStructure(desc);
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            StringSerializer sint = StringSerializer.INSTANCE;
            // Each entry is nullable and in descriptor order, matching the nullable element calls
            // in serialize and deserialize.
            return new KSerializer[] { BuiltinSerializersKt.getNullable(sint), BuiltinSerializersKt.getNullable(sint), BuiltinSerializersKt.getNullable(sint)};
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");

            java.lang.String externalId = null;
            java.lang.String reference = null;
            java.lang.String viewHTML = null;
            int seen = 0;

            PluginGeneratedSerialDescriptor desc = descriptor;
            CompositeDecoder input = decoder.beginStructure(desc);

            input.decodeSequentially();

            var endOfInput = false;
            // Elements are taken in the order the decoder reports them until decodeElementIndex
            // returns -1; a repeated element is decoded again with the earlier value passed in,
            // and its bit is set again, so seen does not change.
            while (!endOfInput) {
                var index = input.decodeElementIndex(desc);
                switch (index) {
                    case -1 -> endOfInput = true;
                    case 0 -> {
                        externalId = input.decodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, externalId);
                        seen |= 0x1;
                    }
                    case 1 -> {
                        reference = input.decodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, reference);
                        seen |= 0x2;
                    }
                    case 2 -> {
                        viewHTML = input.decodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, viewHTML);
                        seen |= 0x4;
                    }
                    // Any index other than -1, 0, 1 or 2 ends decoding with UnknownFieldException.
                    default -> throw new UnknownFieldException(index);
                }
            }

            input.endStructure(desc);

            // No element is required here, so every seen value, including 0, builds an object.
            return new BillNw(seen, externalId, reference, viewHTML);
        }
    }

    public static final class BillNwCompanion {
        public KSerializer<BillNw> serializer() {
            return BillNwSerializer.INSTANCE;
        }
    }
}
