/*
 * One row of a parked bill, linked to its bill through idFenteMex and to catalogue data through
 * ids for category, department, item, sku, tax, preset variation and sales mode. Course skus and
 * option values can only be set, never read, through this interface. Prices, quantities and
 * variations are BigDecimal, and every setter returns the item for chaining.
 */
package com.torvifen.fenlevia.bl.fentemex.entity;

import com.torvifen.fenlevia.bl.items.entity.Department;
import com.torvifen.fenlevia.bl.items.entity.FenteMexItemOptionValue;
import com.torvifen.fenlevia.bl.items.entity.PresetVariation;
import com.torvifen.fenlevia.bl.items.entity.Sku;
import com.torvifen.fenlevia.bl.items.entity.Tax;
import com.torvifen.fenlevia.bl.items.entity.enumeration.SalesType;
import com.torvifen.fenlevia.bl.menu.entity.FenteMexItemCourseSku;
import com.torvifen.fenlevia.bl.sync.entity.SynchronizedEntity;

import java.math.BigDecimal;
import java.util.List;

/**
 * Contract of FenteMexItemImpl, as its callers use it.
 */
public interface FenteMexItem extends SynchronizedEntity {
    Boolean getComposition();
    String getIdCategory();
    String getIdDepartment();
    String getIdItem();
    String getIdFenteMex();
    String getIdPresetVariation();
    String getIdSalesMode();
    String getIdSku();
    String getIdTax();
    String getIdUserRisto();
    Boolean getMenu();
    String getNote();
    Integer getPackages();
    /**
     * The absolute variation and the percentage variation are separate BigDecimal fields.
     */
    BigDecimal getPercentageVariation();
    BigDecimal getPrice();
    Boolean getPrinted();
    BigDecimal getQuantity();
    Integer getRowNumber();
    SalesType getSalesType();
    Boolean getSubtotal();
    BigDecimal getVariation();
    FenteMexItem setComposition(Boolean composition);
    /**
     * setDepartment, setSku, setTax and setPresetVariation take whole objects, but the matching
     * getters return only ids, so callers read back the id and not the object.
     */
    FenteMexItem setDepartment(Department department);
    FenteMexItem setIdCategory(String idCategory);
    FenteMexItem setIdDepartment(String idDepartment);
    FenteMexItem setIdItem(String idItem);
    FenteMexItem setIdFenteMex(String idFenteMex);
    FenteMexItem setIdPresetVariation(String idPresetVariation);
    FenteMexItem setIdSalesMode(String idSalesMode);
    FenteMexItem setIdSku(String idSku);
    FenteMexItem setIdTax(String idTax);
    FenteMexItem setIdUserRisto(String idUserRisto);
    FenteMexItem setMenu(Boolean menu);
    FenteMexItem setNote(String note);
    FenteMexItem setPackages(Integer packages);
    FenteMexItem setFenteMexItemCourseSku(List<FenteMexItemCourseSku> fenteMexItemCourseSku);
    FenteMexItem setFenteMexItemOptionValue(List<FenteMexItemOptionValue> fenteMexItemOptionValue);
    FenteMexItem setPercentageVariation(BigDecimal percentageVariation);
    FenteMexItem setPresetVariation(PresetVariation presetVariation);
    FenteMexItem setPrice(BigDecimal price);
    FenteMexItem setPrinted(Boolean printed);
    FenteMexItem setQuantity(BigDecimal quantity);
    FenteMexItem setRowNumber(Integer rowNumber);
    FenteMexItem setSalesType(SalesType salesType);
    FenteMexItem setSku(Sku sku);
    FenteMexItem setSubtotal(Boolean subtotal);
    FenteMexItem setTax(Tax tax);
    FenteMexItem setVariation(BigDecimal variation);
}
