package app.reconciliation2;

import com.torvifen.fenlevia.bl.bill.entity.enumeration.SdiStatus;
import com.torvifen.fenlevia.bl.managment.entity.User;
import com.torvifen.fenlevia.bl.managment.entity.impl.UserFilterImpl;
import com.torvifen.fenlevia.bl.managment.entity.impl.UserImpl;
import com.torvifen.fenlevia.bl.reconciliation.entity.Reconciliation;
import com.torvifen.fenlevia.bl.reconciliation.entity.ReconciliationTax;
import com.torvifen.fenlevia.bl.reconciliation.entity.SalesAccount;
import com.torvifen.fenlevia.bl.reconciliation.entity.enumeration.EReconciliationStatus;
import com.torvifen.fenlevia.bl.reconciliation.entity.enumeration.ReconciliationType;
import com.torvifen.fenlevia.bl.reconciliation.entity.impl.ReconciliationFilterImpl;
import com.torvifen.fenlevia.bl.reconciliation.entity.impl.ReconciliationImpl;
import com.torvifen.fenlevia.bl.reconciliation.entity.impl.ReconciliationTaxFilterImpl;
import com.torvifen.fenlevia.bl.reconciliation.entity.impl.SalesAccountFilterImpl;
import com.torvifen.fenlevia.bl.reconciliation.entity.impl.SalesAccountImpl;
import com.torvifen.fenlevia.dal.reconciliation.entity.DAOReconciliation;

import app.filters.ReconciliationDeleteQuery;
import app.reconciliation.query.SalesAccountFilterQuery;
import app.reconciliation.query.TaxFilterQuery;
import dal.reconciliation.sqlite.SqliteReconciliationRepository;
import dataaccess.DataAccessException;
import paging.PagedResult;
import welsarex.ReconciliationFinder;
import query.FieldSelection;
import query.FieldSelections;
import query.SortOrder;
import service.ServiceException;
import app.user.UserDao;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Keeps no state between calls apart from its four fields; every conversion builds fresh id lists
 * and maps, so results from one call never leak into the next.
 */
public final class ReconciliationLoader {
    /**
     * Declared as ReconciliationFinder but filled from the SqliteReconciliationRepository given to
     * the constructor; its find call is where findReconciliations gets the top-level rows and the
     * total count.
     */
    public final ReconciliationFinder welsaRex;
    /**
     * Optional collaborator. When null, no user lookup runs, and each row with a non-null
     * idUserApp gets a UserImpl stub carrying only that id.
     */
    public UserDao userService;
    /**
     * Optional collaborator. When null, no sales account lookup runs, and each row with a non-null
     * idSalesAccount gets a SalesAccountImpl stub carrying only that id.
     */
    public SalesAccountFilterQuery salesAccountService;
    /**
     * Optional collaborator. When null, no tax lookup runs and every built reconciliation gets
     * null taxes.
     */
    public TaxFilterQuery reconciliationTaxService;

    /**
     * Sets only the repository; the three lookup fields stay null until assigned directly, so a
     * fresh instance returns stubs and no taxes.
     */
    public ReconciliationLoader(SqliteReconciliationRepository welsaRex) {
        this.welsaRex = welsaRex;
    }

    /**
     * Elements of daoList are cast to DAOReconciliation, so any other element type fails with
     * ClassCastException. fields is the caller's selection, not the repository one, so the nested
     * selections under userApp, salesAccount and reconciliationTaxes are still there for the child
     * lookups. An empty daoList gives an empty list and runs no lookup, because every id list
     * stays empty.
     */
    public final ArrayList<Reconciliation> toDomainReconciliations(Collection daoList, FieldSelection fields) throws ServiceException {
        // Stays null unless a user lookup actually runs; a null map below means nothing was
        // loaded, and rows fall back to id stubs.
        HashMap<String, User> userHashMap = null;
        if (userService != null) {
            // Users are fetched only when userApp itself is requested; asking for idUserApp alone
            // copies the id without a lookup.
            if (FieldSelections.contains("userApp", fields)) {
                ArrayList<String> idList = new ArrayList();
                Iterator i = daoList.iterator();
                while (i.hasNext()) {
                    DAOReconciliation o = (DAOReconciliation) i.next();
                    // Gathers distinct non-null ids in first-seen order; each contains check scans
                    // the ids collected so far, so duplicates across rows are fetched once.
                    if ((o.getIdUserApp() != null) && !idList.contains(o.getIdUserApp())) {
                        idList.add(o.getIdUserApp());
                    }
                }
                if (idList.size() > 0) {
                    // Gets the selection nested under userApp, so the user lookup loads only the
                    // user fields the caller asked for.
                    FieldSelection childSelection = FieldSelections.child("userApp", fields);
                    UserFilterImpl filter = new UserFilterImpl();
                    userHashMap = new HashMap();
                    int from = 0;
                    // take is set once, on the first pass, to the number of ids remaining, so all
                    // ids go out in a single batch. With 7 ids: from 0 gives take 7, the slice is
                    // subList(0, 7), from becomes 7 and the loop stops after one call.
                    Integer take = null;
                    do {
                        if (take == null) {
                            take = Integer.valueOf(idList.size() - from);
                        }
                        // Copies the current slice into the String array the filter expects; the
                        // end index is capped at the list size so the slice never runs past the
                        // last id.
                        filter.ids = idList.subList(from, (from + take.intValue() > idList.size()) ? idList.size() : (from + take.intValue())).toArray(new String[idList.subList(from, (from + take.intValue() > idList.size()) ? idList.size() : (from + take.intValue())).size()]);
                        // Users are later looked up by idUserApp, so a row finds its user only if
                        // findUsersById keys its map by that id; a missing entry falls back to a
                        // stub.
                        userHashMap.putAll(userService.findUsersById(childSelection, filter));
                        from += take.intValue();
                    } while (from < idList.size());
                }
            }
        }
        HashMap<String, SalesAccount> salesAccountHashMap = null;
        if (salesAccountService != null) {
            // Sales accounts are fetched only when salesAccount is requested; idSalesAccount alone
            // copies the id with no lookup.
            if (FieldSelections.contains("salesAccount", fields)) {
                ArrayList<String> idList = new ArrayList();
                Iterator i = daoList.iterator();
                while (i.hasNext()) {
                    DAOReconciliation o = (DAOReconciliation) i.next();
                    // Same distinct, non-null id gathering as for users, here keyed on
                    // idSalesAccount.
                    if ((o.getIdSalesAccount() != null) && !idList.contains(o.getIdSalesAccount())) {
                        idList.add(o.getIdSalesAccount());
                    }
                }
                if (idList.size() > 0) {
                    // Passes the selection nested under salesAccount so the lookup loads only the
                    // requested sales account fields.
                    FieldSelection childSelection = FieldSelections.child("salesAccount", fields);
                    SalesAccountFilterImpl filter = new SalesAccountFilterImpl();
                    salesAccountHashMap = new HashMap();
                    int from = 0;
                    // As with users, take is fixed on the first pass to the full count, so the ids
                    // go out in one batch and the loop runs once.
                    Integer take = null;
                    do {
                        if (take == null) {
                            take = Integer.valueOf(idList.size() - from);
                        }
                        filter.ids = idList.subList(from, (from + take.intValue() > idList.size()) ? idList.size() : (from + take.intValue())).toArray(new String[idList.subList(from, (from + take.intValue() > idList.size()) ? idList.size() : (from + take.intValue())).size()]);
                        // Results are read back by idSalesAccount when rows are built, so they
                        // match only if execute keys its map by sales account id.
                        salesAccountHashMap.putAll(salesAccountService.execute(childSelection, filter));
                        from += take.intValue();
                    } while (from < idList.size());
                }
            }
        }
        HashMap<String, List<ReconciliationTax>> reconciliationTaxesMap = null;
        if (reconciliationTaxService != null) {
            // Taxes are fetched only when reconciliationTaxes is requested, and they are found by
            // the rows' own ids, which findReconciliations selects for that reason.
            if (FieldSelections.contains("reconciliationTaxes", fields)) {
                ArrayList<String> idList = new ArrayList();
                Iterator<DAOReconciliation> i = daoList.iterator();
                while (i.hasNext()) {
                    DAOReconciliation o = i.next();
                    // Collects the rows' own ids; unlike the two gathering loops above there is no
                    // null check, so a null id, if present, is added once.
                    if (!idList.contains(o.getId())) {
                        idList.add(o.getId());
                    }
                }
                FieldSelection childSelection = FieldSelections.child("reconciliationTaxes", fields);
                ReconciliationTaxFilterImpl filter = new ReconciliationTaxFilterImpl();
                // Built before the emptiness check, so once this phase runs the map is non-null
                // even when no tax comes back; rows without taxes still get null from get, not an
                // empty list.
                reconciliationTaxesMap = new HashMap();
                if (idList.size() > 0) {
                    int from = 0;
                    Integer take = null;
                    do {
                        // Same single-batch rule: take equals the full id count on the first pass,
                        // so the whole list goes to one execute call.
                        if (take == null) {
                            take = idList.size() - from;
                        }
                        // Sets the parent ids to search for; the filter object is reused across
                        // passes, and each pass overwrites this field.
                        filter.idReconciliations = idList.subList(from, (from + take.intValue() > idList.size()) ? idList.size() : (from + take.intValue())).toArray(new String[idList.subList(from, (from + take.intValue() > idList.size()) ? idList.size() : (from + take.intValue())).size()]);
                        // The records are cast to ReconciliationTax, and each tax is filed under
                        // the parent id it reports, keeping the order in which execute returned
                        // them.
                        for (ReconciliationTax entity : (Collection<ReconciliationTax>) reconciliationTaxService.execute(childSelection, filter).getRecords()) {
                            List<ReconciliationTax> col = reconciliationTaxesMap.get(entity.getIdReconciliation());
                            if (col == null) {
                                // A list is created on the first tax for a parent; parents with no
                                // tax never get an entry, which is why their rows end up with
                                // null.
                                col = new LinkedList<>();
                                reconciliationTaxesMap.put(entity.getIdReconciliation(), col);
                            }
                            col.add(entity);
                        }
                        from += take.intValue();
                    } while (from < idList.size());
                }
            }
        }
        // Sized to the input and filled in daoList's iteration order, so the repository's sort
        // order carries through to the result.
        ArrayList<Reconciliation> list = new ArrayList<>(daoList.size());
        Iterator i = daoList.iterator();
        while (i.hasNext()) {
            DAOReconciliation o = (DAOReconciliation) i.next();
            // When the referenced entity was not loaded, keep a stub carrying only its id
            SalesAccount salesAccount = (o.getIdSalesAccount() == null || salesAccountHashMap == null) ? null : salesAccountHashMap.get(o.getIdSalesAccount());
            // Also covers the case where the lookup ran but returned no entry for this id; a row
            // with no idSalesAccount keeps a null sales account instead of a stub.
            if (salesAccount == null && o.getIdSalesAccount() != null) {
                salesAccount = (SalesAccount) new SalesAccountImpl().setId(o.getIdSalesAccount());
            }
            User userApp = (o.getIdUserApp() == null || userHashMap == null) ? null : userHashMap.get(o.getIdUserApp());
            // Same fallback for users: a missing or unloaded user becomes a stub holding only
            // idUserApp, and a null idUserApp gives a null user.
            if (userApp == null && o.getIdUserApp() != null) {
                userApp = (User) new UserImpl().setId(o.getIdUserApp());
            }
            // Columns are copied from the row unchanged, except the enums and the three related
            // objects. Each enum is mapped by constant name, so valueOf throws
            // IllegalArgumentException if a repository constant has no same-named domain constant;
            // null enums stay null. Taxes are null when the row's id is null, when no tax phase
            // ran, or when no tax was found for that id.
            list.add((Reconciliation) new ReconciliationImpl().setNumber(o.getNumber())
                    .setSerialNumber(o.getSerialNumber())
                    .setReconciliationType((o.getReconciliationType() != null) ? ReconciliationType.valueOf(o.getReconciliationType().name()) : null)
                    .setOriginalReceiptsCount(o.getOriginalReceiptsCount())
                    .setOriginalReceiptsAmount(o.getOriginalReceiptsAmount())
                    .setOriginalNotCashedAmount(o.getOriginalNotCashedAmount())
                    .setOriginalFirstInvoice(o.getOriginalFirstInvoice())
                    .setOriginalLastInvoice(o.getOriginalLastInvoice())
                    .setOriginalInvoicesCount(o.getOriginalInvoicesCount())
                    .setOriginalInvoicesAmount(o.getOriginalInvoicesAmount())
                    .setOriginalCreditNotesCount(o.getOriginalCreditNotesCount())
                    .setOriginalCreditNotesAmount(o.getOriginalCreditNotesAmount())
                    .setOriginalReceiptsCanceledCount(o.getOriginalReceiptsCanceledCount())
                    .setOriginalReceiptsCanceledAmount(o.getOriginalReceiptsCanceledAmount())
                    .setOriginalCashAmount(o.getOriginalCashAmount())
                    .setOriginalElectronicAmount(o.getOriginalElectronicAmount())
                    .setOriginalDiscountOnPaymentAmount(o.getOriginalDiscountOnPaymentAmount())
                    .setOriginalTicketsAmount(o.getOriginalTicketsAmount())
                    .setOriginalTicketsCount(o.getOriginalTicketsCount())
                    .setOriginalDeferredReceiptsAmount(o.getOriginalDeferredReceiptsAmount())
                    .setReceiptsCount(o.getReceiptsCount())
                    .setReceiptsAmount(o.getReceiptsAmount())
                    .setNotCashedAmount(o.getNotCashedAmount())
                    .setFirstInvoice(o.getFirstInvoice())
                    .setLastInvoice(o.getLastInvoice())
                    .setInvoicesCount(o.getInvoicesCount())
                    .setInvoicesAmount(o.getInvoicesAmount())
                    .setCreditNotesCount(o.getCreditNotesCount())
                    .setCreditNotesAmount(o.getCreditNotesAmount())
                    .setReceiptsCanceledCount(o.getReceiptsCanceledCount())
                    .setReceiptsCanceledAmount(o.getReceiptsCanceledAmount())
                    .setCashAmount(o.getCashAmount())
                    .setElectronicAmount(o.getElectronicAmount())
                    .setDiscountOnPaymentAmount(o.getDiscountOnPaymentAmount())
                    .setTicketsAmount(o.getTicketsAmount())
                    .setTicketsCount(o.getTicketsCount())
                    .setDeferredReceiptsAmount(o.getDeferredReceiptsAmount())
                    .setOriginalBillsCount(o.getOriginalBillsCount())
                    .setOriginalBillsAmount(o.getOriginalBillsAmount())
                    .setOriginalBillsCanceledCount(o.getOriginalBillsCanceledCount())
                    .setOriginalBillsCanceledAmount(o.getOriginalBillsCanceledAmount())
                    .setOriginalInvoicesCanceledCount(o.getOriginalInvoicesCanceledCount())
                    .setOriginalInvoicesCanceledAmount(o.getOriginalInvoicesCanceledAmount())
                    .setIdWorkshift(o.getIdWorkshift())
                    .setIdSalesAccount(o.getIdSalesAccount())
                    .setSalesAccount(salesAccount)
                    .setIdUserApp(o.getIdUserApp())
                    .setUserApp(userApp)
                    .setIdUserFO(o.getIdUserFO())
                    .setReferenceDate(o.getReferenceDate())
                    .setDate(o.getDate())
                    .setIdDevice(o.getIdDevice())
                    .setReconciliationTaxes((o.getId() == null || reconciliationTaxesMap == null) ? null : reconciliationTaxesMap.get(o.getId()))
                    .setEReconciliationStatus((o.getEReconciliationStatus() != null) ? EReconciliationStatus.valueOf(o.getEReconciliationStatus().name()) : null)
                    .setSdiStatus((o.getSdiStatus() != null) ? SdiStatus.valueOf(o.getSdiStatus().name()) : null)
                    .setClock(o.getClock())
                    .setLastUpdate(o.getLastUpdate())
                    .setLive(o.getLive())
                    .setId(o.getId()));
        }
        // Returns one domain object per input row; rows are not merged or dropped, even when two
        // share an id.
        return list;
    }

    /**
     * filter, fields and order may each be null and then reach find as null; skip and take pass
     * through unchanged. The returned total count is the repository's, and the records are
     * converted with the caller's fields, not the narrowed repository selection.
     */
    public final PagedResult<Reconciliation> findReconciliations(ReconciliationFilterImpl filter,
                                                                 FieldSelection fields,
                                                                 SortOrder order,
                                                                 Integer skip,
                                                                 Integer take)
            throws ServiceException {
        // Repository filter. Several names differ from the caller's: idWorkShifts maps to
        // idWorkshifts, datetimeFrom and datetimeTo to dateFrom and dateTo, clockFrom to
        // clockAfter, zeroClock to clockAfterOther, and clockTo to clockUpTo.
        ReconciliationDeleteQuery filterDao;
        if (filter != null) {
            filterDao = new ReconciliationDeleteQuery();
            // Values are assigned by reference; any array set here is shared with the caller's
            // filter, not copied.
            filterDao.ids = filter.ids;
            filterDao.idWorkshifts = filter.idWorkShifts;
            filterDao.dateFrom = filter.datetimeFrom;
            filterDao.dateTo = filter.datetimeTo;
            filterDao.clockAfter = filter.clockFrom;
            filterDao.clockAfterOther = filter.zeroClock;
            filterDao.clockUpTo = filter.clockTo;
            filterDao.live = filter.live;
        } else {
            filterDao = null;
        }
        // Built only from stored column names; any other key in fields is left out here but still
        // reaches the conversion step through the original selection.
        FieldSelection fieldsDao;
        if (fields != null) {
            fieldsDao = new FieldSelection();
            // Each requested column is marked true; the checks are independent, so their order
            // does not change the result.
            if (FieldSelections.contains("number", fields)) {
                fieldsDao.put("number", Boolean.valueOf(true));
            }
            if (FieldSelections.contains("serialNumber", fields)) {
                fieldsDao.put("serialNumber", Boolean.valueOf(true));
            }
            if (FieldSelections.contains("reconciliationType", fields)) {
                fieldsDao.put("reconciliationType", Boolean.valueOf(true));
            }
            if (FieldSelections.contains("originalReceiptsCount", fields)) {
                fieldsDao.put("originalReceiptsCount", Boolean.valueOf(true));
            }
            if (FieldSelections.contains("originalReceiptsAmount", fields)) {
                fieldsDao.put("originalReceiptsAmount", Boolean.valueOf(true));
            }
            if (FieldSelections.contains("originalNotCashedAmount", fields)) {
                fieldsDao.put("originalNotCashedAmount", Boolean.valueOf(true));
            }
            if (FieldSelections.contains("originalFirstInvoice", fields)) {
                fieldsDao.put("originalFirstInvoice", Boolean.valueOf(true));
            }
            if (FieldSelections.contains("originalLastInvoice", fields)) {
                fieldsDao.put("originalLastInvoice", Boolean.valueOf(true));
            }
            if (FieldSelections.contains("originalInvoicesCount", fields)) {
                fieldsDao.put("originalInvoicesCount", Boolean.valueOf(true));
            }
            if (FieldSelections.contains("originalInvoicesAmount", fields)) {
                fieldsDao.put("originalInvoicesAmount", Boolean.valueOf(true));
            }
            if (FieldSelections.contains("originalCreditNotesCount", fields)) {
                fieldsDao.put("originalCreditNotesCount", Boolean.valueOf(true));
            }
            if (FieldSelections.contains("originalCreditNotesAmount", fields)) {
                fieldsDao.put("originalCreditNotesAmount", Boolean.valueOf(true));
            }
            if (FieldSelections.contains("originalReceiptsCanceledCount", fields)) {
                fieldsDao.put("originalReceiptsCanceledCount", Boolean.valueOf(true));
            }
            if (FieldSelections.contains("originalReceiptsCanceledAmount", fields)) {
                fieldsDao.put("originalReceiptsCanceledAmount", Boolean.valueOf(true));
            }
            if (FieldSelections.contains("originalCashAmount", fields)) {
                fieldsDao.put("originalCashAmount", Boolean.valueOf(true));
            }
            if (FieldSelections.contains("originalElectronicAmount", fields)) {
                fieldsDao.put("originalElectronicAmount", Boolean.valueOf(true));
            }
            if (FieldSelections.contains("originalDiscountOnPaymentAmount", fields)) {
                fieldsDao.put("originalDiscountOnPaymentAmount", Boolean.valueOf(true));
            }
            if (FieldSelections.contains("originalTicketsAmount", fields)) {
                fieldsDao.put("originalTicketsAmount", Boolean.valueOf(true));
            }
            if (FieldSelections.contains("originalTicketsCount", fields)) {
                fieldsDao.put("originalTicketsCount", Boolean.valueOf(true));
            }
            if (FieldSelections.contains("originalDeferredReceiptsAmount", fields)) {
                fieldsDao.put("originalDeferredReceiptsAmount", Boolean.valueOf(true));
            }
            if (FieldSelections.contains("receiptsCount", fields)) {
                fieldsDao.put("receiptsCount", Boolean.valueOf(true));
            }
            if (FieldSelections.contains("receiptsAmount", fields)) {
                fieldsDao.put("receiptsAmount", Boolean.valueOf(true));
            }
            if (FieldSelections.contains("notCashedAmount", fields)) {
                fieldsDao.put("notCashedAmount", Boolean.valueOf(true));
            }
            if (FieldSelections.contains("firstInvoice", fields)) {
                fieldsDao.put("firstInvoice", Boolean.valueOf(true));
            }
            if (FieldSelections.contains("lastInvoice", fields)) {
                fieldsDao.put("lastInvoice", Boolean.valueOf(true));
            }
            if (FieldSelections.contains("invoicesCount", fields)) {
                fieldsDao.put("invoicesCount", Boolean.valueOf(true));
            }
            if (FieldSelections.contains("invoicesAmount", fields)) {
                fieldsDao.put("invoicesAmount", Boolean.valueOf(true));
            }
            if (FieldSelections.contains("creditNotesCount", fields)) {
                fieldsDao.put("creditNotesCount", Boolean.valueOf(true));
            }
            if (FieldSelections.contains("creditNotesAmount", fields)) {
                fieldsDao.put("creditNotesAmount", Boolean.valueOf(true));
            }
            if (FieldSelections.contains("receiptsCanceledCount", fields)) {
                fieldsDao.put("receiptsCanceledCount", Boolean.valueOf(true));
            }
            if (FieldSelections.contains("receiptsCanceledAmount", fields)) {
                fieldsDao.put("receiptsCanceledAmount", Boolean.valueOf(true));
            }
            if (FieldSelections.contains("cashAmount", fields)) {
                fieldsDao.put("cashAmount", Boolean.valueOf(true));
            }
            if (FieldSelections.contains("electronicAmount", fields)) {
                fieldsDao.put("electronicAmount", Boolean.valueOf(true));
            }
            if (FieldSelections.contains("discountOnPaymentAmount", fields)) {
                fieldsDao.put("discountOnPaymentAmount", Boolean.valueOf(true));
            }
            if (FieldSelections.contains("ticketsAmount", fields)) {
                fieldsDao.put("ticketsAmount", Boolean.valueOf(true));
            }
            if (FieldSelections.contains("ticketsCount", fields)) {
                fieldsDao.put("ticketsCount", Boolean.valueOf(true));
            }
            if (FieldSelections.contains("deferredReceiptsAmount", fields)) {
                fieldsDao.put("deferredReceiptsAmount", Boolean.valueOf(true));
            }
            if (FieldSelections.contains("originalBillsCount", fields)) {
                fieldsDao.put("originalBillsCount", Boolean.valueOf(true));
            }
            if (FieldSelections.contains("originalBillsAmount", fields)) {
                fieldsDao.put("originalBillsAmount", Boolean.valueOf(true));
            }
            if (FieldSelections.contains("originalBillsCanceledCount", fields)) {
                fieldsDao.put("originalBillsCanceledCount", Boolean.valueOf(true));
            }
            if (FieldSelections.contains("originalBillsCanceledAmount", fields)) {
                fieldsDao.put("originalBillsCanceledAmount", Boolean.valueOf(true));
            }
            if (FieldSelections.contains("originalInvoicesCanceledCount", fields)) {
                fieldsDao.put("originalInvoicesCanceledCount", Boolean.valueOf(true));
            }
            if (FieldSelections.contains("originalInvoicesCanceledAmount", fields)) {
                fieldsDao.put("originalInvoicesCanceledAmount", Boolean.valueOf(true));
            }
            if (FieldSelections.contains("idWorkshift", fields)) {
                fieldsDao.put("idWorkshift", Boolean.valueOf(true));
            }
            if (FieldSelections.contains("idSalesAccount", fields)) {
                fieldsDao.put("idSalesAccount", Boolean.valueOf(true));
            }
            // Requesting the related salesAccount selects only its id column, which is the key the
            // conversion collects for the sales account lookup and for stubs.
            if (FieldSelections.contains("salesAccount", fields)) {
                fieldsDao.put("idSalesAccount", Boolean.valueOf(true));
            }
            if (FieldSelections.contains("idUserApp", fields)) {
                fieldsDao.put("idUserApp", Boolean.valueOf(true));
            }
            // Requesting the related userApp selects only idUserApp, which feeds both the user
            // lookup and the stub fallback.
            if (FieldSelections.contains("userApp", fields)) {
                fieldsDao.put("idUserApp", Boolean.valueOf(true));
            }
            if (FieldSelections.contains("idUserFO", fields)) {
                fieldsDao.put("idUserFO", Boolean.valueOf(true));
            }
            if (FieldSelections.contains("referenceDate", fields)) {
                fieldsDao.put("referenceDate", Boolean.valueOf(true));
            }
            if (FieldSelections.contains("date", fields)) {
                fieldsDao.put("date", Boolean.valueOf(true));
            }
            if (FieldSelections.contains("idDevice", fields)) {
                fieldsDao.put("idDevice", Boolean.valueOf(true));
            }
            if (FieldSelections.contains("eReconciliationStatus", fields)) {
                fieldsDao.put("eReconciliationStatus", Boolean.valueOf(true));
            }
            if (FieldSelections.contains("sdiStatus", fields)) {
                fieldsDao.put("sdiStatus", Boolean.valueOf(true));
            }
            if (FieldSelections.contains("clock", fields)) {
                fieldsDao.put("clock", Boolean.valueOf(true));
            }
            if (FieldSelections.contains("lastUpdate", fields)) {
                fieldsDao.put("lastUpdate", Boolean.valueOf(true));
            }
            if (FieldSelections.contains("live", fields)) {
                fieldsDao.put("live", Boolean.valueOf(true));
            }
            // Requesting reconciliationTaxes also selects id. The tax lookup keys off each row's
            // id, which comes back only if "id" is selected here.
            if (FieldSelections.contains("id", fields) || FieldSelections.contains("reconciliationTaxes", fields)) {
                fieldsDao.put("id", Boolean.valueOf(true));
            }
        } else {
            fieldsDao = null;
        }
        // Only sort keys that name a stored column are copied, each with its direction value
        // unchanged; keys such as salesAccount, userApp or reconciliationTaxes are dropped. An
        // order holding none of the known keys becomes an empty SortOrder, not null.
        SortOrder orderDao;
        if (order != null) {
            orderDao = new SortOrder();
            // Each key matches at most one branch, since the names compared are all different; the
            // value is read again from order by the same name.
            Iterator i = order.keySet().iterator();
            while (i.hasNext()) {
                String key = (String) i.next();
                if (key.equals("number")) {
                    orderDao.put("number", order.get("number"));
                }
                if (key.equals("serialNumber")) {
                    orderDao.put("serialNumber", order.get("serialNumber"));
                }
                if (key.equals("reconciliationType")) {
                    orderDao.put("reconciliationType", order.get("reconciliationType"));
                }
                if (key.equals("originalReceiptsCount")) {
                    orderDao.put("originalReceiptsCount", order.get("originalReceiptsCount"));
                }
                if (key.equals("originalReceiptsAmount")) {
                    orderDao.put("originalReceiptsAmount", order.get("originalReceiptsAmount"));
                }
                if (key.equals("originalNotCashedAmount")) {
                    orderDao.put("originalNotCashedAmount", order.get("originalNotCashedAmount"));
                }
                if (key.equals("originalFirstInvoice")) {
                    orderDao.put("originalFirstInvoice", order.get("originalFirstInvoice"));
                }
                if (key.equals("originalLastInvoice")) {
                    orderDao.put("originalLastInvoice", order.get("originalLastInvoice"));
                }
                if (key.equals("originalInvoicesCount")) {
                    orderDao.put("originalInvoicesCount", order.get("originalInvoicesCount"));
                }
                if (key.equals("originalInvoicesAmount")) {
                    orderDao.put("originalInvoicesAmount", order.get("originalInvoicesAmount"));
                }
                if (key.equals("originalCreditNotesCount")) {
                    orderDao.put("originalCreditNotesCount", order.get("originalCreditNotesCount"));
                }
                if (key.equals("originalCreditNotesAmount")) {
                    orderDao.put("originalCreditNotesAmount", order.get("originalCreditNotesAmount"));
                }
                if (key.equals("originalReceiptsCanceledCount")) {
                    orderDao.put("originalReceiptsCanceledCount", order.get("originalReceiptsCanceledCount"));
                }
                if (key.equals("originalReceiptsCanceledAmount")) {
                    orderDao.put("originalReceiptsCanceledAmount", order.get("originalReceiptsCanceledAmount"));
                }
                if (key.equals("originalCashAmount")) {
                    orderDao.put("originalCashAmount", order.get("originalCashAmount"));
                }
                if (key.equals("originalElectronicAmount")) {
                    orderDao.put("originalElectronicAmount", order.get("originalElectronicAmount"));
                }
                if (key.equals("originalDiscountOnPaymentAmount")) {
                    orderDao.put("originalDiscountOnPaymentAmount", order.get("originalDiscountOnPaymentAmount"));
                }
                if (key.equals("originalTicketsAmount")) {
                    orderDao.put("originalTicketsAmount", order.get("originalTicketsAmount"));
                }
                if (key.equals("originalTicketsCount")) {
                    orderDao.put("originalTicketsCount", order.get("originalTicketsCount"));
                }
                if (key.equals("originalDeferredReceiptsAmount")) {
                    orderDao.put("originalDeferredReceiptsAmount", order.get("originalDeferredReceiptsAmount"));
                }
                if (key.equals("receiptsCount")) {
                    orderDao.put("receiptsCount", order.get("receiptsCount"));
                }
                if (key.equals("receiptsAmount")) {
                    orderDao.put("receiptsAmount", order.get("receiptsAmount"));
                }
                if (key.equals("notCashedAmount")) {
                    orderDao.put("notCashedAmount", order.get("notCashedAmount"));
                }
                if (key.equals("firstInvoice")) {
                    orderDao.put("firstInvoice", order.get("firstInvoice"));
                }
                if (key.equals("lastInvoice")) {
                    orderDao.put("lastInvoice", order.get("lastInvoice"));
                }
                if (key.equals("invoicesCount")) {
                    orderDao.put("invoicesCount", order.get("invoicesCount"));
                }
                if (key.equals("invoicesAmount")) {
                    orderDao.put("invoicesAmount", order.get("invoicesAmount"));
                }
                if (key.equals("creditNotesCount")) {
                    orderDao.put("creditNotesCount", order.get("creditNotesCount"));
                }
                if (key.equals("creditNotesAmount")) {
                    orderDao.put("creditNotesAmount", order.get("creditNotesAmount"));
                }
                if (key.equals("receiptsCanceledCount")) {
                    orderDao.put("receiptsCanceledCount", order.get("receiptsCanceledCount"));
                }
                if (key.equals("receiptsCanceledAmount")) {
                    orderDao.put("receiptsCanceledAmount", order.get("receiptsCanceledAmount"));
                }
                if (key.equals("cashAmount")) {
                    orderDao.put("cashAmount", order.get("cashAmount"));
                }
                if (key.equals("electronicAmount")) {
                    orderDao.put("electronicAmount", order.get("electronicAmount"));
                }
                if (key.equals("discountOnPaymentAmount")) {
                    orderDao.put("discountOnPaymentAmount", order.get("discountOnPaymentAmount"));
                }
                if (key.equals("ticketsAmount")) {
                    orderDao.put("ticketsAmount", order.get("ticketsAmount"));
                }
                if (key.equals("ticketsCount")) {
                    orderDao.put("ticketsCount", order.get("ticketsCount"));
                }
                if (key.equals("deferredReceiptsAmount")) {
                    orderDao.put("deferredReceiptsAmount", order.get("deferredReceiptsAmount"));
                }
                if (key.equals("originalBillsCount")) {
                    orderDao.put("originalBillsCount", order.get("originalBillsCount"));
                }
                if (key.equals("originalBillsAmount")) {
                    orderDao.put("originalBillsAmount", order.get("originalBillsAmount"));
                }
                if (key.equals("originalBillsCanceledCount")) {
                    orderDao.put("originalBillsCanceledCount", order.get("originalBillsCanceledCount"));
                }
                if (key.equals("originalBillsCanceledAmount")) {
                    orderDao.put("originalBillsCanceledAmount", order.get("originalBillsCanceledAmount"));
                }
                if (key.equals("originalInvoicesCanceledCount")) {
                    orderDao.put("originalInvoicesCanceledCount", order.get("originalInvoicesCanceledCount"));
                }
                if (key.equals("originalInvoicesCanceledAmount")) {
                    orderDao.put("originalInvoicesCanceledAmount", order.get("originalInvoicesCanceledAmount"));
                }
                // Related objects are sortable only through their id columns, since their loaded
                // fields are not columns of this table.
                if (key.equals("idWorkshift")) {
                    orderDao.put("idWorkshift", order.get("idWorkshift"));
                }
                if (key.equals("idSalesAccount")) {
                    orderDao.put("idSalesAccount", order.get("idSalesAccount"));
                }
                if (key.equals("idUserApp")) {
                    orderDao.put("idUserApp", order.get("idUserApp"));
                }
                if (key.equals("idUserFO")) {
                    orderDao.put("idUserFO", order.get("idUserFO"));
                }
                if (key.equals("referenceDate")) {
                    orderDao.put("referenceDate", order.get("referenceDate"));
                }
                if (key.equals("date")) {
                    orderDao.put("date", order.get("date"));
                }
                if (key.equals("idDevice")) {
                    orderDao.put("idDevice", order.get("idDevice"));
                }
                if (key.equals("eReconciliationStatus")) {
                    orderDao.put("eReconciliationStatus", order.get("eReconciliationStatus"));
                }
                if (key.equals("sdiStatus")) {
                    orderDao.put("sdiStatus", order.get("sdiStatus"));
                }
                if (key.equals("clock")) {
                    orderDao.put("clock", order.get("clock"));
                }
                if (key.equals("lastUpdate")) {
                    orderDao.put("lastUpdate", order.get("lastUpdate"));
                }
                if (key.equals("live")) {
                    orderDao.put("live", order.get("live"));
                }
                if (key.equals("id")) {
                    orderDao.put("id", order.get("id"));
                }
            }
        } else {
            orderDao = null;
        }
        // The catch covers DataAccessException only; it is turned into a ServiceException with the
        // original as its cause.
        try {
            // Raw PagedResult, so records arrive untyped and are cast per element in the
            // conversion.
            PagedResult found = welsaRex.find(skip, take, fieldsDao, orderDao, filterDao);
            // Builds a new result from the repository's total count and the converted records, so
            // the count describes the whole match, not just this page.
            return new PagedResult<>(found.totalCount, toDomainReconciliations(found.records, fields));
        } catch (DataAccessException exception) {
            throw new ServiceException(exception);
        }
    }
}
