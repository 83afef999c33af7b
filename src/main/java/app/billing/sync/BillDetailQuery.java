/*
 * Runs a bill query against SqliteBillRepository and then fills in each returned bill's credit
 * note, invoice and receipt through batched lookups on separate services. findBills first fills
 * gaps in the caller's filter from the inherited billFilter. It then translates the filter, the
 * field selection and the sort order into the repository's own criteria and column names before
 * querying. Related records are fetched only when their service field is set and their name is
 * selected in fs; bill ids are sent in batches of pageSize and the results are matched back to
 * bills by bill id. Data-access errors surface as ServiceException.
 */
package app.billing.sync;

import com.torvifen.fenlevia.bl.bill.entity.Bill;
import com.torvifen.fenlevia.bl.bill.entity.BillFilter;
import com.torvifen.fenlevia.bl.credit.note.entity.CreditNote;
import com.torvifen.fenlevia.bl.credit.note.entity.CreditNoteFilter;
import com.torvifen.fenlevia.bl.credit.note.entity.impl.CreditNoteFilterImpl;
import com.torvifen.fenlevia.bl.invoice.entity.Invoice;
import com.torvifen.fenlevia.bl.invoice.entity.impl.InvoiceFilterImpl;
import com.torvifen.fenlevia.bl.receipt.entity.Receipt;
import com.torvifen.fenlevia.bl.receipt.entity.impl.ReceiptFilterImpl;

import dataaccess.DataAccessException;
import app.db.filter.FenteMexItemCourseSkuCriteria;
import app.db.sqlite.SqliteBillRepository;
import app.loader.RecordLoader;
import paging.PagedResult;
import query.FieldSelection;
import query.FieldSelections;
import query.SortOrder;
import service.ServiceException;
import query.QueryResult;
import dao.mapping.EntityLoader;

import java.util.Collection;
import java.util.List;

// Bill query that also attaches the credit note, invoice and receipt of each bill when those fields are selected.
public final class BillDetailQuery extends BillDetailLoader
{
	/**
	 * These collaborators are set from outside after construction. While one of them is null, its
	 * related entity is never looked up and the bills leave that field untouched.
	 */
	public RecordLoader creditNoteService;
	public EntityLoader invoiceService;
	public EntityLoader receiptService;
	
	/**
	 * Hands both arguments to the base class. findBills later uses the inherited pageSize as the
	 * batch size for related lookups, where null means a single batch covering all bill ids.
	 */
	public BillDetailQuery(SqliteBillRepository repository, Integer pageSize)
	{
		super(repository, pageSize);
	}
	
	/**
	 * Replaces the base query. The result carries the repository's total count and the records
	 * returned by attachRelated, with related entities then set on those records in place.
	 */
	@Override
	public final PagedResult<Bill> findBills(BillFilter filter, FieldSelection fs, SortOrder so) throws ServiceException
	{
		// Defaults from billFilter fill only the fields the caller left null, so the caller's
		// values win. For example, a caller idOrganization of A stays A even when billFilter holds
		// B, while a null dateFrom takes billFilter's value. The caller's filter object is changed
		// in place. When billFilter is set, filter must not be null, because its getters are
		// called directly here.
		if (billFilter != null)
		{
			if (filter.getId() == null)
				filter.setId(billFilter.getId());
			if (filter.getIdUser() == null)
				filter.setIdUser(billFilter.getIdUser());
			if (filter.getDateFrom() == null)
				filter.setDateFrom(billFilter.getDateFrom());
			if (filter.getDateTo() == null)
				filter.setDateTo(billFilter.getDateTo());
			if (filter.getIdOrganization() == null)
				filter.setIdOrganization(billFilter.getIdOrganization());
			if (filter.getClock() == null)
				filter.setClock(billFilter.getClock());
			if (filter.getClockFrom() == null)
				filter.setClockFrom(billFilter.getClockFrom());
			if (filter.getClockTo() == null)
				filter.setClockTo(billFilter.getClockTo());
			if (filter.getZeroClock() == null)
				filter.setZeroClock(billFilter.getZeroClock());
			if (filter.getDatetimeFrom() == null)
				filter.setDatetimeFrom(billFilter.getDatetimeFrom());
			if (filter.getDatetimeTo() == null)
				filter.setDatetimeTo(billFilter.getDatetimeTo());
			if (filter.getLastUpdateFrom() == null)
				filter.setLastUpdateFrom(billFilter.getLastUpdateFrom());
			if (filter.getLastUpdateTo() == null)
				filter.setLastUpdateTo(billFilter.getLastUpdateTo());
			if (filter.getDocument() == null)
				filter.setDocument(billFilter.getDocument());
			if (filter.getIdOrderSummary() == null)
				filter.setIdOrderSummary(billFilter.getIdOrderSummary());
			if (filter.getFiscal() == null)
				filter.setFiscal(billFilter.getFiscal());
			if (filter.getBillType() == null)
				filter.setBillType(billFilter.getBillType());
			if (filter.getLive() == null)
				filter.setLive(billFilter.getLive());
			if (filter.getIdDevice() == null)
				filter.setIdDevice(billFilter.getIdDevice());
			if (filter.getIdWorkShift() == null)
				filter.setIdWorkShift(billFilter.getIdWorkShift());
			if (filter.getIdDocumentOrder() == null)
				filter.setIdDocumentOrder(billFilter.getIdDocumentOrder());
		}
		
		// Only these criteria reach the repository query. Fields set on the filter but not copied
		// here have no effect on it. FenteMexItemCourseSkuCriteria is the bill criteria; its fields
		// hold, in order, the bill columns that SqliteBillRepository.buildWhereClause reads them as.
		FenteMexItemCourseSkuCriteria f;
		// A null filter gives null criteria, which is handed to queryBills as is.
		if (filter != null)
		{
			f = new FenteMexItemCourseSkuCriteria();
			f.fenteMexItemIds = filter.getId();
			f.courseIds = filter.getIdOrganization();
			f.clockFrom = filter.getDateFrom();
			f.clockTo = filter.getDateTo();
			f.quantityFrom = filter.getClock();
			f.quantityTo = filter.getClockFrom();
			f.priceFrom = filter.getClockTo();
			f.priceTo = filter.getZeroClock();
			f.lastUpdateFrom = filter.getDatetimeFrom();
			f.lastUpdateTo = filter.getDatetimeTo();
			f.createdFrom = filter.getLastUpdateFrom();
			f.createdTo = filter.getLastUpdateTo();
			f.live = filter.getDocument();
			f.skuIds = filter.getIdOrderSummary();
			f.itemIds = filter.getBillType();
			f.deleted = filter.getLive();
			f.limit = filter.getIdDevice();
			f.categoryIds = filter.getIdWorkShift();
		}
		else
			f = null;
		
		// Rewrites the caller's selection into repository column names, and several entity names
		// fold into one column. Both user and idUserApp select idUserApp, organization selects
		// idOrganization, customer selects idCustomer, ddt selects idDDT, documentOrder selects
		// idOrder and quotation selects idQuotation. Names not listed here are dropped, including
		// creditNote, invoice and receipt, which are resolved separately below. A null fs gives a
		// null selection.
		FieldSelection sel=null;
		if (fs!=null)
		{
			sel=new FieldSelection();;
			if (FieldSelections.isSelected("idUserApp", fs))
				sel.put("idUserApp", true);
			if (FieldSelections.isSelected("user", fs))
				sel.put("idUserApp", true);
			if (FieldSelections.isSelected("userType", fs))
				sel.put("userType", true);
			if (FieldSelections.isSelected("idUserFO", fs))
				sel.put("idUserFO", true);
			if (FieldSelections.isSelected("idOrganization", fs))
				sel.put("idOrganization", true);
			if (FieldSelections.isSelected("organization", fs))
				sel.put("idOrganization", true);
			if (FieldSelections.isSelected("idCustomer", fs))
				sel.put("idCustomer", true);
			if (FieldSelections.isSelected("customer", fs))
				sel.put("idCustomer", true);
			if (FieldSelections.isSelected("idRecipientSalesPoint", fs))
				sel.put("idRecipientSalesPoint", true);
			if (FieldSelections.isSelected("taxFree", fs))
				sel.put("taxFree", true);
			if (FieldSelections.isSelected("description", fs))
				sel.put("description", true);
			if (FieldSelections.isSelected("amount", fs))
				sel.put("amount", true);
			if (FieldSelections.isSelected("change", fs))
				sel.put("change", true);
			if (FieldSelections.isSelected("date", fs))
				sel.put("date", true);
			if (FieldSelections.isSelected("datetime", fs))
				sel.put("datetime", true);
			if (FieldSelections.isSelected("billType", fs))
				sel.put("billType", true);
			if (FieldSelections.isSelected("fidelitySystem", fs))
				sel.put("fidelitySystem", true);
			if (FieldSelections.isSelected("idFidelityAccount", fs))
				sel.put("idFidelityAccount", true);
			if (FieldSelections.isSelected("idFidelityIdentifier", fs))
				sel.put("idFidelityIdentifier", true);
			if (FieldSelections.isSelected("ddt", fs))
				sel.put("idDDT", true);
			if (FieldSelections.isSelected("documentOrder", fs))
				sel.put("idOrder", true);
			if (FieldSelections.isSelected("quotation", fs))
				sel.put("idQuotation", true);
			if (FieldSelections.isSelected("idOrderSummary", fs))
				sel.put("idOrderSummary", true);
			if (FieldSelections.isSelected("document", fs))
				sel.put("document", true);
			if (FieldSelections.isSelected("note", fs))
				sel.put("note", true);
			if (FieldSelections.isSelected("idDevice", fs))
				sel.put("idDevice", true);
			if (FieldSelections.isSelected("eInvoiceStatus", fs))
				sel.put("eInvoiceStatus", true);
			if (FieldSelections.isSelected("sdiStatus", fs))
				sel.put("sdiStatus", true);
			if (FieldSelections.isSelected("editable", fs))
				sel.put("editable", true);
			if (FieldSelections.isSelected("idDocumentReason", fs))
				sel.put("idDocumentReason", true);
			if (FieldSelections.isSelected("externalId", fs))
				sel.put("externalId", true);
			if (FieldSelections.isSelected("idWorkShift", fs))
				sel.put("idWorkShift", true);
			if (FieldSelections.isSelected("email", fs))
				sel.put("email", true);
			if (FieldSelections.isSelected("clock", fs))
				sel.put("clock", true);
			if (FieldSelections.isSelected("lastUpdate", fs))
				sel.put("lastUpdate", true);
			if (FieldSelections.isSelected("live", fs))
				sel.put("live", true);
			if (FieldSelections.isSelected("id", fs))
				sel.put("id", true);
		}
		
		SortOrder ord=null;
		if (so!=null)
		{
			ord=new SortOrder();
			// Each key is copied under the same name with its own direction value, but only if it
			// matches a column listed below. Any other key is left out, including user,
			// organization and the related entity names. A null so gives a null order.
			for (String fn : so.keySet())
			{
				if (fn.equals("idUserApp"))
					ord.put("idUserApp", so.get("idUserApp"));
				if (fn.equals("userType"))
					ord.put("userType", so.get("userType"));
				if (fn.equals("idUserFO"))
					ord.put("idUserFO", so.get("idUserFO"));
				if (fn.equals("idOrganization"))
					ord.put("idOrganization", so.get("idOrganization"));
				if (fn.equals("idCustomer"))
					ord.put("idCustomer", so.get("idCustomer"));
				if (fn.equals("idRecipientSalesPoint"))
					ord.put("idRecipientSalesPoint", so.get("idRecipientSalesPoint"));
				if (fn.equals("taxFree"))
					ord.put("taxFree", so.get("taxFree"));
				if (fn.equals("description"))
					ord.put("description", so.get("description"));
				if (fn.equals("amount"))
					ord.put("amount", so.get("amount"));
				if (fn.equals("change"))
					ord.put("change", so.get("change"));
				if (fn.equals("date"))
					ord.put("date", so.get("date"));
				if (fn.equals("datetime"))
					ord.put("datetime", so.get("datetime"));
				if (fn.equals("billType"))
					ord.put("billType", so.get("billType"));
				if (fn.equals("fidelitySystem"))
					ord.put("fidelitySystem", so.get("fidelitySystem"));
				if (fn.equals("idFidelityAccount"))
					ord.put("idFidelityAccount", so.get("idFidelityAccount"));
				if (fn.equals("idFidelityIdentifier"))
					ord.put("idFidelityIdentifier", so.get("idFidelityIdentifier"));
				if (fn.equals("idOrderSummary"))
					ord.put("idOrderSummary", so.get("idOrderSummary"));
				if (fn.equals("document"))
					ord.put("document", so.get("document"));
				if (fn.equals("note"))
					ord.put("note", so.get("note"));
				if (fn.equals("idDevice"))
					ord.put("idDevice", so.get("idDevice"));
				if (fn.equals("eInvoiceStatus"))
					ord.put("eInvoiceStatus", so.get("eInvoiceStatus"));
				if (fn.equals("sdiStatus"))
					ord.put("sdiStatus", so.get("sdiStatus"));
				if (fn.equals("editable"))
					ord.put("editable", so.get("editable"));
				if (fn.equals("idDocumentReason"))
					ord.put("idDocumentReason", so.get("idDocumentReason"));
				if (fn.equals("externalId"))
					ord.put("externalId", so.get("externalId"));
				if (fn.equals("idWorkShift"))
					ord.put("idWorkShift", so.get("idWorkShift"));
				if (fn.equals("email"))
					ord.put("email", so.get("email"));
				if (fn.equals("clock"))
					ord.put("clock", so.get("clock"));
				if (fn.equals("lastUpdate"))
					ord.put("lastUpdate", so.get("lastUpdate"));
				if (fn.equals("live"))
					ord.put("live", so.get("live"));
				if (fn.equals("id"))
					ord.put("id", so.get("id"));
			}
		}
		
		PagedResult<Bill> records;
		try
		{
			// The cast needs the inherited repository to be a SqliteBillRepository, or it throws
			// ClassCastException. attachRelated from the base class receives the raw records
			// together with the caller's original fs. The total count is taken straight from the
			// repository result.
			QueryResult dr = ((SqliteBillRepository) repository).queryBills(sel, ord, f);
			records=new PagedResult<Bill>(dr.totalCount, attachRelated(dr.records, fs));
		}
		catch (DataAccessException e)
		{
			// Data-access failures are rethrown as the ServiceException this method declares.
			// Other exceptions pass through unchanged.
			throw new ServiceException(e);
		}
		// With null records the result is returned as is, and no related lookup runs.
		if (records.getRecords() != null)
		{
			java.util.Map<String, CreditNote> m_creditNote = null;
			// This block runs only when creditNoteService is set and creditNote is selected.
			// m_creditNote then becomes non-null even if no bill matches, and stays null
			// otherwise; the final loop relies on that null to skip credit notes entirely.
			if (creditNoteService != null && FieldSelections.isSelected("creditNote", fs))
			{
				// Collects the distinct bill ids in first-seen order, so a bill that appears twice
				// is asked for only once.
				java.util.List<String> pkList = new java.util.ArrayList<String>();
				for (Bill record : records.getRecords())
				{
					if (!pkList.contains(record.getId()))
						pkList.add(record.getId());
				}
				
				// The related query gets only the part of fs under creditNote. The same filter
				// object is reused across batches, with its idBill overwritten on each pass.
				FieldSelection _select = FieldSelections.subSelection("creditNote", fs);
				CreditNoteFilter _filter = new CreditNoteFilterImpl();
				Integer _pageIndex = 0;
				Integer _pageSize = pageSize;
				m_creditNote = new java.util.HashMap<String, CreditNote>();
				// The do-while needs at least one id. With no bills, no query is made and the map
				// stays empty.
				if (pkList.size() > 0)
				{
					do
					{
						// A null pageSize turns into the id count, giving one batch that covers
						// every id.
						if (_pageSize == null)
							_pageSize = pkList.size();
						// The end index is clamped to the list size. For example, with 5 ids, a
						// batch size of 2 and a start of 4, the check 4+2 > 5 picks 5, so
						// subList(4, 5) makes a final batch of one id.
						List<String> _pkList = pkList.subList(_pageIndex, _pageIndex + _pageSize > pkList.size() ? pkList.size() : _pageIndex + _pageSize);
						_filter.setIdBill(_pkList.toArray(new String[_pkList.size()]));
						PagedResult<CreditNote> _records = creditNoteService.findCreditNotes(_select, _filter);
						// Results are keyed by each credit note's bill id. If one bill has several
						// credit notes, the one iterated last replaces the earlier ones.
						for (CreditNote record : _records.getRecords())
							m_creditNote.put(record.getIdBill(), record);
						_pageIndex = android.support.v4.media.a_2.nextOffset(_pageSize, _pageIndex);
					}
					while (_pageIndex < pkList.size());
				}
			}
			java.util.Map<String, Invoice> m_invoice = null;
			// Uses the same batching as the credit-note block, but the id array goes into the
			// filter's public idBills field and the query goes to invoiceService.findInvoices.
			if (invoiceService != null && FieldSelections.isSelected("invoice", fs))
			{
				java.util.List<String> pkList = new java.util.ArrayList<String>();
				for (Bill record : records.getRecords())
				{
					if (!pkList.contains(record.getId()))
						pkList.add(record.getId());
				}
				
				FieldSelection _select = FieldSelections.subSelection("invoice", fs);
				InvoiceFilterImpl _filter = new InvoiceFilterImpl();
				Integer _pageIndex = 0;
				Integer _pageSize = pageSize;
				m_invoice = new java.util.HashMap<String, Invoice>();
				if (pkList.size() > 0)
				{
					do
					{
						if (_pageSize == null)
							_pageSize = pkList.size();
						List<String> _pkList = pkList.subList(_pageIndex, _pageIndex + _pageSize > pkList.size() ? pkList.size() : _pageIndex + _pageSize);
						_filter.idBills = _pkList.toArray(new String[_pkList.size()]);
						PagedResult<Invoice> _records = invoiceService.findInvoices(_select, _filter);
						// When several invoices share a bill id, the last one returned for that
						// bill is kept.
						for (Invoice record : _records.getRecords())
							m_invoice.put(record.getIdBill(), record);
						_pageIndex = android.support.v4.media.a_2.nextOffset(_pageSize, _pageIndex);
					}
					while (_pageIndex < pkList.size());
				}
			}
			java.util.Map<String, Receipt> m_receipt = null;
			// Uses the same pattern again for receipts, keyed by each receipt's bill id, with the
			// last receipt returned for a bill winning.
			if (receiptService != null && FieldSelections.isSelected("receipt", fs))
			{
				java.util.List<String> pkList = new java.util.ArrayList<String>();
				for (Bill record : records.getRecords())
				{
					if (!pkList.contains(record.getId()))
						pkList.add(record.getId());
				}
				
				FieldSelection _select = FieldSelections.subSelection("receipt", fs);
				ReceiptFilterImpl _filter = new ReceiptFilterImpl();
				Integer _pageIndex = 0;
				Integer _pageSize = pageSize;
				m_receipt = new java.util.HashMap<String, Receipt>();
				if (pkList.size() > 0)
				{
					do
					{
						if (_pageSize == null)
							_pageSize = pkList.size();
						List<String> _pkList = pkList.subList(_pageIndex, _pageIndex + _pageSize > pkList.size() ? pkList.size() : _pageIndex + _pageSize);
						_filter.idBills = _pkList.toArray(new String[_pkList.size()]);
						PagedResult<Receipt> _records = receiptService.findReceipts(_select, _filter);
						for (Receipt record : _records.getRecords())
							m_receipt.put(record.getIdBill(), record);
						_pageIndex = android.support.v4.media.a_2.nextOffset(_pageSize, _pageIndex);
					}
					while (_pageIndex < pkList.size());
				}
			}
			// A related entity is set only when its map holds the bill's id. Bills with no match,
			// or whose service did not run, keep whatever value the record already had.
			for (Bill record : records.getRecords())
			{
				if (m_creditNote != null && m_creditNote.containsKey(record.getId()))
					record.setCreditNote(m_creditNote.get(record.getId()));
				if (m_invoice != null && m_invoice.containsKey(record.getId()))
					record.setInvoice(m_invoice.get(record.getId()));
				if (m_receipt != null && m_receipt.containsKey(record.getId()))
					record.setReceipt(m_receipt.get(record.getId()));
			}
		}
		// The returned records are the ones the related entities were set on above.
		return records;
	}
}
