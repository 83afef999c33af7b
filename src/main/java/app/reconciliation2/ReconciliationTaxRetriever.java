/*
 * Loads reconciliation tax rows through a finder and turns them into ReconciliationTax entities,
 * optionally attaching a tax, a department list and a payment list to each. execute narrows the
 * caller's field selection to stored columns, copies the filter into a generic filter-array
 * object, queries the finder, then hands the raw records and the caller's selection to
 * loadRelations. loadRelations gathers distinct keys from the records, makes at most one batched
 * call per requested relation, indexes the answers in maps, and then copies each record into a new
 * entity while looking up its relations. The three collaborator fields are not set by the
 * constructor; while one is null, its relation is skipped.
 */
package app.reconciliation2;

import loaders.ProductLoader;

import app.filters.ItemImageFilterArrays;

import com.torvifen.fenlevia.bl.items.entity.Tax;
import com.torvifen.fenlevia.bl.items.entity.impl.TaxFilterImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.TaxImpl;
import com.torvifen.fenlevia.bl.reconciliation.entity.ReconciliationTax;
import com.torvifen.fenlevia.bl.reconciliation.entity.ReconciliationTaxDepartment;
import com.torvifen.fenlevia.bl.reconciliation.entity.ReconciliationTaxPayment;
import com.torvifen.fenlevia.bl.reconciliation.entity.impl.ReconciliationTaxDepartmentFilterImpl;
import com.torvifen.fenlevia.bl.reconciliation.entity.impl.ReconciliationTaxFilterImpl;
import com.torvifen.fenlevia.bl.reconciliation.entity.impl.ReconciliationTaxImpl;
import com.torvifen.fenlevia.bl.reconciliation.entity.impl.ReconciliationTaxPaymentFilterImpl;
import com.torvifen.fenlevia.dal.reconciliation.entity.DAOReconciliationTax;

import dal.reconciliation.sqlite.SqliteReconciliationTaxDao2;

import app.reconciliation.query.TaxDepartmentFilterQuery;
import app.reconciliation.query.TaxFilterQuery;
import app.reconciliation.query.TaxPaymentFilterQuery;

import query.QueryResult;

import paging.PagedResult;
import service.ServiceException;
import dataaccess.DataAccessException;

import query.FieldSelection;
import query.FieldSelections;

import welsarex.ReconciliationTaxFinder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public final class ReconciliationTaxRetriever implements TaxFilterQuery {
	/**
	 * Finder queried by execute, taken from the constructor argument.
	 */
	public final ReconciliationTaxFinder dao;
	/**
	 * Resolves tax ids to Tax objects through mapById; while null, each result's tax is a stub
	 * holding only its id.
	 */
	public ProductLoader taxLookup;
	/**
	 * Asked for the department rows of the loaded records; while null, departments are left null
	 * on every result.
	 */
	public TaxDepartmentFilterQuery departmentService;
	/**
	 * Asked for the payment rows of the loaded records; while null, payments are left null on
	 * every result.
	 */
	public TaxPaymentFilterQuery paymentService;

	public ReconciliationTaxRetriever(SqliteReconciliationTaxDao2 f) {
		this.dao = f;
	}

	/**
	 * The total count comes straight from the finder, and the records are built by loadRelations.
	 * filterBy must not be null because its arrays are read unconditionally. A null fields leaves
	 * fs null, and that null is passed on to the finder.
	 */
	@Override
	public final PagedResult execute(FieldSelection fields, ReconciliationTaxFilterImpl filterBy) throws ServiceException {
		FieldSelection fs = null;
		if (fields != null) {
			fs = new FieldSelection();
			if (FieldSelections.contains("idReconciliation", fields)) {
				fs.put("idReconciliation", true);
			}
			if (FieldSelections.contains("idTax", fields)) {
				fs.put("idTax", true);
			}
			// Requesting tax selects idTax, because loadRelations needs that column to collect
			// lookup keys and to build the tax, even when idTax itself was not requested.
			if (FieldSelections.contains("tax", fields)) {
				fs.put("idTax", true);
			}
			if (FieldSelections.contains("originalReceiptsAmount", fields)) {
				fs.put("originalReceiptsAmount", true);
			}
			if (FieldSelections.contains("originalNotCashedAmount", fields)) {
				fs.put("originalNotCashedAmount", true);
			}
			if (FieldSelections.contains("originalInvoicesAmount", fields)) {
				fs.put("originalInvoicesAmount", true);
			}
			if (FieldSelections.contains("originalReceiptsCanceledAmount", fields)) {
				fs.put("originalReceiptsCanceledAmount", true);
			}
			if (FieldSelections.contains("originalCreditNotesAmount", fields)) {
				fs.put("originalCreditNotesAmount", true);
			}
			if (FieldSelections.contains("originalPendingGoodsAmount", fields)) {
				fs.put("originalPendingGoodsAmount", true);
			}
			if (FieldSelections.contains("originalNotCashedServicesAmount", fields)) {
				fs.put("originalNotCashedServicesAmount", true);
			}
			if (FieldSelections.contains("originalNotCashedGiftsAmount", fields)) {
				fs.put("originalNotCashedGiftsAmount", true);
			}
			if (FieldSelections.contains("originalCashAmount", fields)) {
				fs.put("originalCashAmount", true);
			}
			if (FieldSelections.contains("originalElectronicAmount", fields)) {
				fs.put("originalElectronicAmount", true);
			}
			if (FieldSelections.contains("originalDiscountOnPaymentAmount", fields)) {
				fs.put("originalDiscountOnPaymentAmount", true);
			}
			if (FieldSelections.contains("originalTicketsAmount", fields)) {
				fs.put("originalTicketsAmount", true);
			}
			if (FieldSelections.contains("originalDeferredReceiptsAmount", fields)) {
				fs.put("originalDeferredReceiptsAmount", true);
			}
			if (FieldSelections.contains("receiptsAmount", fields)) {
				fs.put("receiptsAmount", true);
			}
			if (FieldSelections.contains("notCashedAmount", fields)) {
				fs.put("notCashedAmount", true);
			}
			if (FieldSelections.contains("invoicesAmount", fields)) {
				fs.put("invoicesAmount", true);
			}
			if (FieldSelections.contains("receiptsCanceledAmount", fields)) {
				fs.put("receiptsCanceledAmount", true);
			}
			if (FieldSelections.contains("cashAmount", fields)) {
				fs.put("cashAmount", true);
			}
			if (FieldSelections.contains("electronicAmount", fields)) {
				fs.put("electronicAmount", true);
			}
			if (FieldSelections.contains("discountOnPaymentAmount", fields)) {
				fs.put("discountOnPaymentAmount", true);
			}
			if (FieldSelections.contains("ticketsAmount", fields)) {
				fs.put("ticketsAmount", true);
			}
			if (FieldSelections.contains("deferredReceiptsAmount", fields)) {
				fs.put("deferredReceiptsAmount", true);
			}
			if (FieldSelections.contains("creditNotesAmount", fields)) {
				fs.put("creditNotesAmount", true);
			}
			if (FieldSelections.contains("pendingGoodsAmount", fields)) {
				fs.put("pendingGoodsAmount", true);
			}
			if (FieldSelections.contains("notCashedServicesAmount", fields)) {
				fs.put("notCashedServicesAmount", true);
			}
			if (FieldSelections.contains("notCashedGiftsAmount", fields)) {
				fs.put("notCashedGiftsAmount", true);
			}
			if (FieldSelections.contains("originalBillsAmount", fields)) {
				fs.put("originalBillsAmount", true);
			}
			if (FieldSelections.contains("originalBillsCanceledAmount", fields)) {
				fs.put("originalBillsCanceledAmount", true);
			}
			if (FieldSelections.contains("originalInvoicesCanceledAmount", fields)) {
				fs.put("originalInvoicesCanceledAmount", true);
			}
			// Both child lists are grouped by the record id, so asking for either list pulls in id
			// even if id alone was not requested.
			if (FieldSelections.contains("id", fields) || FieldSelections.contains("reconciliationTaxDepartments", fields) || FieldSelections.contains("reconciliationTaxPayments", fields)) {
				fs.put("id", true);
			}
		}
		// ids stay ids, idReconciliations go to idItems, and idTaxes go to urls on the
		// filter-array object.
		ItemImageFilterArrays fb = new ItemImageFilterArrays();
		fb.ids = filterBy.ids;
		fb.idItems = filterBy.idReconciliations;
		fb.urls = filterBy.idTaxes;
		try {
			// loadRelations gets the caller's fields rather than fs, since fs holds only flat
			// column flags and lacks the relation names and their sub-selections. A
			// DataAccessException is rethrown wrapped in ServiceException.
			QueryResult result = this.dao.find(fs, null, fb);
			return new PagedResult(result.totalCount, this.loadRelations(result.records, fields));
		}
		catch (DataAccessException e) {
			throw new ServiceException(e);
		}
	}

	/**
	 * Builds one entity per raw DAOReconciliationTax record, in input order. A relation is loaded
	 * only when its collaborator is set and its name appears in fields.
	 */
	public final ArrayList loadRelations(Collection list, FieldSelection fields) throws ServiceException {
		// Stays null when taxes are not loaded; the assembly loop then falls back to stub taxes.
		HashMap<String, Tax> taxHash = null;
		if (taxLookup != null && FieldSelections.contains("tax", fields)) {
			ArrayList keys = new ArrayList();
			DAOReconciliationTax daoReconciliationTax;
			for (Iterator i = list.iterator(); i.hasNext(); ) {
				daoReconciliationTax = (DAOReconciliationTax) i.next();
				// Null tax ids are skipped and duplicates collapse, so records with tax ids A, A
				// and null yield the single key A.
				if (daoReconciliationTax.getIdTax() != null && !keys.contains(daoReconciliationTax.getIdTax())) {
					keys.add(daoReconciliationTax.getIdTax());
				}
			}
			// With no keys, taxHash stays null and mapById is not called.
			if (keys.size() > 0) {
				// The nested selection under tax decides which Tax fields mapById fills.
				FieldSelection sub = FieldSelections.subSelection("tax", fields);
				TaxFilterImpl filter = new TaxFilterImpl();
				taxHash = new HashMap<String, Tax>();
				// the batch size is set to all keys on the first pass, so a single batch is loaded
				for (Integer offset = 0, limit = null; limit == null || offset < keys.size(); offset += limit) {
					if (limit == null)
						limit = keys.size();
					// The end index is clamped to keys.size(). With 5 keys, the first pass uses
					// offset 0 and limit 5 and takes subList(0, 5); offset then becomes 5, and the
					// loop stops because limit is set and 5 is not below 5.
					List partition = keys.subList(offset, (limit + offset) > keys.size() ? keys.size() : offset + limit);
					filter.ids = (String[]) partition.toArray(new String[partition.size()]);
					taxHash.putAll(taxLookup.mapById(sub, filter));
				}
			}
		}
		// Maps a reconciliation tax id to its departments. The map is created whenever the
		// relation is requested, even if there turn out to be no keys.
		HashMap<String, List<ReconciliationTaxDepartment>> reconciliationTaxDepartmentHash = null;
		if (departmentService != null && FieldSelections.contains("reconciliationTaxDepartments", fields)) {
			ArrayList keys = new ArrayList();
			DAOReconciliationTax daoReconciliationTax;
			for (Iterator i = list.iterator(); i.hasNext(); ) {
				daoReconciliationTax = (DAOReconciliationTax) i.next();
				// Keys are the distinct record ids, since departments are grouped by the parent
				// record's id.
				if (!keys.contains(daoReconciliationTax.getId())) {
					keys.add(daoReconciliationTax.getId());
				}
			}
			FieldSelection fs = FieldSelections.subSelection("reconciliationTaxDepartments", fields);
			ReconciliationTaxDepartmentFilterImpl fb = new ReconciliationTaxDepartmentFilterImpl();
			reconciliationTaxDepartmentHash = new HashMap<String, List<ReconciliationTaxDepartment>>();
			if (keys.size() > 0) {
				for (Integer offset = 0, limit = null; limit == null || offset < keys.size(); offset += limit) {
					if (limit == null)
						limit = keys.size();
					List partition = keys.subList(offset, (limit + offset) > keys.size() ? keys.size() : offset + limit);
					// The parent ids go into the department filter's ids field.
					fb.ids = (String[]) partition.toArray(new String[partition.size()]);
					// Each returned row is filed under its getIdReconciliationTax, and a
					// LinkedList is created for that id the first time it appears. Within a group,
					// rows keep the order in which the service returned them.
					PagedResult result = departmentService.execute(fs, fb);
					Iterator i = result.getRecords().iterator();
					while (i.hasNext()) {
						ReconciliationTaxDepartment reconciliationTaxDepartment = (ReconciliationTaxDepartment) i.next();
						List collection = (List) reconciliationTaxDepartmentHash.get(reconciliationTaxDepartment.getIdReconciliationTax());
						if (collection == null) {
							collection = new LinkedList();
							reconciliationTaxDepartmentHash.put(reconciliationTaxDepartment.getIdReconciliationTax(), collection);
						}
						collection.add(reconciliationTaxDepartment);
					}
				}
			}
		}
		HashMap<String, List<ReconciliationTaxPayment>> reconciliationTaxPaymentHash = null;
		if (paymentService != null && FieldSelections.contains("reconciliationTaxPayments", fields)) {
			ArrayList keys = new ArrayList();
			DAOReconciliationTax daoReconciliationTax;
			for (Iterator i = list.iterator(); i.hasNext(); ) {
				daoReconciliationTax = (DAOReconciliationTax) i.next();
				if (!keys.contains(daoReconciliationTax.getId())) {
					keys.add(daoReconciliationTax.getId());
				}
			}
			FieldSelection fs = FieldSelections.subSelection("reconciliationTaxPayments", fields);
			ReconciliationTaxPaymentFilterImpl fb = new ReconciliationTaxPaymentFilterImpl();
			reconciliationTaxPaymentHash = new HashMap<String, List<ReconciliationTaxPayment>>();
			if (keys.size() > 0) {
				for (Integer offset = 0, limit = null; limit == null || offset < keys.size(); offset += limit) {
					if (limit == null)
						limit = keys.size();
					List partition = keys.subList(offset, (limit + offset) > keys.size() ? keys.size() : offset + limit);
					// The payment load has the same shape as the department load, but the parent
					// ids travel in the payment filter's secondValues field.
					fb.secondValues = (String[]) partition.toArray(new String[partition.size()]);
					PagedResult result = paymentService.execute(fs, fb);
					Iterator i = result.getRecords().iterator();
					while (i.hasNext()) {
						ReconciliationTaxPayment reconciliationTaxPayment = (ReconciliationTaxPayment) i.next();
						List collection = (List) reconciliationTaxPaymentHash.get(reconciliationTaxPayment.getIdReconciliationTax());
						if (collection == null) {
							collection = new LinkedList();
							reconciliationTaxPaymentHash.put(reconciliationTaxPayment.getIdReconciliationTax(), collection);
						}
						collection.add(reconciliationTaxPayment);
					}
				}
			}
		}
		// One entity per input record, none dropped, so the output size equals list.size().
		ArrayList toReturn = new ArrayList(list.size());
		Iterator i = list.iterator();
		while (i.hasNext()) {
			DAOReconciliationTax daoReconciliationTax = (DAOReconciliationTax) i.next();
			ReconciliationTax reconciliationTax = new ReconciliationTaxImpl().setIdReconciliation(daoReconciliationTax.getIdReconciliation()).setIdTax(daoReconciliationTax.getIdTax());
			// set reconciliationTax.tax
			Tax tax = null;
			// The tax comes from the loaded map when present. Otherwise a record with an idTax
			// gets a bare TaxImpl carrying only that id, for example when taxLookup is null or
			// mapById did not return that id. A null idTax leaves tax null.
			if (daoReconciliationTax.getIdTax() != null && taxHash != null) {
				tax = taxHash.get(daoReconciliationTax.getIdTax());
			}
			if (tax == null && daoReconciliationTax.getIdTax() != null) {
				tax = (Tax) new TaxImpl().setId(daoReconciliationTax.getIdTax());
			}
			reconciliationTax.setTax(tax);
			// Every amount is copied whatever fields were selected, so an unselected column
			// arrives exactly as the DAO record holds it.
			reconciliationTax.setOriginalReceiptsAmount(daoReconciliationTax.getOriginalReceiptsAmount()).setOriginalNotCashedAmount(daoReconciliationTax.getOriginalNotCashedAmount()).setOriginalInvoicesAmount(daoReconciliationTax.getOriginalInvoicesAmount()).setOriginalReceiptsCanceledAmount(daoReconciliationTax.getOriginalReceiptsCanceledAmount()).setOriginalCreditNotesAmount(daoReconciliationTax.getOriginalCreditNotesAmount()).setOriginalPendingGoodsAmount(daoReconciliationTax.getOriginalPendingGoodsAmount()).setOriginalNotCashedServicesAmount(daoReconciliationTax.getOriginalNotCashedServicesAmount()).setOriginalNotCashedGiftsAmount(daoReconciliationTax.getOriginalNotCashedGiftsAmount()).setOriginalCashAmount(daoReconciliationTax.getOriginalCashAmount()).setOriginalElectronicAmount(daoReconciliationTax.getOriginalElectronicAmount()).setOriginalDiscountOnPaymentAmount(daoReconciliationTax.getOriginalDiscountOnPaymentAmount()).setOriginalTicketsAmount(daoReconciliationTax.getOriginalTicketsAmount()).setOriginalDeferredReceiptsAmount(daoReconciliationTax.getOriginalDeferredReceiptsAmount()).setReceiptsAmount(daoReconciliationTax.getReceiptsAmount()).setNotCashedAmount(daoReconciliationTax.getNotCashedAmount()).setInvoicesAmount(daoReconciliationTax.getInvoicesAmount()).setReceiptsCanceledAmount(daoReconciliationTax.getReceiptsCanceledAmount()).setCashAmount(daoReconciliationTax.getCashAmount()).setElectronicAmount(daoReconciliationTax.getElectronicAmount()).setDiscountOnPaymentAmount(daoReconciliationTax.getDiscountOnPaymentAmount()).setTicketsAmount(daoReconciliationTax.getTicketsAmount()).setDeferredReceiptsAmount(daoReconciliationTax.getDeferredReceiptsAmount()).setCreditNotesAmount(daoReconciliationTax.getCreditNotesAmount()).setPendingGoodsAmount(daoReconciliationTax.getPendingGoodsAmount()).setNotCashedServicesAmount(daoReconciliationTax.getNotCashedServicesAmount()).setNotCashedGiftsAmount(daoReconciliationTax.getNotCashedGiftsAmount()).setOriginalBillsAmount(daoReconciliationTax.getOriginalBillsAmount()).setOriginalBillsCanceledAmount(daoReconciliationTax.getOriginalBillsCanceledAmount()).setOriginalInvoicesCanceledAmount(daoReconciliationTax.getOriginalInvoicesCanceledAmount());
			// set reconciliationTax.payments
			List payments = null;
			// A record with no matching payment rows gets null rather than an empty list, the same
			// as when payments were not requested at all.
			if (daoReconciliationTax.getId() != null && reconciliationTaxPaymentHash != null) {
				payments = (List) reconciliationTaxPaymentHash.get(daoReconciliationTax.getId());
			}
			reconciliationTax.setReconciliationTaxPayments(payments);
			// set reconciliationTax.departments
			List departments = null;
			// Departments follow the same rule: the grouped list when one exists, otherwise null.
			if (daoReconciliationTax.getId() != null && reconciliationTaxDepartmentHash != null) {
				departments = (List) reconciliationTaxDepartmentHash.get(daoReconciliationTax.getId());
			}
			reconciliationTax.setReconciliationTaxDepartments(departments);
			reconciliationTax.setId(daoReconciliationTax.getId());
			toReturn.add(reconciliationTax);
		}
		return toReturn;
	}
}
