/*
 * Holds three optional strings (externalId, reference and viewHTML) and serialises them with
 * kotlinx.serialization. No element is required: each is optional in the descriptor, and
 * deserialize sets a bit for each one it reads. The synthetic constructor then stores null for any
 * element whose bit is clear, so even an empty structure decodes. serialize writes only non-null
 * elements unless the format asks for defaults. equals treats two null fields as equal, and
 * hashCode counts a null field as 0.
 */
package app.domain;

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
public final class Bill2 {
	/**
	 * Element 0; may be null.
	 */
	public final String externalId;
	/**
	 * Element 1; may be null.
	 */
	public final String reference;
	/**
	 * Element 2; may be null.
	 */
	public final String viewHTML;

	public static final Companion Companion;

	// seen1 is a bit mask of the fields present in the decoded input
	public /* synthetic */ Bill2(final int seen1, final String externalId, final String reference, final String viewHTML) {
		// No bit is required, so there is no missing-field check. For seen1 = 5, externalId and
		// viewHTML take the decoded values and reference stays null.
		if ((seen1 & 1) == 0) {
			this.externalId = null;
		} else {
			this.externalId = externalId;
		}
		if ((seen1 & 2) == 0) {
			this.reference = null;
		} else {
			this.reference = reference;
		}
		if ((seen1 & 4) == 0) {
			this.viewHTML = null;
		} else {
			this.viewHTML = viewHTML;
		}
	}

	@Override // java.lang.Object
	public final boolean equals(final Object other) {
		// The identity case and the all-fields-equal case both reach the shared return of true. A
		// mismatch in any field returns false first.
		boolean b = false;
		if (this == other) {
			b = true;
		}
		else if (!(other instanceof Bill2)) {
			return false;
		}
		else if (!Intrinsics.areEqual(this.externalId, ((Bill2)other).externalId) || !Intrinsics.areEqual(this.reference, ((Bill2)other).reference) || !Intrinsics.areEqual(this.viewHTML, ((Bill2)other).viewHTML)) {
			return false;
		}
		b = true;
		return b;
	}

	@Override // java.lang.Object
	public final int hashCode() {
		// Each field contributes 0 when null, folded with multiplier 31. With all three null the
		// result is (0*31+0)*31+0 = 0.
		final String s = this.externalId;
		final int n = 0;
		int hashCode;
		if (s == null) {
			hashCode = 0;
		}
		else {
			hashCode = s.hashCode();
		}
		final int n2 = hashCode * 31;
		final String s2 = this.reference;
		int hashCode2;
		if (s2 == null) {
			hashCode2 = 0;
		}
		else {
			hashCode2 = s2.hashCode();
		}
		final int n3 = (n2 + hashCode2) * 31;
		final String s3 = this.viewHTML;
		int hashCode3 = n;
		if (s3 != null) {
			hashCode3 = s3.hashCode();
		}
		return n3 + hashCode3;
	}

	@Override // java.lang.Object
	public final String toString() {
		final StringBuilder sb = new StringBuilder("Bill(externalId=");
		sb.append(this.externalId);
		sb.append(", reference=");
		sb.append(this.reference);
		sb.append(", viewHTML=");
		return BindArgs.appendWithSuffix(sb, this.viewHTML, ')');
	}

	/**
	 * No null checks here: any of the three values may be null.
	 */
	public Bill2(final String externalId, final String reference, final String viewHTML) {
		this.externalId = externalId;
		this.reference = reference;
		this.viewHTML = viewHTML;
	}

	/**
	 * Produces the same field values as decoding a structure with no elements.
	 */
	public Bill2() {
		this(null, null, null);
	}

	static {
		Companion = new Companion();
	}

	public static final class Serializer2 implements GeneratedSerializer {
		public static final Serializer2 INSTANCE;
		public static final PluginGeneratedSerialDescriptor descriptor;

		@Override // GeneratedSerializer
		public final KSerializer<?>[] childSerializers() {
			// All three slots are nullable strings, matching the nullable decode and encode calls
			// at each index.
			return new KSerializer[] {
				BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
				BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
				BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)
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
			String s = null;
			String s2 = null;
			String s3 = null;
			int n = 0;
			while (reading) {
				final int index = input.decodeElementIndex(descriptor);
				// -1 ends the loop. Any index above 2 ends decoding with UnknownFieldException.
				if (index == -1) {
					reading = false;
				}
				else if (index == 0) {
					s = input.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, s);
					n |= 0x1;
				}
				else if (index == 1) {
					s2 = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, s2);
					n |= 0x2;
				}
				else if (index == 2) {
					s3 = input.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, s3);
					n |= 0x4;
				}
				else {
					throw new UnknownFieldException(index);
				}
			}
			input.endStructure(descriptor);
			// n holds one bit per element read. The synthetic constructor uses it only to pick
			// between the decoded value and null.
			return new Bill2(n, s, s2, s3);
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
			final Bill2 bill2 = (Bill2) o;
			Intrinsics.checkNotNullParameter(encoder, "encoder");
			Intrinsics.checkNotNullParameter(bill2, "value");
			final PluginGeneratedSerialDescriptor descriptor = Serializer2.descriptor;
			final CompositeEncoder output = encoder.beginStructure(descriptor);
			// Each element is skipped when it is null unless the format requests defaults. Reading
			// the output back restores null for the skipped ones.
			if (output.shouldEncodeElementDefault(descriptor, 0) || bill2.externalId != null) {
				output.encodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, bill2.externalId);
			}
			if (output.shouldEncodeElementDefault(descriptor, 1) || bill2.reference != null) {
				output.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, bill2.reference);
			}
			if (output.shouldEncodeElementDefault(descriptor, 2) || bill2.viewHTML != null) {
				output.encodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, bill2.viewHTML);
			}
			output.endStructure(descriptor);
		}

		static {
			Serializer2 instance;

			// INSTANCE is set before the descriptor, because the descriptor constructor takes the
			// serializer.
			instance = (INSTANCE = new Serializer2());

			// The order of addElement calls sets indexes 0 to 2, and every element is marked
			// optional.
			final PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.fenlevia.talrotix.entities.domain.Bill", instance, 3);
			serialDescriptor.addElement("externalId", true);
			serialDescriptor.addElement("reference", true);
			serialDescriptor.addElement("viewHTML", true);
			descriptor = serialDescriptor;
		}
	}

	public static final class Companion {
		public final KSerializer<Bill2> serializer() {
			return Serializer2.INSTANCE;
		}
	}
}
