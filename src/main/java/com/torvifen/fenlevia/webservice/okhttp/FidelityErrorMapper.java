/*
 * Rewrites a ServiceException from the fidelity backend so that it carries a user-facing message.
 * translateError parses the exception's detail as JSON into a FidelityError and maps its numeric
 * id through getErrorMessage to a string resource. If the detail cannot be parsed or deserialized,
 * translateError falls back to httpError, which picks a resource by status code. Ids and codes
 * that are not listed keep the text they arrived with.
 */
package com.torvifen.fenlevia.webservice.okhttp;

import android.app.Application;

import app.resources.StringResources;
import com.torvifen.fenlevia.bl.fidelity.entity.FidelityError;
import com.torvifen.fenlevia.bl.fidelity.entity.impl.FidelityErrorImpl;
import service.ServiceException;

import org.daltelin.framework.serialization.JSONSerializer;
import org.daltelin.framework.serialization.JSONSerializerException;
import org.json.JSONException;
import org.json.JSONObject;

public final class FidelityErrorMapper {

    public static ServiceException translateError(Application context, ServiceException error) {
        try {
            // A detail that is not valid JSON throws JSONException here and takes the fallback
            // below.
            final JSONObject jsoError = new JSONObject(error.detail);
            final FidelityError fidelityError = JSONSerializer.getInstance().fromJSON(jsoError, FidelityErrorImpl.class);
            final String message = getErrorMessage(context, fidelityError);
            // The incoming errorCode is kept and only the message changes. For example, a detail
            // deserializing to error id 10 yields the same code with the id_error_10 text.
            return new ServiceException(error.errorCode, message);
        } catch (JSONException e) {
            // Both parse failures take the same fallback. The message then depends only on the
            // code, and error.getMessage() is used only for codes that httpError does not map.
            e.printStackTrace();
            return httpError(context, error.errorCode, error.getMessage());
        } catch (JSONSerializerException e) {
            e.printStackTrace();
            return httpError(context, error.errorCode, error.getMessage());
        }
    }

    /**
     * Maps a code to a localized message, and the returned exception always carries the same
     * errorCode it was given. For example, 404 yields the error_http_not_found text, while 418
     * reaches the default branch and keeps the supplied message.
     */
    public static ServiceException httpError(Application context, int errorCode, String message) {
        switch (errorCode) {
            case 400:
                return new ServiceException(400, context.getString(StringResources.error_http_bad_request));

            case 401:
                return new ServiceException(401, context.getString(StringResources.error_http_unauthorized));

            // 200 and 204 also have entries, so a success-range code that reaches this path still
            // gets its own text.
            case 200:
                return new ServiceException(200, context.getString(StringResources.error_http_ok));

            case 403:
                return new ServiceException(403, context.getString(StringResources.error_http_forbidden));

            case 404:
                return new ServiceException(404, context.getString(StringResources.error_http_not_found));

            case 405:
                return new ServiceException(405, context.getString(StringResources.error_http_bad_method));

            case 409:
                return new ServiceException(409, context.getString(StringResources.error_http_conflict));

            case 410:
                return new ServiceException(410, context.getString(StringResources.error_http_gone));

            case 500:
                return new ServiceException(500, context.getString(StringResources.error_http_internal_error));

            case 504:
                return new ServiceException(504, context.getString(StringResources.error_http_gateway_timeout));

            case 204:
                return new ServiceException(204, context.getString(StringResources.error_http_no_content));

            // 423 is the only listed code that returns the caller's message instead of a resource
            // string.
            case 423:
                return new ServiceException(423, message);

            // Code 3 is not an HTTP status, yet it has its own entry, the service-unreachable
            // text.
            case 3:
                return new ServiceException(3, context.getString(StringResources.error_http_service_unreachable));
            default:
                return new ServiceException(errorCode, message);
        }
    }

    /**
     * Resolves the error id to a localized string. A null error returns the literal "Unknown"
     * rather than a resource, so callers never get a lookup on null.
     */
    public static String getErrorMessage(final Application context, FidelityError error) {
        if (error == null)
            return "Unknown";
        switch (error.getErrorId()) {
            case 10:
                return context.getString(StringResources.id_error_10);
            case 5:
                return context.getString(StringResources.id_error_5);
            case 200:
                return context.getString(StringResources.id_error_200);
            case 202:
                return context.getString(StringResources.id_error_202);
            case 203:
                return context.getString(StringResources.id_error_203);
            case 204:
                return context.getString(StringResources.id_error_204);
            case 205:
                return context.getString(StringResources.id_error_205);
            case 206:
                return context.getString(StringResources.id_error_206);
            case 207:
                return context.getString(StringResources.id_error_207);
            case 208:
                return context.getString(StringResources.id_error_208);
            case 209:
                return context.getString(StringResources.id_error_209);
            case 210:
                return context.getString(StringResources.id_error_210);
            case 211:
                return context.getString(StringResources.id_error_211);
            case 212:
                return context.getString(StringResources.id_error_212);
            case 2:
                return context.getString(StringResources.id_error_2);
            case 213:
                return context.getString(StringResources.id_error_213);
            case 215:
                return context.getString(StringResources.id_error_215);
            case 216:
                return context.getString(StringResources.id_error_216);
            case 217:
                return context.getString(StringResources.id_error_217);
            case 218:
                return context.getString(StringResources.id_error_218);
            case 219:
                return context.getString(StringResources.id_error_219);
            // Ids absent from the list, including 201 and 214 inside the 200 range, reach this
            // branch.
            default:
                // restituisco il messaggio di errore che mi è stato consegnato
                return error.getErrorMsg();
        }
    }
}
