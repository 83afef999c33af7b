/*
 * Payment states as subclasses of one abstract base: two stateless singletons, Idle and Reset,
 * plus value types for a custom payment and for a device paired with a payment type. The value
 * types compare by their fields, so two states with the same contents count as equal. The
 * singletons rely on identity inherited from Object.
 */
package com.torvifen.fenlevia.self.commons.repository;

import com.torvifen.fenlevia.bl.payment.device.entity.AlroVio;
import com.torvifen.fenlevia.bl.payment.entity.CustomPayment;
import com.torvifen.fenlevia.bl.payment.entity.enumeration.PaymentType;

import kotlin.jvm.internal.Intrinsics;

public abstract class PaymentState {
    public static final class Idle extends PaymentState {
        /**
         * Only INSTANCE should be used, because with no equals override a second instance would
         * not equal it.
         */
        public static final Idle INSTANCE = new Idle();
    }

    public static final class Reset extends PaymentState {
        public static final Reset INSTANCE = new Reset();
    }

    public static final class CustomPaymentState extends PaymentState {


        public final CustomPayment customPayment;

        public CustomPaymentState(CustomPayment customPayment) {
            this.customPayment = customPayment;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof CustomPaymentState)) {
                return false;
            }
            CustomPaymentState other = (CustomPaymentState) o;
            // The comparison tolerates nulls, but hashCode below dereferences customPayment, so it
            // should be non-null.
            return Intrinsics.areEqual(this.customPayment, other.customPayment);
        }

        @Override
        public final int hashCode() {
            return this.customPayment.hashCode();
        }

        @Override
        public final String toString() {
            return "CustomPayment(customPayment=" + this.customPayment + ")";
        }
    }

    public static final class DevicePaymentState extends PaymentState {
        public final AlroVio alroVio;

        public final PaymentType paymentType;

        /**
         * paymentType is checked after both assignments, so a null type still aborts construction;
         * alroVio is not checked here.
         */
        public DevicePaymentState(AlroVio alroVio, PaymentType paymentType) {
            this.alroVio = alroVio;

            this.paymentType = paymentType;
            Intrinsics.checkNotNullParameter(paymentType, "paymentType");
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof DevicePaymentState)) {
                return false;
            }
            DevicePaymentState other = (DevicePaymentState) o;
            if (!Intrinsics.areEqual(this.alroVio, other.alroVio)) {
                return false;
            }
            // Payment types are compared with ==, which relies on each PaymentType value being a
            // single constant.
            return this.paymentType == other.paymentType;
        }

        @Override
        public final int hashCode() {
            // Combines both fields as device hash times 31 plus type hash; a null alroVio
            // throws here.
            int result = this.alroVio.hashCode() * 31;
            return this.paymentType.hashCode() + result;
        }

        @Override
        public final String toString() {
            return "AlroVio(alroVio=" + this.alroVio + ", paymentType=" + this.paymentType + ")";
        }
    }
}
