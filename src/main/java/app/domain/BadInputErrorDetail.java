/*
 * Records one failed check on an input path. path and got are required, while expected and
 * assertion are optional strings that become null when absent. Serializer2 reads and writes four
 * elements by descriptor index. deserialize sets one bit per element read, and the synthetic
 * constructor requires bits 0 and 3 before assigning the fields. got passes through
 * JsonElementAsStringSerializer in both decoding and encoding. BadInputError uses
 * Serializer2.INSTANCE to serialise its list of these details.
 */
package app.domain;

import kotlinx.serialization.internal.PluginExceptionsKt;
import com.bugsnag.android.BindArgs;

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
public final class BadInputErrorDetail {

    /**
     * Element 2: optional and nullable, and null when absent from the input.
     */
    public final String assertion;

    /**
     * Element 1: optional and nullable, and null when absent from the input.
     */
    public final String expected;

    /**
     * Element 3: required and hashed directly. It is read and written only through
     * JsonElementAsStringSerializer.
     */
    public final String got;

    /**
     * Element 0: required and hashed directly, so it is expected to be non-null.
     */
    public final String path;

    public static final Companion2 Companion;


    @Override // java.lang.Object
    public final boolean equals(Object o) {
        if (this != o) {
            if (!(o instanceof BadInputErrorDetail)) {
                return false;
            }
            // Fields are compared null-safely in the order path, expected, assertion, got. Any
            // mismatch returns false.
            if (!Intrinsics.areEqual(this.path, ((BadInputErrorDetail) o).path) || !Intrinsics.areEqual(this.expected, ((BadInputErrorDetail) o).expected) || !Intrinsics.areEqual(this.assertion, ((BadInputErrorDetail) o).assertion) || !Intrinsics.areEqual(this.got, ((BadInputErrorDetail) o).got)) {
                return false;
            }

        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Folds path, expected, assertion and got with multiplier 31, using 0 for a null optional.
        // With path "a" (97), got "b" (98) and both optionals null: ((97*31+0)*31+0)*31+98 =
        // 2889825.
        final int hashCode = this.path.hashCode();
        final int n = hashCode * 31;
        final String s = this.expected;
        int n2;
        if (s == null) {
            n2 = 0;
        } else {
            n2 = s.hashCode();
        }
        final int n3 = (n + n2) * 31;
        return (n3 + ((this.assertion == null) ? 0 : this.assertion.hashCode())) * 31 + this.got.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        final StringBuilder sb = new StringBuilder("BadInputErrorDetail(path=");
        sb.append(this.path);
        sb.append(", expected=");
        sb.append(this.expected);
        sb.append(", assertion=");
        sb.append(this.assertion);
        sb.append(", got=");

        return BindArgs.appendWithSuffix(sb, this.got, ')');
    }

    // seen1 is a bit mask of the fields present in the decoded input
    public /* synthetic */ BadInputErrorDetail(final int seen1, final String path, final String expected, final String assertion,
                                                @Serializable(with = JsonElementAsStringSerializer.class) final String got) {
        // 9 covers bits 0 and 3 for path and got. seen1 = 7 gives 7 & 9 = 1, so a detail lacking
        // got throws. seen1 = 9 passes and leaves expected and assertion null.
        if (9 != (seen1 & 0x9)) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 9, Serializer2.descriptor);
            // The helper throws, so this is never reached; it only ends the path for Java's
            // definite-assignment check.
            throw null;
        }

        this.path = path;
        // Bit 1 clear means expected was not in the input, so the parameter is ignored.
        if ((seen1 & 0x2) == 0) {
            this.expected = null;
        } else {
            this.expected = expected;
        }
        // Bit 2 clear means assertion was not in the input, so the parameter is ignored.
        if ((seen1 & 0x4) == 0) {
            this.assertion = null;
        } else {
            this.assertion = assertion;
        }
        this.got = got;
    }

    public static final class Companion2 {
        public final KSerializer<BadInputErrorDetail> serializer() {
            return Serializer2.INSTANCE;
        }
    }

    static {
        Companion = new Companion2();

    }


    public static final class Serializer2 implements GeneratedSerializer {
        public static final Serializer2 INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;

        @Override // GeneratedSerializer
        public final KSerializer<?>[] childSerializers() {
            // The nullable wrappers let elements 1 and 2 accept null. Element 3 uses the same
            // serializer object as the decode and encode calls, and all three must change
            // together.
            return new KSerializer[] {
                StringSerializer.INSTANCE,
                BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                JsonElementAsStringSerializer.INSTANCE
            };
        }

        @Override // KSerializer
        public final Object deserialize(final Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            final PluginGeneratedSerialDescriptor descriptor = Serializer2.descriptor;
            final CompositeDecoder input = decoder.beginStructure(descriptor);
            // The return value is not used, so the index loop below reads the elements in any
            // order.
            input.decodeSequentially();
            boolean reading = true;
            String path = null;
            String expected = null;
            String assertion = null;
            String got = null;
            int n = 0;
            while (reading) {
                final int index = input.decodeElementIndex(descriptor);
                // -1 ends the structure. Any index above 3 ends decoding with
                // UnknownFieldException.
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    path = input.decodeStringElement(descriptor, 0);
                    n |= 0x1;
                } else if (index == 1) {
                    expected = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, expected);
                    n |= 0x2;
                } else if (index == 2) {
                    assertion = input.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, assertion);
                    n |= 0x4;
                } else if (index == 3) {
                    // The cast relies on JsonElementAsStringSerializer yielding a String. The
                    // value decoded so far is passed as the previous one.
                    got = (String) input.decodeSerializableElement(descriptor, 3, JsonElementAsStringSerializer.INSTANCE, got);
                    n |= 0x8;
                } else {
                    throw new UnknownFieldException(index);
                }
            }
            input.endStructure(descriptor);
            // n now holds one bit per element read, and the constructor checks it against the
            // required mask 9.
            return new BadInputErrorDetail(n, path, expected, assertion, got);
        }

        @Override // KSerializer
        public final SerialDescriptor getDescriptor() {
            return Serializer2.descriptor;
        }

        @Override // GeneratedSerializer
        public final KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override // KSerializer
        public final void serialize(final Encoder encoder, final Object o) {
            final BadInputErrorDetail detail = (BadInputErrorDetail) o;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(detail, "value");
            final PluginGeneratedSerialDescriptor descriptor = Serializer2.descriptor;
            final CompositeEncoder output = encoder.beginStructure(descriptor);
            output.encodeStringElement(descriptor, 0, detail.path);
            // An optional element is left out when it is null, unless the format is set to write
            // defaults. Decoding that output gives null for it again.
            if (output.shouldEncodeElementDefault(descriptor, 1) || detail.expected != null) {

                output.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, detail.expected);
            }
            if (output.shouldEncodeElementDefault(descriptor, 2) || detail.assertion != null) {

                output.encodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, detail.assertion);
            }

            // got is written without a default check, matching its required status in the
            // descriptor.
            output.encodeSerializableElement(descriptor, 3, JsonElementAsStringSerializer.INSTANCE, detail.got);
            output.endStructure(descriptor);
        }

        static {
            Serializer2 instance;

            // INSTANCE is assigned first, because the descriptor constructor receives the
            // serializer.
            instance = (INSTANCE = new Serializer2());

            // The order of addElement calls sets indexes 0 to 3. The true flags mark expected and
            // assertion as optional, matching the bits the synthetic constructor leaves untested.
            final PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.fenlevia.talrotix.entities.domain.BadInputErrorDetail", instance, 4);
            serialDescriptor.addElement("path", false);
            serialDescriptor.addElement("expected", true);
            serialDescriptor.addElement("assertion", true);
            serialDescriptor.addElement("got", false);
            descriptor = serialDescriptor;
        }
    }
}
