/*
 * Maps sales, purchase, stock, promo, credit note, currency and customer display entities and
 * their filters onto persistence-layer DAO objects and passes them to writers. Static methods copy
 * values getter by getter and turn business enums into DAO enums by constant name; several filter
 * mappings fill DTO fields of unrelated names as positional slots. Instance methods share two
 * fields: kind picks which entity's field names selectFieldsByKind keeps, and target is cast to
 * whatever writer or helper the called method needs. Each save or insert method wraps
 * DataAccessException in ServiceException. Through target the class also serves as a Glide file
 * encoder, bitmap transcoder, Reed-Solomon decoder and visibility setter.
 */
package app.mapper;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import com.torvifen.fenlevia.app.dal.settings.entity.DAOAdditionalCurrency;
import com.torvifen.fenlevia.app.dal.settings.entity.impl.DAOAdditionalCurrencyImpl;
import com.torvifen.fenlevia.app.db.settings.entity.AdditionalCurrency;
import com.torvifen.fenlevia.app.db.settings.entity.impl.AdditionalCurrencyFilterImpl;
import com.torvifen.fenlevia.bl.bill.entity.BillItem;
import com.torvifen.fenlevia.bl.bill.entity.BillItemFilter;
import com.torvifen.fenlevia.bl.bill.entity.DDT;
import com.torvifen.fenlevia.bl.bill.entity.DocumentConnection;
import com.torvifen.fenlevia.bl.bill.entity.DocumentOrder;
import com.torvifen.fenlevia.bl.bill.entity.DocumentReason;
import com.torvifen.fenlevia.bl.bill.entity.DocumentReasonFilter;
import com.torvifen.fenlevia.bl.bill.entity.IncomingMovement;
import com.torvifen.fenlevia.bl.bill.entity.IncomingMovementFilter;
import com.torvifen.fenlevia.bl.bill.entity.OutgoingMovement;
import com.torvifen.fenlevia.bl.bill.entity.PurchaseDDT;
import com.torvifen.fenlevia.bl.bill.entity.PurchaseDocument;
import com.torvifen.fenlevia.bl.bill.entity.PurchaseDocumentItem;
import com.torvifen.fenlevia.bl.bill.entity.PurchaseInvoice;
import com.torvifen.fenlevia.bl.bill.entity.PurchaseOrder;
import com.torvifen.fenlevia.bl.bill.entity.Quotation;
import com.torvifen.fenlevia.bl.bill.entity.impl.DocumentConnectionFilterImpl;
import com.torvifen.fenlevia.bl.bill.entity.impl.DocumentOrderFilterImpl;
import com.torvifen.fenlevia.bl.bill.entity.impl.IncomingMovementFilterImpl;
import com.torvifen.fenlevia.bl.bill.entity.impl.OutgoingMovementFilterImpl;
import com.torvifen.fenlevia.bl.bill.entity.impl.PurchaseDocumentFilterImpl;
import com.torvifen.fenlevia.bl.credit.note.entity.CreditNote;
import com.torvifen.fenlevia.bl.credit.note.entity.CreditNoteFilter;
import com.torvifen.fenlevia.bl.customerdisplay.entity.CustomerDisplay;
import com.torvifen.fenlevia.bl.customerdisplay.entity.CustomerDisplayFeature;
import com.torvifen.fenlevia.bl.customerdisplay.entity.Image;
import com.torvifen.fenlevia.bl.customerdisplay.entity.Slideshow;
import com.torvifen.fenlevia.bl.customerdisplay.entity.SlideshowImage;
import com.torvifen.fenlevia.bl.customerdisplay.entity.impl.CustomerDisplayFeatureFilterImpl;
import com.torvifen.fenlevia.bl.customerdisplay.entity.impl.CustomerDisplayFilterImpl;
import com.torvifen.fenlevia.bl.customerdisplay.entity.impl.SlideshowImageFilterImpl;
import com.torvifen.fenlevia.bl.deferred.invoice.bill.entity.DeferredBillInvoice;
import com.torvifen.fenlevia.bl.deferred.invoice.bill.entity.impl.DeferredBillInvoiceFilterImpl;
import com.torvifen.fenlevia.bl.fidelity.entity.BillItemPromo;
import com.torvifen.fenlevia.bl.fidelity.entity.BillItemPromoFilter;
import com.torvifen.fenlevia.bl.fidelity.entity.BillPromo;
import com.torvifen.fenlevia.bl.fidelity.entity.BillPromoFilter;
import com.torvifen.fenlevia.dal.bill.entity.DAODocumentReason;
import com.torvifen.fenlevia.dal.bill.entity.DAOIncomingMovement;
import com.torvifen.fenlevia.dal.bill.entity.DAOOutgoingMovement;
import com.torvifen.fenlevia.dal.bill.entity.DAOPurchaseDocument;
import com.torvifen.fenlevia.dal.bill.entity.enumeration.DAODeliveryMode;
import com.torvifen.fenlevia.dal.bill.entity.enumeration.DAOExternalChannel;
import com.torvifen.fenlevia.dal.bill.entity.enumeration.DAOExternalWorkflowStatus;
import com.torvifen.fenlevia.dal.bill.entity.enumeration.DAOFidelitySystem;
import com.torvifen.fenlevia.dal.bill.entity.enumeration.DAOIncomingMovementType;
import com.torvifen.fenlevia.dal.bill.entity.enumeration.DAOOrderInternalWorkflowStatus;
import com.torvifen.fenlevia.dal.bill.entity.enumeration.DAOOrderStatus;
import com.torvifen.fenlevia.dal.bill.entity.enumeration.DAOOutgoingMovementType;
import com.torvifen.fenlevia.dal.bill.entity.enumeration.DAOPrepaymentStatus;
import com.torvifen.fenlevia.dal.bill.entity.enumeration.DAOTransporter;
import com.torvifen.fenlevia.dal.bill.entity.enumeration.DAOVariationType;
import com.torvifen.fenlevia.dal.bill.entity.impl.DAOBillItemImpl;
import com.torvifen.fenlevia.dal.bill.entity.impl.DAOBillItemPromoImpl;
import com.torvifen.fenlevia.dal.bill.entity.impl.DAOBillPromoImpl;
import com.torvifen.fenlevia.dal.bill.entity.impl.DAODDTImpl;
import com.torvifen.fenlevia.dal.bill.entity.impl.DAODocumentConnectionImpl;
import com.torvifen.fenlevia.dal.bill.entity.impl.DAODocumentOrderImpl;
import com.torvifen.fenlevia.dal.bill.entity.impl.DAODocumentReasonImpl;
import com.torvifen.fenlevia.dal.bill.entity.impl.DAOIncomingMovementImpl;
import com.torvifen.fenlevia.dal.bill.entity.impl.DAOOutgoingMovementImpl;
import com.torvifen.fenlevia.dal.bill.entity.impl.DAOPurchaseDDTImpl;
import com.torvifen.fenlevia.dal.bill.entity.impl.DAOPurchaseDocumentImpl;
import com.torvifen.fenlevia.dal.bill.entity.impl.DAOPurchaseDocumentItemImpl;
import com.torvifen.fenlevia.dal.bill.entity.impl.DAOPurchaseInvoiceImpl;
import com.torvifen.fenlevia.dal.bill.entity.impl.DAOPurchaseOrderImpl;
import com.torvifen.fenlevia.dal.bill.entity.impl.DAOQuotationImpl;
import com.torvifen.fenlevia.dal.credit.note.entity.impl.DAOCreditNoteImpl;
import com.torvifen.fenlevia.dal.customerdisplay.entity.DAOCustomerDisplay;
import com.torvifen.fenlevia.dal.customerdisplay.entity.DAOCustomerDisplayFeature;
import com.torvifen.fenlevia.dal.customerdisplay.entity.DAOImage;
import com.torvifen.fenlevia.dal.customerdisplay.entity.DAOSlideshow;
import com.torvifen.fenlevia.dal.customerdisplay.entity.DAOSlideshowImage;
import com.torvifen.fenlevia.dal.customerdisplay.entity.impl.DAOCustomerDisplayFeatureImpl;
import com.torvifen.fenlevia.dal.customerdisplay.entity.impl.DAOCustomerDisplayImpl;
import com.torvifen.fenlevia.dal.customerdisplay.entity.impl.DAOImageImpl;
import com.torvifen.fenlevia.dal.customerdisplay.entity.impl.DAOSlideshowImageImpl;
import com.torvifen.fenlevia.dal.customerdisplay.entity.impl.DAOSlideshowImpl;
import com.torvifen.fenlevia.dal.deferred.invoice.bill.entity.impl.DAODeferredBillInvoiceImpl;
import com.torvifen.fenlevia.dal.items.entity.enumeration.DAOSalesType;

import app.db.filter.AmountFilter;
import app.db.filter.BillItemFilter2;
import app.db.filter.BillPromoFilter2;
import app.db.filter.ConnectionFilter;
import app.db.filter.CountFilter;
import app.db.filter.DocumentOrderCriteria;
import app.db.filter.IdListFilter;
import app.db.filter.ItemOptionFilter;
import app.db.filter.PriceRangeFilter;
import app.filter.LocalizedFilter;
import currencydao.AdditionalCurrencyWriteGateway;
import currencydaoimpl.SqliteAdditionalCurrencyWriter;
import store.BillItemPromoStore;
import repository.DocumentConnectionWriter;
import dao.OutgoingMovementWriteApi;
import app.db.sqlite.BillItemPromoManager;
import app.db.sqlite.DocumentConnectionSqliteWriter;
import app.db.sqlite.OutgoingMovementWriter;
import creditnotegateway.CreditNoteWriteGateway;
import app.creditnote.sqlite.SqliteCreditNoteWriter;
import app.cashflow.filter.CashFlowMovementFilterArgs;
import app.customerdisplay.dao.CustomerDisplayFeatureDao;
import app.customerdisplay.dao.SlideshowImageDao;
import app.receipt.model.ReceiptIdsFilter;
import app.receipt.model.ReceiptPatch;
import app.receipt.model.ReceiptRangeFilter;
import store.DeferredBillInvoiceStoreBase;
import db.billinvoice.DeferredBillInvoiceWriter;
import filter.reconciliation.ReconciliationTaxFilter;

import query.FieldSelection;
import query.FieldSelections;

import service.ServiceException;
import dataaccess.DataAccessException;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import com.google.zxing.common.reedsolomon.GenericGF;
import com.google.zxing.common.reedsolomon.ReedSolomonDecoder;
import com.google.zxing.common.reedsolomon.ReedSolomonException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;

/**
 * An instance takes one role, fixed by the constructor that built it. The save, insert, encode,
 * transcode, decode and visibility methods each cast target to their own collaborator type, so
 * calling a method that does not match the stored target ends in ClassCastException. Implementing
 * Encoder and ResourceTranscoder lets Glide call encode and transcode directly on instances whose
 * target is an ArrayPool or a Resources object.
 */
public final class DataAdapter implements Encoder, ResourceTranscoder {
   public static Class reflectedClass;
   public static boolean reflectedClassLoaded;
   public static Method reflectedMethod;
   public static boolean reflectedMethodLoaded;
   public static Method fallbackMethod;
   public static boolean fallbackMethodLoaded;
   /**
    * Selects the entity whose field names selectFieldsByKind keeps. Each value from 7 to 28 names
    * one entity, and any other value, including the 2 and 5 set by the single-argument
    * constructors, falls to the deferred bill invoice names. It is final, so one instance filters
    * for one entity only.
    */
   public final int kind;
   /**
    * Collaborator that the save, insert, encode, transcode, decode and visibility methods cast and
    * call: a writer or store, a Glide ArrayPool, Android Resources, a ZXing GenericGF field or a
    * View. It is final and set once by a constructor, so an instance keeps working on the same
    * object for its whole life.
    */
   public final Object target;

   /**
    * General constructor: the caller pairs the collaborator with a kind, and both must fit the
    * methods called later. For example an OutgoingMovementWriter target with kind 16 lets
    * saveOutgoingMovement keep the caller's outgoing movement columns, while the same target with
    * kind 15 would drop idOrderOutgoingMovement from the selection.
    */
   public DataAdapter(Object target, int kind) {
      super();
      this.kind = kind;
      this.target = target;
   }

   /**
    * Stores the group's overlay from getOverlay, not the group itself, and sets kind 2, which has
    * no case in selectFieldsByKind and so reaches its default branch there.
    */
   public DataAdapter(ViewGroup viewGroup) {
      super();
      this.kind = 2;
      this.target = viewGroup.getOverlay();
   }

   /**
    * Transcoder constructor: transcode casts target back to Resources when it builds bitmap
    * drawables. Kind 5 likewise has no case in selectFieldsByKind.
    */
   public DataAdapter(Resources resources) {
      super();
      this.kind = 5;
      this.target = resources;
   }

   /**
    * Null gives null. The feature enum is stored as its name() text rather than through a DAO
    * enum, so the stored value is exactly the constant's name and renaming a constant changes what
    * gets written; a null feature stays null. The closing cast turns the setter chain's result
    * back into the DAO interface type.
    */
   public static DAOCustomerDisplayFeature toDaoCustomerDisplayFeature(CustomerDisplayFeature customerDisplayFeature) {
      return customerDisplayFeature != null ? (DAOCustomerDisplayFeature) new DAOCustomerDisplayFeatureImpl().setId(customerDisplayFeature.getId()).setIdCustomerDisplay(customerDisplayFeature.getIdCustomerDisplay()).setFeature(customerDisplayFeature.getFeature() == null ? null : customerDisplayFeature.getFeature().name()).setClock(customerDisplayFeature.getClock()).setLastUpdate(customerDisplayFeature.getLastUpdate()).setLive(customerDisplayFeature.getLive()) : null;
   }

   /**
    * No null branch: a null image throws NullPointerException at the first getter. Besides the id
    * and URL it carries the clock, lastUpdate and live sync columns that the other setter-chain
    * mappers also set.
    */
   public static DAOImage toDaoImage(Image image) {
      return (DAOImage) new DAOImageImpl().setId(image.getId()).setImageUrl(image.getImageUrl()).setClock(image.getClock()).setLastUpdate(image.getLastUpdate()).setLive(image.getLive());
   }

   /**
    * Same shape as the image mapping with a description in place of the URL; its columns are the
    * ones case 28 of selectFieldsByKind keeps. A null slideshow throws at the first getter.
    */
   public static DAOSlideshow toDaoSlideshow(Slideshow slideshow) {
      return (DAOSlideshow) new DAOSlideshowImpl().setId(slideshow.getId()).setDescription(slideshow.getDescription()).setClock(slideshow.getClock()).setLastUpdate(slideshow.getLastUpdate()).setLive(slideshow.getLive());
   }

   /**
    * Copies the link between a slideshow and an image together with its position; these are the
    * names case 27 of selectFieldsByKind keeps. No null branch, so a null argument throws.
    */
   public static DAOSlideshowImage toDaoSlideshowImage(SlideshowImage slideshowImage) {
      return (DAOSlideshowImage) new DAOSlideshowImageImpl().setId(slideshowImage.getId()).setIdSlideshow(slideshowImage.getIdSlideshow()).setIdImage(slideshowImage.getIdImage()).setPosition(slideshowImage.getPosition()).setClock(slideshowImage.getClock()).setLastUpdate(slideshowImage.getLastUpdate()).setLive(slideshowImage.getLive());
   }

   /**
    * Null gives null. Otherwise the four columns are set directly on the implementation's public
    * fields, with no clock, lastUpdate or live values, unlike the setter-chain mappers; these four
    * are the names the default branch of selectFieldsByKind keeps.
    */
   public static DAODeferredBillInvoiceImpl toDaoDeferredBillInvoice(DeferredBillInvoice deferredBillInvoice) {
      if (deferredBillInvoice != null) {
         DAODeferredBillInvoiceImpl impl = new DAODeferredBillInvoiceImpl();
         impl.id = deferredBillInvoice.getId();
         impl.invoiceLive = deferredBillInvoice.getInvoiceLive();
         impl.idBillInvoice = deferredBillInvoice.getIdBillInvoice();
         impl.idReceipt = deferredBillInvoice.getIdReceipt();
         return impl;
      } else {
         return null;
      }
   }

   /**
    * Null filter gives a null DTO. Each of the seven criteria is assigned as is, so for mutable
    * values such as arrays the DTO and the filter then share the same objects and a later change
    * through one is seen through the other.
    */
   public static BillItemFilter2 toBillItemFilterDto(BillItemFilter filter) {
      if (filter != null) {
         BillItemFilter2 dto = new BillItemFilter2();
         dto.id = filter.getId();
         dto.idBill = filter.getIdBill();
         dto.idSku = filter.getIdSku();
         dto.idTax = filter.getIdTax();
         dto.idDepartment = filter.getIdDepartment();
         dto.idStockMovement = filter.getIdStockMovement();
         dto.sharedBillReasonId = filter.getSharedBillReasonId();
         return dto;
      } else {
         return null;
      }
   }

   /**
    * Null gives null. fidelitySystem is copied as the same value without a by-name enum
    * conversion, as toDaoBillPromo also does, whereas toDaoBillItem converts its fidelity system
    * by name.
    */
   public static BillPromoFilter2 toBillPromoFilterDto(BillPromoFilter filter) {
      if (filter != null) {
         BillPromoFilter2 dto = new BillPromoFilter2();
         dto.id = filter.getId();
         dto.idBill = filter.getIdBill();
         dto.idPromo = filter.getIdPromo();
         dto.idCommunication = filter.getIdCommunication();
         dto.fidelitySystem = filter.getFidelitySystem();
         dto.idCustomerDevice = filter.getIdCustomerDevice();
         dto.idFidelityAccount = filter.getIdFidelityAccount();
         return dto;
      } else {
         return null;
      }
   }

   /**
    * Needs a non-null filter, as there is no null branch. Single-valued criteria on the filter
    * become one-element arrays, the list form the DTO takes, and unset ones stay null.
    */
   public static DocumentOrderCriteria toDocumentOrderFilterDto(DocumentOrderFilterImpl filter) {
      DocumentOrderCriteria dto = new DocumentOrderCriteria();
      // Only the values the document_order readers filter on pass (bill, channel, internal
      // status, order status and numbering have no clause there).
      dto.ids = filter.ids;
      // Converted by constant name: DAOExternalWorkflowStatus needs a constant of the same name,
      // or valueOf throws IllegalArgumentException.
      dto.externalWorkflowStatuses = filter.externalWorkflowStatus != null ? new DAOExternalWorkflowStatus[]{DAOExternalWorkflowStatus.valueOf(filter.externalWorkflowStatus.name())} : null;
      // The null check comes first because placing the boxed number into a long[] unboxes it,
      // which would throw on null; a number of 42 becomes the array {42}.
      dto.numbers = filter.number != null ? new long[]{filter.number} : null;
      // The filter's date range becomes the bounds on the order due date in the DTO.
      dto.dueDateFrom = filter.dateFrom;
      dto.dueDateTo = filter.dateTo;
      return dto;
   }

   /**
    * No null branch. ids pass unchanged, fromId and toId become the from and to bounds, and
    * deviceId is carried in the field named limit, so whatever reads limit from this DTO receives
    * the device id.
    */
   public static CountFilter toPurchaseDocumentFilterDto(PurchaseDocumentFilterImpl filter) {
      CountFilter dto = new CountFilter();
      dto.ids = filter.ids;
      dto.from = filter.fromId;
      dto.to = filter.toId;
      dto.limit = filter.deviceId;
      return dto;
   }

   /**
    * Fills a ReceiptPatch as a carrier for customer display criteria; its receipt-named fields
    * hold the values listed in the comment below. A null filter throws at the first field read.
    */
   public static ReceiptPatch toCustomerDisplayFilterDto(CustomerDisplayFilterImpl filter) {
      ReceiptPatch dto = new ReceiptPatch();
      dto.ids = filter.ids;
      // The writer's slots by column: number clock > (clockFrom), zNumber clock > (zeroClock),
      // startNumber clock <= (clockTo), endNumber clock = (clock), printed live, lotteryCode
      // pairingCode.
      dto.number = filter.clockFrom;
      dto.zNumber = filter.zeroClock;
      dto.startNumber = filter.clockTo;
      dto.endNumber = filter.clock;
      dto.printed = filter.live;
      dto.lotteryCode = filter.pairingCode;
      return dto;
   }

   /**
    * Builds a new selection holding only the requested names that are additional currency columns,
    * each set to Boolean.TRUE whatever value the request held. Names outside the list are dropped,
    * so a request for code, price and live returns code and live. Null gives null, so a missing
    * selection passes through unchanged.
    */
   private static FieldSelection additionalCurrencyFields(FieldSelection fieldSelection) {
      if (fieldSelection != null) {
         FieldSelection fs = new FieldSelection();
         if (FieldSelections.contains("rate", fieldSelection)) {
            fs.put("rate", Boolean.TRUE);
         }

         if (FieldSelections.contains("code", fieldSelection)) {
            fs.put("code", Boolean.TRUE);
         }

         if (FieldSelections.contains("name", fieldSelection)) {
            fs.put("name", Boolean.TRUE);
         }

         if (FieldSelections.contains("numberOfDecimals", fieldSelection)) {
            fs.put("numberOfDecimals", Boolean.TRUE);
         }

         if (FieldSelections.contains("local", fieldSelection)) {
            fs.put("local", Boolean.TRUE);
         }

         if (FieldSelections.contains("clock", fieldSelection)) {
            fs.put("clock", Boolean.TRUE);
         }

         if (FieldSelections.contains("lastUpdate", fieldSelection)) {
            fs.put("lastUpdate", Boolean.TRUE);
         }

         if (FieldSelections.contains("live", fieldSelection)) {
            fs.put("live", Boolean.TRUE);
         }

         if (FieldSelections.contains("id", fieldSelection)) {
            fs.put("id", Boolean.TRUE);
         }

         // An empty request, or one naming no currency column, yields an empty selection rather
         // than null; only a null request gives null. The helpers below follow the same rule.
         return fs;
      } else {
         return null;
      }
   }

   /**
    * Keeps the bill item columns, the same names toDaoBillItem sets. A request for idBill,
    * quantity and amount returns idBill and quantity, since amount is not one of them.
    */
   private static FieldSelection billItemFields(FieldSelection fieldSelection) {
      if (fieldSelection != null) {
         FieldSelection fs = new FieldSelection();
         if (FieldSelections.contains("id", fieldSelection)) {
            fs.put("id", Boolean.TRUE);
         }

         if (FieldSelections.contains("idBill", fieldSelection)) {
            fs.put("idBill", Boolean.TRUE);
         }

         if (FieldSelections.contains("idDepartment", fieldSelection)) {
            fs.put("idDepartment", Boolean.TRUE);
         }

         if (FieldSelections.contains("idTax", fieldSelection)) {
            fs.put("idTax", Boolean.TRUE);
         }

         if (FieldSelections.contains("idSku", fieldSelection)) {
            fs.put("idSku", Boolean.TRUE);
         }

         if (FieldSelections.contains("idSalesMode", fieldSelection)) {
            fs.put("idSalesMode", Boolean.TRUE);
         }

         if (FieldSelections.contains("idStockMovement", fieldSelection)) {
            fs.put("idStockMovement", Boolean.TRUE);
         }

         if (FieldSelections.contains("idCategory", fieldSelection)) {
            fs.put("idCategory", Boolean.TRUE);
         }

         if (FieldSelections.contains("idItem", fieldSelection)) {
            fs.put("idItem", Boolean.TRUE);
         }

         if (FieldSelections.contains("packages", fieldSelection)) {
            fs.put("packages", Boolean.TRUE);
         }

         if (FieldSelections.contains("rowNumber", fieldSelection)) {
            fs.put("rowNumber", Boolean.TRUE);
         }

         if (FieldSelections.contains("quantity", fieldSelection)) {
            fs.put("quantity", Boolean.TRUE);
         }

         if (FieldSelections.contains("price", fieldSelection)) {
            fs.put("price", Boolean.TRUE);
         }

         if (FieldSelections.contains("percentageVariation", fieldSelection)) {
            fs.put("percentageVariation", Boolean.TRUE);
         }

         if (FieldSelections.contains("variation", fieldSelection)) {
            fs.put("variation", Boolean.TRUE);
         }

         if (FieldSelections.contains("subtotal", fieldSelection)) {
            fs.put("subtotal", Boolean.TRUE);
         }

         if (FieldSelections.contains("menu", fieldSelection)) {
            fs.put("menu", Boolean.TRUE);
         }

         if (FieldSelections.contains("idFidelityIdentifier", fieldSelection)) {
            fs.put("idFidelityIdentifier", Boolean.TRUE);
         }

         if (FieldSelections.contains("idFidelityAccount", fieldSelection)) {
            fs.put("idFidelityAccount", Boolean.TRUE);
         }

         if (FieldSelections.contains("fidelitySystem", fieldSelection)) {
            fs.put("fidelitySystem", Boolean.TRUE);
         }

         if (FieldSelections.contains("idFidelityTransaction", fieldSelection)) {
            fs.put("idFidelityTransaction", Boolean.TRUE);
         }

         if (FieldSelections.contains("refund", fieldSelection)) {
            fs.put("refund", Boolean.TRUE);
         }

         if (FieldSelections.contains("note", fieldSelection)) {
            fs.put("note", Boolean.TRUE);
         }

         if (FieldSelections.contains("risto", fieldSelection)) {
            fs.put("risto", Boolean.TRUE);
         }

         if (FieldSelections.contains("idSharedBillReason", fieldSelection)) {
            fs.put("idSharedBillReason", Boolean.TRUE);
         }

         if (FieldSelections.contains("coverCharge", fieldSelection)) {
            fs.put("coverCharge", Boolean.TRUE);
         }

         if (FieldSelections.contains("idConnectedBillItem", fieldSelection)) {
            fs.put("idConnectedBillItem", Boolean.TRUE);
         }

         if (FieldSelections.contains("stockMovementEnabled", fieldSelection)) {
            fs.put("stockMovementEnabled", Boolean.TRUE);
         }

         if (FieldSelections.contains("idPresetVariation", fieldSelection)) {
            fs.put("idPresetVariation", Boolean.TRUE);
         }

         if (FieldSelections.contains("variationType", fieldSelection)) {
            fs.put("variationType", Boolean.TRUE);
         }

         if (FieldSelections.contains("idOutgoingMovement", fieldSelection)) {
            fs.put("idOutgoingMovement", Boolean.TRUE);
         }

         if (FieldSelections.contains("idConnectedBill", fieldSelection)) {
            fs.put("idConnectedBill", Boolean.TRUE);
         }

         if (FieldSelections.contains("idConnectedPurchaseDocument", fieldSelection)) {
            fs.put("idConnectedPurchaseDocument", Boolean.TRUE);
         }

         if (FieldSelections.contains("idConnectedPurchaseDocumentItem", fieldSelection)) {
            fs.put("idConnectedPurchaseDocumentItem", Boolean.TRUE);
         }

         if (FieldSelections.contains("noFiscalPrint", fieldSelection)) {
            fs.put("noFiscalPrint", Boolean.TRUE);
         }

         if (FieldSelections.contains("shippingCost", fieldSelection)) {
            fs.put("shippingCost", Boolean.TRUE);
         }

         if (FieldSelections.contains("idUserRisto", fieldSelection)) {
            fs.put("idUserRisto", Boolean.TRUE);
         }

         if (FieldSelections.contains("salesType", fieldSelection)) {
            fs.put("salesType", Boolean.TRUE);
         }

         if (FieldSelections.contains("composition", fieldSelection)) {
            fs.put("composition", Boolean.TRUE);
         }

         return fs;
      } else {
         return null;
      }
   }

   /**
    * Keeps the four bill item promo columns toDaoBillItemPromo sets; idBill, which billPromoFields
    * keeps, is dropped here.
    */
   private static FieldSelection billItemPromoFields(FieldSelection fieldSelection) {
      if (fieldSelection != null) {
         FieldSelection fs = new FieldSelection();
         if (FieldSelections.contains("id", fieldSelection)) {
            fs.put("id", Boolean.TRUE);
         }

         if (FieldSelections.contains("idPromo", fieldSelection)) {
            fs.put("idPromo", Boolean.TRUE);
         }

         if (FieldSelections.contains("idBillItem", fieldSelection)) {
            fs.put("idBillItem", Boolean.TRUE);
         }

         if (FieldSelections.contains("variation", fieldSelection)) {
            fs.put("variation", Boolean.TRUE);
         }

         return fs;
      } else {
         return null;
      }
   }

   /**
    * Keeps the bill promo columns toDaoBillPromo sets, order included; toBillPromoFilterDto
    * carries no order value.
    */
   private static FieldSelection billPromoFields(FieldSelection fieldSelection) {
      if (fieldSelection != null) {
         FieldSelection fs = new FieldSelection();
         if (FieldSelections.contains("id", fieldSelection)) {
            fs.put("id", Boolean.TRUE);
         }

         if (FieldSelections.contains("idBill", fieldSelection)) {
            fs.put("idBill", Boolean.TRUE);
         }

         if (FieldSelections.contains("idPromo", fieldSelection)) {
            fs.put("idPromo", Boolean.TRUE);
         }

         if (FieldSelections.contains("idCommunication", fieldSelection)) {
            fs.put("idCommunication", Boolean.TRUE);
         }

         if (FieldSelections.contains("fidelitySystem", fieldSelection)) {
            fs.put("fidelitySystem", Boolean.TRUE);
         }

         if (FieldSelections.contains("idCustomerDevice", fieldSelection)) {
            fs.put("idCustomerDevice", Boolean.TRUE);
         }

         if (FieldSelections.contains("idFidelityAccount", fieldSelection)) {
            fs.put("idFidelityAccount", Boolean.TRUE);
         }

         if (FieldSelections.contains("order", fieldSelection)) {
            fs.put("order", Boolean.TRUE);
         }

         return fs;
      } else {
         return null;
      }
   }

   /**
    * Keeps the DDT columns toDaoDDT sets: the bill link, numbering, invoicing flag, goods
    * description and the carrier and destination groups.
    */
   private static FieldSelection ddtFields(FieldSelection fieldSelection) {
      if (fieldSelection != null) {
         FieldSelection fs = new FieldSelection();
         if (FieldSelections.contains("id", fieldSelection)) {
            fs.put("id", Boolean.TRUE);
         }

         if (FieldSelections.contains("idBill", fieldSelection)) {
            fs.put("idBill", Boolean.TRUE);
         }

         if (FieldSelections.contains("needInvoice", fieldSelection)) {
            fs.put("needInvoice", Boolean.TRUE);
         }

         if (FieldSelections.contains("number", fieldSelection)) {
            fs.put("number", Boolean.TRUE);
         }

         if (FieldSelections.contains("idDocumentNumbering", fieldSelection)) {
            fs.put("idDocumentNumbering", Boolean.TRUE);
         }

         if (FieldSelections.contains("prices", fieldSelection)) {
            fs.put("prices", Boolean.TRUE);
         }

         if (FieldSelections.contains("packages", fieldSelection)) {
            fs.put("packages", Boolean.TRUE);
         }

         if (FieldSelections.contains("weight", fieldSelection)) {
            fs.put("weight", Boolean.TRUE);
         }

         if (FieldSelections.contains("transportReason", fieldSelection)) {
            fs.put("transportReason", Boolean.TRUE);
         }

         if (FieldSelections.contains("appearance", fieldSelection)) {
            fs.put("appearance", Boolean.TRUE);
         }

         if (FieldSelections.contains("carrierName", fieldSelection)) {
            fs.put("carrierName", Boolean.TRUE);
         }

         if (FieldSelections.contains("carrierFirstname", fieldSelection)) {
            fs.put("carrierFirstname", Boolean.TRUE);
         }

         if (FieldSelections.contains("carrierLastname", fieldSelection)) {
            fs.put("carrierLastname", Boolean.TRUE);
         }

         if (FieldSelections.contains("carrierVatNumber", fieldSelection)) {
            fs.put("carrierVatNumber", Boolean.TRUE);
         }

         if (FieldSelections.contains("carrierCountry", fieldSelection)) {
            fs.put("carrierCountry", Boolean.TRUE);
         }

         if (FieldSelections.contains("destinationStreet", fieldSelection)) {
            fs.put("destinationStreet", Boolean.TRUE);
         }

         if (FieldSelections.contains("destinationCity", fieldSelection)) {
            fs.put("destinationCity", Boolean.TRUE);
         }

         if (FieldSelections.contains("destinationZipcode", fieldSelection)) {
            fs.put("destinationZipcode", Boolean.TRUE);
         }

         if (FieldSelections.contains("destinationDistrict", fieldSelection)) {
            fs.put("destinationDistrict", Boolean.TRUE);
         }

         if (FieldSelections.contains("destinationCountry", fieldSelection)) {
            fs.put("destinationCountry", Boolean.TRUE);
         }

         if (FieldSelections.contains("transportNote", fieldSelection)) {
            fs.put("transportNote", Boolean.TRUE);
         }

         return fs;
      } else {
         return null;
      }
   }

   /**
    * Keeps the document order columns toDaoDocumentOrder sets, including those stored after a
    * by-name enum conversion. Each name is checked on its own, so a request for dueDate but not
    * dueDatetime keeps only dueDate.
    */
   private static FieldSelection documentOrderFields(FieldSelection fieldSelection) {
      if (fieldSelection != null) {
         FieldSelection fs = new FieldSelection();
         if (FieldSelections.contains("id", fieldSelection)) {
            fs.put("id", Boolean.TRUE);
         }

         if (FieldSelections.contains("idBill", fieldSelection)) {
            fs.put("idBill", Boolean.TRUE);
         }

         if (FieldSelections.contains("externalChannel", fieldSelection)) {
            fs.put("externalChannel", Boolean.TRUE);
         }

         if (FieldSelections.contains("internalWorkflowStatus", fieldSelection)) {
            fs.put("internalWorkflowStatus", Boolean.TRUE);
         }

         if (FieldSelections.contains("externalWorkflowStatus", fieldSelection)) {
            fs.put("externalWorkflowStatus", Boolean.TRUE);
         }

         if (FieldSelections.contains("status", fieldSelection)) {
            fs.put("status", Boolean.TRUE);
         }

         if (FieldSelections.contains("number", fieldSelection)) {
            fs.put("number", Boolean.TRUE);
         }

         if (FieldSelections.contains("idDocumentNumbering", fieldSelection)) {
            fs.put("idDocumentNumbering", Boolean.TRUE);
         }

         if (FieldSelections.contains("dueDate", fieldSelection)) {
            fs.put("dueDate", Boolean.TRUE);
         }

         if (FieldSelections.contains("dueDatetime", fieldSelection)) {
            fs.put("dueDatetime", Boolean.TRUE);
         }

         if (FieldSelections.contains("deliveryMode", fieldSelection)) {
            fs.put("deliveryMode", Boolean.TRUE);
         }

         if (FieldSelections.contains("destinationStreet", fieldSelection)) {
            fs.put("destinationStreet", Boolean.TRUE);
         }

         if (FieldSelections.contains("destinationCountry", fieldSelection)) {
            fs.put("destinationCountry", Boolean.TRUE);
         }

         if (FieldSelections.contains("destinationCity", fieldSelection)) {
            fs.put("destinationCity", Boolean.TRUE);
         }

         if (FieldSelections.contains("destinationZipcode", fieldSelection)) {
            fs.put("destinationZipcode", Boolean.TRUE);
         }

         if (FieldSelections.contains("destinationDistrict", fieldSelection)) {
            fs.put("destinationDistrict", Boolean.TRUE);
         }

         if (FieldSelections.contains("transportNote", fieldSelection)) {
            fs.put("transportNote", Boolean.TRUE);
         }

         if (FieldSelections.contains("prepay", fieldSelection)) {
            fs.put("prepay", Boolean.TRUE);
         }

         if (FieldSelections.contains("prepaymentType", fieldSelection)) {
            fs.put("prepaymentType", Boolean.TRUE);
         }

         if (FieldSelections.contains("prepaymentStatus", fieldSelection)) {
            fs.put("prepaymentStatus", Boolean.TRUE);
         }

         if (FieldSelections.contains("prepaymentTransactionId", fieldSelection)) {
            fs.put("prepaymentTransactionId", Boolean.TRUE);
         }

         if (FieldSelections.contains("rejectionReason", fieldSelection)) {
            fs.put("rejectionReason", Boolean.TRUE);
         }

         if (FieldSelections.contains("otherDeliveryDestination", fieldSelection)) {
            fs.put("otherDeliveryDestination", Boolean.TRUE);
         }

         if (FieldSelections.contains("idTable", fieldSelection)) {
            fs.put("idTable", Boolean.TRUE);
         }

         if (FieldSelections.contains("read", fieldSelection)) {
            fs.put("read", Boolean.TRUE);
         }

         if (FieldSelections.contains("deliveryChannel", fieldSelection)) {
            fs.put("deliveryChannel", Boolean.TRUE);
         }

         if (FieldSelections.contains("code", fieldSelection)) {
            fs.put("code", Boolean.TRUE);
         }

         if (FieldSelections.contains("phoneNumber", fieldSelection)) {
            fs.put("phoneNumber", Boolean.TRUE);
         }

         if (FieldSelections.contains("movedToTable", fieldSelection)) {
            fs.put("movedToTable", Boolean.TRUE);
         }

         return fs;
      } else {
         return null;
      }
   }

   /**
    * Keeps description, local and the sync columns, which is the set toDaoDocumentReason fills;
    * selectFieldsByKind reaches it through kind 14. The set with pairingCode that
    * toDaoCustomerDisplay fills is case 25 there.
    */
   private static FieldSelection customerDisplayFields(FieldSelection fieldSelection) {
      if (fieldSelection != null) {
         FieldSelection fs = new FieldSelection();
         if (FieldSelections.contains("description", fieldSelection)) {
            fs.put("description", Boolean.TRUE);
         }

         if (FieldSelections.contains("local", fieldSelection)) {
            fs.put("local", Boolean.TRUE);
         }

         if (FieldSelections.contains("clock", fieldSelection)) {
            fs.put("clock", Boolean.TRUE);
         }

         if (FieldSelections.contains("lastUpdate", fieldSelection)) {
            fs.put("lastUpdate", Boolean.TRUE);
         }

         if (FieldSelections.contains("live", fieldSelection)) {
            fs.put("live", Boolean.TRUE);
         }

         if (FieldSelections.contains("id", fieldSelection)) {
            fs.put("id", Boolean.TRUE);
         }

         return fs;
      } else {
         return null;
      }
   }

   /**
    * No null branch. The plain columns go straight into public fields, while clock, lastUpdate and
    * live go through setters whose chained result is cast back to DAOAdditionalCurrency.
    * saveAdditionalCurrency calls this first, so a null currency fails before any write.
    */
   public static DAOAdditionalCurrency toDaoAdditionalCurrency(AdditionalCurrency additionalCurrency) {
      DAOAdditionalCurrencyImpl impl = new DAOAdditionalCurrencyImpl();
      // Direct field writes need the concrete implementation type, which is why impl is declared
      // as DAOAdditionalCurrencyImpl and only the final cast yields the interface.
      impl.id = additionalCurrency.getId();
      impl.rate = additionalCurrency.getRate();
      impl.code = additionalCurrency.getCode();
      impl.name = additionalCurrency.getName();
      impl.numberOfDecimals = additionalCurrency.getNumberOfDecimals();
      impl.local = additionalCurrency.getLocal();
      return (DAOAdditionalCurrency) impl.setClock(additionalCurrency.getClock()).setLastUpdate(additionalCurrency.getLastUpdate()).setLive(additionalCurrency.getLive());
   }

   /**
    * Same split as the currency mapping: id, description and local as direct fields, the sync
    * columns through setters. A null reason throws at the first getter.
    */
   public static DAODocumentReason toDaoDocumentReason(DocumentReason documentReason) {
      DAODocumentReasonImpl impl = new DAODocumentReasonImpl();
      impl.id = documentReason.getId();
      impl.description = documentReason.getDescription();
      impl.local = documentReason.getLocal();
      return (DAODocumentReason) impl.setClock(documentReason.getClock()).setLastUpdate(documentReason.getLastUpdate()).setLive(documentReason.getLive());
   }

   /**
    * Null gives null. A business movement type with no same-named DAOIncomingMovementType constant
    * makes valueOf throw IllegalArgumentException.
    */
   public static DAOIncomingMovement toDaoIncomingMovement(IncomingMovement incomingMovement) {
      if (incomingMovement != null) {
         DAOIncomingMovementImpl impl = new DAOIncomingMovementImpl();
         impl.id = incomingMovement.getId();
         impl.idStockStatus = incomingMovement.getIdStockStatus();
         impl.idOrderIncomingMovement = incomingMovement.getIdOrderIncomingMovement();
         impl.quantity = incomingMovement.getQuantity();
         impl.quantityDelta = incomingMovement.getQuantityDelta();
         impl.quantityDeltaSyncPending = incomingMovement.getQuantityDeltaSyncPending();
         // A null type stays null; otherwise the DAO constant with the same name is looked up, so
         // both enums must keep matching constant names.
         impl.movementType = incomingMovement.getMovementType() != null ? DAOIncomingMovementType.valueOf(incomingMovement.getMovementType().name()) : null;
         impl.date = incomingMovement.getDate();
         impl.datetime = incomingMovement.getDatetime();
         return (DAOIncomingMovement) impl.setClock(incomingMovement.getClock()).setLastUpdate(incomingMovement.getLastUpdate()).setLive(incomingMovement.getLive());
      } else {
         return null;
      }
   }

   /**
    * Counterpart of the incoming mapping with idOrderOutgoingMovement and DAOOutgoingMovementType;
    * saveOutgoingMovement runs it before building the filter, so a mapping error stops the update.
    */
   public static DAOOutgoingMovement toDaoOutgoingMovement(OutgoingMovement outgoingMovement) {
      if (outgoingMovement != null) {
         DAOOutgoingMovementImpl impl = new DAOOutgoingMovementImpl();
         impl.id = outgoingMovement.getId();
         impl.idStockStatus = outgoingMovement.getIdStockStatus();
         impl.idOrderOutgoingMovement = outgoingMovement.getIdOrderOutgoingMovement();
         impl.quantity = outgoingMovement.getQuantity();
         impl.quantityDelta = outgoingMovement.getQuantityDelta();
         impl.quantityDeltaSyncPending = outgoingMovement.getQuantityDeltaSyncPending();
         // valueOf throws IllegalArgumentException on an unmatched name; saveOutgoingMovement
         // catches only DataAccessException, so that error reaches its caller unwrapped.
         impl.movementType = outgoingMovement.getMovementType() != null ? DAOOutgoingMovementType.valueOf(outgoingMovement.getMovementType().name()) : null;
         impl.date = outgoingMovement.getDate();
         impl.datetime = outgoingMovement.getDatetime();
         return (DAOOutgoingMovement) impl.setClock(outgoingMovement.getClock()).setLastUpdate(outgoingMovement.getLastUpdate()).setLive(outgoingMovement.getLive());
      } else {
         return null;
      }
   }

   /**
    * No null branch. Copies the purchase document header, including the ids that link it to its
    * purchase invoice, DDT and order records, then sets the sync columns through setters.
    */
   public static DAOPurchaseDocument toDaoPurchaseDocument(PurchaseDocument purchaseDocument) {
      DAOPurchaseDocumentImpl impl = new DAOPurchaseDocumentImpl();
      impl.id = purchaseDocument.getId();
      impl.idUserFO = purchaseDocument.getIdUserFO();
      impl.idUserApp = purchaseDocument.getIdUserApp();
      impl.idSupplier = purchaseDocument.getIdSupplier();
      impl.idSupplierSalesPoint = purchaseDocument.getIdSupplierSalesPoint();
      impl.idDevice = purchaseDocument.getIdDevice();
      impl.taxFree = purchaseDocument.getTaxFree();
      impl.description = purchaseDocument.getDescription();
      impl.amount = purchaseDocument.getAmount();
      impl.date = purchaseDocument.getDate();
      impl.datetime = purchaseDocument.getDatetime();
      impl.supplierDate = purchaseDocument.getSupplierDate();
      impl.supplierDatetime = purchaseDocument.getSupplierDatetime();
      impl.confirmed = purchaseDocument.getConfirmed();
      impl.note = purchaseDocument.getNote();
      impl.idPurchaseInvoice = purchaseDocument.getIdPurchaseInvoice();
      impl.idPurchaseDDT = purchaseDocument.getIdPurchaseDDT();
      impl.idPurchaseOrder = purchaseDocument.getIdPurchaseOrder();
      return (DAOPurchaseDocument) impl.setClock(purchaseDocument.getClock()).setLastUpdate(purchaseDocument.getLastUpdate()).setLive(purchaseDocument.getLive());
   }

   /**
    * Null input returns null because impl is only created inside the check. fidelitySystem,
    * variationType and salesType are converted by constant name with null passed through; the
    * other columns are copied as is.
    */
   public static DAOBillItemImpl toDaoBillItem(BillItem billItem) {
      DAOBillItemImpl impl = null;
      if (billItem != null) {
         impl = new DAOBillItemImpl();
         impl.id = billItem.getId();
         impl.idBill = billItem.getIdBill();
         impl.idSku = billItem.getIdSku();
         impl.idDepartment = billItem.getIdDepartment();
         impl.idSalesMode = billItem.getIdSalesMode();
         impl.idStockMovement = billItem.getIdStockMovement();
         impl.idCategory = billItem.getIdCategory();
         impl.idItem = billItem.getIdItem();
         impl.packages = billItem.getPackages();
         impl.idTax = billItem.getIdTax();
         impl.rowNumber = billItem.getRowNumber();
         impl.quantity = billItem.getQuantity();
         impl.price = billItem.getPrice();
         impl.percentageVariation = billItem.getPercentageVariation();
         impl.variation = billItem.getVariation();
         impl.subtotal = billItem.getSubtotal();
         impl.menu = billItem.getMenu();
         impl.idFidelityIdentifier = billItem.getIdFidelityIdentifier();
         impl.idFidelityAccount = billItem.getIdFidelityAccount();
         // Converted by constant name; the bill promo mapping instead copies its fidelity system
         // without conversion.
         impl.fidelitySystem = billItem.getFidelitySystem() != null ? DAOFidelitySystem.valueOf(billItem.getFidelitySystem().name()) : null;
         impl.idFidelityTransaction = billItem.getIdFidelityTransaction();
         impl.refund = billItem.getRefund();
         impl.note = billItem.getNote();
         impl.risto = billItem.getRisto();
         impl.idSharedBillReason = billItem.getIdSharedBillReason();
         impl.coverCharge = billItem.getCoverCharge();
         impl.idConnectedBillItem = billItem.getIdConnectedBillItem();
         impl.stockMovementEnabled = billItem.getStockMovementEnabled();
         impl.idPresetVariation = billItem.getIdPresetVariation();
         impl.variationType = billItem.getVariationType() != null ? DAOVariationType.valueOf(billItem.getVariationType().name()) : null;
         impl.idOutgoingMovement = billItem.getIdOutgoingMovement();
         impl.idConnectedBill = billItem.getIdConnectedBill();
         impl.idConnectedPurchaseDocument = billItem.getIdConnectedPurchaseDocument();
         impl.idConnectedPurchaseDocumentItem = billItem.getIdConnectedPurchaseDocumentItem();
         impl.noFiscalPrint = billItem.getNoFiscalPrint();
         impl.shippingCost = billItem.getShippingCost();
         impl.idUserRisto = billItem.getIdUserRisto();
         // salesType maps into DAOSalesType from the items package by the same by-name rule, so
         // both enums need matching constant names.
         impl.salesType = billItem.getSalesType() != null ? DAOSalesType.valueOf(billItem.getSalesType().name()) : null;
         impl.composition = billItem.getComposition();
      }
      return impl;
   }

   /**
    * Null gives null; these four columns are exactly the names billItemPromoFields keeps.
    */
   public static DAOBillItemPromoImpl toDaoBillItemPromo(BillItemPromo billItemPromo) {
      if (billItemPromo != null) {
         DAOBillItemPromoImpl impl = new DAOBillItemPromoImpl();
         impl.id = billItemPromo.getId();
         impl.idPromo = billItemPromo.getIdPromo();
         impl.idBillItem = billItemPromo.getIdBillItem();
         impl.variation = billItemPromo.getVariation();
         return impl;
      } else {
         return null;
      }
   }

   /**
    * Null gives null. fidelitySystem is assigned without conversion, so its declared type must
    * already suit the DAO field; the bill item mapping converts the same kind of value by name.
    */
   public static DAOBillPromoImpl toDaoBillPromo(BillPromo billPromo) {
      if (billPromo != null) {
         DAOBillPromoImpl impl = new DAOBillPromoImpl();
         impl.id = billPromo.getId();
         impl.idBill = billPromo.getIdBill();
         impl.idPromo = billPromo.getIdPromo();
         impl.idCommunication = billPromo.getIdCommunication();
         impl.fidelitySystem = billPromo.getFidelitySystem();
         impl.idCustomerDevice = billPromo.getIdCustomerDevice();
         impl.idFidelityAccount = billPromo.getIdFidelityAccount();
         impl.order = billPromo.getOrder();
         return impl;
      } else {
         return null;
      }
   }

   /**
    * Null gives null. A flat copy of numbering, invoicing flag, goods, carrier and destination
    * columns, the names ddtFields keeps.
    */
   public static DAODDTImpl toDaoDDT(DDT ddt) {
      if (ddt != null) {
         DAODDTImpl impl = new DAODDTImpl();
         impl.id = ddt.getId();
         impl.idBill = ddt.getIdBill();
         impl.needInvoice = ddt.getNeedInvoice();
         impl.number = ddt.getNumber();
         impl.idDocumentNumbering = ddt.getIdDocumentNumbering();
         impl.prices = ddt.getPrices();
         impl.packages = ddt.getPackages();
         impl.weight = ddt.getWeight();
         impl.transportReason = ddt.getTransportReason();
         impl.appearance = ddt.getAppearance();
         impl.carrierName = ddt.getCarrierName();
         impl.carrierFirstname = ddt.getCarrierFirstname();
         impl.carrierLastname = ddt.getCarrierLastname();
         impl.carrierVatNumber = ddt.getCarrierVatNumber();
         impl.carrierCountry = ddt.getCarrierCountry();
         impl.destinationStreet = ddt.getDestinationStreet();
         impl.destinationCity = ddt.getDestinationCity();
         impl.destinationZipcode = ddt.getDestinationZipcode();
         impl.destinationDistrict = ddt.getDestinationDistrict();
         impl.destinationCountry = ddt.getDestinationCountry();
         impl.transportNote = ddt.getTransportNote();
         return impl;
      } else {
         return null;
      }
   }

   /**
    * Null gives null, and saveDocumentConnection hands that null to its writer. Both the target
    * and the source document are recorded, each as a bill id and a purchase document id.
    */
   public static DAODocumentConnectionImpl toDaoDocumentConnection(DocumentConnection documentConnection) {
      if (documentConnection != null) {
         DAODocumentConnectionImpl impl = new DAODocumentConnectionImpl();
         impl.id = documentConnection.getId();
         impl.idBill = documentConnection.getIdBill();
         impl.idPurchaseDocument = documentConnection.getIdPurchaseDocument();
         impl.idBillSource = documentConnection.getIdBillSource();
         impl.idPurchaseDocumentSource = documentConnection.getIdPurchaseDocumentSource();
         return impl;
      } else {
         return null;
      }
   }

   /**
    * Null returns null through the unset impl. externalChannel, both workflow statuses, status,
    * deliveryMode and prepaymentStatus are converted by constant name, each passing null through
    * and throwing IllegalArgumentException if the DAO enum lacks the name.
    */
   public static DAODocumentOrderImpl toDaoDocumentOrder(DocumentOrder documentOrder) {
      DAODocumentOrderImpl impl = null;
      if (documentOrder != null) {
         impl = new DAODocumentOrderImpl();
         impl.id = documentOrder.getId();
         impl.idBill = documentOrder.getIdBill();
         // Each conversion here checks for null first because calling name() on null would throw
         // NullPointerException.
         impl.externalChannel = documentOrder.getExternalChannel() != null ? DAOExternalChannel.valueOf(documentOrder.getExternalChannel().name()) : null;
         impl.internalWorkflowStatus = documentOrder.getInternalWorkflowStatus() != null ? DAOOrderInternalWorkflowStatus.valueOf(documentOrder.getInternalWorkflowStatus().name()) : null;
         impl.externalWorkflowStatus = documentOrder.getExternalWorkflowStatus() != null ? DAOExternalWorkflowStatus.valueOf(documentOrder.getExternalWorkflowStatus().name()) : null;
         impl.status = documentOrder.getStatus() != null ? DAOOrderStatus.valueOf(documentOrder.getStatus().name()) : null;
         impl.number = documentOrder.getNumber();
         impl.idDocumentNumbering = documentOrder.getIdDocumentNumbering();
         impl.dueDate = documentOrder.getDueDate();
         impl.dueDatetime = documentOrder.getDueDatetime();
         impl.deliveryMode = documentOrder.getDeliveryMode() != null ? DAODeliveryMode.valueOf(documentOrder.getDeliveryMode().name()) : null;
         impl.destinationStreet = documentOrder.getDestinationStreet();
         impl.destinationCountry = documentOrder.getDestinationCountry();
         impl.destinationCity = documentOrder.getDestinationCity();
         impl.destinationZipcode = documentOrder.getDestinationZipcode();
         impl.destinationDistrict = documentOrder.getDestinationDistrict();
         impl.transportNote = documentOrder.getTransportNote();
         impl.prepay = documentOrder.getPrepay();
         // prepaymentType is copied as is, unlike prepaymentStatus on the next line, which goes
         // through DAOPrepaymentStatus.
         impl.prepaymentType = documentOrder.getPrepaymentType();
         impl.prepaymentStatus = documentOrder.getPrepaymentStatus() != null ? DAOPrepaymentStatus.valueOf(documentOrder.getPrepaymentStatus().name()) : null;
         impl.prepaymentTransactionId = documentOrder.getPrepaymentTransactionId();
         impl.rejectionReason = documentOrder.getRejectionReason();
         impl.otherDeliveryDestination = documentOrder.getOtherDeliveryDestination();
         impl.idTable = documentOrder.getIdTable();
         impl.read = documentOrder.getRead();
         impl.deliveryChannel = documentOrder.getDeliveryChannel();
         impl.code = documentOrder.getCode();
         impl.phoneNumber = documentOrder.getPhoneNumber();
         impl.movedToTable = documentOrder.getMovedToTable();
      }
      return impl;
   }

   /**
    * No null branch. transporter is the only by-name enum conversion; needInvoice and costs appear
    * here but not in the purchase invoice or purchase order mappings.
    */
   public static DAOPurchaseDDTImpl toDaoPurchaseDDT(PurchaseDDT purchaseDDT) {
      DAOPurchaseDDTImpl impl = new DAOPurchaseDDTImpl();
      impl.id = purchaseDDT.getId();
      impl.idPurchaseDocument = purchaseDDT.getIdPurchaseDocument();
      impl.number = purchaseDDT.getNumber();
      impl.supplierNumber = purchaseDDT.getSupplierNumber();
      impl.needInvoice = purchaseDDT.getNeedInvoice();
      impl.idDocumentNumbering = purchaseDDT.getIdDocumentNumbering();
      impl.packages = purchaseDDT.getPackages();
      impl.costs = purchaseDDT.getCosts();
      impl.weight = purchaseDDT.getWeight();
      impl.transportReason = purchaseDDT.getTransportReason();
      impl.transportNote = purchaseDDT.getTransportNote();
      impl.transporter = purchaseDDT.getTransporter() != null ? DAOTransporter.valueOf(purchaseDDT.getTransporter().name()) : null;
      impl.appearance = purchaseDDT.getAppearance();
      impl.destinationStreet = purchaseDDT.getDestinationStreet();
      impl.destinationCountry = purchaseDDT.getDestinationCountry();
      impl.destinationCity = purchaseDDT.getDestinationCity();
      impl.destinationZipcode = purchaseDDT.getDestinationZipcode();
      impl.destinationDistrict = purchaseDDT.getDestinationDistrict();
      impl.carrierName = purchaseDDT.getCarrierName();
      impl.carrierFirstname = purchaseDDT.getCarrierFirstname();
      impl.carrierLastname = purchaseDDT.getCarrierLastname();
      impl.carrierVatNumber = purchaseDDT.getCarrierVatNumber();
      impl.carrierCountry = purchaseDDT.getCarrierCountry();
      return impl;
   }

   /**
    * No null branch. Copies the catalogue ids, the stock and incoming movement links, the
    * connected bill or purchase document links and the quantity, confirmedQuantity, cost,
    * variation and subtotal figures of one purchase line.
    */
   public static DAOPurchaseDocumentItemImpl toDaoPurchaseDocumentItem(PurchaseDocumentItem purchaseDocumentItem) {
      DAOPurchaseDocumentItemImpl impl = new DAOPurchaseDocumentItemImpl();
      impl.id = purchaseDocumentItem.getId();
      impl.idItem = purchaseDocumentItem.getIdItem();
      impl.idSku = purchaseDocumentItem.getIdSku();
      impl.idCategory = purchaseDocumentItem.getIdCategory();
      impl.idDepartment = purchaseDocumentItem.getIdDepartment();
      impl.idTax = purchaseDocumentItem.getIdTax();
      impl.idPurchaseDocument = purchaseDocumentItem.getIdPurchaseDocument();
      impl.stockMovementEnabled = purchaseDocumentItem.getStockMovementEnabled();
      impl.idStockMovement = purchaseDocumentItem.getIdStockMovement();
      impl.idIncomingMovement = purchaseDocumentItem.getIdIncomingMovement();
      impl.idConnectedPurchaseDocument = purchaseDocumentItem.getIdConnectedPurchaseDocument();
      impl.idConnectedPurchaseDocumentItem = purchaseDocumentItem.getIdConnectedPurchaseDocumentItem();
      impl.idConnectedBill = purchaseDocumentItem.getIdConnectedBill();
      impl.idConnectedBillItem = purchaseDocumentItem.getIdConnectedBillItem();
      impl.rowNumber = purchaseDocumentItem.getRowNumber();
      impl.quantity = purchaseDocumentItem.getQuantity();
      impl.confirmedQuantity = purchaseDocumentItem.getConfirmedQuantity();
      impl.cost = purchaseDocumentItem.getCost();
      impl.percentageVariation = purchaseDocumentItem.getPercentageVariation();
      impl.variation = purchaseDocumentItem.getVariation();
      impl.subtotal = purchaseDocumentItem.getSubtotal();
      impl.refund = purchaseDocumentItem.getRefund();
      impl.note = purchaseDocumentItem.getNote();
      return impl;
   }

   /**
    * No null branch. Adds dueDate, dueDatetime, payed and shipping to the transport and carrier
    * columns it shares with the purchase order mapping; transporter is converted by name with null
    * kept.
    */
   public static DAOPurchaseInvoiceImpl toDaoPurchaseInvoice(PurchaseInvoice purchaseInvoice) {
      DAOPurchaseInvoiceImpl impl = new DAOPurchaseInvoiceImpl();
      impl.id = purchaseInvoice.getId();
      impl.idPurchaseDocument = purchaseInvoice.getIdPurchaseDocument();
      impl.number = purchaseInvoice.getNumber();
      impl.supplierNumber = purchaseInvoice.getSupplierNumber();
      impl.idDocumentNumbering = purchaseInvoice.getIdDocumentNumbering();
      impl.dueDate = purchaseInvoice.getDueDate();
      impl.dueDatetime = purchaseInvoice.getDueDatetime();
      impl.payed = purchaseInvoice.getPayed();
      impl.shipping = purchaseInvoice.getShipping();
      impl.packages = purchaseInvoice.getPackages();
      impl.weight = purchaseInvoice.getWeight();
      impl.transportReason = purchaseInvoice.getTransportReason();
      impl.transportNote = purchaseInvoice.getTransportNote();
      impl.transporter = purchaseInvoice.getTransporter() != null ? DAOTransporter.valueOf(purchaseInvoice.getTransporter().name()) : null;
      impl.appearance = purchaseInvoice.getAppearance();
      impl.destinationStreet = purchaseInvoice.getDestinationStreet();
      impl.destinationCountry = purchaseInvoice.getDestinationCountry();
      impl.destinationCity = purchaseInvoice.getDestinationCity();
      impl.destinationZipcode = purchaseInvoice.getDestinationZipcode();
      impl.destinationDistrict = purchaseInvoice.getDestinationDistrict();
      impl.carrierName = purchaseInvoice.getCarrierName();
      impl.carrierFirstname = purchaseInvoice.getCarrierFirstname();
      impl.carrierLastname = purchaseInvoice.getCarrierLastname();
      impl.carrierVatNumber = purchaseInvoice.getCarrierVatNumber();
      impl.carrierCountry = purchaseInvoice.getCarrierCountry();
      return impl;
   }

   /**
    * No null branch. The transport and carrier columns of a purchase order, with transporter
    * converted by constant name and null kept.
    */
   public static DAOPurchaseOrderImpl toDaoPurchaseOrder(PurchaseOrder purchaseOrder) {
      DAOPurchaseOrderImpl impl = new DAOPurchaseOrderImpl();
      impl.id = purchaseOrder.getId();
      impl.idPurchaseDocument = purchaseOrder.getIdPurchaseDocument();
      impl.number = purchaseOrder.getNumber();
      impl.supplierNumber = purchaseOrder.getSupplierNumber();
      impl.idDocumentNumbering = purchaseOrder.getIdDocumentNumbering();
      impl.packages = purchaseOrder.getPackages();
      impl.weight = purchaseOrder.getWeight();
      impl.transportReason = purchaseOrder.getTransportReason();
      impl.transportNote = purchaseOrder.getTransportNote();
      impl.transporter = purchaseOrder.getTransporter() != null ? DAOTransporter.valueOf(purchaseOrder.getTransporter().name()) : null;
      impl.appearance = purchaseOrder.getAppearance();
      impl.destinationStreet = purchaseOrder.getDestinationStreet();
      impl.destinationCountry = purchaseOrder.getDestinationCountry();
      impl.destinationCity = purchaseOrder.getDestinationCity();
      impl.destinationZipcode = purchaseOrder.getDestinationZipcode();
      impl.destinationDistrict = purchaseOrder.getDestinationDistrict();
      impl.carrierName = purchaseOrder.getCarrierName();
      impl.carrierFirstname = purchaseOrder.getCarrierFirstname();
      impl.carrierLastname = purchaseOrder.getCarrierLastname();
      impl.carrierVatNumber = purchaseOrder.getCarrierVatNumber();
      impl.carrierCountry = purchaseOrder.getCarrierCountry();
      return impl;
   }

   /**
    * Null gives null; copies the bill link, title, numbering and expiration of a quotation, the
    * names case 22 of selectFieldsByKind keeps.
    */
   public static DAOQuotationImpl toDaoQuotation(Quotation quotation) {
      if (quotation != null) {
         DAOQuotationImpl impl = new DAOQuotationImpl();
         impl.id = quotation.getId();
         impl.idBill = quotation.getIdBill();
         impl.title = quotation.getTitle();
         impl.number = quotation.getNumber();
         impl.idDocumentNumbering = quotation.getIdDocumentNumbering();
         impl.expirationDate = quotation.getExpirationDate();
         impl.expirationDatetime = quotation.getExpirationDatetime();
         return impl;
      } else {
         return null;
      }
   }

   /**
    * Null gives null. Shared by saveCreditNoteFiltered and insertCreditNote, so a null credit note
    * reaches either writer as null. The extraData columns are copied as plain values.
    */
   public static DAOCreditNoteImpl toDaoCreditNote(CreditNote creditNote) {
      if (creditNote != null) {
         DAOCreditNoteImpl impl = new DAOCreditNoteImpl();
         impl.id = creditNote.getId();
         impl.idPrinter = creditNote.getIdPrinter();
         impl.receiptNumber = creditNote.getReceiptNumber();
         impl.idDocumentNumbering = creditNote.getIdDocumentNumbering();
         impl.refundNumber = creditNote.getRefundNumber();
         impl.idBill = creditNote.getIdBill();
         impl.extraDataDocumentId = creditNote.getExtraDataDocumentId();
         impl.extraDataDate = creditNote.getExtraDataDate();
         impl.receiptZNumber = creditNote.getReceiptZNumber();
         impl.splitPayment = creditNote.getSplitPayment();
         impl.extraDataNature = creditNote.getExtraDataNature();
         impl.extraDataCCC = creditNote.getExtraDataCCC();
         impl.extraDataCUP = creditNote.getExtraDataCUP();
         impl.extraDataCIG = creditNote.getExtraDataCIG();
         return impl;
      } else {
         return null;
      }
   }

   /**
    * No null branch. Unlike the feature mapping it carries pairingCode, the column case 25 of
    * selectFieldsByKind keeps next to description.
    */
   public static DAOCustomerDisplay toDaoCustomerDisplay(CustomerDisplay customerDisplay) {
      return (DAOCustomerDisplay) new DAOCustomerDisplayImpl().setId(customerDisplay.getId()).setDescription(customerDisplay.getDescription()).setPairingCode(customerDisplay.getPairingCode()).setClock(customerDisplay.getClock()).setLastUpdate(customerDisplay.getLastUpdate()).setLive(customerDisplay.getLive());
   }

   /**
    * Uses neither kind nor target and needs a non-null filter. The reason criteria travel in slots
    * named for paging: description as names, clock as pageSize, clockFrom as limit, clockTo as
    * page, zeroClock as offset and live as active, so pageSize, limit, page and offset here hold
    * clock values rather than paging values.
    */
   public final ItemOptionFilter toDocumentReasonDto(DocumentReasonFilter filter) {
      ItemOptionFilter dto = new ItemOptionFilter();
      dto.ids = filter.getId();
      dto.names = filter.getDescription();
      dto.pageSize = filter.getClock();
      dto.limit = filter.getClockFrom();
      dto.page = filter.getClockTo();
      dto.offset = filter.getZeroClock();
      dto.active = filter.getLive();
      return dto;
   }

   /**
    * Uses neither kind nor target. The cast needs the IncomingMovementFilterImpl implementation,
    * and any other IncomingMovementFilter throws ClassCastException. clockFrom and clockTo become
    * from and to, the same slot layout saveOutgoingMovement builds in an AmountFilter.
    */
   public final PriceRangeFilter toIncomingMovementDto(IncomingMovementFilter filter) {
      PriceRangeFilter dto = new PriceRangeFilter();
      IncomingMovementFilterImpl impl = (IncomingMovementFilterImpl) filter;
      dto.ids = impl.ids;
      dto.from = impl.clockFrom;
      dto.to = impl.clockTo;
      // The sync-pending quantity delta criterion is carried in the field named amount.
      dto.amount = impl.quantityDeltaSyncPending;
      return dto;
   }

   // Copies the requested fields that exist on the entity type selected by kind; null stays null.
   public final FieldSelection selectFieldsByKind(FieldSelection fieldSelection) {
      FieldSelection fs;
      // Each case keeps the names one toDao mapper fills, so kind must match the entity being
      // written. A request for quantity and idOrderOutgoingMovement keeps only quantity under kind
      // 15 but both under kind 16. Kinds without a case, such as 2 and 5, fall to the default
      // branch.
      switch(this.kind) {
      // Kind 7: additional currency columns, the names toDaoAdditionalCurrency fills.
      case 7:
         return additionalCurrencyFields(fieldSelection);
      // Kind 8: bill item columns.
      case 8:
         return billItemFields(fieldSelection);
      // Kind 9: bill item promo columns.
      case 9:
         return billItemPromoFields(fieldSelection);
      // Kind 10: bill promo columns.
      case 10:
         return billPromoFields(fieldSelection);
      // Kind 11: DDT columns.
      case 11:
         return ddtFields(fieldSelection);
      // Kind 12: document connection columns, the five ids toDaoDocumentConnection copies,
      // filtered inline rather than through a helper.
      case 12:
         // fs starts null so that a null request returns null, as in the helpers; a non-null
         // request gets a fresh selection even when nothing matches.
         fs = null;
         if (fieldSelection != null) {
            fs = new FieldSelection();
            if (FieldSelections.contains("id", fieldSelection)) {
               fs.put("id", Boolean.TRUE);
            }

            if (FieldSelections.contains("idBill", fieldSelection)) {
               fs.put("idBill", Boolean.TRUE);
            }

            if (FieldSelections.contains("idPurchaseDocument", fieldSelection)) {
               fs.put("idPurchaseDocument", Boolean.TRUE);
            }

            if (FieldSelections.contains("idBillSource", fieldSelection)) {
               fs.put("idBillSource", Boolean.TRUE);
            }

            if (FieldSelections.contains("idPurchaseDocumentSource", fieldSelection)) {
               fs.put("idPurchaseDocumentSource", Boolean.TRUE);
            }
         }

         return fs;
      // Kind 13: document order columns.
      case 13:
         return documentOrderFields(fieldSelection);
      // Kind 14: description, local and sync columns, the document reason set.
      case 14:
         return customerDisplayFields(fieldSelection);
      // Kind 15: incoming movement columns; idOrderIncomingMovement is the one name that differs
      // from kind 16.
      case 15:
         fs = null;
         if (fieldSelection != null) {
            fs = new FieldSelection();
            if (FieldSelections.contains("idStockStatus", fieldSelection)) {
               fs.put("idStockStatus", Boolean.TRUE);
            }

            if (FieldSelections.contains("idOrderIncomingMovement", fieldSelection)) {
               fs.put("idOrderIncomingMovement", Boolean.TRUE);
            }

            if (FieldSelections.contains("quantity", fieldSelection)) {
               fs.put("quantity", Boolean.TRUE);
            }

            if (FieldSelections.contains("quantityDelta", fieldSelection)) {
               fs.put("quantityDelta", Boolean.TRUE);
            }

            if (FieldSelections.contains("quantityDeltaSyncPending", fieldSelection)) {
               fs.put("quantityDeltaSyncPending", Boolean.TRUE);
            }

            if (FieldSelections.contains("movementType", fieldSelection)) {
               fs.put("movementType", Boolean.TRUE);
            }

            if (FieldSelections.contains("date", fieldSelection)) {
               fs.put("date", Boolean.TRUE);
            }

            if (FieldSelections.contains("datetime", fieldSelection)) {
               fs.put("datetime", Boolean.TRUE);
            }

            if (FieldSelections.contains("clock", fieldSelection)) {
               fs.put("clock", Boolean.TRUE);
            }

            if (FieldSelections.contains("lastUpdate", fieldSelection)) {
               fs.put("lastUpdate", Boolean.TRUE);
            }

            if (FieldSelections.contains("live", fieldSelection)) {
               fs.put("live", Boolean.TRUE);
            }

            if (FieldSelections.contains("id", fieldSelection)) {
               fs.put("id", Boolean.TRUE);
            }
         }

         return fs;
      // Kind 16: outgoing movement columns, the set saveOutgoingMovement needs to keep the
      // caller's columns.
      case 16:
         fs = null;
         if (fieldSelection != null) {
            fs = new FieldSelection();
            if (FieldSelections.contains("idStockStatus", fieldSelection)) {
               fs.put("idStockStatus", Boolean.TRUE);
            }

            if (FieldSelections.contains("idOrderOutgoingMovement", fieldSelection)) {
               fs.put("idOrderOutgoingMovement", Boolean.TRUE);
            }

            if (FieldSelections.contains("quantity", fieldSelection)) {
               fs.put("quantity", Boolean.TRUE);
            }

            if (FieldSelections.contains("quantityDelta", fieldSelection)) {
               fs.put("quantityDelta", Boolean.TRUE);
            }

            if (FieldSelections.contains("quantityDeltaSyncPending", fieldSelection)) {
               fs.put("quantityDeltaSyncPending", Boolean.TRUE);
            }

            if (FieldSelections.contains("movementType", fieldSelection)) {
               fs.put("movementType", Boolean.TRUE);
            }

            if (FieldSelections.contains("date", fieldSelection)) {
               fs.put("date", Boolean.TRUE);
            }

            if (FieldSelections.contains("datetime", fieldSelection)) {
               fs.put("datetime", Boolean.TRUE);
            }

            if (FieldSelections.contains("clock", fieldSelection)) {
               fs.put("clock", Boolean.TRUE);
            }

            if (FieldSelections.contains("lastUpdate", fieldSelection)) {
               fs.put("lastUpdate", Boolean.TRUE);
            }

            if (FieldSelections.contains("live", fieldSelection)) {
               fs.put("live", Boolean.TRUE);
            }

            if (FieldSelections.contains("id", fieldSelection)) {
               fs.put("id", Boolean.TRUE);
            }
         }

         return fs;
      // Kind 17: purchase DDT columns; needInvoice and costs set it apart from kinds 20 and 21.
      case 17:
         fs = null;
         if (fieldSelection != null) {
            fs = new FieldSelection();
            if (FieldSelections.contains("id", fieldSelection)) {
               fs.put("id", Boolean.TRUE);
            }

            if (FieldSelections.contains("idPurchaseDocument", fieldSelection)) {
               fs.put("idPurchaseDocument", Boolean.TRUE);
            }

            if (FieldSelections.contains("number", fieldSelection)) {
               fs.put("number", Boolean.TRUE);
            }

            if (FieldSelections.contains("supplierNumber", fieldSelection)) {
               fs.put("supplierNumber", Boolean.TRUE);
            }

            if (FieldSelections.contains("needInvoice", fieldSelection)) {
               fs.put("needInvoice", Boolean.TRUE);
            }

            if (FieldSelections.contains("idDocumentNumbering", fieldSelection)) {
               fs.put("idDocumentNumbering", Boolean.TRUE);
            }

            if (FieldSelections.contains("packages", fieldSelection)) {
               fs.put("packages", Boolean.TRUE);
            }

            if (FieldSelections.contains("costs", fieldSelection)) {
               fs.put("costs", Boolean.TRUE);
            }

            if (FieldSelections.contains("weight", fieldSelection)) {
               fs.put("weight", Boolean.TRUE);
            }

            if (FieldSelections.contains("transportReason", fieldSelection)) {
               fs.put("transportReason", Boolean.TRUE);
            }

            if (FieldSelections.contains("transportNote", fieldSelection)) {
               fs.put("transportNote", Boolean.TRUE);
            }

            if (FieldSelections.contains("transporter", fieldSelection)) {
               fs.put("transporter", Boolean.TRUE);
            }

            if (FieldSelections.contains("appearance", fieldSelection)) {
               fs.put("appearance", Boolean.TRUE);
            }

            if (FieldSelections.contains("destinationStreet", fieldSelection)) {
               fs.put("destinationStreet", Boolean.TRUE);
            }

            if (FieldSelections.contains("destinationCountry", fieldSelection)) {
               fs.put("destinationCountry", Boolean.TRUE);
            }

            if (FieldSelections.contains("destinationCity", fieldSelection)) {
               fs.put("destinationCity", Boolean.TRUE);
            }

            if (FieldSelections.contains("destinationZipcode", fieldSelection)) {
               fs.put("destinationZipcode", Boolean.TRUE);
            }

            if (FieldSelections.contains("destinationDistrict", fieldSelection)) {
               fs.put("destinationDistrict", Boolean.TRUE);
            }

            if (FieldSelections.contains("carrierName", fieldSelection)) {
               fs.put("carrierName", Boolean.TRUE);
            }

            if (FieldSelections.contains("carrierFirstname", fieldSelection)) {
               fs.put("carrierFirstname", Boolean.TRUE);
            }

            if (FieldSelections.contains("carrierLastname", fieldSelection)) {
               fs.put("carrierLastname", Boolean.TRUE);
            }

            if (FieldSelections.contains("carrierVatNumber", fieldSelection)) {
               fs.put("carrierVatNumber", Boolean.TRUE);
            }

            if (FieldSelections.contains("carrierCountry", fieldSelection)) {
               fs.put("carrierCountry", Boolean.TRUE);
            }
         }

         return fs;
      // Kind 18: purchase document line columns, including confirmedQuantity and the
      // connected-document links.
      case 18:
         fs = null;
         if (fieldSelection != null) {
            fs = new FieldSelection();
            if (FieldSelections.contains("id", fieldSelection)) {
               fs.put("id", Boolean.TRUE);
            }

            if (FieldSelections.contains("idItem", fieldSelection)) {
               fs.put("idItem", Boolean.TRUE);
            }

            if (FieldSelections.contains("idSku", fieldSelection)) {
               fs.put("idSku", Boolean.TRUE);
            }

            if (FieldSelections.contains("idCategory", fieldSelection)) {
               fs.put("idCategory", Boolean.TRUE);
            }

            if (FieldSelections.contains("idDepartment", fieldSelection)) {
               fs.put("idDepartment", Boolean.TRUE);
            }

            if (FieldSelections.contains("idTax", fieldSelection)) {
               fs.put("idTax", Boolean.TRUE);
            }

            if (FieldSelections.contains("idPurchaseDocument", fieldSelection)) {
               fs.put("idPurchaseDocument", Boolean.TRUE);
            }

            if (FieldSelections.contains("stockMovementEnabled", fieldSelection)) {
               fs.put("stockMovementEnabled", Boolean.TRUE);
            }

            if (FieldSelections.contains("idStockMovement", fieldSelection)) {
               fs.put("idStockMovement", Boolean.TRUE);
            }

            if (FieldSelections.contains("idIncomingMovement", fieldSelection)) {
               fs.put("idIncomingMovement", Boolean.TRUE);
            }

            if (FieldSelections.contains("idConnectedPurchaseDocument", fieldSelection)) {
               fs.put("idConnectedPurchaseDocument", Boolean.TRUE);
            }

            if (FieldSelections.contains("idConnectedPurchaseDocumentItem", fieldSelection)) {
               fs.put("idConnectedPurchaseDocumentItem", Boolean.TRUE);
            }

            if (FieldSelections.contains("idConnectedBill", fieldSelection)) {
               fs.put("idConnectedBill", Boolean.TRUE);
            }

            if (FieldSelections.contains("idConnectedBillItem", fieldSelection)) {
               fs.put("idConnectedBillItem", Boolean.TRUE);
            }

            if (FieldSelections.contains("rowNumber", fieldSelection)) {
               fs.put("rowNumber", Boolean.TRUE);
            }

            if (FieldSelections.contains("quantity", fieldSelection)) {
               fs.put("quantity", Boolean.TRUE);
            }

            if (FieldSelections.contains("confirmedQuantity", fieldSelection)) {
               fs.put("confirmedQuantity", Boolean.TRUE);
            }

            if (FieldSelections.contains("cost", fieldSelection)) {
               fs.put("cost", Boolean.TRUE);
            }

            if (FieldSelections.contains("percentageVariation", fieldSelection)) {
               fs.put("percentageVariation", Boolean.TRUE);
            }

            if (FieldSelections.contains("variation", fieldSelection)) {
               fs.put("variation", Boolean.TRUE);
            }

            if (FieldSelections.contains("subtotal", fieldSelection)) {
               fs.put("subtotal", Boolean.TRUE);
            }

            if (FieldSelections.contains("refund", fieldSelection)) {
               fs.put("refund", Boolean.TRUE);
            }

            if (FieldSelections.contains("note", fieldSelection)) {
               fs.put("note", Boolean.TRUE);
            }
         }

         return fs;
      // Kind 19: purchase document header columns plus clock, lastUpdate and live.
      case 19:
         fs = null;
         if (fieldSelection != null) {
            fs = new FieldSelection();
            if (FieldSelections.contains("idUserFO", fieldSelection)) {
               fs.put("idUserFO", Boolean.TRUE);
            }

            if (FieldSelections.contains("idUserApp", fieldSelection)) {
               fs.put("idUserApp", Boolean.TRUE);
            }

            if (FieldSelections.contains("idSupplier", fieldSelection)) {
               fs.put("idSupplier", Boolean.TRUE);
            }

            if (FieldSelections.contains("idSupplierSalesPoint", fieldSelection)) {
               fs.put("idSupplierSalesPoint", Boolean.TRUE);
            }

            if (FieldSelections.contains("taxFree", fieldSelection)) {
               fs.put("taxFree", Boolean.TRUE);
            }

            if (FieldSelections.contains("description", fieldSelection)) {
               fs.put("description", Boolean.TRUE);
            }

            if (FieldSelections.contains("amount", fieldSelection)) {
               fs.put("amount", Boolean.TRUE);
            }

            if (FieldSelections.contains("date", fieldSelection)) {
               fs.put("date", Boolean.TRUE);
            }

            if (FieldSelections.contains("datetime", fieldSelection)) {
               fs.put("datetime", Boolean.TRUE);
            }

            if (FieldSelections.contains("supplierDate", fieldSelection)) {
               fs.put("supplierDate", Boolean.TRUE);
            }

            if (FieldSelections.contains("supplierDatetime", fieldSelection)) {
               fs.put("supplierDatetime", Boolean.TRUE);
            }

            if (FieldSelections.contains("confirmed", fieldSelection)) {
               fs.put("confirmed", Boolean.TRUE);
            }

            if (FieldSelections.contains("note", fieldSelection)) {
               fs.put("note", Boolean.TRUE);
            }

            if (FieldSelections.contains("idDevice", fieldSelection)) {
               fs.put("idDevice", Boolean.TRUE);
            }

            if (FieldSelections.contains("idPurchaseInvoice", fieldSelection)) {
               fs.put("idPurchaseInvoice", Boolean.TRUE);
            }

            if (FieldSelections.contains("idPurchaseDDT", fieldSelection)) {
               fs.put("idPurchaseDDT", Boolean.TRUE);
            }

            if (FieldSelections.contains("idPurchaseOrder", fieldSelection)) {
               fs.put("idPurchaseOrder", Boolean.TRUE);
            }

            if (FieldSelections.contains("clock", fieldSelection)) {
               fs.put("clock", Boolean.TRUE);
            }

            if (FieldSelections.contains("lastUpdate", fieldSelection)) {
               fs.put("lastUpdate", Boolean.TRUE);
            }

            if (FieldSelections.contains("live", fieldSelection)) {
               fs.put("live", Boolean.TRUE);
            }

            if (FieldSelections.contains("id", fieldSelection)) {
               fs.put("id", Boolean.TRUE);
            }
         }

         return fs;
      // Kind 20: purchase invoice columns, the only purchase set with dueDate, payed and shipping.
      case 20:
         fs = null;
         if (fieldSelection != null) {
            fs = new FieldSelection();
            if (FieldSelections.contains("id", fieldSelection)) {
               fs.put("id", Boolean.TRUE);
            }

            if (FieldSelections.contains("idPurchaseDocument", fieldSelection)) {
               fs.put("idPurchaseDocument", Boolean.TRUE);
            }

            if (FieldSelections.contains("number", fieldSelection)) {
               fs.put("number", Boolean.TRUE);
            }

            if (FieldSelections.contains("supplierNumber", fieldSelection)) {
               fs.put("supplierNumber", Boolean.TRUE);
            }

            if (FieldSelections.contains("idDocumentNumbering", fieldSelection)) {
               fs.put("idDocumentNumbering", Boolean.TRUE);
            }

            if (FieldSelections.contains("dueDate", fieldSelection)) {
               fs.put("dueDate", Boolean.TRUE);
            }

            if (FieldSelections.contains("dueDatetime", fieldSelection)) {
               fs.put("dueDatetime", Boolean.TRUE);
            }

            if (FieldSelections.contains("payed", fieldSelection)) {
               fs.put("payed", Boolean.TRUE);
            }

            if (FieldSelections.contains("shipping", fieldSelection)) {
               fs.put("shipping", Boolean.TRUE);
            }

            if (FieldSelections.contains("packages", fieldSelection)) {
               fs.put("packages", Boolean.TRUE);
            }

            if (FieldSelections.contains("weight", fieldSelection)) {
               fs.put("weight", Boolean.TRUE);
            }

            if (FieldSelections.contains("transportReason", fieldSelection)) {
               fs.put("transportReason", Boolean.TRUE);
            }

            if (FieldSelections.contains("transportNote", fieldSelection)) {
               fs.put("transportNote", Boolean.TRUE);
            }

            if (FieldSelections.contains("transporter", fieldSelection)) {
               fs.put("transporter", Boolean.TRUE);
            }

            if (FieldSelections.contains("appearance", fieldSelection)) {
               fs.put("appearance", Boolean.TRUE);
            }

            if (FieldSelections.contains("destinationStreet", fieldSelection)) {
               fs.put("destinationStreet", Boolean.TRUE);
            }

            if (FieldSelections.contains("destinationCountry", fieldSelection)) {
               fs.put("destinationCountry", Boolean.TRUE);
            }

            if (FieldSelections.contains("destinationCity", fieldSelection)) {
               fs.put("destinationCity", Boolean.TRUE);
            }

            if (FieldSelections.contains("destinationZipcode", fieldSelection)) {
               fs.put("destinationZipcode", Boolean.TRUE);
            }

            if (FieldSelections.contains("destinationDistrict", fieldSelection)) {
               fs.put("destinationDistrict", Boolean.TRUE);
            }

            if (FieldSelections.contains("carrierName", fieldSelection)) {
               fs.put("carrierName", Boolean.TRUE);
            }

            if (FieldSelections.contains("carrierFirstname", fieldSelection)) {
               fs.put("carrierFirstname", Boolean.TRUE);
            }

            if (FieldSelections.contains("carrierLastname", fieldSelection)) {
               fs.put("carrierLastname", Boolean.TRUE);
            }

            if (FieldSelections.contains("carrierVatNumber", fieldSelection)) {
               fs.put("carrierVatNumber", Boolean.TRUE);
            }

            if (FieldSelections.contains("carrierCountry", fieldSelection)) {
               fs.put("carrierCountry", Boolean.TRUE);
            }
         }

         return fs;
      // Kind 21: purchase order columns, the transport and carrier set without due dates, payment,
      // shipping or costs.
      case 21:
         fs = null;
         if (fieldSelection != null) {
            fs = new FieldSelection();
            if (FieldSelections.contains("id", fieldSelection)) {
               fs.put("id", Boolean.TRUE);
            }

            if (FieldSelections.contains("idPurchaseDocument", fieldSelection)) {
               fs.put("idPurchaseDocument", Boolean.TRUE);
            }

            if (FieldSelections.contains("number", fieldSelection)) {
               fs.put("number", Boolean.TRUE);
            }

            if (FieldSelections.contains("supplierNumber", fieldSelection)) {
               fs.put("supplierNumber", Boolean.TRUE);
            }

            if (FieldSelections.contains("idDocumentNumbering", fieldSelection)) {
               fs.put("idDocumentNumbering", Boolean.TRUE);
            }

            if (FieldSelections.contains("packages", fieldSelection)) {
               fs.put("packages", Boolean.TRUE);
            }

            if (FieldSelections.contains("weight", fieldSelection)) {
               fs.put("weight", Boolean.TRUE);
            }

            if (FieldSelections.contains("transportReason", fieldSelection)) {
               fs.put("transportReason", Boolean.TRUE);
            }

            if (FieldSelections.contains("transportNote", fieldSelection)) {
               fs.put("transportNote", Boolean.TRUE);
            }

            if (FieldSelections.contains("transporter", fieldSelection)) {
               fs.put("transporter", Boolean.TRUE);
            }

            if (FieldSelections.contains("appearance", fieldSelection)) {
               fs.put("appearance", Boolean.TRUE);
            }

            if (FieldSelections.contains("destinationStreet", fieldSelection)) {
               fs.put("destinationStreet", Boolean.TRUE);
            }

            if (FieldSelections.contains("destinationCountry", fieldSelection)) {
               fs.put("destinationCountry", Boolean.TRUE);
            }

            if (FieldSelections.contains("destinationCity", fieldSelection)) {
               fs.put("destinationCity", Boolean.TRUE);
            }

            if (FieldSelections.contains("destinationZipcode", fieldSelection)) {
               fs.put("destinationZipcode", Boolean.TRUE);
            }

            if (FieldSelections.contains("destinationDistrict", fieldSelection)) {
               fs.put("destinationDistrict", Boolean.TRUE);
            }

            if (FieldSelections.contains("carrierName", fieldSelection)) {
               fs.put("carrierName", Boolean.TRUE);
            }

            if (FieldSelections.contains("carrierFirstname", fieldSelection)) {
               fs.put("carrierFirstname", Boolean.TRUE);
            }

            if (FieldSelections.contains("carrierLastname", fieldSelection)) {
               fs.put("carrierLastname", Boolean.TRUE);
            }

            if (FieldSelections.contains("carrierVatNumber", fieldSelection)) {
               fs.put("carrierVatNumber", Boolean.TRUE);
            }

            if (FieldSelections.contains("carrierCountry", fieldSelection)) {
               fs.put("carrierCountry", Boolean.TRUE);
            }
         }

         return fs;
      // Kind 22: quotation columns.
      case 22:
         fs = null;
         if (fieldSelection != null) {
            fs = new FieldSelection();
            if (FieldSelections.contains("id", fieldSelection)) {
               fs.put("id", Boolean.TRUE);
            }

            if (FieldSelections.contains("idBill", fieldSelection)) {
               fs.put("idBill", Boolean.TRUE);
            }

            if (FieldSelections.contains("title", fieldSelection)) {
               fs.put("title", Boolean.TRUE);
            }

            if (FieldSelections.contains("number", fieldSelection)) {
               fs.put("number", Boolean.TRUE);
            }

            if (FieldSelections.contains("idDocumentNumbering", fieldSelection)) {
               fs.put("idDocumentNumbering", Boolean.TRUE);
            }

            if (FieldSelections.contains("expirationDate", fieldSelection)) {
               fs.put("expirationDate", Boolean.TRUE);
            }

            if (FieldSelections.contains("expirationDatetime", fieldSelection)) {
               fs.put("expirationDatetime", Boolean.TRUE);
            }
         }

         return fs;
      // Kind 23: credit note columns, the extraData fields included.
      case 23:
         fs = null;
         if (fieldSelection != null) {
            fs = new FieldSelection();
            if (FieldSelections.contains("id", fieldSelection)) {
               fs.put("id", Boolean.TRUE);
            }

            if (FieldSelections.contains("idPrinter", fieldSelection)) {
               fs.put("idPrinter", Boolean.TRUE);
            }

            if (FieldSelections.contains("receiptNumber", fieldSelection)) {
               fs.put("receiptNumber", Boolean.TRUE);
            }

            if (FieldSelections.contains("idDocumentNumbering", fieldSelection)) {
               fs.put("idDocumentNumbering", Boolean.TRUE);
            }

            if (FieldSelections.contains("refundNumber", fieldSelection)) {
               fs.put("refundNumber", Boolean.TRUE);
            }

            if (FieldSelections.contains("idBill", fieldSelection)) {
               fs.put("idBill", Boolean.TRUE);
            }

            if (FieldSelections.contains("extraDataDocumentId", fieldSelection)) {
               fs.put("extraDataDocumentId", Boolean.TRUE);
            }

            if (FieldSelections.contains("extraDataDate", fieldSelection)) {
               fs.put("extraDataDate", Boolean.TRUE);
            }

            if (FieldSelections.contains("receiptZNumber", fieldSelection)) {
               fs.put("receiptZNumber", Boolean.TRUE);
            }

            if (FieldSelections.contains("splitPayment", fieldSelection)) {
               fs.put("splitPayment", Boolean.TRUE);
            }

            if (FieldSelections.contains("extraDataNature", fieldSelection)) {
               fs.put("extraDataNature", Boolean.TRUE);
            }

            if (FieldSelections.contains("extraDataCCC", fieldSelection)) {
               fs.put("extraDataCCC", Boolean.TRUE);
            }

            if (FieldSelections.contains("extraDataCUP", fieldSelection)) {
               fs.put("extraDataCUP", Boolean.TRUE);
            }

            if (FieldSelections.contains("extraDataCIG", fieldSelection)) {
               fs.put("extraDataCIG", Boolean.TRUE);
            }
         }

         return fs;
      // Kind 24: customer display feature columns, used by saveCustomerDisplayFeature when the
      // instance holds this kind.
      case 24:
         fs = null;
         if (fieldSelection != null) {
            fs = new FieldSelection();
            if (FieldSelections.contains("idCustomerDisplay", fieldSelection)) {
               fs.put("idCustomerDisplay", Boolean.TRUE);
            }

            if (FieldSelections.contains("feature", fieldSelection)) {
               fs.put("feature", Boolean.TRUE);
            }

            if (FieldSelections.contains("clock", fieldSelection)) {
               fs.put("clock", Boolean.TRUE);
            }

            if (FieldSelections.contains("lastUpdate", fieldSelection)) {
               fs.put("lastUpdate", Boolean.TRUE);
            }

            if (FieldSelections.contains("live", fieldSelection)) {
               fs.put("live", Boolean.TRUE);
            }

            if (FieldSelections.contains("id", fieldSelection)) {
               fs.put("id", Boolean.TRUE);
            }
         }

         return fs;
      // Kind 25: customer display columns with pairingCode.
      case 25:
         fs = null;
         if (fieldSelection != null) {
            fs = new FieldSelection();
            if (FieldSelections.contains("description", fieldSelection)) {
               fs.put("description", Boolean.TRUE);
            }

            if (FieldSelections.contains("pairingCode", fieldSelection)) {
               fs.put("pairingCode", Boolean.TRUE);
            }

            if (FieldSelections.contains("clock", fieldSelection)) {
               fs.put("clock", Boolean.TRUE);
            }

            if (FieldSelections.contains("lastUpdate", fieldSelection)) {
               fs.put("lastUpdate", Boolean.TRUE);
            }

            if (FieldSelections.contains("live", fieldSelection)) {
               fs.put("live", Boolean.TRUE);
            }

            if (FieldSelections.contains("id", fieldSelection)) {
               fs.put("id", Boolean.TRUE);
            }
         }

         return fs;
      // Kind 26: image columns.
      case 26:
         fs = null;
         if (fieldSelection != null) {
            fs = new FieldSelection();
            if (FieldSelections.contains("imageUrl", fieldSelection)) {
               fs.put("imageUrl", Boolean.TRUE);
            }

            if (FieldSelections.contains("clock", fieldSelection)) {
               fs.put("clock", Boolean.TRUE);
            }

            if (FieldSelections.contains("lastUpdate", fieldSelection)) {
               fs.put("lastUpdate", Boolean.TRUE);
            }

            if (FieldSelections.contains("live", fieldSelection)) {
               fs.put("live", Boolean.TRUE);
            }

            if (FieldSelections.contains("id", fieldSelection)) {
               fs.put("id", Boolean.TRUE);
            }
         }

         return fs;
      // Kind 27: slideshow image columns with position, used by saveSlideshowImage when the
      // instance holds this kind.
      case 27:
         fs = null;
         if (fieldSelection != null) {
            fs = new FieldSelection();
            if (FieldSelections.contains("idSlideshow", fieldSelection)) {
               fs.put("idSlideshow", Boolean.TRUE);
            }

            if (FieldSelections.contains("idImage", fieldSelection)) {
               fs.put("idImage", Boolean.TRUE);
            }

            if (FieldSelections.contains("position", fieldSelection)) {
               fs.put("position", Boolean.TRUE);
            }

            if (FieldSelections.contains("clock", fieldSelection)) {
               fs.put("clock", Boolean.TRUE);
            }

            if (FieldSelections.contains("lastUpdate", fieldSelection)) {
               fs.put("lastUpdate", Boolean.TRUE);
            }

            if (FieldSelections.contains("live", fieldSelection)) {
               fs.put("live", Boolean.TRUE);
            }

            if (FieldSelections.contains("id", fieldSelection)) {
               fs.put("id", Boolean.TRUE);
            }
         }

         return fs;
      // Kind 28: description and sync columns without local, the set toDaoSlideshow fills.
      case 28:
         fs = null;
         if (fieldSelection != null) {
            fs = new FieldSelection();
            if (FieldSelections.contains("description", fieldSelection)) {
               fs.put("description", Boolean.TRUE);
            }

            if (FieldSelections.contains("clock", fieldSelection)) {
               fs.put("clock", Boolean.TRUE);
            }

            if (FieldSelections.contains("lastUpdate", fieldSelection)) {
               fs.put("lastUpdate", Boolean.TRUE);
            }

            if (FieldSelections.contains("live", fieldSelection)) {
               fs.put("live", Boolean.TRUE);
            }

            if (FieldSelections.contains("id", fieldSelection)) {
               fs.put("id", Boolean.TRUE);
            }
         }

         return fs;
      // Any other kind, including the 2 and 5 set by the single-argument constructors, keeps the
      // deferred bill invoice columns.
      default:
         fs = null;
         if (fieldSelection != null) {
            fs = new FieldSelection();
            if (FieldSelections.contains("id", fieldSelection)) {
               fs.put("id", Boolean.TRUE);
            }

            if (FieldSelections.contains("invoiceLive", fieldSelection)) {
               fs.put("invoiceLive", Boolean.TRUE);
            }

            if (FieldSelections.contains("idBillInvoice", fieldSelection)) {
               fs.put("idBillInvoice", Boolean.TRUE);
            }

            if (FieldSelections.contains("idReceipt", fieldSelection)) {
               fs.put("idReceipt", Boolean.TRUE);
            }
         }

         return fs;
      }
   }

   /**
    * Updates the additional currency rows matched by the filter's ids and live flag. The mapping
    * runs first, so a null currency throws NullPointerException before any write, and target must
    * be the SQLite writer class for the second cast.
    */
   public final void saveAdditionalCurrency(AdditionalCurrencyFilterImpl filter, AdditionalCurrency additionalCurrency) throws ServiceException {
      try {
         DAOAdditionalCurrency daoCurrency = toDaoAdditionalCurrency(additionalCurrency);
         AdditionalCurrencyWriteGateway gateway = (AdditionalCurrencyWriteGateway) this.target;
         // LocalizedFilter carries the ids in values and the live flag in enabled.
         LocalizedFilter daoFilter = new LocalizedFilter();
         daoFilter.values = filter.getId();
         daoFilter.enabled = filter.getLive();
         // A null request gives null for every kind, so this update always receives a null
         // selection.
         FieldSelection fields = this.selectFieldsByKind(null);
         ((SqliteAdditionalCurrencyWriter) gateway).update(daoFilter, daoCurrency, fields);
      } catch (DataAccessException e) {
         // Only DataAccessException is wrapped; a NullPointerException from the mapping or a
         // ClassCastException from the casts reaches the caller unchanged.
         throw new ServiceException(e);
      }
   }

   /**
    * Updates document connections matched by connection, bill, purchase document and source ids,
    * which keep their names in ConnectionFilter. A null connection maps to null and is still
    * passed to update.
    */
   public final void saveDocumentConnection(DocumentConnectionFilterImpl filter, DocumentConnection documentConnection) throws ServiceException {
      try {
         DAODocumentConnectionImpl daoConnection = toDaoDocumentConnection(documentConnection);
         // target must implement DocumentConnectionWriter and also be a
         // DocumentConnectionSqliteWriter for the update call.
         DocumentConnectionWriter writer = (DocumentConnectionWriter) this.target;
         ConnectionFilter daoFilter = new ConnectionFilter();
         daoFilter.ids = filter.ids;
         daoFilter.idsBill = filter.idsBill;
         daoFilter.idsPurchaseDocument = filter.idsPurchaseDocument;
         daoFilter.idsBillSource = filter.idsBillSource;
         daoFilter.idsPurchaseDocumentSource = filter.idsPurchaseDocumentSource;
         // The selection is null whatever kind holds, as in saveAdditionalCurrency.
         FieldSelection fields = this.selectFieldsByKind(null);
         ((DocumentConnectionSqliteWriter) writer).update(daoFilter, daoConnection, fields);
      } catch (DataAccessException e) {
         throw new ServiceException(e);
      }
   }

   /**
    * One of the three save methods that forward the caller's selection, which selectFieldsByKind
    * narrows by kind; kind 16 keeps outgoing movement columns, while kind 15 would drop
    * idOrderOutgoingMovement.
    */
   public final void saveOutgoingMovement(OutgoingMovementFilterImpl filter, OutgoingMovement outgoingMovement, FieldSelection fieldSelection) throws ServiceException {
      try {
         DAOOutgoingMovement daoMovement = toDaoOutgoingMovement(outgoingMovement);
         // target must be an OutgoingMovementWriter for the update call.
         OutgoingMovementWriteApi writeApi = (OutgoingMovementWriteApi) this.target;
         // Same slot layout as toIncomingMovementDto: ids, the clock range as from and to, and
         // quantityDeltaSyncPending as amount.
         AmountFilter daoFilter = new AmountFilter();
         daoFilter.ids = filter.ids;
         daoFilter.from = filter.clockFrom;
         daoFilter.to = filter.clockTo;
         daoFilter.amount = filter.quantityDeltaSyncPending;
         FieldSelection fields = this.selectFieldsByKind(fieldSelection);
         ((OutgoingMovementWriter) writeApi).update(daoFilter, daoMovement, fields);
      } catch (DataAccessException e) {
         throw new ServiceException(e);
      }
   }

   /**
    * A null filter yields a null DAO filter rather than an empty one, and either reaches the
    * writer. The credit note criteria ride in cash-flow slots: id as idWorkShifts, idPrinter as
    * dates, receiptNumber as datetimes, refundNumber as lastUpdates and idBill as idUsers.
    */
   public final void saveCreditNoteFiltered(CreditNoteFilter filter, CreditNote creditNote) throws ServiceException {
      try {
         DAOCreditNoteImpl daoCreditNote = toDaoCreditNote(creditNote);
         // target must be a SqliteCreditNoteWriter for the update call.
         CreditNoteWriteGateway gateway = (CreditNoteWriteGateway) this.target;
         CashFlowMovementFilterArgs daoFilter;
         if (filter != null) {
            daoFilter = new CashFlowMovementFilterArgs();
            daoFilter.idWorkShifts = filter.getId();
            daoFilter.dates = filter.getIdPrinter();
            daoFilter.datetimes = filter.getReceiptNumber();
            daoFilter.lastUpdates = filter.getRefundNumber();
            daoFilter.idUsers = filter.getIdBill();
         } else {
            daoFilter = null;
         }
         // Null whatever kind holds, as for the other save methods that pass null in.
         FieldSelection fields = this.selectFieldsByKind(null);
         ((SqliteCreditNoteWriter) gateway).update(daoFilter, daoCreditNote, fields);
      } catch (DataAccessException e) {
         throw new ServiceException(e);
      }
   }

   /**
    * Calls update through the CustomerDisplayFeatureDao interface without a concrete cast and
    * forwards the caller's selection, narrowed to feature columns when kind is 24. The filter is
    * read without a null check.
    */
   public final void saveCustomerDisplayFeature(CustomerDisplayFeatureFilterImpl filter, CustomerDisplayFeature customerDisplayFeature, FieldSelection fieldSelection) throws ServiceException {
      try {
         DAOCustomerDisplayFeature daoFeature = toDaoCustomerDisplayFeature(customerDisplayFeature);
         CustomerDisplayFeatureDao dao = (CustomerDisplayFeatureDao) this.target;
         ReceiptRangeFilter daoFilter = new ReceiptRangeFilter();
         daoFilter.ids = filter.ids;
         // The writer's slots by column: billIds idCustomerDisplay, fromNumber clock > (clockFrom),
         // toNumber clock > (zeroClock), fromZNumber clock <= (clockTo), toZNumber clock = (clock).
         daoFilter.billIds = filter.idCustomerDisplay;
         daoFilter.fromNumber = filter.clockFrom;
         daoFilter.toNumber = filter.zeroClock;
         daoFilter.fromZNumber = filter.clockTo;
         daoFilter.toZNumber = filter.clock;
         dao.update(daoFilter, daoFeature, this.selectFieldsByKind(fieldSelection));
      } catch (DataAccessException e) {
         throw new ServiceException(e);
      }
   }

   /**
    * Forwards the caller's selection, narrowed to slideshow image columns such as position when
    * kind is 27; the filter is read without a null check.
    */
   public final void saveSlideshowImage(SlideshowImageFilterImpl filter, SlideshowImage slideshowImage, FieldSelection fieldSelection) throws ServiceException {
      try {
         DAOSlideshowImage daoImage = toDaoSlideshowImage(slideshowImage);
         SlideshowImageDao dao = (SlideshowImageDao) this.target;
         ReceiptIdsFilter daoFilter = new ReceiptIdsFilter();
         // The slideshow IDs go into billIds and live into active of the receipt filter.
         daoFilter.ids = filter.ids;
         daoFilter.billIds = filter.idsSlideshow;
         daoFilter.active = filter.live;
         dao.update(daoFilter, daoImage, this.selectFieldsByKind(fieldSelection));
      } catch (DataAccessException e) {
         throw new ServiceException(e);
      }
   }

   /**
    * Glide encoder: copies the InputStream passed as data into file through a buffer borrowed from
    * the ArrayPool target, and returns true only when every byte was written and the file stream
    * closed. The input stream itself is left open for the caller.
    */
   @Override
   public final boolean encode(Object data, File file, Options options) {
      // data must be an InputStream, or the cast throws ClassCastException before any file is
      // touched.
      InputStream is = (InputStream) data;
      // The pool returns an array of at least 65536 bytes and each read may fill all of it, so a
      // 100,000-byte stream needs at least two reads with data before read reports -1.
      byte[] buffer = ((ArrayPool) this.target).get(65536, byte[].class);
      // Stays false unless both the copy and the close finish.
      boolean success = false;
      OutputStream os = null;

      try {
         // Opening the file creates or truncates it; if that throws, os stays null and the finally
         // block only returns the buffer.
         os = new FileOutputStream(file);
         int n;
         // read may return fewer bytes than the buffer holds, so only the first n are written; -1
         // ends the loop.
         while ((n = is.read(buffer)) != -1) {
            os.write(buffer, 0, n);
         }
         // Closing inside the try lets a failed close count as a failed encode, because success is
         // set only after it.
         os.close();
         success = true;
      } catch (IOException e) {
         // a failed write is reported as false
      } finally {
         // Covers the error path; after a successful copy this second close meets an already
         // closed stream and has no effect. The buffer goes back to the pool afterwards on both
         // paths.
         if (os != null) {
            try {
               os.close();
            } catch (IOException ignored) {
            }
         }
         ((ArrayPool) this.target).put(buffer);
      }
      return success;
   }

   /**
    * Updates deferred bill invoice rows. The four criteria fill tax-reconciliation slots: id as
    * ids, invoiceLive as idsEnabled, idBillInvoice as idReconciliationTaxes and idReceipt as
    * idDepartments. target must also be a DeferredBillInvoiceWriter for the second cast.
    */
   public final void saveDeferredBillInvoice(DeferredBillInvoiceFilterImpl filter, DeferredBillInvoice deferredBillInvoice) throws ServiceException {
      try {
         DAODeferredBillInvoiceImpl daoInvoice = toDaoDeferredBillInvoice(deferredBillInvoice);
         DeferredBillInvoiceStoreBase writer = (DeferredBillInvoiceStoreBase) this.target;
         ReconciliationTaxFilter daoFilter = new ReconciliationTaxFilter();
         daoFilter.ids = filter.id;
         daoFilter.idsEnabled = filter.invoiceLive;
         daoFilter.idReconciliationTaxes = filter.idBillInvoice;
         daoFilter.idDepartments = filter.idReceipt;
         // Null selection whatever kind holds.
         FieldSelection fields = this.selectFieldsByKind(null);
         ((DeferredBillInvoiceWriter) writer).update(daoFilter, daoInvoice, fields);
      } catch (DataAccessException e) {
         throw new ServiceException(e);
      }
   }

   public final void onViewAdded(ViewGroup parent, View child) {
   }

   /**
    * A null filter becomes a null DAO filter. The criteria travel in id-list slots: id as ids,
    * idBillItem as excludedIds and idPromo as skuIds. target must be a BillItemPromoManager for
    * the update call.
    */
   public final void saveBillItemPromo(BillItemPromoFilter filter, BillItemPromo billItemPromo) throws ServiceException {
      try {
         DAOBillItemPromoImpl daoPromo = toDaoBillItemPromo(billItemPromo);
         BillItemPromoStore store = (BillItemPromoStore) this.target;
         IdListFilter daoFilter;
         if (filter != null) {
            daoFilter = new IdListFilter();
            daoFilter.ids = filter.getId();
            daoFilter.excludedIds = filter.getIdBillItem();
            daoFilter.skuIds = filter.getIdPromo();
         } else {
            daoFilter = null;
         }
         FieldSelection fields = this.selectFieldsByKind(null);
         ((BillItemPromoManager) store).update(daoFilter, daoPromo, fields);
      } catch (DataAccessException e) {
         throw new ServiceException(e);
      }
   }

   /**
    * Glide transcoder: a null resource returns null before the library is called; otherwise
    * LazyBitmapDrawableResource wraps it with the Resources target so the BitmapDrawable is
    * created only when requested. The Resources cast runs before the null check, so a wrong target
    * throws even for null input.
    */
   @Override
   public final Resource transcode(Resource drawable, Options options) {
      Resources res = (Resources) this.target;
      return drawable == null ? null : LazyBitmapDrawableResource.obtain(res, drawable);
   }

   // Reed-Solomon error correction: fixes received in place using twoS check symbols.
   public final void decodeReedSolomon(int twoS, int[] received) throws ReedSolomonException {
      // R8 had inlined zxing's ReedSolomonDecoder.decode here, down to the package-private
      // GenericGF/GenericGFPoly arithmetic; the library's decoder does the same.
      new ReedSolomonDecoder((GenericGF) this.target).decode(received, twoS);
   }

   /**
    * Inserts one credit note. The mapping gives null for null input and that null reaches insert;
    * unlike saveCreditNoteFiltered, target is cast straight to SqliteCreditNoteWriter without the
    * gateway interface in between.
    */
   public final void insertCreditNote(CreditNote creditNote) throws ServiceException {
      try {
         DAOCreditNoteImpl daoCreditNote = toDaoCreditNote(creditNote);
         ((SqliteCreditNoteWriter) this.target).insert(daoCreditNote);
      } catch (DataAccessException e) {
         throw new ServiceException(e);
      }
   }

   /**
    * target must be a View, so this needs an instance from the general constructor holding one;
    * the value is one of View.VISIBLE, View.INVISIBLE or View.GONE.
    */
   public final void setVisibility(int visibility) {
      ((View) this.target).setVisibility(visibility);
   }
}
