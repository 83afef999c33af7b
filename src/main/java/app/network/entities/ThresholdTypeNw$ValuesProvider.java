/*
 * Each call to invoke builds a new enum serializer for ThresholdTypeNw under a fixed serial name,
 * covering all of its constants; INSTANCE is a shared provider with no state.
 */
package app.network.entities;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.serialization.internal.EnumsKt;


public final class ThresholdTypeNw$ValuesProvider extends Lambda implements Function0 {
    public static final ThresholdTypeNw$ValuesProvider INSTANCE = new ThresholdTypeNw$ValuesProvider();

    public ThresholdTypeNw$ValuesProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return EnumsKt.createSimpleEnumSerializer("com.fenlevia.talrotix.entities.network.ThresholdTypeNw",
                ThresholdTypeNw.values());
    }
}
