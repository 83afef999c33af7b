/*
 * Answers searches for payment device maps. find merges the caller's filter with a default filter,
 * turns it into DAO criteria, keeps only known field selections and sort keys, and asks the
 * retriever for a page. toAlroVioMaps then converts the returned DAO rows into domain objects. The
 * default filter and retriever are fixed at construction and shared by every call. The filter
 * passed to find is modified in place, so a caller that reuses one filter object keeps the merged
 * values between calls.
 */
package payment.device;

import com.torvifen.fenlevia.bl.payment.device.entity.AlroVioMap;
import com.torvifen.fenlevia.bl.payment.device.entity.AlroVioMapFilter;
import com.torvifen.fenlevia.bl.payment.device.entity.impl.AlroVioMapFilterImpl;
import com.torvifen.fenlevia.bl.payment.device.entity.impl.AlroVioMapImpl;
import com.torvifen.fenlevia.bl.payment.entity.enumeration.PaymentType;
import com.torvifen.fenlevia.dal.payment.device.entity.DAOAlroVioMap;

import criteria.DeviceMapCriteria;

import app.device.db.AlroVioMapQuery;

import dataaccess.DataAccessException;

import paging.PagedResult;

import app.alrovio.AlroVioMapFinder;

import retrieval.RetrieverWithFilter;

import query.FieldSelection;
import query.FieldSelections;
import query.SortOrder;

import service.ServiceException;


import java.util.ArrayList;
import java.util.Collection;

public final class AlroVioMapService implements AlroVioMapFinder {
    /**
     * Default filter whose values fill the gaps of each query filter. It may be null, in which
     * case the query filter is used as given.
     */
    public final AlroVioMapFilter filter;
    public final RetrieverWithFilter dao;

    /**
     * Copies each DAO row field by field into a new AlroVioMapImpl, keeping input order. The
     * payment type crosses between the two enum types by name, so a DAO value with no same-named
     * PaymentType constant makes valueOf throw IllegalArgumentException. A null type stays null.
     */
    public static ArrayList<AlroVioMap> toAlroVioMaps(Collection<DAOAlroVioMap> daoAlroVioMaps) {
        ArrayList<AlroVioMap> alroVioMaps = new ArrayList<>(daoAlroVioMaps.size());

        for (DAOAlroVioMap daoAlroVioMap : daoAlroVioMaps) {
            AlroVioMap alroVioMapImpl = (AlroVioMap) new AlroVioMapImpl()
                    .setIdAlroVio(daoAlroVioMap.getIdAlroVio())
                    .setPaymentType(
                            daoAlroVioMap.getPaymentType() != null
                                    ? PaymentType.valueOf(daoAlroVioMap.getPaymentType().name())
                                    : null
                    )
                    .setIdCustomPayment(daoAlroVioMap.getIdCustomPayment())
                    .setClock(daoAlroVioMap.getClock())
                    .setLastUpdate(daoAlroVioMap.getLastUpdate())
                    .setLive(daoAlroVioMap.getLive())
                    .setId(daoAlroVioMap.getId())
            ;
            alroVioMaps.add(alroVioMapImpl);
        }

        return alroVioMaps;
    }

    public AlroVioMapService(
            AlroVioMapQuery alroVioMapQueryImpl,
            AlroVioMapFilterImpl alroVioMapFilterImpl
    ) {
        this.dao = alroVioMapQueryImpl;
        this.filter = alroVioMapFilterImpl;
    }

    /**
     * The filter argument must not be null, because its fields are read and written on every call.
     */
    @Override
    public final PagedResult<AlroVioMap> find(
            FieldSelection params,
            SortOrder sort,
            AlroVioMapFilterImpl filter
    ) throws ServiceException {

        // values missing from the given filter are taken from the default filter
        if (this.filter != null) {
            // Only null fields are overwritten, so a value the caller set explicitly takes
            // precedence over the default.
            if (filter.id == null) {
                filter.id = this.filter.getId();
            }
            if (filter.idAlroVio == null) {
                filter.idAlroVio = this.filter.getIdAlroVio();
            }
            if (filter.clock == null) {
                filter.clock = this.filter.getClock();
            }
            if (filter.live == null) {
                filter.live = this.filter.getLive();
            }
        }
        // Only id, idAlroVio, clock and live reach the criteria.
        DeviceMapCriteria alroVioMapCriteria = new DeviceMapCriteria();
        alroVioMapCriteria.ids = filter.id;
        alroVioMapCriteria.alroVioIds = filter.idAlroVio;
        alroVioMapCriteria.clock = filter.clock;
        alroVioMapCriteria.live = filter.live;

        // A null params stays null and is passed through as no selection. Otherwise only the seven
        // known field names are copied, so unknown selections are dropped.
        FieldSelection fields = null;

        if (params != null) {
            fields = new FieldSelection();
            if (FieldSelections.isSelected("idAlroVio", params)) {
                fields.put("idAlroVio", Boolean.TRUE);
            }
            if (FieldSelections.isSelected("paymentType", params)) {
                fields.put("paymentType", Boolean.TRUE);
            }
            if (FieldSelections.isSelected("idCustomPayment", params)) {
                fields.put("idCustomPayment", Boolean.TRUE);
            }
            if (FieldSelections.isSelected("clock", params)) {
                fields.put("clock", Boolean.TRUE);
            }
            if (FieldSelections.isSelected("lastUpdate", params)) {
                fields.put("lastUpdate", Boolean.TRUE);
            }
            if (FieldSelections.isSelected("live", params)) {
                fields.put("live", Boolean.TRUE);
            }
            if (FieldSelections.isSelected("id", params)) {
                fields.put("id", Boolean.TRUE);
            }
        }

        // Keys outside the seven known names are dropped silently. The kept keys enter the new
        // order in sort.keySet() iteration order, with their original values.
        SortOrder sortOrderConverted = null;
        if (sort != null) {
            sortOrderConverted = new SortOrder();
            for (String key : sort.keySet()) {
                if (key.equals("idAlroVio")) {
                    sortOrderConverted.put("idAlroVio", sort.get("idAlroVio"));
                }
                if (key.equals("paymentType")) {
                    sortOrderConverted.put("paymentType", sort.get("paymentType"));
                }
                if (key.equals("idCustomPayment")) {
                    sortOrderConverted.put("idCustomPayment", sort.get("idCustomPayment"));
                }
                if (key.equals("clock")) {
                    sortOrderConverted.put("clock", sort.get("clock"));
                }
                if (key.equals("lastUpdate")) {
                    sortOrderConverted.put("lastUpdate", sort.get("lastUpdate"));
                }
                if (key.equals("live")) {
                    sortOrderConverted.put("live", sort.get("live"));
                }
                if (key.equals("id")) {
                    sortOrderConverted.put("id", sort.get("id"));
                }
            }
        }

        try {
            PagedResult result =
                    dao.retrieve(
                            fields,
                            sortOrderConverted,
                            alroVioMapCriteria
                    );
            // result.first must be an Integer and result.second a collection of
            // DAOAlroVioMap. The element cast is unchecked and fails only during conversion.
            return new PagedResult<AlroVioMap>(result.totalCount, toAlroVioMaps(result.records));
        } catch (DataAccessException e) {
            // Only DataAccessException is wrapped into ServiceException. Runtime failures from
            // conversion, such as ClassCastException or IllegalArgumentException, pass through
            // unwrapped.
            throw new ServiceException(e);
        }
    }
}
