/*
 * A Payload subtype with two required strings, amount and motivation, and two optional ones,
 * amountReturned and error, that default to null. Its kotlinx.serialization serializer writes the
 * required pair as plain string elements 0 and 1. It writes the optional pair as nullable elements
 * 2 and 3, omitting a null unless the encoder asks for defaults. Decoding records each element in
 * a bit mask; the mask-taking constructor fails unless bits 0 and 1 are set, and nulls any
 * optional field whose bit is clear. A one-argument constructor builds an instance from an amount
 * alone.
 */
package quanenex;

import kotlinx.serialization.internal.PluginExceptionsKt;
import androidx.lifecycle.h0_2;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import com.bugsnag.android.BindArgs;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;


import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

@Serializable
public final class Withdraw extends Payload {
    public static final Companion Companion = new Companion();
    public final String amount;
    public final String motivation;
    public final String amountReturned;
    public final String error;

    // Used by the generated serializer; amount and motivation are required, the rest stay null when absent.
    public Withdraw(int mask, String amount, String motivation, String amountReturned, String error) {
        super(0);
        // Example: mask 13 (binary 1101) has amount, amountReturned and error but no motivation,
        // so 13 & 3 = 1 fails. Mask 3 passes and leaves both optional fields null.
        if (3 != (mask & 3)) {
            // Fails because a required property is missing.
            WithdrawSerializer.INSTANCE.getClass();
            PluginExceptionsKt.throwMissingFieldException(mask, 3, WithdrawSerializer.descriptor);
            throw null;
        }
        this.amount = amount;
        this.motivation = motivation;
        // Bit 4 marks amountReturned and bit 8 marks error; a clear bit means the element was
        // absent, so the field is null.
        if ((mask & 4) == 0) {
            this.amountReturned = null;
        } else {
            this.amountReturned = amountReturned;
        }
        if ((mask & 8) == 0) {
            this.error = null;
        } else {
            this.error = error;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Withdraw)) {
            return false;
        }
        Withdraw withdraw = (Withdraw) obj;
        // All four fields are compared null-safely, and any mismatch returns false.
        if (!Intrinsics.areEqual(this.amount, withdraw.amount) || !Intrinsics.areEqual(this.motivation, withdraw.motivation) || !Intrinsics.areEqual(this.amountReturned, withdraw.amountReturned) || !Intrinsics.areEqual(this.error, withdraw.error)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int amountReturnedHash;
        // Amount and motivation are folded in first through the hashStep helper. Amount is
        // dereferenced directly, so it must be non-null; string decoding and the one-argument
        // constructor's null check provide that.
        int result = h0_2.hashStep(this.motivation, this.amount.hashCode() * 31, 31);
        String amountReturned = this.amountReturned;
        // Starts at 0 so that a null error adds nothing to the final sum.
        int errorHash = 0;
        if (amountReturned == null) {
            amountReturnedHash = 0;
        } else {
            amountReturnedHash = amountReturned.hashCode();
        }
        // A null amountReturned contributes 0 before the running result is multiplied by 31.
        result = (result + amountReturnedHash) * 31;
        String error = this.error;
        if (error != null) {
            errorHash = error.hashCode();
        }
        return result + errorHash;
    }

    @Override
    public final String toString() {
        // Null optional fields appear as the text null; the helper receives error and a closing
        // parenthesis to finish the text.
        return BindArgs.appendWithSuffix(new StringBuilder("Withdraw(amount=").append(this.amount).append(", motivation=").append(this.motivation)
                .append(", amountReturned=").append(this.amountReturned).append(", error="), this.error, ')');
    }

    public static final class WithdrawSerializer implements GeneratedSerializer {
        public static final WithdrawSerializer INSTANCE = new WithdrawSerializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.torvifen.kmp.quanenex.Withdraw", INSTANCE, 4);
            // The two required elements are marked false, and the two optional ones after them are
            // marked true.
            serialDescriptor.addElement("amount", false);
            serialDescriptor.addElement("motivation", false);
            serialDescriptor.addElement("amountReturned", true);
            serialDescriptor.addElement("error", true);
            descriptor = serialDescriptor;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor desc = descriptor;
            CompositeDecoder composite = decoder.beginStructure(desc);
            composite.decodeSequentially();
            boolean decoding = true;
            String amount = null;
            String motivation = null;
            String amountReturned = null;
            String error = null;
            int mask = 0;
            while (decoding) {
                // Elements may come in any order; -1 ends the structure, and any index outside 0
                // to 3 throws.
                int index = composite.decodeElementIndex(desc);
                if (index == -1) {
                    decoding = false;
                } else if (index == 0) {
                    // Required elements are read as plain strings, without the nullable path the
                    // optional ones use.
                    amount = composite.decodeStringElement(desc, 0);
                    mask |= 1;
                } else if (index == 1) {
                    motivation = composite.decodeStringElement(desc, 1);
                    mask |= 2;
                } else if (index == 2) {
                    // An explicit null sets bit 4 but stores null, with the same result as leaving
                    // the element out.
                    amountReturned = composite.decodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, amountReturned);
                    mask |= 4;
                } else if (index == 3) {
                    error = composite.decodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, error);
                    mask |= 8;
                } else {
                    throw new UnknownFieldException(index);
                }
            }
            composite.endStructure(desc);
            // The constructor checks that bits 0 and 1 are present before any field is kept.
            return new Withdraw(mask, amount, motivation, amountReturned, error);
        }

        @Override
        public final void serialize(Encoder encoder, Object obj) {
            Withdraw withdraw = (Withdraw) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(withdraw, "value");
            PluginGeneratedSerialDescriptor desc = descriptor;
            CompositeEncoder composite = encoder.beginStructure(desc);
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Required elements are always written, with no default check.
            composite.encodeStringElement(desc, 0, withdraw.amount);
            composite.encodeStringElement(desc, 1, withdraw.motivation);
            // Optional properties are written when set, or whenever the encoder asks for them.
            if (composite.shouldEncodeElementDefault(desc, 2) || withdraw.amountReturned != null) {
                // For example, a null amountReturned with an encoder that does not encode defaults
                // is left out, and decoding restores it as null.
                composite.encodeNullableSerializableElement(desc, 2, stringSerializer, withdraw.amountReturned);
            }
            if (composite.shouldEncodeElementDefault(desc, 3) || withdraw.error != null) {
                composite.encodeNullableSerializableElement(desc, 3, stringSerializer, withdraw.error);
            }
            composite.endStructure(desc);
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // The order matches the descriptor: two plain string serializers for the required
            // elements, then two nullable ones.
            return new KSerializer[]{stringSerializer, stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
        }
    }

    public Withdraw(String amount) {
        super();
        // Throws if amount is null, which keeps the direct dereference in hashCode from failing.
        Intrinsics.checkNotNullParameter(amount, "amount");
        this.amount = amount;
        // Motivation gets an empty string so that required element 1 can still be written by
        // encodeStringElement; the two optional fields start null and are omitted on encode unless
        // defaults are requested.
        this.motivation = "";
        this.amountReturned = null;
        this.error = null;
    }

    public static final class Companion {
        public final KSerializer<Withdraw> serializer() {
            // Returns the shared serializer for this type.
            return WithdrawSerializer.INSTANCE;
        }
    }
}
