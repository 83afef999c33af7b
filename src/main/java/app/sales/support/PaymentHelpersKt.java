/*
 * Static helpers that classify and describe payments. Most read the payment's PaymentType and, for
 * CUSTOM payments, fall back on the attached custom payment's collectable type or description, so
 * two CUSTOM payments can land in different groups depending on that object. getPaymentTypeLabel
 * feeds describePaymentType to get a display string, getPaymentKey builds a grouping key from type
 * and custom id, and copyPayment clones a payment through an Android Parcel.
 */
package app.sales.support;

import android.os.Parcel;

import com.torvifen.fenlevia.bl.payment.entity.CustomPayment;
import com.torvifen.fenlevia.bl.payment.entity.Payment;
import com.torvifen.fenlevia.bl.payment.entity.enumeration.CollectableType;
import com.torvifen.fenlevia.bl.payment.entity.enumeration.PaymentType;
import com.torvifen.fenlevia.bl.payment.entity.impl.PaymentImpl;

import app.helpers.ResourceUtils;
import app.resources.StringResources;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentHelpersKt {
    /**
     * Clones by round trip: writes the payment into a fresh Parcel, rewinds, and rebuilds it with
     * the PaymentImpl creator, so the copy is always a PaymentImpl whatever class the input is.
     */
    public static final Payment copyPayment(Payment payment) {
        Intrinsics.checkNotNullParameter(payment, "<this>");
        Parcel obtain = Parcel.obtain();
        Intrinsics.checkNotNullExpressionValue(obtain, "obtain(...)");
        payment.writeToParcel(obtain, 1);
        // Rewinding is required because writing leaves the position at the end; without it the
        // creator would read past the written data.
        obtain.setDataPosition(0);
        Payment createFromParcel = PaymentImpl.CREATOR.createFromParcel(obtain);
        Intrinsics.checkNotNullExpressionValue(createFromParcel, "createFromParcel(...)");
        return createFromParcel;
    }

    /**
     * Maps each payment type to a localized label; a type with no case returns an empty string,
     * and a null type makes the switch throw NullPointerException.
     */
    public static String describePaymentType(PaymentType paymentType, CustomPayment customPayment, int i) {
        // Bit 0 of the mask drops the custom payment
        if ((i & 1) != 0) {
            customPayment = null;
        }
        switch (paymentType) {
            case CASH:
                return ResourceUtils.getString(StringResources.cash);
            case TICKET:
                return ResourceUtils.getString(StringResources.ticket);
            case BANK_TRANSFER:
                return ResourceUtils.getString(StringResources.bank_transfer);
            case POSTE_PAY:
                return ResourceUtils.getString(StringResources.poste_pay);
            case PAYPAL:
                return ResourceUtils.getString(StringResources.paypal);
            case CASHCARD:
                return ResourceUtils.getString(StringResources.cash_card);
            case CREDITCARD:
                return ResourceUtils.getString(StringResources.credit_card);
            case VOUCHER:
                return ResourceUtils.getString(StringResources.credit_note);
            case VOUCHER_GOODS:
                return ResourceUtils.getString(StringResources.voucher_goods);
            case DEFERRED:
                return ResourceUtils.getString(StringResources.deferred);
            case RIBA_30:
                return ResourceUtils.getString(StringResources.riba_30);
            case RIBA_60:
                return ResourceUtils.getString(StringResources.riba_60);
            case BANKCHECK:
                return ResourceUtils.getString(StringResources.bank_check);
            case FIDELITYCARD:
                return ResourceUtils.getString(StringResources.fidelitycard);
            case CUSTOM: {
                // A custom payment shows its own description, otherwise a generic custom label is
                // used; a custom payment whose description is null fails the not-null check.
                String description;
                if (customPayment != null) {
                    description = customPayment.getDescription();
                } else {
                    description = ResourceUtils.getString(StringResources.custom_payment);
                }
                Intrinsics.checkNotNull(description);
                return description;
            }
            case OTHER:
                return ResourceUtils.getString(StringResources.other);
            default:
                return "";
        }
    }

    public static final String getPaymentTypeLabel(Payment payment) {
        PaymentType paymentType = payment.getPaymentType();
        Intrinsics.checkNotNullExpressionValue(paymentType, "getPaymentType(...)");
        // Mask 2 has bit 0 clear (2 & 1 == 0), so the payment's custom payment is kept and CUSTOM
        // types show its description.
        return describePaymentType(paymentType, payment.getCustomPayment(), 2);
    }

    public static final boolean isCashOrCheck(Payment payment) {
        PaymentType paymentType = payment.getPaymentType();
        return paymentType == PaymentType.CASH || paymentType == PaymentType.BANKCHECK;
    }

    public static final boolean isDeferred(Payment payment) {
        return payment.getPaymentType() == PaymentType.DEFERRED;
    }

    public static final boolean isFidelityCard(Payment payment) {
        return payment.getPaymentType() == PaymentType.FIDELITYCARD;
    }

    /**
     * True for CASHCARD, PAYPAL, CREDITCARD, POSTE_PAY, BANK_TRANSFER, RIBA_30 and RIBA_60, and
     * for a CUSTOM payment whose custom payment is COLLECTED; any other type, or a null type,
     * gives false.
     */
    public static final boolean isCardOrCollected(Payment payment) {
        PaymentType paymentType = payment.getPaymentType();
        if (paymentType == null) {
            return false;
        }
        switch (paymentType) {
            case CASHCARD:
            case PAYPAL:
            case CREDITCARD:
            case POSTE_PAY:
            case BANK_TRANSFER:
            case RIBA_30:
            case RIBA_60:
                return true;
            case CUSTOM:
                CustomPayment customPayment = payment.getCustomPayment();
                return (customPayment != null ? customPayment.getCollectableType() : null) == CollectableType.COLLECTED;
            default:
                return false;
        }
    }

    public static final boolean isTicket(Payment payment) {
        Intrinsics.checkNotNullParameter(payment, "<this>");
        return payment.getPaymentType() == PaymentType.TICKET;
    }

    /**
     * Covers deferred, voucher, ticket and fidelity types; for CUSTOM it negates the COLLECTED
     * test, so a CUSTOM payment with no custom payment counts here (null != COLLECTED) while
     * isCardOrCollected rejects it. CASH, BANKCHECK and OTHER satisfy neither method.
     */
    public static final boolean isNotCollectedCustom(Payment payment) {
        Intrinsics.checkNotNullParameter(payment, "<this>");
        PaymentType paymentType = payment.getPaymentType();
        if (paymentType == null) {
            return false;
        }
        switch (paymentType) {
            case DEFERRED:
            case VOUCHER:
            case TICKET:
            case VOUCHER_GOODS:
            case FIDELITYCARD:
                return true;
            case CUSTOM:
                CustomPayment customPayment = payment.getCustomPayment();
                return (customPayment != null ? customPayment.getCollectableType() : null) != CollectableType.COLLECTED;
            default:
                return false;
        }
    }

    /**
     * A null type fails both comparisons and returns false; a CUSTOM payment qualifies only with
     * collectable type UNCOLLECTED_GOODS.
     */
    public static final boolean isVoucherGoodsOrUncollected(Payment payment) {
        PaymentType paymentType = payment.getPaymentType();
        if (paymentType == PaymentType.VOUCHER_GOODS) {
            return true;
        }
        if (paymentType != PaymentType.CUSTOM) {
            return false;
        }
        CustomPayment customPayment = payment.getCustomPayment();
        return (customPayment != null ? customPayment.getCollectableType() : null) == CollectableType.UNCOLLECTED_GOODS;
    }

    /**
     * Same shape as the goods check, pairing VOUCHER with CUSTOM payments marked
     * UNCOLLECTED_SERVICES.
     */
    public static final boolean isVoucherOrUncollectedServices(Payment payment) {
        Intrinsics.checkNotNullParameter(payment, "<this>");
        PaymentType paymentType = payment.getPaymentType();
        if (paymentType == PaymentType.VOUCHER) {
            return true;
        }
        if (paymentType != PaymentType.CUSTOM) {
            return false;
        }
        CustomPayment customPayment = payment.getCustomPayment();
        return (customPayment != null ? customPayment.getCollectableType() : null) == CollectableType.UNCOLLECTED_SERVICES;
    }

    /**
     * Concatenates the type's string form with the custom payment id: a type text T and id X give
     * TX, and a missing id adds nothing. A null type is appended as the text null by
     * StringBuilder.
     */
    public static final String getPaymentKey(Payment payment) {
        Intrinsics.checkNotNullParameter(payment, "<this>");
        StringBuilder sb = new StringBuilder();
        PaymentType paymentType = payment.getPaymentType();
        sb.append(paymentType != null ? paymentType.toString() : null);
        String idCustomPayment = payment.getIdCustomPayment();
        if (idCustomPayment == null) {
            idCustomPayment = "";
        }
        sb.append(idCustomPayment);
        return sb.toString();
    }
}
