/*
 * Registers a JSON converter with Ktor's ContentNegotiation plugin; HttpClientConfigurer runs it
 * while setting up the client.
 */
package payments.http;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation;
import io.ktor.http.ContentType;
import io.ktor.serialization.kotlinx.json.JsonSupportKt;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

import kotlin.Unit;



public final class JsonPluginInstaller extends Lambda implements Function1 {
    public static final JsonPluginInstaller INSTANCE = new JsonPluginInstaller();

    public JsonPluginInstaller() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ContentNegotiation.Config install = (ContentNegotiation.Config) obj;
        Intrinsics.checkNotNullParameter(install, "$this$install");
        // Each invocation derives a new Json from Json.Default with JsonConfigurer's options. The
        // converter is bound only to the application/json content type, so bodies with other
        // content types are not converted by it.
        JsonSupportKt.json(install, JsonKt.Json(Json.Default, JsonConfigurer.INSTANCE), ContentType.Application.INSTANCE.getJson());
        return Unit.INSTANCE;
    }
}
