/*
 * Describes an out-of-bound error with a required message, an optional nested Threshold and an
 * optional source string, and maps it to and from kotlinx.serialization formats. Deserialization
 * reads elements in any order and records each one in a bitmask. It passes the mask to the only
 * constructor, which requires the message bit and defaults unseen fields to null. The nested
 * threshold is written and read through Threshold's own serializer, so its required kind and
 * currency are checked there. Optional elements are written only when non-null or when the format
 * encodes defaults.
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

@Serializable
public final class ThresholdOutOfBound {
   public static final ThresholdOutOfBoundCompanion Companion = new ThresholdOutOfBoundCompanion();
   public final String message;
   public final Threshold threshold;
   public final String from;

   /**
    * Mask bits are 1 for message, 2 for threshold and 4 for from. A mask of 6 gives 6 & 1 = 0 and
    * fails; a mask of 5 keeps message and from and leaves threshold null.
    */
   public ThresholdOutOfBound(int seenFields, String message, Threshold threshold, String from) {
      // only message is required; threshold and from default to null when absent
      if (1 != (seenFields & 1)) {
         ThresholdOutOfBoundSerializer.INSTANCE.getClass();
         // The required mask is 1 here, since only message must be present.
         PluginExceptionsKt.throwMissingFieldException(seenFields, 1, ThresholdOutOfBoundSerializer.descriptor);
         throw null;
      } else {
         this.message = message;
         // Tested against the mask rather than the argument, so an unseen field is always null.
         if ((seenFields & 2) == 0) {
            this.threshold = null;
         } else {
            this.threshold = threshold;
         }

         if ((seenFields & 4) == 0) {
            this.from = null;
         } else {
            this.from = from;
         }

      }
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ThresholdOutOfBound)) {
         return false;
      } else {
         var that = (ThresholdOutOfBound)other;
         String otherMessage = that.message;
         // Compares message first, then the nested threshold through Threshold.equals, so two
         // errors match only when kind, currency and both bounds match too.
         if (!Intrinsics.areEqual(this.message, otherMessage)) {
            return false;
         } else if (!Intrinsics.areEqual(this.threshold, that.threshold)) {
            return false;
         } else if (!Intrinsics.areEqual(this.from, that.from)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Folds message, threshold and from with multiplier 31, with null parts contributing 0;
      // message "a" (97) with both others null gives 97 * 31 * 31 = 93217.
      int result = this.message.hashCode();
      Threshold thresholdValue = this.threshold;
      if (thresholdValue == null) {
         result *= 31;
      } else {
         result = thresholdValue.hashCode() + result * 31;
      }

      result *= 31;
      String fromValue = this.from;
      if (fromValue == null) {
         result += 0;
      } else {
         result += fromValue.hashCode();
      }

      return result;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("ThresholdOutOfBound(message=");
      builder.append(this.message);
      builder.append(", threshold=");
      builder.append(this.threshold);
      builder.append(", from=");
      return BindArgs.appendWithSuffix(builder, this.from, ')');
   }

   public static final class ThresholdOutOfBoundCompanion {
      public final KSerializer<ThresholdOutOfBound> serializer() {
         return ThresholdOutOfBoundSerializer.INSTANCE;
      }
   }

   public static final class ThresholdOutOfBoundSerializer implements GeneratedSerializer {
      public static final ThresholdOutOfBoundSerializer INSTANCE;
      public static final PluginGeneratedSerialDescriptor descriptor;

      static {
         ThresholdOutOfBoundSerializer serializer = new ThresholdOutOfBoundSerializer();
         INSTANCE = serializer;
         PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.fenlevia.talrotix.entities.domain.ThresholdOutOfBound", serializer, 3);
         desc.addElement("message", false);
         // threshold and from are optional, matching the null defaults the constructor applies.
         desc.addElement("threshold", true);
         desc.addElement("from", true);
         descriptor = desc;
      }

      @Override
      public final SerialDescriptor getDescriptor() {
         return descriptor;
      }

      @Override
      public final void serialize(Encoder encoder, Object value) {
         ThresholdOutOfBound error = (ThresholdOutOfBound)value;
         Intrinsics.checkNotNullParameter(encoder, "encoder");
         Intrinsics.checkNotNullParameter(error, "value");
         PluginGeneratedSerialDescriptor desc = descriptor;
         CompositeEncoder output = encoder.beginStructure(desc);
         output.encodeStringElement(desc, 0, error.message);
         if (output.shouldEncodeElementDefault(desc, 1) || error.threshold != null) {
            // Delegates to Threshold's serializer, so the nested object is written under its own
            // element rules.
            output.encodeNullableSerializableElement(desc, 1, Threshold.ThresholdSerializer.INSTANCE, error.threshold);
         }

         if (output.shouldEncodeElementDefault(desc, 2) || error.from != null) {
            output.encodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, error.from);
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
         CompositeDecoder input = decoder.beginStructure(desc);
         input.decodeSequentially();
         String message = null;
         Threshold threshold = null;
         String from = null;
         boolean reading = true;
         int seenFields = 0;

         // read elements until the decoder reports the end of the structure (-1)
         while (reading) {
            int index = input.decodeElementIndex(desc);
            if (index != -1) {
               if (index != 0) {
                  if (index != 1) {
                     if (index != 2) {
                        // Indices past 2 are rejected.
                        throw new UnknownFieldException(index);
                     }

                     from = input.decodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, from);
                     seenFields |= 4;
                  } else {
                     // A null in the input is accepted here too and still sets bit 2.
                     threshold = input.decodeNullableSerializableElement(desc, 1, Threshold.ThresholdSerializer.INSTANCE, threshold);
                     seenFields |= 2;
                  }
               } else {
                  message = input.decodeStringElement(desc, 0);
                  seenFields |= 1;
               }
            } else {
               reading = false;
            }
         }

         input.endStructure(desc);
         return new ThresholdOutOfBound(seenFields, message, threshold, from);
      }

      @Override
      public final KSerializer<?>[] childSerializers() {
         // Index order: message, then a nullable threshold, then a nullable from.
         return new KSerializer[]{StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(Threshold.ThresholdSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
      }
   }
}
