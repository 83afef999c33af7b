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
import kotlinx.serialization.modules.SerialModuleImpl;
import kotlinx.serialization.modules.SerializersModuleBuilder;

/** Installs the client plugins; requests and responses are serialized polymorphically. */
public final class ClientConfig extends Lambda implements Function1 {
    public static final ClientConfig INSTANCE = new ClientConfig();

    public ClientConfig() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        HttpClientConfig $this$config = (HttpClientConfig) o;
        Intrinsics.f($this$config, "$this$config");
        SerializersModuleBuilder generates = new SerializersModuleBuilder();
        ReflectionFactory reflectionFactory = Reflection.a;
        KClass kClass = reflectionFactory.b(RequestBase.class);
        PolymorphicModuleBuilder entityLoader = new PolymorphicModuleBuilder(kClass);
        entityLoader.subclass(reflectionFactory.b(DeviceStatusRequest.class), DeviceStatusRequest.Companion.serializer());
        entityLoader.subclass(reflectionFactory.b(PaymentRequest.class), PaymentRequest.Companion.serializer());
        entityLoader.subclass(reflectionFactory.b(PaymentStatusRequest.class), PaymentStatusRequest.Companion.serializer());
        entityLoader.subclass(reflectionFactory.b(PaymentCancelRequest.class), PaymentCancelRequest.Companion.serializer());
        entityLoader.subclass(reflectionFactory.b(WithdrawalRequest.class), WithdrawalRequest.Companion.serializer());
        entityLoader.subclass(reflectionFactory.b(WithdrawalPollingRequest.class), WithdrawalPollingRequest.Companion.serializer());
        entityLoader.subclass(reflectionFactory.b(EndWithdrawalRequest.class), EndWithdrawalRequest.Companion.serializer());
        entityLoader.subclass(reflectionFactory.b(PendingReceiptsRequest.class), PendingReceiptsRequest.Companion.serializer());
        entityLoader.buildTo(generates);
        KClass kClass2 = reflectionFactory.b(StatusBase.class);
        PolymorphicModuleBuilder entityLoader2 = new PolymorphicModuleBuilder(kClass2);
        entityLoader2.subclass(reflectionFactory.b(DeviceStatusResponse.class), DeviceStatusResponse.Companion.serializer());
        entityLoader2.subclass(reflectionFactory.b(PaymentResponse.class), PaymentResponse.Companion.serializer());
        entityLoader2.subclass(reflectionFactory.b(StatusResponse.class), StatusResponse.Companion.serializer());
        entityLoader2.subclass(reflectionFactory.b(WithdrawalResponse.class), WithdrawalResponse.Companion.serializer());
        entityLoader2.subclass(reflectionFactory.b(WithdrawalPollingResponse.class), WithdrawalPollingResponse.Companion.serializer());
        entityLoader2.subclass(reflectionFactory.b(EndWithdrawalResponse.class), EndWithdrawalResponse.Companion.serializer());
        entityLoader2.subclass(reflectionFactory.b(PendingReceiptsResponse.class), PendingReceiptsResponse.Companion.serializer());
        entityLoader2.subclass(reflectionFactory.b(ErrorResponse.class), ErrorResponse.Companion.serializer());
        entityLoader2.buildTo(generates);
        SerialModuleImpl serializersRegistry = new SerialModuleImpl(generates.a, generates.b, generates.c, generates.d, generates.e);
        $this$config.install(ContentNegotiation.Plugin, new JsonPluginInstaller(serializersRegistry));
        $this$config.install(xi.d_2.Companion, qi.h_2.INSTANCE);
        $this$config.install(Logging.Companion, LogLevelInfoConfig.INSTANCE);
        return Unit.INSTANCE;
    }
}
