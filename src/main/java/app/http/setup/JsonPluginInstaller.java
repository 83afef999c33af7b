/*
 * Registers a JSON converter for the application/json content type with the ContentNegotiation
 * plugin. The format starts from Json.Default and then takes the options JsonConfig sets,
 * including the module from ClientConfig.
 */
package app.http.setup;

import io.ktor.client.plugins.contentnegotiation.ContentNegotiation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import io.ktor.http.ContentType;
import io.ktor.serialization.kotlinx.json.JsonSupportKt;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;
import kotlinx.serialization.modules.SerializersModule;

/** Registers the Json converter with the content negotiation plugin. */
public final class JsonPluginInstaller extends Lambda implements Function1 {
    /**
     * Module passed in from ClientConfig and forwarded unchanged to JsonConfig.
     */
    public final SerializersModule $serializersModule;

    public JsonPluginInstaller(SerializersModule serializersModule) {
        super(1);
        this.$serializersModule = serializersModule;
    }

    @Override
    public final Object invoke(Object o) {
        ContentNegotiation.Config $this$install = (ContentNegotiation.Config) o;
        Intrinsics.checkNotNullParameter($this$install, "$this$install");
        // A new Json instance is built on every invoke; options JsonConfig leaves alone keep the
        // values of Json.Default.
        JsonSupportKt.json($this$install, JsonKt.Json(Json.Default, new JsonConfig(this.$serializersModule)), ContentType.Application.INSTANCE.getJson());
        return Unit.INSTANCE;
    }
}
