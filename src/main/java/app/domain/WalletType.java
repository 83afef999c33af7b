/*
 * Two-valued enum serialized by kotlinx.serialization, with its serializer produced through a
 * PUBLICATION-mode lazy from WalletTypeValuesProvider.
 */
package app.domain;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;

/**
 * Whether a wallet holds credit or debit.
 */
public enum WalletType {
	CREDIT,
	DEBIT;

	/**
	 * Single instance created when the class loads, giving Java callers the serializer() entry
	 * point.
	 */
	public static final Companion Companion = new Companion();

	/** The enum's serializer, made once, when first asked for, by WalletTypeValuesProvider. */
	private static final Lazy<Object> cachedSerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, WalletTypeValuesProvider.INSTANCE);

	public static final class Companion {
		private Companion() {
		}

		@SuppressWarnings("unchecked")
		public final KSerializer<WalletType> serializer() {
			return (KSerializer<WalletType>) cachedSerializer.getValue();
		}
	}
}
