/*
 * Describes a circuit by an id, an optional description text, a detachable flag and a list of
 * Threshold limits, serialised through kotlinx.serialization. Serializer2 reads and writes the
 * four elements by descriptor index. deserialize records each element in a bit mask. The synthetic
 * constructor requires id, circuitDescription and thresholdLimits, and sets defaultDetachable to
 * false when it is absent. The list serializer, an ArrayListSerializer over
 * Threshold.ThresholdSerializer, sits at index 3 of the static childSerializers array.
 * childSerializers(), deserialize and serialize all read it from there.
 */
package app.domain;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import com.bugsnag.android.BindArgs;

import java.util.ArrayList;
import java.util.List;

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
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class Circuit {
	/**
	 * Element 2, the only optional element; false when absent from the input.
	 */
	public final boolean defaultDetachable;
	/**
	 * Element 0: required, and checked non-null by the public constructor.
	 */
	public final String id;
	/**
	 * Element 3: required, and hashed directly in hashCode.
	 */
	public final List<Threshold> thresholdLimits;
	/**
	 * Element 1: must be present in the input but may hold null.
	 */
	public final String circuitDescription;
	public static final Companion Companion;
	/**
	 * Per-element serializers by descriptor index. Only slot 3 is filled, since the other elements
	 * use built-in serializers inline.
	 */
	public static final KSerializer<Object>[] childSerializers;

	@Override // java.lang.Object
	public final boolean equals(final Object other) {
		if (this != other) {
			if (!(other instanceof Circuit)) {
				return false;
			}
			// Strings and the list are compared null-safely; the flag is compared by value.
			if (!Intrinsics.areEqual(this.id, ((Circuit)other).id) || !Intrinsics.areEqual(this.circuitDescription, ((Circuit)other).circuitDescription) || this.defaultDetachable != ((Circuit)other).defaultDetachable || !Intrinsics.areEqual(this.thresholdLimits, ((Circuit)other).thresholdLimits)) {
				return false;
			}
		}
		return true;
	}
	
	@Override // java.lang.Object
	public final int hashCode() {
		final int hashCode = this.id.hashCode() * 31;
		final String s = this.circuitDescription;
		int hashCode2;
		if (s == null) {
			hashCode2 = 0;
		}
		else {
			hashCode2 = s.hashCode();
		}
		// 1231 and 1237 are the values Boolean.hashCode uses for true and false. For id hash h, a
		// null description and a true flag this gives ((h*31+0)*31+1231)*31, before the list hash
		// is added.
		final int n2 = ((hashCode + hashCode2) * 31 + (this.defaultDetachable ? 1231 : 1237)) * 31;
		return this.thresholdLimits.hashCode() + n2;
	}

	@Override // java.lang.Object
	public final String toString() {
		final StringBuilder sb = new StringBuilder("Circuit(id=");
		sb.append(this.id);
		sb.append(", circuitDescription=");
		sb.append(this.circuitDescription);
		sb.append(", defaultDetachable=");
		sb.append(this.defaultDetachable);
		sb.append(", thresholdLimits=");
		return BindArgs.appendWithSuffix(sb, this.thresholdLimits, ')');
	}

	// seen1 is a bit mask of the fields present in the decoded input
	public /* synthetic */ Circuit(final int seen1,
																 final String id,
																 final String circuitDescription,
																 final boolean defaultDetachable,
																 final List<Threshold> thresholdLimits)
	{
		// 11 is binary 1011, so bits 0, 1 and 3 are required and bit 2 is not. seen1 = 7 gives 7 &
		// 11 = 3, meaning thresholdLimits is missing, and the helper throws. seen1 = 11 passes and
		// leaves the flag false.
		if (11 != (seen1 & 0xb)) {
			PluginExceptionsKt.throwMissingFieldException(seen1, 11, Serializer2.descriptor);
			// The helper throws, so this is never reached; it only ends the path for Java's
			// definite-assignment check.
			throw null;
		}

		this.id = id;
		// Assigned without a bit test because bit 1 is required. The value itself may still be
		// null.
		this.circuitDescription = circuitDescription;
		if ((seen1 & 4) == 0) {
			this.defaultDetachable = false;
		}
		else {
			this.defaultDetachable = defaultDetachable;
		}
		this.thresholdLimits = thresholdLimits;
	}

	/**
	 * Only id is null-checked here. The list parameter is typed as ArrayList.
	 */
	public Circuit(final String id,
											 final String circuitDescription,
											 final boolean defaultDetachable,
											 final ArrayList<Threshold> thresholdLimits)
	{
		Intrinsics.checkNotNullParameter(id, "id");

		this.id = id;
		this.circuitDescription = circuitDescription;
		this.defaultDetachable = defaultDetachable;
		this.thresholdLimits = thresholdLimits;
	}

	public static final class Serializer2 implements GeneratedSerializer {
		public static final Serializer2 INSTANCE;
		public static final PluginGeneratedSerialDescriptor descriptor;

		@Override // GeneratedSerializer
		public final KSerializer<?>[] childSerializers() {
			// Slot 3 is the same list serializer that serialize and deserialize use.
			final KSerializer<Object>[] childSerializers = Circuit.childSerializers;
			return new KSerializer[] {
				StringSerializer.INSTANCE,
				BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
				BooleanSerializer.INSTANCE,
				childSerializers[3]
			};
		}

		@Override // KSerializer
		public final Object deserialize(final Decoder decoder) {
			Intrinsics.checkNotNullParameter(decoder, "decoder");
			final PluginGeneratedSerialDescriptor descriptor = Serializer2.descriptor;
			final CompositeDecoder input = decoder.beginStructure(descriptor);
			final KSerializer<Object>[] childSerializers = Circuit.childSerializers;
			// The return value is not used, so the index loop below reads the elements in any
			// order.
			input.decodeSequentially();
			boolean reading = true;
			String s = null;
			String s2 = null;
			List list = null;
			boolean p = false;
			int n = 0;
			while (reading) {
				final int index = input.decodeElementIndex(descriptor);
				// -1 ends the loop, and any index outside 0 to 3 throws UnknownFieldException in
				// the last branch.
				if (index == -1) {
					reading = false;
				}
				else if (index == 0) {
					s = input.decodeStringElement(descriptor, 0);
					n |= 0x1;
				}
				else if (index == 1) {
					s2 = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, s2);
					n |= 0x2;
				}
				else if (index == 2) {
					p = input.decodeBooleanElement(descriptor, 2);
					n |= 0x4;
				}
				else {
					if (index != 3) {
						throw new UnknownFieldException(index);
					}
					list = (List)input.decodeSerializableElement(descriptor, 3, childSerializers[3], list);
					n |= 0x8;
				}
			}
			input.endStructure(descriptor);
			// n carries one bit per element read into the synthetic constructor's required-mask
			// check. The unchecked cast relies on slot 3 producing a List of Threshold.
			return new Circuit(n, s, s2, p, (List<Threshold>) list);
		}

		@Override // GeneratedSerializer
		public final KSerializer<?>[] typeParametersSerializers() {
			return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
		}

		@Override // KSerializer
		public final SerialDescriptor getDescriptor() {
			return Serializer2.descriptor;
		}

		@Override // KSerializer
		public final void serialize(final Encoder encoder, final Object o) {
			final Circuit circuit = (Circuit) o;
			Intrinsics.checkNotNullParameter(encoder, "encoder");
			Intrinsics.checkNotNullParameter(circuit, "value");
			final PluginGeneratedSerialDescriptor descriptor = Serializer2.descriptor;
			final CompositeEncoder output = encoder.beginStructure(descriptor);
			output.encodeStringElement(descriptor, 0, circuit.id);
			// The description is written even when it is null, because the descriptor marks it
			// required and a reader must find it.
			output.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, circuit.circuitDescription);
			// The flag is omitted when false unless the format writes defaults. Decoding that
			// output gives false again.
			if (output.shouldEncodeElementDefault(descriptor, 2) || circuit.defaultDetachable) {
				output.encodeBooleanElement(descriptor, 2, circuit.defaultDetachable);
			}
			output.encodeSerializableElement(descriptor, 3, Circuit.childSerializers[3], circuit.thresholdLimits);
			output.endStructure(descriptor);
		}

		static {
			Serializer2 instance;

			// INSTANCE is assigned before the descriptor, which receives the serializer in its
			// constructor.
			instance = (INSTANCE = new Serializer2());

			// The order of addElement calls sets indexes 0 to 3. Only defaultDetachable is
			// optional, matching bit 2 being left out of the mask 11.
			final PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.fenlevia.talrotix.entities.domain.Circuit", instance, 4);
			serialDescriptor.addElement("id", false);
			serialDescriptor.addElement("circuitDescription", false);
			serialDescriptor.addElement("defaultDetachable", true);
			serialDescriptor.addElement("thresholdLimits", false);
			descriptor = serialDescriptor;
		}
	}

	public static final class Companion {
		public final KSerializer<Circuit> serializer() {
			return Serializer2.INSTANCE;
		}
	}
	

	static {
		Companion = new Companion();
		// Slots 0 to 2 stay null, since their serializers are created inline in Serializer2. Slot
		// 3 is ready once the outer class initialises, which Serializer2's first access triggers.
		childSerializers = new KSerializer[] { null, null, null, new ArrayListSerializer(Threshold.ThresholdSerializer.INSTANCE) };
	}
}
