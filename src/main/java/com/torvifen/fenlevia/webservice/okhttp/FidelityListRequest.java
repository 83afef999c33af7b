/*
 * Builds and runs one GET listing request against the fidelity backend, choosing the endpoint, the
 * filter class and the result element class from type. get serializes the filter to JSON and sends
 * it as a name/value parameter, along with optional start, limit and sorts and fixed content-type
 * and api-version headers. It returns whatever executeGetList yields. Failures reported by the
 * backend are rewritten through FidelityErrorMapper using the backend's application, while JSON
 * failures become application exceptions.
 */
package com.torvifen.fenlevia.webservice.okhttp;

import android.os.Parcelable;

import com.torvifen.fenlevia.bl.fidelity.entity.FidelityCardFilter;
import com.torvifen.fenlevia.bl.fidelity.entity.FidelityCustomerFilter;
import com.torvifen.fenlevia.bl.fidelity.entity.impl.FidelityCardImpl;
import com.torvifen.fenlevia.bl.fidelity.entity.impl.FidelityCustomerImpl;

import query.SortOrder;
import service.NameValue;
import service.ServiceException;
import service.ThrowingSupplier;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.daltelin.framework.serialization.JSONSerializer;
import org.daltelin.framework.serialization.JSONSerializerException;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request listing fidelity cards (type 0) or fidelity customers (any other type).
 */
public final class FidelityListRequest implements ThrowingSupplier {

    public final int type;
    /**
     * Supplies mDomain for the URL and mApplication for error translation, and executes the call
     * itself.
     */
    public final OkHttpFenleviaAppBackend backend;
    /**
     * Must be a FidelityCustomerFilter for a non-zero type and a FidelityCardFilter for type 0.
     * Otherwise the cast in get throws ClassCastException before the try block, so it propagates
     * unchanged.
     */
    public final Parcelable filter;
    /**
     * start, limit and sorts are nullable, and null means the parameter is omitted. The only
     * constructor sets all three to null, so requests built with it send just the filter
     * parameter.
     */
    public final Integer start;
    public final Integer limit;
    public final SortOrder sorts;

    public FidelityListRequest(final OkHttpFenleviaAppBackend backend, final Parcelable filter, final int type) {
        this.type = type;
        this.backend = backend;
        this.filter = filter;
        this.start = null;
        this.limit = null;
        this.sorts = null;
    }

    @Override
    public Object get() throws ServiceException {
        OkHttpFenleviaAppBackend backend1;
        Parcelable filter1 = filter;
        Integer start1;
        Integer limit1;
        SortOrder sorts1;
        // Any value other than 0, negative ones included, takes the customer branch. That branch
        // is written first but cannot fall through into case 0, because its try returns and both
        // catches throw.
        switch (type) {
            default:
                final FidelityCustomerFilter filter = (FidelityCustomerFilter) filter1;
                backend1 = backend;
                // Example: an mDomain of "D" gives "D/fidelity/customer".
                final String url = String.format(Locale.ENGLISH, "%s/%s", new Object[]{backend1.mDomain, "fidelity/customer"});
                List<NameValue> headers = new ArrayList<>();
                headers.add(new NameValue("Content-type", "application/json;charset=UTF-8"));
                headers.add(new NameValue("api-version", "13.0.0"));
                try {
                    // The cast assumes the serializer renders the filter as a JSON object.
                    JSONObject jsoFilter = (JSONObject) JSONSerializer.getInstance()
                            .getJSON(filter);
                    if (!jsoFilter.isNull("id")) {
                        final Object id = jsoFilter.get("id");
                        jsoFilter.put("id", id);
                    }
                    if (!jsoFilter.isNull("idDevice")) {
                        final Object idDevice = jsoFilter.get("idDevice");
                        jsoFilter.put("idDevice", idDevice);
                    }
                    if (!jsoFilter.isNull("idCustomer")) {
                        final Object idCustomer = jsoFilter.get("idCustomer");
                        jsoFilter.put("idCustomer", idCustomer);
                    }
                    // Parameters are appended in the order start, limit, sorts, filter, so filter
                    // is always present and always last.
                    List<NameValue> params = new ArrayList<>();
                    start1 = start;
                    if (start1 != null) {
                        params.add(new NameValue("start", String.valueOf(start1)));
                    }

                    limit1 = limit;
                    if (limit1 != null) {
                        params.add(new NameValue("limit", String.valueOf(limit1)));
                    }

                    sorts1 = sorts;
                    if (sorts1 != null) {
                        // Sorts travel as JSON text inside a single parameter value, like the
                        // filter.
                        JSONObject jsoSorts = (JSONObject) JSONSerializer.getInstance()
                                .getJSON(sorts1);
                        params.add(new NameValue("sorts", jsoSorts.toString()));
                    }

                    params.add(new NameValue("filter", jsoFilter.toString()));
                    return backend.executeGetList(url, params, headers, FidelityCustomerImpl.class);
                } catch (final JSONSerializerException | JSONException e) {
                    throw new ServiceException(ServiceException.APPLICATION_EXCEPTION, e.getMessage());
                } catch (final ServiceException e) {
                    throw FidelityErrorMapper.translateError(backend1.mApplication, e);
                }
            // Mirrors the customer branch, with the card endpoint, the card filter's keys and
            // FidelityCardImpl as the element class.
            case 0:
                final FidelityCardFilter filter2 = (FidelityCardFilter) filter1;
                backend1 = backend;
                final String url2 = String.format(Locale.ENGLISH, "%s/%s", new Object[]{backend1.mDomain, "fidelity/card"});
                List<NameValue> headers2 = new ArrayList<>();
                headers2.add(new NameValue("Content-type", "application/json;charset=UTF-8"));
                headers2.add(new NameValue("api-version", "13.0.0"));
                try {
                    JSONObject jsoFilter2 = (JSONObject) JSONSerializer.getInstance()
                            .getJSON(filter2);
                    if (!jsoFilter2.isNull("id")) {
                        final Object id = jsoFilter2.get("id");
                        jsoFilter2.put("id", id);
                    }
                    if (!jsoFilter2.isNull("idDevice")) {
                        final Object idDevice = jsoFilter2.get("idDevice");
                        jsoFilter2.put("idDevice", idDevice);
                    }
                    if (!jsoFilter2.isNull("query")) {
                        final Object query = jsoFilter2.get("query");
                        jsoFilter2.put("query", query);
                    }
                    if (!jsoFilter2.isNull("code")) {
                        final Object codeString = jsoFilter2.get("code");
                        jsoFilter2.put("code", codeString);
                    }

                    List<NameValue> params2 = new ArrayList<>();
                    start1 = start;
                    if (start1 != null) {
                        params2.add(new NameValue("start", String.valueOf(start1)));
                    }

                    limit1 = limit;
                    if (limit1 != null) {
                        params2.add(new NameValue("limit", String.valueOf(limit1)));
                    }

                    sorts1 = sorts;
                    if (sorts1 != null) {
                        JSONObject jsoSorts = (JSONObject) JSONSerializer.getInstance()
                                .getJSON(sorts1);
                        params2.add(new NameValue("sorts", jsoSorts.toString()));
                    }

                    params2.add(new NameValue("filter", jsoFilter2.toString()));
                    return backend.executeGetList(url2, params2, headers2, FidelityCardImpl.class);
                } catch (final JSONSerializerException | JSONException e) {
                    throw new ServiceException(ServiceException.APPLICATION_EXCEPTION, e.getMessage());
                } catch (final ServiceException e) {
                    throw FidelityErrorMapper.translateError(backend1.mApplication, e);
                }
        }
    }

}
