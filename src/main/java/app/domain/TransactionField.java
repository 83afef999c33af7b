/*
 * Holds eight fields as an immutable value and carries the serializer for them: two wallet ids,
 * currency, value, note, origin, device and bill. The first four elements are required, though
 * currency and value may be null; note, origin, device and bill are optional and become null when
 * absent. serialize writes the required four every time, and an optional one only when it is
 * non-null or the encoder asks for defaults. deserialize records each decoded index as one bit and
 * hands the mask to the mask-taking constructor, which enforces the required set.
 */
package app.domain;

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

@Serializable
public final class TransactionField {
    
    public static final Companion Companion = new Companion();
    /**
     * The fields are declared and indexed in a different order from Transaction: receiverWalletId
     * is index 0 here, so indexes and bits cannot be copied between the two classes.
     */
    public final String receiverWalletId;
    public final String senderWalletId;
    /**
     * currency and value are required elements that may still be null: they must appear in the
     * input but may hold null.
     */
    public final String currency;
    public final Integer value;
    public final String note;
    public final String origin;
    public final String device;
    public final Bill2 bill;


    /**
     * Compares all eight fields with the null-tolerant areEqual in declaration order and returns
     * false at the first mismatch.
     */
    public final boolean equals(Object other) {
    	
        if (this == other) {
            return true;
        } else {
        	
            if (other instanceof TransactionField) {
                TransactionField that = (TransactionField)other;
                
                if (!Intrinsics.areEqual(this.receiverWalletId, that.receiverWalletId)) {
                    return false;
                } 
                else if (!Intrinsics.areEqual(this.senderWalletId, that.senderWalletId)) {
                    return false;
                } 
                else if (!Intrinsics.areEqual(this.currency, that.currency)) {
                    return false;
                } 
                else if (!Intrinsics.areEqual(this.value, that.value)) {
                    return false;
                } 
                
                else if (!Intrinsics.areEqual(this.note, that.note)) {
                    return false;
                } 
                else if (!Intrinsics.areEqual(this.origin, that.origin)) {
                    return false;
                } 
                else if (!Intrinsics.areEqual(this.device, that.device)) {
                    return false;
                } 
                else if (!Intrinsics.areEqual(this.bill, that.bill)) {
                    return false;
                }
                else {
                	return true;
                }
            } else {
                return false;
            }
        }
    }

    /**
     * Folds the fields the same way Transaction does, as result = (result + h) * 31 per field with
     * 0 for null, adding the last hash without multiplying. receiverWalletId is dereferenced
     * directly, so it must be non-null.
     */
    public final int hashCode() {
    	
        int result = this.receiverWalletId.hashCode() * 31;
        // senderWalletId is folded through h0_2.hashStep, as in Transaction.
        result = h0_2.hashStep(this.senderWalletId, result, 31);
        String text = this.currency;
        result = (result + (text == null ? 0 : text.hashCode())) * 31;
        Integer amount = this.value;
        result = (result + (amount == null ? 0 : amount.hashCode())) * 31;
        text = this.note;
        result = (result + (text == null ? 0 : text.hashCode())) * 31;
        text = this.origin;
        result = (result + (text == null ? 0 : text.hashCode())) * 31;
        text = this.device;
        result = (result + (text == null ? 0 : text.hashCode())) * 31;
        Bill2 billValue = this.bill;
        return result + (billValue == null ? 0 : billValue.hashCode());
    }

    /**
     * Absent optional fields appear as null in the text.
     */
    public String toString() {
        return "TransactionField(receiverWalletId=" 
        + this.receiverWalletId 
        + ", senderWalletId=" 
        + this.senderWalletId 
        + ", currency=" 
        + this.currency 
        + ", value=" 
        + this.value 
        + ", note=" 
        + this.note 
        + ", origin=" 
        + this.origin 
        + ", device=" 
        + this.device 
        + ", bill=" 
        + this.bill 
        + ")";
    }

	/**
	 * The mask constructor used by deserialize, where bit 1 << i is set when element i was read.
	 */
	public TransactionField(int seen, 
    		String receiverWalletId, 
    		String senderWalletId, 
    		String currency, 
    		Integer value, 
    		String note, 
    		String origin, 
    		String device, 
    		Bill2 bill) {
    	
        // the first four fields are required
        if (15 != (seen & 15)) {
        	
            // 15 is bits 0 to 3. Input with both wallet ids and value but no currency gives seen 1
            // + 2 + 8 = 11, and 11 & 15 = 11, not 15, so this throws, using the descriptor's
            // element names in the report.
            PluginExceptionsKt.throwMissingFieldException(
            		seen, 
            		15, 
            		TransactionField.TransactionFieldSerializer.descriptor
            );
        }

        // The four required fields are assigned as passed, since the mask check above already
        // confirmed each one was decoded.
        this.receiverWalletId = receiverWalletId;
        this.senderWalletId = senderWalletId;
        this.currency = currency;
        this.value = value;
        // Bits 16, 32, 64 and 128 mark note, origin, device and bill. A clear bit forces null
        // regardless of the argument.
        if ((seen & 16) == 0) {
            this.note = null;
        } else {
            this.note = note;
        }

        if ((seen & 32) == 0) {
            this.origin = null;
        } else {
            this.origin = origin;
        }

        if ((seen & 64) == 0) {
            this.device = null;
        } else {
            this.device = device;
        }

        if ((seen & 128) == 0) {
            this.bill = null;
        } else {
            this.bill = bill;
        }

    }


    /**
     * Checks only the two wallet ids for null. currency and value may be null here even though
     * decoding requires them to appear; serialize then writes them as explicit nulls.
     */
    public TransactionField(
    		String receiverWalletId, 
    		String senderWalletId, 
    		String currency, 
    		Integer value, 
    		String note, 
    		String origin, 
    		String device, 
    		Bill2 bill
    ) {
    	
        super();
        Intrinsics.checkNotNullParameter(receiverWalletId, "receiverWalletId");
        Intrinsics.checkNotNullParameter(senderWalletId, "senderWalletId");
        this.receiverWalletId = receiverWalletId;
        this.senderWalletId = senderWalletId;
        this.currency = currency;
        this.value = value;
        this.note = note;
        this.origin = origin;
        this.device = device;
        this.bill = bill;
    }

    public static final class Companion {

        public final KSerializer<TransactionField> serializer() {
            return TransactionField.TransactionFieldSerializer.INSTANCE;
        }
    }

    public static final class TransactionFieldSerializer implements GeneratedSerializer {
    	
        public static final TransactionFieldSerializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
        	
            // INSTANCE is assigned first because the descriptor below is constructed with it.
            INSTANCE = new TransactionFieldSerializer();
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor(
            		"com.fenlevia.talrotix.entities.domain.TransactionField", 
            		INSTANCE, 
            		8
            );

            // The addElement order sets indexes 0 to 7 and the mask bits, with false marking the
            // four required elements and true the optional ones. Reordering these without changing
            // serialize, deserialize and the constructor breaks decoding.
            serialDescriptor.addElement("receiverWalletId", false);
            serialDescriptor.addElement("senderWalletId", false);
            serialDescriptor.addElement("currency", false);
            serialDescriptor.addElement("value", false);
            serialDescriptor.addElement("note", true);
            serialDescriptor.addElement("origin", true);
            serialDescriptor.addElement("device", true);
            serialDescriptor.addElement("bill", true);
            descriptor = serialDescriptor;
        }

		@Override
		public final SerialDescriptor getDescriptor() {
            return descriptor;
		}

		@Override
		public final void serialize(Encoder encoder, Object value) {
            final TransactionField instance = (TransactionField)value;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(instance, "value");

            PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder out = encoder.beginStructure(serialDescriptor);
            // Elements 0 to 3 are written every time: the wallet ids as plain strings, and
            // currency and value as possibly-null values. A null currency therefore goes out as an
            // explicit null and still satisfies the required check when read back.
            out.encodeStringElement(serialDescriptor, 0, instance.receiverWalletId);
            out.encodeStringElement(serialDescriptor, 1, instance.senderWalletId);
            out.encodeNullableSerializableElement(
            	serialDescriptor, 
            	2, 
            	StringSerializer.INSTANCE, 
            	instance.currency
            );

            out.encodeNullableSerializableElement(
            	serialDescriptor, 
            	3, 
            	IntSerializer.INSTANCE, 
            	instance.value
            );

            // An optional field is written only when out.shouldEncodeElementDefault(descriptor, 4) is true or the value is
            // non-null. When omitted, it is read back as null.
            if (out.shouldEncodeElementDefault(serialDescriptor, 4) || instance.note != null) {
                out.encodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, instance.note);
            }

            if (out.shouldEncodeElementDefault(serialDescriptor, 5) || instance.origin != null) {
                out.encodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, instance.origin);
            }

            if (out.shouldEncodeElementDefault(serialDescriptor, 6) || instance.device != null) {
                out.encodeNullableSerializableElement(serialDescriptor, 6, StringSerializer.INSTANCE, instance.device);
            }

            if (out.shouldEncodeElementDefault(serialDescriptor, 7) || instance.bill != null) {
                out.encodeNullableSerializableElement(serialDescriptor, 7, Bill2.Serializer2.INSTANCE, instance.bill);
            }

            // Closes the structure after the last optional element.
            out.endStructure(serialDescriptor);
		}

		@Override
		public final KSerializer<?>[] typeParametersSerializers() {
			return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
		}

		@Override
		public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder input = decoder.beginStructure(serialDescriptor);
            
            input.decodeSequentially();
            String receiverWalletId = null;
            String senderWalletId = null;
            String currency = null;
            Integer value =  null;
            String note = null;
            String origin = null; 
            String device = null;
            Bill2 bill = null;
            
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
                        // Wallet ids are read with decodeStringElement, so a present wallet id is
                        // a non-null string.
                        receiverWalletId = input.decodeStringElement(serialDescriptor, 0);
                        seen |= 1;
                        break;
                    }
                    case 1: {
                        senderWalletId = input.decodeStringElement(serialDescriptor, 1);
                        seen |= 2;
                        break;
                    }
                    case 2: {
                        // An explicit null still sets bit 4, so a null currency counts as present
                        // for the required check.
                        currency = input.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, currency);
                        seen |= 4;
                        break;
                    }
                    case 3: {
                        value = input.decodeNullableSerializableElement(serialDescriptor, 3, IntSerializer.INSTANCE, value);
                        seen |= 8;
                        break;
                    }
                    case 4: {
                        note = input.decodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, note);
                        seen |= 16;
                        break;
                    }
                    case 5: {
                        origin = input.decodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, origin);
                        seen |= 32;
                        break;
                    }
                    case 6: {
                        device = input.decodeNullableSerializableElement(serialDescriptor, 6, StringSerializer.INSTANCE, device);
                        seen |= 64;
                        break;
                    }
                    case 7: {
                    	bill = input.decodeNullableSerializableElement(serialDescriptor, 7, Bill2.Serializer2.INSTANCE, bill);
                        seen |= 128;
                        break;
                    }
                    default: {
                        throw new UnknownFieldException(index);
                    }
                }
            }

            // The structure is closed before construction, so the mask check runs only after all
            // input is consumed.
            input.endStructure(serialDescriptor);
            return (new TransactionField(
            		seen, 
            		receiverWalletId, 
            		senderWalletId, 
            		currency, 
            		value, 
            		note, 
            		origin, 
            		device, 
            		bill
            ));
		}

		@Override
		public final KSerializer<?>[] childSerializers() {
			
			// Plain serializers for the wallet ids and nullable wrappers for the rest, including
			// the required currency and value, matching how each element is encoded.
			return new KSerializer[] 
					{
					StringSerializer.INSTANCE, 
					StringSerializer.INSTANCE, 
					BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
		            BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), 
		            BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), 
		            BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), 
		            BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), 
		            BuiltinSerializersKt.getNullable(Bill2.Serializer2.INSTANCE)
		            };
		}
    }
}
