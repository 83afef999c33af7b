/*
 * Holds an authenticator id with an optional secret and converts it to and from a structured
 * format through kotlinx.serialization. Serializer2 is the single serializer instance, reached
 * through Companion.serializer(). Its descriptor numbers the two elements. deserialize gathers
 * them into a presence bit mask, and the synthetic constructor checks that mask before assigning
 * the final fields. authenticatorId is required, while secret becomes null when it is absent.
 * equals, hashCode and toString cover both fields.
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

/**
 *
 * 认证信息
 *
 */
@Serializable
public final class Authorization2 {
	/**
	 * Descriptor element 0. It is required when decoding and is checked non-null by the public
	 * constructor.
	 */
	public final String authenticatorId;

	/**
	 * Descriptor element 1, optional and nullable. It is null both when the input lacks it and
	 * when the one-argument constructor builds the value.
	 */
	public final String secret;

	public static final Companion2 Companion;

	@Override // java.lang.Object
	public final boolean equals(Object o) {
		if (this != o) {
			if (!(o instanceof Authorization2)) {
				return false;
			}
			// Intrinsics.areEqual compares null-safely, so two instances with equal ids and null
			// secrets are equal.
			if (!Intrinsics.areEqual(this.authenticatorId, ((Authorization2) o).authenticatorId) || !Intrinsics.areEqual(this.secret, ((Authorization2) o).secret)) {
				return false;
			}

		}
		return true;
	}

	@Override // java.lang.Object
	public final int hashCode() {
		// The id hash is multiplied by 31 and the secret hash is added, with 0 for a null secret.
		// For id "a" (hash 97) and no secret the result is 97 * 31 = 3007.
		int hashCode = this.authenticatorId.hashCode() * 31;
		final String str = this.secret;
		return hashCode + (str == null ? 0 : str.hashCode());
	}

	@Override // java.lang.Object
	public final String toString() {
		StringBuilder sb = new StringBuilder("Authorization(authenticatorId=");
		sb.append(this.authenticatorId);
		sb.append(", secret=");

		return BindArgs.appendWithSuffix(sb, this.secret, ')');
	}

	/**
	 * Constructor for values built in code: only the id can be given, so secret is null for every
	 * instance made here.
	 */
	public Authorization2(String authenticatorId) {
		Intrinsics.checkNotNullParameter(authenticatorId, "authenticatorId");
		this.authenticatorId = authenticatorId;
		this.secret = null;
	}

	// seen1 is a bit mask of the fields present in the decoded input
	public /* synthetic */ Authorization2(final int seen1, final String authenticatorId, final String secret) {
		// Bit 0 marks authenticatorId. If only secret was read, seen1 = 2, and 2 & 1 = 0, so the
		// library helper throws a missing-field exception built from the descriptor.
		if (1 != (seen1 & 1)) {
			PluginExceptionsKt.throwMissingFieldException(seen1, 1, Serializer2.descriptor);
			// The helper throws, so this is never reached; it ends the path so that Java treats
			// the final fields as definitely assigned.
			throw null;
		}
		this.authenticatorId = authenticatorId;
		// Bit 1 marks secret. When that bit is clear, the parameter is ignored and the field is
		// set to null.
		if ((seen1 & 2) == 0) {
			this.secret = null;
		} else {
			this.secret = secret;
		}

	}

	public static final class Companion2 {
		public final KSerializer<Authorization2> serializer() {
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
			return new KSerializer[] {
				StringSerializer.INSTANCE,
				BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)
			};
		}

		@Override // KSerializer
		public final Object deserialize(final Decoder decoder) {
			Intrinsics.checkNotNullParameter(decoder, "decoder");
			final PluginGeneratedSerialDescriptor descriptor = Serializer2.descriptor;
			final CompositeDecoder input = decoder.beginStructure(descriptor);
			// The return value is not used, so decoding goes through the index loop below, which
			// accepts the two elements in any order.
			input.decodeSequentially();
			String authenticatorId = null;
			String secret = null;
			int notDone = 1;
			int seen = 0;
			while (notDone != 0) {
				final int index = input.decodeElementIndex(descriptor);
				// -1 is the library's end-of-structure marker. Any index other than 0 and 1 ends
				// decoding with UnknownFieldException.
				if (index == -1) {
					notDone = 0;
				} else if (index == 0) {
					authenticatorId = input.decodeStringElement(descriptor, 0);
					// Each branch sets its element's bit in seen, and the synthetic constructor
					// tests those bits.
					seen |= 0x1;
				} else if (index == 1) {
					secret = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, secret);
					seen |= 0x2;
				} else {
					throw new UnknownFieldException(index);
				}
			}
			input.endStructure(descriptor);
			return new Authorization2(seen, authenticatorId, secret);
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
			final Authorization2 authorization = (Authorization2) o;
			Intrinsics.checkNotNullParameter(encoder, "encoder");
			Intrinsics.checkNotNullParameter(authorization, "value");
			final PluginGeneratedSerialDescriptor descriptor = Serializer2.descriptor;
			final CompositeEncoder output = encoder.beginStructure(descriptor);
			output.encodeStringElement(descriptor, 0, authorization.authenticatorId);
			// A null secret is skipped unless the format asks for defaults to be written. Reading
			// the output back then finds secret absent and restores null.
			if (output.shouldEncodeElementDefault(descriptor, 1) || authorization.secret != null) {
				output.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, authorization.secret);
			}
			output.endStructure(descriptor);
		}

		static {
			Serializer2 instance;

			// INSTANCE is assigned before the descriptor is built, because the descriptor
			// constructor takes the serializer itself.
			instance = (INSTANCE = new Serializer2());

			// The order of addElement calls fixes indexes 0 and 1 as used by deserialize,
			// serialize and childSerializers. The boolean marks whether an element may be missing
			// from the input.
			final PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.fenlevia.talrotix.entities.domain.Authorization", instance, 2);
			serialDescriptor.addElement("authenticatorId", false);
			serialDescriptor.addElement("secret", true);
			descriptor = serialDescriptor;
		}
	}
}
