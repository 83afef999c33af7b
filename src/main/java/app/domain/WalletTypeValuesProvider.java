/*
 * Builds a new enum serializer for WalletType from its constants each time invoke() runs, offered
 * as a zero-argument function through the shared INSTANCE.
 */
package app.domain;

import kotlinx.serialization.internal.EnumsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class WalletTypeValuesProvider extends Lambda implements Function0 {
    public static final WalletTypeValuesProvider INSTANCE = new WalletTypeValuesProvider();

    public WalletTypeValuesProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return EnumsKt.createSimpleEnumSerializer("com.fenlevia.talrotix.entities.domain.WalletType", WalletType.values());
    }
}
