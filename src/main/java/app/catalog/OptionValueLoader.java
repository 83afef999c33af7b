/*
 * Base loader for option values, with the same steps as OptionLoader. It merges the caller's
 * filter with the default one and translates filter, field selection and sort order into DAO
 * forms. It then runs the OptionValueQuery and lets the subclass build OptionValue objects from
 * the raw records. mapById reuses query without ordering to index values by id. dao must be set
 * before any query, while filter may be null.
 */
package app.catalog;

import com.torvifen.fenlevia.bl.items.entity.OptionValue;
import com.torvifen.fenlevia.bl.items.entity.OptionValueFilter;
import com.torvifen.fenlevia.bl.items.entity.impl.OptionValueFilterImpl;

import retrieval.OptionValueQuery;
import dataaccess.DataAccessException;
import app.dal.filter.SkuFilter2;
import service.ServiceException;
import paging.PagedResult;
import query.FieldSelection;
import query.FieldSelections;
import query.SortOrder;
import loaders.OptionReader;
import loaders.OptionValueReader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

public abstract class OptionValueLoader implements OptionValueReader {

    public OptionValueQuery dao;
    public OptionReader optionLoader;
    /**
     * Default filter: each null field of a caller's filter takes its value from here, and a null
     * default skips the merge.
     */
    public OptionValueFilter filter;
    public Integer limit;


    /**
     * Duplicate ids keep the last value seen, and values whose getId returns null share the null
     * key.
     */
    @Override public final HashMap mapById(FieldSelection fields, OptionValueFilterImpl filter)
            throws ServiceException {
        final HashMap map = new HashMap();

        Collection optionValues = query(fields, null, filter).getRecords();
        Iterator iter = optionValues.iterator();
        while (iter.hasNext()) {
            final OptionValue val = (OptionValue)iter.next();
            map.put(val.getId(), val);
        }
        return map;
    }

    /**
     * Converts raw records using the caller's own fields, so a request for option reaches it
     * unchanged even though the DAO was asked for idOption.
     */
    public abstract ArrayList toOptionValues(Collection records, FieldSelection fields) throws ServiceException;

    public final PagedResult query(FieldSelection fields, SortOrder order, OptionValueFilterImpl filter)
            throws ServiceException {
     SkuFilter2 daoFilter;
     OptionValueFilter defaultFilter;

     /* completa i campi non impostati con il filtro di default */
     defaultFilter = this.filter;
     // The merge writes into the caller's filter object, which therefore carries the defaults
     // after the call. For example, idOptions left null picks up the default's getIdOption. filter
     // itself must be non-null.
     if (defaultFilter != null) {
         if (filter.ids == null) {
             filter.ids = defaultFilter.getId();
         }
         if (filter.idOptions == null) {
             filter.idOptions = defaultFilter.getIdOption();
         }
         if (filter.live == null) {
             filter.live = defaultFilter.getLive();
         }
         if (filter.isDefault == null) {
             filter.isDefault = defaultFilter.getIsDefault();
         }
         if (filter.local == null) {
             filter.local = defaultFilter.getLocal();
         }
         if (filter.clock == null) {
             filter.clock = defaultFilter.getClock();
         }
         if (filter.externalIds == null) {
             filter.externalIds = defaultFilter.getExternalId();
         }
     }

     // idOptions goes to itemIds, live to active, isDefault to visible, local to enabled, clock to
     // sortOrder and externalIds to names, while ids keeps its name.
     daoFilter = new SkuFilter2();
     daoFilter.ids = filter.ids;
     daoFilter.itemIds = filter.idOptions;
     daoFilter.active = filter.live;
     daoFilter.visible = filter.isDefault;
     daoFilter.enabled = filter.local;
     daoFilter.sortOrder = filter.clock;
     daoFilter.names = filter.externalIds;

     FieldSelection daoFields = null;

     // Null fields means null DAO fields; otherwise names outside the list below are dropped.
     if (fields != null) {
      daoFields = new FieldSelection();
      if (FieldSelections.contains("idOption", fields)) {
       daoFields.put("idOption", true);
      }
      if (FieldSelections.contains("value", fields)) {
       daoFields.put("value", true);
      }
      if (FieldSelections.contains("local", fields)) {
       daoFields.put("local", true);
      }
      if (FieldSelections.contains("valueType", fields)) {
       daoFields.put("valueType", true);
      }
      if (FieldSelections.contains("position", fields)) {
       daoFields.put("position", true);
      }
      /* l'opzione collegata si carica tramite idOption */
      if (FieldSelections.contains("option", fields)) {
       // Asking for both option and idOption puts idOption once, since the key is just set to true
       // again.
       daoFields.put("idOption", true);
      }
      if (FieldSelections.contains("externalId", fields)) {
       daoFields.put("externalId", true);
      }
      if (FieldSelections.contains("localizedValue", fields)) {
       daoFields.put("localizedValue", true);
      }
      if (FieldSelections.contains("clock", fields)) {
       daoFields.put("clock", true);
      }
      if (FieldSelections.contains("lastUpdate", fields)) {
       daoFields.put("lastUpdate", true);
      }
      if (FieldSelections.contains("live", fields)) {
       daoFields.put("live", true);
      }
      if (FieldSelections.contains("id", fields)) {
       daoFields.put("id", true);
      }
     }
     SortOrder daoOrder = null;
     // Sorting accepts the same names except option, so an order on option alone yields an empty
     // SortOrder.
     if (order != null) {
      daoOrder = new SortOrder();
      Iterator it = order.keySet().iterator();
      while (it.hasNext()) {
       String key = (String)it.next();
       if (key.equals("idOption")) {
        daoOrder.put("idOption", order.get("idOption"));
       }
       if (key.equals("value")) {
        daoOrder.put("value", order.get("value"));
       }
       if (key.equals("local")) {
        daoOrder.put("local", order.get("local"));
       }
       if (key.equals("valueType")) {
        daoOrder.put("valueType", order.get("valueType"));
       }
       if (key.equals("position")) {
        daoOrder.put("position", order.get("position"));
       }
       if (key.equals("externalId")) {
        daoOrder.put("externalId", order.get("externalId"));
       }
       if (key.equals("localizedValue")) {
        daoOrder.put("localizedValue", order.get("localizedValue"));
       }
       if (key.equals("clock")) {
        daoOrder.put("clock", order.get("clock"));
       }
       if (key.equals("lastUpdate")) {
        daoOrder.put("lastUpdate", order.get("lastUpdate"));
       }
       if (key.equals("live")) {
        daoOrder.put("live", order.get("live"));
       }
       if (key.equals("id")) {
        daoOrder.put("id", order.get("id"));
       }
      }
     } 
     try {
      // The DAO is called with the translated fields, order and filter; a null dao fails here.
      PagedResult result = this.dao.query(daoFields, daoOrder, daoFilter);
      // The count comes from the DAO, and the records are rebuilt by the subclass from the
      // original selection.
      return new PagedResult<>(result.totalCount, 
       toOptionValues(result.records, fields)
      );
     } catch (DataAccessException e) {
      // Data-layer failures are rethrown wrapped in ServiceException.
      throw new ServiceException(e);
     }
    }
}
