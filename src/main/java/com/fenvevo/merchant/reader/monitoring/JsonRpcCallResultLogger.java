package com.fenvevo.merchant.reader.monitoring;

import com.fenvevo.base.analytics.monitoring.LogType;
import com.fenvevo.base.analytics.monitoring.PythiaLogEvent;
import com.fenvevo.base.analytics.monitoring.PythiaMonitoringLogger;
import com.fenvevo.merchant.reader.ReaderModuleCoreState;
import com.fenvevo.merchant.reader.identitylib.authlogin.IdentityAuthLoginFeatureFlag;
import com.fenvevo.merchant.reader.network.parser.JsonHelperFactory;

import java.util.HashMap;

import javax.inject.Inject;

import org.json.JSONObject;

/**
 * Logs the result of a JSON-RPC API call to the API Triangle (Cube) to Pythia.
 *
 * The result of a JSON-RPC call to Cube includes its JSON body, the HTTP status code _and_
 * a JSON error field. This class takes care of extracting the error from the JSON response body.
 */
public class JsonRpcCallResultLogger {

    private final PythiaMonitoringLogger mPythiaMonitoringLogger;

    @Inject
    public JsonRpcCallResultLogger() {
        this.mPythiaMonitoringLogger = ReaderModuleCoreState.Instance().get(PythiaMonitoringLogger.class);
    }

    /**
     * Only URLs containing the API Triangle base URL are logged. A null urlString throws here.
     */
    private boolean shouldLogCubeCallResult(String urlString) {
        return urlString.contains(ReaderModuleCoreState.getApiTriangleUrl());
    }

    public void logCubeResult(
            String urlString,
            Integer statusCode,
            JSONObject jsonRpcRequest,
            Class<? extends Exception> errorDomain,
            Integer errorCode
    ) {

        if (!shouldLogCubeCallResult(urlString)) {
            return;
        }

        // A call counts as successful only with HTTP 200 and no error class or code. For example,
        // 200 with errorCode 5 is logged as a failure.
        boolean callSucceeded = statusCode != null
                && statusCode == 200
                && errorDomain == null
                && errorCode == null;

        String method = "n/a";
        // jsonRpcRequest must not be null. A missing or non-string method leaves the value "n/a".
        if (jsonRpcRequest.has("method")) {
            try {
                method = jsonRpcRequest.getString("method");
            } catch (Exception ignore) {
                // the method stays "n/a"
            }
        }

        String errorDomainSimpleName = "n/a";
        if (errorDomain != null) {
            errorDomainSimpleName = errorDomain.getSimpleName();
        }

        // Every key is always present, and absent values become "n/a", so log consumers see a
        // fixed set of fields.
        HashMap<String, String> payload = new HashMap<>();
        payload.put("method", method);
        payload.put("success", callSucceeded ? "true" : "false");
        payload.put("http_status_code", statusCode == null ? "n/a" : String.valueOf(statusCode));
        payload.put("error_domain", errorDomainSimpleName);
        payload.put("error_reason", errorCode != null ? errorCode.toString() : "n/a");
        // The login flavour is read on every call, so a change of the feature flag shows in the
        // next logged event.
        payload.put("login_version", ReaderModuleCoreState.Instance()
                .get(IdentityAuthLoginFeatureFlag.class)
                .isEnabled() ? "app_auth" : "cube");
        payload.put("app_version", "4.0.0");

        // Failed calls are logged at ERROR level so they can be filtered apart from successes.
        LogType logType = callSucceeded ? LogType.INFO : LogType.ERROR;

        mPythiaMonitoringLogger.logReaderEvent(
                new PythiaLogEvent(logType, "Cube Call Result", payload)
        );
    }

    /**
     * Extracts the error code from the response and logs the call result. The response structure
     * is expected to conform to the JSON-RPC error format.
     */
    public void logCubeResultFromJsonResponse(
            String urlString,
            Integer statusCode,
            JSONObject jsonRpcRequest,
            Class<? extends Exception> errorDomain,
            JSONObject response) {

        if (!shouldLogCubeCallResult(urlString)) {
            return;
        }

        Integer errorCode = null;

        // Parsing errors are swallowed, so a malformed "error" object is still logged, with
        // error_reason "n/a".
        if (response != null && response.has("error")) {
            try {
                JSONObject jsonError = response.getJSONObject("error");

                com.fenvevo.merchant.reader.serverdriven.model.Error deserializedError = JsonHelperFactory
                        .getParser()
                        .parse(
                                jsonError,
                                com.fenvevo.merchant.reader.serverdriven.model.Error.class
                        );

                errorCode = deserializedError.getCode();
            } catch (Exception e) {
                // the error code stays null
            }
        }

        logCubeResult(urlString, statusCode, jsonRpcRequest, errorDomain, errorCode);
    }
}
