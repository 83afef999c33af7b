/*
 * Declares the parked counterpart of the bill-item menu course sku, but as a SynchronizedEntity,
 * so id, clock and live come from there. It keeps ids and objects for item, sku, category,
 * department and course, a tax id without an object, and four BigDecimal amounts.
 */
package com.torvifen.fenlevia.bl.menu.entity;

import com.torvifen.fenlevia.bl.items.entity.Category;
import com.torvifen.fenlevia.bl.items.entity.Department;
import com.torvifen.fenlevia.bl.items.entity.Item;
import com.torvifen.fenlevia.bl.items.entity.Sku;
import com.torvifen.fenlevia.bl.sync.entity.SynchronizedEntity;

import java.math.BigDecimal;
import java.util.List;

/**
 * Sku chosen for one course of a menu on a parked bill item, with its quantity, price and option
 * values.
 */
public interface FenteMexItemCourseSku extends SynchronizedEntity {
    /**
     * Links to the parked item by id only; there is no object accessor for it.
     */
    String getIdFenteMexItem();
    FenteMexItemCourseSku setIdFenteMexItem(String idFenteMexItem);
    String getIdCourse();
    FenteMexItemCourseSku setIdCourse(String idCourse);
    String getIdSku();
    FenteMexItemCourseSku setIdSku(String idSku);
    String getIdItem();
    FenteMexItemCourseSku setIdItem(String idItem);
    String getIdCategory();
    FenteMexItemCourseSku setIdCategory(String idCategory);
    String getIdDepartment();
    FenteMexItemCourseSku setIdDepartment(String idDepartment);
    String getIdTax();
    FenteMexItemCourseSku setIdTax(String idTax);
    BigDecimal getQuantity();
    FenteMexItemCourseSku setQuantity(BigDecimal quantity);
    BigDecimal getPrice();
    FenteMexItemCourseSku setPrice(BigDecimal price);
    BigDecimal getComponentPrice();
    FenteMexItemCourseSku setComponentPrice(BigDecimal componentPrice);
    BigDecimal getMultiplier();
    FenteMexItemCourseSku setMultiplier(BigDecimal multiplier);
    /**
     * Holds the option values of this sku; each is a FenteMexItemCourseSkuOptionValue carrying
     * idFenteMexItemCourseSku.
     */
    List<FenteMexItemCourseSkuOptionValue> getFenteMexItemCourseSkuOptionValue();
    FenteMexItemCourseSku setFenteMexItemCourseSkuOptionValue(List<FenteMexItemCourseSkuOptionValue> fenteMexItemCourseSkuOptionValue);
    /**
     * These object accessors are independent of the id setters above; nothing in this contract
     * keeps the two in step.
     */
    Item getItem();
    FenteMexItemCourseSku setItem(Item item);
    Sku getSku();
    FenteMexItemCourseSku setSku(Sku sku);
    Category getCategory();
    FenteMexItemCourseSku setCategory(Category category);
    Department getDepartment();
    FenteMexItemCourseSku setDepartment(Department department);
    Course getCourse();
    FenteMexItemCourseSku setCourse(Course course);
}
