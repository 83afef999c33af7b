/*
 * Carries a request made of an int type and a nullable operator name, serialized under the wire
 * keys "tipo" and "opName". The nested Serializer decodes whichever of the two elements appear and
 * records each in a presence mask, bit 1 for type and bit 2 for operatorName. It then calls the
 * mask-taking constructor, which falls back to 5 and null for missing elements. On encoding, a
 * type of 5 and a null name are left out unless the encoder asks for defaults, and decoding turns
 * each omitted element back into that same default.
 */
package app.payment;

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
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

@Serializable
public final class PendingReceiptsRequest extends RequestBase {

    public static final Companion Companion = new Companion();
    /**
     * Element 0, key "tipo", presence bit 1. It is 5 when absent from the input or when built with
     * the no-argument constructor.
     */
    public final int type;
    /**
     * Element 1, key "opName", presence bit 2. It is null when absent.
     */
    public final String operatorName;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PendingReceiptsRequest)) {
            return false;
        } else {
            PendingReceiptsRequest request = (PendingReceiptsRequest) other;
            if (this.type != request.type) {
                return false;
            } else if (!Intrinsics.areEqual(this.operatorName, request.operatorName)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        int result = this.type * 31;
        String operatorName = this.operatorName;
        result += operatorName != null ? operatorName.hashCode() : 0;
        return result;
    }


   @Override
   public final String toString() {
      return "PendingReceiptsRequest(type=" + this.type + ", operatorName=" + this.operatorName + ')';
   }



    public final static class Serializer implements GeneratedSerializer {
        public final static Serializer INSTANCE = new Serializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        @Override
        public final SerialDescriptor getDescriptor() {
            return Serializer.descriptor;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            return new KSerializer[]{IntSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            String operatorName = null;
            PluginGeneratedSerialDescriptor desc = Serializer.descriptor;
            CompositeDecoder input = decoder.beginStructure(desc);
            input.decodeSequentially();
            boolean reading = true;
            int type = 0;
            // one bit per element found in the input
            int seen = 0;

            while (reading) {
                int index = input.decodeElementIndex(desc);
                switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    type = input.decodeIntElement(desc, 0);
                    seen |= 1;
                    break;
                case 1:
                    operatorName = input.decodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, operatorName);
                    seen |= 2;
                    break;
                default:
                    // Any index other than -1, 0 or 1 stops decoding with this exception.
                    throw new UnknownFieldException(index);
                }
            }

            input.endStructure(desc);
            return new PendingReceiptsRequest(seen, type, operatorName);
        }

        @Override
        public final void serialize(Encoder encoder, Object object) {
            PendingReceiptsRequest value = (PendingReceiptsRequest) object;
            PluginGeneratedSerialDescriptor desc = Serializer.descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            // the type is written only when it differs from its default of 5
            boolean encodeType = output.shouldEncodeElementDefault(desc, 0);
            int type = value.type;
            if (encodeType || type != 5) {
                output.encodeIntElement(desc, 0, type);
            }
            boolean encodeOperatorName = output.shouldEncodeElementDefault(desc, 1);
            String operatorName = value.operatorName;
            // A null name is written only when shouldEncodeElementDefault returns true. A non-null
            // name is always written.
            if (encodeOperatorName || operatorName != null) {
                output.encodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, operatorName);
            }
            output.endStructure(desc);
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        static {
            // Two optional elements whose indices follow the addElement order: 0 is "tipo" and 1
            // is "opName".
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("PendingReceiptsRequest", INSTANCE, 2);
            serialDescriptor.addElement("tipo", true);
            serialDescriptor.addElement("opName", true);
            descriptor = serialDescriptor;
        }
    }

    public final static class Companion {
        public final KSerializer<PendingReceiptsRequest> serializer() {
            return Serializer.INSTANCE;
        }
    }

   /**
    * Gives type 5 and a null name, the same values that deserialize uses for absent elements.
    */
   public PendingReceiptsRequest() {
      this(0);
   }


   public PendingReceiptsRequest(int defaults) {
      this.type = 5;
      this.operatorName = null;
   }


   /**
    * Deserializing constructor. Bit 1 of seen chooses between type and 5, and bit 2 chooses
    * between operatorName and null. Example: seen = 1 with type 7 gives type 7 and a null name.
    * The superclass receives 0.
    */
   public PendingReceiptsRequest(int seen, int type, String operatorName) {
      super(0);
      this.type = (seen & 1) == 0 ? 5 : type;
      if ((seen & 2) == 0) {
         this.operatorName = null;
      } else {
         this.operatorName = operatorName;
      }

   }
}
