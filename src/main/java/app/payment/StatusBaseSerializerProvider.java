package app.payment;

import java.lang.annotation.Annotation;

/**
 * Supplies the polymorphic serializer for StatusBase.
 */
public final class StatusBaseSerializerProvider extends zl.q_2 implements yl.a_2 {
    public static final StatusBaseSerializerProvider INSTANCE = new StatusBaseSerializerProvider();

    @Override
    public final Object invoke() {
        zl.g0_2 reflection = zl.f0_2.a;
        // The two arrays are parallel: the class at position i is handled by the serializer at
        // position i. Adding a subtype means inserting it at the same position in both arrays.
        return new fp.j_2<>("com.torvifen.kmp.vne.Response", reflection.b(StatusBase.class), new gm.c_2[]{reflection.b(DeviceStatusResponse.class), reflection.b(EndWithdrawalResponse.class), reflection.b(ErrorResponse.class), reflection.b(PaymentResponse.class), reflection.b(PaymentResponseError.class), reflection.b(StatusResponse.class), reflection.b(PendingReceiptsResponse.class), reflection.b(RefillEndResponse.class), reflection.b(DeviceResponse.class), reflection.b(WithdrawalPollingResponse.class), reflection.b(WithdrawalResponse.class)}, new fp.c_2[]{DeviceStatusResponse.DeviceStatusResponseSerializer.INSTANCE, EndWithdrawalResponse.EndWithdrawalResponseSerializer.INSTANCE, ErrorResponse.ErrorResponseSerializer.INSTANCE, PaymentResponse.PaymentResponseSerializer.INSTANCE, PaymentResponseError.PaymentResponseErrorSerializer.INSTANCE, StatusResponse.StatusResponseSerializer.INSTANCE, PendingReceiptsResponse.PendingReceiptsResponseSerializer.INSTANCE, RefillEndResponse.RefillEndResponseSerializer.INSTANCE, DeviceResponse.DeviceResponseSerializer.INSTANCE, WithdrawalPollingResponse.WithdrawalPollingResponseSerializer.INSTANCE, WithdrawalResponse.WithdrawalResponseSerializer.INSTANCE}, new Annotation[0]);
    }

    public StatusBaseSerializerProvider() {
        // Arity 0, since invoke takes no arguments.
        super(0);
    }
}
