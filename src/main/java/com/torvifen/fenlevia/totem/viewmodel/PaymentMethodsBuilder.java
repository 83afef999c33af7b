/*
 * Builds the ordered list of payment choices from three inputs: payment devices, a payment
 * configuration and custom payments. Device states come first, in device order. Then come the
 * configuration-driven Idle and Reset entries, then custom payment states in input order. The
 * device pass must run before the custom pass, because the flag it sets decides whether TSPay
 * credit-card entries are added. INSTANCE is a shared instance that keeps no state, and every call
 * builds a new list.
 */
package com.torvifen.fenlevia.totem.viewmodel;

import app.payment2.PaymentConfiguration;
import app.helpers.EntityMapper;
import com.torvifen.fenlevia.bl.entity.PaymentSystem;
import com.torvifen.fenlevia.bl.entity.PaymentSystemSourceType;
import com.torvifen.fenlevia.bl.payment.device.entity.AlroVio;
import com.torvifen.fenlevia.bl.payment.device.entity.AlroVioMap;
import com.torvifen.fenlevia.bl.payment.entity.CustomPayment;
import com.torvifen.fenlevia.bl.payment.entity.enumeration.PaymentType;
import com.torvifen.fenlevia.self.commons.repository.PaymentState;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;

public final class PaymentMethodsBuilder extends Lambda<List<PaymentState>> implements Function3<List<AlroVio>, PaymentConfiguration, List<CustomPayment>, List<PaymentState>> {
    public static final PaymentMethodsBuilder INSTANCE = new PaymentMethodsBuilder();
    public PaymentMethodsBuilder() { super(3); }

    @Override
    public final List<PaymentState> invoke(List<AlroVio> paymentDevices, PaymentConfiguration configuration, List<CustomPayment> customPayments) {
        Intrinsics.checkNotNullParameter(paymentDevices, "paymentDevices");
        Intrinsics.checkNotNullParameter(configuration, "<name for destructuring parameter 1>");
        Intrinsics.checkNotNullParameter(customPayments, "customPayments");

        List<PaymentState> paymentStates = new ArrayList<>();
        List<AlroVio> liveDevices = paymentDevices;
        PaymentConfiguration paymentConfiguration = configuration;
        List<CustomPayment> customPays = customPayments;

        // Set when a live device takes non-cash payments
        boolean hasAmadeus = false;

        for (AlroVio liveDevice : liveDevices) {
            // This is the default type, so a device whose first live mapping is not CASH is
            // recorded as CREDITCARD, whatever that mapping's own type is.
            PaymentType paymentType = PaymentType.CREDITCARD;
            boolean isLive = false;
            boolean isCash = false;
            // A null mapping list leaves isLive false, so the device is skipped below, as is a
            // device with no live mapping.
            if (liveDevice.getAlroVioMap() != null) {
                // The first live mapping decides the device's payment type
                for (AlroVioMap deviceMap : liveDevice.getAlroVioMap()) {
                    if (deviceMap.getLive()) {
                        isLive = true;
                        isCash = deviceMap.getPaymentType() == PaymentType.CASH;
                        break;
                    }
                }
            }

            // Example: mappings [not live, live CASH] give one CASH state and leave hasAmadeus
            // false; a first live non-CASH mapping gives a CREDITCARD state and sets it.
            if (isLive) {
                if (!isCash) {
                    hasAmadeus = true;
                }

                if (isCash) {
                    paymentType = PaymentType.CASH;
                }

                paymentStates.add(new PaymentState.DevicePaymentState(liveDevice, paymentType));
            }
        }

        // Check if cash is enabled
        if (paymentConfiguration.cashRegisterPay)
            paymentStates.add(PaymentState.Idle.INSTANCE);

        // With both flags on, Idle is added before Reset.
        if (paymentConfiguration.fidelityCardPay)
            paymentStates.add(PaymentState.Reset.INSTANCE);

        // Check if custom pays should be active
        boolean customPaysEnabled = paymentConfiguration.tsPayCard;
        // tsPayCard gates TSPay credit-card entries, tsPayPaypal gates TSPay PayPal entries and
        // satispay gates Satispay entries; custom payments of any other system add nothing.
        boolean customPaysEnabledPs = paymentConfiguration.tsPayPaypal;
        boolean customSatisPay = paymentConfiguration.satispay;
        Iterator customPaymentIterator = customPays.iterator();

        while (true) {
            while (customPaymentIterator.hasNext()) {
                CustomPayment customPayment = (CustomPayment) customPaymentIterator.next();
                // Payment system names and source types are compared ignoring case.
                if (StringsKt.equals(customPayment.getPaymentSystem(), PaymentSystem.TSPAY.toString(), true)) {
                    List<String> sourceTypes = customPayment.getSourceTypes();
                    // A null source list adds nothing. Otherwise each matching source type adds
                    // its own state, so one TSPay payment listing both CREDIT_CARD and PAYPAL can
                    // yield two entries, and a repeated source type yields a repeated entry.
                    if (sourceTypes != null) {
                        for (String sourceType: sourceTypes) {
                            if (StringsKt.equals(sourceType, PaymentSystemSourceType.CREDIT_CARD.toString(), true) && customPaysEnabled) {
                                // Offer TSPay credit card only when no live device already takes card payments
                                if (!hasAmadeus) {
                                    List<String> sourceTypeList = new ArrayList<>();
                                    sourceTypeList.add(PaymentSystemSourceType.CREDIT_CARD.toString());

                                    // The state holds the copyParcelable result with a one-entry
                                    // source list, so each entry offers a single source type.
                                    CustomPayment newPayment = EntityMapper.copyParcelable(customPayment).setSourceTypes(sourceTypeList);
                                    paymentStates.add(new PaymentState.CustomPaymentState(newPayment));
                                }

                            } else if (StringsKt.equals(sourceType, PaymentSystemSourceType.PAYPAL.toString(), true) && customPaysEnabledPs) {
                                List<String> sourceTypeList = new ArrayList<>();
                                sourceTypeList.add(PaymentSystemSourceType.PAYPAL.toString());

                                CustomPayment newPayment = EntityMapper.copyParcelable(customPayment).setSourceTypes(sourceTypeList);
                                paymentStates.add(new PaymentState.CustomPaymentState(newPayment));
                            }
                        }
                    }
                } else if (StringsKt.equals(customPayment.getPaymentSystem(), PaymentSystem.SATISPAY.toString(), true)) {
                    if (customSatisPay) {
                        // Satispay entries are added as given, with no copy and no change to
                        // source types.
                        paymentStates.add(new PaymentState.CustomPaymentState(customPayment));
                    }
                }
            }

            // An empty device list, both cash and fidelity flags off, and no custom payments give
            // an empty list.
            return paymentStates;
        }
    }
}
