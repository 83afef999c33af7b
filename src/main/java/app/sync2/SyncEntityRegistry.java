/*
 * Builds a fixed lookup table from each SyncEntityList constant to a SyncEntityDescriptor, which
 * pairs an entity implementation class with a table-name string and a boolean. A single static map
 * holds the table. A static initializer fills the whole map, so every entry is present once the
 * class has been initialized and before any caller can read it. Callers reach an entry with
 * MAP.get and a constant, and a constant that was never put yields null rather than an exception.
 * Nothing in this class reads the map back, and the class holds no other state.
 */
package app.sync2;

import com.torvifen.fenlevia.app.bl.listini.entity.impl.ItemListBindingImpl;
import com.torvifen.fenlevia.app.bl.listini.entity.impl.ItemListImpl;
import com.torvifen.fenlevia.app.bl.listini.entity.impl.ItemListSalesPointImpl;
import com.torvifen.fenlevia.app.bl.supplier.entity.impl.CostImpl;
import com.torvifen.fenlevia.app.bl.supplier.entity.impl.ItemSupplierImpl;
import com.torvifen.fenlevia.app.bl.supplier.entity.impl.SkuSupplierCodeImpl;
import com.torvifen.fenlevia.app.bl.supplier.entity.impl.SupplierImpl;
import com.torvifen.fenlevia.app.db.settings.entity.impl.AdditionalCurrencyImpl;
import com.torvifen.fenlevia.app.db.settings.entity.impl.SettingImpl;
import com.torvifen.fenlevia.bl.barcodescanner.entity.impl.BarcodeImpl;
import com.torvifen.fenlevia.bl.barcodescanner.entity.impl.BarcodeScannerImpl;
import com.torvifen.fenlevia.bl.bill.entity.impl.BillImpl;
import com.torvifen.fenlevia.bl.bill.entity.impl.DocumentReasonImpl;
import com.torvifen.fenlevia.bl.bill.entity.impl.IncomingMovementImpl;
import com.torvifen.fenlevia.bl.bill.entity.impl.OutgoingMovementImpl;
import com.torvifen.fenlevia.bl.bill.entity.impl.PurchaseDocumentImpl;
import com.torvifen.fenlevia.bl.cash.flow.entity.impl.CashFlowMovementImpl;
import com.torvifen.fenlevia.bl.cash.flow.entity.impl.WorkShiftImpl;
import com.torvifen.fenlevia.bl.customer.entity.impl.CustomerImpl;
import com.torvifen.fenlevia.bl.customerdisplay.entity.impl.CustomerDisplayFeatureImpl;
import com.torvifen.fenlevia.bl.customerdisplay.entity.impl.CustomerDisplayImpl;
import com.torvifen.fenlevia.bl.customerdisplay.entity.impl.ImageImpl;
import com.torvifen.fenlevia.bl.customerdisplay.entity.impl.SlideshowImageImpl;
import com.torvifen.fenlevia.bl.customerdisplay.entity.impl.SlideshowImpl;
import com.torvifen.fenlevia.bl.documents.entity.impl.DocumentNumberingImpl;
import com.torvifen.fenlevia.bl.documents.entity.impl.DocumentNumberingPeriodImpl;
import com.torvifen.fenlevia.bl.documents.entity.impl.DocumentsCountsImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.CategoryImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.DepartmentImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.ItemImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.OptionBindingImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.OptionImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.OptionValueBindingImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.OptionValueImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.FenteMexItemOptionValueImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.PresetVariationImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.PriceImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.SalesModeImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.SkuImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.SkuOptionValueImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.StockConfigImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.StockMovementImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.StockStatusImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.TaxImpl;
import com.torvifen.fenlevia.bl.locale.entity.impl.LocalizedStringImpl;
import com.torvifen.fenlevia.bl.managment.entity.impl.UserImpl;
import com.torvifen.fenlevia.bl.menu.entity.impl.CourseChoiceImpl;
import com.torvifen.fenlevia.bl.menu.entity.impl.CourseImpl;
import com.torvifen.fenlevia.bl.menu.entity.impl.FenteMexItemCourseSkuImpl;
import com.torvifen.fenlevia.bl.menu.entity.impl.FenteMexItemCourseSkuOptionValueImpl;
import com.torvifen.fenlevia.bl.talrotix.entity.impl.CustomerAuthenticatorBindingImpl;
import com.torvifen.fenlevia.bl.talrotix.entity.impl.SalesPointCircuitBindingImpl;
import com.torvifen.fenlevia.bl.organization.entity.impl.OrganizationImpl;
import com.torvifen.fenlevia.bl.fentemex.entity.impl.FenteMexImpl;
import com.torvifen.fenlevia.bl.fentemex.entity.impl.FenteMexItemImpl;
import com.torvifen.fenlevia.bl.payment.device.entity.impl.AlroVioImpl;
import com.torvifen.fenlevia.bl.payment.device.entity.impl.AlroVioMapImpl;
import com.torvifen.fenlevia.bl.payment.entity.impl.CustomPaymentImpl;
import com.torvifen.fenlevia.bl.payment.entity.impl.TicketImpl;
import com.torvifen.fenlevia.bl.payment.entity.impl.TicketOptionImpl;
import com.torvifen.fenlevia.bl.permission.entity.impl.PermissionImpl;
import com.torvifen.fenlevia.bl.permission.entity.impl.RoleImpl;
import com.torvifen.fenlevia.bl.permission.entity.impl.RoleLogImpl;
import com.torvifen.fenlevia.bl.position.entity.impl.PositionImpl;
import com.torvifen.fenlevia.bl.postazioni.entity.impl.WorkstationBindingImpl;
import com.torvifen.fenlevia.bl.postazioni.entity.impl.WorkstationImpl;
import com.torvifen.fenlevia.bl.printer.entity.impl.DepartmentPrinterMapImpl;
import com.torvifen.fenlevia.bl.printer.entity.impl.DaltaVelImpl;
import com.torvifen.fenlevia.bl.printer.entity.impl.PrinterImpl;
import com.torvifen.fenlevia.bl.reconciliation.entity.impl.ReconciliationImpl;
import com.torvifen.fenlevia.bl.reconciliation.entity.impl.SalesAccountImpl;
import com.torvifen.fenlevia.bl.reservation.entity.impl.ReservationImpl;
import com.torvifen.fenlevia.bl.reservation.entity.impl.ReservationQuestionImpl;
import com.torvifen.fenlevia.bl.reservation.entity.impl.ShiftImpl;
import com.torvifen.fenlevia.bl.reservation.entity.impl.ShiftPeriodImpl;
import com.torvifen.fenlevia.bl.risto.entity.impl.CoverChargeImpl;
import com.torvifen.fenlevia.bl.risto.entity.impl.OrderImpl;
import com.torvifen.fenlevia.bl.risto.entity.impl.OrderSummaryImpl;
import com.torvifen.fenlevia.bl.risto.entity.impl.RoomImpl;
import com.torvifen.fenlevia.bl.risto.entity.impl.RoomMapImpl;
import com.torvifen.fenlevia.bl.risto.entity.impl.SharedBillReasonImpl;
import com.torvifen.fenlevia.bl.risto.entity.impl.TableImpl;
import com.torvifen.fenlevia.bl.risto.entity.impl.TableMapImpl;
import com.torvifen.fenlevia.bl.risto.entity.impl.TableStatusImpl;
import com.torvifen.fenlevia.bl.scale.entity.impl.ScaleImpl;
import com.torvifen.fenlevia.bl.scale.entity.impl.SkuScaleMapImpl;
import com.torvifen.fenlevia.bl.schedaprodotto.entity.impl.ItemConnectionImpl;
import com.torvifen.fenlevia.bl.schedaprodotto.entity.impl.ItemImageImpl;
import com.torvifen.fenlevia.bl.schedaprodotto.entity.impl.ItemTagImpl;
import com.torvifen.fenlevia.bl.schedaprodotto.entity.impl.TagImpl;
import com.torvifen.fenlevia.bl.sync.entity.enumeration.SyncEntityList;

import java.util.HashMap;
import java.util.Map;

import syncdescriptor.SyncEntityDescriptor;
import syncdescriptorimpl.SyncEntityDescriptorImpl;

/**
 * Declares only the static MAP field and the block that fills it. No instance members are
 * declared, so the registry is reached through the class name.
 */
public final class SyncEntityRegistry {

    /**
     * Maps each sync entity list to its local entity class, backend table name and a boolean flag.
     */
    public static final Map<SyncEntityList, SyncEntityDescriptor> MAP = new HashMap<>();

    static {

        // Each put pairs one key with a new descriptor. HashMap keeps only the last value for a
        // repeated key, so adding a line whose key is already listed would silently replace the
        // earlier descriptor instead of adding a second one. The order of these calls has no
        // effect on lookups. Because HashMap iteration order is unspecified, it gives no order to
        // callers that iterate MAP either.
        MAP.put(SyncEntityList.additionalCurrenciesList, new SyncEntityDescriptorImpl(AdditionalCurrencyImpl.class, "additional_currency", false));
        MAP.put(SyncEntityList.barcodesList, new SyncEntityDescriptorImpl(BarcodeImpl.class, "barcode", false));
        // Bills pass true as the third argument. True appears on ten entries in this block: bills,
        // order summaries, reconciliations, stock movements, purchase documents, work shifts, cash
        // flow movements, incoming movements, outgoing movements and reservations. Every other
        // entry passes false. A new entry must choose this flag explicitly, because the
        // constructor takes it by position.
        MAP.put(SyncEntityList.billsList, new SyncEntityDescriptorImpl(BillImpl.class, "bill", true));
        MAP.put(SyncEntityList.categoriesList, new SyncEntityDescriptorImpl(CategoryImpl.class, "category", false));
        MAP.put(SyncEntityList.costsList, new SyncEntityDescriptorImpl(CostImpl.class, "cost", false));
        MAP.put(SyncEntityList.courseChoicesList, new SyncEntityDescriptorImpl(CourseChoiceImpl.class, "course_choice", false));
        MAP.put(SyncEntityList.coursesList, new SyncEntityDescriptorImpl(CourseImpl.class, "course", false));
        MAP.put(SyncEntityList.coverChargesList, new SyncEntityDescriptorImpl(CoverChargeImpl.class, "cover_charge", false));
        MAP.put(SyncEntityList.customersList, new SyncEntityDescriptorImpl(CustomerImpl.class, "customer", false));
        MAP.put(SyncEntityList.departmentsList, new SyncEntityDescriptorImpl(DepartmentImpl.class, "department", false));
        MAP.put(SyncEntityList.departmentPrinterMapsList, new SyncEntityDescriptorImpl(DepartmentPrinterMapImpl.class, "department_printer_map", false));
        MAP.put(SyncEntityList.documentNumberingsList, new SyncEntityDescriptorImpl(DocumentNumberingImpl.class, "document_numbering", false));
        MAP.put(SyncEntityList.documentNumberingPeriodsList, new SyncEntityDescriptorImpl(DocumentNumberingPeriodImpl.class, "document_numbering_period", false));
        MAP.put(SyncEntityList.itemConnectionsList, new SyncEntityDescriptorImpl(ItemConnectionImpl.class, "item_connection", false));
        MAP.put(SyncEntityList.itemImagesList, new SyncEntityDescriptorImpl(ItemImageImpl.class, "item_image", false));
        MAP.put(SyncEntityList.itemListBindingsList, new SyncEntityDescriptorImpl(ItemListBindingImpl.class, "item_list_binding", false));
        // The table string spells salespoint as one word here. The last entry in the block uses
        // sales_point with an underscore, so the spelling cannot be carried from one entry to
        // another by pattern.
        MAP.put(SyncEntityList.itemListSalesPointsList, new SyncEntityDescriptorImpl(ItemListSalesPointImpl.class, "item_list_salespoint", false));
        MAP.put(SyncEntityList.itemListsList, new SyncEntityDescriptorImpl(ItemListImpl.class, "item_list", false));
        MAP.put(SyncEntityList.itemsList, new SyncEntityDescriptorImpl(ItemImpl.class, "item", false));
        MAP.put(SyncEntityList.itemSuppliersList, new SyncEntityDescriptorImpl(ItemSupplierImpl.class, "item_supplier", false));
        MAP.put(SyncEntityList.itemTagsList, new SyncEntityDescriptorImpl(ItemTagImpl.class, "item_tag", false));
        MAP.put(SyncEntityList.optionBindingsList, new SyncEntityDescriptorImpl(OptionBindingImpl.class, "option_binding", false));
        MAP.put(SyncEntityList.optionsList, new SyncEntityDescriptorImpl(OptionImpl.class, "option", false));
        MAP.put(SyncEntityList.optionValueBindingsList, new SyncEntityDescriptorImpl(OptionValueBindingImpl.class, "option_value_binding", false));
        MAP.put(SyncEntityList.optionValuesList, new SyncEntityDescriptorImpl(OptionValueImpl.class, "option_value", false));
        // The key and class say order, but the table string is table_order. Table names therefore
        // cannot be derived from class or key names, and each string has to be copied exactly as
        // the table is named.
        MAP.put(SyncEntityList.ordersList, new SyncEntityDescriptorImpl(OrderImpl.class, "table_order", false));
        // Order summaries pass true, while plain orders on the line above pass false, even though
        // both table strings share the table_order prefix. The flag is set per entry, not per
        // group of related tables.
        MAP.put(SyncEntityList.orderSummariesList, new SyncEntityDescriptorImpl(OrderSummaryImpl.class, "table_order_summary", true));
        MAP.put(SyncEntityList.organizationsList, new SyncEntityDescriptorImpl(OrganizationImpl.class, "organization", false));
        // These four FenteMex entries and parkedBillsList below all take table strings that begin
        // with parked_bill, while their class names use FenteMex. A search by class name will not
        // turn up these table strings, and a search by table string will not turn up the classes.
        MAP.put(SyncEntityList.fenteMexItemCourseSkuOptionValuesList, new SyncEntityDescriptorImpl(FenteMexItemCourseSkuOptionValueImpl.class, "parked_bill_item_course_sku_option_value", false));
        MAP.put(SyncEntityList.fenteMexItemCourseSkusList, new SyncEntityDescriptorImpl(FenteMexItemCourseSkuImpl.class, "parked_bill_item_course_sku", false));
        MAP.put(SyncEntityList.fenteMexItemOptionValuesList, new SyncEntityDescriptorImpl(FenteMexItemOptionValueImpl.class, "parked_bill_item_option_value", false));
        MAP.put(SyncEntityList.fenteMexItemsList, new SyncEntityDescriptorImpl(FenteMexItemImpl.class, "parked_bill_item", false));
        // The key is parkedBillsList but the class is FenteMexImpl. The key, the class and the
        // table string must be kept in agreement by hand, because nothing at this point checks
        // that they match.
        MAP.put(SyncEntityList.parkedBillsList, new SyncEntityDescriptorImpl(FenteMexImpl.class, "parked_bill", false));
        // alroVioMapsList goes with AlroVioMapImpl and the payment_device_map string. The next
        // line pairs paymentDevicesList with AlroVioImpl, so the keys for these two related
        // entries do not follow one naming pattern.
        MAP.put(SyncEntityList.alroVioMapsList, new SyncEntityDescriptorImpl(AlroVioMapImpl.class, "payment_device_map", false));
        MAP.put(SyncEntityList.paymentDevicesList, new SyncEntityDescriptorImpl(AlroVioImpl.class, "payment_device", false));
        // paymentPrinterMapsList is paired with DaltaVelImpl, a class whose name shares nothing
        // with its key or its table string. This line is the only place in the registry that ties
        // the three together.
        MAP.put(SyncEntityList.paymentPrinterMapsList, new SyncEntityDescriptorImpl(DaltaVelImpl.class, "payment_printer_map", false));
        MAP.put(SyncEntityList.positionsList, new SyncEntityDescriptorImpl(PositionImpl.class, "position", false));
        MAP.put(SyncEntityList.pricesList, new SyncEntityDescriptorImpl(PriceImpl.class, "price", false));
        MAP.put(SyncEntityList.printersList, new SyncEntityDescriptorImpl(PrinterImpl.class, "printer", false));
        MAP.put(SyncEntityList.reconciliationsList, new SyncEntityDescriptorImpl(ReconciliationImpl.class, "reconciliation", true));
        // The key is rolePermissionsList, but the class and table string are both permission.
        // Looking up rolePermissionsList is therefore how PermissionImpl is reached in this map.
        MAP.put(SyncEntityList.rolePermissionsList, new SyncEntityDescriptorImpl(PermissionImpl.class, "permission", false));
        MAP.put(SyncEntityList.rolesList, new SyncEntityDescriptorImpl(RoleImpl.class, "role", false));
        MAP.put(SyncEntityList.roomsList, new SyncEntityDescriptorImpl(RoomImpl.class, "room", false));
        MAP.put(SyncEntityList.salesAccountsList, new SyncEntityDescriptorImpl(SalesAccountImpl.class, "sales_account", false));
        MAP.put(SyncEntityList.salesModesList, new SyncEntityDescriptorImpl(SalesModeImpl.class, "sales_mode", false));
        MAP.put(SyncEntityList.scalesList, new SyncEntityDescriptorImpl(ScaleImpl.class, "scale", false));
        MAP.put(SyncEntityList.scannersList, new SyncEntityDescriptorImpl(BarcodeScannerImpl.class, "barcode_scanner", false));
        // The table string is the plural settings while the class name is singular. Most other
        // entries here use a singular table string.
        MAP.put(SyncEntityList.settingsList, new SyncEntityDescriptorImpl(SettingImpl.class, "settings", false));
        MAP.put(SyncEntityList.sharedBillReasonsList, new SyncEntityDescriptorImpl(SharedBillReasonImpl.class, "shared_bill_reason", false));
        MAP.put(SyncEntityList.skuOptionValuesList, new SyncEntityDescriptorImpl(SkuOptionValueImpl.class, "sku_option_value", false));
        MAP.put(SyncEntityList.skuScaleMapsList, new SyncEntityDescriptorImpl(SkuScaleMapImpl.class, "sku_scale_map", false));
        MAP.put(SyncEntityList.skusList, new SyncEntityDescriptorImpl(SkuImpl.class, "sku", false));
        MAP.put(SyncEntityList.skuSupplierCodesList, new SyncEntityDescriptorImpl(SkuSupplierCodeImpl.class, "sku_supplier_code", false));
        MAP.put(SyncEntityList.stockConfigsList, new SyncEntityDescriptorImpl(StockConfigImpl.class, "stock_config", false));
        MAP.put(SyncEntityList.stockMovementsList, new SyncEntityDescriptorImpl(StockMovementImpl.class, "stock_movement", true));
        // The key stockStatusList does not use the plural form that most other keys use. It must
        // be referenced with exactly this spelling.
        MAP.put(SyncEntityList.stockStatusList, new SyncEntityDescriptorImpl(StockStatusImpl.class, "stock_status", false));
        MAP.put(SyncEntityList.suppliersList, new SyncEntityDescriptorImpl(SupplierImpl.class, "supplier", false));
        // TableImpl maps to risto_table rather than table. The prefix is part of the required
        // string, and a lookup through this entry returns it as written.
        MAP.put(SyncEntityList.tablesList, new SyncEntityDescriptorImpl(TableImpl.class, "risto_table", false));
        MAP.put(SyncEntityList.tableStatusesList, new SyncEntityDescriptorImpl(TableStatusImpl.class, "table_status", false));
        MAP.put(SyncEntityList.tagsList, new SyncEntityDescriptorImpl(TagImpl.class, "tag", false));
        MAP.put(SyncEntityList.taxesList, new SyncEntityDescriptorImpl(TaxImpl.class, "tax", false));
        MAP.put(SyncEntityList.usersList, new SyncEntityDescriptorImpl(UserImpl.class, "user", false));
        MAP.put(SyncEntityList.presetVariationsList, new SyncEntityDescriptorImpl(PresetVariationImpl.class, "preset_variation", false));

        // Workstations use the underscored work_station spelling both here and in the binding
        // entry on the next line, while the class names join the words. Keep the two strings
        // consistent if either one changes.
        MAP.put(SyncEntityList.workstationsList, new SyncEntityDescriptorImpl(WorkstationImpl.class, "work_station", false));
        MAP.put(SyncEntityList.workstationBindingsList, new SyncEntityDescriptorImpl(WorkstationBindingImpl.class, "work_station_binding", false));

        MAP.put(SyncEntityList.roleLogsList, new SyncEntityDescriptorImpl(RoleLogImpl.class, "role_log", false));

        // Purchase documents pass true, the same as bills. Documents counts and document reasons
        // in the nearby lines pass false.
        MAP.put(SyncEntityList.purchaseDocumentsList, new SyncEntityDescriptorImpl(PurchaseDocumentImpl.class, "purchase_document", true));

        MAP.put(SyncEntityList.documentsCountsList, new SyncEntityDescriptorImpl(DocumentsCountsImpl.class, "documents_counts", false));

        MAP.put(SyncEntityList.customPaymentsList, new SyncEntityDescriptorImpl(CustomPaymentImpl.class, "custom_payment", false));

        MAP.put(SyncEntityList.ticketsList, new SyncEntityDescriptorImpl(TicketImpl.class, "ticket", false));

        MAP.put(SyncEntityList.ticketOptionsList, new SyncEntityDescriptorImpl(TicketOptionImpl.class, "ticket_option", false));

        MAP.put(SyncEntityList.documentReasonsList, new SyncEntityDescriptorImpl(DocumentReasonImpl.class, "document_reason", false));

        // Work shifts and cash flow movements both take a table_ prefix and pass true. The same
        // prefix appears on the two order tables but not on most others, so it cannot be added or
        // dropped by a general rule.
        MAP.put(SyncEntityList.workShiftsList, new SyncEntityDescriptorImpl(WorkShiftImpl.class, "table_work_shift", true));
        MAP.put(SyncEntityList.cashFlowMovementsList, new SyncEntityDescriptorImpl(CashFlowMovementImpl.class, "table_cash_flow_movement", true));

        MAP.put(SyncEntityList.roomMapsList, new SyncEntityDescriptorImpl(RoomMapImpl.class, "room_map", false));
        // The key roomMapTablesList resolves to TableMapImpl and table_map. The word room appears
        // only in the key.
        MAP.put(SyncEntityList.roomMapTablesList, new SyncEntityDescriptorImpl(TableMapImpl.class, "table_map", false));

        MAP.put(SyncEntityList.incomingMovementsList, new SyncEntityDescriptorImpl(IncomingMovementImpl.class, "incoming_movement", true));
        MAP.put(SyncEntityList.outgoingMovementsList, new SyncEntityDescriptorImpl(OutgoingMovementImpl.class, "outgoing_movement", true));

        // Reservations pass true. The shifts, reservation questions and shift periods that follow
        // pass false, so the flag differs even among classes imported from the same package.
        MAP.put(SyncEntityList.reservationsList, new SyncEntityDescriptorImpl(ReservationImpl.class, "reservation", true));
        MAP.put(SyncEntityList.shiftsList, new SyncEntityDescriptorImpl(ShiftImpl.class, "shift", false));
        MAP.put(SyncEntityList.reservationQuestionsList, new SyncEntityDescriptorImpl(ReservationQuestionImpl.class, "reservation_question", false));
        MAP.put(SyncEntityList.shiftPeriodsList, new SyncEntityDescriptorImpl(ShiftPeriodImpl.class, "shift_period", false));

        // The five customer display entries pair each class directly with its snake_case table
        // name. All of them pass false.
        MAP.put(SyncEntityList.customerDisplaysList, new SyncEntityDescriptorImpl(CustomerDisplayImpl.class, "customer_display", false));
        MAP.put(SyncEntityList.customerDisplayFeaturesList, new SyncEntityDescriptorImpl(CustomerDisplayFeatureImpl.class, "customer_display_feature", false));
        MAP.put(SyncEntityList.slideshowsList, new SyncEntityDescriptorImpl(SlideshowImpl.class, "slideshow", false));
        MAP.put(SyncEntityList.slideshowImagesList, new SyncEntityDescriptorImpl(SlideshowImageImpl.class, "slideshow_image", false));
        MAP.put(SyncEntityList.imagesList, new SyncEntityDescriptorImpl(ImageImpl.class, "image", false));

        MAP.put(SyncEntityList.localizedStringsList, new SyncEntityDescriptorImpl(LocalizedStringImpl.class, "localized_string", false));

        MAP.put(SyncEntityList.customerAuthenticatorBindingsList, new SyncEntityDescriptorImpl(CustomerAuthenticatorBindingImpl.class, "customer_authenticator_binding", false));
        // This is the final put. Once the initializer finishes, MAP holds exactly the entries
        // above. Any SyncEntityList constant that has no put in this block makes MAP.get return
        // null, so callers must either handle null or give each constant they use a line here.
        MAP.put(SyncEntityList.salesPointCircuitBindingsList, new SyncEntityDescriptorImpl(SalesPointCircuitBindingImpl.class, "sales_point_circuit_binding", false));

    }

}
