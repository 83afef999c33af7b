/*
 * Fetches the fidelity points programs with one GET to the backend domain followed by
 * "/fidelity/points-programs". get serializes the filter and a sort order, sends them with fixed
 * paging values and the usual headers, and returns the response deserialized as
 * ResponsePointsProgramImpl. JSON failures become application exceptions, while ServiceExceptions
 * from the backend are translated through FidelityErrorMapper with the backend's application.
 */
package com.torvifen.fenlevia.webservice.okhttp;

import com.torvifen.fenlevia.bl.fidelity.entity.FidelityPointsProgramRetrieveFilter;
import com.torvifen.fenlevia.bl.fidelity.entity.impl.FidelityPointsProgramRetrieveFilterImpl;
import com.torvifen.fenlevia.bl.fidelity.entity.impl.ResponsePointsProgramImpl;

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
 * Request retrieving the fidelity points programs.
 */
public final class FidelityPointsProgramRequest implements ThrowingSupplier {

    public final OkHttpFenleviaAppBackend backend;
    public final FidelityPointsProgramRetrieveFilter filter;
    public final int start;
    public final int limit;

    public FidelityPointsProgramRequest(final OkHttpFenleviaAppBackend backend,
                                        final FidelityPointsProgramRetrieveFilterImpl filter) {
        this.backend = backend;
        this.filter = filter;
        // Paging is fixed, so every call sends start 0 and limit 10. Changing it means changing
        // these assignments, since the constructor takes no paging arguments.
        this.start = 0;
        this.limit = 10;
    }

    @Override
    public Object get() throws ServiceException {
        FidelityPointsProgramRetrieveFilter filter1 = this.filter;
        final int start1 = this.start;
        final int limit1 = this.limit;
        OkHttpFenleviaAppBackend backend1 = this.backend;
        final String url = String.format(Locale.ENGLISH, "%s/%s", new Object[]{backend1.mDomain, "fidelity/points-programs"});
        List<NameValue> headers = new ArrayList<>();
        headers.add(new NameValue("Content-type", "application/json;charset=UTF-8"));
        headers.add(new NameValue("api-version", "13.0.0"));
        try {
            // Sorting starts from the JSON of a default SortOrder and then gets a
            // validityStartDate entry. That entry is the string "-1", not a number, so it is sent
            // as text.
            JSONObject jsoSorts = (JSONObject) JSONSerializer.getInstance()
                    .getJSON(new SortOrder());
            jsoSorts.put("validityStartDate", String.valueOf(-1));
            JSONObject jsoFilter = (JSONObject) JSONSerializer.getInstance()
                    .getJSON(filter1);
            List<NameValue> params = new ArrayList<>();
            // Unlike the list request, start and limit are primitives and are always sent.
            params.add(new NameValue("start", String.valueOf(start1)));
            params.add(new NameValue("limit", String.valueOf(limit1)));
            params.add(new NameValue("sorts", jsoSorts.toString()));
            params.add(new NameValue("filter", jsoFilter.toString()));
            return (ResponsePointsProgramImpl) backend1.executeGet(url, params, headers, ResponsePointsProgramImpl.class, true);
        } catch (JSONSerializerException | JSONException e) {
            throw new ServiceException(ServiceException.APPLICATION_EXCEPTION, e.getMessage());
        } catch (ServiceException e) {
            throw FidelityErrorMapper.translateError(backend1.mApplication, e);
        }
    }

}
