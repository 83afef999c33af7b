/*
 * Applies the serializers module and the format options to a JsonBuilder when the Json format is
 * created for JsonPluginInstaller.
 */
package app.http.setup;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.serialization.json.JsonBuilder;
import kotlinx.serialization.modules.SerializersModule;

/** Sets up the Json format used for content negotiation. */
public final class JsonConfig extends Lambda implements Function1 {
    /**
     * Module with the RequestBase and StatusBase hierarchies, captured at construction and reused
     * on every invoke.
     */
    public final SerializersModule $serializersModule;

    public JsonConfig(SerializersModule serializersModule) {
        super(1);
        this.$serializersModule = serializersModule;
    }

    @Override
    public final Object invoke(Object o) {
        JsonBuilder $this$Json = (JsonBuilder) o;
        Intrinsics.checkNotNullParameter($this$Json, "$this$Json");
        SerializersModule serializersModule = this.$serializersModule;
        Intrinsics.checkNotNullParameter(serializersModule, "<set-?>");
        $this$Json.setSerializersModule(serializersModule);
        // Polymorphic values carry their subclass name under the key "type".
        $this$Json.setClassDiscriminator("type");
        $this$Json.setPrettyPrint(true);
        $this$Json.setLenient(true);
        // Keys a class does not declare are skipped instead of failing decoding; lenient mode also
        // accepts unquoted strings.
        $this$Json.setIgnoreUnknownKeys(true);
        // Properties still holding their default values are written out as well.
        $this$Json.setEncodeDefaults(true);
        return Unit.INSTANCE;
    }
}
