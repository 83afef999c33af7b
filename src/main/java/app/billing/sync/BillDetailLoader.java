/*
 * Turns bill rows read from storage into Bill models, with their related entities attached.
 * attachRelated first runs one batched lookup for each relation: user, customer, organization,
 * DDT, quotation, payments, items, promos, document order and document connections. Each lookup
 * returns a map keyed by id, or null when its DAO field is unset or the projection does not name
 * that relation. The method then walks the rows once and takes each relation from its map. A
 * single reference with no match becomes an id-only stub, while a list relation stays null. The
 * DAO fields are public and the constructor does not set them, so callers must assign them before
 * calling attachRelated. loadBillsById is built on the abstract findBills that subclasses provide.
 */
package app.billing.sync;

import androidx.navigation.DaoLoader;

import app.customer.CustomerLoader;
import app.db.sqlite.SqliteBillRepository;
import repository.BillRepository;
import app.user.UserDao;
import paging.PagedResult;
import service.ServiceException;
import query.FieldSelection;
import query.FieldSelections;
import query.SortOrder;
import organization.OrganizationQuery;
import payment.mapping.PaymentRecordMapper;

import com.torvifen.fenlevia.bl.bill.entity.Bill;
import com.torvifen.fenlevia.bl.bill.entity.BillFilter;
import com.torvifen.fenlevia.bl.bill.entity.BillItem;
import com.torvifen.fenlevia.bl.bill.entity.BillItemFilter;
import com.torvifen.fenlevia.bl.bill.entity.DDT;
import com.torvifen.fenlevia.bl.bill.entity.DocumentConnection;
import com.torvifen.fenlevia.bl.bill.entity.DocumentOrder;
import com.torvifen.fenlevia.bl.bill.entity.Quotation;
import com.torvifen.fenlevia.bl.bill.entity.enumeration.BillType;
import com.torvifen.fenlevia.bl.bill.entity.impl.BillFilterImpl;
import com.torvifen.fenlevia.bl.bill.entity.impl.BillImpl;
import com.torvifen.fenlevia.bl.bill.entity.impl.BillItemFilterImpl;
import com.torvifen.fenlevia.bl.bill.entity.impl.DDTFilterImpl;
import com.torvifen.fenlevia.bl.bill.entity.impl.DDTImpl;
import com.torvifen.fenlevia.bl.bill.entity.impl.DocumentConnectionFilterImpl;
import com.torvifen.fenlevia.bl.bill.entity.impl.DocumentOrderFilterImpl;
import com.torvifen.fenlevia.bl.bill.entity.impl.DocumentOrderImpl;
import com.torvifen.fenlevia.bl.bill.entity.impl.QuotationFilterImpl;
import com.torvifen.fenlevia.bl.bill.entity.impl.QuotationImpl;
import com.torvifen.fenlevia.bl.customer.entity.Customer;
import com.torvifen.fenlevia.bl.customer.entity.impl.CustomerFilterImpl;
import com.torvifen.fenlevia.bl.customer.entity.impl.CustomerImpl;
import com.torvifen.fenlevia.bl.fidelity.entity.BillPromo;
import com.torvifen.fenlevia.bl.fidelity.entity.BillPromoFilter;
import com.torvifen.fenlevia.bl.fidelity.entity.enumeration.FidelitySystem;
import com.torvifen.fenlevia.bl.fidelity.entity.impl.BillPromoFilterImpl;
import com.torvifen.fenlevia.bl.items.entity.enumeration.UserType;
import com.torvifen.fenlevia.bl.managment.entity.User;
import com.torvifen.fenlevia.bl.managment.entity.impl.UserFilterImpl;
import com.torvifen.fenlevia.bl.managment.entity.impl.UserImpl;
import com.torvifen.fenlevia.bl.organization.entity.Organization;
import com.torvifen.fenlevia.bl.organization.entity.impl.OrganizationFilterImpl;
import com.torvifen.fenlevia.bl.organization.entity.impl.OrganizationImpl;
import com.torvifen.fenlevia.bl.payment.entity.Payment;
import com.torvifen.fenlevia.bl.payment.entity.impl.PaymentFilterImpl;
import com.torvifen.fenlevia.dal.bill.entity.DAOBill;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * Subclasses supply findBills. The conversion and batching code here only reads the fields
 * declared below.
 */
public abstract class BillDetailLoader {

    /**
     * Caps how many ids go into one lookup query; when it is null, each lookup sends all its ids
     * in a single query. Example: pageSize 2 with the ids a, b, c gives the pages [a, b] and then
     * [c].
     */
    public final Integer pageSize;
    /**
     * Set from the constructor's SQLite repository argument; no method shown here reads it.
     */
    public final BillRepository repository;
    /**
     * The constructor sets this to null, and nothing in this class reads it.
     */
    public final BillFilter billFilter;
    /**
     * Source of document orders for findDocumentOrderModelsByIds. While it is null, the
     * documentOrder relation is never queried, and each bill gets a stub order built from its
     * getIdOrder().
     */
    public BillDocumentRepository documentOrderDao;

    /**
     * Lookup collaborators for the other relations. A null one turns off its relation's batch
     * query; single references then fall back to id-only stubs, and list relations stay null.
     */
    public OrganizationQuery organizationDao;
    public CustomerLoader customerDao;
    public DaoLoader ddtDao;
    public UserDao userDao;
    public BillItemConverter billItemDao;
    public BillPromoAdapter billPromoDao;
    public PaymentRecordMapper paymentDao;
    public DaoLoader quotationDao;
    public DaoLoader documentConnectionDao;

    /**
     * Sets only the repository, the page size and a null filter; every DAO field starts out null
     * and has to be assigned afterwards.
     */
    public BillDetailLoader( SqliteBillRepository sqliteRepository, Integer pageSize) {
        this.repository  = sqliteRepository;
        this.billFilter  = null;
        this.pageSize= pageSize;
    }

    /**
     * Converts each storage row into a Bill, and the returned list keeps the input's iteration
     * order. All batch lookups run before the loop, so each relation costs one query per page of
     * distinct ids rather than one query per row. The projection decides which relations are
     * fetched. A ServiceException from any lookup propagates, and no bills are returned.
     */
    public final ArrayList<Bill> attachRelated(
            Collection<DAOBill> billRows, FieldSelection projection
    ) throws ServiceException {

        // Each map below is null when its DAO is unset or the projection lacks that relation name.
        // That is why every use inside the loop checks the map for null before reading it.
        HashMap<String, User> userById = findUserModelsByIds(billRows, projection);
        HashMap<String, Customer> customerById = findCustomerModelsByIds(billRows, projection);
        HashMap<String, Organization> organizationById = findOrganizationModelsByIds(billRows, projection);

        // DDTs are keyed by the rows' source ids and quotations by their reference ids, matching
        // the getters used for them in the loop.
        HashMap<String, DDT> ddtById = findDDTModelsByIds(billRows, projection);
        HashMap<String, Quotation> quotationById = findQuotationModelsByIds(billRows, projection);

        // These three maps and the connection map are keyed by bill id and hold lists, because one
        // bill can own many payments, items, promos or connections.
        HashMap<String, List<Payment>> paymentsByBillId = findPaymentModelsByBillIds(billRows, projection);
        HashMap<String, List<BillItem>> itemsByBillId = findBillItemModelsByBillIds(billRows, projection);
        HashMap<String, List<BillPromo>> promosByBillId = findBillPromoModelsByBillIds(billRows, projection);

        HashMap<String, DocumentOrder> orderById = findDocumentOrderModelsByIds(billRows, projection);
        // Connections are grouped by their source bill id, so a bill receives only the connections
        // whose source is that bill.
        HashMap<String, List<DocumentConnection>> connectionsBySourceBillId =findDocumentConnectionModelsByIds(billRows, projection);

        // Sized to the row count because exactly one Bill is produced for each row, duplicate rows
        // included.
        ArrayList<Bill> modelRows = new ArrayList<>(billRows.size());
        for (DAOBill row : billRows) {
            // The map lookup comes first, then a stub. A row with a user id always ends up with a
            // non-null user: either the loaded one, or a UserImpl carrying only the id. Callers
            // can then read the id even when the user was not fetched or not found.
            User user = null;
            if (row.getIdUserApp() != null && userById != null) {
                user = userById.get(row.getIdUserApp());
            }
            if (user == null && row.getIdUserApp() != null) {
                user = (User) new UserImpl().setId(row.getIdUserApp());
            }

            // Organization, customer, DDT, order and quotation all follow the same
            // lookup-then-stub pattern. A null foreign id on the row leaves the reference null.
            Organization organization = null;
            if (row.getIdOrganization() != null && organizationById != null) {
                organization = organizationById.get(row.getIdOrganization());
            }
            if (organization == null && row.getIdOrganization() != null) {
                organization = (Organization) new OrganizationImpl().setId(row.getIdOrganization());
            }

            Customer customer = null;
            if (row.getIdCustomer() != null && customerById != null) {
                customer = customerById.get(row.getIdCustomer());
            }
            if (customer == null && row.getIdCustomer() != null) {
                customer = (Customer) new CustomerImpl().setId(row.getIdCustomer());
            }

            // The DDT is resolved from the row's source id, and findDDTModelsByIds keys its map
            // the same way.
            DDT ddt = null;
            if (row.getIdSource() != null && ddtById != null) {
                ddt = ddtById.get(row.getIdSource());
            }
            // Same fallback, keyed by getIdSource() on the row.
            if (ddt == null && row.getIdSource() != null) {
                ddt = new DDTImpl().setId(row.getIdSource());
            }

            // The order is resolved from getIdOrder(); findDocumentOrderModelsByIds collects
            // exactly these ids.
            DocumentOrder order = null;
            if (row.getIdOrder() != null && orderById != null) {
                order = orderById.get(row.getIdOrder());
            }
            if (order == null && row.getIdOrder() != null) {
                order = new DocumentOrderImpl().setId(row.getIdOrder());
            }

            // The quotation is resolved from the row's reference id, which matches the keys
            // gathered by findQuotationModelsByIds.
            Quotation quotation = null;
            if (row.getIdReference() != null && quotationById != null) {
                quotation = quotationById.get(row.getIdReference());
            }
            if (quotation == null && row.getIdReference() != null) {
                quotation = new QuotationImpl().setId(row.getIdReference());
            }

            // Enum fields are copied by constant name from the storage enums to the model enums,
            // so valueOf throws IllegalArgumentException if a storage constant has no model
            // constant with the same name. A list relation gets null, not an empty list, when its
            // map is null, the row id is null, or no child matched.
            Bill bill = (Bill) new BillImpl()
                    .setIdUserApp(row.getIdUserApp())
                    .setUser(user)
                    .setUserType(row.getUserType() != null ? UserType.valueOf(row.getUserType().name()) : null)
                    .setIdUserFO(row.getIdUserFO())
                    .setIdOrganization(row.getIdOrganization())
                    .setOrganization(organization)
                    .setIdCustomer(row.getIdCustomer())
                    .setCustomer(customer)
                    .setIdRecipientSalesPoint(row.getIdRecipientSalesPoint())
                    .setTaxFree(row.getTaxFree())
                    .setDescription(row.getDescription())
                    .setAmount(row.getAmount())
                    .setChange(row.getChange())
                    .setDate(row.getDate())
                    .setDatetime(row.getDatetime())
                    .setBillType(row.getBillType() != null ? BillType.valueOf(row.getBillType().name()) : null)
                    .setFidelitySystem(row.getFidelitySystem() != null ? FidelitySystem.valueOf(row.getFidelitySystem().name()) : null)
                    .setIdFidelityAccount(row.getIdFidelityAccount())
                    .setIdFidelityIdentifier(row.getIdFidelityIdentifier())
                    .setItems(row.getId() != null && itemsByBillId != null ? itemsByBillId.get(row.getId()) : null)
                    .setPayments(row.getId() != null && paymentsByBillId != null ? paymentsByBillId.get(row.getId()) : null)
                    .setDdt(ddt)
                    .setDocumentOrder(order)
                    .setQuotation(quotation)
                    .setBillPromoList(row.getId() != null && promosByBillId != null ? promosByBillId.get(row.getId()) : null)
                    .setIdOrderSummary(row.getIdOrderSummary())
                    .setDocument(row.getDocument())
                    .setNote(row.getNote())
                    .setDocumentConnections(row.getId() != null && connectionsBySourceBillId != null ? connectionsBySourceBillId.get(row.getId()) : null)
                    .setIdDevice(row.getIdDevice())
                    .setEInvoiceStatus(row.getEInvoiceStatus())
                    .setSdiStatus(row.getSdiStatus())
                    .setEditable(row.getEditable())
                    .setIdDocumentReason(row.getIdDocumentReason())
                    .setExternalId(row.getExternalId())
                    .setIdWorkShift(row.getIdWorkShift())
                    .setEmail(row.getEmail())
                    .setClock(row.getClock())
                    .setLastUpdate(row.getLastUpdate())
                    .setLive(row.getLive())
                    .setId(row.getId());

            modelRows.add(bill);
        }

        return modelRows;
    }

    /**
     * Collects the distinct non-null order ids in first-seen order, queries them in pages of
     * pageSize, and merges each page's orders keyed by their own getId(). Returns null when
     * documentOrderDao is null or the projection lacks documentOrder. It also returns null when no
     * row has an order id, since the map is only created inside the non-empty branch.
     */
    private HashMap<String, DocumentOrder> findDocumentOrderModelsByIds( Collection<DAOBill> rows, FieldSelection projection ) throws ServiceException {
        HashMap<String, DocumentOrder> orderById = null;
        if (documentOrderDao != null && FieldSelections.contains("documentOrder", projection)) {
            ArrayList<String> orderIds = new ArrayList();
            for (DAOBill row : rows) {
                if (row.getIdOrder() != null && !orderIds.contains(row.getIdOrder())) {
                    orderIds.add(row.getIdOrder());
                }
            }
            if (orderIds.size() > 0) {
                // The child query receives only the part of the projection nested under
                // documentOrder.
                FieldSelection childSelection = FieldSelections.subSelection("documentOrder", projection);
                DocumentOrderFilterImpl childFilter = new DocumentOrderFilterImpl();
                // A null pageSize is replaced inside the loop by the id count, which turns the
                // whole id list into one page.
                Integer pageLength = pageSize != null ? pageSize : null;
                Integer pageOffset = 0;
                orderById = new HashMap();
                do {
                    if (pageLength == null) {
                        pageLength = orderIds.size();
                    }
                    int fromIndex = pageOffset;
                    int toIndex = pageOffset;
                    // The end index is clamped to the list size, so the last page can be shorter.
                    // Example: 5 ids with pageLength 2 give subList(0,2), then subList(2,4), then
                    // subList(4,5), because 4 + 2 exceeds 5.
                    List<String> pageIds = orderIds.subList(fromIndex, (toIndex + pageLength > orderIds.size() ? orderIds.size() : pageOffset + pageLength));
                    // One filter object serves every page; each pass overwrites its ids before
                    // querying.
                    childFilter.ids = pageIds.toArray(new String[pageIds.size()]);
                    // Only the records of the returned page result are used; the other arguments
                    // of findOrders are passed as null.
                    Collection<DocumentOrder> children = documentOrderDao.findOrders(null, null, childSelection, null, childFilter).getRecords();
                    HashMap<String, DocumentOrder> found = new HashMap();
                    for (DocumentOrder child : children) {
                        // An order absent from the result simply has no key, so attachRelated
                        // gives that bill a stub. If the same id appears twice, the last record
                        // wins.
                        found.put(child.getId(), child);
                    }
                    orderById.putAll(found);
                    // Advancing by pageLength ends the loop once the offset reaches the id count;
                    // with a null pageSize, one pass covers every id.
                    pageOffset += pageLength;
                } while (pageOffset < orderIds.size());

            }
        }
        return orderById;
    }

    /**
     * Same batching as the order lookup, keyed by getIdUserApp(). userDao.findUsersById already returns a
     * map, so its results are merged directly.
     */
    private HashMap<String, User> findUserModelsByIds(Collection<DAOBill> rows, FieldSelection projection) throws ServiceException {
        // Null until the guard passes and at least one row carries a user id.
        HashMap<String, User> userById = null;
        if (userDao != null &&
                FieldSelections.contains("user", projection)) {
            // Distinct ids keep their first-seen order; each ArrayList.contains check scans the
            // ids already gathered.
            ArrayList<String> userIds = new ArrayList();
            for (DAOBill row : rows) {
                if (row.getIdUserApp() != null && !userIds.contains(row.getIdUserApp())) {
                    userIds.add(row.getIdUserApp());
                }
            }

            if (userIds.size() > 0) {
                FieldSelection childSelection = FieldSelections.subSelection("user", projection);
                UserFilterImpl childFilter = new UserFilterImpl();
                Integer pageLength = pageSize != null ? pageSize : null;
                Integer pageOffset = 0;
                userById = new HashMap();
                do {
                    if (pageLength == null) {
                        pageLength = userIds.size();
                    }
                    int fromIndex = pageOffset;
                    int toIndex = pageOffset;
                    List<String> pageIds = userIds.subList(fromIndex, (toIndex + pageLength > userIds.size() ? userIds.size() : pageOffset + pageLength));
                    childFilter.ids = pageIds.toArray(new String[pageIds.size()]);
                    // Merged with putAll, so a key returned on a later page replaces the same key
                    // from an earlier page.
                    HashMap<String, User> found = userDao.findUsersById(childSelection, childFilter);
                    userById.putAll(found);
                    pageOffset += pageLength;
                } while (pageOffset < userIds.size());
            }

        }
        return userById;
    }

    /**
     * Batches distinct organization ids into pages and merges the map that organizationDao.find
     * returns for each page. Returns null under the same conditions as the other single-reference
     * lookups.
     */
    private HashMap<String, Organization> findOrganizationModelsByIds( Collection<DAOBill> rows, FieldSelection projection) throws ServiceException {
        HashMap<String, Organization> organizationById = null;
        if (organizationDao != null &&
                FieldSelections.contains("organization", projection)) {
            ArrayList<String> organizationIds = new ArrayList();
            for (DAOBill row : rows) {
                if (row.getIdOrganization() != null && !organizationIds.contains(row.getIdOrganization())) {
                    organizationIds.add(row.getIdOrganization());
                }
            }

            if (organizationIds.size() > 0) {
                FieldSelection childSelection = FieldSelections.subSelection("organization", projection);
                OrganizationFilterImpl childFilter = new OrganizationFilterImpl();
                Integer pageLength = pageSize != null ? pageSize : null;
                Integer pageOffset = 0;
                organizationById = new HashMap();
                do {
                    if (pageLength == null) {
                        pageLength = organizationIds.size();
                    }
                    int fromIndex = pageOffset;
                    int toIndex = pageOffset;
                    // Clamped page bounds as in the order lookup; for example, 3 ids and pageSize
                    // 2 give [0,2) and then [2,3).
                    List<String> pageIds = organizationIds.subList(fromIndex, (toIndex + pageLength > organizationIds.size() ? organizationIds.size() : pageOffset + pageLength));
                    childFilter.ids = pageIds.toArray(new String[pageIds.size()]);
                    HashMap<String, Organization> found = organizationDao.find(childSelection, childFilter);
                    organizationById.putAll(found);
                    pageOffset += pageLength;
                } while (pageOffset < organizationIds.size());
            }
        }
        return organizationById;
    }

    /**
     * Customer ids are batched the same way. The difference is that the page's ids reach the
     * filter through setId rather than a public field, and the map from customerDao.loadCustomers
     * is merged into the result.
     */
    private HashMap<String, Customer> findCustomerModelsByIds( Collection<DAOBill> rows, FieldSelection projection) throws ServiceException {
        HashMap<String, Customer> customerById = null;
        if (customerDao != null &&
                FieldSelections.contains("customer", projection)) {
            ArrayList<String> customerIds = new ArrayList();
            for (DAOBill row : rows) {
                if (row.getIdCustomer() != null && !customerIds.contains(row.getIdCustomer())) {
                    customerIds.add(row.getIdCustomer());
                }
            }

            if (customerIds.size() > 0) {
                FieldSelection childSelection = FieldSelections.subSelection("customer", projection);
                CustomerFilterImpl childFilter = new CustomerFilterImpl();
                Integer pageLength = pageSize != null ? pageSize : null;
                Integer pageOffset = 0;
                customerById = new HashMap();
                do {
                    if (pageLength == null) {
                        pageLength = customerIds.size();
                    }
                    int fromIndex = pageOffset;
                    int toIndex = pageOffset;
                    List<String> pageIds = customerIds.subList(fromIndex, (toIndex + pageLength > customerIds.size() ? customerIds.size() : pageOffset + pageLength));
                    childFilter.setId(pageIds.toArray(new String[pageIds.size()]));
                    HashMap<String, Customer> found = customerDao.loadCustomers(childSelection, childFilter);
                    customerById.putAll(found);
                    pageOffset += pageLength;
                } while (pageOffset < customerIds.size());
            }
        }
        return customerById;
    }

    /**
     * Same batching for the rows' getIdSource() ids, queried through ddtDao.T. Results are re-keyed by each
     * record's getId().
     */
    private HashMap<String, DDT> findDDTModelsByIds( Collection<DAOBill> rows, FieldSelection projection ) throws ServiceException {
        // Null until a DDT lookup is both enabled and has ids to query.
        HashMap<String, DDT> ddtById = null;
        if (ddtDao != null &&
                FieldSelections.contains("ddt", projection)) {
            ArrayList<String> ddtIds = new ArrayList();
            for (DAOBill row : rows) {
                // attachRelated looks DDTs up by source id, so these are the keys that must be
                // gathered here.
                if (row.getIdSource() != null && !ddtIds.contains(row.getIdSource())) {
                    ddtIds.add(row.getIdSource());
                }
            }

            if (ddtIds.size() > 0) {
                FieldSelection childSelection = FieldSelections.subSelection("ddt", projection);
                DDTFilterImpl childFilter = new DDTFilterImpl();
                Integer pageLength = pageSize != null ? pageSize : null;
                Integer pageOffset = 0;
                ddtById = new HashMap();
                do {
                    if (pageLength == null) {
                        pageLength = ddtIds.size();
                    }
                    int fromIndex = pageOffset;
                    int toIndex = pageOffset;
                    List<String> pageIds = ddtIds.subList(fromIndex, (toIndex + pageLength > ddtIds.size() ? ddtIds.size() : pageOffset + pageLength));
                    // This filter exposes its id array as the field id, unlike the ids field on
                    // the order and quotation filters.
                    childFilter.id = pageIds.toArray(new String[pageIds.size()]);
                    Collection<DDT> children = ddtDao.findDdts(childSelection, childFilter).getRecords();
                    HashMap<String, DDT> found = new HashMap();
                    for (DDT child : children) {
                        found.put(child.getId(), child);
                    }
                    ddtById.putAll(found);
                    pageOffset += pageLength;
                } while (pageOffset < ddtIds.size());
            }
        }
        return ddtById;
    }

    /**
     * Same batching for the rows' getIdReference() ids, queried through quotationDao.Z.
     */
    private HashMap<String, Quotation> findQuotationModelsByIds( Collection<DAOBill> rows, FieldSelection projection ) throws ServiceException {

        // Stays null when quotationDao is unset, the projection omits quotation, or no row has a
        // reference id.
        HashMap<String, Quotation> quotationById = null;
        if(quotationDao !=null && FieldSelections.contains("quotation", projection)){
            ArrayList<String> quotationIds = new ArrayList();
            for (DAOBill row: rows){
                if(row.getIdReference()!=null && !quotationIds.contains(row.getIdReference())){
                    quotationIds.add(row.getIdReference());
                }
            }
            if (quotationIds.size()>0){
                FieldSelection childSelection = FieldSelections.subSelection("quotation", projection);
                QuotationFilterImpl childFilter = new QuotationFilterImpl();
                Integer pageLength = pageSize!=null?pageSize:null;
                Integer pageOffset=0;
                quotationById = new HashMap();
                do {
                    if (pageLength == null){
                        pageLength = quotationIds.size();
                    }
                    int fromIndex = pageOffset;
                    int toIndex = pageOffset;
                    List<String> pageIds = quotationIds.subList(fromIndex, (toIndex + pageLength > quotationIds.size() ? quotationIds.size() : pageOffset + pageLength));
                    childFilter.ids = pageIds.toArray(new String[pageIds.size()]);

                    // Results are re-keyed by each quotation's getId(). Ids that match nothing are
                    // left out and become stubs in attachRelated.
                    Collection<Quotation> children = quotationDao.findQuotations(childSelection, childFilter).getRecords();
                    HashMap<String, Quotation> found = new HashMap();
                    for (Quotation child: children){
                        found.put(child.getId(), child);
                    }
                    quotationById.putAll(found);

                    pageOffset+=pageLength;
                }while (pageOffset<quotationIds.size());
            }
        }

        return quotationById;
    }

    /**
     * Groups bill items into lists keyed by their getIdBill(), querying the distinct bill ids in
     * pages. Unlike the single-reference lookups, this creates the map before the empty check.
     * With the DAO set and items in the projection, an empty row collection therefore yields an
     * empty map, not null.
     */
    private HashMap<String, List<BillItem>> findBillItemModelsByBillIds( Collection<DAOBill> rows, FieldSelection projection ) throws ServiceException {
        HashMap<String, List<BillItem>> itemsByBillId = null;
        if (billItemDao != null
                && FieldSelections.contains("items", projection)) {
            ArrayList<String> billIds = new ArrayList();
            for (DAOBill row : rows) {
                // The rows' own ids are the query keys, because each item points to its bill.
                if (!billIds.contains(row.getId())) {
                    billIds.add(row.getId());
                }
            }
            FieldSelection childSelection = FieldSelections.subSelection("items", projection);
            BillItemFilter childFilter = new BillItemFilterImpl();
            Integer pageLength = pageSize != null ? pageSize : null;
            Integer pageOffset = 0;
            itemsByBillId = new HashMap();

            if (billIds.size() > 0) {
                do {
                    if (pageLength == null) {
                        pageLength = billIds.size();
                    }
                    int fromIndex = pageOffset;
                    int toIndex = pageOffset;
                    List<String> pageIds = billIds.subList(fromIndex,
                            (toIndex + pageLength > billIds.size() ? billIds.size() : pageOffset + pageLength));
                    // The page's bill ids go through setIdBill, so the query returns items
                    // belonging to any bill in the page.
                    childFilter.setIdBill( pageIds.toArray(new String[pageIds.size()]));

                    Collection<BillItem> children = billItemDao.search(childSelection, childFilter).getRecords();
                    // A list is created the first time a bill id is seen, so a bill with no items
                    // has no key and gets null items in attachRelated. Items are appended in the
                    // order the pages and their results arrive.
                    for (BillItem child : children) {
                        List<BillItem> items = itemsByBillId.get(child.getIdBill());
                        if (items == null) {
                            items = new LinkedList();
                            itemsByBillId.put(child.getIdBill(), items);
                        }
                        items.add(child);
                    }

                    pageOffset += pageLength;
                } while (pageOffset < billIds.size());
            }
        }

        return itemsByBillId;
    }

    /**
     * Builds promo lists keyed by bill id the same way as the item lookup, under the projection
     * name billPromoList.
     */
    private HashMap<String, List<BillPromo>> findBillPromoModelsByBillIds( Collection<DAOBill> rows, FieldSelection projection) throws ServiceException {
        HashMap<String, List<BillPromo>> promosByBillId = null;
        if (billPromoDao != null &&
                FieldSelections.contains("billPromoList", projection)) {
            ArrayList<String> billIds = new ArrayList();
            for (DAOBill row : rows) {
                if (!billIds.contains(row.getId())) {
                    billIds.add(row.getId());
                }
            }
            FieldSelection childSelection = FieldSelections.subSelection("billPromoList", projection);
            BillPromoFilter childFilter = new BillPromoFilterImpl();
            Integer pageLength = pageSize != null ? pageSize : null;
            Integer pageOffset = 0;
            promosByBillId = new HashMap();
            if (billIds.size() > 0) {
                do {
                    if (pageLength == null) {
                        pageLength = billIds.size();
                    }
                    int fromIndex = pageOffset;
                    int toIndex = pageOffset;
                    List<String> pageIds = billIds.subList(fromIndex, (toIndex + pageLength > billIds.size() ? billIds.size() : pageOffset + pageLength));
                    childFilter.setIdBill( pageIds.toArray(new String[pageIds.size()]));

                    // Each promo is appended to the list for its getIdBill(), and a LinkedList is
                    // created the first time that id is seen.
                    Collection<BillPromo> children = billPromoDao.findBillPromos(childSelection, childFilter).getRecords();
                    for (BillPromo child : children) {
                        List<BillPromo> promos = promosByBillId.get(child.getIdBill());
                        if (promos == null) {
                            promos = new LinkedList();
                            promosByBillId.put(child.getIdBill(), promos);
                        }
                        promos.add(child);
                    }

                    pageOffset += pageLength;
                } while (pageOffset < billIds.size());
            }
        }
        return promosByBillId;
    }

    /**
     * Groups payments into lists by getIdBill(). The bill ids of each page are passed to the query
     * through the filter's externalIds field.
     */
    private HashMap<String, List<Payment>> findPaymentModelsByBillIds(Collection<DAOBill> rows, FieldSelection projection ) throws ServiceException {
        HashMap<String, List<Payment>> paymentsByBillId = null;
        if (paymentDao != null &&
                FieldSelections.contains("payments", projection)) {
            ArrayList<String> billIds = new ArrayList();
            for (DAOBill row : rows) {
                if (!billIds.contains(row.getId())) {
                    billIds.add(row.getId());
                }
            }
            FieldSelection childSelection = FieldSelections.subSelection("payments", projection);
            PaymentFilterImpl childFilter = new PaymentFilterImpl();
            Integer pageLength = pageSize != null ? pageSize : null;
            Integer pageOffset = 0;
            paymentsByBillId = new HashMap();

            if (billIds.size() > 0) {
                do {
                    if (pageLength == null) {
                        pageLength = billIds.size();
                    }
                    int fromIndex = pageOffset;
                    int toIndex = pageOffset;
                    List<String> pageIds = billIds.subList(fromIndex, (toIndex + pageLength > billIds.size() ? billIds.size() : pageOffset + pageLength));
                    childFilter.externalIds = pageIds.toArray(new String[pageIds.size()]);

                    // The grouping key is each payment's getIdBill(), so a payment reaches a bill
                    // only when that value equals the bill's id.
                    Collection<Payment> children = paymentDao.findPayments(childSelection, childFilter).getRecords();

                    for (Payment child : children) {
                        List<Payment> payments = paymentsByBillId.get(child.getIdBill());
                        if (payments == null) {
                            payments = new LinkedList();
                            paymentsByBillId.put(child.getIdBill(), payments);
                        }
                        payments.add(child);
                    }

                    pageOffset += pageLength;
                } while (pageOffset < billIds.size());
            }
        }
        return paymentsByBillId;
    }

    /**
     * Groups connections by their getIdBillSource(), querying with the bill ids as source ids. The
     * local names differ from the other lookups, but the paging steps are the same.
     */
    private HashMap<String, List<DocumentConnection>> findDocumentConnectionModelsByIds( Collection<DAOBill> daoBills, FieldSelection projection) throws ServiceException {
        HashMap<String, List<DocumentConnection>> connectionMap = null;
        if(documentConnectionDao !=null && FieldSelections.contains("documentConnections", projection)){
            ArrayList<String> billIds = new ArrayList();
            for (DAOBill daoBill: daoBills){
                if (!billIds.contains(daoBill.getId())){
                    billIds.add(daoBill.getId());
                }
            }
            FieldSelection projectionNested = FieldSelections.subSelection("documentConnections", projection);
            DocumentConnectionFilterImpl filter = new DocumentConnectionFilterImpl();

            // A null page size becomes the full id count on the first pass, giving a single query.
            Integer finalPageSize = pageSize!=null?pageSize:null;
            Integer index=0;

            connectionMap = new HashMap<>();
            if (billIds.size()>0){
                do {
                    if (finalPageSize == null){
                        finalPageSize = billIds.size();
                    }
                    int finalIndex = index;
                    int finalIndex1 = index;

                    // Both the start and the clamp use the current index; with 3 ids and page size
                    // 2, the calls are subList(0,2) and then subList(2,3).
                    List<String> ids = billIds.subList(index, (index + finalPageSize > billIds.size() ? billIds.size() : finalIndex1 + finalPageSize));
                    filter.idsBillSource = ids.toArray(new String[ids.size()]);

                    Collection<DocumentConnection> all = documentConnectionDao.findDocumentConnections(projectionNested, filter).getRecords();

                    for (DocumentConnection item : all){
                        List<DocumentConnection> items = connectionMap.get(item.getIdBillSource());
                        if(items==null){
                            items = new LinkedList<>();
                            connectionMap.put(item.getIdBillSource(), items);
                        }
                        items.add(item);
                    }

                    // The next start is the saved index plus the page size; the loop ends once
                    // that reaches the id count.
                    index = finalIndex + finalPageSize;
                }while (index<billIds.size());
            }
        }
        return connectionMap;
    }

    /**
     * Runs findBills with the given filter and projection and no sort order, then keys the
     * returned records by getId(). A later record with the same id replaces an earlier one. Only
     * what the single returned page result holds is included, because no further pages are
     * requested here.
     */
    public final HashMap<String, Bill> loadBillsById(BillFilterImpl impl, FieldSelection projection) throws ServiceException {
        HashMap<String, Bill> billsById = new HashMap();

        Collection<Bill> allBills = findBills(impl, projection, null).getRecords();
        for(Bill bill: allBills){
            billsById.put(bill.getId(), bill);
        }
        return billsById;
    }

    /**
     * Implemented by subclasses to query bills. loadBillsById iterates getRecords() of the result
     * as Bill, so the records must be Bill instances.
     */
    public abstract PagedResult findBills(BillFilter filter, FieldSelection projection, SortOrder order) throws ServiceException;
}
