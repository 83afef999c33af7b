/*
 * Describes a limit with a required kind and currency and optional integer minimum and maximum,
 * and maps it to and from kotlinx.serialization formats. Deserialization reads up to four elements
 * in any order and marks each one seen in a bitmask. It passes the mask to a constructor that
 * rejects the object when kind or currency is absent and sets any unseen bound to null.
 * Serialization always writes kind and currency, and writes a bound only when it is non-null or
 * the format asks for defaults. A second constructor builds instances directly in code with
 * non-null checks.
 */
package app.domain;

import kotlinx.serialization.internal.PluginExceptionsKt;
import androidx.lifecycle.h0_2;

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
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class Threshold {
   public static final ThresholdCompanion Companion = new ThresholdCompanion();
   /**
    * Only element 0 needs a custom serializer, for the enum kind; the other slots stay null
    * because the string and integer elements name built-in serializers directly.
    */
   public static final KSerializer<Object>[] childSerializers = new KSerializer[]{ThresholdKind.Companion.serializer(), null, null, null};
   public final ThresholdKind type;
   public final String currency;
   public final Integer min;
   public final Integer max;

   /**
    * Mask bits are 1 for type, 2 for currency, 4 for min and 8 for max. A mask of 7 means type,
    * currency and min were read, so max stays null. A mask of 13 lacks bit 2, so 13 & 3 = 1 and
    * construction fails.
    */
   public Threshold(int seenFields, ThresholdKind type, String currency, Integer min, Integer max) {
      // type and currency are required; min and max default to null when absent
      if (3 != (seenFields & 3)) {
         ThresholdSerializer.INSTANCE.getClass();
         PluginExceptionsKt.throwMissingFieldException(seenFields, 3, ThresholdSerializer.descriptor);
         throw null;
      } else {
         this.type = type;
         this.currency = currency;
         // Testing the bit rather than the argument keeps an absent bound at its null default
         // whatever value was passed.
         if ((seenFields & 4) == 0) {
            this.min = null;
         } else {
            this.min = min;
         }

         if ((seenFields & 8) == 0) {
            this.max = null;
         } else {
            this.max = max;
         }

      }
   }

   /**
    * Direct construction: kind and currency must be non-null, while the bounds may be null.
    */
   public Threshold(ThresholdKind type, String currency, Integer min, Integer max) {
      Intrinsics.checkNotNullParameter(type, "type");
      Intrinsics.checkNotNullParameter(currency, "currency");
      this.type = type;
      this.currency = currency;
      this.min = min;
      this.max = max;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Threshold)) {
         return false;
      } else {
         var that = (Threshold)other;
         ThresholdKind otherType = that.type;
         // Kinds are compared by identity, which is enough for enum constants; the other fields
         // use null-tolerant equality.
         if (this.type != otherType) {
            return false;
         } else if (!Intrinsics.areEqual(this.currency, that.currency)) {
            return false;
         } else if (!Intrinsics.areEqual(this.min, that.min)) {
            return false;
         } else if (!Intrinsics.areEqual(this.max, that.max)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Folds the fields in declaration order with multiplier 31, with null bounds contributing 0,
      // so it uses the same fields as equals.
      int result = this.type.hashCode() * 31;
      int withCurrency = h0_2.hashStep(this.currency, result, 31);
      Integer minValue = this.min;
      int withMin = (withCurrency + (minValue == null ? 0 : minValue.hashCode())) * 31;
      Integer maxValue = this.max;
      return withMin + (maxValue != null ? maxValue.hashCode() : 0);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("Threshold(type=");
      builder.append(this.type);
      builder.append(", currency=");
      builder.append(this.currency);
      builder.append(", min=");
      builder.append(this.min);
      builder.append(", max=");
      builder.append(this.max);
      builder.append(')');
      return builder.toString();
   }

   public static final class ThresholdCompanion {
      public final KSerializer<Threshold> serializer() {
         return ThresholdSerializer.INSTANCE;
      }
   }

   public static final class ThresholdSerializer implements GeneratedSerializer {
      public static final ThresholdSerializer INSTANCE;
      public static final PluginGeneratedSerialDescriptor descriptor;

      static {
         ThresholdSerializer serializer = new ThresholdSerializer();
         INSTANCE = serializer;
         // Four elements, whose order fixes the indices 0 to 3 used in serialize and deserialize.
         PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.fenlevia.talrotix.entities.domain.Threshold", serializer, 4);
         desc.addElement("type", false);
         desc.addElement("currency", false);
         // The true flag marks min and max as optional, so input may omit them.
         desc.addElement("min", true);
         desc.addElement("max", true);
         descriptor = desc;
      }

      @Override
      public final SerialDescriptor getDescriptor() {
         return descriptor;
      }

      @Override
      public final void serialize(Encoder encoder, Object value) {
         Threshold threshold = (Threshold)value;
         Intrinsics.checkNotNullParameter(encoder, "encoder");
         Intrinsics.checkNotNullParameter(threshold, "value");
         PluginGeneratedSerialDescriptor desc = descriptor;
         CompositeEncoder output = encoder.beginStructure(desc);
         output.encodeSerializableElement(desc, 0, Threshold.childSerializers[0], threshold.type);
         output.encodeStringElement(desc, 1, threshold.currency);
         // A null bound is skipped unless the format is set to encode defaults, so a threshold
         // with no bounds is normally written with just two elements.
         if (output.shouldEncodeElementDefault(desc, 2) || threshold.min != null) {
            output.encodeNullableSerializableElement(desc, 2, IntSerializer.INSTANCE, threshold.min);
         }

         if (output.shouldEncodeElementDefault(desc, 3) || threshold.max != null) {
            output.encodeNullableSerializableElement(desc, 3, IntSerializer.INSTANCE, threshold.max);
         }

         output.endStructure(desc);
      }

      @Override
      public final KSerializer<?>[] typeParametersSerializers() {
         return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
      }

      @Override
      public final Object deserialize(Decoder decoder) {
         Intrinsics.checkNotNullParameter(decoder, "decoder");
         PluginGeneratedSerialDescriptor desc = descriptor;
         // Uses the shared table, so the enum kind is read with the same serializer that writes
         // it.
         KSerializer<Object>[] serializers = Threshold.childSerializers;
         CompositeDecoder input = decoder.beginStructure(desc);
         input.decodeSequentially();
         ThresholdKind type = null;
         String currency = null;
         Integer min = null;
         Integer max = null;
         boolean reading = true;
         int seenFields = 0;

         // read elements until the decoder reports the end of the structure (-1)
         while (reading) {
            int index = input.decodeElementIndex(desc);
            if (index != -1) {
               if (index != 0) {
                  if (index != 1) {
                     if (index != 2) {
                        if (index != 3) {
                           // Indices beyond 3 are rejected.
                           throw new UnknownFieldException(index);
                        }

                        // The value decoded so far is passed in as the previous value for this
                        // element.
                        max = input.decodeNullableSerializableElement(desc, 3, IntSerializer.INSTANCE, max);
                        seenFields |= 8;
                     } else {
                        min = input.decodeNullableSerializableElement(desc, 2, IntSerializer.INSTANCE, min);
                        seenFields |= 4;
                     }
                  } else {
                     currency = input.decodeStringElement(desc, 1);
                     seenFields |= 2;
                  }
               } else {
                  // The enum serializer returns Object, hence the cast to the kind type.
                  type = (ThresholdKind)input.decodeSerializableElement(desc, 0, serializers[0], type);
                  seenFields |= 1;
               }
            } else {
               reading = false;
            }
         }

         input.endStructure(desc);
         // The constructor enforces the required bits and the null defaults from this mask.
         return new Threshold(seenFields, type, currency, min, max);
      }

      @Override
      public final KSerializer<?>[] childSerializers() {
         KSerializer<Object>[] serializers = Threshold.childSerializers;
         // Child serializers in index order, with both bounds wrapping the integer serializer as
         // nullable.
         return new KSerializer[]{serializers[0], StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE)};
      }
   }
}
