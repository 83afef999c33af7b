/*
 * Builds the polymorphic serializer for StatusBase by pairing each concrete reply class with its
 * generated serializer, so a reply can be written with a type tag and read back as the matching
 * subclass. StatusBase calls it through its lazy holder.
 */
package app.payment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;
import java.lang.annotation.Annotation;

public final class StatusBaseSerializerProvider extends Lambda implements Function0 {
    public static final StatusBaseSerializerProvider INSTANCE = new StatusBaseSerializerProvider();

    @Override
    public final Object invoke() {
        // Turns the Java classes below into Kotlin class references, as the serializer constructor
        // requires.
        kotlin.jvm.internal.ReflectionFactory reflection = new kotlin.jvm.internal.ReflectionFactory();
        // The class array and the serializer array are matched by position, so both must list the
        // same 11 reply types in the same order. Adding a reply type means adding it to both
        // arrays.
        return new SealedClassSerializer<>("com.torvifen.kmp.vne.Response", reflection.getOrCreateKotlinClass(StatusBase.class), new KClass[]{reflection.getOrCreateKotlinClass(DeviceStatusResponse.class), reflection.getOrCreateKotlinClass(EndWithdrawalResponse.class), reflection.getOrCreateKotlinClass(ErrorResponse.class), reflection.getOrCreateKotlinClass(PaymentResponse.class), reflection.getOrCreateKotlinClass(PaymentResponseError.class), reflection.getOrCreateKotlinClass(StatusResponse.class), reflection.getOrCreateKotlinClass(PendingReceiptsResponse.class), reflection.getOrCreateKotlinClass(RefillEndResponse.class), reflection.getOrCreateKotlinClass(DeviceResponse.class), reflection.getOrCreateKotlinClass(WithdrawalPollingResponse.class), reflection.getOrCreateKotlinClass(WithdrawalResponse.class)}, new KSerializer[]{DeviceStatusResponse.DeviceStatusResponseSerializer.INSTANCE, EndWithdrawalResponse.EndWithdrawalResponseSerializer.INSTANCE, ErrorResponse.ErrorResponseSerializer.INSTANCE, PaymentResponse.PaymentResponseSerializer.INSTANCE, PaymentResponseError.PaymentResponseErrorSerializer.INSTANCE, StatusResponse.Serializer.INSTANCE, PendingReceiptsResponse.PendingReceiptsResponseSerializer.INSTANCE, RefillEndResponse.RefillEndResponseSerializer.INSTANCE, DeviceResponse.DeviceResponseSerializer.INSTANCE, WithdrawalPollingResponse.WithdrawalPollingResponseSerializer.INSTANCE, WithdrawalResponse.WithdrawalResponseSerializer.INSTANCE}, new Annotation[0]);
    }

    public StatusBaseSerializerProvider() {
        super(0);
    }
}
