/*
 * findPaymentDevices builds device criteria from the filter, narrows field selections and sort
 * keys to known device fields, fetches one page from the sorted retriever and hands the rows to
 * toPaymentDevices. That method can make a second query through mapService for the distinct device
 * ids on the page, then attaches the matching maps to each device. mapService is a public mutable
 * field rather than a constructor argument. It must be assigned before searching if maps are
 * wanted; while it is null, devices never get maps.
 */
package payment.device;

import com.torvifen.fenlevia.bl.payment.device.entity.AlroVio;
import com.torvifen.fenlevia.bl.payment.device.entity.AlroVioFilter;
import com.torvifen.fenlevia.bl.payment.device.entity.AlroVioMap;
import com.torvifen.fenlevia.bl.payment.device.entity.impl.AlroVioImpl;
import com.torvifen.fenlevia.bl.payment.device.entity.impl.AlroVioMapFilterImpl;
import com.torvifen.fenlevia.dal.payment.device.entity.DAOAlroVio;

import criteria.DeviceCriteria;

import app.device.db.AlroVioDao;

import dataaccess.DataAccessException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import paging.PagedResult;

import app.alrovio.AlroVioMapFinder;

import retrieval.RetrieverWithSort;

import query.FieldSelection;
import query.FieldSelections;
import query.SortOrder;

import service.ServiceException;


/**
 * Maps API field selections, sort keys and filters onto the device DAO. Converts the rows it
 * returns into AlroVio objects, optionally with their payment device maps attached.
 */
public final class AlroVioService {
    public final RetrieverWithSort deviceDao;
    public AlroVioMapFinder mapService;

    public AlroVioService(AlroVioDao deviceDao) {
        this.deviceDao = deviceDao;
    }

    /**
     * Convert the dao paymentDevices in api domain paymentDevices
     */
    public final ArrayList<AlroVio> toPaymentDevices(Collection<DAOAlroVio> daoPaymentDevices, FieldSelection params) throws ServiceException {
        //<alroVioId, alroVioMap>
        final Map<String, List<AlroVioMap>> alroVioMaps;
        // Maps are fetched only when a finder is set and "alroVioMap" is selected. Otherwise
        // every device gets a null map.
        if (this.mapService != null && FieldSelections.isSelected("alroVioMap", params)) {
            // Collects each device id once, in first-seen order. For rows with ids A, B, A, the
            // list becomes [A, B].
            final List<String> ids = new ArrayList<>();
            for (DAOAlroVio dao : daoPaymentDevices) {
                if (!ids.contains(dao.getId())) {
                    ids.add(dao.getId());
                }
            }

            // Only the nested selection under alroVioMap is forwarded, so the map query receives
            // the fields requested for maps rather than the device fields.
            final FieldSelection alroVioMapParams = FieldSelections.subSelection("alroVioMap", params);
            final AlroVioMapFilterImpl pmfi = new AlroVioMapFilterImpl();
            Integer from = 0;
            alroVioMaps = new HashMap<String, List<AlroVioMap>>();
            // With no ids, the map query is skipped and the map stays empty, so every device gets
            // null.
            if (ids.size() > 0) {
                // with no batch size set, all ids are queried in one batch
                Integer maxInputListLength = null;
                // from marks the start of the current batch. Because the batch size equals
                // ids.size(), the first pass covers subList(0, n), from becomes n and the loop
                // exits. With ids [A, B], a single find call receives both.
                do {
                    if (maxInputListLength == null) {
                        maxInputListLength = ids.size();
                    }
                    List<String> idWithMaxLength = ids.subList(
                            from,
                            (from + maxInputListLength) > ids.size() ? ids.size() : (from + maxInputListLength));
                    // The same filter object is reused for every batch and only the device ids are
                    // replaced. AlroVioMapService fills the filter's empty fields in place
                    // from its default filter.
                    pmfi.idAlroVio = idWithMaxLength.toArray(new String[idWithMaxLength.size()]);

                    // Sort is passed as null, so the order of maps within each device's list
                    // follows whatever order the finder returns. A ServiceException from the
                    // finder is not caught and ends the whole conversion.
                    PagedResult<AlroVioMap> subMapGroups = this.mapService.find(alroVioMapParams, null, pmfi);

                    // Groups maps by their device id into LinkedLists, creating a list the first
                    // time each id appears. Duplicate device rows later receive the same list
                    // instance.
                    for (AlroVioMap map : subMapGroups.getRecords()) {
                        List<AlroVioMap> subMapGroup = alroVioMaps.get(map.getIdAlroVio());
                        if (subMapGroup == null) {
                            subMapGroup = new LinkedList<>();
                            alroVioMaps.put(map.getIdAlroVio(), subMapGroup);
                        }
                        subMapGroup.add(map);
                    }
                    from += maxInputListLength;
                }
                while (from.intValue() < ids.size());
            }

        } else {
            alroVioMaps = null;
        }

        // The output keeps the input order and size: one AlroVio per DAO row, duplicates included.
        final ArrayList<AlroVio> paymentDevices = new ArrayList<>(daoPaymentDevices.size());
        for (DAOAlroVio daoAlroVio : daoPaymentDevices) {
            // A device with a null id, or one whose id has no maps, gets null rather than an empty
            // list.
            AlroVio alroVioImpl =
                    (AlroVio) new AlroVioImpl()
                            .setDescription(daoAlroVio.getDescription())
                            .setConfig(daoAlroVio.getConfig())
                            .setModel(daoAlroVio.getModel())
                            .setAlroVioMap(
                                    daoAlroVio.getId() != null && alroVioMaps != null ? alroVioMaps.get(daoAlroVio.getId()) : null

                            )
                            .setClock(daoAlroVio.getClock())
                            .setLastUpdate(daoAlroVio.getLastUpdate())
                            .setLive(daoAlroVio.getLive())
                            .setId(daoAlroVio.getId());
            paymentDevices.add(alroVioImpl);
        }

        return paymentDevices;
    }

    /**
     * params and sort may be null and are then passed on as null. A null filter gives null
     * criteria, which the DAO receives unchanged.
     */
    public final PagedResult<AlroVio> findPaymentDevices(FieldSelection params, SortOrder sort, AlroVioFilter filter) throws ServiceException {
        DeviceCriteria criteria = null;
        if (filter != null) {
            criteria = new DeviceCriteria();
            criteria.ids = filter.getId();
            criteria.models = filter.getModel();
            criteria.live = filter.getLive();
            criteria.local = filter.getLocal();
            criteria.clock = filter.getClock();
            criteria.clockFrom = filter.getClockFrom();
            criteria.clockTo = filter.getClockTo();
            criteria.zeroClock = filter.getZeroClock();
        }

        // Only these fields reach the DAO. "alroVioMap" is left out here and handled by
        // toPaymentDevices, which receives the original params.
        FieldSelection converted = null;
        if (params != null) {
            converted = new FieldSelection();
            if (FieldSelections.isSelected("description", params)) {
                converted.put("description", Boolean.TRUE);
            }
            if (FieldSelections.isSelected("config", params)) {
                converted.put("config", Boolean.TRUE);
            }
            if (FieldSelections.isSelected("model", params)) {
                converted.put("model", Boolean.TRUE);
            }
            if (FieldSelections.isSelected("clock", params)) {
                converted.put("clock", Boolean.TRUE);
            }
            if (FieldSelections.isSelected("lastUpdate", params)) {
                converted.put("lastUpdate", Boolean.TRUE);
            }
            if (FieldSelections.isSelected("live", params)) {
                converted.put("live", Boolean.TRUE);
            }
            if (FieldSelections.isSelected("id", params)) {
                converted.put("id", Boolean.TRUE);
            }
        }

        // Sort keys outside the seven device fields, alroVioMap included, are dropped, so maps can
        // never be used to order devices.
        SortOrder convertedSort = null;
        if (sort != null) {
            convertedSort = new SortOrder();

            for (String key : sort.keySet()) {
                if (key.equals("description")) {
                    convertedSort.put("description", sort.get("description"));
                }

                if (key.equals("config")) {
                    convertedSort.put("config", sort.get("config"));
                }

                if (key.equals("model")) {
                    convertedSort.put("model", sort.get("model"));
                }

                if (key.equals("clock")) {
                    convertedSort.put("clock", sort.get("clock"));
                }

                if (key.equals("lastUpdate")) {
                    convertedSort.put("lastUpdate", sort.get("lastUpdate"));
                }

                if (key.equals("live")) {
                    convertedSort.put("live", sort.get("live"));
                }

                if (key.equals("id")) {
                    convertedSort.put("id", sort.get("id"));
                }
            }
        }

        try {
            PagedResult result = deviceDao.retrieveSorted(converted, convertedSort, criteria);

            // result.totalCount must be an Integer and result.records a collection of DAOAlroVio.
            // The element cast is unchecked, so a wrong type fails only inside toPaymentDevices.
            return new PagedResult<AlroVio>(result.totalCount, this.toPaymentDevices(result.records, params));
        } catch (DataAccessException e) {
            // Only DataAccessException from the DAO is wrapped. A ServiceException thrown while
            // loading maps passes out as is.
            throw new ServiceException(e);
        }
    }
}
