package app.http.setup;

import io.ktor.client.plugins.contentnegotiation.ContentNegotiation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.serialization.modules.SerialModuleImpl;
import kotlinx.serialization.modules.SerializersModule;

/** Registers the Json converter with the content negotiation plugin. */
public final class JsonPluginInstaller extends Lambda implements Function1 {
    public final SerializersModule $serializersModule;

    public JsonPluginInstaller(SerialModuleImpl serializersModule) {
        super(1);
        this.$serializersModule = serializersModule;
    }

    @Override
    public final Object invoke(Object o) {
        ContentNegotiation.Config $this$install = (ContentNegotiation.Config) o;
        Intrinsics.f($this$install, "$this$install");
        tj.c_2.a($this$install, kp.u_2.a(new JsonConfig(this.$serializersModule)));
        return Unit.INSTANCE;
    }
}
