/*
 * Builds the polymorphic serializer for ProcessPaymentResponse. Its singleton is the initializer
 * that the base class's lazySerializer runs on first access.
 */
package app.payment.model;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;

import kotlin.reflect.KClass;

import java.lang.annotation.Annotation;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.ReflectionFactory;

public final class ResponseSerializerInit extends Lambda implements Function0 {
    public static final ResponseSerializerInit INSTANCE = new ResponseSerializerInit();

    public ResponseSerializerInit() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ReflectionFactory factory;
        // The class array and the serializer array pair up by position: ContinueWithAlroVio,
        // ContinueWithQr, Error, then Success. Reordering only one array would pair a class with
        // the wrong serializer. The annotation array gives the discriminator key "code".
        return new SealedClassSerializer<>("com.torvifen.kmp.payments.model.ProcessPaymentResponse", (factory = new ReflectionFactory()).getOrCreateKotlinClass(ProcessPaymentResponse.class), new KClass[]{factory.getOrCreateKotlinClass(ProcessPaymentResponse.ContinueWithAlroVio.class), factory.getOrCreateKotlinClass(ProcessPaymentResponse.ContinueWithQr.class), factory.getOrCreateKotlinClass(ProcessPaymentResponse.Error.class), factory.getOrCreateKotlinClass(ProcessPaymentResponse.Success.class)}, new KSerializer[]{ProcessPaymentResponse.ContinueWithAlroVio.ContinueWithAlroVioSerializer.INSTANCE, ProcessPaymentResponse.ContinueWithQr.ContinueWithQrSerializer.INSTANCE, ProcessPaymentResponse.Error.ErrorSerializer.INSTANCE, ProcessPaymentResponse.Success.SuccessSerializer.INSTANCE}, new Annotation[]{new ClassDiscriminatorAnnotation()});
    }
}
