/*
 * Holds one transaction in the form exchanged over the network and converts it to and from any
 * kotlinx.serialization format. The nested serializer describes eleven elements by index.
 * serialize writes them in index order, and deserialize gathers them into locals while setting one
 * bit per element it has seen. The bit-mask constructor then rejects input that lacks a required
 * element and nulls every optional field whose bit is clear. The index alone ties a value to its
 * slot, so the descriptor, the index constants in serialize and deserialize, the bit values and
 * childSerializers must all keep the same order.
 */
package app.network.entities;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.datetime.Instant;
import kotlinx.datetime.serializers.InstantIso8601Serializer;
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
import androidx.lifecycle.h0_2;

import com.bugsnag.android.BindArgs;




@Serializable
public final class TransactionNw {
    /**
     * Shared accessor through which callers obtain the serializer for this type.
     */
    public static final Companion Companion = new Companion();
    /**
     * Optional nested bill, decoded with BillNw's own serializer; it is null when the input
     * omitted the element.
     */
    public final BillNw bill;
    /**
     * Required element, read and written as ISO-8601 text through InstantIso8601Serializer.
     */
    public final Instant createdAt;
    public final String id;
    public final String kind;
    public final String origin;
    public final String senderWalletId;
    /**
     * Boxed, so an absent amount stays null instead of turning into 0.
     */
    public final Integer value;
    public final String currency;
    public final String receiverWalletId;
    public final String deviceId;
    public final String note;

    public static final class Companion {
        /**
         * Returns the single shared serializer instance on every call.
         */
        public final KSerializer<TransactionNw> serializer() {
            return TransactionNwSerializer.INSTANCE;
        }
    }

    public static final class TransactionNwSerializer implements GeneratedSerializer {
        public static final TransactionNwSerializer INSTANCE = new TransactionNwSerializer();
        /**
         * Built once in the static block and shared by serialize, deserialize and the bit-mask
         * constructor's error report.
         */
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // The order of addElement calls fixes indices 0 to 10. The boolean marks an element
            // optional, so id, currency, createdAt, senderWalletId and receiverWalletId are
            // required and the other six may be missing.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.fenlevia.talrotix.entities.network.TransactionNw", INSTANCE, 11);
            generatedDescriptor.addElement("id", false);
            generatedDescriptor.addElement("currency", false);
            generatedDescriptor.addElement("note", true);
            generatedDescriptor.addElement("value", true);
            generatedDescriptor.addElement("createdAt", false);
            generatedDescriptor.addElement("senderWalletId", false);
            generatedDescriptor.addElement("receiverWalletId", false);
            generatedDescriptor.addElement("origin", true);
            generatedDescriptor.addElement("deviceId", true);
            generatedDescriptor.addElement("bill", true);
            generatedDescriptor.addElement("kind", true);
            descriptor = generatedDescriptor;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, Object obj) {
            TransactionNw self = (TransactionNw) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(self, "value");
            PluginGeneratedSerialDescriptor serialDesc = descriptor;
            // Every element write must sit between beginStructure and the matching endStructure at
            // the end.
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            output.encodeStringElement(serialDesc, 0, self.id);
            output.encodeStringElement(serialDesc, 1, self.currency);
            if (output.shouldEncodeElementDefault(serialDesc, 2) || self.note != null) {
                output.encodeNullableSerializableElement(serialDesc, 2, StringSerializer.INSTANCE, self.note);
            }
            if (output.shouldEncodeElementDefault(serialDesc, 3) || self.value != null) {
                output.encodeNullableSerializableElement(serialDesc, 3, IntSerializer.INSTANCE, self.value);
            }
            // Uses the non-nullable Instant serializer, matching this element's required slot in
            // childSerializers.
            output.encodeSerializableElement(serialDesc, 4, InstantIso8601Serializer.INSTANCE, self.createdAt);
            output.encodeStringElement(serialDesc, 5, self.senderWalletId);
            output.encodeStringElement(serialDesc, 6, self.receiverWalletId);
            if (output.shouldEncodeElementDefault(serialDesc, 7) || self.origin != null) {
                output.encodeNullableSerializableElement(serialDesc, 7, StringSerializer.INSTANCE, self.origin);
            }
            if (output.shouldEncodeElementDefault(serialDesc, 8) || self.deviceId != null) {
                output.encodeNullableSerializableElement(serialDesc, 8, StringSerializer.INSTANCE, self.deviceId);
            }
            if (output.shouldEncodeElementDefault(serialDesc, 9) || self.bill != null) {
                output.encodeNullableSerializableElement(serialDesc, 9, BillNw.BillNwSerializer.INSTANCE, self.bill);
            }
            if (output.shouldEncodeElementDefault(serialDesc, 10) || self.kind != null) {
                output.encodeNullableSerializableElement(serialDesc, 10, StringSerializer.INSTANCE, self.kind);
            }
            output.endStructure(serialDesc);
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            // The class has no type parameters, so the shared empty array is returned.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor descriptor2 = descriptor;
            CompositeDecoder composite = decoder.beginStructure(descriptor2);
            composite.decodeSequentially();
            BillNw bill = null;
            String kind = null;
            String id = null;
            String currency = null;
            String note = null;
            Integer value = null;
            Instant createdAt = null;
            String senderWalletId = null;
            String receiverWalletId = null;
            String origin = null;
            String deviceId = null;
            // Bit mask of the indices decoded so far; the constructor validates it, not this
            // method.
            int seen = 0;
            boolean loop = true;
            while (loop) {
                // The format returns -1 once the structure has no more elements. Any index outside
                // 0 to 10 reaches the default branch and throws UnknownFieldException.
                int decodeElementIndex = composite.decodeElementIndex(descriptor2);
                switch (decodeElementIndex) {
                    case -1:
                        loop = false;
                        break;
                    case 0:
                        id = composite.decodeStringElement(descriptor2, 0);
                        seen |= 1;
                        break;
                    case 1:
                        currency = composite.decodeStringElement(descriptor2, 1);
                        seen |= 2;
                        break;
                    case 2:
                        // The value read so far is passed back as the previous value. If the same
                        // element arrives twice, the later read is stored and the bit is simply
                        // set again.
                        note = composite.decodeNullableSerializableElement(descriptor2, 2, StringSerializer.INSTANCE, note);
                        seen |= 4;
                        break;
                    case 3:
                        value = composite.decodeNullableSerializableElement(descriptor2, 3, IntSerializer.INSTANCE, value);
                        seen |= 8;
                        break;
                    case 4:
                        createdAt = composite.decodeSerializableElement(descriptor2, 4, InstantIso8601Serializer.INSTANCE, createdAt);
                        seen |= 16;
                        break;
                    case 5:
                        senderWalletId = composite.decodeStringElement(descriptor2, 5);
                        seen |= 32;
                        break;
                    case 6:
                        receiverWalletId = composite.decodeStringElement(descriptor2, 6);
                        seen |= 64;
                        break;
                    case 7:
                        origin = composite.decodeNullableSerializableElement(descriptor2, 7, StringSerializer.INSTANCE, origin);
                        seen |= 128;
                        break;
                    case 8:
                        deviceId = composite.decodeNullableSerializableElement(descriptor2, 8, StringSerializer.INSTANCE, deviceId);
                        seen |= 256;
                        break;
                    case 9:
                        bill = composite.decodeNullableSerializableElement(descriptor2, 9, BillNw.BillNwSerializer.INSTANCE, bill);
                        seen |= 512;
                        break;
                    case 10:
                        kind = composite.decodeNullableSerializableElement(descriptor2, 10, StringSerializer.INSTANCE, kind);
                        seen |= 1024;
                        break;
                    default:
                        throw new UnknownFieldException(decodeElementIndex);
                }
            }
            // Closes the structure only after the loop has ended, so the format can finish
            // consuming the object.
            composite.endStructure(descriptor2);
            // A missing required element surfaces here as an exception from the constructor,
            // because only the bit mask records which elements arrived.
            return new TransactionNw(seen, id, currency, note, value, createdAt, senderWalletId, receiverWalletId, origin, deviceId, bill, kind);
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            return new KSerializer[]{stringSerializer, stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), InstantIso8601Serializer.INSTANCE, stringSerializer, stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(BillNw.BillNwSerializer.INSTANCE), BuiltinSerializersKt.getNullable(stringSerializer)};
        }
    }

    @Override
    public final String toString() {
        return BindArgs.appendWithSuffix(new StringBuilder("TransactionNw(id=").append(this.id).append(", currency=").append(this.currency)
                .append(", note=").append(this.note).append(", value=").append(this.value).append(", createdAt=")
                .append(this.createdAt).append(", senderWalletId=").append(this.senderWalletId)
                .append(", receiverWalletId=").append(this.receiverWalletId).append(", origin=").append(this.origin)
                .append(", deviceId=").append(this.deviceId).append(", bill=").append(this.bill).append(", kind="),
                this.kind, ')');
    }

    @Override
    public final int hashCode() {
        int iHashCode = this.id.hashCode() * 31;
        int iHashCode2 = h0_2.hashStep(this.currency, iHashCode, 31);
        String str = this.note;
        int iHashCode3 = (iHashCode2 + (str == null ? 0 : str.hashCode())) * 31;
        Integer num = this.value;
        int iHashCode4 = (iHashCode3 + (num == null ? 0 : num.hashCode())) * 31;
        int iHashCode5 = (this.createdAt.hashCode() + iHashCode4) * 31;
        int iHashCode6 = h0_2.hashStep(this.senderWalletId, iHashCode5, 31);
        int iHashCode7 = h0_2.hashStep(this.receiverWalletId, iHashCode6, 31);
        String str2 = this.origin;
        int iHashCode8 = (iHashCode7 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.deviceId;
        int iHashCode9 = (iHashCode8 + (str3 == null ? 0 : str3.hashCode())) * 31;
        BillNw billNw = this.bill;
        int iHashCode10 = (iHashCode9 + (billNw == null ? 0 : billNw.hashCode())) * 31;
        String str4 = this.kind;
        return iHashCode10 + (str4 != null ? str4.hashCode() : 0);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TransactionNw)) {
            return false;
        }
        TransactionNw transactionNw = (TransactionNw) other;
        return Intrinsics.areEqual(this.id, transactionNw.id) && Intrinsics.areEqual(this.currency, transactionNw.currency) && Intrinsics.areEqual(this.note, transactionNw.note) && Intrinsics.areEqual(this.value, transactionNw.value) && Intrinsics.areEqual(this.createdAt, transactionNw.createdAt) && Intrinsics.areEqual(this.senderWalletId, transactionNw.senderWalletId) && Intrinsics.areEqual(this.receiverWalletId, transactionNw.receiverWalletId) && Intrinsics.areEqual(this.origin, transactionNw.origin) && Intrinsics.areEqual(this.deviceId, transactionNw.deviceId) && Intrinsics.areEqual(this.bill, transactionNw.bill) && Intrinsics.areEqual(this.kind, transactionNw.kind);
    }

    /**
     * Receives the mask built by deserialize; callers that build a transaction directly must set
     * the bits themselves. Example: seen = 115 with note "x" still stores note = null because bit
     * 4 is clear. With seen = 99 (createdAt's bit 16 missing), 99 & 0x73 gives 99, not 115, so the
     * check fails.
     */
    public TransactionNw(int seen, String id, String currency, String note, Integer value, Instant createdAt, String senderWalletId, String receiverWalletId, String origin, String deviceId, BillNw bill, String kind) {
        // id, currency, createdAt, senderWalletId and receiverWalletId are required
        if (115 != (seen & 0x73)) {
            TransactionNwSerializer.INSTANCE.getClass();
            // Names the missing elements by comparing seen with the required mask 115 against the
            // descriptor; that call always throws, so the next statement is never reached.
            PluginExceptionsKt.throwMissingFieldException(seen, 115, TransactionNwSerializer.descriptor);
            throw null;
        }
        this.id = id;
        this.currency = currency;
        // Bit 4 belongs to index 2 (note); each optional field below uses its own bit for its
        // index in the same way.
        if ((seen & 4) == 0) {
            this.note = null;
        } else {
            this.note = note;
        }
        if ((seen & 8) == 0) {
            this.value = null;
        } else {
            this.value = value;
        }
        this.createdAt = createdAt;
        this.senderWalletId = senderWalletId;
        this.receiverWalletId = receiverWalletId;
        if ((seen & 128) == 0) {
            this.origin = null;
        } else {
            this.origin = origin;
        }
        if ((seen & 256) == 0) {
            this.deviceId = null;
        } else {
            this.deviceId = deviceId;
        }
        if ((seen & 512) == 0) {
            this.bill = null;
        } else {
            this.bill = bill;
        }
        if ((seen & 1024) == 0) {
            this.kind = null;
        } else {
            this.kind = kind;
        }
    }
}
