/*
 * Holds an error body with a required message and reason, and maps it to and from
 * kotlinx.serialization formats. The nested serializer's deserialize reads the two string elements
 * in any order and records which ones arrived in a bitmask. It hands that mask to the constructor,
 * which rejects the object unless both bits are set. Serialization writes both elements in index
 * order inside one structure. The companion returns the single shared serializer, and equals,
 * hashCode and toString work on the two fields by value.
 */
package app.domain;

import kotlinx.serialization.internal.PluginExceptionsKt;
import com.bugsnag.android.BindArgs;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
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
public final class ForbiddenError {
   public static final ForbiddenErrorCompanion Companion = new ForbiddenErrorCompanion();
   public final String message;
   public final String reason;

   /**
    * Used by the deserializer: seenFields carries bit 1 for message and bit 2 for reason, so only
    * a low-bit value of 3 is accepted; a mask of 1, meaning reason was absent, gives 1 & 3 = 1 and
    * takes the failure path.
    */
   public ForbiddenError(int seenFields, String message, String reason) {
      // both fields are required; the bitmask records which ones were read
      if (3 != (seenFields & 3)) {
         ForbiddenErrorSerializer.INSTANCE.getClass();
         // Passes the seen mask, the required mask 3 and the descriptor so the library can report
         // which required elements were absent.
         PluginExceptionsKt.throwMissingFieldException(seenFields, 3, ForbiddenErrorSerializer.descriptor);
         throw null;
      } else {
         this.message = message;
         this.reason = reason;
      }
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ForbiddenError)) {
         return false;
      } else {
         var that = (ForbiddenError)other;
         String otherMessage = that.message;
         // Uses null-tolerant equality on message first, then on reason, and both must match.
         if (!Intrinsics.areEqual(this.message, otherMessage)) {
            return false;
         } else if (!Intrinsics.areEqual(this.reason, that.reason)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Combines the two string hashes as reason + 31 * message; for message "a" (97) and reason
      // "b" (98) this is 98 + 3007 = 3105, and it stays consistent with equals because it uses the
      // same two fields.
      return this.reason.hashCode() + this.message.hashCode() * 31;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("ForbiddenError(message=");
      builder.append(this.message);
      builder.append(", reason=");
      return BindArgs.appendWithSuffix(builder, this.reason, ')');
   }

   public static final class ForbiddenErrorCompanion {
      /**
       * Returns the shared singleton, so every caller works with the same descriptor instance.
       */
      public final KSerializer<ForbiddenError> serializer() {
         return ForbiddenErrorSerializer.INSTANCE;
      }
   }

   public static final class ForbiddenErrorSerializer implements GeneratedSerializer {
      public static final ForbiddenErrorSerializer INSTANCE;
      public static final PluginGeneratedSerialDescriptor descriptor;

      static {
         ForbiddenErrorSerializer serializer = new ForbiddenErrorSerializer();
         INSTANCE = serializer;
         // The descriptor declares exactly two elements, and their order here fixes the indices 0
         // and 1 that serialize and deserialize use.
         PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.fenlevia.talrotix.entities.domain.ForbiddenError", serializer, 2);
         // The false flag marks the element as not optional, which matches the required-field
         // check in the constructor.
         desc.addElement("message", false);
         desc.addElement("reason", false);
         descriptor = desc;
      }

      @Override
      public final SerialDescriptor getDescriptor() {
         return descriptor;
      }

      @Override
      public final void serialize(Encoder encoder, Object value) {
         ForbiddenError error = (ForbiddenError)value;
         Intrinsics.checkNotNullParameter(encoder, "encoder");
         Intrinsics.checkNotNullParameter(error, "value");
         PluginGeneratedSerialDescriptor desc = descriptor;
         // Both elements are written unconditionally because neither has a default.
         CompositeEncoder output = encoder.beginStructure(desc);
         output.encodeStringElement(desc, 0, error.message);
         output.encodeStringElement(desc, 1, error.reason);
         output.endStructure(desc);
      }

      @Override
      public final KSerializer<?>[] typeParametersSerializers() {
         // The type has no type parameters, so the shared empty array is returned.
         return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
      }

      @Override
      public final Object deserialize(Decoder decoder) {
         Intrinsics.checkNotNullParameter(decoder, "decoder");
         PluginGeneratedSerialDescriptor desc = descriptor;
         CompositeDecoder input = decoder.beginStructure(desc);
         input.decodeSequentially();
         String message = null;
         String reason = null;
         boolean reading = true;
         // Bit 1 records message and bit 2 records reason; the constructor checks this mask.
         int seenFields = 0;

         // read elements until the decoder reports the end of the structure (-1)
         while (reading) {
            int index = input.decodeElementIndex(desc);
            if (index != -1) {
               if (index != 0) {
                  if (index != 1) {
                     // Any index other than 0, 1 or the end marker is rejected.
                     throw new UnknownFieldException(index);
                  }

                  reason = input.decodeStringElement(desc, 1);
                  seenFields |= 2;
               } else {
                  message = input.decodeStringElement(desc, 0);
                  seenFields |= 1;
               }
            } else {
               reading = false;
            }
         }

         // The structure is closed before the object is built, so a missing field is reported only
         // after this structure's input has been consumed.
         input.endStructure(desc);
         return new ForbiddenError(seenFields, message, reason);
      }

      @Override
      public final KSerializer<?>[] childSerializers() {
         // Element serializers in index order, both for strings.
         return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE};
      }
   }
}
