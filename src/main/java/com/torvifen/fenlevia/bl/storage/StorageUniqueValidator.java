/*
 * Uniqueness and consistency checks run against a local SQLite database before an entity is
 * stored. Apart from the preset-variation check, each static method copies the entity's key fields
 * into a filter, runs it through a reader built on the given database handle, and turns the
 * matches into a StorageResponse. The response carries result true when nothing conflicts;
 * otherwise it carries false with a StorageResponseCode and sometimes args. Many methods first
 * pass records that are not local, not live or lack an external id. Most tolerate one match when
 * it has the entity's own id. No state is kept between calls.
 */
package com.torvifen.fenlevia.bl.storage;

import android.database.sqlite.SQLiteDatabase;

import model.ItemListFilter2;
import model.ItemListSalesPointFilter2;
import model.QueryFilter;

import app.documents2.DocumentNumberingPeriodReader;
import app.documents2.DocumentNumberingReader;

import app.catalog.ItemListBuilder;
import app.catalog.SkuLoader;
import app.catalog.SkuMapper;

import com.torvifen.fenlevia.app.dal.listini.entity.DAOItemList;
import com.torvifen.fenlevia.app.dal.listini.entity.DAOItemListBinding;
import com.torvifen.fenlevia.app.dal.listini.entity.DAOItemListSalesPoint;
import com.torvifen.fenlevia.app.dal.listini.entity.impl.DAOItemListBindingImpl;
import com.torvifen.fenlevia.app.dal.listini.entity.impl.DAOItemListImpl;
import com.torvifen.fenlevia.app.dal.listini.entity.impl.DAOItemListSalesPointImpl;
import com.torvifen.fenlevia.app.dal.supplier.entity.DAOCost;
import com.torvifen.fenlevia.app.dal.supplier.entity.DAOItemSupplier;
import com.torvifen.fenlevia.app.dal.supplier.entity.DAOSkuSupplierCode;
import com.torvifen.fenlevia.app.dal.supplier.entity.DAOSupplier;
import com.torvifen.fenlevia.bl.documents.entity.DocumentNumbering;
import com.torvifen.fenlevia.bl.documents.entity.DocumentNumberingPeriod;
import com.torvifen.fenlevia.bl.documents.entity.impl.DocumentNumberingFilterImpl;
import com.torvifen.fenlevia.bl.documents.entity.impl.DocumentNumberingPeriodFilterImpl;
import com.torvifen.fenlevia.bl.items.entity.PresetVariation;
import com.torvifen.fenlevia.bl.items.entity.Sku;
import com.torvifen.fenlevia.bl.items.entity.Tax;
import com.torvifen.fenlevia.bl.items.entity.impl.SkuFilterImpl;
import com.torvifen.fenlevia.bl.util.entity.StorageResponse;
import com.torvifen.fenlevia.bl.util.entity.enumeration.StorageResponseCode;
import com.torvifen.fenlevia.bl.util.entity.impl.StorageResponseImpl;
import com.torvifen.fenlevia.dal.customer.entity.DAOCustomer;
import com.torvifen.fenlevia.dal.customer.entity.impl.DAOCustomerImpl;
import com.torvifen.fenlevia.dal.items.entity.DAOCategory;
import com.torvifen.fenlevia.dal.items.entity.DAODepartment;
import com.torvifen.fenlevia.dal.items.entity.DAOItem;
import com.torvifen.fenlevia.dal.items.entity.DAOOption;
import com.torvifen.fenlevia.dal.items.entity.DAOOptionBinding;
import com.torvifen.fenlevia.dal.items.entity.DAOOptionValue;
import com.torvifen.fenlevia.dal.items.entity.DAOOptionValueBinding;
import com.torvifen.fenlevia.dal.items.entity.DAOPrice;
import com.torvifen.fenlevia.dal.items.entity.DAOSkuOptionValue;
import com.torvifen.fenlevia.dal.items.entity.DAOStockConfig;
import com.torvifen.fenlevia.dal.items.entity.DAOTax;
import com.torvifen.fenlevia.dal.items.entity.impl.DAOCategoryImpl;
import com.torvifen.fenlevia.dal.items.entity.impl.DAODepartmentImpl;
import com.torvifen.fenlevia.dal.items.entity.impl.DAOItemImpl;
import com.torvifen.fenlevia.dal.items.entity.impl.DAOOptionBindingImpl;
import com.torvifen.fenlevia.dal.items.entity.impl.DAOOptionImpl;
import com.torvifen.fenlevia.dal.items.entity.impl.DAOOptionValueBindingImpl;
import com.torvifen.fenlevia.dal.items.entity.impl.DAOOptionValueImpl;
import com.torvifen.fenlevia.dal.items.entity.impl.DAOPriceImpl;
import com.torvifen.fenlevia.dal.items.entity.impl.DAOSkuImpl;
import com.torvifen.fenlevia.dal.items.entity.impl.DAOSkuOptionValueImpl;
import com.torvifen.fenlevia.dal.managment.entity.DAOUser;
import com.torvifen.fenlevia.dal.managment.entity.impl.DAOUserImpl;
import com.torvifen.fenlevia.dal.menu.entity.DAOCourseChoice;
import com.torvifen.fenlevia.dal.organization.entity.DAOOrganization;
import com.torvifen.fenlevia.dal.organization.entity.impl.DAOOrganizationImpl;
import com.torvifen.fenlevia.dal.permission.entity.DAOPermission;
import com.torvifen.fenlevia.dal.permission.entity.DAORoleLog;
import com.torvifen.fenlevia.dal.position.entity.DAOPosition;
import com.torvifen.fenlevia.dal.postazioni.entity.DAOWorkstationBinding;
import com.torvifen.fenlevia.dal.postazioni.entity.impl.DAOWorkstationBindingImpl;
import com.torvifen.fenlevia.dal.printer.entity.DAODepartmentPrinterMap;
import com.torvifen.fenlevia.dal.printer.entity.impl.DAODepartmentPrinterMapImpl;
import com.torvifen.fenlevia.dal.schedaprodotto.entity.DAOItemConnection;
import com.torvifen.fenlevia.dal.schedaprodotto.entity.DAOItemTag;
import com.torvifen.fenlevia.dal.schedaprodotto.entity.DAOTag;

import paging.PagedResult;

import app.dal.sqlite2.ItemSupplierRetriever;
import app.dal.sqlite2.SkuSupplierCodeReader;
import app.dal.sqlite2.SqliteCostReader;
import app.dal.sqlite2.SupplierSqliteDao;

import app.filter2.ItemSupplierFilter2;
import app.filter2.MultiValueFilter;
import app.filter2.SkuSupplierCodeFilter2;
import app.filter2.SupplierFilter2;

import app.dao2.CategoryQuery;
import app.dao2.DepartmentSqliteDao;
import app.dao2.OptionBindingRetriever;
import app.dao2.OptionQuery;
import app.dao2.OptionValueBindingReader;
import app.dao2.OptionValueRetriever;
import app.dao2.SQLiteSkuDao;
import app.dao2.SkuOptionValueReader;
import app.dao2.SqliteItemRepository;
import app.dao2.SqlitePriceDao;
import app.dao2.StockConfigSqliteDao;
import app.dao2.TaxSqliteRetriever;

import app.dal.filter.CourseFilter2;
import app.dal.filter.DepartmentFilter2;
import app.dal.filter.DepartmentFilter3;
import app.dal.filter.ItemCategoryFilter;
import app.dal.filter.ItemDetailFilter;
import app.dal.filter.ItemSearchFilter;
import filter.StockConfigFilter;
import app.dal.filter.OptionFilter2;
import app.dal.filter.SkuFilter2;
import app.dal.filter.TaxCriteria;
import app.dal.filter.TaxFilter2;

import query.QueryResult;

import app.role.sqlite.RoleLogReader;
import app.role.sqlite.SqlitePermissionRetriever;


import permissionfilter.PermissionFilter2;
import ld.RoleLogFilter2;

import service.ServiceException;

import app.dao.sqlite.ConnectionDao;
import app.dao.sqlite.ItemTagSqliteRetriever;
import app.dao.sqlite.TagSqliteRetriever;

import dataaccess.DataAccessException;

import app.position.sqlite.PositionSqliteReader;

import ne.ConnectionQuery;
import filter.ItemTagFilter;
import filter.TagFilter;

import app.dao.provider.UserDbReader;

import app.sync.filter.EntityFilter;

import app.dao.query.UserQuery;

import app.workstation.storage.SqliteBindingRetriever;

import app.customer.query.CustomerSqliteQuery;

import app.billitem.store.CourseChoiceReader;

import syncfilter.SyncFilter;

import filter.WorkstationSearchFilter;

import app.filter.model.ReconciliationFilter;

import app.database.printer.DepartmentPrinterMapReader;

import query2.SearchFilter;

import app.database2.SqliteOrganizationRetriever;

import app.cache.sqlite.ItemListBindingRetriever;
import app.cache.sqlite.ItemListSalesPointSqliteDao;
import app.cache.sqlite.ItemListSqliteRetriever;

import app.documents.numbering.DocumentNumberingRepository;

import app.context.ReconciliationCriteria;

/**
 * Has only static methods and no fields. Each call builds its own readers and filters from the
 * handle it is given and returns a new StorageResponseImpl.
 */
public final class StorageUniqueValidator {
	
	/**
	 * Keyed by the pair of SKU id and option value binding id, which travel in the filter's names
	 * and codes fields. No live or local check comes first, so every record is validated.
	 */
	public static StorageResponse validateSkuOptionValue(DAOSkuOptionValueImpl value, SQLiteDatabase db) throws DataAccessException {
		
		final SkuOptionValueReader query = new SkuOptionValueReader(db);
		final OptionFilter2 filter = new OptionFilter2();
		filter.names = new String[] { value.idSku };
		filter.codes = new String[] { value.idOptionValueBinding };
		PagedResult<DAOSkuOptionValue> skuOptionValuesPage = query.query(null, null, filter);
		// Two or more stored rows with this key mean the data already holds duplicates, so the
		// save is refused whatever the entity's id is.
		if (skuOptionValuesPage.totalCount > 1) {
			return new StorageResponseImpl()
					.setResult(false)
					.setStorageResponseCode(StorageResponseCode.UQ_SKU_OPTION_VALUE);
		} else if (skuOptionValuesPage.totalCount == 1 && !skuOptionValuesPage.records.iterator().next().getId().equals(value.id)) {
			// A single match is accepted only when it is the entity itself, as on an update:
			// saving id X passes when the match is X and fails when it is Y. A null value.id never
			// equals the match's id, so a new record meeting one match is refused.
			return new StorageResponseImpl()
					.setResult(false)
					.setStorageResponseCode(StorageResponseCode.UQ_SKU_OPTION_VALUE);
		}
		
		// Reached with no match, or with one match that is this same record.
		return new StorageResponseImpl().setResult(true);
	}
	
	public static StorageResponse validateSkuSupplierCode(DAOSkuSupplierCode value, SQLiteDatabase db) throws ServiceException, DataAccessException {
		
		// Non-live codes pass without any query, whatever else is stored.
		if (!value.getLive()) {
			return new StorageResponseImpl().setResult(true);
		} 
		
		// Only live local codes with the same code string under the same supplier can conflict;
		// the same code under another supplier is not matched by this filter.
		final SkuSupplierCodeFilter2 filter = new SkuSupplierCodeFilter2();
		filter.codes = new String[] { value.getCode() };
		filter.supplierIds = new String[] { value.getIdSupplier() };
		filter.live = true;
		filter.local = true;
		final PagedResult<DAOSkuSupplierCode> skuSupplierCodesPage = new SkuSupplierCodeReader(db).query(null, null, filter);
		if (skuSupplierCodesPage.totalCount == 0) {
			return new StorageResponseImpl().setResult(true);
		} else if (skuSupplierCodesPage.totalCount == 1 && skuSupplierCodesPage.records.iterator().next().getId().equals(value.getId())) {
			// A lone match that is this code itself is the same row being updated, and it passes
			// without loading any SKU.
			return new StorageResponseImpl().setResult(true);
		}
		
		// Past this point other codes with the same value exist, and they count as conflicts only
		// when their SKU and that SKU's item are live. The loader set up here reads SKUs and items
		// from the same database.
		final SqliteItemRepository itemQuery = new SqliteItemRepository(db);
		final SQLiteSkuDao taxQuery = new SQLiteSkuDao(db);
		final ItemListBuilder taxesWrapperFetcher = new ItemListBuilder(itemQuery, null, null);
		final SkuLoader skuLoader = new SkuMapper(taxQuery, null, null);
		// The loader's taxes field is set before the loop, so every SKU query in it runs with the
		// same configured loader.
		skuLoader.taxes = taxesWrapperFetcher;
		
		// Turns true once any matching code leads to a live SKU whose item is live. Example: with
		// two matches, one SKU not live and the other SKU live under an item that is not live, it
		// stays false and the save passes.
		boolean notVoid = false;
		for (final DAOSkuSupplierCode code: skuSupplierCodesPage.records) {	
			final SkuFilterImpl filt = new SkuFilterImpl();
			// Each code is resolved to its SKU by id, one query per matching code.
			filt.setId(new String[] {code.getIdSku()});
			QueryResult<Sku> result = skuLoader.query(null, null, filt);
			for (final Sku sku: result.getRecords()) {
				if (sku.getLive() && sku.getItem().getLive()) {
					notVoid = true;
					// The break leaves only the inner loop; the outer loop still runs one SKU
					// query for each remaining code.
					break;
				}
			}
		}
		
		// Every duplicate code points to a SKU or item that is not live, so the clash is
		// tolerated.
		if (!notVoid) {
			return new StorageResponseImpl().setResult(true);
		}
		
		// The entity being validated travels as args together with the UQ_BARCODE code.
		return new StorageResponseImpl()
				.setResult(false)
				.setStorageResponseCode(StorageResponseCode.UQ_BARCODE)
				.setArgs(value);
	}
	
	/**
	 * The SKU id is the whole key, so one stock configuration is allowed per SKU, and no live or
	 * local check comes first. Conflicts carry the UQ_SKU_OPTION_VALUE code.
	 */
	public static StorageResponse validateStockConfig(DAOStockConfig value, SQLiteDatabase db) throws DataAccessException {
		
		final StockConfigSqliteDao query = new StockConfigSqliteDao(db);
		final StockConfigFilter filter = new StockConfigFilter();
		filter.idSkus = new String[] { value.getIdSku() };
		// find returns a QueryResult, read through the same totalCount and records fields as the
		// paged readers.
		QueryResult<DAOStockConfig> stockConfigsPage = query.find(null, null, filter);
		if (stockConfigsPage.totalCount > 1) {
			return new StorageResponseImpl()
					.setResult(false)
					.setStorageResponseCode(StorageResponseCode.UQ_SKU_OPTION_VALUE);
		} else if (stockConfigsPage.totalCount == 1 && !stockConfigsPage.records.iterator().next().getId().equals(value.getId())) {
			return new StorageResponseImpl()
					.setResult(false)
					.setStorageResponseCode(StorageResponseCode.UQ_SKU_OPTION_VALUE);
		}
		
		return new StorageResponseImpl().setResult(true);
	}
	
	public static StorageResponse validateSupplier(DAOSupplier value, SQLiteDatabase db) throws DataAccessException {
		
		// Remote or non-live suppliers and those without an external id pass without a query; only
		// a live local supplier reserves its external id.
		if (!value.getLocal() || !value.getLive() || value.getExternalId() == null) {
			return new StorageResponseImpl().setResult(true);
		}
		final SupplierSqliteDao query = new SupplierSqliteDao(db);
		final SupplierFilter2 filter = new SupplierFilter2();
		filter.local = true;
		filter.live = true;
		filter.externalIds = new String[] { value.getExternalId() };
		// Conflicts here are reported with the UQ_CATEGORY code. Example: if two live local
		// suppliers already share external id E, saving either one fails on the count alone.
		PagedResult<DAOSupplier> itemsPage = query.query(null, null, filter);
		if (itemsPage.totalCount > 1) {
			return new StorageResponseImpl()
					.setResult(false)
					.setStorageResponseCode(StorageResponseCode.UQ_CATEGORY);
		} else if (itemsPage.totalCount == 1 && !itemsPage.records.iterator().next().getId().equals(value.getId())) {
			return new StorageResponseImpl()
					.setResult(false)
					.setStorageResponseCode(StorageResponseCode.UQ_CATEGORY);
		}
		
		return new StorageResponseImpl().setResult(true);
	}
	
	public static StorageResponse validateTag(DAOTag value, SQLiteDatabase db) throws DataAccessException {
		
		// Non-local or non-live tags always pass, even with a null value.
		if (!value.getLocal() || !value.getLive()) {
			return new StorageResponseImpl().setResult(true);
		}
		// A live local tag must carry a value; a null value is refused with UQ_ORGANIZATION_VAT
		// before any query runs.
		if (value.getValue() == null) {
			return new StorageResponseImpl()
					.setResult(false)
					.setStorageResponseCode(StorageResponseCode.UQ_ORGANIZATION_VAT);
		}
		
		// The value text itself is the key among live local tags, so two tags with the same text
		// clash.
		final TagSqliteRetriever query = new TagSqliteRetriever(db);
		final TagFilter filter = new TagFilter();
		filter.live = true;
		filter.local = true;
		filter.values = new String[] { value.getValue() };
		PagedResult<DAOTag> itemsPage = query.query(null, null, filter);
		if (itemsPage.totalCount > 1) {
			return new StorageResponseImpl()
					.setResult(false)
					.setStorageResponseCode(StorageResponseCode.UQ_ORGANIZATION_VAT);
		} else if (itemsPage.totalCount == 1 && !itemsPage.records.iterator().next().getId().equals(value.getId())) {
			return new StorageResponseImpl()
					.setResult(false)
					.setStorageResponseCode(StorageResponseCode.UQ_ORGANIZATION_VAT);
		}
		
		return new StorageResponseImpl().setResult(true);
	}
	
	public static StorageResponse validateTax(SQLiteDatabase db, Tax tax) throws ServiceException {		
		// Any DataAccessException from the lookup is rethrown wrapped in ServiceException, so
		// callers of this method deal with that one exception type.
		try { 
			// Only live local taxes with an external id are compared; the rest pass at once.
			if (!tax.getLocal() || !tax.getLive() || tax.getExternalId() == null) {
				return new StorageResponseImpl().setResult(true);
			}
			final TaxSqliteRetriever query = new TaxSqliteRetriever(db);
			final TaxCriteria filter = new TaxCriteria();
			filter.live = true;
			filter.local = true;
			// Live local taxes sharing the external id are fetched; retrieve yields a page of some
			// DAOTax subtype, and only ids are compared. Clashes use UQ_TAX.
			filter.externalIds = new String[] { tax.getExternalId() };
			PagedResult<? extends DAOTax> itemsPage = query.retrieve(null, null, filter);
			if (itemsPage.totalCount > 1) {
				return new StorageResponseImpl()
						.setResult(false)
						.setStorageResponseCode(StorageResponseCode.UQ_TAX);
			} else if (itemsPage.totalCount == 1 && !itemsPage.records.iterator().next().getId().equals(tax.getId())) {
				return new StorageResponseImpl()
						.setResult(false)
						.setStorageResponseCode(StorageResponseCode.UQ_TAX);
			}
			
			return new StorageResponseImpl().setResult(true);
			
		} catch (DataAccessException e) {
			throw new ServiceException(e);
		}
	}
	
	public static StorageResponse validateUser(DAOUserImpl value, SQLiteDatabase db) throws DataAccessException {
		
		// Non-live users pass without a query.
		if (!value.getLive()) {
			return new StorageResponseImpl().setResult(true);
		}
		
		final UserDbReader query = new UserDbReader(db);
		final UserQuery filter = new UserQuery();
		filter.live = true;
		// The username is matched as a single value, not an array. Only live users are searched,
		// so non-live accounts with the same name never conflict.
		filter.username = value.username;
		PagedResult<? extends DAOUser> usersPage = query.fetch(null, null, filter);
		if (usersPage.totalCount > 1) {
			return new StorageResponseImpl()
					.setResult(false)
					.setStorageResponseCode(StorageResponseCode.UQ_USER_USERNAME);
		} else if (usersPage.totalCount == 1 && !usersPage.records.iterator().next().getId().equals(value.id)) {
			return new StorageResponseImpl()
					.setResult(false)
					.setStorageResponseCode(StorageResponseCode.UQ_USER_USERNAME);
		}
		
		return new StorageResponseImpl().setResult(true);
	}
	
	public static StorageResponse validateWorkstationBinding(DAOWorkstationBindingImpl value, SQLiteDatabase db) throws DataAccessException {
		
		// The lookup always matches on the workstation. When a category id is present, the
		// search adds it and is restricted to rows without an item. Otherwise, when an item id
		// is present, the search adds it and is restricted to rows without a category. When both
		// are null, it matches on the workstation alone.
		final SqliteBindingRetriever query = new SqliteBindingRetriever(db);
		final SyncFilter filter = new SyncFilter();
		filter.clientClocks = new String[] { value.idWorkstation };
		if (value.idCategory != null) {
			filter.serverClocks = new String[] { value.idCategory };
			filter.onlyDeleted = true;
		} else if (value.idItem != null) {
			filter.currentHistoryClocks = new String[] { value.idItem };
			filter.includeDeleted = true;
		}
		PagedResult<DAOWorkstationBinding> PagedResult = query.query(null, null, filter);
		if (PagedResult.totalCount > 1) {
			return new StorageResponseImpl()
					.setResult(false)
					.setStorageResponseCode(StorageResponseCode.WORKSTATION_BINDING_CONSTRAINT);
		} else if (PagedResult.totalCount == 1 && !PagedResult.records.iterator().next().getId().equals(value.id)) {
			return new StorageResponseImpl()
					.setResult(false)
					.setStorageResponseCode(StorageResponseCode.WORKSTATION_BINDING_CONSTRAINT);
		}
		
		return new StorageResponseImpl().setResult(true);
	}
	
	public static StorageResponse validateCategory(final SQLiteDatabase db, final DAOCategoryImpl value) throws DataAccessException {		
		// The local and externalId fields are read directly, while liveness goes through
		// getLive(). Non-local, non-live or unkeyed categories pass without a query.
		if (!value.local || !value.getLive() || value.externalId == null) {
			return new StorageResponseImpl().setResult(true);
		}
		final CategoryQuery query = new CategoryQuery(db);
		final ItemSearchFilter filter = new ItemSearchFilter();
		filter.active = true;
		filter.visible = true;
		// The external id goes into the filter's tags field, with active and visible both set; a
		// clash uses UQ_CATEGORY.
		filter.tags = new String[] { value.externalId };
		PagedResult<DAOCategory> itemsPage = query.query(null, null, filter);
		if (itemsPage.totalCount > 1) {
			return new StorageResponseImpl()
					.setResult(false)
					.setStorageResponseCode(StorageResponseCode.UQ_CATEGORY);
		} else if (itemsPage.totalCount == 1 && !itemsPage.records.iterator().next().getId().equals(value.id)) {
			return new StorageResponseImpl()
					.setResult(false)
					.setStorageResponseCode(StorageResponseCode.UQ_CATEGORY);
		}
		
		return new StorageResponseImpl().setResult(true);
	}
	
	public static StorageResponse validateCost(final DAOCost value, final SQLiteDatabase db) throws DataAccessException {		
		// Only locality is checked first, so non-live local costs are still validated.
		if (!value.getLocal()) {
			return new StorageResponseImpl().setResult(true);
		}
		final SqliteCostReader query = new SqliteCostReader(db);
		final MultiValueFilter filter = new MultiValueFilter();
		// The administrator flag is set in every case. The SKU id takes priority: it goes into
		// usernames with disabled set. The item id is used only when the SKU id is null, and it
		// goes into roleIds with deleted set.
		filter.administrator = true;
		if (value.getIdSku() != null) {
			filter.usernames = new String[] { value.getIdSku() };
			filter.disabled = true;
		} else if (value.getIdItem() != null) {
			filter.roleIds = new String[] { value.getIdItem() };
			filter.deleted = true;
		}
		// When both ids are null, neither branch runs and only the administrator flag narrows the
		// query. Conflicts use the UQ_PRICE code.
		PagedResult<DAOCost> PagedResult = query.retrieve(null, null, filter);
		if (PagedResult.totalCount > 1) {
			return new StorageResponseImpl()
					.setResult(false)
					.setStorageResponseCode(StorageResponseCode.UQ_PRICE);
		} else if (PagedResult.totalCount == 1 && !PagedResult.records.iterator().next().getId().equals(value.getId())) {
			return new StorageResponseImpl()
					.setResult(false)
					.setStorageResponseCode(StorageResponseCode.UQ_PRICE);
		}
		
		return new StorageResponseImpl().setResult(true);
	}
	
	public static StorageResponse validateCourseChoice(DAOCourseChoice value, SQLiteDatabase db) throws DataAccessException {		
		if (!value.getLocal()) {
			return new StorageResponseImpl().setResult(true);
		}
		final CourseChoiceReader query = new CourseChoiceReader(db);
		final WorkstationSearchFilter filter = new WorkstationSearchFilter();
		// The course id and active are in every key. A null item puts the category id in
		// kMonitorIds with zeroClock. A null category with an item puts the item id in printerIds
		// with noClock. With both set, only the course id and active remain.
		filter.active = true;
		filter.names = new String[] { value.getIdCourse() };
		// When both item and category are null, this first branch still runs and places a single
		// null element in kMonitorIds.
		if (value.getIdItem() == null) {
			filter.zeroClock = true;
			filter.kMonitorIds = new String[] { value.getIdCategory() };
		} else if (value.getIdCategory() == null) {
			filter.noClock = true;
			filter.printerIds = new String[] { value.getIdItem() };
		}
		PagedResult<DAOCourseChoice> PagedResult = query.query(null, null, filter);
		if (PagedResult.totalCount > 1) {
			return new StorageResponseImpl()
					.setResult(false)
					.setStorageResponseCode(StorageResponseCode.UQ_COURSE_CHOICE);
		} else if (PagedResult.totalCount == 1 && !PagedResult.records.iterator().next().getId().equals(value.getId())) {
			return new StorageResponseImpl()
					.setResult(false)
					.setStorageResponseCode(StorageResponseCode.UQ_COURSE_CHOICE);
		}
		
		return new StorageResponseImpl().setResult(true);
	}
	
	public static StorageResponse validateCustomer(final SQLiteDatabase db, final DAOCustomerImpl value) throws DataAccessException {		
		// Only live local customers with an external id are checked; the others pass untouched.
		if (!value.getLocal() || !value.getLive() || value.getExternalId() == null) {
			return new StorageResponseImpl().setResult(true);
		}
		final CustomerSqliteQuery query = new CustomerSqliteQuery(db);
		final ReconciliationFilter filter = new ReconciliationFilter();
		// The external id travels in departmentIds with noPrinter and printerFlag set; a clash is
		// reported with UQ_CATEGORY.
		filter.noPrinter = true;
		filter.printerFlag = true;
		filter.departmentIds = new String[] { value.getExternalId() };
		PagedResult<? extends DAOCustomer> itemsPage = query.query(null, null, filter);
		if (itemsPage.totalCount > 1) {
			return new StorageResponseImpl()
					.setResult(false)
					.setStorageResponseCode(StorageResponseCode.UQ_CATEGORY);
		} else if (itemsPage.totalCount == 1 && !itemsPage.records.iterator().next().getId().equals(value.getId())) {
			return new StorageResponseImpl()
					.setResult(false)
					.setStorageResponseCode(StorageResponseCode.UQ_CATEGORY);
		}
		
		return new StorageResponseImpl().setResult(true);
	}
	
	public static StorageResponse validateDepartment(final SQLiteDatabase db, final DAODepartmentImpl value) throws DataAccessException {		
		// Live local departments with an external id reserve it; the rest pass without a query.
		if (!value.local || !value.getLive() || value.externalId == null) {
			return new StorageResponseImpl().setResult(true);
		}
		final DepartmentSqliteDao query = new DepartmentSqliteDao(db);
		final DepartmentFilter2 filter = new DepartmentFilter2();
		filter.externalIds = new String[] { value.externalId };
		filter.live = true;
		filter.local = true;
		// find returns a QueryResult held in a variable named PagedResult; conflicts carry
		// UQ_DEPARTMENT.
		QueryResult<DAODepartment> PagedResult = query.find(null, null, filter);
		if (PagedResult.totalCount > 1) {
			return new StorageResponseImpl()
					.setResult(false)
					.setStorageResponseCode(StorageResponseCode.UQ_DEPARTMENT);
		} else if (PagedResult.totalCount == 1 && !PagedResult.records.iterator().next().getId().equals(value.id)) {
			return new StorageResponseImpl()
					.setResult(false)
					.setStorageResponseCode(StorageResponseCode.UQ_DEPARTMENT);
		}
		
		return new StorageResponseImpl().setResult(true);
	}
	
	public static StorageResponse validateDepartmentPrinterMap(DAODepartmentPrinterMapImpl value, SQLiteDatabase db) throws DataAccessException {
		
		// A printer may be mapped once per department.
		final DepartmentPrinterMapReader query = new DepartmentPrinterMapReader(db);
		// The department id is sent in ids and the printer id in tag. There is no live or local
		// check, so every mapping is compared.
		final SearchFilter filter = new SearchFilter();
		filter.ids = new String[] { value.idDepartment };
		filter.tag = value.idPrinter;
		PagedResult<DAODepartmentPrinterMap> mapsPage = query.query(null, null, filter);
		if (mapsPage.totalCount > 1) {
			return new StorageResponseImpl()
					.setResult(false)
					.setStorageResponseCode(StorageResponseCode.UQ_DEPARTMENT_PRINTER_MAP);
		} else if (mapsPage.totalCount == 1 && !mapsPage.records.iterator().next().getId().equals(value.id)) {
			return new StorageResponseImpl()
					.setResult(false)
					.setStorageResponseCode(StorageResponseCode.UQ_DEPARTMENT_PRINTER_MAP);
		}
		
		return new StorageResponseImpl().setResult(true);
	}
	
	public static StorageResponse validateDocumentNumbering(DocumentNumbering value, SQLiteDatabase db) throws ServiceException {
		// The key is document type, prefix and suffix, and there is no live or local check
		// beforehand.
		final DocumentNumberingFilterImpl filter = new DocumentNumberingFilterImpl();
		filter.setDocumentType(value.getDocumentType());
	
		// A null prefix becomes an explicit is-null condition. Example: type T with no prefix and
		// suffix S is compared against stored rows of type T whose prefix is null and whose suffix
		// is S.
		if (value.getPrefix() != null) {
			filter.setPrefix(value.getPrefix());
		} else {
			filter.setIsNullPrefix(true);
		}
		
		// The suffix follows the same rule, so a missing suffix is matched as null.
		if (value.getSuffix() != null) {
			filter.setSuffix(value.getSuffix());
		} else {
			filter.setIsNullSuffix(true);
		}
		
		// The reader is given the database handle again and the table name document_numbering
		// before the repository wraps it; queryPage reads through that reader.
		final DocumentNumberingReader reader = new DocumentNumberingReader(db);
		reader.database = db;
		reader.tableName = "document_numbering";
		final PagedResult<DocumentNumbering> documentNumberingPage = new DocumentNumberingRepository(reader).queryPage(null, null, filter);
		// Both failure cases attach the first stored record as args, so the response carries the
		// conflicting numbering along with UQ_DOCUMENT_NUMBERING.
		if (documentNumberingPage.getTotalCount() > 1) {
			return new StorageResponseImpl()
					.setResult(false)
					.setStorageResponseCode(StorageResponseCode.UQ_DOCUMENT_NUMBERING)
					.setArgs(documentNumberingPage.getRecords().iterator().next());
		} else if (documentNumberingPage.getTotalCount() == 1 && !documentNumberingPage.getRecords().iterator().next().getId().equals(value.getId())) {
			return new StorageResponseImpl()
					.setResult(false)
					.setStorageResponseCode(StorageResponseCode.UQ_DOCUMENT_NUMBERING)
					.setArgs(documentNumberingPage.getRecords().iterator().next());
		}
		
		return new StorageResponseImpl().setResult(true);
	}
	
	public static StorageResponse validateDocumentNumberingPeriod(DocumentNumberingPeriod value, SQLiteDatabase db) throws ServiceException {
		// The key is document type, numbering id and year.
		final DocumentNumberingPeriodFilterImpl filter = new DocumentNumberingPeriodFilterImpl();
		filter.setDocumentType(value.getDocumentType());
	
		// A missing numbering id is matched as null through setIsNullIdDocumentNumbering, so
		// periods without a numbering are compared only with others lacking one for the same type
		// and year.
		if (value.getIdDocumentNumbering() != null) {
			filter.setIdDocumentNumbering(new String[] { value.getIdDocumentNumbering() } );
		} else {
			filter.setIsNullIdDocumentNumbering(true);
		}
		
		filter.setYear(value.getYear());
		
		// The period reader is wrapped in DaoLoader, whose findDocumentNumberingPeriods runs the
		// filter and returns a QueryResult.
		final QueryResult<DocumentNumberingPeriod> documentNumberingPage = new androidx.navigation.DaoLoader(new DocumentNumberingPeriodReader(db)).findDocumentNumberingPeriods(null, null, filter);
		// Unlike the other checks there is no id comparison: any stored period with this key
		// fails, including one with the same id as this value. Example: validating an already
		// stored period for type T and year Y returns false with that period as args.
		if (documentNumberingPage.getTotalCount() >= 1) {
			return new StorageResponseImpl()
					.setResult(false)
					.setStorageResponseCode(StorageResponseCode.UQ_DOCUMENT_NUMBERING_PERIOD)
					.setArgs(documentNumberingPage.getRecords().iterator().next());
		}
		
		return new StorageResponseImpl().setResult(true);
	}
	
	public static StorageResponse validateItem(final SQLiteDatabase db, final DAOItemImpl value) throws DataAccessException {		
		// Only live local items with an external id are checked.
		if (!value.local || !value.getLive() || value.externalId == null) {
			return new StorageResponseImpl().setResult(true);
		}
		final SqliteItemRepository query = new SqliteItemRepository(db);
		final ItemDetailFilter filter = new ItemDetailFilter();
		filter.stockable = true;
		filter.taxable = true;
		filter.tags = new String[] { value.externalId };
		// retrieve takes an extra leading argument here, passed as null with the other two. The
		// external id goes in tags with stockable and taxable set, and a clash is reported as
		// UQ_ITEM.
		PagedResult<DAOItem> itemsPage = query.retrieve(null, null, null, filter);
		if (itemsPage.totalCount > 1) {
			return new StorageResponseImpl()
					.setResult(false)
					.setStorageResponseCode(StorageResponseCode.UQ_ITEM);
		} else if (itemsPage.totalCount == 1 && !itemsPage.records.iterator().next().getId().equals(value.id)) {
			return new StorageResponseImpl()
					.setResult(false)
					.setStorageResponseCode(StorageResponseCode.UQ_ITEM);
		}
		
		return new StorageResponseImpl().setResult(true);
	}
	
	public static StorageResponse validateItemConnection(final DAOItemConnection value, final SQLiteDatabase db) throws DataAccessException {		
		// Keyed by item, connected item and connection type, with no live or local check. Each id
		// goes only into its own filter array, and clashes use UQ_ORGANIZATION_VAT.
		final ConnectionDao query = new ConnectionDao(db);
		final ConnectionQuery filter = new ConnectionQuery();
		filter.idItems = new String[] { value.getIdItem() };
		filter.idConnectedItems = new String[] { value.getIdConnectedItem() };
		filter.connectionTypes = new String[] { value.getConnectionType() };
		PagedResult<? extends DAOItemConnection> page = query.queryConnections(null, null, filter);
		if (page.totalCount > 1) {
			return new StorageResponseImpl()
					.setResult(false)
					.setStorageResponseCode(StorageResponseCode.UQ_ORGANIZATION_VAT);
		} else if (page.totalCount == 1 && !page.records.iterator().next().getId().equals(value.getId())) {
			return new StorageResponseImpl()
					.setResult(false)
					.setStorageResponseCode(StorageResponseCode.UQ_ORGANIZATION_VAT);
		}
		
		return new StorageResponseImpl().setResult(true);
	}
	
	public static StorageResponse validateItemList(final DAOItemListImpl value, final SQLiteDatabase db) throws DataAccessException {
	
		// There is no local check here: any live item list with an external id is compared, and
		// the others pass.
		if (!value.getLive() || value.externalId == null) {
			return new StorageResponseImpl().setResult(true);
		}
		final ItemListSqliteRetriever query = new ItemListSqliteRetriever(db);
		final ItemListFilter2 filter = new ItemListFilter2();
		filter.live = true;
		filter.externalIds = new String[] { value.externalId };
		// Only live item lists with the same external id are fetched; a clash is reported with
		// UQ_OPTION_VALUE.
		PagedResult<DAOItemList> valuesPage = query.query(null, null, filter);
		if (valuesPage.totalCount > 1) {
			return new StorageResponseImpl()
					.setResult(false)
					.setStorageResponseCode(StorageResponseCode.UQ_OPTION_VALUE);
		} else if (valuesPage.totalCount == 1 && !valuesPage.records.iterator().next().getId().equals(value.id)) {
			return new StorageResponseImpl()
					.setResult(false)
					.setStorageResponseCode(StorageResponseCode.UQ_OPTION_VALUE);
		}
		
		return new StorageResponseImpl().setResult(true);
	}
	
	public static StorageResponse validateItemListBinding(final DAOItemListBindingImpl value, final SQLiteDatabase db) throws DataAccessException {
		
		final ItemListBindingRetriever query = new ItemListBindingRetriever(db);
		final QueryFilter filter = new QueryFilter();
		// The item list id is in every key. With no item, the category id goes into tagCodes with
		// includeArchived. With an item but no category, the item id goes into departmentCodes
		// with includeDeleted. With both set, only the item list id remains.
		filter.productCodes = new String[] { value.idItemList };
		// If both item and category are null, this branch runs and tagCodes holds a single null
		// element.
		if (value.idItem == null) {
			filter.includeArchived = true;
			filter.tagCodes = new String[] { value.idCategory };
		} else if (value.idCategory == null) {
			filter.includeDeleted = true;
			filter.departmentCodes = new String[] { value.idItem };
		}
		PagedResult<DAOItemListBinding> PagedResult = query.query(null, null, filter);
		if (PagedResult.totalCount > 1) {
			return new StorageResponseImpl()
					.setResult(false)
					.setStorageResponseCode(StorageResponseCode.UQ_OPTION_VALUE_BINDING);
		} else if (PagedResult.totalCount == 1 && !PagedResult.records.iterator().next().getId().equals(value.id)) {
			return new StorageResponseImpl()
					.setResult(false)
					.setStorageResponseCode(StorageResponseCode.UQ_OPTION_VALUE_BINDING);
		}
		
		return new StorageResponseImpl().setResult(true);
	}
	
	public static StorageResponse validateItemListSalesPoint(final DAOItemListSalesPointImpl value, final SQLiteDatabase db) throws DataAccessException {
		
		final ItemListSalesPointSqliteDao query = new ItemListSalesPointSqliteDao(db);
		final ItemListSalesPointFilter2 filter = new ItemListSalesPointFilter2();
		// The item list id is the whole key, so at most one sales point row may exist per item
		// list. There is no live or local check, and clashes use UQ_OPTION_VALUE_BINDING.
		filter.itemListIds = new String[] { value.idItemList };
		PagedResult<DAOItemListSalesPoint> PagedResult = query.select(null, null, filter);
		if (PagedResult.totalCount > 1) {
			return new StorageResponseImpl()
					.setResult(false)
					.setStorageResponseCode(StorageResponseCode.UQ_OPTION_VALUE_BINDING);
		} else if (PagedResult.totalCount == 1 && !PagedResult.records.iterator().next().getId().equals(value.id)) {
			return new StorageResponseImpl()
					.setResult(false)
					.setStorageResponseCode(StorageResponseCode.UQ_OPTION_VALUE_BINDING);
		}
		
		return new StorageResponseImpl().setResult(true);
	}
	
	public static StorageResponse validateItemSupplier(DAOItemSupplier value, SQLiteDatabase db) throws DataAccessException {
		
		// Only locality is checked on the value itself; the query then limits matches to live
		// rows.
		if (!value.getLocal()) {
			return new StorageResponseImpl().setResult(true);
		} 
		
		final ItemSupplierRetriever query = new ItemSupplierRetriever(db);
		final ItemSupplierFilter2 filter = new ItemSupplierFilter2();
		filter.live = true;
		// The pair of item and supplier identifies the link; a clash is reported with
		// UQ_ORGANIZATION_VAT.
		filter.itemIds = new String[] { value.getIdItem() };
		filter.supplierIds = new String[] { value.getIdSupplier() };
		PagedResult<DAOItemSupplier> PagedResult = query.query(null, null, filter);
		if (PagedResult.totalCount > 1) {
			return new StorageResponseImpl()
					.setResult(false)
					.setStorageResponseCode(StorageResponseCode.UQ_ORGANIZATION_VAT);
		} else if (PagedResult.totalCount == 1 && !PagedResult.records.iterator().next().getId().equals(value.getId())) {
			return new StorageResponseImpl()
					.setResult(false)
					.setStorageResponseCode(StorageResponseCode.UQ_ORGANIZATION_VAT);
		}
		
		return new StorageResponseImpl().setResult(true);
	}
	
	public static StorageResponse validateItemTag(DAOItemTag value, SQLiteDatabase db) throws DataAccessException {
		
		final ItemTagSqliteRetriever query = new ItemTagSqliteRetriever(db);
		final ItemTagFilter filter = new ItemTagFilter();
		// Keyed by item and tag, with no live or local check on either side; duplicates use
		// UQ_ORGANIZATION_VAT.
		filter.itemIds = new String[] { value.getIdItem() };
		filter.tagIds = new String[] { value.getIdTag() };
		PagedResult<DAOItemTag> PagedResult = query.query(null, null, filter);
		if (PagedResult.totalCount > 1) {
			return new StorageResponseImpl()
					.setResult(false)
					.setStorageResponseCode(StorageResponseCode.UQ_ORGANIZATION_VAT);
		} else if (PagedResult.totalCount == 1 && !PagedResult.records.iterator().next().getId().equals(value.getId())) {
			return new StorageResponseImpl()
					.setResult(false)
					.setStorageResponseCode(StorageResponseCode.UQ_ORGANIZATION_VAT);
		}
		
		return new StorageResponseImpl().setResult(true);
	}
	
	public static StorageResponse validateOption(final DAOOptionImpl value, final SQLiteDatabase db) throws DataAccessException {		
		// Live local options with an external id are compared; other options pass.
		if (!value.local || !value.getLive() || value.externalId == null) {
			return new StorageResponseImpl().setResult(true);
		}
		final OptionQuery query = new OptionQuery(db);
		final DepartmentFilter3 filter = new DepartmentFilter3();
		filter.active = true;
		filter.enabled = true;
		// The external id goes in names, with active and enabled set, and a clash uses UQ_OPTION.
		filter.names = new String[] { value.externalId };
		PagedResult<DAOOption> PagedResult = query.query(null, null, filter);
		if (PagedResult.totalCount > 1) {
			return new StorageResponseImpl()
					.setResult(false)
					.setStorageResponseCode(StorageResponseCode.UQ_OPTION);
		} else if (PagedResult.totalCount == 1 && !PagedResult.records.iterator().next().getId().equals(value.id)) {
			return new StorageResponseImpl()
					.setResult(false)
					.setStorageResponseCode(StorageResponseCode.UQ_OPTION);
		}
		
		return new StorageResponseImpl().setResult(true);
	}
	
	public static StorageResponse validateOptionBinding(final DAOOptionBindingImpl value, final SQLiteDatabase db) throws DataAccessException {		
		// Only locality is tested first, so non-live local bindings are still compared.
		if (!value.local) {
			return new StorageResponseImpl().setResult(true);
		}
		final OptionBindingRetriever query = new OptionBindingRetriever(db);
		final ItemCategoryFilter filter = new ItemCategoryFilter();
		filter.active = true;
		// The option id is part of every key, and active is always set.
		filter.names = new String[] { value.idOption };
		// When the item id is null, the binding is keyed by category. When only the category id is
		// null, it is keyed by item. When both are set, only option and liveness apply.
		if (value.idItem == null) {
			filter.archived = true;
			filter.taxIds = new String[] { value.idCategory };
		} else if (value.idCategory == null) {
			filter.deleted = true;
			filter.departmentIds = new String[] { value.idItem };
		}
		// When both item and category are null, the first branch puts a single null category id in
		// taxIds. Clashes use UQ_OPTION_BINDING.
		PagedResult<DAOOptionBinding> PagedResult = query.retrieve(null, null, filter);
		if (PagedResult.totalCount > 1) {
			return new StorageResponseImpl()
					.setResult(false)
					.setStorageResponseCode(StorageResponseCode.UQ_OPTION_BINDING);
		} else if (PagedResult.totalCount == 1 && !PagedResult.records.iterator().next().getId().equals(value.id)) {
			return new StorageResponseImpl()
					.setResult(false)
					.setStorageResponseCode(StorageResponseCode.UQ_OPTION_BINDING);
		}
		
		return new StorageResponseImpl().setResult(true);
	}
	
	public static StorageResponse validateOptionValue(final DAOOptionValueImpl value, final SQLiteDatabase db) throws DataAccessException {		
		// Live local option values with an external id are compared; the others pass.
		if (!value.local || !value.getLive() || value.externalId == null) {
			return new StorageResponseImpl().setResult(true);
		}
		final OptionValueRetriever query = new OptionValueRetriever(db);
		final SkuFilter2 filter = new SkuFilter2();
		filter.active = true;
		filter.enabled = true;
		// The external id goes in names, with active and enabled set; a clash uses
		// UQ_OPTION_VALUE.
		filter.names = new String[] { value.externalId };
		PagedResult<DAOOptionValue> PagedResult = query.query(null, null, filter);
		if (PagedResult.totalCount > 1) {
			return new StorageResponseImpl()
					.setResult(false)
					.setStorageResponseCode(StorageResponseCode.UQ_OPTION_VALUE);
		} else if (PagedResult.totalCount == 1 && !PagedResult.records.iterator().next().getId().equals(value.id)) {
			return new StorageResponseImpl()
					.setResult(false)
					.setStorageResponseCode(StorageResponseCode.UQ_OPTION_VALUE);
		}
		
		return new StorageResponseImpl().setResult(true);
	}
	
	public static StorageResponse validateOptionValueBinding(final DAOOptionValueBindingImpl value, final SQLiteDatabase db) throws DataAccessException {		
		// Only locality is tested first. The option value id goes into rates, and enabled is set
		// on every path.
		if (!value.local) {
			return new StorageResponseImpl().setResult(true);
		}
		final OptionValueBindingReader query = new OptionValueBindingReader(db);
		final TaxFilter2 filter = new TaxFilter2();
		filter.enabled = true;
		filter.rates = new String[] { value.idOptionValue };
		// When the item id or the category id is null, the other one becomes the key alongside
		// the option value.
		if (value.idItem == null) {
			filter.archived = true;
			filter.codes = new String[] { value.idCategory };
		} else if (value.idCategory == null) {
			filter.deleted = true;
			filter.names = new String[] { value.idItem };
		}
		// With both item and category set, only the option value id narrows the query. With both
		// null, the first branch sets codes to a single null element. Clashes use
		// UQ_OPTION_VALUE_BINDING.
		PagedResult<DAOOptionValueBinding> PagedResult = query.query(null, null, filter);
		if (PagedResult.totalCount > 1) {
			return new StorageResponseImpl()
					.setResult(false)
					.setStorageResponseCode(StorageResponseCode.UQ_OPTION_VALUE_BINDING);
		} else if (PagedResult.totalCount == 1 && !PagedResult.records.iterator().next().getId().equals(value.id)) {
			return new StorageResponseImpl()
					.setResult(false)
					.setStorageResponseCode(StorageResponseCode.UQ_OPTION_VALUE_BINDING);
		}
		
		return new StorageResponseImpl().setResult(true);
	}
	
	public static StorageResponse validateOrganization(final SQLiteDatabase db, final DAOOrganizationImpl value) throws DataAccessException {
		
		// Non-local or non-live organizations pass before the identifier check, so they may lack
		// both codes.
		if (!value.local || !value.getLive()) {
			return new StorageResponseImpl().setResult(true);
		}
		
		// A live local organization needs at least one of tax code and VAT number. With neither,
		// it fails at once with UQ_ORGANIZATION_VAT and no query runs.
		if (value.taxCode == null && value.vatNumber == null) {
			return new StorageResponseImpl()
					.setResult(false)
					.setStorageResponseCode(StorageResponseCode.UQ_ORGANIZATION_VAT);
		}
		
		final SqliteOrganizationRetriever query = new SqliteOrganizationRetriever(db);
		final ReconciliationCriteria filter = new ReconciliationCriteria();
		filter.enabled = true;
		// There are three cases. A VAT number alone goes into idDepartment with flagOne. A tax
		// code alone goes into label with flagTwo. Both together go into label and idDepartment
		// with no flag. Example: a null tax code with VAT number V sets flagOne and idDepartment
		// V; enabled is set in every case.
		if (value.taxCode == null && value.vatNumber != null) {
			filter.flagOne = true;
			filter.idDepartment = value.vatNumber;
		} else if (value.vatNumber == null && value.taxCode != null) {
			filter.flagTwo = true;
			filter.label = value.taxCode;
		} else {
			filter.label = value.taxCode;
			filter.idDepartment = value.vatNumber;
		}
		// A clash in any case uses UQ_ORGANIZATION_VAT, the same code as the missing-identifier
		// failure above.
		PagedResult<DAOOrganization> result = query.fetch(null, null, filter);
		if (result.totalCount > 1) {
			return new StorageResponseImpl()
					.setResult(false)
					.setStorageResponseCode(StorageResponseCode.UQ_ORGANIZATION_VAT);
		} else if (result.totalCount == 1 && !result.records.iterator().next().getId().equals(value.id)) {
			return new StorageResponseImpl()
					.setResult(false)
					.setStorageResponseCode(StorageResponseCode.UQ_ORGANIZATION_VAT);
		}
		
		return new StorageResponseImpl().setResult(true);
	}
	
	public static StorageResponse validatePermission(DAOPermission value, SQLiteDatabase db) throws DataAccessException {
		
		// Non-live permissions pass without a query.
		if (!value.getLive()) {
			return new StorageResponseImpl().setResult(true);
		} 
		
		final SqlitePermissionRetriever query = new SqlitePermissionRetriever(db);
		final PermissionFilter2 filter = new PermissionFilter2();
		// The query sets no live or local flag, so stored rows match by permission name and role
		// alone; clashes use UQ_USER_USERNAME.
		filter.permission = new String[] { value.getPermission() };
		filter.idRole = new String[] { value.getIdRole() };
		PagedResult<DAOPermission> PagedResult = query.query(null, null, filter);
		if (PagedResult.totalCount > 1) {
			return new StorageResponseImpl()
					.setResult(false)
					.setStorageResponseCode(StorageResponseCode.UQ_USER_USERNAME);
		} else if (PagedResult.totalCount == 1 && !PagedResult.records.iterator().next().getId().equals(value.getId())) {
			return new StorageResponseImpl()
					.setResult(false)
					.setStorageResponseCode(StorageResponseCode.UQ_USER_USERNAME);
		}
		
		return new StorageResponseImpl().setResult(true);
	}
	
	public static StorageResponse validatePosition(DAOPosition value, SQLiteDatabase db) throws DataAccessException {		
		// No live or local check comes first; the branch order decides the key. Category without
		// item comes first, then any department id, then item without category, then item with
		// category. Example: category C, no item and department D searches names C with
		// enabledFlag and ignores D.
		final PositionSqliteReader query = new PositionSqliteReader(db);
		final EntityFilter filter = new EntityFilter();
		if (value.getIdCategory() != null && value.getIdItem() == null) {
			filter.names = new String[] { value.getIdCategory() };
			filter.enabledFlag = true;
		} else if (value.getIdDepartment() != null) {
			filter.ids = new String[] { value.getIdDepartment() };
		} else if (value.getIdItem() != null && value.getIdCategory() == null) {
			filter.codes = new String[] { value.getIdItem() };
			filter.archivedFlag = true;
		} else if (value.getIdItem() != null && value.getIdCategory() != null) {
			filter.codes = new String[] { value.getIdItem() };
			// With none of category, item and department set, no branch runs and the filter
			// carries no key. Clashes use UQ_SKU_OPTION_VALUE.
			filter.names = new String[] { value.getIdCategory() };
		}
		PagedResult<DAOPosition> PagedResult = query.queryPositions(null, null, filter);
		if (PagedResult.totalCount > 1) {
			return new StorageResponseImpl()
					.setResult(false)
					.setStorageResponseCode(StorageResponseCode.UQ_SKU_OPTION_VALUE);
		} else if (PagedResult.totalCount == 1 && !PagedResult.records.iterator().next().getId().equals(value.getId())) {
			return new StorageResponseImpl()
					.setResult(false)
					.setStorageResponseCode(StorageResponseCode.UQ_SKU_OPTION_VALUE);
		}
		
		return new StorageResponseImpl().setResult(true);
	}
	
	/**
	 * Validation method for PresetVariation
	 * 
	 * @return StorageResponse
	 */
	public static StorageResponse validatePresetVariation(PresetVariation value) {

		// Exactly one of the two variations must be set: both null fails here, both set fails
		// below, and either one alone passes. Failures carry no StorageResponseCode, and no
		// database is consulted.
		if (value.getVariation() == null && value.getPercentageVariation() == null)
			return new StorageResponseImpl().setResult(false);

		if (value.getVariation() != null && value.getPercentageVariation() != null)
			return new StorageResponseImpl().setResult(false);

		return new StorageResponseImpl().setResult(true);
	}
	
	public static StorageResponse validatePrice(DAOPriceImpl value, SQLiteDatabase db) throws DataAccessException {
		// Only locality is tested first, so non-live local prices are still compared.
		if (!value.local) {
			return new StorageResponseImpl().setResult(true);
		}
		
		final SqlitePriceDao query = new SqlitePriceDao(db);
		final CourseFilter2 filter = new CourseFilter2();
		filter.visible = true;
		// The price key is the first non-null of SKU, item, option value binding and course
		// choice, with the higher-priority fields, and in all but its own branch the option value
		// binding, required to be null. The sales mode is always part of the key, null matched too.
		if (value.idSku != null) {
			// Example: a price with SKU S and sales mode M sends tags S with deleted and locked,
			// then codes M. It fails if another price already holds that key.
			filter.tags = new String[] { value.idSku };
			filter.deleted = true;
			filter.locked = true;
		} else if (value.idItem != null) {
			filter.names = new String[] { value.idItem };
			filter.archived = true;
			filter.locked = true;
		} else if (value.idOptionValueBinding != null) {
			filter.departmentIds = new String[] { value.idOptionValueBinding };
			filter.archived = true;
			filter.deleted = true;
		} else if (value.idCourseChoice != null) {
			filter.categoryIds = new String[] { value.idCourseChoice };
			filter.archived = true;
			filter.deleted = true;
			filter.locked = true;
		}
		
		if (value.idSalesMode == null) {
			filter.active = true;
		} else {
			filter.codes = new String[] { value.idSalesMode };
		}
		
		// When all four key ids are null, none of the key branches runs, and only visible plus the
		// sales-mode condition narrow the query. Clashes use UQ_PRICE.
		PagedResult<DAOPrice> itemsPage = query.query(null, null, filter);
		if (itemsPage.totalCount > 1) {
			return new StorageResponseImpl()
					.setResult(false)
					.setStorageResponseCode(StorageResponseCode.UQ_PRICE);
		} else if (itemsPage.totalCount == 1 && !itemsPage.records.iterator().next().getId().equals(value.id)) {
			return new StorageResponseImpl()
					.setResult(false)
					.setStorageResponseCode(StorageResponseCode.UQ_PRICE);
		}
		
		return new StorageResponseImpl().setResult(true);
	}
	
	public static StorageResponse validateRoleLog(DAORoleLog value, SQLiteDatabase db) throws DataAccessException {
		
		// Non-live role logs pass without a query.
		if (!value.getLive()) {
			return new StorageResponseImpl().setResult(true);
		} 
		
		final RoleLogReader query = new RoleLogReader(db);
		final RoleLogFilter2 filter = new RoleLogFilter2();
		// The role id wins: it goes into idRole with defaultRoleIsNull set. The default role is
		// used only when the role id is null, and then idRoleNull is set. With both null, neither
		// is constrained.
		if (value.getIdRole() != null) {
			filter.idRole = new String[] { value.getIdRole() };
			filter.defaultRoleIsNull = true;
		} else if (value.getDefaultRole() != null) {
			filter.defaultRole = new String[] { value.getDefaultRole() };
			filter.idRoleNull = true;
		}
		// The log value is part of every key; clashes use UQ_USER_USERNAME.
		filter.log = new String[] { value.getLog() };
		PagedResult<? extends DAORoleLog> PagedResult = query.query(null, null, filter);
		if (PagedResult.totalCount > 1) {
			return new StorageResponseImpl()
					.setResult(false)
					.setStorageResponseCode(StorageResponseCode.UQ_USER_USERNAME);
		} else if (PagedResult.totalCount == 1 && !PagedResult.records.iterator().next().getId().equals(value.getId())) {
			return new StorageResponseImpl()
					.setResult(false)
					.setStorageResponseCode(StorageResponseCode.UQ_USER_USERNAME);
		}
		
		return new StorageResponseImpl().setResult(true);
	}
	
	public static StorageResponse validateSku(final DAOSkuImpl value, final SQLiteDatabase db) throws ServiceException, DataAccessException {
		// Only live local SKUs with an external id are checked; the others pass.
		if (!value.local || !value.getLive() || value.externalId == null) {
			return new StorageResponseImpl().setResult(true);
		}
		
		// This loader is wired like the one in the supplier-code check, reading SKUs and items
		// from the same database.
		final SQLiteSkuDao taxQuery = new SQLiteSkuDao(db);
		final SqliteItemRepository itemQuery = new SqliteItemRepository(db);
		final ItemListBuilder taxesWrapperFetcher = new ItemListBuilder(itemQuery, null, null);
		final SkuLoader skuLoader = new SkuMapper(taxQuery, null, null);
		skuLoader.taxes = taxesWrapperFetcher;
		
		final SkuFilterImpl filter = new SkuFilterImpl();
		// Only live local SKUs sharing the external id become candidates.
		filter.setLive(true);
		filter.setLocal(true);
		filter.setExternalId(new String[] { value.externalId });
		
		// Not live item validation
		final ItemDetailFilter filterItem = new ItemDetailFilter();
		filterItem.ids = new String[] { value.idItem };
		PagedResult<DAOItem> resultItemQuery = itemQuery.retrieve(null, null, null, filterItem);
		// The item lookup runs before the SKU query. When exactly one item row has this id and it
		// is not live, the SKU passes with no further query. Zero or several item rows fall
		// through to the SKU check.
		if (resultItemQuery.totalCount == 1 && !resultItemQuery.records.iterator().next().getLive()) return new StorageResponseImpl().setResult(true);
		
		// Unlike the count-based checks, matches are judged one by one. A match with this SKU's
		// id, a SKU that is not live, or a SKU with no item or an item that is not live never
		// blocks the save.
		final QueryResult<Sku> result = skuLoader.query(null, null, filter);
		
		if (result.getTotalCount() > 0) {
			for(final Sku sku: result.getRecords()) {
				if (!sku.getId().equals(value.id)) {
					// The first other SKU that is live under a live item fails the check with
					// UQ_SKU. Example: external id E shared with SKU B passes while B's item is
					// not live, and fails once that item is live.
					if (sku.getLive() && sku.getItem() != null && sku.getItem().getLive()) 
						return new StorageResponseImpl().setResult(false).setStorageResponseCode(StorageResponseCode.UQ_SKU);
				}	
			}
		}
		
		// Reached when no candidate other than this SKU is live under a live item.
		return new StorageResponseImpl().setResult(true);
	}
}
