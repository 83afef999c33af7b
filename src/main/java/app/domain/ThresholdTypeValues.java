/*
 * A zero-argument function that builds a kotlinx.serialization enum serializer over all
 * ThresholdKind constants under a fixed serial name.
 */
package app.domain;

import kotlinx.serialization.internal.EnumsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ThresholdTypeValues extends Lambda implements Function0 {
   public static final ThresholdTypeValues INSTANCE = new ThresholdTypeValues();

   public ThresholdTypeValues() {
      super(0);
   }

   @Override
   public final Object invoke() {
      // Each call creates a new serializer from a fresh values() array.
      return EnumsKt.createSimpleEnumSerializer("com.fenlevia.talrotix.entities.domain.ThresholdType", ThresholdKind.values());
   }
}
