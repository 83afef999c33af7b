/*
 * Implements the ServiceApi client on OkHttp. Each public service method passes a private helper
 * to callWithRetry. The helper builds a path under mDomain, adds the Content-type and api-version
 * headers plus any JSON filter or body, and calls executeGet, executeGetList or executePost. Those
 * methods append the access-token query parameter taken from mAuthenticationManager and run the
 * call, then turn the HTTP status into a parsed object or a ServiceException. Helpers pass most
 * failures through FidelityErrorMapper, and callWithRetry refreshes the token and runs the helper
 * again when the exception reaching it still has code 401.
 */
package com.torvifen.fenlevia.webservice.okhttp;

import android.app.Application;
import android.util.Log;

import com.torvifen.fenlevia.bl.fidelity.entity.AppCommunication;
import com.torvifen.fenlevia.bl.fidelity.entity.AppCustomerDeviceFilter;
import com.torvifen.fenlevia.bl.fidelity.entity.FidelityPointsAccountResponse;
import com.torvifen.fenlevia.bl.fidelity.entity.FidelityPrepaidTransaction;
import com.torvifen.fenlevia.bl.fidelity.entity.FidelityPrepaidTransactionPostService;
import com.torvifen.fenlevia.bl.fidelity.entity.PointsTransaction;
import com.torvifen.fenlevia.bl.fidelity.entity.PromoUsageError;
import com.torvifen.fenlevia.bl.fidelity.entity.PromosUsagesRequest;
import com.torvifen.fenlevia.bl.fidelity.entity.ResponsePointsProgram;
import com.torvifen.fenlevia.bl.fidelity.entity.impl.AppCommunicationImpl;
import com.torvifen.fenlevia.bl.fidelity.entity.impl.AppCustomerDeviceFilterImpl;
import com.torvifen.fenlevia.bl.fidelity.entity.impl.AppCustomerDeviceImpl;
import com.torvifen.fenlevia.bl.fidelity.entity.impl.FidelityCardFilterImpl;
import com.torvifen.fenlevia.bl.fidelity.entity.impl.FidelityCardImpl;
import com.torvifen.fenlevia.bl.fidelity.entity.impl.FidelityCustomerFilterImpl;
import com.torvifen.fenlevia.bl.fidelity.entity.impl.FidelityCustomerImpl;
import com.torvifen.fenlevia.bl.fidelity.entity.impl.FidelityPointsAccountResponseImpl;
import com.torvifen.fenlevia.bl.fidelity.entity.impl.FidelityPointsProgramRetrieveFilterImpl;
import com.torvifen.fenlevia.bl.fidelity.entity.impl.FidelityPrepaidTransactionImpl;
import com.torvifen.fenlevia.bl.fidelity.entity.impl.FidelityPrepaidTransactionPostServiceImpl;
import com.torvifen.fenlevia.bl.fidelity.entity.impl.PointsTransactionImpl;
import com.torvifen.fenlevia.bl.fidelity.entity.impl.PromoUsageErrorImpl;
import com.torvifen.fenlevia.bl.fidelity.entity.impl.ResponsePointsProgramImpl;
import com.torvifen.fenlevia.bl.service.api.entity.DeviceActivation;
import com.torvifen.fenlevia.bl.service.api.entity.LicenseFilter;
import com.torvifen.fenlevia.bl.service.api.entity.LicenseResponse;
import com.torvifen.fenlevia.bl.service.api.entity.SalesPointResponse;
import com.torvifen.fenlevia.bl.service.api.entity.impl.LicenseFilterImpl;
import com.torvifen.fenlevia.bl.service.api.entity.impl.LicenseResponseImpl;
import com.torvifen.fenlevia.bl.service.api.entity.impl.SalesPointResponseImpl;
import com.torvifen.fenlevia.bl.service.entity.AccessToken;
import com.torvifen.fenlevia.bl.service.entity.Account;
import com.torvifen.fenlevia.bl.service.entity.Credentials;
import com.torvifen.fenlevia.bl.service.entity.DeviceLicense;
import com.torvifen.fenlevia.bl.service.entity.License;
import com.torvifen.fenlevia.bl.service.entity.impl.AccessTokenImpl;
import com.torvifen.fenlevia.bl.service.entity.impl.AccountImpl;
import com.torvifen.fenlevia.bl.service.entity.impl.DeviceLicenseImpl;
import com.torvifen.fenlevia.bl.service.entity.impl.LicenseImpl;
import com.torvifen.fenlevia.bl.sync.entity.SyncErrorResponse;
import com.torvifen.fenlevia.bl.sync.entity.SyncRequest;
import com.torvifen.fenlevia.bl.sync.entity.SyncResponse;
import com.torvifen.fenlevia.bl.sync.entity.impl.SyncErrorResponseImpl;
import com.torvifen.fenlevia.bl.sync.entity.impl.SyncRequestImpl;
import com.torvifen.fenlevia.bl.sync.entity.impl.SyncResponseImpl;
import com.torvifen.fenlevia.manager.AuthenticationManager;
import com.torvifen.fenlevia.qr.entity.CNQrAppPromo;

import service.NameValue;
import service.ServiceApi;
import service.ServiceException;
import service.ThrowingSupplier;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Named;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.daltelin.framework.serialization.JSONSerializer;
import org.daltelin.framework.serialization.JSONSerializerException;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no per-call state besides the four injected collaborators, so concurrent calls share only
 * mOkHttpClient and whatever token mAuthenticationManager holds.
 */
public class OkHttpFenleviaAppBackend implements ServiceApi {

    /**
     * Sent as the api-version header by every helper below, so changing it changes what every
     * endpoint receives.
     */
    public static final String VERSION = "13.0.0";

    /**
     * Read before each authenticated request to get the token, and told to refresh it by
     * callWithRetry after a 401.
     */
    @Inject
    AuthenticationManager mAuthenticationManager;
    /**
     * Used only as the context argument when FidelityErrorMapper translates a ServiceException.
     */
    @Inject
    Application mApplication;

    /**
     * Every request runs through newCall(...).execute(), which is synchronous, so all service
     * methods block the calling thread until the response arrives or fails.
     */
    @Inject
    OkHttpClient mOkHttpClient;

    /**
     * Base URL that every helper prefixes with String.format("%s/..."). A trailing slash here
     * would put a double slash into every path.
     */
    @Inject
    @Named("fenleviaServiceDomain")
    String mDomain;

    /**
     * The constructor sets nothing. All four fields are filled by field injection after
     * construction, so a service method called before injection finishes would meet null fields.
     */
    @Inject
    public OkHttpFenleviaAppBackend() {
        super();
    }

    /**
     * Builds a GET from serviceFile plus the query pairs, which HttpUrl's builder encodes, and
     * hands it to execute for status handling and parsing. nameValuePairs may be null but headers
     * may not. For example, serviceFile "D/account" with no pairs, checkToken true and token "t"
     * gives "D/account?access-token=t".
     */
    public final Object executeGet(String serviceFile, List<NameValue> nameValuePairs, List<NameValue> headers, Class<? extends Object> returnClass, boolean checkToken) throws ServiceException {
        final HttpUrl.Builder hsb = HttpUrl.Companion.parse(serviceFile).newBuilder();
        if (nameValuePairs != null) {
            for (NameValue nv : nameValuePairs) {
                hsb.addQueryParameter(nv.key, nv.value);
            }
        }
        // With checkToken set, a missing token fails with 401 before any network traffic.
        // callWithRetry then refreshes the token and repeats the whole helper once.
        if (checkToken) {
            final String accessToken = mAuthenticationManager.getAccessToken();
            if (accessToken == null) {
                throw new ServiceException(HttpURLConnection.HTTP_UNAUTHORIZED, " (" + 401 + ") Request unauthorized");
            }
            // The token is always the last query parameter because it is added after the caller's
            // pairs.
            hsb.addQueryParameter("access-token", accessToken);
        }
        HttpUrl httpUrl = hsb.build();

        Request.Builder builder = new Request.Builder();
        builder.url(httpUrl);
        builder.method("GET", null);

        // No null check here, so every caller must pass a header list, even an empty one.
        for (NameValue nv : headers) {
            builder.addHeader(nv.key, nv.value);
        }

        final Request request = builder.build();
        return execute(request, returnClass);
    }

    /**
     * Unlike executeGet, this always requires a token, needs both lists to be non-null, and runs
     * the call itself instead of using execute. A 200 body must be a JSON object whose "records"
     * array is turned into an ArrayList of returnClass. For example, {"records":[{..},{..}]}
     * yields a two-element list.
     */
    public final List executeGetList(String serviceFile, List<NameValue> nameValuePairs, List<NameValue> headers, Class<? extends Object> returnClass) throws ServiceException {
        final HttpUrl.Builder hsb = HttpUrl.Companion.parse(serviceFile).newBuilder();
        for (NameValue nv : nameValuePairs) {
            hsb.addQueryParameter(nv.key, nv.value);
        }
        // A missing token throws 401 before any request is built or sent, which callWithRetry
        // treats as a signal to refresh.
        final String accessToken = mAuthenticationManager.getAccessToken();
        if (accessToken == null) {
            throw new ServiceException(HttpURLConnection.HTTP_UNAUTHORIZED, " (" + 401 + ") Request unauthorized");
        }
        hsb.addQueryParameter("access-token", accessToken);
        HttpUrl httpUrl = hsb.build();

        Request.Builder builder = new Request.Builder();
        builder.url(httpUrl);
        builder.method("GET", null);

        for (NameValue nv : headers) {
            builder.addHeader(nv.key, nv.value);
        }

        builder.build().url().toString();

        final Request request = builder.build();
        if (Log.isLoggable("webservice_log", Log.DEBUG)) {
            String.format("Request: %s", request.toString());
        }
        try {
            // Any IOException from the call itself reaches the outer catch and becomes
            // SERVER_UNREACHABLE. Body-read failures are handled by the inner catches.
            final Response response = mOkHttpClient.newCall(request).execute();
            try {
                int responseCode = response.code();
                ResponseBody responseBody = response.body();
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    String body;
                    try {
                        // The body is read only once, because OkHttp's ResponseBody.string()
                        // consumes the stream.
                        body = responseBody.string();
                    } catch (IOException ex) {
                        throw new ServiceException(ServiceException.SERVER_RESPONSE_INVALID, " (" + 200 + ") Can't decode response. Trace: " + ex.getMessage());
                    }
                    if (Log.isLoggable("webservice_log", Log.DEBUG)) {
                        String.format("Response: %s", body);
                    }
                    try {
                        final JSONObject json = new JSONObject(body);
                        // A body without a "records" key, or whose records value is not an array,
                        // throws JSONException here. That is reported as SERVER_RESPONSE_INVALID,
                        // never as an empty list.
                        final JSONArray array = new JSONArray(json.get("records").toString());
                        return (List) JSONSerializer.getInstance().fromJSON(array, ArrayList.class, returnClass);
                    } catch (JSONException | JSONSerializerException ex) {
                        throw new ServiceException(ServiceException.SERVER_RESPONSE_INVALID, " (" + 200 + ") Can't decode response. Trace: " + ex.getMessage());
                    }
                } else if (responseCode == HttpURLConnection.HTTP_NO_CONTENT) {
                    // An empty answer is reported as unauthorized
                    try {
                        // The body text becomes the message of the 401, so this status also makes
                        // callWithRetry refresh the token and try once more.
                        final String msg = responseBody.string();
                        throw new ServiceException(HttpURLConnection.HTTP_UNAUTHORIZED, msg);
                    } catch (IOException ex) {
                        throw new ServiceException(ServiceException.SERVER_RESPONSE_INVALID, " (" + 204 + ") No content. Trace: " + ex.getMessage());
                    }
                } else {
                    try {
                        // Any other status passes both the code and the body text on. For example,
                        // a 409 with body "x" becomes ServiceException(409, "x"), and the helper's
                        // error mapper receives that code.
                        final String msg = responseBody.string();
                        throw new ServiceException(responseCode, msg);
                    } catch (IOException ex) {
                        throw new ServiceException(responseCode, " (" + responseCode + "). Trace: " + ex.getMessage());
                    }
                }
            } finally {
                // The finally block closes the response on every path, including the throws above,
                // so the connection is released even when parsing fails.
                response.close();
            }
        } catch (IOException ex) {
            throw new ServiceException(ServiceException.SERVER_UNREACHABLE, "Service unreachable");
        }
    }

    /**
     * POSTs postDataJSON as a UTF-8 JSON body and lets execute parse the reply. The token is
     * always required and goes in the query string, not the body. postDataJSON and headers must
     * both be non-null, because they are used without checks.
     */
    public final Object executePost(String serviceFile, JSONObject postDataJSON, ArrayList<NameValue> headers, Class<? extends Object> returnClass) throws ServiceException {
        final HttpUrl.Builder hsb = HttpUrl.Companion.parse(serviceFile).newBuilder();
        final String accessToken = mAuthenticationManager.getAccessToken();
        if (accessToken == null) {
            throw new ServiceException(HttpURLConnection.HTTP_UNAUTHORIZED, " (" + 401 + ") Request unauthorized");
        }
        hsb.addQueryParameter("access-token", accessToken);
        HttpUrl httpUrl = hsb.build();

        RequestBody requestBody = RequestBody.Companion.create(
                    postDataJSON.toString(),MediaType.Companion.parse("application/json; charset=utf-8"));
        Request.Builder builder = new Request.Builder();
        builder.url(httpUrl);
        builder.method("POST", requestBody);

        for (NameValue nv : headers) {
            builder.addHeader(nv.key, nv.value);
        }

        final Request request = builder.build();
        // execute turns the response into returnClass; a 409 or 500 arrives as a ServiceException
        // that fetchSync can still unpack.
        return execute(request, returnClass);
    }

    @Override
    public final DeviceLicense activateDevice(final DeviceActivation deviceActivation) throws ServiceException {
        // The lambda captures deviceActivation, so a retry after a 401 serialises and posts the
        // same object again.
        return callWithRetry(() -> sendDeviceActivation(deviceActivation));
    }

    /**
     * Serialises the activation to JSON and posts it to /activateDevice, expecting a
     * DeviceLicenseImpl back. Transport and HTTP errors pass through FidelityErrorMapper.httpError
     * using the exception's code and message.
     */
    private DeviceLicenseImpl sendDeviceActivation(final DeviceActivation deviceActivation) throws ServiceException {
        try {
            final String serviceFile = String.format(Locale.ENGLISH, "%s/activateDevice", mDomain);
            ArrayList<NameValue> headers = new ArrayList<NameValue>();
            headers.add(new NameValue("Content-type", "application/json;charset=UTF-8"));
            headers.add(new NameValue("api-version", VERSION));

            return (DeviceLicenseImpl) executePost(serviceFile, (JSONObject) JSONSerializer.getInstance().getJSON(deviceActivation), headers, DeviceLicenseImpl.class);
        } catch (JSONSerializerException ex) {
            throw new ServiceException(2, ex.getMessage());
        } catch (ServiceException e) {
            throw FidelityErrorMapper.httpError(mApplication, e.errorCode, e.getMessage());
        }
    }

    @Override
    public final Account getAccount() throws ServiceException {
        // A method reference to getAccountImpl; each attempt rebuilds the request, so a refreshed
        // token is picked up on the second try.
        return callWithRetry(this::getAccountImpl);
    }

    /**
     * Sends a GET to /account with no query pairs (null is allowed by executeGet) and the token,
     * and parses the reply into an AccountImpl.
     */
    private AccountImpl getAccountImpl() throws ServiceException {
        try {
            final String serviceFile = String.format(Locale.ENGLISH, "%s/account", mDomain);
            ArrayList<NameValue> headers = new ArrayList<NameValue>();
            headers.add(new NameValue("Content-type", "application/json;charset=UTF-8"));
            headers.add(new NameValue("api-version", VERSION));

            return (AccountImpl) executeGet(serviceFile, null, headers, AccountImpl.class, true);
        } catch (ServiceException e) {
            throw FidelityErrorMapper.httpError(mApplication, e.errorCode, e.getMessage());
        }
    }

    @Override
    public final AccessToken authenticate(Credentials credentials) throws ServiceException {
        try {
            final String serviceFile = String.format(Locale.ENGLISH, "%s/access-token", mDomain);
            final ArrayList<NameValue> nameValuePairs = new ArrayList<NameValue>();
            // The account code, password and longterm=true travel as GET query parameters. The
            // form-urlencoded Content-type header is sent along with them even though the request
            // has no body.
            nameValuePairs.add(new NameValue("code", credentials.getAccount()));
            nameValuePairs.add(new NameValue("password", credentials.getPassword()));
            nameValuePairs.add(new NameValue("longterm", "true"));
            ArrayList<NameValue> headers = new ArrayList<NameValue>();
            headers.add(new NameValue("Content-type", "application/x-www-form-urlencoded;charset=UTF-8"));
            headers.add(new NameValue("api-version", VERSION));

            return (AccessToken) executeGet(serviceFile, nameValuePairs, headers, AccessTokenImpl.class, false);
        } catch (ServiceException e) {
            throw FidelityErrorMapper.httpError(mApplication, e.errorCode, e.getMessage());
        }
    }

    @Override
    public final License getLicense(final Long licenseId) throws ServiceException {
        // The retry re-runs fetchLicense with the same id.
        return callWithRetry(() -> fetchLicense(licenseId));
    }

    /**
     * The id is formatted into the path with %d; 42 gives "D/license/42". A null id reaches
     * String.format as null and prints as "null" in the path.
     */
    private LicenseImpl fetchLicense(final Long licenseId) throws  ServiceException{
        try {
            final String serviceFile = String.format(Locale.ENGLISH, "%s/license/%d", mDomain, licenseId);
            ArrayList<NameValue> headers = new ArrayList<NameValue>();
            headers.add(new NameValue("Content-type", "application/json;charset=UTF-8"));
            headers.add(new NameValue("api-version", VERSION));

            return (LicenseImpl) executeGet(serviceFile, null, headers, LicenseImpl.class, true);
        } catch (ServiceException e) {
            throw FidelityErrorMapper.httpError(mApplication, e.errorCode, e.getMessage());
        }
    }

    @Override
    public final SalesPointResponse getSalesPoint() throws ServiceException {
        // Passing null for start and limit means neither paging parameter is sent, so the server's
        // defaults apply.
        return callWithRetry(() -> fetchSalesPoints(null, null));
    }

    /**
     * Paging parameters are added only when non-null and in this order, before the token. start 20
     * and limit 10 give "?start=20&limit=10&access-token=...".
     */
    private SalesPointResponseImpl fetchSalesPoints(final Integer start, final Integer limit) throws ServiceException {
        try {
            final String serviceFile = String.format(Locale.ENGLISH, "%s/salesPoint", mDomain);
            final ArrayList<NameValue> nameValuePairs = new ArrayList<NameValue>();
            if (start != null) {
                nameValuePairs.add(new NameValue("start", String.valueOf(start)));
            }
            if (limit != null) {
                nameValuePairs.add(new NameValue("limit", String.valueOf(limit)));
            }
            ArrayList<NameValue> headers = new ArrayList<NameValue>();
            headers.add(new NameValue("Content-type", "application/json;charset=UTF-8"));
            headers.add(new NameValue("api-version", VERSION));

            return (SalesPointResponseImpl) executeGet(serviceFile, nameValuePairs, headers, SalesPointResponseImpl.class, true);
        } catch (ServiceException e) {
            throw FidelityErrorMapper.httpError(mApplication, e.errorCode, e.getMessage());
        }
    }

    @Override
    public final LicenseResponse getLicenseResponse(final Long salesPointId) throws ServiceException {
        // Paging is left unset; only the optional sales-point filter narrows the result.
        return callWithRetry(() -> fetchLicenses(null, null, salesPointId));
    }

    /**
     * Builds the optional paging parameters and a "filter" parameter holding the JSON text of a
     * LicenseFilter, then parses a LicenseResponseImpl. Serialisation failures are reported with
     * code 2 before any request is made.
     */
    private LicenseResponseImpl fetchLicenses(final Integer start, final Integer limit, final Long salesPointId) throws ServiceException {
        try {
            final String serviceFile = String.format(Locale.ENGLISH, "%s/license", mDomain);
            final ArrayList<NameValue> nameValuePairs = new ArrayList<NameValue>();
            if (start != null) {
                nameValuePairs.add(new NameValue("start", String.valueOf(start)));
            }
            if (limit != null) {
                nameValuePairs.add(new NameValue("limit", String.valueOf(limit)));
            }
            if (salesPointId != null) {
                // The single sales-point id is wrapped in a one-element array because the filter's
                // idSalesPoint field takes an array. With a null id the filter parameter is left
                // out entirely.
                final LicenseFilter licenseFilter = new LicenseFilterImpl();
                licenseFilter.setIdSalesPoint(new Long[]{salesPointId});
                nameValuePairs.add(new NameValue("filter", JSONSerializer.getInstance().getJSON(licenseFilter).toString()));
            }
            ArrayList<NameValue> headers = new ArrayList<NameValue>();
            headers.add(new NameValue("Content-type", "application/json;charset=UTF-8"));
            headers.add(new NameValue("api-version", VERSION));

            return (LicenseResponseImpl) executeGet(serviceFile, nameValuePairs, headers, LicenseResponseImpl.class, true);
        } catch (JSONSerializerException ex) {
            throw new ServiceException(2, ex.getMessage());
        } catch (ServiceException e) {
            throw FidelityErrorMapper.httpError(mApplication, e.errorCode, e.getMessage());
        }
    }

    @Override
    public final SyncResponse sync(final SyncRequestImpl syncRequest) throws ServiceException {
        // The request object is captured, so a retry re-serialises the same SyncRequestImpl.
        return callWithRetry(() -> fetchSync(syncRequest));
    }

    /**
     * POSTs the sync request. A 409 or 500 reply body is decoded and returned as a value instead
     * of thrown, so callers get either a SyncResponseImpl or a SyncErrorResponseImpl and must
     * check which. Other errors are rethrown unchanged without FidelityErrorMapper, so a 401
     * reaches callWithRetry with its code intact.
     */
    private SyncResponse fetchSync(final SyncRequest request) throws ServiceException {
        try {
            final String serviceFile = String.format(Locale.ENGLISH, "%s/sync", mDomain);
            ArrayList<NameValue> headers = new ArrayList<NameValue>();
            headers.add(new NameValue("Content-type", "application/json;charset=UTF-8"));
            headers.add(new NameValue("api-version", VERSION));

            return (SyncResponse) executePost(serviceFile, (JSONObject) JSONSerializer.getInstance().getJSON(request), headers, SyncResponseImpl.class);
        } catch (JSONSerializerException ex) {
            throw new ServiceException(ServiceException.APPLICATION_EXCEPTION, ex.getMessage());
        } catch (ServiceException e) {
            // detail is read because execute stored the raw response body there for non-200
            // statuses.
            final String detail = e.detail;

            // Conflict and server errors carry a response body for the caller
            if (e.errorCode == HttpURLConnection.HTTP_CONFLICT) {
                try {
                    JSONObject json = new JSONObject(detail);
                    // A 409 body is decoded as an ordinary SyncResponseImpl. If the body is not
                    // valid JSON, the error becomes APPLICATION_EXCEPTION and the 409 code is
                    // lost.
                    return (SyncResponseImpl) JSONSerializer.getInstance().fromJSON(json, SyncResponseImpl.class);
                } catch (JSONException | JSONSerializerException ex) {
                    throw new ServiceException(ServiceException.APPLICATION_EXCEPTION, ex.getMessage());
                }
            } else if (e.errorCode == HttpURLConnection.HTTP_INTERNAL_ERROR) {
                try {
                    JSONObject json = new JSONObject(detail);
                    // A 500 body is decoded as a SyncErrorResponseImpl, which is returned through
                    // the SyncResponse return type.
                    SyncErrorResponse response = (SyncErrorResponseImpl) JSONSerializer.getInstance().fromJSON(json, SyncErrorResponseImpl.class);
                    // When the decoded object has no msg, the raw "errorMsg" field is copied in.
                    // getString throws when that key is absent, and the catch leaves msg null.
                    if (response.getMsg() == null) {
                        try {
                            response.setMsg(json.getString("errorMsg"));
                        } catch(Throwable t) {
                            // Do nothing
                        }
                    }
                    return response;
                } catch (JSONException | JSONSerializerException ex) {
                    throw new ServiceException(ServiceException.APPLICATION_EXCEPTION, ex.getMessage());
                }
            } else {
                throw e;
            }
        }
    }

    @Override
    public final List listFidelityCustomers(FidelityCustomerFilterImpl fidelityCardFilter) throws ServiceException {
        // The filter object is captured, and its start/limit fields are read again on each
        // attempt.
        return callWithRetry(() -> getFidelityCustomers(fidelityCardFilter));
    }

    /**
     * Serialises the filter, adds an "id" alias, then sends it as the "filter" query parameter
     * alongside the optional start and limit. Each record is decoded into a FidelityCustomerImpl.
     * Errors go through FidelityErrorMapper.translateError, which receives the whole exception.
     */
    private List getFidelityCustomers(FidelityCustomerFilterImpl fidelityCustomerFilter) throws ServiceException {
        try {
            final String serviceFile = String.format(Locale.ENGLISH, "%s/fidelity/customer", mDomain);
            ArrayList<NameValue> headers = new ArrayList<NameValue>();
            headers.add(new NameValue("Content-type", "application/json;charset=UTF-8"));
            headers.add(new NameValue("api-version", VERSION));
            final JSONObject filter = (JSONObject) JSONSerializer.getInstance().getJSON(fidelityCustomerFilter);

            // isNull is true both for an absent key and for JSON null, so "id" is added only when
            // the customer id is set. The original idFidelityCustomer key stays in the filter as
            // well.
            if (!filter.isNull("idFidelityCustomer")) {
                filter.put("id", filter.get("idFidelityCustomer"));
            }

            final ArrayList<NameValue> nameValuePairs = new ArrayList<NameValue>();
            // start and limit are read from the filter object's own fields and sent as separate
            // query parameters.
            if (fidelityCustomerFilter.start != null) {
                nameValuePairs.add(new NameValue("start", String.valueOf(fidelityCustomerFilter.start)));
            }
            if (fidelityCustomerFilter.limit != null) {
                nameValuePairs.add(new NameValue("limit", String.valueOf(fidelityCustomerFilter.limit)));
            }
            nameValuePairs.add(new NameValue("filter", filter.toString()));

            return executeGetList(serviceFile, nameValuePairs, headers, FidelityCustomerImpl.class);
        } catch (JSONSerializerException ex) {
            throw new ServiceException(ServiceException.APPLICATION_EXCEPTION, ex.getMessage());
        } catch (JSONException ex) {
            throw new ServiceException(ServiceException.APPLICATION_EXCEPTION, ex.getMessage());
        } catch (ServiceException e) {
            throw FidelityErrorMapper.translateError(mApplication, e);
        }
    }

    @Override
    public final List listFidelityCards(FidelityCardFilterImpl cardFilter) throws ServiceException {
        return callWithRetry(() -> getFidelityCards(cardFilter));
    }

    /**
     * Serialises the card filter, copies set fields to the service's alternative key names, and
     * sends the result as the "filter" parameter. Each record comes back as a FidelityCardImpl.
     */
    private List getFidelityCards(FidelityCardFilterImpl cardFilter) throws ServiceException {
        try {
            final String serviceFile = String.format(Locale.ENGLISH, "%s/fidelity/fidelityCard", mDomain);
            ArrayList<NameValue> headers = new ArrayList<NameValue>();
            headers.add(new NameValue("Content-type", "application/json;charset=UTF-8"));
            headers.add(new NameValue("api-version", VERSION));
            final JSONObject filter = (JSONObject) JSONSerializer.getInstance().getJSON(cardFilter);

            // Each alias is added only when the source value is non-null. The source keys are
            // kept, so the sent filter carries both names; for example, idCard "A1" adds code
            // "A1".
            if (!filter.isNull("idFidelityCard")) {
                filter.put("id", filter.get("idFidelityCard"));
            }
            if (!filter.isNull("idFidelityCardType")) {
                filter.put("idFidelityType", filter.get("idFidelityCardType"));
            }
            if (!filter.isNull("idFidelityCustomer")) {
                filter.put("idFidelityCustomer", filter.get("idFidelityCustomer"));
            }
            if (!filter.isNull("idCard")) {
                filter.put("code", filter.get("idCard"));
            }

            final ArrayList<NameValue> nameValuePairs = new ArrayList<NameValue>();
            // Paging comes from the filter's own start and limit fields, and each is omitted when
            // null.
            if (cardFilter.start != null) {
                nameValuePairs.add(new NameValue("start", String.valueOf(cardFilter.start)));
            }
            if (cardFilter.limit != null) {
                nameValuePairs.add(new NameValue("limit", String.valueOf(cardFilter.limit)));
            }
            nameValuePairs.add(new NameValue("filter", filter.toString()));

            return executeGetList(serviceFile, nameValuePairs, headers, FidelityCardImpl.class);
        } catch (JSONSerializerException ex) {
            throw new ServiceException(ServiceException.APPLICATION_EXCEPTION, ex.getMessage());
        } catch (JSONException ex) {
            throw new ServiceException(ServiceException.APPLICATION_EXCEPTION, ex.getMessage());
        } catch (ServiceException e) {
            throw FidelityErrorMapper.translateError(mApplication, e);
        }
    }

    @Override
    public final FidelityPointsAccountResponse postPointsTransaction(PointsTransactionImpl pointsTransaction) throws ServiceException {
        // The transaction object is captured, so after a 401 the same transaction is posted a
        // second time.
        return callWithRetry(() -> sendPointsTransaction(pointsTransaction));
    }

    /**
     * Serialises the points transaction as the POST body to /fidelity/pointsTransaction and
     * decodes the reply into a FidelityPointsAccountResponseImpl. Errors are translated with
     * httpError, as in the service-level calls, not with translateError.
     */
    private FidelityPointsAccountResponseImpl sendPointsTransaction(PointsTransaction pointsTransaction) throws ServiceException {
        try {
            final String serviceFile = String.format(Locale.ENGLISH, "%s/fidelity/pointsTransaction", mDomain);
            ArrayList<NameValue> headers = new ArrayList<NameValue>();
            headers.add(new NameValue("Content-type", "application/json;charset=UTF-8"));
            headers.add(new NameValue("api-version", VERSION));

            return (FidelityPointsAccountResponseImpl) executePost(serviceFile, (JSONObject) JSONSerializer.getInstance().getJSON(pointsTransaction), headers, FidelityPointsAccountResponseImpl.class);
        } catch (JSONSerializerException ex) {
            throw new ServiceException(ServiceException.APPLICATION_EXCEPTION, ex.getMessage());
        } catch (ServiceException e) {
            throw FidelityErrorMapper.httpError(mApplication, e.errorCode, e.getMessage());
        }
    }

    @Override
    public final ResponsePointsProgram retrievePointsProgram(FidelityPointsProgramRetrieveFilterImpl pointsProgramFilter) throws ServiceException {
        return callWithRetry(() -> getPointsProgram(pointsProgramFilter));
    }

    /**
     * Puts filter.toString() straight into the URL string instead of passing it through
     * addQueryParameter. The pair list is empty, so executeGet appends only access-token after the
     * text already in the query.
     */
    private ResponsePointsProgramImpl getPointsProgram(FidelityPointsProgramRetrieveFilterImpl filter) throws ServiceException {
        try {
            final String filterJson = filter.toString();
            final String serviceFile = String.format(Locale.ENGLISH, "%s/fidelity/pointsProgram?filter=%s", mDomain, filterJson);
            ArrayList<NameValue> headers = new ArrayList<NameValue>();
            headers.add(new NameValue("Content-type", "application/json;charset=UTF-8"));
            headers.add(new NameValue("api-version", VERSION));

            ArrayList<NameValue> nameValuePairs = new ArrayList<NameValue>();

            // executeGet returns Object; the cast relies on execute having decoded the body with
            // ResponsePointsProgramImpl.class.
            Object responseObject = executeGet(serviceFile, nameValuePairs, headers, ResponsePointsProgramImpl.class, true);
            return (ResponsePointsProgramImpl) responseObject;
        } catch (ServiceException e) {
            throw FidelityErrorMapper.translateError(mApplication, e);
        }
    }

    @Override
    public final AppCommunication fetchAppCommunication(CNQrAppPromo promo, String deviceId) throws ServiceException {
        return callWithRetry(() -> loadAppCommunication(promo, deviceId));
    }

    /**
     * Sends a GET for one communication. Its id appears both in the path and in a hand-built
     * "filter" JSON that also holds the customer-device id and deviceId. The reply is decoded into
     * an AppCommunicationImpl.
     */
    private AppCommunicationImpl loadAppCommunication(CNQrAppPromo promo, String deviceId) throws ServiceException {
        try {
            // A null communication id is formatted by %s as the text "null" in the path.
            final String serviceFile = String.format(Locale.ENGLISH, "%s/fidelity/communication/%s", mDomain, promo.getIdCommunication());
            final ArrayList<NameValue> headers = new ArrayList<>();
            headers.add(new NameValue("Content-type", "application/json;charset=UTF-8"));
            headers.add(new NameValue("api-version", VERSION));

            final JSONObject filter = new JSONObject();
            // org.json's put removes the key when the value is null, so a null deviceId or id
            // simply leaves that key out of the filter.
            filter.put("idCommunication", promo.getIdCommunication());
            filter.put("idAppCustomerDevice", promo.getIdAppCustomerDevice());
            filter.put("idDevice", deviceId);

            final ArrayList<NameValue> nameValues = new ArrayList<>();
            nameValues.add(new NameValue("filter", filter.toString()));

            return (AppCommunicationImpl) executeGet(serviceFile, nameValues, headers, AppCommunicationImpl.class, true);
        } catch (JSONException ex) {
            throw new ServiceException(ServiceException.APPLICATION_EXCEPTION, ex.getMessage());
        } catch (ServiceException e) {
            throw FidelityErrorMapper.translateError(mApplication, e);
        }
    }

    @Override
    public final List listCustomerDevices(AppCustomerDeviceFilterImpl deviceFilter) throws ServiceException {
        // Both paging arguments are always null from here, so only the filter parameter is sent.
        return callWithRetry(() -> getCustomerDevices(deviceFilter, null, null));
    }

    /**
     * Serialises the device filter, adds an "id" alias for idAppCustomerDevice, attaches optional
     * paging, and decodes each record into an AppCustomerDeviceImpl.
     */
    private List getCustomerDevices(AppCustomerDeviceFilter deviceFilter, Integer start, Integer limit) throws ServiceException {
        try {
            final String serviceFile = String.format(Locale.ENGLISH, "%s/fidelity/appCustomerDevice", mDomain);
            final ArrayList<NameValue> headers = new ArrayList<>();
            headers.add(new NameValue("Content-type", "application/json;charset=UTF-8"));
            headers.add(new NameValue("api-version", VERSION));

            final JSONObject filter = (JSONObject) JSONSerializer.getInstance().getJSON(deviceFilter);

            // Map the filter fields to the names used by the service
            if (!filter.isNull("idAppCustomerDevice")) {
                // The alias is added only when the value is set, and the original key stays
                // alongside "id".
                filter.put("id", filter.get("idAppCustomerDevice"));
            }
            if (!filter.isNull("idDevice")) {
                filter.put("idDevice", filter.get("idDevice"));
            }

            final ArrayList<NameValue> nameValues = new ArrayList<>();
            if (start != null) {
                nameValues.add(new NameValue("start", String.valueOf(start)));
            }

            if (limit != null) {
                nameValues.add(new NameValue("limit", String.valueOf(limit)));
            }

            // The filter is always sent, even when every field is null and it serialises to an
            // empty or all-null object.
            nameValues.add(new NameValue("filter", filter.toString()));

            return executeGetList(serviceFile, nameValues, headers, AppCustomerDeviceImpl.class);
        } catch (JSONSerializerException ex) {
            throw new ServiceException(ServiceException.APPLICATION_EXCEPTION, ex.getMessage());
        }  catch (JSONException ex) {
            throw new ServiceException(ServiceException.APPLICATION_EXCEPTION, ex.getMessage());
        }
        catch (ServiceException e) {
            throw FidelityErrorMapper.translateError(mApplication, e);
        }
    }

    @Override
    public final PromoUsageError submitPromoUsages(PromosUsagesRequest promosUsagesRequest) throws ServiceException {
        // Each attempt re-serialises the same request, so a 401 followed by a refresh means the
        // usages are posted twice to the server.
        return callWithRetry(() -> sendPromoUsages(promosUsagesRequest));
    }

    /**
     * POSTs the usages request and decodes the 200 body as a PromoUsageErrorImpl, so a successful
     * call still returns that type. Failures go through translateError.
     */
    private PromoUsageErrorImpl sendPromoUsages(PromosUsagesRequest promosUsagesRequest) throws ServiceException {
        try {
            final String serviceFile = String.format(Locale.ENGLISH, "%s/fidelity/promosUsages", mDomain);
            final ArrayList<NameValue> headers = new ArrayList<>();
            headers.add(new NameValue("Content-type", "application/json;charset=UTF-8"));
            headers.add(new NameValue("api-version",  VERSION));

            return (PromoUsageErrorImpl) executePost(serviceFile, (JSONObject) JSONSerializer.getInstance().getJSON(promosUsagesRequest), headers, PromoUsageErrorImpl.class);
        } catch (JSONSerializerException ex) {
            throw new ServiceException(ServiceException.APPLICATION_EXCEPTION, ex.getMessage());
        } catch (ServiceException e) {
            throw FidelityErrorMapper.translateError(mApplication, e);
        }
    }

    @Override
    public final FidelityPrepaidTransaction postPrepaidTransaction(FidelityPrepaidTransactionPostServiceImpl fidelityPrepaidTransactionPostService) throws ServiceException {
        // The post-service object is captured, so a retry sends the same prepaid transaction
        // again.
        return callWithRetry(() -> sendPrepaidTransaction(fidelityPrepaidTransactionPostService));
    }

    /**
     * Serialises the prepaid post request, POSTs it to /fidelity/prepaidTransaction, and decodes
     * the reply into a FidelityPrepaidTransactionImpl. Errors go through translateError.
     */
    private FidelityPrepaidTransactionImpl sendPrepaidTransaction(FidelityPrepaidTransactionPostService fidelityPrepaidTransactionPostService) throws ServiceException {
        try {
            final String serviceFile = String.format(Locale.ENGLISH, "%s/fidelity/prepaidTransaction", mDomain);
            ArrayList<NameValue> headers = new ArrayList<NameValue>();
            headers.add(new NameValue("Content-type", "application/json;charset=UTF-8"));
            headers.add(new NameValue("api-version", VERSION));

            return (FidelityPrepaidTransactionImpl) executePost(serviceFile, (JSONObject) JSONSerializer.getInstance().getJSON(fidelityPrepaidTransactionPostService), headers, FidelityPrepaidTransactionImpl.class);
        } catch (JSONSerializerException ex) {
            throw new ServiceException(ServiceException.APPLICATION_EXCEPTION, ex.getMessage());
        } catch (ServiceException e) {
            throw FidelityErrorMapper.translateError(mApplication, e);
        }
    }


    /**
     * Runs the call up to two times. When it fails with 401 the access token is
     * refreshed and the call is tried again; any other error is rethrown.
     * @throws ServiceException
     */
    public final <T> T callWithRetry(ThrowingSupplier<T> callGenerator) throws ServiceException {
        // Trace: attempt 0 throws 401, the token is refreshed, and attempt 1 runs. If attempt 1
        // also throws 401, the token is refreshed again and the loop exits. The first success
        // returns immediately.
        for(int i = 0; i <= 1; i++){
            try {
                return callGenerator.get();
            } catch (ServiceException e) {
                if(e.errorCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    // Detection depends on errorCode still being 401 after the helper's error
                    // mapping. A mapper that changes the code turns the failure into an immediate
                    // rethrow with no retry.
                    mAuthenticationManager.refreshAccessToken();
                } else {
                    throw e;
                }
            }
        }
        // Reached only when both attempts ended in 401. The caller then sees SERVER_UNREACHABLE
        // with an empty message, not the 401.
        throw new ServiceException(ServiceException.SERVER_UNREACHABLE, "");
    }

    /**
     * Runs the request synchronously and turns the response into returnClass. A 200 response gives
     * a value, and every other outcome gives a ServiceException whose code tells callWithRetry and
     * FidelityErrorMapper what happened. The connection is always closed before returning.
     */
    public final <T> T execute(Request request, Class<T> returnClass) throws ServiceException {
        if (Log.isLoggable("webservice_log", Log.DEBUG)) {
            String.format("Request: %s", request.toString());
        }
        try {
            // An IOException from the call itself, such as a failed connection, is caught by the
            // outer handler and reported as SERVER_UNREACHABLE.
            final Response response = mOkHttpClient.newCall(request).execute();
            try {
                int responseCode = response.code();
                ResponseBody responseBody = response.body();
                String body = null;
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    try {
                        // string() consumes the body, so it is read once here and reused by every
                        // branch below.
                        body = responseBody.string();
                    } catch (IOException ex) {
                        if (Log.isLoggable("webservice_log", Log.WARN)) {
                            ex.getMessage();
                        }
                        throw new ServiceException(ServiceException.SERVER_RESPONSE_INVALID, " (" + 200 + ") Trace: " + ex.getMessage());
                    }
                    if (Log.isLoggable("webservice_log", Log.DEBUG)) {
                        String.format("Response: %s", body);
                    }
                    // Integer, Long and String are parsed from the trimmed body text instead of
                    // JSON. For example, body " 42\n" with Long.class returns 42L, and with
                    // String.class it returns "42".
                    if (Integer.class.equals(returnClass)) {
                        return (T) Integer.valueOf(body.trim());
                    } else if (Long.class.equals(returnClass)) {
                        return (T) Long.valueOf(body.trim());
                    } else if (String.class.equals(returnClass)) {
                        return (T) body.trim();
                    } else {
                        try {
                            // Any other class requires the body to be a JSON object; a top-level
                            // array or plain text fails to parse here.
                            final JSONObject json = new JSONObject(body);
                            return JSONSerializer.getInstance().fromJSON(json, returnClass);
                        } catch (JSONException | JSONSerializerException ex) {
                            if (Log.isLoggable("webservice_log", Log.WARN)) {
                                ex.getMessage();
                            }
                            // A decode failure keeps status 200 as the code and the raw body as
                            // the message. The caller can tell it apart from an HTTP error, and
                            // callWithRetry rethrows it without refreshing.
                            throw new ServiceException(HttpURLConnection.HTTP_OK, body);
                        }
                    }
                } else if (responseCode == HttpURLConnection.HTTP_NO_CONTENT) {
                    // An empty answer is reported as unauthorized
                    try {
                        // A 204 is turned into 401 with the body text as its message, which makes
                        // callWithRetry refresh the token and retry.
                        String msg = responseBody.string();
                        throw new ServiceException(HttpURLConnection.HTTP_UNAUTHORIZED, msg);
                    } catch (IOException ex) {
                        throw new ServiceException(ServiceException.SERVER_RESPONSE_INVALID, " (" + 204 + ") No content. Trace: " + ex.getMessage());
                    }

                } else {
                    try {
                        // Any other status keeps its code and puts the body text into the
                        // exception. fetchSync relies on this to read 409 and 500 bodies from the
                        // exception's detail.
                        final String msg = responseBody.string();
                        throw new ServiceException(responseCode, msg);
                    } catch (IOException ex) {
                        throw new ServiceException(responseCode, " (" + responseCode + "). Trace: " + ex.getMessage());
                    }
                }
            } finally {
                // The response is closed on every path, including after a throw, so the connection
                // is returned to the client.
                response.close();
            }
        } catch (IOException ex) {
            throw new ServiceException(ServiceException.SERVER_UNREACHABLE, "Service unreachable");
        }
    }
}
