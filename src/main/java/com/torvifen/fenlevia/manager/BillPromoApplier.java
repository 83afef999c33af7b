/*
 * For each promo in a list, this code records a BillPromo on the bill and then spreads its
 * discount as BillItemPromo rows, updating the bill and the promos in place. It first works out
 * how much of the promo's limit is left, which is the limit minus the quantities of its recorded
 * usages. A bill-level discount goes onto one promo-subtotal row, which is created at the end of
 * the bill if it is not there yet. An item-level discount goes onto each matching item and uses up
 * the remaining limit. The quantity used is then written back to both the TempPromo and its
 * AppPromo.
 */
package com.torvifen.fenlevia.manager;

import com.torvifen.fenlevia.bl.bill.entity.Bill;
import com.torvifen.fenlevia.bl.bill.entity.BillItem;
import com.torvifen.fenlevia.bl.bill.entity.impl.BillItemImpl;
import com.torvifen.fenlevia.bl.fidelity.entity.AppCommunication;
import com.torvifen.fenlevia.bl.fidelity.entity.AppPromoUsage;
import com.torvifen.fenlevia.bl.fidelity.entity.BillDiscountPromoDetail;
import com.torvifen.fenlevia.bl.fidelity.entity.BillItemDiscountPromoDetail;
import com.torvifen.fenlevia.bl.fidelity.entity.BillItemPromo;
import com.torvifen.fenlevia.bl.fidelity.entity.BillPromo;
import com.torvifen.fenlevia.bl.fidelity.entity.TempPromo;
import com.torvifen.fenlevia.bl.fidelity.entity.enumeration.AppPromoType;
import com.torvifen.fenlevia.bl.fidelity.entity.impl.BillItemPromoImpl;
import com.torvifen.fenlevia.bl.fidelity.entity.impl.BillPromoImpl;
import app.bill.BillTotals;
import app.bill.ReceiptUtils;
import app.helpers.LicenseUtils;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public final class BillPromoApplier {

    /**
     * Set lazily by getInstance; applyPromos is static and does not use it, so the instance
     * carries no state.
     */
    public static BillPromoApplier instance;

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized BillPromoApplier getInstance() {
        if (instance == null) instance = new BillPromoApplier();
        return instance;
    }

    /**
     * A null list does nothing. Every promo must have an AppCommunication with an AppPromo and
     * ids, because these are read without null checks. The list order becomes each BillPromo's
     * order field, starting from 0.
     */
    public static void applyPromos(Bill activeCounterReceipt, List<TempPromo> validPromos) {
        if (validPromos != null) {
            int promoCounter = 0;
            for (TempPromo tempPromo : validPromos) {
                // aggiungo alla lista dei promo per scontrino
                BillPromo newBillPromo = new BillPromoImpl();
                newBillPromo.setId(LicenseUtils.randomUuid());
                newBillPromo.setFidelitySystem(activeCounterReceipt.getFidelitySystem().toString());
                // promoCounter is the promo's position in validPromos and is incremented at the
                // end of every iteration, whatever the promo type.
                newBillPromo.setOrder(promoCounter);
                newBillPromo.setIdCommunication(tempPromo.getAppCommunication().getId().toString());
                newBillPromo.setIdBill(activeCounterReceipt.getId());
                newBillPromo.setIdPromo(tempPromo.getAppCommunication().getAppPromo().getId().toString());
                newBillPromo.setIdFidelityAccount(tempPromo.getAppCommunication().getIdFidelityAccount().toString());
                newBillPromo.setIdCustomerDevice(tempPromo.getIdCustomerDevice());
                newBillPromo.setAppCommunication(tempPromo.getAppCommunication());

                // The bill's promo list is created on first use, so existing entries from earlier
                // calls are kept and appended to.
                if (activeCounterReceipt.getBillPromoList() == null)
                    activeCounterReceipt.setBillPromoList(new LinkedList<>());

                activeCounterReceipt.getBillPromoList().add(newBillPromo);

                // controlli su limite

                //verifica limite residuo
                BigDecimal residualLimit = null;
                // residualLimit stays null when the promo has no limit. For example, a limit of 5
                // with usages of 2 and 1 leaves 2, and an exhausted limit can make it zero or
                // negative.
                if (tempPromo.getAppCommunication().getAppPromo().getLimit() != null) {
                    BigDecimal usedQuantity = BigDecimal.ZERO;

                    if (tempPromo.getAppCommunication().getAppPromo().getUsages() != null) {
                        for (AppPromoUsage usage : tempPromo.getAppCommunication().getAppPromo().getUsages()) {
                            usedQuantity = usedQuantity.add(usage.getQuantity());
                        }
                    }

                    residualLimit = tempPromo.getAppCommunication().getAppPromo().getLimit().subtract(usedQuantity);
                }

                // promo scontrino
                if (tempPromo.getAppCommunication().getAppPromo().getPromoType().toString().equals(AppPromoType.BILL_DISCOUNT.toString())) {
                    // The cast relies on the details object matching the BILL_DISCOUNT type.
                    BillDiscountPromoDetail promoDetail = (BillDiscountPromoDetail) tempPromo.getAppCommunication().getAppPromo().getDetails();
                    AppCommunication appCommunication = tempPromo.getAppCommunication();

                    // se non è stata ancora inserita la riga promoSubtotal, la inserisco
                    if (activeCounterReceipt.getPromoSubTotal() == null) {
                        // The new row number is one past the last item's row number, for example 7
                        // becomes 8, or 0 when the bill has no items.
                        Integer rowNumber = activeCounterReceipt.getItems().size() - 1 >= 0 ? activeCounterReceipt.getItems().get(activeCounterReceipt.getItems().size() - 1).getRowNumber() + 1 : 0;
                        BillItem billItem = new BillItemImpl()
                                .setRowNumber(rowNumber)
                                .setSubtotal(true)
                                .setMenu(false)
                                .setComposition(false)
                                .setRefund(false)
                                .setId(LicenseUtils.randomUuid());

                        // Because the row is stored on the bill, later bill-discount promos in the
                        // same or later calls reuse this subtotal row instead of adding another.
                        activeCounterReceipt.setPromoSubTotal(billItem);
                        activeCounterReceipt.getItems().add(billItem);
                    }

                    // in questo modo ho l'ultimo promo subtotal per lo scontrino
                    BillItem billItemTemp = activeCounterReceipt.getPromoSubTotal();

                    // This copy shares newBillPromo's fields, but its billItemPromos is cleared
                    // just below. As a result, the back-reference held by billItemPromo does not
                    // carry the list that billItemPromo itself joins further down.
                    BillPromo newBillPromoForItem = new BillPromoImpl();
                    newBillPromoForItem.setAppCommunication(newBillPromo.getAppCommunication());
                    newBillPromoForItem.setOrder(newBillPromo.getOrder());
                    newBillPromoForItem.setIdCustomerDevice(newBillPromo.getIdCustomerDevice());
                    newBillPromoForItem.setFidelitySystem(newBillPromo.getFidelitySystem());
                    newBillPromoForItem.setIdBill(newBillPromo.getIdBill());
                    newBillPromoForItem.setIdCommunication(newBillPromo.getIdCommunication());
                    newBillPromoForItem.setIdFidelityAccount(newBillPromo.getIdFidelityAccount());
                    newBillPromoForItem.setIdPromo(newBillPromo.getIdPromo());
                    newBillPromoForItem.setId(newBillPromo.getId());
                    newBillPromoForItem.setBillItemPromos(newBillPromo.getBillItemPromos());

                    newBillPromoForItem.setBillItemPromos(null);

                    BillItemPromo billItemPromo = new BillItemPromoImpl();
                    billItemPromo.setId(LicenseUtils.randomUuid());
                    billItemPromo.setBillPromo(newBillPromoForItem);
                    billItemPromo.setIdBillItem(billItemTemp.getId());
                    billItemPromo.setIdPromo(newBillPromo.getIdPromo());

                    Integer precisionQuantity = ReceiptUtils.DECIMAL_PRECISION_QUANTITY;
                    BigDecimal totalVariations = BigDecimal.ZERO;
                    // Scans backward from the last item to the last subtotal row, clamping to 0 if
                    // none is found; here it normally finds the promo subtotal just ensured.
                    int indexSubtotal = activeCounterReceipt.getItems().size() - 1;

                    while (indexSubtotal >= 0) {
                        if (!activeCounterReceipt.getItems().get(indexSubtotal).getSubtotal()) indexSubtotal--;
                        else break;
                    }

                    if (indexSubtotal < 0) indexSubtotal = 0;

                    // a cascata applico gli sconti presenti sullo scontrino
                    for (int i = indexSubtotal; i < activeCounterReceipt.getItems().size(); i++) {
                        if (activeCounterReceipt.getItems().get(i).getSubtotal()) {
                            totalVariations = BillTotals.sumAmounts(ReceiptUtils.decimalPrecision, activeCounterReceipt.getItems().subList(0, indexSubtotal), false);
                        }
                    }

                    // A fixed variation amount wins. Otherwise the percentage is applied to the
                    // subtotal row's extras plus the summed amounts before it.
                    billItemPromo.setVariation(promoDetail.getVariation() != null ? promoDetail.getVariation() : // discount amount
                            (ReceiptUtils.computePercentage(ReceiptUtils.computeItemExtras(billItemTemp).add(totalVariations), promoDetail.getPercentageVariation())));

                    billItemPromo.setAppCommunication(appCommunication);

                    if (billItemTemp.getBillItemPromo() == null) {
                        billItemTemp.setBillItemPromo(new LinkedList<>());
                    }

                    // The same BillItemPromo is held both by the subtotal row and by
                    // newBillPromo's list.
                    billItemTemp.getBillItemPromo().add(billItemPromo);

                    // lista billItemPromo
                    if (newBillPromo.getBillItemPromos() == null) {
                        newBillPromo.setBillItemPromos(new LinkedList<>());
                    }
                    newBillPromo.getBillItemPromos().add(billItemPromo);

                    // indica che posso includere la quantità per questa promo
                    tempPromo.setQuantity(residualLimit != null ? BigDecimal.ONE : BigDecimal.ZERO);
                } else if (tempPromo.getAppCommunication().getAppPromo().getPromoType().toString().equals(AppPromoType.BILLITEM_DISCOUNT.toString())) {
                    BillItemDiscountPromoDetail promoDetail = (BillItemDiscountPromoDetail) tempPromo.getAppCommunication().getAppPromo().getDetails();
                    List<BillItem> billItems = activeCounterReceipt.getItems();
                    AppCommunication appCommunication = tempPromo.getAppCommunication();

                    List<String> categories = new LinkedList<>();
                    List<String> departments = new LinkedList<>();
                    List<String> items = new LinkedList<>();

                    // Null or empty arrays leave empty lists, so that criterion never matches.
                    if (promoDetail.getCategories() != null && (promoDetail.getCategories().length > 0)) {
                        categories = Arrays.asList(promoDetail.getCategories());
                    }

                    if (promoDetail.getDepartments() != null && (promoDetail.getDepartments().length > 0)) {
                        departments = Arrays.asList(promoDetail.getDepartments());
                    }

                    if (promoDetail.getItems() != null && (promoDetail.getItems().length > 0)) {
                        items = Arrays.asList(promoDetail.getItems());
                    }

                    BigDecimal quantity;
                    // The limit is only consumed when limitType is "BILLITEM" and the promo has a
                    // limit. Otherwise quantity is null and every matching item is discounted on
                    // its full quantity.
                    if (promoDetail.getLimitType() != null &&
                            promoDetail.getLimitType().equals("BILLITEM")) {
                        if (residualLimit != null) {
                            // limite è già settato in precedenza
                            quantity = residualLimit;
                        } else {
                            // per quest'item non c'è il limit
                            quantity = null;
                        }
                    } else {
                        quantity = null;
                    }

                    for (BillItem billItem : billItems) {
                        // Stops as soon as the limit is used up. This also happens before any item
                        // when the residual limit is already zero or negative.
                        if (quantity != null && quantity.compareTo(BigDecimal.ZERO) <= 0) break;
                        if (billItem.getRefund()) continue;
                        if (billItem.getSubtotal()) continue;
                        // An item matches if its category, its department or its item id is
                        // listed; && binds tighter than ||, so each criterion carries its own null
                        // checks.
                        if (billItem.getSku() != null && billItem.getSku().getItem() != null
                                && billItem.getSku().getItem().getCategory() != null &&
                                categories.contains(billItem.getSku().getItem().getCategory().getId())
                                || billItem.getDepartment() != null &&
                                departments.contains(billItem.getDepartment().getId())
                                || billItem.getSku() != null && billItem.getSku().getItem() != null &&
                                items.contains(billItem.getSku().getItem().getId())) {

                            // calcolo la quantità
                            BigDecimal qtyPromo;
                            // qtyPromo is the smaller of the item quantity and the remaining
                            // limit. For example, a limit of 3 against an item quantity of 5 gives
                            // 3.
                            if (quantity == null) {
                                // item non ha il limit e quindi prendo la qtà del billItem
                                qtyPromo = billItem.getQuantity();
                            } else {
                                if (billItem.getQuantity().compareTo(quantity) <= 0)
                                    qtyPromo = billItem.getQuantity(); // senza arrotondamento
                                else qtyPromo = quantity; // limit con qtà
                            }

                            // variation
                            BigDecimal variation = null;
                            // A fixed variation is per unit, so 0.50 with qtyPromo 3 gives 1.50.
                            if (promoDetail.getVariation() != null) {
                                variation = promoDetail.getVariation().multiply(qtyPromo);
                            } else {
                                // A percentage applies to extras plus price times quantity. Under
                                // a partial limit this base is scaled by qtyPromo / quantity in
                                // DECIMAL128. For example, a price of 2, quantity 5 and no extras
                                // give a base of 10, and qtyPromo 3 scales it to 6.
                                if (qtyPromo.compareTo(billItem.getQuantity()) == 0) {
                                    // promo sull'intera quantità
                                    variation = ReceiptUtils.computePercentage(
                                            ReceiptUtils.computeItemExtras(billItem).add(billItem.getPrice().multiply(billItem.getQuantity())),
                                            promoDetail.getPercentageVariation());
                                } else {
                                    // promo su una parte della qtà con limit
                                    variation = ReceiptUtils.computePercentage(
                                            ReceiptUtils.computeItemExtras(billItem).add(billItem.getPrice().multiply(billItem.getQuantity())).multiply(qtyPromo).divide(billItem.getQuantity(), MathContext.DECIMAL128)
                                            , promoDetail.getPercentageVariation());
                                }

                            }

                            // salvataggio variation
                            BillItemPromo billItemPromo = new BillItemPromoImpl();
                            billItemPromo.setId(LicenseUtils.randomUuid());
                            // In this branch the BillItemPromo points to newBillPromo itself and
                            // is attached only to the matched item, so newBillPromo's own list is
                            // not filled.
                            billItemPromo.setBillPromo(newBillPromo);
                            billItemPromo.setIdBillItem(billItem.getId());
                            billItemPromo.setIdPromo(newBillPromo.getIdPromo());
                            billItemPromo.setVariation(variation);
                            billItemPromo.setAppCommunication(appCommunication);

                            if (billItem.getBillItemPromo() == null) {
                                billItem.setBillItemPromo(new LinkedList<>());
                            }

                            billItem.getBillItemPromo().add(billItemPromo);

                            // rivalutazione limit

                            //Se il limite è definito e si è superato si esce dal ciclo
                            if (quantity != null) {
                                // Subtracts the quantity just discounted. Since qtyPromo never
                                // exceeds quantity, the remaining limit reaches zero at the lowest
                                // and the loop ends there.
                                quantity = quantity.subtract(qtyPromo);
                                if (quantity.compareTo(BigDecimal.ZERO) <= 0) {
                                    // limit superato
                                    break;
                                }
                            }
                        }
                    }

                    // With a limit and BILLITEM limit type, the recorded quantity is what was
                    // consumed. For example, a residual of 4 with 1 left gives 3. With a limit but
                    // another limit type it is 1, and with no limit it is 0.
                    tempPromo.setQuantity(residualLimit != null ? (quantity != null ? residualLimit.subtract(quantity) : BigDecimal.ONE) : BigDecimal.ZERO);
                }
                else {
                    // Other promo types touch no items, but their BillPromo has already been added
                    // to the bill and they record quantity 1.
                    tempPromo.setQuantity(BigDecimal.ONE);
                }

                promoCounter++;
                // Copies the recorded quantity onto the AppPromo so that it travels with the
                // communication as well as the TempPromo.
                tempPromo.getAppCommunication().getAppPromo().setQuantity(tempPromo.getQuantity());
            }
        }
    }
}
