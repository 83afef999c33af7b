/*
 * Turns customer rows fetched through customerDao into Customer objects and fills in each row's
 * organization and sales mode. queryCustomers is the entry point. It translates the service
 * filter, field selection and sort order into their DAO equivalents, runs customerDao.query, and
 * hands the raw rows to enrichCustomers. enrichCustomers gathers the distinct organization and
 * sales mode ids, looks them up through organizationService and salesModeService, then copies each
 * row into a new CustomerImpl. loadCustomers wraps queryCustomers and indexes the result by id.
 * The two lookup services are public fields the constructor leaves unset; while they are null,
 * related objects come back as references holding only the id.
 */
package customerservice;

import loaders.SalesModeService;

import binding.query.BindingRetriever;

import app.customer.query.CustomerSqliteQuery;

import com.torvifen.fenlevia.bl.customer.entity.Customer;
import com.torvifen.fenlevia.bl.customer.entity.CustomerFilter;
import com.torvifen.fenlevia.bl.customer.entity.CustomerQueryFilter;
import com.torvifen.fenlevia.bl.customer.entity.enumeration.CustomerChannel;
import com.torvifen.fenlevia.bl.customer.entity.enumeration.CustomerGender;
import com.torvifen.fenlevia.bl.customer.entity.impl.CustomerFilterImpl;
import com.torvifen.fenlevia.bl.customer.entity.impl.CustomerImpl;
import com.torvifen.fenlevia.bl.items.entity.SalesMode;
import com.torvifen.fenlevia.bl.items.entity.impl.SalesModeFilterImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.SalesModeImpl;
import com.torvifen.fenlevia.bl.organization.entity.Organization;
import com.torvifen.fenlevia.bl.organization.entity.impl.OrganizationFilterImpl;
import com.torvifen.fenlevia.bl.organization.entity.impl.OrganizationImpl;
import com.torvifen.fenlevia.dal.customer.entity.DAOCustomer;

import app.filter.model.ReconciliationFilter;
import app.filter.model.TaxFilterImpl2;

import paging.PagedResult;

import organization.OrganizationQuery;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import service.ServiceException;
import dataaccess.DataAccessException;

import query.FieldSelection;
import query.FieldSelections;
import query.SortOrder;

/**
 * Service attached to {@link Customer}.
 * <p>
 * Loads customers from the DAO and resolves their organizations and sales modes.
 * </p>
 */
public final class CustomerLoader implements app.customer.CustomerLoader {

    /**
     * Interface to obtain organizations
     */
    public OrganizationQuery organizationService;

    /**
     * Interface to obtain sales modes
     */
    public SalesModeService salesModeService;

    /**
     * Interface to obtain a list objects from DAO
     */
    public final BindingRetriever customerDao;

    /**
     * Only customerDao is set here. organizationService and salesModeService must be assigned
     * afterwards; otherwise enrichCustomers skips both lookups and builds id-only references.
     */
    public CustomerLoader(CustomerSqliteQuery customerQuery) {
        this.customerDao = customerQuery;
    }

    /**
     * Perform the query and index the result by id
     * @param fields fields projection
     * @param filter query filter
     * @return the queried customers by id
     * @throws ServiceException when the DAO query fails
     */
    @Override
    public final HashMap<String, Customer> loadCustomers(FieldSelection fields,CustomerFilterImpl filter) throws ServiceException {

        HashMap<String, Customer> map = new HashMap<>();   // hash map to return

        // The sort is null because the records go straight into a HashMap, which keeps no order.
        // The filter must be non-null, since queryCustomers reads its getters unconditionally.
        PagedResult<Customer> res = queryCustomers(fields, null, filter);

        for(Customer c : res.getRecords()){
            // Keyed by getId(). If two records share an id, the later one replaces the earlier.
            // HashMap accepts a null key, so all records with a null id collapse into a single
            // entry.
            map.put(c.getId(), c);
        }
        return map;
    }
    
    

    /**
     * Enrich results
     *
     * @param records record before enrichment
     * @param fields  fields to load
     * @return record after enrichment
     * @throws ServiceException when loading organizations or sales modes fails
     */
    public final ArrayList<Customer> enrichCustomers(Collection<DAOCustomer> records, FieldSelection fields) throws ServiceException {

        //
        // pre-compute organizations

        List<String> listOrganizationIds;
        // Stays null unless the lookup below runs; the per-record step treats null as no
        // organizations loaded.
        HashMap<String, Organization> mapOrganizations = null;

        // Organizations are loaded only when a service is wired in and the caller selected the
        // organization field. Otherwise mapOrganizations stays null and each record falls back to
        // an id-only reference.
        if (organizationService != null && FieldSelections.contains("organization", fields)) {

            listOrganizationIds = new ArrayList<>();
            // Collects the distinct non-null organization ids in first-seen order. For rows with
            // ids A, B, A and null, the list becomes [A, B]. contains() is a linear scan, so this
            // step grows quadratically with the number of distinct ids.
            records
                    .stream()
                    .filter(r -> r.getIdOrganization() != null)
                    .forEach(r -> {
                        if (!listOrganizationIds.contains(r.getIdOrganization())) {
                            listOrganizationIds.add(r.getIdOrganization());
                        }
                    });

            // The loop below depends on this guard. With an empty list, limit would become 0,
            // offset would never advance and the loop would not end.
            if (listOrganizationIds.size() > 0) {

                FieldSelection fs;
                // Only the nested selection under organization is passed on, so the lookup returns
                // just the sub-fields the caller asked for.
                fs = FieldSelections.subSelection("organization", fields);

                Integer limit = null;

                OrganizationFilterImpl filter = new OrganizationFilterImpl();
                mapOrganizations = new HashMap<>();

                // On the first pass limit is null, so the loop is entered and limit is set to the
                // list size, putting every id in one batch. With [A, B]: offset 0 takes subList(0,
                // 2), offset becomes 2, and the test 2 < 2 ends the loop after a single call to
                // find.
                for (int offset = 0; limit == null || offset < listOrganizationIds.size(); offset += limit) {
                    if (limit == null) {
                        limit = listOrganizationIds.size();
                    }
                    // The end index is clamped to the list size so a batch cannot reach past the
                    // end when the size is not a multiple of limit.
                    List<String> sublist = listOrganizationIds.subList(offset, (offset + limit > listOrganizationIds.size()) ? listOrganizationIds.size() : offset + limit);
                    // One filter object is reused; its ids array is overwritten before each call.
                    filter.ids = sublist.toArray(new String[sublist.size()]);
                    // putAll merges each batch's results. An id the service does not return has no
                    // entry, and the fallback in the per-record step covers it.
                    mapOrganizations.putAll(organizationService.find(fs, filter));
                }
            }
        }


        //
        // pre-compute sales modes

        List<String> listSalesModeIds;
        // Stays null unless the sales mode lookup runs, which the per-record step reads as nothing
        // loaded.
        HashMap<String, SalesMode> mapSalesModes = null;

        // Same steps as for organizations, keyed on salesMode and idSalesMode and served by
        // salesModeService.mapSalesModesById. The empty-list guard is needed for the same reason.
        if (salesModeService != null && FieldSelections.contains("salesMode", fields)) {

            listSalesModeIds = new ArrayList<>();
            records
                    .stream()
                    .filter(r -> r.getIdSalesMode() != null)
                    .forEach(r -> {
                        if (!listSalesModeIds.contains(r.getIdSalesMode())) {
                            listSalesModeIds.add(r.getIdSalesMode());
                        }
                    });

            if (listSalesModeIds.size() > 0) {

                FieldSelection fs;
                fs = FieldSelections.subSelection("salesMode", fields);

                Integer limit = null;

                SalesModeFilterImpl filter = new SalesModeFilterImpl();
                mapSalesModes = new HashMap<>();

                // As above, limit takes the full list size on the first pass, so all distinct
                // sales mode ids go out in a single batch.
                for (int offset = 0; limit == null || offset < listSalesModeIds.size(); offset += limit) {
                    if (limit == null) {
                        limit = listSalesModeIds.size();
                    }
                    List<String> sublist = listSalesModeIds.subList(offset, (offset + limit > listSalesModeIds.size()) ? listSalesModeIds.size() : offset + limit);
                    filter.ids = sublist.toArray(new String[sublist.size()]);
                    mapSalesModes.putAll(salesModeService.mapSalesModesById(fs, filter));
                }
            }
        }


        //
        // enrich each record

        ArrayList<Customer> elements = new ArrayList<>(records.size());

        // Each DAO row becomes a new CustomerImpl, kept in the iteration order of records.
        for (DAOCustomer p : records) {

            // Gender and activation channel are converted by enum constant name. valueOf throws
            // IllegalArgumentException if a DAO constant has no same-named counterpart; null
            // values stay null.
            Customer r = new CustomerImpl()
                    .setIdOrganization(p.getIdOrganization())
                    .setName(p.getName())
                    .setDateOfBirth(p.getDateOfBirth())
                    .setGender((p.getGender() != null) ? CustomerGender.valueOf(p.getGender().name()) : null)
                    .setVatNumber(p.getVatNumber())
                    .setTaxCode(p.getTaxCode())
                    .setStreet(p.getStreet())
                    .setCity(p.getCity())
                    .setZipcode(p.getZipcode())
                    .setDistrict(p.getDistrict())
                    .setCountry(p.getCountry())
                    .setPhoneNumber(p.getPhoneNumber())
                    .setEmail(p.getEmail())
                    .setVariation1(p.getVariation1())
                    .setVariation2(p.getVariation2())
                    .setVariation3(p.getVariation3())
                    .setVariation4(p.getVariation4())
                    .setNote(p.getNote())
                    .setActivationDate(p.getActivationDate())
                    .setActivationChannel((p.getActivationChannel() != null) ? CustomerChannel.valueOf(p.getActivationChannel().name()) : null)
                    .setExternalId(p.getExternalId())
                    .setLocal(p.getLocal())
                    .setIdSalesMode(p.getIdSalesMode())
                    .setBankAccountHolder(p.getBankAccountHolder())
                    .setBankAccountInstitute(p.getBankAccountInstitute())
                    .setBankAccountIBAN(p.getBankAccountIBAN())
                    .setLotteryCode(p.getLotteryCode());

            // fall back to a reference holding only the id when the organization was not loaded
            Organization organization = (p.getIdOrganization() != null && mapOrganizations != null) ?
                    mapOrganizations.get(p.getIdOrganization())
                    : null;
            // A row with an organization id but no loaded organization gets an OrganizationImpl
            // carrying only that id, so callers still see the reference. A row without an id gets
            // null.
            if(organization == null && p.getIdOrganization() != null)
            	organization = (Organization) new OrganizationImpl().setId(p.getIdOrganization());
            // The setter's return value is kept in r, and the remaining setters chain from it.
            r = r.setOrganization(organization);

            // fall back to a reference holding only the id when the sales mode was not loaded
            SalesMode salesMode = (p.getIdSalesMode() != null && mapSalesModes != null) ?
                    mapSalesModes.get(p.getIdSalesMode())
                    : null;
            // The same id-only fallback applies to the sales mode, both when no lookup ran and
            // when the service returned nothing for that id.
            if(salesMode == null && p.getIdSalesMode() != null)
            	salesMode = (SalesMode) new SalesModeImpl().setId(p.getIdSalesMode());


            // clock, lastUpdate, live and id are copied straight from the row without conversion.
            elements.add((Customer) r
                    .setSalesMode(salesMode)
                    .setClock(p.getClock())
                    .setLastUpdate(p.getLastUpdate())
                    .setLive(p.getLive())
                    .setId(p.getId()));
        }

        // One entry per input record. An empty records collection gives an empty list and makes no
        // service calls, because both id lists stay empty.
        return elements;
    }

    /**
     * Query customers
     *
     * @param fields fields to load
     * @param sort   sort order
     * @param filter filter
     * @return list
     * @throws ServiceException when the DAO query fails
     */
    public final PagedResult<Customer> queryCustomers(FieldSelection fields, SortOrder sort,
                                                           CustomerFilter filter)
            throws ServiceException {

        //
        // create DAO filter

        ReconciliationFilter filterDAO = new ReconciliationFilter();
        // filter must not be null, because its getters are called unconditionally. Each value is
        // copied as-is: id, live, local, clock and externalId go into ids, noPrinter, printerFlag,
        // clockAfter and departmentIds.
        filterDAO.ids = filter.getId();
        filterDAO.noPrinter = filter.getLive();
        filterDAO.printerFlag = filter.getLocal();
        filterDAO.clockAfter = filter.getClock();
        filterDAO.departmentIds = filter.getExternalId();

        CustomerQueryFilter query = filter.getQuery();
        TaxFilterImpl2 queryDAO = null;
        // The free-text query is optional; without it taxFilter stays null. When it is present,
        // name, vatNumber, taxCode and email are carried into code, description, rate and label.
        if (query != null) {
            queryDAO = new TaxFilterImpl2();
            queryDAO.code = query.getName();
            queryDAO.description = query.getVatNumber();
            queryDAO.rate = query.getTaxCode();
            queryDAO.label = query.getEmail();
        }
        filterDAO.taxFilter = queryDAO;


        //
        // create DAO field selection

        FieldSelection fieldsDAO = null;

        // A null fields selection gives a null DAO selection, and the same null is passed to
        // enrichCustomers. Otherwise only the names tested below are forwarded; any other name in
        // fields is dropped.
        if (fields != null) {
            fieldsDAO = new FieldSelection();

            // organization
            if (FieldSelections.contains("idOrganization", fields)) {
                // Each plain field is forwarded under its own name with the value true.
                fieldsDAO.put("idOrganization", true);
            }
            // name
            if (FieldSelections.contains("name", fields)) {
                fieldsDAO.put("name", true);
            }
            // dateOfBirth
            if (FieldSelections.contains("dateOfBirth", fields)) {
                fieldsDAO.put("dateOfBirth", true);
            }
            // gender
            if (FieldSelections.contains("gender", fields)) {
                fieldsDAO.put("gender", true);
            }
            // vatNumber
            if (FieldSelections.contains("vatNumber", fields)) {
                fieldsDAO.put("vatNumber", true);
            }
            // taxCode
            if (FieldSelections.contains("taxCode", fields)) {
                fieldsDAO.put("taxCode", true);
            }
            // street
            if (FieldSelections.contains("street", fields)) {
                fieldsDAO.put("street", true);
            }
            // city
            if (FieldSelections.contains("city", fields)) {
                fieldsDAO.put("city", true);
            }
            // zipcode
            if (FieldSelections.contains("zipcode", fields)) {
                fieldsDAO.put("zipcode", true);
            }
            // district
            if (FieldSelections.contains("district", fields)) {
                fieldsDAO.put("district", true);
            }
            // country
            if (FieldSelections.contains("country", fields)) {
                fieldsDAO.put("country", true);
            }
            // phoneNumber
            if (FieldSelections.contains("phoneNumber", fields)) {
                fieldsDAO.put("phoneNumber", true);
            }
            // email
            if (FieldSelections.contains("email", fields)) {
                fieldsDAO.put("email", true);
            }
            // variation1
            if (FieldSelections.contains("variation1", fields)) {
                fieldsDAO.put("variation1", true);
            }
            // variation2
            if (FieldSelections.contains("variation2", fields)) {
                fieldsDAO.put("variation2", true);
            }
            // variation3
            if (FieldSelections.contains("variation3", fields)) {
                fieldsDAO.put("variation3", true);
            }
            // variation4
            if (FieldSelections.contains("variation4", fields)) {
                fieldsDAO.put("variation4", true);
            }
            // note
            if (FieldSelections.contains("note", fields)) {
                fieldsDAO.put("note", true);
            }
            // activationDate
            if (FieldSelections.contains("activationDate", fields)) {
                fieldsDAO.put("activationDate", true);
            }
            // activationChannel
            if (FieldSelections.contains("activationChannel", fields)) {
                fieldsDAO.put("activationChannel", true);
            }
            // externalId
            if (FieldSelections.contains("externalId", fields)) {
                fieldsDAO.put("externalId", true);
            }
            // local
            if (FieldSelections.contains("local", fields)) {
                fieldsDAO.put("local", true);
            }
            // idSalesMode
            if (FieldSelections.contains("idSalesMode", fields)) {
                fieldsDAO.put("idSalesMode", true);
            }
            // bankAccountHolder
            if (FieldSelections.contains("bankAccountHolder", fields)) {
                fieldsDAO.put("bankAccountHolder", true);
            }
            // bankAccountInstitute
            if (FieldSelections.contains("bankAccountInstitute", fields)) {
                fieldsDAO.put("bankAccountInstitute", true);
            }
            // bankAccountIBAN
            if (FieldSelections.contains("bankAccountIBAN", fields)) {
                fieldsDAO.put("bankAccountIBAN", true);
            }
            // lotteryCode
            if (FieldSelections.contains("lotteryCode", fields)) {
                fieldsDAO.put("lotteryCode", true);
            }

            // organization
            if (FieldSelections.contains("organization", fields)) {
                // Selecting the organization object also forces idOrganization to be read.
                // enrichCustomers needs that id to look up or stub the organization; without it
                // every customer's organization would be null.
                fieldsDAO.put("idOrganization", true);
            }
            // salesMode
            if (FieldSelections.contains("salesMode", fields)) {
                // Likewise, salesMode pulls in idSalesMode, which the sales mode lookup and its
                // fallback depend on.
                fieldsDAO.put("idSalesMode", true);
            }

            // The bookkeeping fields are forwarded the same way as the plain ones.
            if (FieldSelections.contains("clock", fields)) {
                fieldsDAO.put("clock", true);
            }
            if (FieldSelections.contains("lastUpdate", fields)) {
                fieldsDAO.put("lastUpdate", true);
            }
            if (FieldSelections.contains("live", fields)) {
                fieldsDAO.put("live", true);
            }
            if (FieldSelections.contains("id", fields)) {
                fieldsDAO.put("id", true);
            }
        }


        // create DAO sort order
        SortOrder sortDAO = null;

        // Each key of the caller's sort is checked against the known field names and copied with
        // its value; unknown keys are dropped. A null sort leaves sortDAO null.
        if (sort != null) {
            sortDAO = new SortOrder();
            Iterator<String> pointer = sort.keySet().iterator();
            while (pointer.hasNext()) {
                String key = pointer.next();

                // idOrganization
                if (key.equals("idOrganization")) {
                    // Key and value pass through unchanged for every recognised name, so the DAO
                    // sorts by the same field names it selects.
                    sortDAO.put("idOrganization", sort.get("idOrganization"));
                }
                // name
                if (key.equals("name")) {
                    sortDAO.put("name", sort.get("name"));
                }
                // dateOfBirth
                if (key.equals("dateOfBirth")) {
                    sortDAO.put("dateOfBirth", sort.get("dateOfBirth"));
                }
                // gender
                if (key.equals("gender")) {
                    sortDAO.put("gender", sort.get("gender"));
                }
                // vatNumber
                if (key.equals("vatNumber")) {
                    sortDAO.put("vatNumber", sort.get("vatNumber"));
                }
                // taxCode
                if (key.equals("taxCode")) {
                    sortDAO.put("taxCode", sort.get("taxCode"));
                }
                // street
                if (key.equals("street")) {
                    sortDAO.put("street", sort.get("street"));
                }
                // city
                if (key.equals("city")) {
                    sortDAO.put("city", sort.get("city"));
                }
                // zipcode
                if (key.equals("zipcode")) {
                    sortDAO.put("zipcode", sort.get("zipcode"));
                }
                // district
                if (key.equals("district")) {
                    sortDAO.put("district", sort.get("district"));
                }
                // country
                if (key.equals("country")) {
                    sortDAO.put("country", sort.get("country"));
                }
                // phoneNumber
                if (key.equals("phoneNumber")) {
                    sortDAO.put("phoneNumber", sort.get("phoneNumber"));
                }
                // email
                if (key.equals("email")) {
                    sortDAO.put("email", sort.get("email"));
                }
                // variation1
                if (key.equals("variation1")) {
                    sortDAO.put("variation1", sort.get("variation1"));
                }
                // variation2
                if (key.equals("variation2")) {
                    sortDAO.put("variation2", sort.get("variation2"));
                }
                // variation3
                if (key.equals("variation3")) {
                    sortDAO.put("variation3", sort.get("variation3"));
                }
                // variation4
                if (key.equals("variation4")) {
                    sortDAO.put("variation4", sort.get("variation4"));
                }
                // note
                if (key.equals("note")) {
                    sortDAO.put("note", sort.get("note"));
                }
                // activationDate
                if (key.equals("activationDate")) {
                    sortDAO.put("activationDate", sort.get("activationDate"));
                }
                // activationChannel
                if (key.equals("activationChannel")) {
                    sortDAO.put("activationChannel", sort.get("activationChannel"));
                }
                // externalId
                if (key.equals("externalId")) {
                    sortDAO.put("externalId", sort.get("externalId"));
                }
                // local
                if (key.equals("local")) {
                    sortDAO.put("local", sort.get("local"));
                }
                // idSalesMode
                if (key.equals("idSalesMode")) {
                    sortDAO.put("idSalesMode", sort.get("idSalesMode"));
                }
                // bankAccountHolder
                if (key.equals("bankAccountHolder")) {
                    sortDAO.put("bankAccountHolder", sort.get("bankAccountHolder"));
                }
                // bankAccountInstitute
                if (key.equals("bankAccountInstitute")) {
                    sortDAO.put("bankAccountInstitute", sort.get("bankAccountInstitute"));
                }
                // bankAccountIBAN
                if (key.equals("bankAccountIBAN")) {
                    sortDAO.put("bankAccountIBAN", sort.get("bankAccountIBAN"));
                }
                // lotteryCode
                if (key.equals("lotteryCode")) {
                    sortDAO.put("lotteryCode", sort.get("lotteryCode"));
                }

                // clock, lastUpdate, live and id can be sorted on as well.
                if (key.equals("clock")) {
                    sortDAO.put("clock", sort.get("clock"));
                }
                if (key.equals("lastUpdate")) {
                    sortDAO.put("lastUpdate", sort.get("lastUpdate"));
                }
                if (key.equals("live")) {
                    sortDAO.put("live", sort.get("live"));
                }
                if (key.equals("id")) {
                    sortDAO.put("id", sort.get("id"));
                }
            }
        }

        try {
            // The DAO receives the translated selection, sort and filter. Its totalCount is kept
            // as-is, while its records are replaced by the enriched customers.
            paging.PagedResult<DAOCustomer> result = customerDao.query(fieldsDAO, sortDAO, filterDAO);
            // enrich
            return new PagedResult<>(
                    result.totalCount,
                    this.enrichCustomers(result.records, fields));

        } catch (DataAccessException e) {
            // Only a DataAccessException from this block is wrapped into ServiceException; the
            // original exception becomes the cause.
            throw new ServiceException(e);
        }
    }

}
