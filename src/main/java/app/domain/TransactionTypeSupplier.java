/*
 * A singleton zero-argument function whose invoke asks kotlinx.serialization for an enum
 * serializer over every TransactionType constant under a fixed serial name. Nothing here caches
 * the result, so each call asks the library again.
 */
package app.domain;

import kotlinx.serialization.internal.EnumsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TransactionTypeSupplier extends Lambda implements Function0 {
    public static final TransactionTypeSupplier INSTANCE;

	static {
        INSTANCE = new TransactionTypeSupplier();
    }

    public TransactionTypeSupplier() {
        super(0);
    }

    // builds the enum serializer from the serial name and the constants
    @Override
	public final Object invoke() {
    	
        return EnumsKt.createSimpleEnumSerializer(
        		"com.fenlevia.talrotix.entities.domain.TransactionType", 
        		TransactionType.values()
        );
    }
}
