/*
 * Builds the configuration block that installs JSON content negotiation, an HTTP cache and
 * INFO-level logging on a Ktor client. invoke first assembles one SerializersModule holding two
 * polymorphic hierarchies: RequestBase subclasses for outgoing bodies and StatusBase subclasses
 * for incoming ones. It then hands that module to JsonPluginInstaller, which builds the Json
 * format through JsonConfig. INSTANCE holds no state, so every call builds a fresh module.
 */
package app.http.setup;

import app.payment.DeviceStatusRequest;
import app.payment.DeviceStatusResponse;
import app.payment.EndWithdrawalRequest;
import app.payment.EndWithdrawalResponse;
import app.payment.ErrorResponse;
import app.payment.PaymentCancelRequest;
import app.payment.PaymentRequest;
import app.payment.PaymentResponse;
import app.payment.PaymentStatusRequest;
import app.payment.PendingReceiptsRequest;
import app.payment.PendingReceiptsResponse;
import app.payment.RequestBase;
import app.payment.StatusBase;
import app.payment.StatusResponse;
import app.payment.WithdrawalPollingRequest;
import app.payment.WithdrawalPollingResponse;
import app.payment.WithdrawalRequest;
import app.payment.WithdrawalResponse;

import io.ktor.client.HttpClientConfig;
import io.ktor.client.plugins.cache.HttpCache;
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation;
import io.ktor.client.plugins.logging.Logging;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.ReflectionFactory;
import kotlin.reflect.KClass;

import kotlinx.serialization.modules.PolymorphicModuleBuilder;
import kotlinx.serialization.modules.SerializersModule;
import kotlinx.serialization.modules.SerializersModuleBuilder;

/** Installs the client plugins; requests and responses are serialized polymorphically. */
public final class ClientConfig extends Lambda implements Function1 {
    /**
     * Stateless, so one shared instance can be passed wherever a one-argument configuration block
     * is expected.
     */
    public static final ClientConfig INSTANCE = new ClientConfig();

    public ClientConfig() {
        // Arity 1 tells the Lambda base that invoke takes exactly one argument, the
        // HttpClientConfig.
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        HttpClientConfig $this$config = (HttpClientConfig) o;
        // A null receiver throws here, before any plugin is installed.
        Intrinsics.checkNotNullParameter($this$config, "$this$config");
        SerializersModuleBuilder generates = new SerializersModuleBuilder();
        ReflectionFactory reflectionFactory = new ReflectionFactory();
        KClass kClass = reflectionFactory.getOrCreateKotlinClass(RequestBase.class);
        // The base serializer is null, so only the subclasses listed below are registered under
        // RequestBase; a value of any other runtime class cannot be encoded as RequestBase.
        PolymorphicModuleBuilder entityLoader = new PolymorphicModuleBuilder(kClass, null);
        // Each entry pairs a class with its serializer; with JsonConfig's discriminator the JSON
        // carries a "type" field holding the subclass's serial name.
        entityLoader.subclass(reflectionFactory.getOrCreateKotlinClass(DeviceStatusRequest.class), DeviceStatusRequest.Companion.serializer());
        entityLoader.subclass(reflectionFactory.getOrCreateKotlinClass(PaymentRequest.class), PaymentRequest.Companion.serializer());
        entityLoader.subclass(reflectionFactory.getOrCreateKotlinClass(PaymentStatusRequest.class), PaymentStatusRequest.Companion.serializer());
        entityLoader.subclass(reflectionFactory.getOrCreateKotlinClass(PaymentCancelRequest.class), PaymentCancelRequest.Companion.serializer());
        entityLoader.subclass(reflectionFactory.getOrCreateKotlinClass(WithdrawalRequest.class), WithdrawalRequest.Companion.serializer());
        entityLoader.subclass(reflectionFactory.getOrCreateKotlinClass(WithdrawalPollingRequest.class), WithdrawalPollingRequest.Companion.serializer());
        entityLoader.subclass(reflectionFactory.getOrCreateKotlinClass(EndWithdrawalRequest.class), EndWithdrawalRequest.Companion.serializer());
        entityLoader.subclass(reflectionFactory.getOrCreateKotlinClass(PendingReceiptsRequest.class), PendingReceiptsRequest.Companion.serializer());
        // buildTo copies the RequestBase registrations into the shared builder; the StatusBase
        // hierarchy is added to the same builder so one module serves both directions.
        entityLoader.buildTo(generates);
        // Replies, including ErrorResponse, decode as StatusBase, so the "type" field in a reply
        // chooses which of these eight classes is built.
        KClass kClass2 = reflectionFactory.getOrCreateKotlinClass(StatusBase.class);
        PolymorphicModuleBuilder entityLoader2 = new PolymorphicModuleBuilder(kClass2, null);
        entityLoader2.subclass(reflectionFactory.getOrCreateKotlinClass(DeviceStatusResponse.class), DeviceStatusResponse.Companion.serializer());
        entityLoader2.subclass(reflectionFactory.getOrCreateKotlinClass(PaymentResponse.class), PaymentResponse.Companion.serializer());
        entityLoader2.subclass(reflectionFactory.getOrCreateKotlinClass(StatusResponse.class), StatusResponse.Companion.serializer());
        entityLoader2.subclass(reflectionFactory.getOrCreateKotlinClass(WithdrawalResponse.class), WithdrawalResponse.Companion.serializer());
        entityLoader2.subclass(reflectionFactory.getOrCreateKotlinClass(WithdrawalPollingResponse.class), WithdrawalPollingResponse.Companion.serializer());
        entityLoader2.subclass(reflectionFactory.getOrCreateKotlinClass(EndWithdrawalResponse.class), EndWithdrawalResponse.Companion.serializer());
        entityLoader2.subclass(reflectionFactory.getOrCreateKotlinClass(PendingReceiptsResponse.class), PendingReceiptsResponse.Companion.serializer());
        entityLoader2.subclass(reflectionFactory.getOrCreateKotlinClass(ErrorResponse.class), ErrorResponse.Companion.serializer());
        entityLoader2.buildTo(generates);
        // build runs only after both buildTo calls, so the module holds both hierarchies.
        SerializersModule serializersRegistry = generates.build();
        // The module is passed on so the Json format made in JsonPluginInstaller can resolve the
        // polymorphic types above.
        $this$config.install(ContentNegotiation.Plugin, new JsonPluginInstaller(serializersRegistry));
        // The block sets nothing, so HttpCache keeps its default settings.
        $this$config.install(HttpCache.Companion, cache -> Unit.INSTANCE);
        // The level comes from LogLevelInfoConfig.
        $this$config.install(Logging.Companion, LogLevelInfoConfig.INSTANCE);
        return Unit.INSTANCE;
    }
}
