/*
 * Holds one transaction record as an immutable value and converts it to and from a
 * kotlinx.serialization structure of eleven elements. TransactionSerializer.serialize writes the
 * fields by element index. Its deserialize reads them back in any order and records each index it
 * saw as one bit of an int mask. It hands that mask to the mask-taking constructor, which rejects
 * input lacking a required element and sets absent optional ones to null. The descriptor, the
 * static childSerializers array, the encode and decode indexes and the mask bits must all agree on
 * the same index for each field.
 */
package app.domain;

import kotlinx.datetime.Instant;
import kotlinx.datetime.serializers.InstantIso8601Serializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import androidx.lifecycle.h0_2;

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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Four elements must be present when decoding: id, value, senderWalletId and receiverWalletId.
 * value may still be null, while the three ids are read as plain strings; the other seven elements
 * are optional and default to null.
 */
@Serializable
public final class Transaction {
	
    /**
     * Companion.serializer() hands out the shared TransactionSerializer.INSTANCE, so every caller
     * uses one serializer and one descriptor.
     */
    public static final Companion Companion = new Companion();
    
    /**
     * Slot i belongs to element i, and only slot 10 (kind) is filled, because the other elements
     * name their serializers directly at each use. serialize, deserialize and childSerializers()
     * all read slot 10, so moving kind to another index means moving this entry too.
     */
    public static final KSerializer<Object>[] childSerializers = new KSerializer[] {
    	null, 
    	null,
    	null,
    	null, 
    	null,
    	null,
    	null, 
    	null, 
    	null, 
    	null, 
    	TransactionType.Companion.serializer()
    };

    /**
     * Expected non-null: the public constructor checks it, and hashCode dereferences it without a
     * null test.
     */
    public final String id;
    public final String currency;
    public final String note;
    /**
     * A required element that may still hold null: decoding reads it as a nullable Int, so
     * "present" and "non-null" are separate conditions.
     */
    public final Integer value;
    /**
     * Written and read with InstantIso8601Serializer, so it travels as an ISO 8601 text value.
     */
    public final Instant createdAt;
    public final String senderWalletId;
    public final String receiverWalletId;
    public final String origin;
    public final String deviceId;
    public final Bill2 bill;
    public final TransactionType kind;

	/**
	 * Used by deserialize, where bit 1 << i is set when element i was decoded. For an optional
	 * field with a clear bit the field is set to null whatever argument was passed, so the mask,
	 * not the argument, decides absence.
	 */
	public Transaction(int seen, String id, String currency, String note, Integer value, Instant createdAt, 
			String senderWalletId, String receiverWalletId, String origin, String deviceId, Bill2 bill, TransactionType kind) {
    	
        // each bit of "seen" marks a field present in the input; 105 covers the required ones
        if (105 != (seen & 105)) {
            // 105 is bits 0, 3, 5 and 6 (1 + 8 + 32 + 64): id, value, senderWalletId and
            // receiverWalletId. Input holding only id, value and senderWalletId gives seen 41, and
            // 41 & 105 = 41, not 105, so this throws, reporting the gap through the descriptor's
            // element names.
            PluginExceptionsKt.throwMissingFieldException(
            		seen, 	
            		105, 
            		TransactionSerializer.descriptor
            );
        }
        
        // Required fields are assigned as passed with no null check, since the mask check above
        // has already confirmed each one was decoded.
        this.id = id;
        // Bit 2 is element 1, currency. Each optional field below follows the same pattern with
        // its own bit: 4 note, 16 createdAt, 128 origin, 256 deviceId, 512 bill and 1024 kind.
        if ((seen & 2) == 0) {
            this.currency = null;
        } else {
            this.currency = currency;
        }
        if ((seen & 4) == 0) {
            this.note = null;
        } else {
            this.note = note;
        }
        this.value = value;
        if ((seen & 16) == 0) {
            this.createdAt = null;
        } else {
            this.createdAt = createdAt;
        }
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

    /**
     * Compares all eleven fields with the null-tolerant Intrinsics.areEqual, except kind, which is
     * an enum constant and compared by identity. A field that is null on one side and set on the
     * other makes the two unequal.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (other instanceof Transaction) {
                Transaction that = (Transaction)other;
                if (Intrinsics.areEqual(this.id, that.id) 
                && Intrinsics.areEqual(this.currency, that.currency) 
                && Intrinsics.areEqual(this.note, that.note) 
                && Intrinsics.areEqual(this.value, that.value) 
                && Intrinsics.areEqual(this.createdAt, that.createdAt) 
                && Intrinsics.areEqual(this.senderWalletId, that.senderWalletId) 
                && Intrinsics.areEqual(this.receiverWalletId, that.receiverWalletId) 
                && Intrinsics.areEqual(this.origin, that.origin) 
                && Intrinsics.areEqual(this.deviceId, that.deviceId) 
                && Intrinsics.areEqual(this.bill, that.bill) 
                && this.kind == that.kind) {
                    return true;
                }
            }

            return false;
        }
    }

    /**
     * Folds the fields in declaration order as result = (result + h) * 31, using 0 for a null
     * optional field, and adds the last field's hash without multiplying. Fields that are equal
     * under equals give equal hashes. id is dereferenced directly, so it must be non-null.
     */
    public final int hashCode() {
        int result = this.id.hashCode() * 31;
        String text = this.currency;
        result = (result + (text == null ? 0 : text.hashCode())) * 31;
        text = this.note;
        result = (result + (text == null ? 0 : text.hashCode())) * 31;
        Integer amount = this.value;
        result = (result + (amount == null ? 0 : amount.hashCode())) * 31;
        Instant created = this.createdAt;
        result = (result + (created == null ? 0 : created.hashCode())) * 31;
        // The two wallet ids are folded through h0_2.hashStep rather than inline, with the same factor
        // 31.
        result = h0_2.hashStep(this.senderWalletId, result, 31);
        result = h0_2.hashStep(this.receiverWalletId, result, 31);
        text = this.origin;
        result = (result + (text == null ? 0 : text.hashCode())) * 31;
        text = this.deviceId;
        result = (result + (text == null ? 0 : text.hashCode())) * 31;
        Bill2 billValue = this.bill;
        result = (result + (billValue == null ? 0 : billValue.hashCode())) * 31;
        TransactionType kindValue = this.kind;
        return result + (kindValue == null ? 0 : kindValue.hashCode());
    }

    /**
     * Every field is included, and absent optional fields print as null; for example, a
     * transaction without a note shows note=null.
     */
    public String toString() {
        final String id = this.id;
        final String currency = this.currency;
        final String note = this.note;
        final Integer value = this.value;
        final Instant createdAt = this.createdAt;
        final String senderWalletId = this.senderWalletId;
        final String receiverWalletId = this.receiverWalletId;
        final String origin = this.origin;
        final String deviceId = this.deviceId;
        final Bill2 bill = this.bill;
        final TransactionType kind = this.kind;
        return "Transaction(id=" + id 
        		+ ", currency=" + currency 
        		+ ", note=" + note 
        		+ ", value=" + value 
        		+ ", createdAt=" + createdAt 
        		+ ", senderWalletId=" + senderWalletId 
        		+ ", receiverWalletId=" + receiverWalletId 
        		+ ", origin=" + origin 
        		+ ", deviceId=" + deviceId 
        		+ ", bill=" + bill 
        		+ ", kind=" + kind + ")";
    }

    /**
     * For callers building a value directly. Only id and the two wallet ids are checked for null;
     * every other field, including value, is stored as given, so null stands for "absent" just as
     * it does after decoding.
     */
    public Transaction(String id, String currency, String note, Integer value, Instant createdAt, 
    		String senderWalletId,
    		String receiverWalletId, String origin, String deviceId, Bill2 bill, TransactionType kind) {
    	
        super();
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(senderWalletId, "senderWalletId");
        Intrinsics.checkNotNullParameter(receiverWalletId, "receiverWalletId");
        this.id = id;
        this.currency = currency;
        this.note = note;
        this.value = value;
        this.createdAt = createdAt;
        this.senderWalletId = senderWalletId;
        this.receiverWalletId = receiverWalletId;
        this.origin = origin;
        this.deviceId = deviceId;
        this.bill = bill;
        this.kind = kind;
    }

    public static final class Companion {

        public final KSerializer<Transaction> serializer() {
            return Transaction.TransactionSerializer.INSTANCE;
        }
    }

    /**
     * The single instance and its descriptor are created once in the static block. The mask-taking
     * constructor also reads the descriptor to report missing elements, so it must be set before
     * any decode.
     */
    public static final class TransactionSerializer implements GeneratedSerializer {
    	
        public static final TransactionSerializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
        	// INSTANCE is assigned before the descriptor is built because the descriptor takes the
        	// serializer as its second argument.
        	INSTANCE = new TransactionSerializer();
            // The count of eleven must match the addElement calls below. The name string is the
            // serial name stored in the descriptor, and it is not tied to this class's Java
            // package.
            PluginGeneratedSerialDescriptor serialDescriptor =
            	new PluginGeneratedSerialDescriptor("com.fenlevia.talrotix.entities.domain.Transaction", INSTANCE, 11);
            // Each addElement takes the next index starting at 0, so this order fixes element
            // indexes and mask bits. The boolean marks an element optional, and the four false
            // ones match the mask 105 in the constructor.
            serialDescriptor.addElement("id", false);
            serialDescriptor.addElement("currency", true);
            serialDescriptor.addElement("note", true);
            serialDescriptor.addElement("value", false);
            serialDescriptor.addElement("createdAt", true);
            serialDescriptor.addElement("senderWalletId", false);
            serialDescriptor.addElement("receiverWalletId", false);
            serialDescriptor.addElement("origin", true);
            serialDescriptor.addElement("deviceId", true);
            serialDescriptor.addElement("bill", true);
            serialDescriptor.addElement("kind", true);
            descriptor = serialDescriptor;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, Object value) {
            final Transaction instance = (Transaction)value;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(instance, "value");
            
            PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder out = encoder.beginStructure(serialDescriptor);
            
            out.encodeStringElement(serialDescriptor, 0, instance.id);
            // An optional field is written only when out.shouldEncodeElementDefault(descriptor, 1) is true or the value is
            // non-null. Otherwise the element is left out, and on decoding its missing bit turns
            // it into null.
            if (out.shouldEncodeElementDefault(serialDescriptor, 1) || instance.currency != null) {
                out.encodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, instance.currency);
            }

            if (out.shouldEncodeElementDefault(serialDescriptor, 2) || instance.note != null) {
                out.encodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, instance.note);
            }

            // value is required, so it is written even when null, as an explicit null; leaving it
            // out would make decoding fail the mask check.
            out.encodeNullableSerializableElement(serialDescriptor, 3, IntSerializer.INSTANCE, instance.value);
            if (out.shouldEncodeElementDefault(serialDescriptor, 4) || instance.createdAt != null) {
                out.encodeNullableSerializableElement(serialDescriptor, 4, InstantIso8601Serializer.INSTANCE, instance.createdAt);
            }

            // Both wallet ids are written as plain strings, with no null branch, which matches the
            // null checks in the public constructor.
            out.encodeStringElement(serialDescriptor, 5, instance.senderWalletId);
            out.encodeStringElement(serialDescriptor, 6, instance.receiverWalletId);
            if (out.shouldEncodeElementDefault(serialDescriptor, 7) || instance.origin != null) {
                out.encodeNullableSerializableElement(serialDescriptor, 7, StringSerializer.INSTANCE, instance.origin);
            }

            if (out.shouldEncodeElementDefault(serialDescriptor, 8) || instance.deviceId != null) {
                out.encodeNullableSerializableElement(serialDescriptor, 8, StringSerializer.INSTANCE, instance.deviceId);
            }

            if (out.shouldEncodeElementDefault(serialDescriptor, 9) || instance.bill != null) {
                out.encodeNullableSerializableElement(serialDescriptor, 9, Bill2.Serializer2.INSTANCE, instance.bill);
            }

            if (out.shouldEncodeElementDefault(serialDescriptor, 10) || instance.kind != null) {
                // kind uses the serializer held in childSerializers[10].
                out.encodeNullableSerializableElement(serialDescriptor, 10, Transaction.childSerializers[10], instance.kind);
            }

            // endStructure closes the object opened by beginStructure and must come after the last
            // element.
            out.endStructure(serialDescriptor);
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            // Transaction has no type parameters, so this list is empty.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            final PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
            final CompositeDecoder input = decoder.beginStructure(serialDescriptor);
            
            final KSerializer<Object>[] serializerArray = Transaction.childSerializers;
            input.decodeSequentially();
            // These locals start as null and change only through the switch, so the mask passed to
            // the constructor, not these nulls, decides which fields were present.
            String id = null;
            String currency = null;
            String note = null;
            Integer value = null;
            Instant createdAt = null;
            String senderWalletId = null;
            String receiverWalletId = null;
            String origin = null;
            String deviceId = null;
            Bill2 bill = null;
            TransactionType kind = null;

            boolean reading = true;
            int seen = 0;

            while (reading) {
                int index = input.decodeElementIndex(serialDescriptor);
                switch (index) {
                    case -1: {
                        reading = false;
                        break;
                    }
                    case 0: {
                        id = input.decodeStringElement(serialDescriptor, 0);
                        seen |= 1;
                        break;
                    }
                    case 1: {
                        // An explicit null in the input still sets the bit, so the element counts
                        // as present even though the field ends up null.
                        currency = input.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, currency);
                        seen |= 2;
                        break;
                    }
                    case 2: {
                        note = input.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, note);
                        seen |= 4;
                        break;
                    }
                    case 3: {
                        value = input.decodeNullableSerializableElement(serialDescriptor, 3, IntSerializer.INSTANCE, value);
                        seen |= 8;
                        break;
                    }
                    case 4: {
                        createdAt = input.decodeNullableSerializableElement(serialDescriptor, 4, InstantIso8601Serializer.INSTANCE, createdAt);
                        seen |= 16;
                        break;
                    }
                    case 5: {
                        senderWalletId = input.decodeStringElement(serialDescriptor, 5);
                        seen |= 32;
                        break;
                    }
                    case 6: {
                        receiverWalletId = input.decodeStringElement(serialDescriptor, 6);
                        seen |= 64;
                        break;
                    }
                    case 7: {
                        origin = input.decodeNullableSerializableElement(serialDescriptor, 7, StringSerializer.INSTANCE, origin);
                        seen |= 128;
                        break;
                    }
                    case 8: {
                        deviceId = input.decodeNullableSerializableElement(serialDescriptor, 8, StringSerializer.INSTANCE, deviceId);
                        seen |= 256;
                        break;
                    }
                    case 9: {
                        bill = input.decodeNullableSerializableElement(serialDescriptor, 9, Bill2.Serializer2.INSTANCE, bill);
                        seen |= 512;
                        break;
                    }
                    case 10: {
                        // The cast is needed because slot 10 is typed as KSerializer<Object>.
                        kind = (TransactionType)input.decodeNullableSerializableElement(serialDescriptor, 10, serializerArray[10], kind);
                        seen |= 1024;
                        break;
                    }
                    default: {
                        throw new UnknownFieldException(index);
                    }
                }
            }
            
            // The structure is closed before construction, so any missing-field exception from the
            // constructor comes only after the whole object has been read.
            input.endStructure(serialDescriptor);
            return new Transaction(seen, 
            		id, 
            		currency, 
            		note, 
            		value, 
            		createdAt, 
            		senderWalletId, 
            		receiverWalletId, 
            		origin, 
            		deviceId, 
            		bill,
            		kind);
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            final KSerializer<Object>[] serializers = Transaction.childSerializers;
            return new KSerializer[] { 
            		StringSerializer.INSTANCE, 
            		BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), 
            		BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), 
            		BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), 
            		BuiltinSerializersKt.getNullable(InstantIso8601Serializer.INSTANCE), 
            		StringSerializer.INSTANCE, 
            		StringSerializer.INSTANCE, 
            		BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), 
            		BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), 
            		BuiltinSerializersKt.getNullable(Bill2.Serializer2.INSTANCE), 
            		BuiltinSerializersKt.getNullable(serializers[10])
            };
        }
    }
}
