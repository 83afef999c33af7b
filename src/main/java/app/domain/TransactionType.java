/*
 * Six-valued enum whose kotlinx.serialization serializer comes from TransactionTypeSupplier
 * through a lazy value in PUBLICATION mode, reached by Java callers as Companion.serializer().
 */
package app.domain;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;

/**
 * What a wallet transaction does.
 */
public enum TransactionType {
	PAYMENT,
	RECHARGE,
	REFUND,
	RECONCILIATION,
	WITHDRAWAL,
	TRANSFER;

	public static final Companion Companion = new Companion();

	/** The enum's serializer, made once, when first asked for, by TransactionTypeSupplier. */
	private static final Lazy<Object> cachedSerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, TransactionTypeSupplier.INSTANCE);

	public static final class Companion {
		private Companion() {
		}

		@SuppressWarnings("unchecked")
		public final KSerializer<TransactionType> serializer() {
			// The lazy holds a plain Object, so this cast is unchecked and depends on
			// TransactionTypeSupplier producing a serializer for this enum.
			return (KSerializer<TransactionType>) cachedSerializer.getValue();
		}
	}
}
