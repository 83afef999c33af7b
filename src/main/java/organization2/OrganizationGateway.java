/*
 * Answers organization queries by turning an organization filter, field selection and sort order
 * into the criteria and maps a fetcher understands, then converting the fetched records into
 * organization objects. search does the work: it builds a ReconciliationCriteria from the filter,
 * keeps only known organization field names in the selection and sort maps, calls fetch, and wraps
 * any DataAccessException as a ServiceException. find runs search with no sort order and indexes
 * the results by id. toOrganizations is the shared record-to-object mapping that search applies to
 * every fetched page.
 */
package organization2;

import static query.FieldSelections.contains;

import com.torvifen.fenlevia.bl.items.entity.SalesMode;
import com.torvifen.fenlevia.bl.items.entity.impl.SalesModeImpl;
import com.torvifen.fenlevia.bl.organization.entity.Organization;
import com.torvifen.fenlevia.bl.organization.entity.impl.OrganizationFilterImpl;
import com.torvifen.fenlevia.bl.organization.entity.impl.OrganizationImpl;
import com.torvifen.fenlevia.dal.organization.entity.DAOOrganization;

import paging.PagedResult;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Optional;
import java.util.stream.Collectors;

import app.context.ReconciliationCriteria;
import app.context.ReconciliationCriteriaImpl;
import app.receipt.fetch.ReceiptFetcher;
import app.database2.SqliteOrganizationRetriever;
import dataaccess.DataAccessException;
import organization.OrganizationQuery;
import paging.PagedResult;
import query.FieldSelection;
import query.SortOrder;
import service.ServiceException;

public final class OrganizationGateway implements OrganizationQuery {
    /**
     * The constructor stores a SqliteOrganizationRetriever here, so that type must be assignable
     * to ReceiptFetcher; every query goes through this one fetcher.
     */
    public final ReceiptFetcher service;

    public OrganizationGateway(SqliteOrganizationRetriever service) {
        this.service = service;
    }

    /**
     * Copies each record field by field into a new OrganizationImpl through chained setters,
     * keeping stream order; an empty collection gives an empty list, and a null collection throws
     * NullPointerException. The cast makes each element an Organization so the collected list
     * matches the return type. The sales mode is not loaded here: when idSalesMode is set, a
     * SalesModeImpl holding only that id is attached, and when it is null the sales mode is null.
     */
    public static ArrayList<Organization> toOrganizations(Collection<DAOOrganization> records) {
        return records.stream().map(record -> (Organization) (
                new OrganizationImpl()
                        .setName(record.getName())
                        .setStreet(record.getStreet())
                        .setCity(record.getCity())
                        .setZipcode(record.getZipcode())
                        .setDistrict(record.getDistrict())
                        .setVatNumber(record.getVatNumber())
                        .setPhoneNumber(record.getPhoneNumber())
                        .setEmail(record.getEmail())
                        .setNote(record.getNote())
                        .setLocal(record.getLocal())
                        .setTaxCode(record.getTaxCode())
                        .setVariation1(record.getVariation1())
                        .setVariation2(record.getVariation2())
                        .setVariation3(record.getVariation3())
                        .setVariation4(record.getVariation4())
                        .setCountry(record.getCountry())
                        .setEInvoiceCode(record.getEInvoiceCode())
                        .setPec(record.getPec())
                        .setSplitPayment(record.getSplitPayment())
                        .setIdSalesMode(record.getIdSalesMode())
                        .setBankAccountHolder(record.getBankAccountHolder())
                        .setBankAccountInstitute(record.getBankAccountInstitute())
                        .setBankAccountIBAN(record.getBankAccountIBAN())
                        .setSalesMode(Optional.ofNullable(record.getIdSalesMode())
                                .map(idSalesMode -> (SalesMode) new SalesModeImpl().setId(idSalesMode))
                                .orElse(null)
                        )
                        .setClock(record.getClock())
                        .setLastUpdate(record.getLastUpdate())
                        .setLive(record.getLive())
                        .setId(record.getId())
        )).collect(Collectors.toCollection(ArrayList::new));
    }

    /**
     * Passes a null sort order, so results come back in whatever order the fetcher uses, and the
     * page's total count is dropped.
     */
    @Override
    public HashMap<String, Organization> find(FieldSelection fieldSelection, OrganizationFilterImpl filter) throws ServiceException {
        final var records = search(fieldSelection, null, filter).getRecords();
        final var map = new HashMap<String, Organization>();
        // Keys by getId, so a later record with the same id replaces an earlier one, and a null id
        // is kept as a null key.
        for (final Organization record : records) {
            map.put(record.getId(), record);
        }
        return map;
    }

    /**
     * Conversion happens in three independent steps (criteria, field selection, sort order) before
     * the one fetch call, so the fetch only ever sees names and values that passed the filtering
     * below.
     */
    public PagedResult<Organization> search(FieldSelection fieldSelection, SortOrder sortOrder, OrganizationFilterImpl filter) throws ServiceException {
        // Filter values go into criteria fields whose names differ from the filter's, such as text
        // into idReconciliationTax and sortBy into idDepartment; this pairing is what the fetcher
        // receives, so changing it changes what is queried. A null filter throws
        // NullPointerException on the first access.
        final var criteria = new ReconciliationCriteria();
        criteria.ids = filter.ids;
        criteria.idReconciliationTax = filter.text;
        criteria.idDepartment = filter.sortBy;
        // The nested query filter contributes only its name, VAT number and tax code, in that
        // order, as idOne, idTwo and idThree; with no query filter, dateRange stays null.
        criteria.dateRange = Optional.ofNullable(filter.queryFilter)
                .map(queryFilter -> {
                    final var range = new ReconciliationCriteriaImpl();
                    range.idOne = queryFilter.getName();
                    range.idTwo = queryFilter.getVatNumber();
                    range.idThree = queryFilter.getTaxCode();
                    return range;
                })
                .orElse(null);
        // The remaining filter values are copied as they are, with no checks on ranges or on
        // min/max order.
        criteria.enabled = filter.enabled;
        criteria.fromTimestamp = filter.since;
        criteria.label = filter.label;
        criteria.flagOne = filter.onlyLocal;
        criteria.flagTwo = filter.archived;
        criteria.minValue = filter.minId;
        criteria.maxValue = filter.maxId;
        criteria.offsetValue = filter.until;

        // A null selection is passed on as null; otherwise a new selection is built holding true
        // only for recognised organization field names, so unknown names are dropped. For example,
        // a selection of name, salesMode and foo becomes name and idSalesMode, both true.
        final var fieldsMap = Optional.ofNullable(fieldSelection)
                .map(fs -> {
                    final var s = new FieldSelection();
                    if (contains("name", fieldSelection))
                        s.put("name", true);
                    if (contains("street", fieldSelection))
                        s.put("street", true);
                    if (contains("city", fieldSelection))
                        s.put("city", true);
                    if (contains("zipcode", fieldSelection))
                        s.put("zipcode", true);
                    if (contains("district", fieldSelection))
                        s.put("district", true);
                    if (contains("vatNumber", fieldSelection))
                        s.put("vatNumber", true);
                    if (contains("phoneNumber", fieldSelection))
                        s.put("phoneNumber", true);
                    if (contains("email", fieldSelection))
                        s.put("email", true);
                    if (contains("note", fieldSelection))
                        s.put("note", true);
                    if (contains("local", fieldSelection))
                        s.put("local", true);
                    if (contains("taxCode", fieldSelection))
                        s.put("taxCode", true);
                    if (contains("variation1", fieldSelection))
                        s.put("variation1", true);
                    if (contains("variation2", fieldSelection))
                        s.put("variation2", true);
                    if (contains("variation3", fieldSelection))
                        s.put("variation3", true);
                    if (contains("variation4", fieldSelection))
                        s.put("variation4", true);
                    if (contains("country", fieldSelection))
                        s.put("country", true);
                    if (contains("eInvoiceCode", fieldSelection))
                        s.put("eInvoiceCode", true);
                    if (contains("pec", fieldSelection))
                        s.put("pec", true);
                    if (contains("splitPayment", fieldSelection))
                        s.put("splitPayment", true);
                    if (contains("idSalesMode", fieldSelection))
                        s.put("idSalesMode", true);
                    if (contains("bankAccountHolder", fieldSelection))
                        s.put("bankAccountHolder", true);
                    if (contains("bankAccountInstitute", fieldSelection))
                        s.put("bankAccountInstitute", true);
                    if (contains("bankAccountIBAN", fieldSelection))
                        s.put("bankAccountIBAN", true);
                    // salesMode maps to idSalesMode because toOrganizations builds the sales mode
                    // from that id alone.
                    if (contains("salesMode", fieldSelection)) {
                        s.put("idSalesMode", true);
                    }
                    if (contains("clock", fieldSelection))
                        s.put("clock", true);
                    if (contains("lastUpdate", fieldSelection))
                        s.put("lastUpdate", true);
                    if (contains("live", fieldSelection))
                        s.put("live", true);
                    if (contains("id", fieldSelection))
                        s.put("id", true);
                    return s;
                })
                .orElse(null);

        // A null sort order is passed on as null; otherwise each recognised key keeps its
        // direction value and unknown keys are dropped. For example, city ascending plus foo
        // descending becomes just city ascending. Keys are added in the order so.keySet() yields
        // them. salesMode has no entry here, so sorting by it is silently dropped.
        final var sortingMap = Optional.ofNullable(sortOrder)
                .map(so -> {
                    final var m = new SortOrder();
                    for (final var key: so.keySet()) {
                        if (key.equals("name"))
                            m.put("name", so.get("name"));
                        if (key.equals("street"))
                            m.put("street", so.get("street"));
                        if (key.equals("city"))
                            m.put("city", so.get("city"));
                        if (key.equals("zipcode"))
                            m.put("zipcode", so.get("zipcode"));
                        if (key.equals("district"))
                            m.put("district", so.get("district"));
                        if (key.equals("vatNumber"))
                            m.put("vatNumber", so.get("vatNumber"));
                        if (key.equals("phoneNumber"))
                            m.put("phoneNumber", so.get("phoneNumber"));
                        if (key.equals("email"))
                            m.put("email", so.get("email"));
                        if (key.equals("note"))
                            m.put("note", so.get("note"));
                        if (key.equals("local"))
                            m.put("local", so.get("local"));
                        if (key.equals("taxCode"))
                            m.put("taxCode", so.get("taxCode"));
                        if (key.equals("variation1"))
                            m.put("variation1", so.get("variation1"));
                        if (key.equals("variation2"))
                            m.put("variation2", so.get("variation2"));
                        if (key.equals("variation3"))
                            m.put("variation3", so.get("variation3"));
                        if (key.equals("variation4"))
                            m.put("variation4", so.get("variation4"));
                        if (key.equals("country"))
                            m.put("country", so.get("country"));
                        if (key.equals("eInvoiceCode"))
                            m.put("eInvoiceCode", so.get("eInvoiceCode"));
                        if (key.equals("pec"))
                            m.put("pec", so.get("pec"));
                        if (key.equals("splitPayment"))
                            m.put("splitPayment", so.get("splitPayment"));
                        if (key.equals("idSalesMode"))
                            m.put("idSalesMode", so.get("idSalesMode"));
                        if (key.equals("bankAccountHolder"))
                            m.put("bankAccountHolder", so.get("bankAccountHolder"));
                        if (key.equals("bankAccountInstitute"))
                            m.put("bankAccountInstitute", so.get("bankAccountInstitute"));
                        if (key.equals("bankAccountIBAN"))
                            m.put("bankAccountIBAN", so.get("bankAccountIBAN"));
                        if (key.equals("clock"))
                            m.put("clock", so.get("clock"));
                        if (key.equals("lastUpdate"))
                            m.put("lastUpdate", so.get("lastUpdate"));
                        if (key.equals("live"))
                            m.put("live", so.get("live"));
                        if (key.equals("id"))
                            m.put("id", so.get("id"));
                    }
                    return m;
                }).orElse(null);

        // The raw PagedResult type is why page.records needs a cast further down.
        PagedResult page;
        try {
            // Only DataAccessException is wrapped, so callers see a ServiceException for
            // data-access failures while runtime exceptions pass through unchanged.
            page = this.service.fetch(fieldsMap, sortingMap, criteria);
        } catch (DataAccessException e) {
            throw new ServiceException(e);
        }

        // totalCount passes through unchanged while only the records are converted; the unchecked
        // cast relies on the fetcher returning DAOOrganization records.
        return new PagedResult<>(page.totalCount, toOrganizations((Collection<DAOOrganization>) page.records));
    }
}
