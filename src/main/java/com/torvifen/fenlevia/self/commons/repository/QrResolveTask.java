/*
 * Turns scanned QR text into a FidelityResult: a promo, a customer found by app device or fidelity
 * card, an error, or NoResult. It first settles the QR type by trying, in order, the text as a
 * serialized CNQr, a JSON object with known keys, and the QrCodes parsers. It then runs the
 * backend lookup for that type. Promo codes must pass start date, end date and usage limit checks,
 * and customer lookups need the matching module enabled. A ServiceException becomes an error
 * result carrying the server detail.
 */
package com.torvifen.fenlevia.self.commons.repository;

import com.torvifen.fenlevia.bl.customer.entity.Customer;
import com.torvifen.fenlevia.bl.fidelity.entity.AppCommunication;
import com.torvifen.fenlevia.bl.fidelity.entity.AppCustomerDevice;
import com.torvifen.fenlevia.bl.fidelity.entity.AppPromoUsage;
import com.torvifen.fenlevia.bl.fidelity.entity.FidelityCard;
import com.torvifen.fenlevia.bl.fidelity.entity.TempPromo;
import com.torvifen.fenlevia.bl.fidelity.entity.impl.AppCustomerDeviceFilterImpl;
import com.torvifen.fenlevia.bl.fidelity.entity.impl.AppCustomerDeviceImpl;
import com.torvifen.fenlevia.bl.fidelity.entity.impl.FidelityCardFilterImpl;
import com.torvifen.fenlevia.bl.fidelity.entity.impl.FidelityCardImpl;
import com.torvifen.fenlevia.bl.fidelity.entity.impl.TempPromoImpl;
import com.torvifen.fenlevia.bl.service.entity.Device;
import com.torvifen.fenlevia.bl.service.entity.enumeration.ModuleName;
import com.torvifen.fenlevia.qr.entity.CNQr;
import com.torvifen.fenlevia.qr.entity.CNQrAppPromo;
import com.torvifen.fenlevia.qr.entity.enumeration.CNQrType;
import com.torvifen.fenlevia.qr.entity.impl.CNQrAppCustomerDeviceImpl;
import com.torvifen.fenlevia.qr.entity.impl.CNQrAppPromoImpl;
import com.torvifen.fenlevia.qr.entity.impl.CNQrImpl;
import com.torvifen.fenlevia.self.commons.repository.entity.enumeration.PromoErrorCode;
import com.torvifen.fenlevia.storage.StorageHandle;
import com.torvifen.fenlevia.manager.BillPromoApplier;
import billing.format.QrCodes;
import service.ServiceApiHolder;
import service.ServiceException;
import app.bill.ReceiptUtils;
import kotlin.jvm.internal.Intrinsics;
import promo.PromoValidationError;
import com.google.common.base.Optional;
import kotlin.text.StringsKt;
import util.either.Either;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import org.daltelin.framework.serialization.JSONSerializer;
import org.daltelin.framework.serialization.JSONSerializerException;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A Callable, so the caller decides where the backend calls run. classicFidelityEnabled gates only
 * the FIDELITY branch.
 */
public final class QrResolveTask implements Callable<FidelityResult> {
    public final String qrText;
    public final FidelityRepository repository;
    public final boolean classicFidelityEnabled;

    public QrResolveTask(String qrText, FidelityRepository fidelityRepository, boolean classicFidelityEnabled) {
        this.qrText = qrText;
        this.repository = fidelityRepository;
        this.classicFidelityEnabled = classicFidelityEnabled;
    }

    @Override
    public final FidelityResult call() throws Exception {
        CNQr cNQr;
        String str = this.qrText;
        // Null text yields NoResult carrying null, before any parsing is tried.
        if (str == null) {
            return new FidelityResult.NoResult(str);
        }
        // Carriage returns and line feeds are removed so a QR split over lines still parses. Every
        // parser below gets this cleaned text.
        String s = StringsKt.replace(StringsKt.replace(str, "\r", "", false), "\n", "", false);
        try {
            JSONObject jSONObject = new JSONObject(s);
            // If the deserialized form gives no CNQr, or one of type UNKNOWN, the JSON object is
            // probed by hand below.
            cNQr = (CNQr) JSONSerializer.getInstance().fromJSON(jSONObject, CNQrImpl.class);
            if (cNQr == null || cNQr.getQrType().compareTo(CNQrType.UNKNOWN) == 0) {
                String commId = null;
                String promoId = null;
                String devId = null;
                String customerId = null;
                // Keys are read in order: the first missing one leaves itself and all following ones null
                try {
                    commId = jSONObject.getString("comm");
                    promoId = jSONObject.getString("promo");
                    devId = jSONObject.getString("dev");
                    customerId = jSONObject.getString("cstm");
                } catch (JSONException unused) {
                }
                // Having comm, promo and dev all present makes an APPPROMO code, while cstm is
                // optional and stays null when absent. For example,
                // {"comm":"a","promo":"b","dev":"c"} gives an APPPROMO with a null customer.
                if (commId != null && promoId != null && devId != null) {
                    cNQr = new CNQrAppPromoImpl().setIdCustomer(customerId).setIdCommunication(commId).setIdAppCustomerDevice(devId).setIdPromo(promoId).setQrType(CNQrType.APPPROMO);
                } else {
                    String string5;
                    try {
                        // dev is read again on its own because the chained reads above stop at the
                        // first missing key. customerId is always null on this path, since it is
                        // set only when comm, promo and dev were all read.
                        string5 = jSONObject.getString("dev");
                    } catch (JSONException unused2) {
                        string5 = null;
                    }
                    if (string5 != null) {
                        cNQr = new CNQrAppCustomerDeviceImpl().setIdCustomer(customerId).setIdAppCustomerDevice(string5).setQrType(CNQrType.APPCUSTOMERDEVICE);
                    } else {
                        // Neither key set matched, so the cleaned text goes to the generic QR
                        // parser.
                        cNQr = QrCodes.parseQr(s);
                    }
                }
            }
            // Whatever the JSON path produced, an absent or UNKNOWN result gets one last try as an
            // organization QR.
            if (cNQr == null || cNQr.getQrType().compareTo(CNQrType.UNKNOWN) == 0) {
                cNQr = QrCodes.parseOrganizationQr(s);
            }
        } catch (JSONException | JSONSerializerException e) {
            // Text that is not JSON, or whose JSON cannot be deserialized, goes to the generic
            // parser first. It reaches the organization parser only if that gives no usable type.
            CNQr parsed = QrCodes.parseQr(s);
            if (parsed != null && parsed.getQrType().compareTo(CNQrType.UNKNOWN) != 0) {
                cNQr = parsed;
            } else {
                cNQr = QrCodes.parseOrganizationQr(s);
            }
        }
        CNQrType qrType = cNQr.getQrType();
        // The APPPROMO branch sends this device's stored id with the code to fetch the promo's
        // communication. The id is a string, or null when there is no device or id.
        if (qrType == CNQrType.APPPROMO) {
            CNQrAppPromo cNQrAppPromo = (CNQrAppPromo) cNQr;
            String deviceId = null;
            Device device = StorageHandle.getInstance().getDevice();
            if (device != null) {
                Long id = device.getId();
                if (id != null) {
                    deviceId = String.valueOf(id);
                }
            }
            Either result;
            try {
                AppCommunication fetchAppCommunication = this.repository.backendService.fetchAppCommunication(cNQrAppPromo, deviceId);
                if (fetchAppCommunication != null) {
                    TempPromoImpl tempPromoImpl = new TempPromoImpl();
                    tempPromoImpl.setAppCommunication(fetchAppCommunication);
                    tempPromoImpl.setIdCustomerDevice(cNQrAppPromo.getIdAppCustomerDevice());
                    tempPromoImpl.setIdCustomer(cNQrAppPromo.getIdCustomer());
                    result = Either.left(tempPromoImpl);
                } else {
                    // No communication means PROMO_NOT_FOUND with an empty message. A
                    // ServiceException becomes SERVER_ERROR with the server detail.
                    PromoValidationError promoError = new PromoValidationError("", PromoErrorCode.PROMO_NOT_FOUND);
                    result = Either.right(promoError);
                }
            } catch (ServiceException e2) {
                String detail = e2.detail;
                Intrinsics.checkNotNullExpressionValue(detail, "getMsg(...)");
                PromoValidationError error = new PromoValidationError(detail, PromoErrorCode.SERVER_ERROR);
                result = Either.right(error);
            }
            // Each path above fills only one side. An error on the right is returned at once, so
            // left.get() below runs only after a successful fetch.
            Optional right = result.right;
            if (right.isPresent()) {
                Object b = right.get();
                Intrinsics.checkNotNullExpressionValue(b, "getRight(...)");
                return new FidelityResult.PromoError((PromoValidationError) b);
            }
            Optional left = result.left;
            BillPromoApplier startApplier = BillPromoApplier.getInstance();
            AppCommunication startCommunication = ((TempPromo) left.get()).getAppCommunication();
            startApplier.getClass();
            // A start date after now is rejected as PROMO_START_DATE, and a start equal to now
            // passes. The checks run start, end, limit, and the first failure wins.
            if (!Boolean.valueOf(!startCommunication.getAppPromo().getValidityStartDate().after(new Date()))) {
                return new FidelityResult.PromoError(new PromoValidationError(PromoErrorMessagesKt.toMessage(PromoErrorCode.PROMO_START_DATE), PromoErrorCode.PROMO_START_DATE));
            }
            BillPromoApplier endApplier = BillPromoApplier.getInstance();
            AppCommunication endCommunication = ((TempPromo) left.get()).getAppCommunication();
            endApplier.getClass();
            // An end date before now gives PROMO_END_DATE. A promo failing both date checks
            // reports the start date, because that check runs first.
            if (!Boolean.valueOf(!endCommunication.getAppPromo().getValidityEndDate().before(new Date()))) {
                return new FidelityResult.PromoError(new PromoValidationError(PromoErrorMessagesKt.toMessage(PromoErrorCode.PROMO_END_DATE), PromoErrorCode.PROMO_END_DATE));
            }
            BillPromoApplier limitApplier = BillPromoApplier.getInstance();
            AppCommunication limitCommunication = ((TempPromo) left.get()).getAppCommunication();
            limitApplier.getClass();
            // The promo is still usable only while its usages add up to less than its limit
            boolean limitAvailable = false;
            // A null limit means unlimited. Otherwise all usage quantities are summed: limit 10
            // with usages 4 and 5 leaves 1 and passes, while usages 4 and 6 leave 0 and fail with
            // PROMO_LIMIT.
            if (limitCommunication.getAppPromo().getLimit() != null) {
                BigDecimal used = BigDecimal.ZERO;
                if (limitCommunication.getAppPromo().getUsages() != null && limitCommunication.getAppPromo().getUsages().size() > 0) {
                    for (AppPromoUsage usage : limitCommunication.getAppPromo().getUsages()) {
                        used = used.add(usage.getQuantity());
                    }
                }
                if (limitCommunication.getAppPromo().getLimit().subtract(used).compareTo(BigDecimal.ZERO) > 0) {
                    limitAvailable = true;
                }
            } else {
                limitAvailable = true;
            }
            if (!Boolean.valueOf(limitAvailable)) {
                return new FidelityResult.PromoError(new PromoValidationError(PromoErrorMessagesKt.toMessage(PromoErrorCode.PROMO_LIMIT), PromoErrorCode.PROMO_LIMIT));
            }
            Object b2 = left.get();
            Intrinsics.checkNotNullExpressionValue(b2, "getLeft(...)");
            // Passing all three checks returns the promo carrying the customer device and customer
            // ids taken from the QR.
            return new FidelityResult.Promo((TempPromo) b2);
        } else if (qrType == CNQrType.APPCUSTOMERDEVICE) {
            // APPCUSTOMERDEVICE needs the fidelity_app module; without it the code counts as no
            // result.
            if (!ReceiptUtils.isModuleEnabled(ModuleName.fidelity_app.toString())) {
                return new FidelityResult.NoResult(this.qrText);
            }
            Long id2 = StorageHandle.getInstance().getDevice().getId();
            // The dev id is read again as a JSON long from the raw qrText, not the cleaned copy. A
            // JSONException here is not caught and leaves call() through its throws clause.
            Long[] deviceIds = {new JSONObject(this.qrText).getLong("dev")};
            // The filter asks for customer devices with that app device id, scoped to this
            // device's id.
            AppCustomerDeviceFilterImpl appCustomerDeviceFilterImpl = new AppCustomerDeviceFilterImpl(0);
            appCustomerDeviceFilterImpl.idAppCustomerDevice = deviceIds;
            appCustomerDeviceFilterImpl.idDevice = id2;
            try {
                List listCustomerDevices = ServiceApiHolder.getInstance().listCustomerDevices(appCustomerDeviceFilterImpl);
                if (listCustomerDevices == null || listCustomerDevices.isEmpty()) {
                    return new FidelityResult.NoResult(this.qrText);
                }
                // Only the first match is used: a copy of it is attached to its fidelity
                // identifier before the customer lookup, and a null customer gives NoResult.
                Object first = listCustomerDevices.get(0);
                Intrinsics.checkNotNullExpressionValue(first, "get(...)");
                AppCustomerDeviceImpl appCustomerDeviceCopy = FidelityRepository.copyAppCustomerDevice((AppCustomerDevice) first);
                Customer findCustomerByIdentifier = FidelityRepository.findCustomerByIdentifier(((AppCustomerDevice) listCustomerDevices.get(0)).getFidelityIdentifier().setAppCustomerDevice(appCustomerDeviceCopy));
                return findCustomerByIdentifier != null ? new FidelityResult.FidelityIdentifier(findCustomerByIdentifier) : new FidelityResult.NoResult(this.qrText);
            } catch (ServiceException e3) {
                String detail2 = e3.detail;
                Intrinsics.checkNotNullExpressionValue(detail2, "getMsg(...)");
                return new FidelityResult.FidelityIdentifierError(detail2);
            }
        } else if (qrType == CNQrType.FIDELITY) {
            // FIDELITY needs both the caller's classicFidelityEnabled flag and the
            // fidelity_classic module.
            if (!this.classicFidelityEnabled) {
                return new FidelityResult.NoResult(this.qrText);
            }
            if (!ReceiptUtils.isModuleEnabled(ModuleName.fidelity_classic.toString())) {
                return new FidelityResult.NoResult(this.qrText);
            }
            Long id3 = StorageHandle.getInstance().getDevice().getId();
            FidelityCardFilterImpl fidelityCardFilterImpl = new FidelityCardFilterImpl();
            // The whole original qrText is used as the card code to search for, together with this
            // device's id.
            fidelityCardFilterImpl.setCode(new String[]{this.qrText});
            fidelityCardFilterImpl.setIdDevice(id3);
            try {
                List listFidelityCards = ServiceApiHolder.getInstance().listFidelityCards(fidelityCardFilterImpl);
                if (listFidelityCards == null || listFidelityCards.isEmpty()) {
                    return new FidelityResult.NoResult(this.qrText);
                }
                Object first = listFidelityCards.get(0);
                Intrinsics.checkNotNullExpressionValue(first, "get(...)");
                // As with devices, the first card found is copied onto its identifier, and a
                // missing customer gives NoResult.
                FidelityCardImpl fidelityCardCopy = FidelityRepository.copyFidelityCard((FidelityCard) first);
                Customer findCustomerByIdentifier2 = FidelityRepository.findCustomerByIdentifier(((FidelityCard) listFidelityCards.get(0)).getFidelityIdentifier().setFidelityCard(fidelityCardCopy));
                return findCustomerByIdentifier2 != null ? new FidelityResult.FidelityIdentifier(findCustomerByIdentifier2) : new FidelityResult.NoResult(this.qrText);
            } catch (ServiceException e4) {
                String detail3 = e4.detail;
                Intrinsics.checkNotNullExpressionValue(detail3, "getMsg(...)");
                return new FidelityResult.FidelityIdentifierError(detail3);
            }
        } else {
            // Any other type, including UNKNOWN, gives NoResult with the original text.
            return new FidelityResult.NoResult(this.qrText);
        }
    }
}
