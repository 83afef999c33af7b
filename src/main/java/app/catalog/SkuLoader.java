/*
 * Base loader for SKUs. query completes the caller's SkuFilter from a default one through its
 * getters and setters, then builds a VariantFilter with an optional nested ItemLookupFilter. It
 * translates the field selection and sort order, runs SkuDao.query and passes the raw records to
 * the subclass's toSkus. mapById indexes the same query's results by id. dao must be set before a
 * query, while filter may be null.
 */
package app.catalog;

import com.torvifen.fenlevia.bl.items.entity.Sku;
import com.torvifen.fenlevia.bl.items.entity.SkuFilter;
import com.torvifen.fenlevia.bl.items.entity.SkuQueryFilter;
import com.torvifen.fenlevia.bl.items.entity.impl.SkuFilterImpl;

import androidx.navigation.DaoLoader;

import dao.SkuDao;
import dataaccess.DataAccessException;
import app.dal.filter.ItemLookupFilter;
import app.dal.filter.VariantFilter;
import service.ServiceException;
import paging.PagedResult;
import query.FieldSelection;
import query.FieldSelections;
import query.SortOrder;
import loaders.ItemSource;
import loaders.SkuOptionValueProvider;
import loaders.PriceReader;
import loaders.SkuReader;
import loaders.StockConfigSource;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

public abstract class SkuLoader implements SkuReader {

	/**
	 * Queried with the translated fields, order and VariantFilter; must be non-null when query
	 * runs.
	 */
	public SkuDao dao;
	public ItemSource taxes;
	public StockConfigSource categories;
	public SkuOptionValueProvider options;
	public PriceReader optionValues;
	public DaoLoader barcodes;
	/**
	 * Default filter: properties whose getter returns null on the caller's filter are replaced
	 * from it one by one.
	 */
	public SkuFilter filter;
	public Integer limit;

	@Override
	public final HashMap mapById(FieldSelection fields, SkuFilterImpl filter) throws ServiceException {
		final HashMap map = new HashMap();

		// Only the records of the paged result are used; its count is discarded.
		Collection skus = this.query(fields, null, filter).getRecords();
		Iterator iter = skus.iterator();
		while (iter.hasNext()) {
			final Sku sku = (Sku)iter.next();
			map.put(sku.getId(), sku);
		}
		return map;
	}

	/**
	 * Builds SKU objects from raw DAO records using the caller's original selection, so item is
	 * seen here even though the DAO got idItem.
	 */
	public abstract ArrayList toSkus(Collection daoSkus, FieldSelection fields) throws ServiceException;

	@Override
	public final PagedResult query(FieldSelection fields, SortOrder order, SkuFilter filter)
			throws ServiceException {
		VariantFilter daoFilter;
		SkuFilter filterParam;
		/* completa i campi non impostati con il filtro di default */
		filterParam = this.filter;
		// Eighteen properties are defaulted, each only when the caller's getter returns null. The
		// values are written back through the caller's setters, so the filter object is changed by
		// the call. Example: a caller with getLive null and a default with getLive true leaves
		// with live true.
		if (filterParam != null) {
			if (filter.getId() == null) {
				filter.setId(filterParam.getId());
			}
			if (filter.getIdItem() == null) {
				filter.setIdItem(filterParam.getIdItem());
			}
			if (filter.getBarcode() == null) {
				filter.setBarcode(filterParam.getBarcode());
			}
			// The nested query object is taken whole from the default, not merged field by field.
			if (filter.getQuery() == null) {
				filter.setQuery(filterParam.getQuery());
			}
			if (filter.getLive() == null) {
				filter.setLive(filterParam.getLive());
			}
			if (filter.getClock() == null) {
				filter.setClock(filterParam.getClock());
			}
			if (filter.getClockFrom() == null) {
				filter.setClockFrom(filterParam.getClockFrom());
			}
			if (filter.getClockTo() == null) {
				filter.setClockTo(filterParam.getClockTo());
			}
			if (filter.getZeroClock() == null) {
				filter.setZeroClock(filterParam.getZeroClock());
			}
			if (filter.getLocal() == null) {
				filter.setLocal(filterParam.getLocal());
			}
			if (filter.getExternalId() == null) {
				filter.setExternalId(filterParam.getExternalId());
			}
			if (filter.getStockOnly() == null) {
				filter.setStockOnly(filterParam.getStockOnly());
			}
			if (filter.getInItemList() == null) {
				filter.setInItemList(filterParam.getInItemList());
			}
			if (filter.getSalable() == null) {
				filter.setSalable(filterParam.getSalable());
			}
			if (filter.getSalableOnly() == null) {
				filter.setSalableOnly(filterParam.getSalableOnly());
			}
			if (filter.getCode() == null) {
				filter.setCode(filterParam.getCode());
			}
			if (filter.getHidden() == null) {
				filter.setHidden(filterParam.getHidden());
			}
			if (filter.getDisabled() == null) {
				filter.setDisabled(filterParam.getDisabled());
			}
		}
		// Properties are copied to VariantFilter fields whose names differ from the SKU filter's;
		// the pairing below is what the DAO receives, e.g. getBarcode goes to code and getClock to
		// fromPrice.
		daoFilter = new VariantFilter();
		daoFilter.ids = filter.getId();
		daoFilter.itemIds = filter.getIdItem();
		daoFilter.code = filter.getBarcode();

		SkuQueryFilter query = filter.getQuery();
		ItemLookupFilter daoQuery = null;
		// Without a query the nested filter stays null. With one, its code, descriptionReceipt and
		// barcode become the lookup's code, barcode and name.
		if (query != null) {
			daoQuery = new ItemLookupFilter();
			daoQuery.code = query.getCode();
			daoQuery.barcode = query.getDescriptionReceipt();
			daoQuery.name = query.getBarcode();
		}

		daoFilter.subFilter = daoQuery;
		daoFilter.active = filter.getLive();
		daoFilter.fromPrice = filter.getClock();
		daoFilter.toPrice = filter.getClockFrom();
		daoFilter.fromQuantity = filter.getClockTo();
		daoFilter.toQuantity = filter.getZeroClock();
		daoFilter.visible = filter.getLocal();
		daoFilter.names = filter.getExternalId();
		daoFilter.enabled = filter.getInItemList();
		daoFilter.archived = filter.getSalable();
		daoFilter.deleted = filter.getSalableOnly();
		daoFilter.tags = filter.getCode();
		daoFilter.locked = filter.getHidden();

		daoFilter.hidden = filter.getDisabled();

		FieldSelection daoFields = null;

		// A null selection reaches the DAO as null, and a non-null one keeps only names from the
		// list below, so unknown names vanish.
		if (fields != null) {
			daoFields = new FieldSelection();
			if (FieldSelections.contains("idItem", fields)) {
				daoFields.put("idItem", true);
			}
			if (FieldSelections.contains("descriptionLabel", fields)) {
				daoFields.put("descriptionLabel", true);
			}
			if (FieldSelections.contains("descriptionReceipt", fields)) {
				daoFields.put("descriptionReceipt", true);
			}
			if (FieldSelections.contains("descriptionOrderTicket", fields)) {
				daoFields.put("descriptionOrderTicket", true);
			}
			if (FieldSelections.contains("code", fields)) {
				daoFields.put("code", true);
			}
			/* l'articolo collegato si carica tramite idItem */
			if (FieldSelections.contains("item", fields)) {
				// A selection holding both item and idItem sets idItem once.
				daoFields.put("idItem", true);
			}
			if (FieldSelections.contains("externalId", fields)) {
				daoFields.put("externalId", true);
			}
			if (FieldSelections.contains("local", fields)) {
				daoFields.put("local", true);
			}
			if (FieldSelections.contains("position", fields)) {
				daoFields.put("position", true);
			}
			if (FieldSelections.contains("localizedDescriptionLabel", fields)) {
				daoFields.put("localizedDescriptionLabel", true);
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
		// Order keys follow the field list except item, which cannot be sorted on; e.g. an order
		// on code and item becomes just code.
		if (order != null) {
			daoOrder = new SortOrder();
			final Iterator it = order.keySet().iterator();
			while (it.hasNext()) {
				// Keys are cast to String, so a non-String key fails with ClassCastException.
				final String key = (String)it.next();
				if (key.equals("idItem")) {
					daoOrder.put("idItem", order.get("idItem"));
				}
				if (key.equals("descriptionLabel")) {
					daoOrder.put("descriptionLabel", order.get("descriptionLabel"));
				}
				if (key.equals("descriptionReceipt")) {
					daoOrder.put("descriptionReceipt", order.get("descriptionReceipt"));
				}
				if (key.equals("descriptionOrderTicket")) {
					daoOrder.put("descriptionOrderTicket", order.get("descriptionOrderTicket"));
				}
				if (key.equals("code")) {
					daoOrder.put("code", order.get("code"));
				}
				if (key.equals("externalId")) {
					daoOrder.put("externalId", order.get("externalId"));
				}
				if (key.equals("local")) {
					daoOrder.put("local", order.get("local"));
				}
				if (key.equals("position")) {
					daoOrder.put("position", order.get("position"));
				}
				if (key.equals("localizedDescriptionLabel")) {
					daoOrder.put("localizedDescriptionLabel", order.get("localizedDescriptionLabel"));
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
			// totalCount is kept as the DAO reported it; only the records are converted.
			PagedResult result = this.dao.query(daoFields, daoOrder, daoFilter);
			return new PagedResult<>(result.totalCount, toSkus(result.records, fields));
		} catch (DataAccessException e) {
			// DataAccessException is rethrown wrapped in ServiceException.
			throw new ServiceException(e);
		}
	}
}
