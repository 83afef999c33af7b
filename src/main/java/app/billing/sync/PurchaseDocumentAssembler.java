/*
 * Builds purchase document entities from data-access records and attaches related invoices, DDTs,
 * orders, items, payments and document connections. searchPurchaseDocuments maps the caller's
 * filter and sort order onto the repository query and hands the records to
 * assemblePurchaseDocuments. That method first runs one lookup per relation, each only when its
 * service field is set and its selection test passes. Each lookup collects distinct ids and
 * fetches them in chunks into a map. Each document is then built and reads its relations from
 * those maps. The service fields are public and must be assigned before assembly, or their
 * relations stay unresolved.
 */
package app.billing.sync;

import androidx.navigation.DaoLoader;

import com.torvifen.fenlevia.app.bl.supplier.entity.Supplier;
import com.torvifen.fenlevia.app.bl.supplier.entity.impl.SupplierImpl;
import com.torvifen.fenlevia.bl.bill.entity.DocumentConnection;
import com.torvifen.fenlevia.bl.bill.entity.PurchaseDDT;
import com.torvifen.fenlevia.bl.bill.entity.PurchaseDocument;
import com.torvifen.fenlevia.bl.bill.entity.PurchaseDocumentItem;
import com.torvifen.fenlevia.bl.bill.entity.PurchaseInvoice;
import com.torvifen.fenlevia.bl.bill.entity.PurchaseOrder;
import com.torvifen.fenlevia.bl.bill.entity.impl.DocumentConnectionFilterImpl;
import com.torvifen.fenlevia.bl.bill.entity.impl.PurchaseDDTFilterImpl;
import com.torvifen.fenlevia.bl.bill.entity.impl.PurchaseDDTImpl;
import com.torvifen.fenlevia.bl.bill.entity.impl.PurchaseDocumentFilterImpl;
import com.torvifen.fenlevia.bl.bill.entity.impl.PurchaseDocumentImpl;
import com.torvifen.fenlevia.bl.bill.entity.impl.PurchaseDocumentItemFilterImpl;
import com.torvifen.fenlevia.bl.bill.entity.impl.PurchaseInvoiceFilterImpl;
import com.torvifen.fenlevia.bl.bill.entity.impl.PurchaseInvoiceImpl;
import com.torvifen.fenlevia.bl.bill.entity.impl.PurchaseOrderFilterImpl;
import com.torvifen.fenlevia.bl.bill.entity.impl.PurchaseOrderImpl;
import com.torvifen.fenlevia.bl.managment.entity.User;
import com.torvifen.fenlevia.bl.managment.entity.impl.UserImpl;
import com.torvifen.fenlevia.bl.payment.entity.Payment;
import com.torvifen.fenlevia.bl.payment.entity.impl.PaymentFilterImpl;
import com.torvifen.fenlevia.dal.bill.entity.DAOPurchaseDocument;

import repository.DocumentRepository;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import dataaccess.DataAccessException;
import app.db.filter.CountFilter;
import query.QueryResult;
import app.db.sqlite.PurchaseDocumentDao2;
import paging.PagedResult;
import query.FieldSelection;
import query.FieldSelections;
import query.SortOrder;
import service.ServiceException;
import payment.mapping.PaymentRecordMapper;

/**
 * Loads purchase documents and assembles them with their related records.
 */
public final class PurchaseDocumentAssembler
{
   /**
    * Declared as DocumentRepository, but searchPurchaseDocuments casts it back to
    * PurchaseDocumentDao2. The constructor only accepts that type, which keeps the cast valid.
    */
   public final DocumentRepository repository;

   // Services used to resolve related records; a null service leaves that relation unresolved
   public DaoLoader invoiceService;
   public DaoLoader ddtService;
   public DaoLoader orderService;
   public BillDocumentRepository documentItemService;
   public PaymentRecordMapper paymentService;
   public DaoLoader connectionService;


   public PurchaseDocumentAssembler( PurchaseDocumentDao2 repository )
   {
      this.repository = repository;
   }


   /**
    * All relations are resolved in six passes before any document is built, so each related
    * service is called once per chunk rather than once per document. Invoice, DDT and order are
    * looked up by the foreign id on each record. Items, payments and connections are looked up by
    * the document's own id and grouped by the back-reference each returned row carries. The output
    * has exactly one entity per input record, in input order.
    */
   public final ArrayList<PurchaseDocument> assemblePurchaseDocuments( Collection<DAOPurchaseDocument> purchaseDocumentList ) throws ServiceException
   {
      final HashMap<String, PurchaseInvoice> purchaseInvoiceMap;
      // Invoices load only when invoiceService is set and the selection test passes. Otherwise the
      // map is null, and every document with an invoice id later gets an id-only stub.
      if ( this.invoiceService != null && FieldSelections.isSelected( "invoice", null ) )
      {
         // Distinct non-null invoice ids in first-seen order. A record without an invoice id adds
         // nothing. The contains check on an ArrayList makes deduplication quadratic in the number
         // of documents.
         final ArrayList<String> purchaseInvoiceIdsList = new ArrayList<String>();
         for ( final DAOPurchaseDocument dao : purchaseDocumentList )
            if ( dao.getIdPurchaseInvoice() != null && !purchaseInvoiceIdsList.contains( dao.getIdPurchaseInvoice() ) )
               purchaseInvoiceIdsList.add( dao.getIdPurchaseInvoice() );
         // With no ids the map stays null, which the build step handles the same way as a skipped
         // lookup.
         if ( purchaseInvoiceIdsList.size() > 0 )
         {
            // The sub-selection under invoice is what the invoice service receives as its field
            // selection.
            final FieldSelection purchaseInvoicesFS = FieldSelections.subSelection( "invoice", null );
            final PurchaseInvoiceFilterImpl purchaseInvoiceFilter = new PurchaseInvoiceFilterImpl();
            purchaseInvoiceMap = new HashMap<>();
            // offset is the start index of the current chunk. step is the chunk length and is set
            // on the first pass.
            Integer offset = 0, step = null;
            do
            {
               // without a chunk size all ids are fetched in a single pass
               if ( step == null )
                  step = purchaseInvoiceIdsList.size();
               // The end index is clamped to the list size. For example, with 5 ids and step 5 on
               // the first pass, 5 + 0 is not above 5, so the chunk is subList(0, 5), which is
               // every id at once.
               final List<String> invoiceIds = purchaseInvoiceIdsList.subList( offset, ( step + offset > purchaseInvoiceIdsList.size() ) ? purchaseInvoiceIdsList.size() : offset + step );
               // The filter object is reused across chunks, so each pass overwrites its id array.
               purchaseInvoiceFilter.id = invoiceIds.toArray( new String[ invoiceIds.size() ] );
               // Each chunk's results go into a fresh map that is then merged, so a later chunk
               // returning the same id overwrites the earlier entry. An id the service does not
               // return simply has no entry.
               final HashMap<String, PurchaseInvoice> retrievedMap = new HashMap<>();
               for ( final PurchaseInvoice invoice : (Collection<PurchaseInvoice>) this.invoiceService.findPurchaseInvoices( purchaseInvoicesFS, purchaseInvoiceFilter ).getRecords() )
                  retrievedMap.put( invoice.getId(), invoice );
               purchaseInvoiceMap.putAll( retrievedMap );
               // The loop repeats while the offset returned here is still below the id count.
               offset = android.support.v4.media.a_2.nextOffset( step, offset );
            }
            while ( offset < purchaseInvoiceIdsList.size() );
         }
         else
            purchaseInvoiceMap = null;
      }
      else
         purchaseInvoiceMap = null;

      final HashMap<String, PurchaseDDT> purchaseDDTMap;
      // Same chunked lookup as for invoices, keyed by the DDT id on each record. This filter takes
      // its ids in the ids field rather than id.
      if ( this.ddtService != null && FieldSelections.isSelected( "ddt", null ) )
      {
         final ArrayList<String> purchaseDDTIdsList = new ArrayList<String>();
         for ( final DAOPurchaseDocument dao : purchaseDocumentList )
            if ( dao.getIdPurchaseDDT() != null && !purchaseDDTIdsList.contains( dao.getIdPurchaseDDT() ) )
               purchaseDDTIdsList.add( dao.getIdPurchaseDDT() );
         if ( purchaseDDTIdsList.size() > 0 )
         {
            final FieldSelection purchaseDDTsFS = FieldSelections.subSelection( "ddt", null );
            final PurchaseDDTFilterImpl purchaseDDTFilter = new PurchaseDDTFilterImpl();
            purchaseDDTMap = new HashMap<>();
            Integer offset = 0, step = null;
            do
            {
               if ( step == null )
                  step = purchaseDDTIdsList.size();
               final List<String> ddtIds = purchaseDDTIdsList.subList( offset, ( step + offset > purchaseDDTIdsList.size() ) ? purchaseDDTIdsList.size() : offset + step );
               purchaseDDTFilter.ids = ddtIds.toArray( new String[ ddtIds.size() ] );
               final HashMap<String, PurchaseDDT> retrievedMap = new HashMap<>();
               for ( final PurchaseDDT ddt : (Collection<PurchaseDDT>) this.ddtService.findPurchaseDdts( purchaseDDTsFS, purchaseDDTFilter ).getRecords() )
                  retrievedMap.put( ddt.getId(), ddt );
               purchaseDDTMap.putAll( retrievedMap );
               offset = android.support.v4.media.a_2.nextOffset( step, offset );
            }
            while ( offset < purchaseDDTIdsList.size() );
         }
         else
            purchaseDDTMap = null;
      }
      else
         purchaseDDTMap = null;

      final HashMap<String, PurchaseOrder> purchaseOrderMap;
      // Same chunked lookup for orders, using the id field of the order filter and keying results
      // by order id.
      if ( this.orderService != null && FieldSelections.isSelected( "order", null ) )
      {
         final ArrayList<String> purchaseOrderIdsList = new ArrayList<String>();
         for ( final DAOPurchaseDocument dao : purchaseDocumentList )
            if ( dao.getIdPurchaseOrder() != null && !purchaseOrderIdsList.contains( dao.getIdPurchaseOrder() ) )
               purchaseOrderIdsList.add( dao.getIdPurchaseOrder() );
         if ( purchaseOrderIdsList.size() > 0 )
         {
            final FieldSelection purchaseOrdersFS = FieldSelections.subSelection( "order", null );
            final PurchaseOrderFilterImpl purchaseOrderFilter = new PurchaseOrderFilterImpl();
            purchaseOrderMap = new HashMap<>();
            Integer offset = 0, step = null;
            do
            {
               if ( step == null )
                  step = purchaseOrderIdsList.size();
               final List<String> orderIds = purchaseOrderIdsList.subList( offset, ( step + offset > purchaseOrderIdsList.size() ) ? purchaseOrderIdsList.size() : offset + step );
               purchaseOrderFilter.id = orderIds.toArray( new String[ orderIds.size() ] );
               final HashMap<String, PurchaseOrder> retrievedMap = new HashMap<>();
               for ( final PurchaseOrder order : (Collection<PurchaseOrder>) this.orderService.findPurchaseOrders( purchaseOrdersFS, purchaseOrderFilter ).getRecords() )
                  retrievedMap.put( order.getId(), order );
               purchaseOrderMap.putAll( retrievedMap );
               offset = android.support.v4.media.a_2.nextOffset( step, offset );
            }
            while ( offset < purchaseOrderIdsList.size() );
         }
         else
            purchaseOrderMap = null;
      }
      else
         purchaseOrderMap = null;

      final Map<String, List<PurchaseDocumentItem>> purchaseDocumentItemMap;
      // Unlike the three lookups above, this map is created before the empty check. With no
      // document ids it is therefore empty rather than null, and every document still reads null
      // from it.
      if ( this.documentItemService != null && FieldSelections.isSelected( "purchaseDocumentItems", null ) )
      {
         final ArrayList<String> purchaseDocumentIdsList = new ArrayList<String>();
         // The document ids are deduplicated in first-seen order. They are both the query key and
         // the grouping key for items.
         for ( final DAOPurchaseDocument dao : purchaseDocumentList )
            if ( !purchaseDocumentIdsList.contains( dao.getId() ) )
               purchaseDocumentIdsList.add( dao.getId() );
         final FieldSelection purchaseDocumentItemsFS = FieldSelections.subSelection( "purchaseDocumentItems", null );
         final PurchaseDocumentItemFilterImpl purchaseDocumentItemFilter = new PurchaseDocumentItemFilterImpl();
         purchaseDocumentItemMap = new HashMap<>();
         if ( purchaseDocumentIdsList.size() > 0 )
         {
            Integer offset = 0, step = null;
            do
            {
               if ( step == null )
                  step = purchaseDocumentIdsList.size();
               final List<String> purchaseDocumentIds = purchaseDocumentIdsList.subList( offset, ( step + offset > purchaseDocumentIdsList.size() ) ? purchaseDocumentIdsList.size() : offset + step );
               // Items are requested by document id through the idItem field. Each item is then
               // filed under the document id it carries.
               purchaseDocumentItemFilter.idItem = purchaseDocumentIds.toArray( new String[ purchaseDocumentIds.size() ] );
               final Collection<PurchaseDocumentItem> purchaseDocumentItemList = (Collection<PurchaseDocumentItem>) this.documentItemService.findItems( purchaseDocumentItemsFS, purchaseDocumentItemFilter ).getRecords();
               for ( final PurchaseDocumentItem itemTmp : purchaseDocumentItemList )
               {
                  // Grouping keeps the order in which the service returns items. A document with
                  // no items gets no entry, so it later receives null rather than an empty list.
                  List<PurchaseDocumentItem> purchaseDocumentItems = purchaseDocumentItemMap.get( itemTmp.getIdPurchaseDocument() );
                  if ( purchaseDocumentItems == null )
                  {
                     purchaseDocumentItems = new LinkedList<>();
                     purchaseDocumentItemMap.put( itemTmp.getIdPurchaseDocument(), purchaseDocumentItems );
                  }
                  purchaseDocumentItems.add( itemTmp );
               }
               offset = android.support.v4.media.a_2.nextOffset( step, offset );
            }
            while ( offset < purchaseDocumentIdsList.size() );
         }
      }
      else
         purchaseDocumentItemMap = null;

      // Payments use the same grouping as items. The document ids go in the paymentSystems field
      // of the filter, and each payment is filed under its getIdPurchaseDocument value.
      final Map<String, List<Payment>> paymentMap;
      if ( this.paymentService != null && FieldSelections.isSelected( "payments", null ) )
      {
         final ArrayList<String> purchaseDocumentIdsList = new ArrayList<String>();
         for ( final DAOPurchaseDocument dao : purchaseDocumentList )
            if ( !purchaseDocumentIdsList.contains( dao.getId() ) )
               purchaseDocumentIdsList.add( dao.getId() );

         final FieldSelection paymentsFS = FieldSelections.subSelection( "payments", null );
         final PaymentFilterImpl paymentFilter = new PaymentFilterImpl();
         paymentMap = new HashMap<>();
         if ( purchaseDocumentIdsList.size() > 0 )
         {
            Integer offset = 0, step = null;
            do
            {
               if ( step == null )
                  step = purchaseDocumentIdsList.size();
               final List<String> purchaseDocumentIds = purchaseDocumentIdsList.subList( offset, ( step + offset > purchaseDocumentIdsList.size() ) ? purchaseDocumentIdsList.size() : offset + step );
               paymentFilter.paymentSystems = purchaseDocumentIds.toArray( new String[ purchaseDocumentIds.size() ] );
               final Collection<Payment> paymentList = (Collection<Payment>) this.paymentService.findPayments( paymentsFS, paymentFilter ).getRecords();
               for ( final Payment purchasePayment : paymentList )
               {
                  List<Payment> payments = paymentMap.get( purchasePayment.getIdPurchaseDocument() );
                  if ( payments == null )
                  {
                     payments = new LinkedList<>();
                     paymentMap.put( purchasePayment.getIdPurchaseDocument(), payments );
                  }
                  payments.add( purchasePayment );
               }
               offset = android.support.v4.media.a_2.nextOffset( step, offset );
            }
            while ( offset < purchaseDocumentIdsList.size() );
         }
      }
      else
         paymentMap = null;

      final Map<String, List<DocumentConnection>> connectionMap;
      // Connections are requested through idsPurchaseDocumentSource. Each one is grouped under the
      // source document id it carries, and a document with no connections gets null later.
      if ( this.connectionService != null && FieldSelections.isSelected( "documentConnections", null ) )
      {
         final ArrayList<String> purchaseDocumentIdsList = new ArrayList<String>();
         for ( final DAOPurchaseDocument dao : purchaseDocumentList )
            if ( !purchaseDocumentIdsList.contains( dao.getId() ) )
               purchaseDocumentIdsList.add( dao.getId() );

         final FieldSelection connectionsFS = FieldSelections.subSelection( "documentConnections", null );
         final DocumentConnectionFilterImpl connectionFilter = new DocumentConnectionFilterImpl();
         connectionMap = new HashMap<>();
         if ( purchaseDocumentIdsList.size() > 0 )
         {
            Integer offset = 0, step = null;
            do
            {
               if ( step == null )
                  step = purchaseDocumentIdsList.size();
               final List<String> purchaseDocumentIds = purchaseDocumentIdsList.subList( offset, ( step + offset > purchaseDocumentIdsList.size() ) ? purchaseDocumentIdsList.size() : offset + step );
               connectionFilter.idsPurchaseDocumentSource = purchaseDocumentIds.toArray( new String[ purchaseDocumentIds.size() ] );
               final Collection<DocumentConnection> connectionList = (Collection<DocumentConnection>) this.connectionService.findDocumentConnections( connectionsFS, connectionFilter ).getRecords();
               for ( final DocumentConnection connectionTmp : connectionList )
               {
                  List<DocumentConnection> connections = connectionMap.get( connectionTmp.getIdPurchaseDocumentSource() );
                  if ( connections == null )
                  {
                     connections = new LinkedList<>();
                     connectionMap.put( connectionTmp.getIdPurchaseDocumentSource(), connections );
                  }
                  connections.add( connectionTmp );
               }
               offset = android.support.v4.media.a_2.nextOffset( step, offset );
            }
            while ( offset < purchaseDocumentIdsList.size() );
         }
      }
      else
         connectionMap = null;
      // Build step: one entity per record, in input order, presized to the record count. Plain
      // fields are copied first.
      final ArrayList<PurchaseDocument> purchaseDocumentsTmp = new ArrayList<PurchaseDocument>( purchaseDocumentList.size() );
      for ( final DAOPurchaseDocument dao : purchaseDocumentList )
      {
         final PurchaseDocument purchaseDocument = new PurchaseDocumentImpl()
            .setIdUserFO( dao.getIdUserFO() )
            .setIdUserApp( dao.getIdUserApp() )
            .setIdSupplier( dao.getIdSupplier() )
            .setIdSupplierSalesPoint( dao.getIdSupplierSalesPoint() )
            .setTaxFree( dao.getTaxFree() )
            .setDescription( dao.getDescription() )
            .setAmount( dao.getAmount() )
            .setDate( dao.getDate() )
            .setDatetime( dao.getDatetime() )
            .setSupplierDate( dao.getSupplierDate() )
            .setSupplierDatetime( dao.getSupplierDatetime() )
            .setConfirmed( dao.getConfirmed() )
            .setNote( dao.getNote() );
         // Relation lists come straight from the maps. A null document id, a skipped lookup or a
         // document with no related rows all yield null.
         purchaseDocument.setPurchaseDocumentItems( ( dao.getId() != null && purchaseDocumentItemMap != null ) ? purchaseDocumentItemMap.get( dao.getId() ) : null );
         purchaseDocument.setPayments( ( dao.getId() != null && paymentMap != null ) ? paymentMap.get( dao.getId() ) : null );
         // When the invoice id is set but the lookup was skipped or did not return it, a stub
         // holding only that id is attached, so the link is kept. Without an id the invoice is
         // null.
         PurchaseInvoice purchaseInvoice = ( dao.getIdPurchaseInvoice() != null && purchaseInvoiceMap != null ) ? purchaseInvoiceMap.get( dao.getIdPurchaseInvoice() ) : null;
         if ( purchaseInvoice == null && dao.getIdPurchaseInvoice() != null )
            purchaseInvoice = new PurchaseInvoiceImpl().setId( dao.getIdPurchaseInvoice() );
         purchaseDocument.setInvoice( purchaseInvoice );
         // Same resolve-or-stub rule as the invoice, applied to the DDT here and to the order
         // below.
         PurchaseDDT purchaseDDT = ( dao.getIdPurchaseDDT() != null && purchaseDDTMap != null ) ? purchaseDDTMap.get( dao.getIdPurchaseDDT() ) : null;
         if ( purchaseDDT == null && dao.getIdPurchaseDDT() != null )
            purchaseDDT = new PurchaseDDTImpl().setId( dao.getIdPurchaseDDT() );
         purchaseDocument.setDdt( purchaseDDT );
         PurchaseOrder purchaseOrder = ( dao.getIdPurchaseOrder() != null && purchaseOrderMap != null ) ? purchaseOrderMap.get( dao.getIdPurchaseOrder() ) : null;
         if ( purchaseOrder == null && dao.getIdPurchaseOrder() != null )
            purchaseOrder = new PurchaseOrderImpl().setId( dao.getIdPurchaseOrder() );
         purchaseDocument.setOrder( purchaseOrder );
         purchaseDocument.setDocumentConnections( ( dao.getId() != null && connectionMap != null ) ? connectionMap.get( dao.getId() ) : null );
         purchaseDocument.setIdDevice( dao.getIdDevice() );
         // User and supplier are never loaded; each is a stub carrying only its id. The
         // front-office user id goes through String.valueOf before setId, while the app user id is
         // passed as is.
         purchaseDocument.setUserApp( dao.getIdUserApp() != null ? (User) new UserImpl().setId( dao.getIdUserApp() ) : null );
         purchaseDocument.setUserFO( dao.getIdUserFO() != null ? (User) new UserImpl().setId( String.valueOf( dao.getIdUserFO() ) ) : null );
         purchaseDocument.setSupplier( dao.getIdSupplier() != null ? (Supplier) new SupplierImpl().setId( dao.getIdSupplier() ) : null );
         // The raw foreign ids are set alongside the resolved or stub objects, so both stay
         // available to callers.
         purchaseDocument.setIdPurchaseInvoice( dao.getIdPurchaseInvoice() );
         purchaseDocument.setIdPurchaseDDT( dao.getIdPurchaseDDT() );
         purchaseDocument.setIdPurchaseOrder( dao.getIdPurchaseOrder() );
         purchaseDocument.setClock( dao.getClock() );
         purchaseDocument.setLastUpdate( dao.getLastUpdate() );
         purchaseDocument.setLive( dao.getLive() );
         purchaseDocument.setId( dao.getId() );
         purchaseDocumentsTmp.add( purchaseDocument );
      }
      return purchaseDocumentsTmp;

   }

   /**
    * Copies the filter onto a CountFilter. ids and the fromId and toId range carry over, and
    * deviceId is placed in the limit field; no other filter field is read.
    */
   public final PagedResult searchPurchaseDocuments( SortOrder sortOrder, PurchaseDocumentFilterImpl filter ) throws ServiceException
   {
      final CountFilter countFilter = new CountFilter();
      countFilter.ids     = filter.ids;
      countFilter.from    = filter.fromId;
      countFilter.to      = filter.toId;
      countFilter.limit   = filter.deviceId;
      SortOrder so = null;
      // A null sort order stays null. Otherwise each of the twenty-one field names below is copied
      // with its value, and any other key is dropped.
      if ( sortOrder != null )
      {
         so = new SortOrder();
         Iterator<String> iterator = sortOrder.keySet().iterator();
         while ( iterator.hasNext() )
         {
            final String key = iterator.next();

            if ( key.equals( "idUserFO" ) )
               so.put( "idUserFO", sortOrder.get( "idUserFO" ) );

            if ( key.equals( "idUserApp" ) )
               so.put( "idUserApp", sortOrder.get( "idUserApp" ) );

            if ( key.equals( "idSupplier" ) )
               so.put( "idSupplier", sortOrder.get( "idSupplier" ) );

            if ( key.equals( "idSupplierSalesPoint" ) )
               so.put( "idSupplierSalesPoint", sortOrder.get( "idSupplierSalesPoint" ) );

            if ( key.equals( "taxFree" ) )
               so.put( "taxFree", sortOrder.get( "taxFree" ) );

            if ( key.equals( "description" ) )
               so.put( "description", sortOrder.get( "description" ) );

            if ( key.equals( "amount" ) )
               so.put( "amount", sortOrder.get( "amount" ) );

            if ( key.equals( "date" ) )
               so.put( "date", sortOrder.get( "date" ) );

            if ( key.equals( "datetime" ) )
               so.put( "datetime", sortOrder.get( "datetime" ) );

            if ( key.equals( "supplierDate" ) )
               so.put( "supplierDate", sortOrder.get( "supplierDate" ) );

            if ( key.equals( "supplierDatetime" ) )
               so.put( "supplierDatetime", sortOrder.get( "supplierDatetime" ) );

            if ( key.equals( "confirmed" ) )
               so.put( "confirmed", sortOrder.get( "confirmed" ) );

            if ( key.equals( "note" ) )
               so.put( "note", sortOrder.get( "note" ) );

            if ( key.equals( "idDevice" ) )
               so.put( "idDevice", sortOrder.get( "idDevice" ) );

            if ( key.equals( "idPurchaseInvoice" ) )
               so.put( "idPurchaseInvoice", sortOrder.get( "idPurchaseInvoice" ) );

            if ( key.equals( "idPurchaseDDT" ) )
               so.put( "idPurchaseDDT", sortOrder.get( "idPurchaseDDT" ) );

            if ( key.equals( "idPurchaseOrder" ) )
               so.put( "idPurchaseOrder", sortOrder.get( "idPurchaseOrder" ) );

            if ( key.equals( "clock" ) )
               so.put( "clock", sortOrder.get( "clock" ) );

            if ( key.equals( "lastUpdate" ) )
               so.put( "lastUpdate", sortOrder.get( "lastUpdate" ) );

            if ( key.equals( "live" ) )
               so.put( "live", sortOrder.get( "live" ) );

            if ( key.equals( "id" ) )
               so.put( "id", sortOrder.get( "id" ) );

         }
      }
      try
      {
         // No field selection is passed, and the cast relies on the constructor having stored a
         // PurchaseDocumentDao2. The total count comes from the query while the records go through
         // assemblePurchaseDocuments. A DataAccessException is wrapped in ServiceException.
         final QueryResult results = ( (PurchaseDocumentDao2) this.repository ).query( null, so, countFilter );
         return new PagedResult<PurchaseDocument>( results.totalCount, this.assemblePurchaseDocuments( (Collection<DAOPurchaseDocument>) results.records ) );
      }
      catch ( DataAccessException e )
      {
         throw new ServiceException( e );
      }

   }
}
