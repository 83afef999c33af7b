/*
 * Sends a JSON-RPC request as a synchronous HTTP POST and returns the reply parsed as a
 * JSONObject, turning failures of the call into a JsonRpcException. The constructor derives a base
 * OkHttpClient from the injected one and adds an HTTP proxy in proxy mode. Each doJSONRequest
 * derives a further client from that base, with a read timeout chosen by endpoint and its own
 * interceptors, and adds identity, device and auth headers. It then runs the call and checks the
 * body with resultIsValidJSON. The four injected fields are set after construction, so they must
 * be filled before the first request. Outcomes of the call are reported to the result logger.
 */
package com.fenvevo.merchant.reader.jsonRpcUtilities;

import android.text.TextUtils;

import app.analytics.AnalyticsTracker;

import com.fenvevo.base.analytics.reporting.CrashTracker;
import com.fenvevo.base.common.config.model.DeviceInformation;
import com.fenvevo.merchant.reader.R;
import com.fenvevo.merchant.reader.ReaderModuleCoreState;
import com.fenvevo.merchant.reader.identitylib.network.LoginInterceptor;
import com.fenvevo.merchant.reader.models.OrderModel;
import com.fenvevo.merchant.reader.monitoring.JsonRpcCallResultLogger;
import com.fenvevo.merchant.reader.network.ScreenAndReaderCommandsInterceptor;
import com.fenvevo.merchant.reader.tracking.AppMonitoringTracking;
import com.fenvevo.merchant.reader.util.StringUtils;
import com.fenvevo.merchant.reader.util.Utils;

import registry.AppLogger;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.security.cert.CertificateException;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.net.ssl.SSLException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonRpcHttpClient extends JsonRpcClient {

    private static final int JSON_INDENTATION_SPACES = 3;
    private static final MediaType MEDIA_TYPE_JSON = MediaType.get("application/json; charset=utf-8");
    private static final String CONTENT_TYPE_JSON = "application/json";
    private static final int TIMEOUT_WAIT_FOR_DATA_MS_DEFAULT = 10000;
    private static final String AUTHORIZATION_KEY = "Authorization";
    /**
     * Either "examplesdk" or "example", then "/4.0.0 android/" and the OS release. It is computed
     * once when the class loads, so a later change of SDK mode doesn't alter it.
     */
    private static final String USER_AGENT_NAME = ((ReaderModuleCoreState.Instance().isSDK() ? "examplesdk" : "example") + "/" + "4.0.0") + " android/" + android.os.Build.VERSION.RELEASE;

    /**
     * Base client for every request. doJSONRequest never changes it and only derives per-call
     * clients from it.
     */
    private final OkHttpClient mHttpClient;

    /**
     * Assigned after construction by the Toothpick or Dagger injector, and null until then.
     */
    @Inject
    public AnalyticsTracker mAnalyticsTracker;

    @Inject
    public CrashTracker mCrashTracker;

    @Inject
    public JsonRpcCallResultLogger mJsonRpcCallResultLogger;

    @Inject
    public DeviceInformation mDeviceInformation;

    @Inject
    public JsonRpcHttpClient(OkHttpClient httpClient) {
        // newBuilder copies the injected client's settings, so the proxy set here stays off the
        // injected client.
        final OkHttpClient.Builder builder = httpClient.newBuilder();
        if (ReaderModuleCoreState.isProxyMode()) {
            final String proxyIp = "";
            final String proxyPortString = StringUtils.getAltString("", "8888");
            final int proxyPort = Utils.asInt(proxyPortString);
            final Proxy httpProxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(proxyIp, proxyPort));

            // When the new proxy differs from the one already on the builder, the route database
            // is dropped. The new client then starts with a fresh one rather than routes gathered
            // through another proxy.
            if (!httpProxy.equals(builder.getProxy$okhttp())) {
                builder.setRouteDatabase$okhttp(null);
            }
            builder.setProxy$okhttp(httpProxy);
        }
        mHttpClient = new OkHttpClient(builder);
    }

    @Override
    public JSONObject doJSONRequest(JSONObject jo, String dest, String method, String machineId, String macaroon) {
        // Derived per call, so the timeout and interceptors set below apply only to this request.
        // OkHttp's newBuilder keeps the base client's connection pool and dispatcher.
        OkHttpClient.Builder clientBuilder = mHttpClient.newBuilder();
        final Request.Builder httpRequestBuilder = new Request.Builder().url(machineId + dest);

        httpRequestBuilder.addHeader("Content-Type", CONTENT_TYPE_JSON);
        httpRequestBuilder.addHeader("Accept", CONTENT_TYPE_JSON);
        httpRequestBuilder.addHeader("User-Agent", USER_AGENT_NAME);
        // add device information
        httpRequestBuilder.addHeader("x-sumup-device-id", mDeviceInformation.getDeviceId());
        httpRequestBuilder.addHeader("x-sumup-device-model", mDeviceInformation.getDeviceModel());
        httpRequestBuilder.addHeader("x-sumup-device-manufacturer", mDeviceInformation.getDeviceManufacturer());
        httpRequestBuilder.addHeader("x-sumup-device-system-name", mDeviceInformation.getDeviceName());
        httpRequestBuilder.addHeader("x-sumup-device-system-version", mDeviceInformation.getSystemVersion());
        // In SDK mode the client id and version name are fixed strings instead of the host app's
        // values. The version code always comes from the device information.
        httpRequestBuilder.addHeader("x-sumup-client-id", ReaderModuleCoreState.Instance().isSDK() ? "com.fenvevo.merchant.reader.sdk" : mDeviceInformation.getBundleIdentifier());
        httpRequestBuilder.addHeader("x-sumup-client-version-code",Integer.toString(mDeviceInformation.getAppVersionCode()));
        httpRequestBuilder.addHeader("x-sumup-client-version-name",ReaderModuleCoreState.Instance().isSDK() ? "4.0.0" : mDeviceInformation.getAppVersionName());
        httpRequestBuilder.addHeader("Accept-Language", Locale.getDefault().toString());

        // The Authorization header is sent only when a macaroon is given, passed as is.
        if (macaroon != null) {
            httpRequestBuilder.addHeader(AUTHORIZATION_KEY, macaroon);
        }
        String clientUniqueTransactionId = OrderModel.Instance().getClientUniqueTransactionId();
        // The transaction id header is added only when the current order has a non-empty one.
        if (!TextUtils.isEmpty(clientUniqueTransactionId)) {
            httpRequestBuilder.addHeader("X-Transaction-Id", clientUniqueTransactionId);
        }

        // timeout depends on the target endpoint
        if (machineId.contains(ReaderModuleCoreState.getHardwareUrl())) {
            clientBuilder.readTimeout(60, TimeUnit.SECONDS);
        } else if (dest.equals("payment") || method.equals("checkout")) {
            clientBuilder.readTimeout(160,TimeUnit.SECONDS);
        } else if (dest.equals("auth")) {
            clientBuilder.readTimeout(20,TimeUnit.SECONDS);
        } else {
            clientBuilder.readTimeout(TIMEOUT_WAIT_FOR_DATA_MS_DEFAULT, TimeUnit.MILLISECONDS);
        }

        final ScreenAndReaderCommandsInterceptor screenAndReaderCommandsInterceptor = new ScreenAndReaderCommandsInterceptor(mCrashTracker, ReaderModuleCoreState.getHardwareUrl());
        // Added to the fresh per-call builder, so interceptors never pile up on the base client
        // across calls.
        clientBuilder.addInterceptor(screenAndReaderCommandsInterceptor);

        if(method.equals("login")) {
            // The login interceptor is attached only when method is exactly "login".
            clientBuilder.addInterceptor(new LoginInterceptor());
        }
        final OkHttpClient httpClient = new OkHttpClient(clientBuilder);

        httpRequestBuilder.method("POST", RequestBody.Companion.create(jo.toString(), MEDIA_TYPE_JSON));
        httpRequestBuilder.build();

        int httpCode = -1;
        Object valueToReturn = null;
        Exception errorToReturn = null;
        try {
            // execute blocks the calling thread until a response arrives or the timeout fails the
            // call.
            Response httpResponse = httpClient.newCall(httpRequestBuilder.build()).execute();
            httpCode = httpResponse.code();
            final String responseString;

            // Status 515 becomes a JsonRpcException with code 515 before the body is read. Because
            // doJSONRequest declares no checked exceptions, JsonRpcException is unchecked, so the
            // general catch below receives it and rethrows it unchanged.
            if (httpCode == 515) {
                final JsonRpcException e = new JsonRpcException("Server Maintenance");
                e.setErrorCode(515);

                mJsonRpcCallResultLogger.logCubeResult(machineId, httpCode ,jo, null, e.getErrorCode());

                throw e;
            }
            responseString = httpResponse.body().string();
            try {
                // A body that is not a JSON object (an array, plain text or empty) leaves
                // valueToReturn null and keeps the parse error for logging.
                valueToReturn = new JSONObject(responseString);
            } catch (final Exception e) {
                errorToReturn = e;
            }
            // && binds before ||. The check fails when parsing failed, or when a "result" key
            // exists but resultIsValidJSON rejects it. A reply with no "result" key passes and is
            // returned as is.
            if (valueToReturn == null || ((JSONObject) valueToReturn).has("result") && !resultIsValidJSON((JSONObject) valueToReturn)) {
                Objects.toString(valueToReturn);

                // The logged class is the parse exception's class when parsing failed, otherwise
                // JSONException, which marks an invalid result.
                mJsonRpcCallResultLogger.logCubeResultFromJsonResponse(machineId, httpCode ,jo, errorToReturn != null ? errorToReturn.getClass() : JSONException.class, (JSONObject) valueToReturn);

                throw new JsonRpcException(Utils.getString(R.string.sumup_error_unexpected_response));
            }
            mJsonRpcCallResultLogger.logCubeResultFromJsonResponse(machineId, httpCode, jo, null, (JSONObject) valueToReturn);
        } catch (IOException ioe) {
            // A certificate failure is either an SSLException itself or an IOException caused by a
            // CertificateException. It is tracked in analytics and thrown with the certificate
            // error text and the original exception as cause.
            if (ioe.getCause() instanceof CertificateException || ioe instanceof SSLException) {
                AppLogger.logError(ioe.getClass().getSimpleName());
                final String reason = ioe.getClass().getSimpleName() + ": " + ioe.getMessage();
                AppMonitoringTracking.trackCertificateExceptionCaught(mAnalyticsTracker, reason);
                final JsonRpcException e = new JsonRpcException(Utils.getString(R.string.sumup_app_certificate_error), ioe);
                mJsonRpcCallResultLogger.logCubeResult(machineId, null, jo, ioe.getClass() , e.getErrorCode());

                throw e;
            } else {
                // Every other I/O failure, such as a timeout or a dropped connection, is thrown
                // with setIOException(true), which no other path here sets.
                final JsonRpcException e = new JsonRpcException(Utils.getString(R.string.sumup_error_io), ioe);
                e.setIOException(true);
                mJsonRpcCallResultLogger.logCubeResult(machineId, null, jo, IOException.class , null);

                throw e;
            }
        } catch (final Exception e) {
            // JsonRpcExceptions raised in the try were already logged there, so they pass through
            // unwrapped. Any other exception is logged by class and wrapped as an unexpected
            // response.
            if (e instanceof JsonRpcException) {
                throw (JsonRpcException) e;
            }

            mJsonRpcCallResultLogger.logCubeResult(machineId, null, jo, e.getClass(), null);

            throw new JsonRpcException(Utils.getString(R.string.sumup_error_unexpected_response), e);
        }
        // Reached only when no exception was thrown, so the value is a parsed JSONObject and never
        // null.
        return (JSONObject) valueToReturn;
    }

    /**
     * Accepts the "result" value when its string form parses as a JSON object or array, equals
     * "ok" in any case, or is read as a boolean by jsonUtil.getBool. For example "{\"id\":1}",
     * "[]" and "OK" pass, while "abc" fails unless getBool returns a boolean. A ClassCastException
     * from getBool also counts as invalid.
     */
    public static boolean resultIsValidJSON(JSONObject jo) {
        boolean valid = true;
        String theResult = jsonUtil.getString(jo, "result");

        try {
            new JSONObject(theResult);
        } catch (JSONException e) {
            try {
                new JSONArray(theResult);
            } catch (JSONException e2) {
                if (theResult.equalsIgnoreCase("ok")) {
                    return true;
                }
                try {
                    if (jsonUtil.getBool(jo, "result", null) == null) {
                        valid = false;
                    }
                    return valid;
                } catch (ClassCastException e3) {
                    return false;
                }
            }
        }
        return true;
    }
}
