/*
 * Declares the service calls for licensing, accounts, sales points, device activation, fidelity
 * cards and customers, points and prepaid transactions, promotions and sync. Each method returns a
 * non-null result or throws the checked ServiceException, so callers handle failure through that
 * exception rather than through null checks.
 */
package service;

import androidx.annotation.NonNull;

import com.torvifen.fenlevia.bl.fidelity.entity.AppCommunication;
import com.torvifen.fenlevia.bl.fidelity.entity.FidelityPointsAccountResponse;
import com.torvifen.fenlevia.bl.fidelity.entity.FidelityPrepaidTransaction;
import com.torvifen.fenlevia.bl.fidelity.entity.PromoUsageError;
import com.torvifen.fenlevia.bl.fidelity.entity.PromosUsagesRequest;
import com.torvifen.fenlevia.bl.fidelity.entity.ResponsePointsProgram;
import com.torvifen.fenlevia.bl.fidelity.entity.impl.AppCustomerDeviceFilterImpl;
import com.torvifen.fenlevia.bl.fidelity.entity.impl.FidelityCardFilterImpl;
import com.torvifen.fenlevia.bl.fidelity.entity.impl.FidelityCustomerFilterImpl;
import com.torvifen.fenlevia.bl.fidelity.entity.impl.FidelityPointsProgramRetrieveFilterImpl;
import com.torvifen.fenlevia.bl.fidelity.entity.impl.FidelityPrepaidTransactionPostServiceImpl;
import com.torvifen.fenlevia.bl.fidelity.entity.impl.PointsTransactionImpl;
import com.torvifen.fenlevia.bl.service.api.entity.DeviceActivation;
import com.torvifen.fenlevia.bl.service.api.entity.LicenseResponse;
import com.torvifen.fenlevia.bl.service.api.entity.SalesPointResponse;
import com.torvifen.fenlevia.bl.service.entity.AccessToken;
import com.torvifen.fenlevia.bl.service.entity.Account;
import com.torvifen.fenlevia.bl.service.entity.Credentials;
import com.torvifen.fenlevia.bl.service.entity.DeviceLicense;
import com.torvifen.fenlevia.bl.service.entity.License;
import com.torvifen.fenlevia.bl.sync.entity.SyncResponse;
import com.torvifen.fenlevia.bl.sync.entity.impl.SyncRequestImpl;
import com.torvifen.fenlevia.qr.entity.CNQrAppPromo;

import java.util.List;

public interface ServiceApi {

    /**
     * Takes a status as a boxed Long with no nullness annotation; getLicense takes the same kind
     * of argument but returns a License instead of a LicenseResponse.
     */
    @NonNull
    LicenseResponse getLicenseResponse(final Long status) throws ServiceException;

    /**
     * Returns a raw List, so the compiler does not check the element type and callers must cast
     * each entry.
     */
    @NonNull
    List listFidelityCards(@NonNull final FidelityCardFilterImpl filter) throws ServiceException;

    @NonNull
    ResponsePointsProgram retrievePointsProgram(@NonNull final FidelityPointsProgramRetrieveFilterImpl filter) throws ServiceException;

    @NonNull
    PromoUsageError submitPromoUsages(@NonNull final PromosUsagesRequest request) throws ServiceException;

    /**
     * The previous promo must be non-null, while the QR code string carries no nullness
     * annotation.
     */
    @NonNull
    AppCommunication fetchAppCommunication(@NonNull final CNQrAppPromo previousPromo, final String paiQrCode) throws ServiceException;

    @NonNull
    FidelityPointsAccountResponse postPointsTransaction(@NonNull final PointsTransactionImpl pointsTransaction) throws ServiceException;

    @NonNull
    FidelityPrepaidTransaction postPrepaidTransaction(@NonNull final FidelityPrepaidTransactionPostServiceImpl prepaidTransaction) throws ServiceException;

    /**
     * Credentials carries no nullness annotation here; a successful call yields a non-null
     * AccessToken.
     */
    @NonNull
    AccessToken authenticate(final Credentials credentials) throws ServiceException;

    /**
     * Takes a device activation and returns a non-null DeviceLicense, or throws ServiceException.
     */
    @NonNull
    DeviceLicense activateDevice(final DeviceActivation deviceActivation) throws ServiceException;

    /**
     * Like listFidelityCards, this returns a raw List, here selected by the given customer filter.
     */
    @NonNull
    List listFidelityCustomers(@NonNull final FidelityCustomerFilterImpl filter) throws ServiceException;

    @NonNull
    List listCustomerDevices(@NonNull final AppCustomerDeviceFilterImpl filter) throws ServiceException;

    @NonNull
    License getLicense(final Long status) throws ServiceException;

    @NonNull
    Account getAccount() throws ServiceException;

    @NonNull
    SalesPointResponse getSalesPoint() throws ServiceException;

    /**
     * Sends the given non-null sync request and returns a non-null SyncResponse.
     */
    @NonNull
    SyncResponse sync(@NonNull final SyncRequestImpl syncRequest) throws ServiceException;
}
