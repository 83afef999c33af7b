/*
 * Two-valued enum serialized through a kotlinx.serialization KSerializer. Companion.serializer()
 * returns the value of a lazy built from ThresholdTypeValues; in PUBLICATION mode concurrent first
 * calls may each run the initializer, but every caller gets the first value published.
 */
package app.domain;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;

/**
 * How a wallet threshold counts: as an absolute amount or over the last 24 hours (serial name ThresholdType).
 */
public enum ThresholdKind {
	ABSOLUTE,
	H24;

	public static final Companion Companion = new Companion();

	/** The enum's serializer, made once, when first asked for, by ThresholdTypeValues. */
	private static final Lazy<Object> cachedSerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, ThresholdTypeValues.INSTANCE);

	public static final class Companion {
		private Companion() {
		}

		@SuppressWarnings("unchecked")
		public final KSerializer<ThresholdKind> serializer() {
			return (KSerializer<ThresholdKind>) cachedSerializer.getValue();
		}
	}
}
