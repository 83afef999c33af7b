/*
 * Describes a rejected input as a message, a source ("from") and a list of BadInputErrorDetail
 * entries, serialised with kotlinx.serialization. All three elements are required. deserialize
 * records each one it reads in a bit mask, and the synthetic constructor throws unless all three
 * bits are set. The list element uses an ArrayListSerializer over BadInputErrorDetail's
 * serializer. That serializer is kept in the static childSerializers array, which
 * childSerializers(), deserialize and serialize all read at index 2. Companion.serializer()
 * returns the one Serializer2 instance.
 */
package app.domain;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import androidx.lifecycle.h0_2;
import com.bugsnag.android.BindArgs;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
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
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class BadInputError {

	public final List<BadInputErrorDetail> errors;
	public final String from;
	public final String message;
	public static final Companion Companion;
	/**
	 * Per-element serializers indexed like the descriptor. Only slot 2 is filled, because the two
	 * string elements use StringSerializer directly at each call site.
	 */
	public static final KSerializer<Object>[] childSerializers;


	@Override // java.lang.Object
	public final boolean equals(Object o) {
		equal:
		{
			// The identity case jumps to the true result. Otherwise the labelled block returns
			// false unless message, from and errors all match null-safely.
			if (this == o) break equal;
			if (!(o instanceof BadInputError)) {
				return false;
			}
			if (Intrinsics.areEqual(this.message, ((BadInputError)o).message) && Intrinsics.areEqual(this.from, ((BadInputError)o).from) && Intrinsics.areEqual(this.errors, ((BadInputError)o).errors)) {
				break equal;
			}
			return false;
		}
		return true;
	}

	@Override // java.lang.Object
	public final int hashCode() {
		// message is hashed directly, which relies on it being non-null. The required-field check
		// on the decoding path provides this.
		final int hashCode = this.message.hashCode();
		final int n = hashCode * 31;
		// n (the message hash times 31), from and 31 are passed to h0_2.hashStep. The errors list
		// hash is then added to that result.
		final int n2 = h0_2.hashStep(this.from, n, 31);

		return this.errors.hashCode() + n2;
	}

	@Override // java.lang.Object
	public final String toString() {
		final StringBuilder sb = new StringBuilder("BadInputError(message=");
		sb.append(this.message);
		sb.append(", from=");
		sb.append(this.from);
		sb.append(", errors=");
		return BindArgs.appendWithSuffix(sb, this.errors, ')');
	}

	// seen1 is a bit mask of the fields present in the decoded input
	public /* synthetic */ BadInputError(final int seen1, final String message, final String from, final List<BadInputErrorDetail> errors) {
		// The required mask 7 covers bits 0, 1 and 2 for message, from and errors. For seen1 = 3,
		// where errors was absent, the third test matches and the helper throws.
		if ((1 != (seen1 & 0x1)) || (0 == (seen1 & 0x2)) || (0 == (seen1 & 0x4))) {
			PluginExceptionsKt.throwMissingFieldException(seen1, 7, Serializer2.descriptor);
			// The helper throws, so this is never reached; it keeps the final fields definitely
			// assigned for Java's flow checks.
			throw null;
		}

		this.errors = errors;
		this.from = from;
		this.message = message;
	}

	static {
		Companion = new Companion();
		// Runs when the outer class initialises, which also happens on Serializer2's first read of
		// this array, so slot 2 exists before any list is encoded or decoded.
		childSerializers = new KSerializer[] { null, null, new ArrayListSerializer(BadInputErrorDetail.Serializer2.INSTANCE) };
	}

	public static final class Companion {
		public final KSerializer<BadInputError> serializer() {
			return Serializer2.INSTANCE;
		}
	}

	public static final class Serializer2 implements GeneratedSerializer {
		public static final Serializer2 INSTANCE;
		public static final PluginGeneratedSerialDescriptor descriptor;

		@Override // GeneratedSerializer
		public final KSerializer<?>[] childSerializers() {
			// Reading the same slot as serialize and deserialize means a change to the list
			// serializer in the static array reaches all three methods.
			final KSerializer<Object>[] childSerializers = BadInputError.childSerializers;
			return new KSerializer[] {
				StringSerializer.INSTANCE,
				StringSerializer.INSTANCE,
				childSerializers[2]
			};
		}

		@Override // KSerializer
		public final Object deserialize(final Decoder decoder) {
			Intrinsics.checkNotNullParameter(decoder, "decoder");
			final PluginGeneratedSerialDescriptor descriptor = Serializer2.descriptor;
			final CompositeDecoder input = decoder.beginStructure(descriptor);
			final KSerializer<Object>[] childSerializers = BadInputError.childSerializers;
			// The return value is not used, so the index loop below handles every element in
			// whatever order the input gives.
			input.decodeSequentially();
			boolean reading = true;
			String message = null;
			String from = null;
			List<BadInputErrorDetail> list = null;
			int seen = 0;
			while (reading) {
				final int index = input.decodeElementIndex(descriptor);
				if (index == -1) {
					reading = false;
				} else if (index == 0) {
					message = input.decodeStringElement(descriptor, 0);
					seen |= 0x1;
				} else if (index == 1) {
					from = input.decodeStringElement(descriptor, 1);
					seen |= 0x2;
				} else if (index == 2) {
					// The list decoded so far is passed as the previous value. The cast relies on
					// slot 2 producing a List of details.
					list = (List) input.decodeSerializableElement(descriptor, 2, childSerializers[2], list);
					seen |= 0x4;
				} else {
					throw new UnknownFieldException(index);
				}
			}
			input.endStructure(descriptor);
			return new BadInputError(seen, message, from, list);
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
			final BadInputError error = (BadInputError) o;
			Intrinsics.checkNotNullParameter(encoder, "encoder");
			Intrinsics.checkNotNullParameter(error, "value");
			final PluginGeneratedSerialDescriptor descriptor = Serializer2.descriptor;
			final CompositeEncoder output = encoder.beginStructure(descriptor);
			output.encodeStringElement(descriptor, 0, error.message);
			output.encodeStringElement(descriptor, 1, error.from);
			// All three elements are required, so each is written without a
			// shouldEncodeElementDefault check.
			output.encodeSerializableElement(descriptor, 2, BadInputError.childSerializers[2], error.errors);
			output.endStructure(descriptor);
		}

		static {
			Serializer2 instance;

			// INSTANCE must exist before the descriptor, which is given the serializer when it is
			// constructed.
			instance = (INSTANCE = new Serializer2());

			// Element order sets indexes 0 to 2 for message, from and errors. All three are marked
			// non-optional, which matches the mask 7 checked by the synthetic constructor.
			final PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.fenlevia.talrotix.entities.domain.BadInputError", instance, 3);
			serialDescriptor.addElement("message", false);
			serialDescriptor.addElement("from", false);
			serialDescriptor.addElement("errors", false);
			descriptor = serialDescriptor;
		}
	}
}
