/*
 * Turns rows from several SQLite readers into business entities for one of six entity types,
 * chosen by kind when the object is built. Each find method fills the unset criteria of the
 * caller's filter from the stored default filter and copies them into the reader's own filter
 * type. It then narrows the requested fields to real columns with buildFieldSelection, runs the
 * query and passes the rows to loadRelations. loadRelations collects distinct related ids, fetches
 * those entities in batches of batchSize through service or subclasses, and attaches them. An id
 * with no fetched match gets a stub that holds only the id, and a DataAccessException from a
 * reader is rethrown as ServiceException.
 */
package dao.mapping

import app.billing.sync.BillDetailLoader
import loaders.CategoryMapSource
import loaders.ItemSource
import com.torvifen.fenlevia.bl.bill.entity.Bill
import com.torvifen.fenlevia.bl.bill.entity.impl.BillFilterImpl
import com.torvifen.fenlevia.bl.bill.entity.impl.BillImpl
import com.torvifen.fenlevia.bl.deferred.invoice.bill.entity.DeferredBillInvoice
import com.torvifen.fenlevia.bl.deferred.invoice.bill.entity.DeferredBillInvoiceFilter
import com.torvifen.fenlevia.bl.deferred.invoice.bill.entity.DeferredInvoiceBill
import com.torvifen.fenlevia.bl.deferred.invoice.bill.entity.DeferredInvoiceBillFilter
import com.torvifen.fenlevia.bl.deferred.invoice.bill.entity.impl.DeferredBillInvoiceFilterImpl
import com.torvifen.fenlevia.bl.deferred.invoice.bill.entity.impl.DeferredBillInvoiceImpl
import com.torvifen.fenlevia.bl.deferred.invoice.bill.entity.impl.DeferredInvoiceBillFilterImpl
import com.torvifen.fenlevia.bl.deferred.invoice.bill.entity.impl.DeferredInvoiceBillImpl
import com.torvifen.fenlevia.bl.documents.entity.DocumentNumbering
import com.torvifen.fenlevia.bl.documents.entity.impl.DocumentNumberingFilterImpl
import com.torvifen.fenlevia.bl.documents.entity.impl.DocumentNumberingImpl
import com.torvifen.fenlevia.bl.invoice.entity.Invoice
import com.torvifen.fenlevia.bl.invoice.entity.InvoiceFilter
import com.torvifen.fenlevia.bl.invoice.entity.impl.InvoiceFilterImpl
import com.torvifen.fenlevia.bl.invoice.entity.impl.InvoiceImpl
import com.torvifen.fenlevia.bl.items.entity.Category
import com.torvifen.fenlevia.bl.items.entity.Item
import com.torvifen.fenlevia.bl.items.entity.impl.CategoryFilterImpl
import com.torvifen.fenlevia.bl.items.entity.impl.CategoryImpl
import com.torvifen.fenlevia.bl.items.entity.impl.ItemFilterImpl
import com.torvifen.fenlevia.bl.items.entity.impl.ItemImpl
import com.torvifen.fenlevia.bl.managment.entity.User
import com.torvifen.fenlevia.bl.managment.entity.impl.UserFilterImpl
import com.torvifen.fenlevia.bl.managment.entity.impl.UserImpl
import com.torvifen.fenlevia.bl.menu.entity.CourseChoice
import com.torvifen.fenlevia.bl.menu.entity.CourseChoiceFilter
import com.torvifen.fenlevia.bl.menu.entity.impl.CourseChoiceFilterImpl
import com.torvifen.fenlevia.bl.menu.entity.impl.CourseChoiceImpl
import com.torvifen.fenlevia.bl.printer.entity.Printer
import com.torvifen.fenlevia.bl.printer.entity.impl.PrinterFilterImpl
import com.torvifen.fenlevia.bl.printer.entity.impl.PrinterImpl
import com.torvifen.fenlevia.bl.receipt.entity.Receipt
import com.torvifen.fenlevia.bl.receipt.entity.ReceiptFilter
import com.torvifen.fenlevia.bl.receipt.entity.impl.ReceiptFilterImpl
import com.torvifen.fenlevia.bl.receipt.entity.impl.ReceiptImpl
import com.torvifen.fenlevia.bl.risto.entity.OrderLock
import com.torvifen.fenlevia.bl.risto.entity.Room
import com.torvifen.fenlevia.bl.risto.entity.enumeration.LockOperation
import com.torvifen.fenlevia.bl.risto.entity.enumeration.LockState
import com.torvifen.fenlevia.bl.risto.entity.enumeration.LockType
import com.torvifen.fenlevia.bl.risto.entity.impl.OrderLockImpl
import com.torvifen.fenlevia.bl.risto.entity.impl.RoomFilterImpl
import com.torvifen.fenlevia.bl.risto.entity.impl.RoomImpl
import com.torvifen.fenlevia.dal.deferred.invoice.bill.entity.DAODeferredBillInvoice
import com.torvifen.fenlevia.dal.deferred.invoice.bill.entity.DAODeferredInvoiceBill
import com.torvifen.fenlevia.dal.invoice.entity.DAOInvoice
import com.torvifen.fenlevia.dal.menu.entity.DAOCourseChoice
import com.torvifen.fenlevia.dal.receipt.entity.DAOReceipt
import com.torvifen.fenlevia.dal.risto.entity.DAOOrderLock
import dataaccess.DataAccessException
import filter.reconciliation.ReconciliationTaxDepartmentFilter
import filter.reconciliation.ReconciliationTaxFilter
import db.billinvoice.DeferredBillInvoiceReader as SqliteDeferredBillInvoiceDao
import db.billinvoice.SqliteDeferredInvoiceBillDao
import filter.InvoiceFilter as InvoiceDaoFilter
import db.invoice.SqliteInvoiceDao
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedList
import app.user.UserDao
import filter.WorkstationSearchFilter
import app.billitem.store.CourseChoiceReader as SqliteCourseChoiceDao
import app.documents3.DocumentNumberingQuery
import paging.PagedResult
import app.fentemex.EntityQueryAdapter
import app.model.IdFilter
import app.receipt.sqlite.SqliteReceiptReader
import app.sqlite.OrderLockSqliteRetriever as SqliteOrderLockDao
import filterquery.RoomQuery
import query.FieldSelection
import query.FieldSelections
import query.SortOrder
import service.ServiceException

/**
 * Maps DAO rows to business entities and loads the selected relations in batches.
 * [kind] selects the entity type. (R8 had merged kotlinx-serialization's
 * PolymorphicModuleBuilder, a TLS settings holder and kotlin-reflect's resolver context
 * into this class; those libraries are used as they are, so their parts are not kept here.)
 */
@Suppress("UNCHECKED_CAST")
class EntityLoader {
    /**
     * Chooses the branch taken by loadRelations, buildFieldSelection and copyRequestedFields. It
     * holds one of the KIND_ constants. Any value other than 0 to 4 falls to the else branches,
     * which handle order lock rows.
     */
    @JvmField
    var kind: Int

    /**
     * The SQLite reader that the find methods cast and query. Its class must match the find method
     * called: findInvoices casts it to SqliteInvoiceDao, findReceipts to SqliteReceiptReader, and
     * so on. A mismatch throws ClassCastException.
     */
    @JvmField
    val base: Any

    /**
     * First relation source, cast per kind in loadRelations: BillDetailLoader for both deferred
     * kinds, DocumentNumberingQuery for invoices, ItemSource for course choices,
     * EntityQueryAdapter for receipts and UserDao for order locks. No constructor sets it, so
     * while it is null the relation it serves is filled only with id stubs.
     */
    @JvmField
    var service: Any? = null

    /**
     * Second relation source, also assigned after construction. It is another EntityLoader for the
     * deferred kinds, invoices and receipts, a CategoryMapSource for course choices and a
     * RoomQuery for order locks. A nested EntityLoader must wrap the reader that its called find
     * method casts base to. For example, the receipt relation of a deferred bill invoice needs a
     * loader built on SqliteReceiptReader.
     */
    @JvmField
    var subclasses: Any? = null

    /**
     * Default criteria: each non-null criterion fills the matching null one in the filter passed
     * to a find method. Only the course choice constructors supply it. Each find method casts it
     * to that method's filter interface, so a null value passes every cast.
     */
    @JvmField
    var filter: Any? = null

    /**
     * Largest number of ids sent in one relation query. When it is null, perBatch becomes the full
     * id count, so each relation is fetched in a single query.
     */
    @JvmField
    var batchSize: Any? = null

    /**
     * Main constructor that all the others delegate to. It leaves service and subclasses null;
     * they must be assigned before loadRelations runs if related entities are to be fetched
     * instead of stubbed.
     */
    constructor(base: Any, filter: CourseChoiceFilterImpl?, batchSize: Int?, kind: Int) {
        this.kind = kind
        this.base = base
        this.filter = filter
        this.batchSize = batchSize
    }

    /**
     * Hydrates the selected relation fields of the kind's entity type onto each
     * element of [records].
     */
    fun loadRelations(records: Collection<*>, fieldSelection: FieldSelection?): ArrayList<Any?> {
        // The raw selection, including relation names and their nested sub-selections, is what
        // drives the relation fetches below; the column-only version built by buildFieldSelection
        // is never used here.
        val fieldSelections = fieldSelection
        // Each branch casts records to its DAO row type, so the collection must hold rows of this
        // loader's kind or the loops throw ClassCastException. The returned list keeps the order
        // of records and has exactly one entity per row.
        return when (kind) {
            // Deferred bill invoice: the bill relation ("billInvoice") is fetched through service
            // and the receipt relation ("receipt") through subclasses, each only when its name is
            // selected.
            KIND_DEFERRED_BILL_INVOICE -> {
                val billLoader = service as BillDetailLoader?
                // Map<String, Bill>
                var billsById: HashMap<String, Bill>? = null
                // Runs only when a loader is set and "billInvoice" is selected. Otherwise
                // billsById stays null, and every row with an idBillInvoice later gets a BillImpl
                // that carries just that id.
                if (billLoader != null && FieldSelections.isSelected("billInvoice", fieldSelections)) {
                    // Distinct ids in first-seen order: the contains check on the list keeps each
                    // id once. Rows with ids b1, b2, b1 give [b1, b2], and a null id is skipped.
                    val billIds = ArrayList<String>()
                    for (record in (records as Collection<DAODeferredBillInvoice>)) {
                        if (record.getIdBillInvoice() != null) {
                            if (!billIds.contains(record.getIdBillInvoice()))
                                billIds.add(record.getIdBillInvoice())
                        }
                    }
                    // When no row has a non-null id, no query runs and billsById stays null, so
                    // the stub fallback applies.
                    if (billIds.size > 0) {
                        // The nested selection under "billInvoice" tells the bill loader which of
                        // the bill's own fields and relations to fill.
                        val billSelection = FieldSelections.subSelection("billInvoice", fieldSelections)
                        val billFilter = BillFilterImpl()
                        // Example: 5 ids with batchSize 2 give slices [0,2), [2,4) and [4,5). The
                        // offsets are 0, 2 and 4, and 6 ends the loop. With batchSize null,
                        // perBatch is 5 and one query covers all ids.
                        val perBatch = batchSize as Int? ?: billIds.size
                        var offset = 0
                        billsById = HashMap<String, Bill>()
                        do {
                            // Clamps the last slice to the list end so that subList never passes
                            // size. With 5 ids, offset 4 and perBatch 2, upTo becomes 5, not 6.
                            val upTo = if (offset + perBatch > billIds.size) billIds.size else offset + perBatch
                            val slice = billIds.subList(offset, upTo).toTypedArray()
                            // The same filter object is reused for every batch; each pass replaces
                            // its id array with the current slice.
                            billFilter.setId(slice)
                            // loadBillsById returns a map keyed by bill id, which is merged into
                            // billsById. An id the loader does not return stays absent and later
                            // falls back to a stub.
                            val found = billLoader.loadBillsById(billFilter, billSelection)
                            billsById.putAll(found)
                            offset += perBatch
                        } while (offset < billIds.size)
                    }
                }

                // Map<String, Receipt>
                var receiptsById: HashMap<String, Receipt>? = null
                // Receipts are fetched by calling findReceipts on the nested EntityLoader. That
                // call also applies the nested loader's own default filter and, following
                // receiptSelection, loads the receipts' relations in turn.
                if (subclasses != null && FieldSelections.isSelected("receipt", fieldSelections)) {
                    val receiptIds = ArrayList<String>()
                    for (record in (records as Collection<DAODeferredBillInvoice>)) {
                        if (record.getIdReceipt() != null) {
                            if (!receiptIds.contains(record.getIdReceipt()))
                                receiptIds.add(record.getIdReceipt())
                        }
                    }
                    if (receiptIds.size > 0) {
                        val receiptSelection = FieldSelections.subSelection("receipt", fieldSelections)
                        val receiptFilter = ReceiptFilterImpl()
                        // The same batch rule as for bills: batchSize, or every distinct receipt
                        // id in one query when it is null.
                        val perBatch = batchSize as Int? ?: receiptIds.size
                        var offset = 0
                        receiptsById = HashMap<String, Receipt>()
                        do {
                            val upTo = if (offset + perBatch > receiptIds.size) receiptIds.size else offset + perBatch
                            val slice = receiptIds.subList(offset, upTo).toTypedArray()
                            receiptFilter.ids = slice
                            // findReceipts returns a PagedResult rather than a map, so its records
                            // are keyed by getId here. If two records share an id, the later one
                            // replaces the earlier.
                            val found = (subclasses as EntityLoader).findReceipts(receiptSelection, receiptFilter)
                            val batch = HashMap<String, Receipt>()
                            for (receipt in found.getRecords()) { batch.put(receipt.getId(), receipt) }
                            receiptsById.putAll(batch)
                            offset += perBatch
                        } while (offset < receiptIds.size)
                    }
                }

                // The rows are walked a second time, now that both lookup maps are complete, to
                // build one entity per row.
                val rows = records as Collection<DAODeferredBillInvoice>
                val destination = ArrayList<Any?>(rows.size)
                for (row in rows) {
                    // For each relation the fetched entity is used when present. If the map is
                    // null or lacks the id, an Impl holding only the id is set, and a null id
                    // leaves the relation null. Example: idBillInvoice b7 with no b7 in billsById
                    // yields a BillImpl whose id is b7.
                    val entity: DeferredBillInvoice = DeferredBillInvoiceImpl().setId(row.getId())
                        .setInvoiceLive(row.getInvoiceLive())
                        .setIdBillInvoice(row.getIdBillInvoice()).setBillInvoice(
                            (if (row.getIdBillInvoice() != null && billsById != null) billsById[row.getIdBillInvoice()] else null)
                                ?: if (row.getIdBillInvoice() != null) BillImpl().setId(row.getIdBillInvoice()) as Bill? else null
                        ).setIdReceipt(row.getIdReceipt()).setReceipt(
                            (if (row.getIdReceipt() != null && receiptsById != null) receiptsById[row.getIdReceipt()] else null)
                                ?: if (row.getIdReceipt() != null) ReceiptImpl().setId(row.getIdReceipt()) else null
                        )
                    destination.add(entity)
                }
                destination
            }

            // Deferred invoice bill: invoices come from the nested EntityLoader through
            // findInvoices, so that loader must wrap SqliteInvoiceDao. Bills come from service.
            // Invoices are gathered first, but neither fetch depends on the other.
            KIND_DEFERRED_INVOICE_BILL -> {
                // Map<String, Invoice>
                var invoicesById: HashMap<String, Invoice>? = null
                // Runs only when subclasses is set and "invoice" is selected; otherwise rows with
                // an idInvoice get InvoiceImpl stubs.
                if (subclasses != null && FieldSelections.isSelected("invoice", fieldSelections)) {
                    val invoiceIds = ArrayList<String>()
                    for (record in (records as Collection<DAODeferredInvoiceBill>)) {
                        if (record.getIdInvoice() != null) {
                            if (!invoiceIds.contains(record.getIdInvoice()))
                                invoiceIds.add(record.getIdInvoice())
                        }
                    }
                    if (invoiceIds.size > 0) {
                        val invoiceSelection = FieldSelections.subSelection("invoice", fieldSelections)
                        val invoiceFilter = InvoiceFilterImpl()
                        // Same batching as above: batchSize caps each slice of invoice ids, and
                        // null means one query.
                        val perBatch = batchSize as Int? ?: invoiceIds.size
                        var offset = 0
                        invoicesById = HashMap<String, Invoice>()
                        do {
                            val upTo = if (offset + perBatch > invoiceIds.size) invoiceIds.size else offset + perBatch
                            val slice = invoiceIds.subList(offset, upTo).toTypedArray()
                            invoiceFilter.ids = slice
                            // Each findInvoices call queries the invoice reader and then loads the
                            // invoices' own documentNumbering and deferredBills relations, as far
                            // as invoiceSelection asks.
                            val found = (subclasses as EntityLoader).findInvoices(invoiceSelection, invoiceFilter)
                            val batch = HashMap<String, Invoice>()
                            // The invoice records are keyed by their id; as with receipts, a
                            // repeated id keeps the last record.
                            for (invoice in found.getRecords()) { batch.put(invoice.getId(), invoice) }
                            invoicesById.putAll(batch)
                            offset += perBatch
                        } while (offset < invoiceIds.size)
                    }
                }

                // Loads bills with the same steps as the deferred bill invoice branch, but keyed
                // on idBill and the field name "bill".
                val billLoader = service as BillDetailLoader?
                // Map<String, Bill>
                var billsById: HashMap<String, Bill>? = null
                if (billLoader != null && FieldSelections.isSelected("bill", fieldSelections)) {
                    val billIds = ArrayList<String>()
                    for (record in (records as Collection<DAODeferredInvoiceBill>)) {
                        if (record.getIdBill() != null) {
                            if (!billIds.contains(record.getIdBill()))
                                billIds.add(record.getIdBill())
                        }
                    }
                    if (billIds.size > 0) {
                        val billSelection = FieldSelections.subSelection("bill", fieldSelections)
                        val billFilter = BillFilterImpl()
                        val perBatch = batchSize as Int? ?: billIds.size
                        var offset = 0
                        billsById = HashMap<String, Bill>()
                        do {
                            val upTo = if (offset + perBatch > billIds.size) billIds.size else offset + perBatch
                            val slice = billIds.subList(offset, upTo).toTypedArray()
                            billFilter.setId(slice)
                            // The map returned by the bill loader is merged directly, with no
                            // re-keying.
                            val found = billLoader.loadBillsById(billFilter, billSelection)
                            billsById.putAll(found)
                            offset += perBatch
                        } while (offset < billIds.size)
                    }
                }

                // One DeferredInvoiceBillImpl is built per row, in row order, after both maps are
                // final.
                val rows = records as Collection<DAODeferredInvoiceBill>
                val destination = ArrayList<Any?>(rows.size)
                for (row in rows) {
                    // The bill and invoice use the same rule as above: a fetched entity if found,
                    // an id-only stub if the id is set but not fetched, and null if the id is
                    // null.
                    val entity: DeferredInvoiceBill = DeferredInvoiceBillImpl().setId(row.getId())
                        .setIdBill(row.getIdBill()).setBill(
                            (if (row.getIdBill() != null && billsById != null) billsById[row.getIdBill()] else null)
                                ?: if (row.getIdBill() != null) BillImpl().setId(row.getIdBill()) as Bill? else null
                        ).setIdInvoice(row.getIdInvoice()).setInvoice(
                            (if (row.getIdInvoice() != null && invoicesById != null) invoicesById[row.getIdInvoice()] else null)
                                ?: if (row.getIdInvoice() != null) InvoiceImpl().setId(row.getIdInvoice()) else null
                        )
                    destination.add(entity)
                }
                destination
            }

            // Invoice: document numberings are looked up through service by foreign id. Deferred
            // bills are a one-to-many relation, found by the invoices' own ids through the nested
            // loader and grouped per invoice.
            KIND_INVOICE -> {
                val numberingQuery = service as DocumentNumberingQuery?
                // Map<String, DocumentNumbering>
                var numberingsById: HashMap<String, DocumentNumbering>? = null
                // Runs only with a numbering query set and "documentNumbering" selected; otherwise
                // a row with idDocumentNumbering gets a DocumentNumberingImpl stub.
                if (numberingQuery != null && FieldSelections.isSelected("documentNumbering", fieldSelections)) {
                    val numberingIds = ArrayList<String>()
                    for (record in (records as Collection<DAOInvoice>)) {
                        if (record.getIdDocumentNumbering() != null) {
                            if (!numberingIds.contains(record.getIdDocumentNumbering()))
                                numberingIds.add(record.getIdDocumentNumbering())
                        }
                    }
                    if (numberingIds.size > 0) {
                        val numberingSelection = FieldSelections.subSelection("documentNumbering", fieldSelections)
                        val numberingFilter = DocumentNumberingFilterImpl()
                        // Batches the numbering ids by batchSize, or sends all of them in one
                        // query when batchSize is null.
                        val perBatch = batchSize as Int? ?: numberingIds.size
                        var offset = 0
                        numberingsById = HashMap<String, DocumentNumbering>()
                        do {
                            val upTo = if (offset + perBatch > numberingIds.size) numberingIds.size else offset + perBatch
                            val slice = numberingIds.subList(offset, upTo).toTypedArray()
                            numberingFilter.setId(slice)
                            // findNumberings returns a map keyed by numbering id. It is merged
                            // after an unchecked cast, which fails only later, when a value is
                            // read as DocumentNumbering.
                            val found = numberingQuery.findNumberings(numberingSelection, numberingFilter)
                            numberingsById.putAll(found as Map<String, DocumentNumbering>)
                            offset += perBatch
                        } while (offset < numberingIds.size)
                    }
                }

                // Map<String, LinkedList<DeferredInvoiceBill>>
                var deferredBillsByInvoice: HashMap<String, LinkedList<DeferredInvoiceBill>>? = null
                // Unlike the foreign-key relations, the ids here are the invoices' own ids,
                // collected without a null check, and the results are grouped into lists rather
                // than matched one to one.
                if (subclasses != null && FieldSelections.isSelected("deferredBills", fieldSelections)) {
                    val invoiceIds = ArrayList<String>()
                    for (record in (records as Collection<DAOInvoice>)) {
                        if (!invoiceIds.contains(record.getId())) invoiceIds.add(record.getId())
                    }
                    // The sub-selection under "deferredBills" chooses the deferred bill fields
                    // and, through the nested loader, its bill and invoice relations.
                    val deferredSelection = FieldSelections.subSelection("deferredBills", fieldSelections)
                    val deferredFilter = DeferredInvoiceBillFilterImpl()
                    val perBatch = batchSize as Int? ?: invoiceIds.size
                    var offset = 0
                    // The map is created before the empty check, so once the relation is selected
                    // it is never null, even when there are no rows.
                    deferredBillsByInvoice = HashMap<String, LinkedList<DeferredInvoiceBill>>()
                    if (invoiceIds.size > 0) {
                        do {
                            val upTo = if (offset + perBatch > invoiceIds.size) invoiceIds.size else offset + perBatch
                            val slice = invoiceIds.subList(offset, upTo).toTypedArray()
                            // The nested query matches deferred bills whose idInvoice is in the
                            // current slice of invoice ids.
                            deferredFilter.idInvoice = slice
                            val found = (subclasses as EntityLoader).findDeferredInvoiceBills(deferredSelection, deferredFilter)
                            for (deferredBill in found.getRecords()) {
                                // Groups the results by invoice: each deferred bill is appended to
                                // the list for its idInvoice, and the list is created the first
                                // time that id appears. Bills d1 and d2 that both have idInvoice
                                // i1 give i1 -> [d1, d2] in result order.
                                var bills = deferredBillsByInvoice[deferredBill.getIdInvoice()]
                                if (bills == null) {
                                    bills = LinkedList<DeferredInvoiceBill>()
                                    deferredBillsByInvoice.put(deferredBill.getIdInvoice(), bills)
                                }
                                bills.add(deferredBill)
                            }
                            offset += perBatch
                        } while (offset < invoiceIds.size)
                    }
                }

                val rows = records as Collection<DAOInvoice>
                val destination = ArrayList<Any?>(rows.size)
                for (row in rows) {
                    // Copies every invoice column from the row to the entity, then attaches the
                    // two relations built above.
                    val entity: Invoice = InvoiceImpl().setId(row.getId())
                        .setIdBill(row.getIdBill())
                        .setIdPrinter(row.getIdPrinter())
                        .setDeferred(row.getDeferred())
                        .setNumber(row.getNumber()).setPayed(row.getPayed())
                        .setShipping(row.getShipping())
                        .setInternalWorkflowStatus(row.getInternalWorkflowStatus())
                        .setPackages(row.getPackages()).setWeight(row.getWeight())
                        .setTransporter(row.getTransporter())
                        .setAppearance(row.getAppearance())
                        .setCarrierName(row.getCarrierName())
                        .setCarrierFirstname(row.getCarrierFirstname())
                        .setCarrierLastname(row.getCarrierLastname())
                        .setCarrierVatNumber(row.getCarrierVatNumber())
                        .setCarrierCountry(row.getCarrierCountry())
                        .setDestinationStreet(row.getDestinationStreet())
                        .setDestinationCity(row.getDestinationCity())
                        .setDestinationZipcode(row.getDestinationZipcode())
                        .setDestinationDistrict(row.getDestinationDistrict())
                        .setDestinationCountry(row.getDestinationCountry())
                        .setDueDate(row.getDueDate())
                        .setDueDateTime(row.getDueDateTime())
                        .setIdDocumentNumbering(row.getIdDocumentNumbering())
                        .setSplitPayment(row.getSplitPayment()).setDocumentNumbering(
                            (if (row.getIdDocumentNumbering() != null && numberingsById != null) numberingsById[row.getIdDocumentNumbering()] else null)
                                ?: if (row.getIdDocumentNumbering() != null) DocumentNumberingImpl().setId(
                                    row.getIdDocumentNumbering()
                                ) as DocumentNumbering? else null
                        ).setDeferredBills(
                            if (row.getId() != null && deferredBillsByInvoice != null) deferredBillsByInvoice[row.getId()] else null
                        ).setExtraDataNature(row.getExtraDataNature())
                        .setExtraDataDocumentId(row.getExtraDataDocumentId())
                        .setExtraDataDate(row.getExtraDataDate())
                        .setExtraDataCCC(row.getExtraDataCCC())
                        .setExtraDataCUP(row.getExtraDataCUP())
                        .setExtraDataCIG(row.getExtraDataCIG())
                    destination.add(entity)
                }
                destination
            }

            // Course choice: items come from service as an ItemSource and categories from
            // subclasses as a CategoryMapSource. Both return maps keyed by id, so no re-keying is
            // needed.
            KIND_COURSE_CHOICE -> {
                val itemSource = service as ItemSource?
                // Map<String, Item>
                var itemsById: HashMap<String, Item>? = null
                // Runs only with an item source set and "item" selected; otherwise each row with
                // an idItem gets an ItemImpl stub.
                if (itemSource != null && FieldSelections.isSelected("item", fieldSelections)) {
                    val itemIds = ArrayList<String>()
                    for (record in (records as Collection<DAOCourseChoice>)) {
                        if (record.getIdItem() != null) {
                            if (!itemIds.contains(record.getIdItem())) itemIds.add(
                                record.getIdItem()
                            )
                        }
                    }
                    if (itemIds.size > 0) {
                        val itemSelection = FieldSelections.subSelection("item", fieldSelections)
                        val itemFilter = ItemFilterImpl()
                        val perBatch = batchSize as Int? ?: itemIds.size
                        var offset = 0
                        itemsById = HashMap<String, Item>()
                        do {
                            val upTo = if (offset + perBatch > itemIds.size) itemIds.size else offset + perBatch
                            val slice = itemIds.subList(offset, upTo).toTypedArray()
                            itemFilter.id = slice
                            // getItemsById receives the nested "item" selection and the current id
                            // slice, and its map is merged after an unchecked cast.
                            val found = itemSource.getItemsById(itemSelection, itemFilter)
                            itemsById.putAll(found as Map<String, Item>)
                            offset += perBatch
                        } while (offset < itemIds.size)
                    }
                }

                // Categories come from a map-returning source, not a nested EntityLoader, so no
                // default filter is applied to them.
                val categorySource = subclasses as CategoryMapSource?
                // Map<String, Category>
                var categoriesById: HashMap<String, Category>? = null
                if (categorySource != null && FieldSelections.isSelected("category", fieldSelections)) {
                    val categoryIds = ArrayList<String>()
                    for (record in (records as Collection<DAOCourseChoice>)) {
                        if (record.getIdCategory() != null) {
                            if (!categoryIds.contains(record.getIdCategory())) categoryIds.add(
                                record.getIdCategory()
                            )
                        }
                    }
                    if (categoryIds.size > 0) {
                        val categorySelection = FieldSelections.subSelection("category", fieldSelections)
                        val categoryFilter = CategoryFilterImpl()
                        val perBatch = batchSize as Int? ?: categoryIds.size
                        var offset = 0
                        categoriesById = HashMap<String, Category>()
                        do {
                            val upTo = if (offset + perBatch > categoryIds.size) categoryIds.size else offset + perBatch
                            val slice = categoryIds.subList(offset, upTo).toTypedArray()
                            categoryFilter.id = slice
                            // The category map from this batch is merged into categoriesById; an
                            // id missing from it later becomes a CategoryImpl stub.
                            val found = categorySource.findCategoriesById(categorySelection, categoryFilter)
                            categoriesById.putAll(found as Map<String, Category>)
                            offset += perBatch
                        } while (offset < categoryIds.size)
                    }
                }

                val rows = records as Collection<DAOCourseChoice>
                val destination = ArrayList<Any?>(rows.size)
                for (row in rows) {
                    // Builds the course choice from the row, with item and category following the
                    // same order of preference: fetched entity, then id-only stub, then null. The
                    // id is set last, and the chain's result is cast to CourseChoice.
                    val entity: CourseChoice = CourseChoiceImpl().setIdCourse(row.getIdCourse())
                        .setIdItem(row.getIdItem()).setIdCategory(row.getIdCategory())
                        .setMultiplier(row.getMultiplier()).setItem(
                            (if (row.getIdItem() != null && itemsById != null) itemsById[row.getIdItem()] else null)
                                ?: if (row.getIdItem() != null) ItemImpl().setId(row.getIdItem()) as Item? else null
                        ).setLocal(row.getLocal()).setCategory(
                            (if (row.getIdCategory() != null && categoriesById != null) categoriesById[row.getIdCategory()] else null)
                                ?: if (row.getIdCategory() != null) CategoryImpl().setId(row.getIdCategory()) as Category? else null
                        ).setClock(row.getClock()).setLastUpdate(row.getLastUpdate())
                        .setLive(row.getLive()).setId(row.getId()) as CourseChoice
                    destination.add(entity)
                }
                destination
            }

            // Receipt: printers come from service as an EntityQueryAdapter. Deferred invoices are
            // grouped by receipt id through findDeferredBillInvoices on subclasses, so that loader
            // must wrap the deferred bill invoice reader.
            KIND_RECEIPT -> {
                val printerQuery = service as EntityQueryAdapter?
                // Map<String, Printer>
                var printersById: HashMap<String, Printer>? = null
                // Runs only with a printer query set and "printer" selected; otherwise rows with
                // an idPrinter get PrinterImpl stubs.
                if (printerQuery != null && FieldSelections.isSelected("printer", fieldSelections)) {
                    val printerIds = ArrayList<String>()
                    for (record in (records as Collection<DAOReceipt>)) {
                        if (record.getIdPrinter() != null) {
                            if (!printerIds.contains(record.getIdPrinter())) printerIds.add(
                                record.getIdPrinter()
                            )
                        }
                    }
                    if (printerIds.size > 0) {
                        val printerSelection = FieldSelections.subSelection("printer", fieldSelections)
                        val printerFilter = PrinterFilterImpl()
                        val perBatch = batchSize as Int? ?: printerIds.size
                        var offset = 0
                        printersById = HashMap<String, Printer>()
                        do {
                            val upTo = if (offset + perBatch > printerIds.size) printerIds.size else offset + perBatch
                            val slice = printerIds.subList(offset, upTo).toTypedArray()
                            printerFilter.id = slice
                            // mapPrintersById returns printers keyed by id for the current slice,
                            // merged after an unchecked cast.
                            val found = printerQuery.mapPrintersById(printerSelection, printerFilter)
                            printersById.putAll(found as Map<String, Printer>)
                            offset += perBatch
                        } while (offset < printerIds.size)
                    }
                }

                // Map<String, LinkedList<DeferredBillInvoice>>
                var deferredInvoicesByReceipt: HashMap<String, LinkedList<DeferredBillInvoice>>? = null
                // Receipt ids are collected without a null check; the map below is created
                // whenever the relation is selected, even with no rows.
                if (subclasses != null && FieldSelections.isSelected("deferredInvoices", fieldSelections)) {
                    val receiptIds = ArrayList<String>()
                    for (record in (records as Collection<DAOReceipt>)) {
                        if (!receiptIds.contains(record.getId())) receiptIds.add(record.getId())
                    }
                    val deferredSelection = FieldSelections.subSelection("deferredInvoices", fieldSelections)
                    val deferredFilter = DeferredBillInvoiceFilterImpl()
                    val perBatch = batchSize as Int? ?: receiptIds.size
                    var offset = 0
                    deferredInvoicesByReceipt = HashMap<String, LinkedList<DeferredBillInvoice>>()
                    if (receiptIds.size > 0) {
                        do {
                            val upTo = if (offset + perBatch > receiptIds.size) receiptIds.size else offset + perBatch
                            val slice = receiptIds.subList(offset, upTo).toTypedArray()
                            // The nested query matches deferred bill invoices whose idReceipt is
                            // in the current slice.
                            deferredFilter.idReceipt = slice
                            val found = (subclasses as EntityLoader).findDeferredBillInvoices(deferredSelection, deferredFilter)
                            for (deferredInvoice in found.getRecords()) {
                                // Each deferred invoice is appended to the list for its idReceipt,
                                // and the list is created on first sight. Several invoices for one
                                // receipt keep their result order.
                                var invoices = deferredInvoicesByReceipt[deferredInvoice.getIdReceipt()]
                                if (invoices == null) {
                                    invoices = LinkedList<DeferredBillInvoice>()
                                    deferredInvoicesByReceipt.put(deferredInvoice.getIdReceipt(), invoices)
                                }
                                invoices.add(deferredInvoice)
                            }
                            offset += perBatch
                        } while (offset < receiptIds.size)
                    }
                }

                val rows = records as Collection<DAOReceipt>
                val destination = ArrayList<Any?>(rows.size)
                for (row in rows) {
                    // A receipt gets its printer by the usual fallback. Its deferredInvoices are
                    // null when that relation is not selected or no deferred invoice refers to its
                    // id.
                    val entity: Receipt = ReceiptImpl().setId(row.getId())
                        .setIdBill(row.getIdBill())
                        .setIdPrinter(row.getIdPrinter()).setPrinter(
                            (if (row.getIdPrinter() != null && printersById != null) printersById[row.getIdPrinter()] else null)
                                ?: if (row.getIdPrinter() != null) PrinterImpl().setId(row.getIdPrinter()) as Printer? else null
                        ).setNumber(row.getNumber()).setTaxCode(row.getTaxCode())
                        .setVatNumber(row.getVatNumber())
                        .setZNumber(row.getZNumber())
                        .setLotteryCode(row.getLotteryCode()).setDeferredInvoices(
                            if (row.getId() != null && deferredInvoicesByReceipt != null) deferredInvoicesByReceipt[row.getId()] else null
                        )
                    destination.add(entity)
                }
                destination
            }

            else -> {
                // Every kind not handled above, in practice KIND_ORDER_LOCK, maps order lock rows.
                // Users come from service as a UserDao and rooms from subclasses as a RoomQuery.
                val userDao = service as UserDao?
                // Map<String, User>
                var usersById: HashMap<String, User>? = null
                // Runs only with a user DAO set and "user" selected; otherwise rows with an idUser
                // get UserImpl stubs.
                if (userDao != null && FieldSelections.isSelected("user", fieldSelections)) {
                    val userIds = ArrayList<String>()
                    for (record in (records as Collection<DAOOrderLock>)) {
                        if (record.getIdUser() != null) {
                            if (!userIds.contains(record.getIdUser())) userIds.add(
                                record.getIdUser()
                            )
                        }
                    }
                    if (userIds.size > 0) {
                        val userSelection = FieldSelections.subSelection("user", fieldSelections)
                        val userFilter = UserFilterImpl()
                        val perBatch = batchSize as Int? ?: userIds.size
                        var offset = 0
                        usersById = HashMap<String, User>()
                        do {
                            val upTo = if (offset + perBatch > userIds.size) userIds.size else offset + perBatch
                            val slice = userIds.subList(offset, upTo).toTypedArray()
                            userFilter.ids = slice
                            // findUsersById returns a map keyed by user id for this slice, merged
                            // after an unchecked cast.
                            val found = userDao.findUsersById(userSelection, userFilter)
                            usersById.putAll(found as Map<String, User>)
                            offset += perBatch
                        } while (offset < userIds.size)
                    }
                }

                val roomQuery = subclasses as RoomQuery?
                // Map<String, Room>
                var roomsById: HashMap<String, Room>? = null
                // Runs only with a room query set and "room" selected; otherwise rows with an
                // idRoom get RoomImpl stubs.
                if (roomQuery != null && FieldSelections.isSelected("room", fieldSelections)) {
                    val roomIds = ArrayList<String>()
                    for (record in (records as Collection<DAOOrderLock>)) {
                        if (record.getIdRoom() != null) {
                            if (!roomIds.contains(record.getIdRoom())) roomIds.add(
                                record.getIdRoom()
                            )
                        }
                    }
                    if (roomIds.size > 0) {
                        val roomSelection = FieldSelections.subSelection("room", fieldSelections)
                        val roomFilter = RoomFilterImpl()
                        val perBatch = batchSize as Int? ?: roomIds.size
                        var offset = 0
                        roomsById = HashMap<String, Room>()
                        do {
                            val upTo = if (offset + perBatch > roomIds.size) roomIds.size else offset + perBatch
                            val slice = roomIds.subList(offset, upTo).toTypedArray()
                            roomFilter.setId(slice)
                            // fetchRooms gets the nested "room" selection and the current slice;
                            // its map is merged into roomsById.
                            val found = roomQuery.fetchRooms(roomSelection, roomFilter)
                            roomsById.putAll(found as Map<String, Room>)
                            offset += perBatch
                        } while (offset < roomIds.size)
                    }
                }

                val rows = records as Collection<DAOOrderLock>
                val destination = ArrayList<Any?>(rows.size)
                for (row in rows) {
                    // The DAO's lock type, operation and state enums are converted to the business
                    // enums by constant name. A null stays null, and a name missing from the
                    // business enum makes valueOf throw IllegalArgumentException.
                    val entity: OrderLock = OrderLockImpl().setId(row.getId())
                        .setIdUser(row.getIdUser()).setIdDevice(row.getIdDevice())
                        .setDeviceDesc(row.getDeviceDesc())
                        .setOwnerIdDevice(row.getOwnerIdDevice()).setLockType(
                            if (row.getLockType() != null) LockType.valueOf(row.getLockType().name) else null
                        ).setOperation(
                            if (row.getOperation() != null) LockOperation.valueOf(row.getOperation().name) else null
                        ).setState(
                            if (row.getState() != null) LockState.valueOf(row.getState().name) else null
                        ).setLockTime(row.getLockTime()).setIdRoom(row.getIdRoom())
                        .setUser(
                            (if (row.getIdUser() != null && usersById != null) usersById[row.getIdUser()] else null)
                                ?: if (row.getIdUser() != null) UserImpl().setId(row.getIdUser()) as User? else null
                        )
                        .setRoom(
                            (if (row.getIdRoom() != null && roomsById != null) roomsById[row.getIdRoom()] else null)
                                ?: if (row.getIdRoom() != null) RoomImpl().setId(row.getIdRoom()) as Room? else null
                        )
                    destination.add(entity)
                }
                destination
            }
        }
    }

    /**
     * Translates the requested fields into the DAO column selection; a relation
     * requires its id column.
     */
    fun buildFieldSelection(sel: FieldSelection?): FieldSelection? {
        // A null request gives null for every kind. Otherwise a new selection holds only column
        // names. A selected relation name maps to its foreign-key column, so loadRelations gets
        // the id it needs. For example, selecting only "billInvoice" yields {idBillInvoice}. Names
        // that are not columns are dropped.
        return when (kind) {
            KIND_DEFERRED_BILL_INVOICE -> {
                if (sel != null) {
                    val selection = FieldSelection()
                    if (FieldSelections.isSelected("id", sel)) selection.set("id", true)
                    if (FieldSelections.isSelected("invoiceLive", sel)) selection.set("invoiceLive", true)
                    if (FieldSelections.isSelected("idBillInvoice", sel)) selection.set("idBillInvoice", true)
                    // Selecting both "idBillInvoice" and "billInvoice" sets the same key twice, so
                    // the result still holds one column.
                    if (FieldSelections.isSelected("billInvoice", sel)) selection.set("idBillInvoice", true)
                    if (FieldSelections.isSelected("idReceipt", sel)) selection.set("idReceipt", true)
                    if (FieldSelections.isSelected("receipt", sel)) selection.set("idReceipt", true)
                    selection
                } else null
            }

            KIND_DEFERRED_INVOICE_BILL -> {
                if (sel != null) {
                    val selection = FieldSelection()
                    if (FieldSelections.isSelected("id", sel)) selection.set("id", true)
                    if (FieldSelections.isSelected("idBill", sel)) selection.set("idBill", true)
                    // "bill" needs idBill and "invoice" needs idInvoice, since those columns feed
                    // the relation lookups in loadRelations.
                    if (FieldSelections.isSelected("bill", sel)) selection.set("idBill", true)
                    if (FieldSelections.isSelected("idInvoice", sel)) selection.set("idInvoice", true)
                    if (FieldSelections.isSelected("invoice", sel)) selection.set("idInvoice", true)
                    selection
                } else null
            }

            // For invoices, "documentNumbering" maps to idDocumentNumbering. "deferredBills" maps
            // to no column, because deferred bills are fetched by the invoice's own id, which
            // comes from the id column.
            KIND_INVOICE -> {
                if (sel != null) {
                    val selection = FieldSelection()
                    if (FieldSelections.isSelected("id", sel)) selection.set("id", true)
                    if (FieldSelections.isSelected("idBill", sel)) selection.set("idBill", true)
                    if (FieldSelections.isSelected("idPrinter", sel)) selection.set("idPrinter", true)
                    if (FieldSelections.isSelected("deferred", sel)) selection.set("deferred", true)
                    if (FieldSelections.isSelected("number", sel)) selection.set("number", true)
                    if (FieldSelections.isSelected("payed", sel)) selection.set("payed", true)
                    if (FieldSelections.isSelected("shipping", sel)) selection.set("shipping", true)
                    if (FieldSelections.isSelected("internalWorkflowStatus", sel)) selection.set("internalWorkflowStatus", true)
                    if (FieldSelections.isSelected("packages", sel)) selection.set("packages", true)
                    if (FieldSelections.isSelected("weight", sel)) selection.set("weight", true)
                    if (FieldSelections.isSelected("transporter", sel)) selection.set("transporter", true)
                    if (FieldSelections.isSelected("appearance", sel)) selection.set("appearance", true)
                    if (FieldSelections.isSelected("carrierName", sel)) selection.set("carrierName", true)
                    if (FieldSelections.isSelected("carrierFirstname", sel)) selection.set("carrierFirstname", true)
                    if (FieldSelections.isSelected("carrierLastname", sel)) selection.set("carrierLastname", true)
                    if (FieldSelections.isSelected("carrierVatNumber", sel)) selection.set("carrierVatNumber", true)
                    if (FieldSelections.isSelected("carrierCountry", sel)) selection.set("carrierCountry", true)
                    if (FieldSelections.isSelected("destinationStreet", sel)) selection.set("destinationStreet", true)
                    if (FieldSelections.isSelected("destinationCity", sel)) selection.set("destinationCity", true)
                    if (FieldSelections.isSelected("destinationZipcode", sel)) selection.set("destinationZipcode", true)
                    if (FieldSelections.isSelected("destinationDistrict", sel)) selection.set("destinationDistrict", true)
                    if (FieldSelections.isSelected("destinationCountry", sel)) selection.set("destinationCountry", true)
                    if (FieldSelections.isSelected("dueDate", sel)) selection.set("dueDate", true)
                    if (FieldSelections.isSelected("dueDateTime", sel)) selection.set("dueDateTime", true)
                    if (FieldSelections.isSelected("idDocumentNumbering", sel)) selection.set("idDocumentNumbering", true)
                    if (FieldSelections.isSelected("splitPayment", sel)) selection.set("splitPayment", true)
                    if (FieldSelections.isSelected("documentNumbering", sel)) selection.set("idDocumentNumbering", true)
                    if (FieldSelections.isSelected("extraDataNature", sel)) selection.set("extraDataNature", true)
                    if (FieldSelections.isSelected("extraDataDocumentId", sel)) selection.set("extraDataDocumentId", true)
                    if (FieldSelections.isSelected("extraDataDate", sel)) selection.set("extraDataDate", true)
                    if (FieldSelections.isSelected("extraDataCCC", sel)) selection.set("extraDataCCC", true)
                    if (FieldSelections.isSelected("extraDataCUP", sel)) selection.set("extraDataCUP", true)
                    if (FieldSelections.isSelected("extraDataCIG", sel)) selection.set("extraDataCIG", true)
                    selection
                } else null
            }

            KIND_COURSE_CHOICE -> {
                if (sel != null) {
                    val selection = FieldSelection()
                    if (FieldSelections.isSelected("idCourse", sel)) selection.set("idCourse", true)
                    if (FieldSelections.isSelected("idItem", sel)) selection.set("idItem", true)
                    if (FieldSelections.isSelected("idCategory", sel)) selection.set("idCategory", true)
                    if (FieldSelections.isSelected("multiplier", sel)) selection.set("multiplier", true)
                    // "item" and "category" require idItem and idCategory, the foreign keys that
                    // loadRelations batches on.
                    if (FieldSelections.isSelected("item", sel)) selection.set("idItem", true)
                    if (FieldSelections.isSelected("local", sel)) selection.set("local", true)
                    if (FieldSelections.isSelected("category", sel)) selection.set("idCategory", true)
                    if (FieldSelections.isSelected("clock", sel)) selection.set("clock", true)
                    if (FieldSelections.isSelected("lastUpdate", sel)) selection.set("lastUpdate", true)
                    if (FieldSelections.isSelected("live", sel)) selection.set("live", true)
                    if (FieldSelections.isSelected("id", sel)) selection.set("id", true)
                    selection
                } else null
            }

            // "printer" maps to idPrinter. "deferredInvoices" maps to no column, because those are
            // found by the receipt id read from the id column.
            KIND_RECEIPT -> {
                if (sel != null) {
                    val selection = FieldSelection()
                    if (FieldSelections.isSelected("id", sel)) selection.set("id", true)
                    if (FieldSelections.isSelected("idBill", sel)) selection.set("idBill", true)
                    if (FieldSelections.isSelected("idPrinter", sel)) selection.set("idPrinter", true)
                    if (FieldSelections.isSelected("printer", sel)) selection.set("idPrinter", true)
                    if (FieldSelections.isSelected("number", sel)) selection.set("number", true)
                    if (FieldSelections.isSelected("taxCode", sel)) selection.set("taxCode", true)
                    if (FieldSelections.isSelected("vatNumber", sel)) selection.set("vatNumber", true)
                    if (FieldSelections.isSelected("zNumber", sel)) selection.set("zNumber", true)
                    if (FieldSelections.isSelected("lotteryCode", sel)) selection.set("lotteryCode", true)
                    selection
                } else null
            }

            else -> {
                if (sel != null) {
                    val selection = FieldSelection()
                    if (FieldSelections.isSelected("id", sel)) selection.set("id", true)
                    if (FieldSelections.isSelected("idUser", sel)) selection.set("idUser", true)
                    if (FieldSelections.isSelected("idDevice", sel)) selection.set("idDevice", true)
                    if (FieldSelections.isSelected("deviceDesc", sel)) selection.set("deviceDesc", true)
                    if (FieldSelections.isSelected("ownerIdDevice", sel)) selection.set("ownerIdDevice", true)
                    if (FieldSelections.isSelected("lockType", sel)) selection.set("lockType", true)
                    if (FieldSelections.isSelected("operation", sel)) selection.set("operation", true)
                    if (FieldSelections.isSelected("state", sel)) selection.set("state", true)
                    if (FieldSelections.isSelected("lockTime", sel)) selection.set("lockTime", true)
                    if (FieldSelections.isSelected("idRoom", sel)) selection.set("idRoom", true)
                    // "user" and "room" pull in idUser and idRoom, the keys loadRelations uses to
                    // fetch those entities.
                    if (FieldSelections.isSelected("user", sel)) selection.set("idUser", true)
                    if (FieldSelections.isSelected("room", sel)) selection.set("idRoom", true)
                    selection
                } else null
            }
        }
    }

    /** Keeps only the entries whose key is a column of the kind's DAO row. */
    fun copyRequestedFields(requestedFields: SortOrder?): SortOrder? {
        // Null in gives null out. Otherwise a new SortOrder keeps, in the key order of
        // requestedFields, only the keys that are columns of the kind's row, so relation names are
        // dropped. For a course choice, {clock, item} becomes {clock}.
        return if (requestedFields != null) {
            val copy = SortOrder()
            for (key in requestedFields.keys) {
                // The kind is checked once per key; each branch lists the row columns for that
                // entity type.
                when (kind) {
                    KIND_DEFERRED_BILL_INVOICE -> {
                        if (key == "id" || key == "invoiceLive" || key == "idBillInvoice" || key == "idReceipt") {
                            copy.put(key, requestedFields[key])
                        }
                    }

                    KIND_DEFERRED_INVOICE_BILL -> {
                        if (key == "id" || key == "idBill" || key == "idInvoice") copy.put(
                            key,
                            requestedFields[key]
                        )
                    }

                    KIND_INVOICE -> {
                        // The invoice column list matches the plain columns accepted by
                        // buildFieldSelection's invoice branch; documentNumbering and
                        // deferredBills are absent, so they are never passed on as sort keys.
                        val columns = setOf(
                            "id", "idBill", "idPrinter", "deferred", "number", "payed", "shipping",
                            "internalWorkflowStatus", "packages", "weight", "transporter", "appearance",
                            "carrierName", "carrierFirstname", "carrierLastname", "carrierVatNumber",
                            "carrierCountry", "destinationStreet", "destinationCity", "destinationZipcode",
                            "destinationDistrict", "destinationCountry", "dueDate", "dueDateTime",
                            "idDocumentNumbering", "splitPayment", "extraDataNature", "extraDataDocumentId",
                            "extraDataDate", "extraDataCCC", "extraDataCUP", "extraDataCIG"
                        )
                        if (columns.contains(key)) {
                            copy.put(key, requestedFields[key])
                        }
                    }

                    KIND_COURSE_CHOICE -> {
                        val columns = setOf<String>("idCourse", "idItem", "idCategory", "multiplier", "local", "clock", "lastUpdate", "live", "id")
                        if (columns.contains(key)) {
                            copy.put(key, requestedFields[key])
                        }
                    }

                    KIND_RECEIPT -> {
                        if (key == "id" || key == "idBill" || key == "idPrinter" ||
                            key == "number" || key == "taxCode" || key == "vatNumber" || key == "zNumber" || key == "lotteryCode"
                        ) copy.put(key, requestedFields[key])
                    }

                    else -> {
                        // The order lock column list covers the else branch, so a kind outside 0
                        // to 4 also filters against these columns.
                        val columns = setOf("id", "idUser", "idDevice", "deviceDesc", "ownerIdDevice", "lockType", "operation", "state", "lockTime", "idRoom")
                        if (columns.contains(key)) {
                            copy.put(key, requestedFields[key])
                        }
                    }
                }
            }
            copy
        } else null
    }

    /**
     * Fills each null criterion of the caller's filter from the defaults, changing that filter in
     * place, before the query is built.
     */
    fun findDeferredBillInvoices(fieldSelection: FieldSelection?, filter: DeferredBillInvoiceFilterImpl): PagedResult<DeferredBillInvoice> {
        val defaults = this.filter as DeferredBillInvoiceFilter?
        if (defaults != null) {
            if (filter.id == null) filter.id = defaults.getId()
            if (filter.invoiceLive == null) filter.invoiceLive = defaults.getInvoiceLive()
            if (filter.idBillInvoice == null) filter.idBillInvoice = defaults.getIdBillInvoice()
            if (filter.idReceipt == null) filter.idReceipt = defaults.getIdReceipt()
        }
        // Copies the criteria into the reader's filter: id goes to ids, invoiceLive to idsEnabled,
        // idBillInvoice to idReconciliationTaxes and idReceipt to idDepartments.
        val saFilter = ReconciliationTaxFilter()
        saFilter.ids = filter.id
        saFilter.idsEnabled = filter.invoiceLive
        saFilter.idReconciliationTaxes = filter.idBillInvoice
        saFilter.idDepartments = filter.idReceipt
        // The reader receives the column-only selection, while loadRelations receives the original
        // one with relation names and sub-selections.
        val legacyFieldSelection = buildFieldSelection(fieldSelection)
        // copyRequestedFields(null) always returns null here, so the query runs without a sort
        // order.
        val legacySortOrder = copyRequestedFields(null)
        try {
            // base must be the deferred bill invoice reader. Its result supplies both the total
            // count and the raw rows.
            val searchResult = (base as SqliteDeferredBillInvoiceDao).query(legacyFieldSelection, legacySortOrder, saFilter)
            // The hydrated list is cast unchecked to the entity type. This relies on kind being
            // KIND_DEFERRED_BILL_INVOICE, which loadRelations also needs in order to cast the
            // rows.
            return PagedResult(
                searchResult.totalCount as Int?, loadRelations(searchResult.records as Collection<*>, fieldSelection) as ArrayList<DeferredBillInvoice>
            )
        } catch (x: DataAccessException) {
            // Data access failures reach the caller as ServiceException, with the original as its
            // cause.
            throw ServiceException(x)
        }
    }

    fun findDeferredInvoiceBills(fieldSelection: FieldSelection?, filter: DeferredInvoiceBillFilterImpl): PagedResult<DeferredInvoiceBill> {
        // Defaults fill null id, idBill and idInvoice in the caller's filter.
        val defaults = this.filter as DeferredInvoiceBillFilter?
        if (defaults != null) {
            if (filter.id == null) filter.id = defaults.getId()
            if (filter.idBill == null) filter.idBill = defaults.getIdBill()
            if (filter.idInvoice == null) filter.idInvoice = defaults.getIdInvoice()
        }
        // Criteria are copied into ReconciliationTaxDepartmentFilter: id goes to ids, idBill to
        // idReconciliationTaxes and idInvoice to idDepartments.
        val saFilter = ReconciliationTaxDepartmentFilter()
        saFilter.ids = filter.id
        saFilter.idReconciliationTaxes = filter.idBill
        saFilter.idDepartments = filter.idInvoice
        val legacyFieldSelection = buildFieldSelection(fieldSelection)
        val legacySortOrder = copyRequestedFields(null)
        try {
            // base must be SqliteDeferredInvoiceBillDao. The query receives the column selection
            // and a null sort order.
            val searchResult = (base as SqliteDeferredInvoiceBillDao).find(legacyFieldSelection, legacySortOrder, saFilter)
            return PagedResult(
                searchResult.totalCount as Int?, loadRelations(searchResult.records as Collection<*>, fieldSelection) as ArrayList<DeferredInvoiceBill>
            )
        } catch (x: DataAccessException) {
            // DataAccessException is rethrown as ServiceException.
            throw ServiceException(x)
        }
    }

    fun findInvoices(fieldSelection: FieldSelection?, filter: InvoiceFilterImpl): PagedResult<Invoice> {
        // Defaults fill null ids, idBills and deferred. Here the default getters are getId and
        // getIdBill, while the caller's filter uses the plural property names.
        val defaults = this.filter as InvoiceFilter?
        if (defaults != null) {
            if (filter.ids == null) filter.ids = defaults.getId()
            if (filter.idBills == null) filter.idBills = defaults.getIdBill()
            if (filter.deferred == null) filter.deferred = defaults.getDeferred()
        }
        // The reader's invoice filter gets ids, billIds and deferred copied from the caller's
        // filter after defaults are applied.
        val saFilter = InvoiceDaoFilter()
        saFilter.ids = filter.ids
        saFilter.billIds = filter.idBills
        saFilter.deferred = filter.deferred
        val legacyFieldSelection = buildFieldSelection(fieldSelection)
        val legacySortOrder = copyRequestedFields(null)
        try {
            // base must be SqliteInvoiceDao. Its records go through the invoice branch of
            // loadRelations, which can fetch numberings and deferred bills.
            val searchResult = (base as SqliteInvoiceDao).queryInvoices(legacyFieldSelection, legacySortOrder, saFilter)
            return PagedResult(
                searchResult.totalCount as Int?, loadRelations(searchResult.records as Collection<*>, fieldSelection) as ArrayList<Invoice>
            )
        } catch (x: DataAccessException) {
            // DataAccessException is rethrown as ServiceException.
            throw ServiceException(x)
        }
    }

    fun findReceipts(fieldSelection: FieldSelection?, filter: ReceiptFilterImpl): PagedResult<Receipt> {
        // Defaults fill null ids and idBills in the caller's filter.
        val defaults = this.filter as ReceiptFilter?
        if (defaults != null) {
            if (filter.ids == null) filter.ids = defaults.getId()
            if (filter.idBills == null) filter.idBills = defaults.getIdBill()
        }
        // Receipts are searched through an IdFilter with ids and billIds only.
        val saFilter = IdFilter()
        saFilter.ids = filter.ids
        saFilter.billIds = filter.idBills
        val legacyFieldSelection = buildFieldSelection(fieldSelection)
        val legacySortOrder = copyRequestedFields(null)
        try {
            // base must be SqliteReceiptReader. The rows are hydrated with printers and deferred
            // invoices as selected.
            val searchResult = (base as SqliteReceiptReader).query(legacyFieldSelection, legacySortOrder, saFilter)
            return PagedResult(
                searchResult.totalCount as Int?, loadRelations(searchResult.records as Collection<*>, fieldSelection) as ArrayList<Receipt>
            )
        } catch (x: DataAccessException) {
            // DataAccessException is rethrown as ServiceException.
            throw ServiceException(x)
        }
    }

    /**
     * The only finder that takes a sort order. It is narrowed to real course choice columns by
     * copyRequestedFields before the query.
     */
    fun findCourseChoices(fieldSelection: FieldSelection?, sortOrder: SortOrder?, filter: CourseChoiceFilterImpl): PagedResult<CourseChoice> {
        // This is the one kind whose constructors can supply defaults, so this block can actually
        // change the caller's filter.
        val defaults = this.filter as CourseChoiceFilter?
        if (defaults != null) {
            if (filter.id == null) filter.id = defaults.getId()
            if (filter.idCourse == null) filter.idCourse = defaults.getIdCourse()
            if (filter.idItem == null) filter.idItem = defaults.getIdItem()
            if (filter.idCategory == null) filter.idCategory = defaults.getIdCategory()
            if (filter.live == null) filter.live = defaults.getLive()
            if (filter.local == null) filter.local = defaults.getLocal()
            if (filter.clock == null) filter.clock = defaults.getClock()
            if (filter.clockFrom == null) filter.clockFrom = defaults.getClockFrom()
            if (filter.clockTo == null) filter.clockTo = defaults.getClockTo()
            if (filter.zeroClock == null) filter.zeroClock = defaults.getZeroClock()
        }
        // Criteria are copied into WorkstationSearchFilter: id to ids, idCourse to names, idItem
        // to printerIds, idCategory to kMonitorIds, live to active, local to live, clock to
        // lastUpdate, clockFrom and clockTo unchanged, and zeroClock to clock.
        val saFilter = WorkstationSearchFilter()
        saFilter.ids = filter.id
        saFilter.names = filter.idCourse
        saFilter.printerIds = filter.idItem
        saFilter.kMonitorIds = filter.idCategory
        saFilter.active = filter.live
        saFilter.live = filter.local
        saFilter.lastUpdate = filter.clock
        saFilter.clockFrom = filter.clockFrom
        saFilter.clockTo = filter.clockTo
        saFilter.clock = filter.zeroClock
        val legacyFieldSelection = buildFieldSelection(fieldSelection)
        val legacySortOrder = copyRequestedFields(sortOrder)
        try {
            // base must be the course choice reader; the rows are then given their item and
            // category relations.
            val searchResult = (base as SqliteCourseChoiceDao).query(legacyFieldSelection, legacySortOrder, saFilter)
            return PagedResult(
                searchResult.totalCount as Int?, loadRelations(searchResult.records as Collection<*>, fieldSelection) as ArrayList<CourseChoice>
            )
        } catch (x: DataAccessException) {
            // DataAccessException is rethrown as ServiceException.
            throw ServiceException(x)
        }
    }

    /**
     * Invoice loader with no default filter and no batch limit.
     */
    constructor(dao: SqliteInvoiceDao) : this(dao, null, null, KIND_INVOICE)

    /**
     * Order lock loader. KIND_ORDER_LOCK matches no named branch, so its rows go through the else
     * branches.
     */
    constructor(dao: SqliteOrderLockDao) : this(dao, null, null, KIND_ORDER_LOCK)

    /**
     * Course choice loader without defaults; relation ids are fetched in one query each.
     */
    constructor(dao: SqliteCourseChoiceDao) : this(dao, null, null, KIND_COURSE_CHOICE)

    /**
     * Receipt loader with no batch limit.
     */
    constructor(dao: SqliteReceiptReader) : this(dao, null, null, KIND_RECEIPT)

    /**
     * Deferred bill invoice loader over the aliased reader type.
     */
    constructor(dao: SqliteDeferredBillInvoiceDao) : this(dao, null, null, KIND_DEFERRED_BILL_INVOICE)

    /**
     * Deferred invoice bill loader with no defaults and no batch limit.
     */
    constructor(dao: SqliteDeferredInvoiceBillDao) : this(dao, null, null, KIND_DEFERRED_INVOICE_BILL)

    /**
     * Course choice loader whose filter supplies defaults for every later findCourseChoices call.
     */
    constructor(dao: SqliteCourseChoiceDao, filter: CourseChoiceFilterImpl?) : this(dao, filter, null, KIND_COURSE_CHOICE)

    /**
     * Invoice loader that splits relation id lists into batches of batchSize.
     */
    constructor(dao: SqliteInvoiceDao, batchSize: Int?) : this(dao, null, batchSize, KIND_INVOICE)

    /**
     * Receipt loader that splits printer and deferred invoice lookups into batches of batchSize.
     */
    constructor(dao: SqliteReceiptReader, batchSize: Int?) : this(dao, null, batchSize, KIND_RECEIPT)

    /**
     * Values 0 to 4 select the named when branches. Value 5 has no branch of its own and reaches
     * the else branches.
     */
    companion object {
        // Entity type (or other data) held by an instance; set by the constructors.
        private const val KIND_DEFERRED_BILL_INVOICE = 0
        private const val KIND_DEFERRED_INVOICE_BILL = 1
        private const val KIND_INVOICE = 2
        private const val KIND_COURSE_CHOICE = 3
        private const val KIND_RECEIPT = 4
        private const val KIND_ORDER_LOCK = 5
    }
}
