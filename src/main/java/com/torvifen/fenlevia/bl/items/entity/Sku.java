/*
 * Contract for a synced stock-keeping unit of an item, extending SynchronizedEntity so it carries
 * that type's sync state alongside its own properties. Every setter returns a Sku, which lets
 * callers chain several sets in one expression. The unit points to its item both by id and as an
 * Item object. It also holds lists of barcodes, stock configurations, option values, prices,
 * costs, supplier codes and localized labels.
 */
package com.torvifen.fenlevia.bl.items.entity;

import com.torvifen.fenlevia.app.bl.supplier.entity.Cost;
import com.torvifen.fenlevia.app.bl.supplier.entity.SkuSupplierCode;
import com.torvifen.fenlevia.bl.barcodescanner.entity.Barcode;
import com.torvifen.fenlevia.bl.locale.entity.LocalizedString;
import com.torvifen.fenlevia.bl.sync.entity.SynchronizedEntity;

import java.util.List;

/**
 * Contract of SkuImpl, as its callers use it.
 */
public interface Sku extends SynchronizedEntity {
    /**
     * The item is kept twice, as idItem here and as the Item object below, and each has its own
     * setter.
     */
    String getIdItem();
    Sku setIdItem(String idItem);
    String getDescriptionLabel();
    Sku setDescriptionLabel(String descriptionLabel);
    String getDescriptionReceipt();
    Sku setDescriptionReceipt(String descriptionReceipt);
    String getDescriptionOrderTicket();
    Sku setDescriptionOrderTicket(String descriptionOrderTicket);
    List<Barcode> getBarcode();
    Sku setBarcode(List<Barcode> barcode);
    String getCode();
    Sku setCode(String code);
    Item getItem();
    Sku setItem(Item item);
    List<StockConfig> getStockConfig();
    Sku setStockConfig(List<StockConfig> stockConfig);
    List<SkuOptionValue> getSkuOptionValues();
    Sku setSkuOptionValues(List<SkuOptionValue> skuOptionValues);
    String getExternalId();
    Sku setExternalId(String externalId);
    Boolean getLocal();
    Sku setLocal(Boolean local);
    Integer getPosition();
    Sku setPosition(Integer position);
    List<Price> getPrice();
    Sku setPrice(List<Price> price);
    String getBillItemCourseSkuId();
    Sku setBillItemCourseSkuId(String billItemCourseSkuId);
    Integer getQuantityInMenu();
    Sku setQuantityInMenu(Integer quantityInMenu);
    String getIdCourse();
    Sku setIdCourse(String idCourse);
    String getMenuId();
    Sku setMenuId(String menuId);
    List<Cost> getCosts();
    Sku setCosts(List<Cost> costs);
    List<SkuSupplierCode> getSkuSupplierCodes();
    Sku setSkuSupplierCodes(List<SkuSupplierCode> skuSupplierCodes);
    /**
     * A single localized label sits beside the full list of LocalizedString labels, and each has
     * its own setter.
     */
    String getLocalizedDescriptionLabel();
    Sku setLocalizedDescriptionLabel(String localizedDescriptionLabel);
    List<LocalizedString> getLocalizedDescriptionLabels();
    Sku setLocalizedDescriptionLabels(List<LocalizedString> localizedDescriptionLabels);
}
