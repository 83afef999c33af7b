/*
 * Declares a parcelable bill-item entry that keeps both the id and the object of each linked
 * record: sku, item, category, department, course, stock movement, tax, outgoing movement, sales
 * mode and ingredient. Unlike FenteMexItemCourseSku it is not a SynchronizedEntity, so it declares
 * its own id and live flag.
 */
package com.torvifen.fenlevia.bl.menu.entity;

import android.os.Parcelable;

import com.torvifen.fenlevia.bl.bill.entity.OutgoingMovement;
import com.torvifen.fenlevia.bl.items.entity.Category;
import com.torvifen.fenlevia.bl.items.entity.Department;
import com.torvifen.fenlevia.bl.items.entity.Item;
import com.torvifen.fenlevia.bl.items.entity.SalesMode;
import com.torvifen.fenlevia.bl.items.entity.Sku;
import com.torvifen.fenlevia.bl.items.entity.StockMovement;
import com.torvifen.fenlevia.bl.items.entity.Tax;

import java.math.BigDecimal;
import java.util.List;

/**
 * Sku chosen for one course of a menu sold on a bill item, with its quantity, price and option
 * values. Setters return this so calls can be chained.
 */
public interface BillItemCourseSku extends Parcelable {
    String getId();
    BillItemCourseSku setId(String id);
    /**
     * Each id below has an object accessor further down; nothing in this contract ties the two, so
     * a pair can differ.
     */
    String getIdBillItem();
    BillItemCourseSku setIdBillItem(String idBillItem);
    String getIdCourse();
    BillItemCourseSku setIdCourse(String idCourse);
    String getIdSku();
    BillItemCourseSku setIdSku(String idSku);
    String getIdItem();
    BillItemCourseSku setIdItem(String idItem);
    String getIdCategory();
    BillItemCourseSku setIdCategory(String idCategory);
    String getIdDepartment();
    BillItemCourseSku setIdDepartment(String idDepartment);
    String getIdTax();
    BillItemCourseSku setIdTax(String idTax);
    String getIdStockMovement();
    BillItemCourseSku setIdStockMovement(String idStockMovement);
    String getIdOutgoingMovement();
    BillItemCourseSku setIdOutgoingMovement(String idOutgoingMovement);
    String getIdSalesMode();
    BillItemCourseSku setIdSalesMode(String idSalesMode);
    String getIdIngredient();
    BillItemCourseSku setIdIngredient(String idIngredient);
    /**
     * Quantity, price, multiplier and component price are BigDecimal and may be null; the contract
     * sets no scale or range.
     */
    BigDecimal getQuantity();
    BillItemCourseSku setQuantity(BigDecimal quantity);
    BigDecimal getPrice();
    BillItemCourseSku setPrice(BigDecimal price);
    BigDecimal getMultiplier();
    BillItemCourseSku setMultiplier(BigDecimal multiplier);
    BigDecimal getComponentPrice();
    BillItemCourseSku setComponentPrice(BigDecimal componentPrice);
    String getNote();
    BillItemCourseSku setNote(String note);
    Boolean getComposition();
    BillItemCourseSku setComposition(Boolean composition);
    /**
     * Named getIsLive, not getLive as on the synchronized entities.
     */
    Boolean getIsLive();
    BillItemCourseSku setIsLive(Boolean isLive);
    /**
     * Holds the option values chosen for this sku; each is a BillItemCourseSkuOptionValue that
     * carries an idBillItemCourseSku.
     */
    List<BillItemCourseSkuOptionValue> getBillItemCourseSkuOptionValue();
    BillItemCourseSku setBillItemCourseSkuOptionValue(List<BillItemCourseSkuOptionValue> billItemCourseSkuOptionValue);
    Item getItem();
    BillItemCourseSku setItem(Item item);
    Sku getSku();
    BillItemCourseSku setSku(Sku sku);
    Category getCategory();
    BillItemCourseSku setCategory(Category category);
    Department getDepartment();
    BillItemCourseSku setDepartment(Department department);
    Course getCourse();
    BillItemCourseSku setCourse(Course course);
    StockMovement getStockMovement();
    BillItemCourseSku setStockMovement(StockMovement stockMovement);
    Tax getTax();
    BillItemCourseSku setTax(Tax tax);
    OutgoingMovement getOutgoingMovement();
    BillItemCourseSku setOutgoingMovement(OutgoingMovement outgoingMovement);
    SalesMode getSalesMode();
    BillItemCourseSku setSalesMode(SalesMode salesMode);
    /**
     * The ingredient is typed as Item and paired with idIngredient.
     */
    Item getIngredient();
    BillItemCourseSku setIngredient(Item ingredient);
}
