/*
 * Holds one bill row as a mutable bean whose fields are all public, each with a getter and a
 * setter that returns this so calls can chain. Every getter/setter pair carries the same
 * @JSONElement annotation, giving the JSON key and, for interface-typed values, the concrete class
 * to build. The same state crosses Android Parcels through writeToParcel and CREATOR, which must
 * visit the fields in exactly the same order. Related records often appear twice, as an id string
 * and as an embedded object, and no method keeps the two in step.
 */
package com.torvifen.fenlevia.bl.bill.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.bill.entity.BillItem;
import com.torvifen.fenlevia.bl.bill.entity.OutgoingMovement;
import com.torvifen.fenlevia.bl.bill.entity.enumeration.VariationType;
import com.torvifen.fenlevia.bl.fidelity.entity.BillItemPromo;
import com.torvifen.fenlevia.bl.fidelity.entity.FidelityCircuit;
import com.torvifen.fenlevia.bl.fidelity.entity.enumeration.FidelitySystem;
import com.torvifen.fenlevia.bl.fidelity.entity.impl.BillItemPromoImpl;
import com.torvifen.fenlevia.bl.fidelity.entity.impl.FidelityCircuitImpl;
import com.torvifen.fenlevia.bl.items.entity.BillItemOptionValue;
import com.torvifen.fenlevia.bl.items.entity.Department;
import com.torvifen.fenlevia.bl.items.entity.PresetVariation;
import com.torvifen.fenlevia.bl.items.entity.Sku;
import com.torvifen.fenlevia.bl.items.entity.StockMovement;
import com.torvifen.fenlevia.bl.items.entity.Tax;
import com.torvifen.fenlevia.bl.items.entity.enumeration.SalesType;
import com.torvifen.fenlevia.bl.items.entity.impl.BillItemOptionValueImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.DepartmentImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.PresetVariationImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.SkuImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.StockMovementImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.TaxImpl;
import com.torvifen.fenlevia.bl.menu.entity.BillItemCourseSku;
import com.torvifen.fenlevia.bl.menu.entity.impl.BillItemCourseSkuImpl;
import com.torvifen.fenlevia.bl.risto.entity.SharedBillReason;
import com.torvifen.fenlevia.bl.risto.entity.impl.SharedBillReasonImpl;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.daltelin.framework.serialization.JSONElement;

/**
 * There is no explicit constructor. CREATOR uses the default one and then assigns fields directly,
 * so every field starts null until something sets it.
 */
public class BillItemImpl implements BillItem {
    /**
     * Exposed under the JSON key "id". Every other *Id field in this class maps to a key that
     * starts with "id", for example billId to "idBill" and userRistoId to "idUserRisto".
     */
    public String billItemId;
    public String billId;
    /**
     * Paired with the department object below. setIdDepartment and setDepartment each write only
     * their own field, so a caller that changes one must also change the other if the two are to
     * agree.
     */
    public String departmentId;
    /**
     * Paired with tax the same way: neither setter updates the other field.
     */
    public String taxId;
    /**
     * Paired with sku; setting one leaves the other as it was.
     */
    public String skuId;
    public String salesModeId;
    /**
     * Paired with the stockMovement object further down, with no syncing between them.
     */
    public String stockMovementId;
    public String categoryId;
    public String itemId;
    /**
     * Wrapper types such as Integer, so null means not set. Arithmetic on these fields must check
     * for null first, because unboxing a null Integer throws a NullPointerException. The JSON key
     * for this field is "packages".
     */
    public Integer packageCount;
    public Integer rowNumber;
    /**
     * BigDecimal amounts are stored exactly as given. Nothing in this class derives one from
     * another, so for example variation is not computed from price or percentageVariation, and
     * calling a method on a null one throws.
     */
    public BigDecimal quantity;
    public BigDecimal price;
    public BigDecimal percentageVariation;
    public BigDecimal variation;
    /**
     * Boolean wrappers have three states: null, TRUE and FALSE. Code that tests them with if
     * (field) throws on null, so comparing with Boolean.TRUE.equals(field) avoids that.
     */
    public Boolean subtotal;
    /**
     * Declared with the Sku interface; the annotation tells JSON reading to build SkuImpl for it.
     */
    public Sku sku;
    public Department department;
    public Tax tax;
    /**
     * On the JSON side this list is declared as an ArrayList of BillItemOptionValueImpl. After a
     * Parcel round trip it comes back as a LinkedList, so the concrete list class depends on where
     * the item came from.
     */
    public List<BillItemOptionValue> optionValues;
    public List<BillItemCourseSku> courseSkus;
    public Boolean menu;
    public String fidelityIdentifierId;
    public String fidelityAccountId;
    /**
     * An enum, so it crosses a Parcel as a Serializable value through writeValue.
     */
    public FidelitySystem fidelitySystem;
    /**
     * The third list field; it uses the same count-or-minus-one Parcel encoding as optionValues
     * and courseSkus.
     */
    public List<BillItemPromo> promos;
    public String fidelityTransactionId;
    public Boolean refund;
    public BigDecimal fidelityAmount;
    public FidelityCircuit fidelityCircuit;
    public Boolean save;
    public String note;
    public BigDecimal freeReloadThreshold;
    public Boolean risto;
    public String sharedBillReasonId;
    public SharedBillReason sharedBillReason;
    public Boolean coverCharge;
    public Boolean printed;
    public String connectedBillItemId;
    public Boolean stockMovementEnabled;
    /**
     * A second Department reference that is independent of department and departmentId. None of
     * their setters touches it.
     */
    public Department originalDepartment;
    public String presetVariationId;
    public PresetVariation presetVariation;
    public VariationType variationType;
    public Integer orderItemPaidQuantity;

    /**
     * Like the other connection ids below, this is a plain string that no method here resolves or
     * checks.
     */
    public String outgoingMovementId;
    public String connectedBillId;
    public String connectedPurchaseDocumentId;
    public String connectedPurchaseDocumentItemId;

    /**
     * The object counterpart of stockMovementId, kept separately.
     */
    public StockMovement stockMovement;
    /**
     * The object counterpart of outgoingMovementId, kept separately.
     */
    public OutgoingMovement outgoingMovement;
    public Boolean noFiscalPrint;
    public Boolean shippingCost;
    public String userRistoId;
    public SalesType salesType;
    /**
     * Set through setComposition, whose parameter is named admin.
     */
    public Boolean composition;

    /**
     * The getter and setter share the key "id", so the item's own id travels as "id" and not as
     * "billItemId".
     */
    @Override
    @JSONElement(name = "id", type = String.class)
    public String getId() {
        return billItemId;
    }
    /**
     * Returns this for chaining, e.g. new BillItemImpl().setId(a).setIdBill(b). Because the return
     * type is BillItem, only setters declared on that interface can follow in a chain.
     */
    @Override
    @JSONElement(name = "id", type = String.class)
    public BillItem setId(String id) {
        this.billItemId = id;
        return this;
    }

    /**
     * Only the id of the owning bill is stored; this class holds no reference back to a bill
     * object.
     */
    @Override
    @JSONElement(name = "idBill", type = String.class)
    public String getIdBill() {
        return billId;
    }
    @Override
    @JSONElement(name = "idBill", type = String.class)
    public BillItem setIdBill(String billId) {
        this.billId = billId;
        return this;
    }

    @Override
    @JSONElement(name = "idDepartment", type = String.class)
    public String getIdDepartment() {
        return departmentId;
    }
    @Override
    @JSONElement(name = "idDepartment", type = String.class)
    public BillItem setIdDepartment(String departmentId) {
        this.departmentId = departmentId;
        return this;
    }

    @Override
    @JSONElement(name = "idTax", type = String.class)
    public String getIdTax() {
        return taxId;
    }
    @Override
    @JSONElement(name = "idTax", type = String.class)
    public BillItem setIdTax(String taxId) {
        this.taxId = taxId;
        return this;
    }

    @Override
    @JSONElement(name = "idSku", type = String.class)
    public String getIdSku() {
        return skuId;
    }
    @Override
    @JSONElement(name = "idSku", type = String.class)
    public BillItem setIdSku(String skuId) {
        this.skuId = skuId;
        return this;
    }

    @Override
    @JSONElement(name = "idSalesMode", type = String.class)
    public String getIdSalesMode() {
        return salesModeId;
    }
    @Override
    @JSONElement(name = "idSalesMode", type = String.class)
    public BillItem setIdSalesMode(String salesModeId) {
        this.salesModeId = salesModeId;
        return this;
    }

    @Override
    @JSONElement(name = "idStockMovement", type = String.class)
    public String getIdStockMovement() {
        return stockMovementId;
    }
    @Override
    @JSONElement(name = "idStockMovement", type = String.class)
    public BillItem setIdStockMovement(String stockMovementId) {
        this.stockMovementId = stockMovementId;
        return this;
    }

    @Override
    @JSONElement(name = "idCategory", type = String.class)
    public String getIdCategory() {
        return categoryId;
    }
    @Override
    @JSONElement(name = "idCategory", type = String.class)
    public BillItem setIdCategory(String categoryId) {
        this.categoryId = categoryId;
        return this;
    }

    @Override
    @JSONElement(name = "idItem", type = String.class)
    public String getIdItem() {
        return itemId;
    }
    @Override
    @JSONElement(name = "idItem", type = String.class)
    public BillItem setIdItem(String itemId) {
        this.itemId = itemId;
        return this;
    }

    /**
     * The field packageCount is exposed under the key "packages".
     */
    @Override
    @JSONElement(name = "packages", type = Integer.class)
    public Integer getPackages() {
        return packageCount;
    }
    @Override
    @JSONElement(name = "packages", type = Integer.class)
    public BillItem setPackages(Integer packageCount) {
        this.packageCount = packageCount;
        return this;
    }

    @Override
    @JSONElement(name = "quantity", type = BigDecimal.class)
    public BigDecimal getQuantity() {
        return quantity;
    }
    /**
     * Stores the reference as given, with no scale or sign check. A negative or null quantity is
     * accepted here unchanged.
     */
    @Override
    @JSONElement(name = "quantity", type = BigDecimal.class)
    public BillItem setQuantity(BigDecimal quantity) {
        this.quantity = quantity;
        return this;
    }

    @Override
    @JSONElement(name = "rowNumber", type = Integer.class)
    public Integer getRowNumber() {
        return rowNumber;
    }
    @Override
    @JSONElement(name = "rowNumber", type = Integer.class)
    public BillItem setRowNumber(Integer rowNumber) {
        this.rowNumber = rowNumber;
        return this;
    }

    /**
     * Stored independently of quantity; no total is kept, so any row total must be computed by the
     * caller.
     */
    @Override
    @JSONElement(name = "price", type = BigDecimal.class)
    public BigDecimal getPrice() {
        return price;
    }
    @Override
    @JSONElement(name = "price", type = BigDecimal.class)
    public BillItem setPrice(BigDecimal price) {
        this.price = price;
        return this;
    }

    /**
     * Both variation fields are set independently. Setting one leaves the other as it was, so
     * callers must clear the one they do not use.
     */
    @Override
    @JSONElement(name = "percentageVariation", type = BigDecimal.class)
    public BigDecimal getPercentageVariation() {
        return percentageVariation;
    }
    @Override
    @JSONElement(name = "percentageVariation", type = BigDecimal.class)
    public BillItem setPercentageVariation(BigDecimal percentageVariation) {
        this.percentageVariation = percentageVariation;
        return this;
    }

    @Override
    @JSONElement(name = "variation", type = BigDecimal.class)
    public BigDecimal getVariation() {
        return variation;
    }
    @Override
    @JSONElement(name = "variation", type = BigDecimal.class)
    public BillItem setVariation(BigDecimal variation) {
        this.variation = variation;
        return this;
    }

    @Override
    @JSONElement(name = "subtotal", type = Boolean.class)
    public Boolean getSubtotal() {
        return subtotal;
    }
    @Override
    @JSONElement(name = "subtotal", type = Boolean.class)
    public BillItem setSubtotal(Boolean subtotal) {
        this.subtotal = subtotal;
        return this;
    }

    /**
     * The getter returns the interface type, while the annotation's type=SkuImpl tells JSON
     * reading which class to create.
     */
    @Override
    @JSONElement(name = "sku", type = SkuImpl.class)
    public Sku getSku() {
        return sku;
    }
    @Override
    @JSONElement(name = "sku", type = SkuImpl.class)
    public BillItem setSku(Sku sku) {
        this.sku = sku;
        return this;
    }

    /**
     * The annotation names DepartmentImpl, the same as the one on originalDepartment, so both are
     * built as the same concrete class.
     */
    @Override
    @JSONElement(name = "department", type = DepartmentImpl.class)
    public Department getDepartment() {
        return department;
    }
    @Override
    @JSONElement(name = "department", type = DepartmentImpl.class)
    public BillItem setDepartment(Department department) {
        this.department = department;
        return this;
    }

    /**
     * The annotation type has an extra space before TaxImpl, which Java ignores.
     */
    @Override
    @JSONElement(name = "tax", type =  TaxImpl.class)
    public Tax getTax() {
        return tax;
    }
    @Override
    @JSONElement(name = "tax", type =  TaxImpl.class)
    public BillItem setTax(Tax tax) {
        this.tax = tax;
        return this;
    }

    /**
     * Returns the stored list itself, not a copy, so elements a caller adds or removes change this
     * item directly.
     */
    @Override
    @JSONElement(name = "billItemOptionValue", type = ArrayList.class, generic = BillItemOptionValueImpl.class, bind = "itemOptionValues")
    public List<BillItemOptionValue> getBillItemOptionValue() {
        return optionValues;
    }
    /**
     * Keeps the caller's list reference. The bind value differs from the key ("itemOptionValues"
     * versus "billItemOptionValue"), and both are passed to the framework as given.
     */
    @Override
    @JSONElement(name = "billItemOptionValue", type = ArrayList.class, generic = BillItemOptionValueImpl.class, bind = "itemOptionValues")
    public BillItem setBillItemOptionValue(List<BillItemOptionValue> itemOptionValues) {
        this.optionValues = itemOptionValues;
        return this;
    }

    /**
     * Same pattern as the option values: an ArrayList of BillItemCourseSkuImpl on the JSON side,
     * and the live list reference returned.
     */
    @Override
    @JSONElement(name = "billItemCourseSku", type = ArrayList.class, generic = BillItemCourseSkuImpl.class, bind = "billItemCourseSkus")
    public List<BillItemCourseSku> getBillItemCourseSku() {
        return courseSkus;
    }
    @Override
    @JSONElement(name = "billItemCourseSku", type = ArrayList.class, generic = BillItemCourseSkuImpl.class, bind = "billItemCourseSkus")
    public BillItem setBillItemCourseSku(List<BillItemCourseSku> itemCourseSkus) {
        this.courseSkus = itemCourseSkus;
        return this;
    }

    @Override
    @JSONElement(name = "menu", type = Boolean.class)
    public Boolean getMenu() {
        return menu;
    }
    @Override
    @JSONElement(name = "menu", type = Boolean.class)
    public BillItem setMenu(Boolean menu) {
        this.menu = menu;
        return this;
    }

    @Override
    @JSONElement(name = "idFidelityIdentifier", type = String.class)
    public String getIdFidelityIdentifier() {
        return fidelityIdentifierId;
    }
    @Override
    @JSONElement(name = "idFidelityIdentifier", type = String.class)
    public BillItem setIdFidelityIdentifier(String fidelityIdentifierId) {
        this.fidelityIdentifierId = fidelityIdentifierId;
        return this;
    }

    @Override
    @JSONElement(name = "idFidelityAccount", type = String.class)
    public String getIdFidelityAccount() {
        return fidelityAccountId;
    }
    @Override
    @JSONElement(name = "idFidelityAccount", type = String.class)
    public BillItem setIdFidelityAccount(String fidelityAccountId) {
        this.fidelityAccountId = fidelityAccountId;
        return this;
    }

    @Override
    @JSONElement(name = "fidelitySystem", type = FidelitySystem.class)
    public FidelitySystem getFidelitySystem() {
        return fidelitySystem;
    }
    @Override
    @JSONElement(name = "fidelitySystem", type = FidelitySystem.class)
    public BillItem setFidelitySystem(FidelitySystem fidelitySystem) {
        this.fidelitySystem = fidelitySystem;
        return this;
    }

    /**
     * Returns the live promos list. A null list and an empty list both survive a Parcel round trip
     * as distinct states.
     */
    @Override
    @JSONElement(name = "billItemPromo", type = ArrayList.class, generic = BillItemPromoImpl.class, bind = "billItemPromos")
    public List<BillItemPromo> getBillItemPromo() {
        return promos;
    }
    @Override
    @JSONElement(name = "billItemPromo", type = ArrayList.class, generic = BillItemPromoImpl.class, bind = "billItemPromos")
    public BillItem setBillItemPromo(List<BillItemPromo> promos) {
        this.promos = promos;
        return this;
    }

    @Override
    @JSONElement(name = "idFidelityTransaction", type = String.class)
    public String getIdFidelityTransaction() {
        return fidelityTransactionId;
    }
    @Override
    @JSONElement(name = "idFidelityTransaction", type = String.class)
    public BillItem setIdFidelityTransaction(String fidelityTransactionId) {
        this.fidelityTransactionId = fidelityTransactionId;
        return this;
    }

    @Override
    @JSONElement(name = "refund", type = Boolean.class)
    public Boolean getRefund() {
        return refund;
    }
    @Override
    @JSONElement(name = "refund", type = Boolean.class)
    public BillItem setRefund(Boolean refund) {
        this.refund = refund;
        return this;
    }

    @JSONElement(name = "fidelityAmount", type = BigDecimal.class)
    public BigDecimal getFidelityAmount() {
        return fidelityAmount;
    }
    @JSONElement(name = "fidelityAmount", type = BigDecimal.class)
    public BillItem setFidelityAmount(BigDecimal fidelityAmount) {
        this.fidelityAmount = fidelityAmount;
        return this;
    }

    /**
     * The annotation tells JSON reading to build FidelityCircuitImpl for this interface-typed
     * field.
     */
    @JSONElement(name = "fidelityCircuit", type = FidelityCircuitImpl.class)
    public FidelityCircuit getFidelityCircuit() {
        return fidelityCircuit;
    }
    @JSONElement(name = "fidelityCircuit", type = FidelityCircuitImpl.class)
    public BillItem setFidelityCircuit(FidelityCircuit fidelityCircuit) {
        this.fidelityCircuit = fidelityCircuit;
        return this;
    }

    @Override
    @JSONElement(name = "save", type = Boolean.class)
    public Boolean getSave() {
        return save;
    }
    @Override
    @JSONElement(name = "save", type = Boolean.class)
    public BillItem setSave(Boolean save) {
        this.save = save;
        return this;
    }

    @Override
    @JSONElement(name = "note", type = String.class)
    public String getNote() {
        return note;
    }
    @Override
    @JSONElement(name = "note", type = String.class)
    public BillItem setNote(String note) {
        this.note = note;
        return this;
    }

    /**
     * Stored as given; nothing in this class compares it against any other amount.
     */
    @JSONElement(name = "freeReloadThreshold", type = BigDecimal.class)
    public BigDecimal getFreeReloadThreshold() {
        return freeReloadThreshold;
    }
    @JSONElement(name = "freeReloadThreshold", type = BigDecimal.class)
    public BillItem setFreeReloadThreshold(BigDecimal freeReloadThreshold) {
        this.freeReloadThreshold = freeReloadThreshold;
        return this;
    }

    @Override
    @JSONElement(name = "risto", type = Boolean.class)
    public Boolean getRisto() {
        return risto;
    }
    @Override
    @JSONElement(name = "risto", type = Boolean.class)
    public BillItem setRisto(Boolean risto) {
        this.risto = risto;
        return this;
    }

    @Override
    @JSONElement(name = "idSharedBillReason", type = String.class)
    public String getIdSharedBillReason() {
        return sharedBillReasonId;
    }
    @Override
    @JSONElement(name = "idSharedBillReason", type = String.class)
    public BillItem setIdSharedBillReason(String sharedBillReasonId) {
        this.sharedBillReasonId = sharedBillReasonId;
        return this;
    }

    @Override
    @JSONElement(name = "sharedBillReason", type = SharedBillReasonImpl.class)
    public SharedBillReason getSharedBillReason() {
        return sharedBillReason;
    }
    @JSONElement(name = "sharedBillReason", type = SharedBillReasonImpl.class)
    public BillItem setSharedBillReason(SharedBillReason sharedBillReason) {
        this.sharedBillReason = sharedBillReason;
        return this;
    }

    @Override
    @JSONElement(name = "coverCharge", type = Boolean.class)
    public Boolean getCoverCharge() {
        return coverCharge;
    }
    @Override
    @JSONElement(name = "coverCharge", type = Boolean.class)
    public BillItem setCoverCharge(Boolean coverCharge) {
        this.coverCharge = coverCharge;
        return this;
    }

    @Override
    @JSONElement(name = "printed", type = Boolean.class)
    public Boolean getPrinted() {
        return printed;
    }
    @Override
    @JSONElement(name = "printed", type = Boolean.class)
    public BillItem setPrinted(Boolean printed) {
        this.printed = printed;
        return this;
    }

    @Override
    @JSONElement(name = "idConnectedBillItem", type = String.class)
    public String getIdConnectedBillItem() {
        return connectedBillItemId;
    }
    @Override
    @JSONElement(name = "idConnectedBillItem", type = String.class)
    public BillItem setIdConnectedBillItem(String connectedBillItemId) {
        this.connectedBillItemId = connectedBillItemId;
        return this;
    }

    @Override
    @JSONElement(name = "stockMovementEnabled", type = Boolean.class)
    public Boolean getStockMovementEnabled() {
        return stockMovementEnabled;
    }
    @Override
    @JSONElement(name = "stockMovementEnabled", type = Boolean.class)
    public BillItem setStockMovementEnabled(Boolean stockMovementEnabled) {
        this.stockMovementEnabled = stockMovementEnabled;
        return this;
    }

    /**
     * Independent of department: setting this leaves both department and departmentId unchanged.
     */
    @JSONElement(name = "originalDepartment", type = DepartmentImpl.class)
    public Department getOriginalDepartment() {
        return originalDepartment;
    }
    @JSONElement(name = "originalDepartment", type = DepartmentImpl.class)
    public BillItem setOriginalDepartment(Department originalDepartment) {
        this.originalDepartment = originalDepartment;
        return this;
    }

    @Override
    @JSONElement(name = "idPresetVariation", type = String.class)
    public String getIdPresetVariation() {
        return presetVariationId;
    }
    @Override
    @JSONElement(name = "idPresetVariation", type = String.class)
    public BillItem setIdPresetVariation(String presetVariationId) {
        this.presetVariationId = presetVariationId;
        return this;
    }

    /**
     * Paired with presetVariationId; the two are set separately and not kept in step.
     */
    @Override
    @JSONElement(name = "presetVariation", type = PresetVariationImpl.class)
    public PresetVariation getPresetVariation() {
        return presetVariation;
    }
    @Override
    @JSONElement(name = "presetVariation", type = PresetVariationImpl.class)
    public BillItem setPresetVariation(PresetVariation presetVariation) {
        this.presetVariation = presetVariation;
        return this;
    }

    /**
     * An enum value. A null here stays null through JSON-free Parcel copies because writeValue
     * tags nulls.
     */
    @Override
    @JSONElement(name = "variationType", type = VariationType.class)
    public VariationType getVariationType() {
        return variationType;
    }
    @Override
    @JSONElement(name = "variationType", type = VariationType.class)
    public BillItem setVariationType(VariationType variationType) {
        this.variationType = variationType;
        return this;
    }

    /**
     * An Integer, unlike the BigDecimal quantity field, so it holds only whole numbers.
     */
    @Override
    @JSONElement(name = "orderItemPaidQuantity", type = Integer.class)
    public Integer getOrderItemPaidQuantity() {
        return orderItemPaidQuantity;
    }
    @Override
    @JSONElement(name = "orderItemPaidQuantity", type = Integer.class)
    public BillItem setOrderItemPaidQuantity(Integer orderItemPaidQuantity) {
        this.orderItemPaidQuantity = orderItemPaidQuantity;
        return this;
    }

    @Override
    @JSONElement(name = "idOutgoingMovement", type = String.class)
    public String getIdOutgoingMovement() {
        return outgoingMovementId;
    }

    @Override
    @JSONElement(name = "idOutgoingMovement", type = String.class)
    public BillItem setIdOutgoingMovement(String idOutgoingMovement) {
        this.outgoingMovementId = idOutgoingMovement;
        return this;
    }

    @Override
    @JSONElement(name = "idConnectedBill", type = String.class)
    public String getIdConnectedBill() {
        return connectedBillId;
    }

    @Override
    @JSONElement(name = "idConnectedBill", type = String.class)
    public BillItem setIdConnectedBill(String idConnectedBill) {
        this.connectedBillId = idConnectedBill;
        return this;
    }

    @Override
    @JSONElement(name = "idConnectedPurchaseDocument", type = String.class)
    public String getIdConnectedPurchaseDocument() {
        return connectedPurchaseDocumentId;
    }

    @Override
    @JSONElement(name = "idConnectedPurchaseDocument", type = String.class)
    public BillItem setIdConnectedPurchaseDocument(String idConnectedPurchaseDocument) {
        this.connectedPurchaseDocumentId = idConnectedPurchaseDocument;
        return this;
    }

    @Override
    @JSONElement(name = "idConnectedPurchaseDocumentItem", type = String.class)
    public String getIdConnectedPurchaseDocumentItem() {
        return connectedPurchaseDocumentItemId;
    }

    @Override
    @JSONElement(name = "idConnectedPurchaseDocumentItem", type = String.class)
    public BillItem setIdConnectedPurchaseDocumentItem(String idConnectedPurchaseDocumentItem) {
        this.connectedPurchaseDocumentItemId = idConnectedPurchaseDocumentItem;
        return this;
    }

    @Override
    @JSONElement(name = "stockMovement", type = StockMovementImpl.class)
    public StockMovement getStockMovement() {
        return stockMovement;
    }

    @Override
    @JSONElement(name = "stockMovement", type = StockMovementImpl.class)
    public BillItem setStockMovement(StockMovement stockMovement) {
        this.stockMovement = stockMovement;
        return this;
    }

    /**
     * OutgoingMovementImpl is used without an import, so it resolves to a class in this same
     * package.
     */
    @Override
    @JSONElement(name = "outgoingMovement", type = OutgoingMovementImpl.class)
    public OutgoingMovement getOutgoingMovement() {
        return outgoingMovement;
    }

    @Override
    @JSONElement(name = "outgoingMovement", type = OutgoingMovementImpl.class)
    public BillItem setOutgoingMovement(OutgoingMovement outgoingMovement) {
        this.outgoingMovement = outgoingMovement;
        return this;
    }

    @Override
    @JSONElement(name = "noFiscalPrint", type = Boolean.class)
    public Boolean getNoFiscalPrint() {
        return noFiscalPrint;
    }

    @Override
    @JSONElement(name = "noFiscalPrint", type = Boolean.class)
    public BillItem setNoFiscalPrint(Boolean noFiscalPrint) {
        this.noFiscalPrint = noFiscalPrint;
        return this;
    }

    @Override
    @JSONElement(name = "shippingCost", type = Boolean.class)
    public Boolean getShippingCost() {
        return shippingCost;
    }

    @Override
    @JSONElement(name = "shippingCost", type = Boolean.class)
    public BillItem setShippingCost(Boolean shippingCost) {
        this.shippingCost = shippingCost;
        return this;
    }

    @Override
    @JSONElement(name = "idUserRisto", type = String.class)
    public String getIdUserRisto() {
        return userRistoId;
    }

    @Override
    @JSONElement(name = "idUserRisto", type = String.class)
    public BillItem setIdUserRisto(String idUserRisto) {
        this.userRistoId = idUserRisto;
        return this;
    }

    @Override
    @JSONElement(name = "salesType", type = SalesType.class)
    public SalesType getSalesType() {
        return salesType;
    }

    @Override
    @JSONElement(name = "salesType", type = SalesType.class)
    public BillItem setSalesType(SalesType salesType) {
        this.salesType = salesType;
        return this;
    }

    @Override
    @JSONElement(name = "composition", type = Boolean.class)
    public Boolean getComposition() {
        return composition;
    }

    /**
     * The argument named admin is stored into composition.
     */
    @Override
    @JSONElement(name = "composition", type = Boolean.class)
    public BillItem setComposition(Boolean admin) {
        this.composition = admin;
        return this;
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors. Making the method final
     * stops subclasses from changing that.
     */
    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * The order of writes here is the wire format: createFromParcel reads in the same sequence.
     * Adding, removing or moving a field on only one side shifts every later value, which
     * typically fails with a ClassCastException or silently fills the wrong fields. The flags
     * argument is ignored.
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // writeValue prefixes each value with a type tag, which lets readValue restore both the
        // value and null. So a null id written here comes back as null, not as an empty string.
        dest.writeValue(billItemId);
        dest.writeValue(billId);
        dest.writeValue(departmentId);
        dest.writeValue(taxId);
        dest.writeValue(skuId);
        dest.writeValue(salesModeId);
        dest.writeValue(stockMovementId);
        dest.writeValue(categoryId);
        dest.writeValue(itemId);
        dest.writeValue(packageCount);
        dest.writeValue(rowNumber);
        // BigDecimal has no dedicated Parcel type, so writeValue takes its Serializable path,
        // which costs more space than the string and integer writes above.
        dest.writeValue(quantity);
        dest.writeValue(price);
        dest.writeValue(percentageVariation);
        dest.writeValue(variation);
        dest.writeValue(subtotal);
        // Nested objects go through writeValue too. Parcel throws a RuntimeException for a value
        // that is neither Parcelable, Serializable nor another supported type, so every object
        // stored in these fields must be writable.
        dest.writeValue(sku);
        dest.writeValue(department);
        dest.writeValue(tax);
        // Lists are encoded as a count followed by the elements, with -1 marking a null list. For
        // example, two option values write 2, v1, v2; an empty list writes only 0, so the reader
        // can tell empty from null.
        if (optionValues != null) {
            dest.writeInt(optionValues.size());
            for (BillItemOptionValue oValue : optionValues)
                dest.writeValue(oValue);
        } else
            dest.writeInt(-1);
        // Same encoding for courseSkus; this block must stay between the tax value and menu, to
        // match the reader.
        if (courseSkus != null) {
            dest.writeInt(courseSkus.size());
            for (BillItemCourseSku cSku : courseSkus)
                dest.writeValue(cSku);
        } else
            dest.writeInt(-1);
        dest.writeValue(menu);
        dest.writeValue(fidelityIdentifierId);
        dest.writeValue(fidelityAccountId);
        dest.writeValue(fidelitySystem);
        // Same encoding for promos, placed after fidelitySystem and before fidelityTransactionId
        // on both sides.
        if (promos != null) {
            dest.writeInt(promos.size());
            for (BillItemPromo promo : promos)
                dest.writeValue(promo);
        } else
            dest.writeInt(-1);
        dest.writeValue(fidelityTransactionId);
        dest.writeValue(refund);
        dest.writeValue(fidelityAmount);
        dest.writeValue(fidelityCircuit);
        dest.writeValue(save);
        dest.writeValue(note);
        dest.writeValue(freeReloadThreshold);
        dest.writeValue(risto);
        dest.writeValue(sharedBillReasonId);
        dest.writeValue(sharedBillReason);
        dest.writeValue(coverCharge);
        dest.writeValue(printed);
        dest.writeValue(connectedBillItemId);
        dest.writeValue(stockMovementEnabled);
        // Written separately from department. If both fields point to one object, it is written
        // twice and comes back as two distinct objects.
        dest.writeValue(originalDepartment);
        dest.writeValue(presetVariationId);
        dest.writeValue(presetVariation);
        dest.writeValue(variationType);
        dest.writeValue(orderItemPaidQuantity);
        dest.writeValue(outgoingMovementId);
        dest.writeValue(connectedBillId);
        dest.writeValue(connectedPurchaseDocumentId);
        dest.writeValue(connectedPurchaseDocumentItemId);
        dest.writeValue(stockMovement);
        dest.writeValue(outgoingMovement);
        dest.writeValue(noFiscalPrint);
        dest.writeValue(shippingCost);
        dest.writeValue(userRistoId);
        dest.writeValue(salesType);
        // The final value in the layout. A new field should be appended after it, with a matching
        // read added after the composition read in createFromParcel.
        dest.writeValue(composition);

    }

    /**
     * Android looks for this public static CREATOR field to rebuild parceled values. It is typed
     * for the BillItem interface but always produces a BillItemImpl.
     */
    public static final Parcelable.Creator<BillItem> CREATOR = new Parcelable.Creator<BillItem>() {
        @Override
        public BillItem createFromParcel(Parcel in) {
            // Fields are assigned directly rather than through the setters. Any value the writer
            // did not write, such as one added on only one side, stays null.
            BillItemImpl billItem = new BillItemImpl();
            // Each read casts to the field's declared type, so the sequence must match
            // writeToParcel exactly. The class loader passed in is the one Parcel uses to resolve
            // the class names stored for Parcelable or Serializable values.
            billItem.billItemId = (String) in.readValue(String.class.getClassLoader());
            billItem.billId = (String) in.readValue(String.class.getClassLoader());
            billItem.departmentId = (String) in.readValue(String.class.getClassLoader());
            billItem.taxId = (String) in.readValue(String.class.getClassLoader());
            billItem.skuId = (String) in.readValue(String.class.getClassLoader());
            billItem.salesModeId = (String) in.readValue(String.class.getClassLoader());
            billItem.stockMovementId = (String) in.readValue(String.class.getClassLoader());
            billItem.categoryId = (String) in.readValue(String.class.getClassLoader());
            billItem.itemId = (String) in.readValue(String.class.getClassLoader());
            billItem.packageCount = (Integer) in.readValue(Integer.class.getClassLoader());
            billItem.rowNumber = (Integer) in.readValue(Integer.class.getClassLoader());
            billItem.quantity = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
            billItem.price = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
            billItem.percentageVariation = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
            billItem.variation = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
            billItem.subtotal = (Boolean) in.readValue(Boolean.class.getClassLoader());
            // For interface-typed fields, the loader of the interface is used to find the concrete
            // class that was recorded when the value was written.
            billItem.sku = (Sku) in.readValue(Sku.class.getClassLoader());
            billItem.department = (Department) in.readValue(Department.class.getClassLoader());
            billItem.tax = (Tax) in.readValue(Tax.class.getClassLoader());
            // Reads the count written by writeToParcel. A -1 leaves the list null, a 0 makes an
            // empty list, and a 3 reads three elements. Any other negative count also leaves the
            // list null.
            int size = in.readInt();
            if (size >= 0) {
                // Rebuilt as a LinkedList, so index-based access walks the nodes, unlike the
                // ArrayList the JSON mapping declares.
                billItem.optionValues = new LinkedList<>();
                for (int i = 0; i < size; i++)
                    billItem.optionValues.add((BillItemOptionValue) in.readValue(BillItemOptionValue.class.getClassLoader()));
            }
            // The size variable is reused for each list, so it must be read again immediately
            // before each loop.
            size = in.readInt();
            if (size >= 0) {
                billItem.courseSkus = new LinkedList<>();
                for (int i = 0; i < size; i++)
                    billItem.courseSkus.add((BillItemCourseSku) in.readValue(BillItemCourseSku.class.getClassLoader()));
            }
            billItem.menu = (Boolean) in.readValue(Boolean.class.getClassLoader());
            billItem.fidelityIdentifierId = (String) in.readValue(String.class.getClassLoader());
            billItem.fidelityAccountId = (String) in.readValue(String.class.getClassLoader());
            billItem.fidelitySystem = (FidelitySystem) in.readValue(FidelitySystem.class.getClassLoader());
            // The promos count sits after fidelitySystem, matching its position in writeToParcel.
            size = in.readInt();
            if (size >= 0) {
                billItem.promos = new LinkedList<>();
                for (int i = 0; i < size; i++)
                    billItem.promos.add((BillItemPromo) in.readValue(BillItemPromo.class.getClassLoader()));
            }
            billItem.fidelityTransactionId = (String) in.readValue(String.class.getClassLoader());
            billItem.refund = (Boolean) in.readValue(Boolean.class.getClassLoader());
            billItem.fidelityAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
            // Restored through the FidelityCircuit interface's loader, and cast back to the
            // interface type.
            billItem.fidelityCircuit = (FidelityCircuit) in.readValue(FidelityCircuit.class.getClassLoader());
            billItem.save = (Boolean) in.readValue(Boolean.class.getClassLoader());
            billItem.note = (String) in.readValue(String.class.getClassLoader());
            billItem.freeReloadThreshold = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
            billItem.risto = (Boolean) in.readValue(Boolean.class.getClassLoader());
            billItem.sharedBillReasonId = (String) in.readValue(String.class.getClassLoader());
            billItem.sharedBillReason = (SharedBillReason) in.readValue(SharedBillReason.class.getClassLoader());
            billItem.coverCharge = (Boolean) in.readValue(Boolean.class.getClassLoader());
            billItem.printed = (Boolean) in.readValue(Boolean.class.getClassLoader());
            billItem.connectedBillItemId = (String) in.readValue(String.class.getClassLoader());
            billItem.stockMovementEnabled = (Boolean) in.readValue(Boolean.class.getClassLoader());
            // Read separately from department, so it never shares an instance with that field
            // after unparceling.
            billItem.originalDepartment = (Department) in.readValue(Department.class.getClassLoader());
            billItem.presetVariationId = (String) in.readValue(String.class.getClassLoader());
            billItem.presetVariation = (PresetVariation) in.readValue(PresetVariation.class.getClassLoader());
            billItem.variationType = (VariationType) in.readValue(VariationType.class.getClassLoader());
            billItem.orderItemPaidQuantity = (Integer) in.readValue(Integer.class.getClassLoader());
            billItem.outgoingMovementId = (String) in.readValue(String.class.getClassLoader());
            billItem.connectedBillId = (String) in.readValue(String.class.getClassLoader());
            billItem.connectedPurchaseDocumentId = (String) in.readValue(String.class.getClassLoader());
            billItem.connectedPurchaseDocumentItemId = (String) in.readValue(String.class.getClassLoader());
            // The object counterparts of the ids just read are restored after all four connection
            // ids, matching the write order.
            billItem.stockMovement = (StockMovement) in.readValue(StockMovement.class.getClassLoader());
            billItem.outgoingMovement = (OutgoingMovement) in.readValue(OutgoingMovement.class.getClassLoader());
            billItem.noFiscalPrint = (Boolean) in.readValue(Boolean.class.getClassLoader());
            billItem.shippingCost = (Boolean) in.readValue(Boolean.class.getClassLoader());
            billItem.userRistoId = (String) in.readValue(String.class.getClassLoader());
            billItem.salesType = (SalesType) in.readValue(SalesType.class.getClassLoader());
            // The last read; it must stay aligned with the final write of composition.
            billItem.composition = (Boolean) in.readValue(Boolean.class.getClassLoader());
            // The result is typed as BillItem, but callers that cast it to BillItemImpl get the
            // public fields filled above.
            return billItem;
        }

        // Parcel uses this to allocate typed arrays. Every slot starts null until filled from
        // createFromParcel.
        @Override
        public BillItem[] newArray(int size) {
            return new BillItem[size];
        }
    };
}
