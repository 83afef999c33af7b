/*
 * Pairs a TransactionField with an Authorization2 as one immutable value with two required
 * elements, and carries the serializer that writes and reads them. serialize always writes both,
 * at indexes 0 and 1, through the nested types' own serializers. deserialize reads them in any
 * order, sets bit 1 for transaction and bit 2 for authorization, and passes the mask to the
 * mask-taking constructor, which throws unless both bits are set.
 */
package app.domain;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class TransactionBody {

    public static final Companion Companion = new Companion();
    public final TransactionField transaction;
    public final Authorization2 authorization;

    /**
     * Compares the two fields with Intrinsics.areEqual and returns false at the first difference.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (other instanceof TransactionBody) {
            	
                TransactionBody that = (TransactionBody)other;
                if (!Intrinsics.areEqual(this.transaction, that.transaction)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.authorization, that.authorization)) {
                    return false;
                }

                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Computes transaction.hashCode() * 31 + authorization.hashCode(). Both fields are
     * dereferenced, so this requires them to be non-null.
     */
    public final int hashCode() {
        int result = this.transaction.hashCode() * 31;
        return result + this.authorization.hashCode();
    }

    public String toString() {
        return "TransactionBody(transaction=" + this.transaction 
        		+ ", authorization=" + this.authorization 
        		+ ")";
    }

    /**
     * The mask constructor used by deserialize. For example, input with only a transaction element
     * gives seen 1, and 1 & 3 = 1, not 3, so the missing-field exception fires.
     */
    public TransactionBody(int seen, 
    		TransactionField transaction, 
    		Authorization2 authorization) {
    	
        // both fields are required
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(
            		seen, 	
            		3, 
            		TransactionBody.TransactionBodySerializer.descriptor
            );
        }

        this.transaction = transaction;
        this.authorization = authorization;
    }

    /**
     * The public constructor stores both values as given, with no null check.
     */
    public TransactionBody(TransactionField transaction, 
    		Authorization2 authorization) {
        this.transaction = transaction;
        this.authorization = authorization;
    }

    public static final class Companion {

        public final KSerializer<TransactionBody> serializer() {
            return TransactionBody.TransactionBodySerializer.INSTANCE;
        }
    }

    public static final class TransactionBodySerializer implements GeneratedSerializer {
        
        public static final TransactionBodySerializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
        	
            // INSTANCE is set before the descriptor because the descriptor is built with it.
            INSTANCE = new TransactionBodySerializer();
            PluginGeneratedSerialDescriptor serialDescriptor = 
            	new PluginGeneratedSerialDescriptor(
            		"com.fenlevia.talrotix.entities.domain.TransactionBody", 
            		INSTANCE, 
            		2
            	);

            // This index order is the one serialize, deserialize and the mask bits rely on, and
            // both elements are marked not optional.
            serialDescriptor.addElement("transaction", false);
            serialDescriptor.addElement("authorization", false);
            descriptor = serialDescriptor;
        }

		@Override
		public final SerialDescriptor getDescriptor() {
            return descriptor;
		}

		@Override
		public final void serialize(Encoder encoder, Object value) {
            final TransactionBody instance = (TransactionBody)value;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(instance, "value");
            
            PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder out = encoder.beginStructure(serialDescriptor);
            // Both elements use non-nullable encoding, so neither is ever skipped.
            out.encodeSerializableElement(
            	serialDescriptor, 
            	0, 
            	TransactionField.TransactionFieldSerializer.INSTANCE, 
            	instance.transaction
            );
            out.encodeSerializableElement(
            	serialDescriptor, 
            	1, 
            	Authorization2.Serializer2.INSTANCE, 
            	instance.authorization
            );
            out.endStructure(serialDescriptor);
		}

		@Override
		public final KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
		}

		@Override
		public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            final PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
            final CompositeDecoder input = decoder.beginStructure(serialDescriptor);
            input.decodeSequentially();
            TransactionField transaction = null;
            Authorization2 authorization = null;
            
            boolean reading = true;
            int seen = 0;

            while (reading) {
            	final int index = input.decodeElementIndex(serialDescriptor);
                switch (index) {
                    case -1: {
                        reading = false;
                        break;
                    }
                    case 0: {
                        transaction = (TransactionField)input.decodeSerializableElement(
                        			serialDescriptor, 
                        			0, 
                        			TransactionField.TransactionFieldSerializer.INSTANCE, 
                        			transaction
                        );

                        seen |= 1;
                        break;
                    }
                    case 1: {
                        authorization = (Authorization2)input.decodeSerializableElement(
                        			serialDescriptor, 
                        			1, 
                        			Authorization2.Serializer2.INSTANCE, 
                        			authorization
                        );

                        seen |= 2;
                        break;
                    }
                    default: {
                        throw new UnknownFieldException(index);
                    }
                }
            }

            // The structure is closed before construction, so all input is consumed before the
            // mask is checked.
            input.endStructure(serialDescriptor);
            return (new TransactionBody(seen, transaction, authorization));
		}

		@Override
		public final KSerializer<?>[] childSerializers() {
			// Plain, non-nullable serializers, matching the two required, non-null elements.
			return new KSerializer[] 
					{
					TransactionField.TransactionFieldSerializer.INSTANCE,
					Authorization2.Serializer2.INSTANCE
					};
		}
    }
}
