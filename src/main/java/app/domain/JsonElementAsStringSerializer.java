/*
 * Reads any JSON value as a Kotlin string and writes a string back as a plain JSON string.
 * Decoding requires a JSON decoder: primitives yield their unquoted content, while objects and
 * arrays are turned back into their JSON text. Encoding just emits the string.
 */
package app.domain;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonDecoder;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

public final class JsonElementAsStringSerializer implements KSerializer<Object> {
   public static final JsonElementAsStringSerializer INSTANCE;
   public static final SerialDescriptor descriptor;

   static {
      JsonElementAsStringSerializer serializer = new JsonElementAsStringSerializer();
      INSTANCE = serializer;
      // Declared as a primitive string kind, so formats treat the value as a single string.
      descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("JsonElementAsString", PrimitiveKind.STRING.INSTANCE);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      // The value must be a String; anything else fails this cast.
      String text = (String)value;
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(text, "value");
      // Always written as a quoted JSON string, so an object read earlier as {"a":1} is written
      // back as a string holding that text, not as an object.
      encoder.encodeString(text);
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      var jsonDecoder = (JsonDecoder)null;
      if (decoder instanceof JsonDecoder) {
         jsonDecoder = (JsonDecoder)decoder;
      } else {
         jsonDecoder = null;
      }

      if (jsonDecoder != null) {
         JsonElement element = jsonDecoder.decodeJsonElement();
         // primitives yield their raw content, objects and arrays their JSON text
         if (element instanceof JsonPrimitive) {
            // For example, the input 42 and the input "42" both give the text 42, and JSON null
            // gives the text null.
            return ((JsonPrimitive)element).getContent();
         } else if (element instanceof JsonObject) {
            return element.toString();
         } else {
            return element instanceof JsonArray ? element.toString() : element.toString();
         }
      } else {
         // Any other format is rejected because the method needs the JSON element tree.
         throw new SerializationException("Expected Json input");
      }
   }
}
