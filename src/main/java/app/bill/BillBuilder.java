/*
 * Builds a bill from an order in one static method, createBill. It first fills the bill header
 * with the order's id, the operator, an optional note and the device id. It then appends rows in
 * this order: a cover-charge row for unpaid seats, one row per eligible order item with its option
 * values and menu course entries, and a final subtotal row that carries any order-level variation.
 * A single counter numbers these rows, and the order's amount, customer and organization are
 * copied onto the bill at the end.
 */
package app.bill;

import com.torvifen.fenlevia.bl.bill.entity.Bill;
import com.torvifen.fenlevia.bl.bill.entity.BillItem;
import com.torvifen.fenlevia.bl.bill.entity.impl.BillImpl;
import com.torvifen.fenlevia.bl.bill.entity.impl.BillItemImpl;
import com.torvifen.fenlevia.bl.items.entity.BillItemOptionValue;
import com.torvifen.fenlevia.bl.items.entity.Item;
import com.torvifen.fenlevia.bl.items.entity.Sku;
import com.torvifen.fenlevia.bl.items.entity.impl.BillItemOptionValueImpl;
import com.torvifen.fenlevia.bl.managment.entity.User;
import com.torvifen.fenlevia.bl.menu.entity.BillItemCourseSku;
import com.torvifen.fenlevia.bl.menu.entity.BillItemCourseSkuOptionValue;
import com.torvifen.fenlevia.bl.menu.entity.ItemOptionValue;
import com.torvifen.fenlevia.bl.menu.entity.impl.BillItemCourseSkuImpl;
import com.torvifen.fenlevia.bl.menu.entity.impl.BillItemCourseSkuOptionValueImpl;
import com.torvifen.fenlevia.bl.risto.entity.Order;
import com.torvifen.fenlevia.bl.risto.entity.OrderItem;
import com.torvifen.fenlevia.bl.risto.entity.OrderItemOptionValue;
import com.torvifen.fenlevia.bl.risto.entity.OrderSummary;
import com.torvifen.fenlevia.manager.ActivationManager;
import com.torvifen.fenlevia.manager.AppConfigManager;
import com.torvifen.fenlevia.manager.CurrentOperatorManager;

import app.helpers.EntityMapper;
import service.ServiceException;
import lombok.Lombok;
import lombok.SneakyThrows;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import static app.helpers.LicenseUtils.randomUuid;

/**
 * Holds only the static builder and is declared final, so it cannot be subclassed.
 */
public final class BillBuilder {

    @SneakyThrows
    public static Bill createBill(Order order, OrderSummary orderSummary,
                                  Boolean splittable) {

        // Both note flags are read once from the configuration singleton and then applied to the
        // bill note and to every item note.
        boolean addNote = AppConfigManager.getInstance().orderTicketConfiguration.copyOrderNoteOnDocument;
        boolean addItemNote = AppConfigManager.getInstance().orderTicketConfiguration.copyOrderItemNoteOnDocument;

        // Counts rows across the cover, item and subtotal rows and goes up by one after each cover
        // or item row. For example, a cover row takes 1, two items take 2 and 3, and the subtotal
        // row takes 4.
        Integer row = 1;
        // The bill reuses the order's id and starts with an empty linked list that later steps
        // append to.
        Bill b = (Bill) new BillImpl()
                .setItems(new LinkedList<>())
                .setId(order.getId());
        // The order's collector user is preferred over the current operator. If neither exists,
        // the bill's user and idUserApp stay unset.
        User user;
        if (order.getCollectorUser() != null) {
            b.setIdUserApp(order.getCollectorUser().getId());
            b.setUser(order.getCollectorUser());
        } else if ((user = CurrentOperatorManager.getInstance().getCurrentUser()) != null) {
            b.setIdUserApp(user.getId());
            b.setUser(user);
        }
        // Split payment and tax-free are always false on bills built here.
        b.setSplitPayment(false);
        b.setTaxFree(false);
        b.setNote(addNote ? order.getNote() : null);
        b.setIdDevice(ActivationManager.getInstance().getDeviceId());


        // A cover row is added only when the order has a cover charge and some seats are still
        // unpaid. For example, 6 busy seats with 2 paid covers give a quantity of 4 at the cover
        // price, while 0 or fewer unpaid seats give no row.
        if (order.getCoverCharge() != null && (order.getSeatsBusy() - order.getPaidCovers() > 0)) {

            BillItem b_i = new BillItemImpl()
                    .setPackages(null)
                    .setIdSku(null)
                    .setIdDepartment(order.getCoverCharge().getDepartment().getId())
                    .setIdTax(order.getCoverCharge().getDepartment().getTax().getId())
                    .setSku(null)
                    .setRefund(Boolean.FALSE)
                    .setDepartment(order.getCoverCharge().getDepartment())
                    .setPrice(order.getCoverCharge().getPrice())
                    .setQuantity(new BigDecimal(order.getSeatsBusy() - order.getPaidCovers()))
                    .setMenu(Boolean.FALSE)
                    .setComposition(false)
                    .setRisto(true)
                    .setRowNumber(row)
                    .setCoverCharge(true)
                    .setSubtotal(Boolean.FALSE);
            // The row reuses the cover charge's id, which is the value stored in the summary
            // below.
            b_i.setId(order.getCoverCharge().getId());

            row++;
            b.getItems().add(b_i);

            // The summary is optional and only records which cover charge and which bill row were
            // used.
            if (orderSummary != null) {
                orderSummary.setIdCoverCharge(order.getCoverCharge().getId());
                orderSummary.setIdCoverChargeBillItem(b_i.getId());
            }
        }
        // A null item list yields a bill with no item rows, but the subtotal row can still be
        // added.
        List<OrderItem> orderItems = order.getOrderItems();
        if(orderItems != null) {
            for (OrderItem oi : orderItems) {
                // A null live flag is skipped first, so unboxing it in the next check cannot fail.
                if (oi.getLive() == null) {
                    continue;
                }
                // Items that are not live, or that the n_2.isMenuEntry check rejects, are skipped without
                // taking a row number.
                if (!oi.getLive() || androidx.emoji2.text.n_2.isMenuEntry(oi)) {
                    continue;
                }
                // With splittable, already-paid units are removed. For example, quantity 3 with 1
                // paid bills 2, and without splittable all 3 are billed.
                BigDecimal quantity;
                if (splittable) {
                    quantity = oi.getQuantity().subtract(new BigDecimal(oi.getPaidQuantity()));
                } else {
                    quantity = oi.getQuantity();
                }

                // Despite its name, this holds quantity minus paid quantity, truncated toward
                // zero, whatever splittable is. For example, 2.5 minus 1 gives 1. intValueExact
                // throws if the result does not fit an int.
                Integer paidQuantity = oi.getQuantity().subtract(new BigDecimal(oi.getPaidQuantity())).setScale(0, RoundingMode.DOWN).intValueExact();
                // Only an exact zero is skipped, for example a fully paid item when splittable.
                // Such an item uses no row number, and negative quantities are not skipped.
                if (quantity.compareTo(BigDecimal.ZERO) == 0) {
                    continue;
                }
                // A sold-by-weight item that is not a menu must carry a weight. Otherwise an
                // APPLICATION_EXCEPTION is thrown and no bill is returned.
                if (oi.getLive() && oi.getSku() != null && oi.getSku().getItem() != null && oi.getSku().getItem().getSoldByWeight() != null && oi.getSku().getItem().getSoldByWeight()) {
                    if ((oi.getMenu() == null || oi.getMenu() != null && !oi.getMenu()) && oi.getWeight() == null) {
                        throw Lombok.sneakyThrow(new ServiceException(ServiceException.APPLICATION_EXCEPTION, null));
                    }
                }
                // Any item with a weight has its quantity scaled, not only sold-by-weight ones.
                // For example, 2 × 0.350 gives 0.700.
                if (oi.getWeight() != null) {
                    quantity = quantity.multiply(oi.getWeight());
                }
                // The sku, its item, the department and the tax are dereferenced without checks,
                // so every eligible item needs them. The row number expression equals the current
                // row.
                BillItem b_i = new BillItemImpl()
                        .setPackages(null)
                        .setIdSku(oi.getSku().getId())
                        .setIdDepartment(oi.getSku().getItem().getIdDepartment())
                        .setIdTax(oi.getSku().getItem().getDepartment().getTax().getId())
                        .setSku(oi.getSku())
                        .setRefund(Boolean.FALSE)
                        .setDepartment(oi.getSku().getItem().getDepartment())
                        .setPrice(oi.getPrice())
                        .setQuantity(quantity)
                        .setIdSalesMode(oi.getIdSalesMode())
                        .setMenu(oi.getMenu() != null ? oi.getMenu() : false)
                        .setComposition(oi.getComposition() != null ? oi.getComposition() : false)
                        .setRisto(true)
                        .setNote(addItemNote ? oi.getNote() : null)
                        .setOrderItemPaidQuantity(paidQuantity)
                        .setRowNumber(row + 1 - 1)
                        .setSubtotal(Boolean.FALSE)
                        .setIdUserRisto(oi.getIdUser())
                        .setVariation(oi.getVariation())
                        .setPercentageVariation(oi.getPercentageVariation())
                        .setVariationType(oi.getVariationType())
                        .setIdPresetVariation(oi.getIdPresetVariation())
                        .setPresetVariation(oi.getPresetVariation());
                // The row reuses the order item's id. This must come before the option and course
                // loops, which link their records through b_i.getId().
                b_i.setId(oi.getId());
                row++;
                // A sales mode with its own department replaces the displayed department, but
                // idDepartment and idTax keep the item's values.
                if (oi.getSalesMode() != null && oi.getSalesMode().getDepartment() != null) {
                    b_i.setDepartment(oi.getSalesMode().getDepartment());
                }
                // A null or empty option list leaves the row's option values unset. Each copied
                // option gets a fresh random id and points back to this row.
                if (oi.getOrderItemOptionValues() != null && oi.getOrderItemOptionValues().size() > 0) {
                    List<BillItemOptionValue> optionList = new LinkedList<>();
                    for (OrderItemOptionValue oiiov : oi.getOrderItemOptionValues()) {
                        BillItemOptionValue billItemOptionValue = new BillItemOptionValueImpl()
                                .setId(randomUuid())
                                .setIdOptionValue(oiiov.getIdOptionValue())
                                .setOptionValue(oiiov.getOptionValue())
                                .setIdBillItem(b_i.getId())
                                .setPrice(oiiov.getPrice())
                                .setPercentagePrice(oiiov.getPercentagePrice());
                        optionList.add(billItemOptionValue);
                    }
                    b_i.setBillItemOptionValue(optionList);
                }
                // This stays null when the item has no menu entries, and that null is still
                // assigned to the row below.
                List<BillItemCourseSku> billItemCourseSkuList = null;
                if (oi.getMenuEntriesOrderItems() != null) {
                    billItemCourseSkuList = new ArrayList<>();
                    for (OrderItem courseItem : oi.getMenuEntriesOrderItems()) {
                        // If the mapped sku has no course-sku id, a random one is assigned to it.
                        Sku sku = EntityMapper.toSkuImpl(courseItem.getSku());
                        if (sku.getBillItemCourseSkuId() == null) {
                            sku.setBillItemCourseSkuId(randomUuid());
                        }
                        Item item = sku.getItem();
                        // A null composition flag on the parent is treated as false here.
                        BillItemCourseSkuImpl bil = new BillItemCourseSkuImpl()
                                .setId(courseItem.getId() != null ? courseItem.getId() : randomUuid())
                                .setIdBillItem(b_i.getId())
                                .setIdCourse(courseItem.getIdMenuCourse())
                                .setIdSku(sku.getId())
                                .setIdItem(item.getId())
                                .setIdCategory(sku.getItem().getCategory().getId())
                                .setIdDepartment(item.getDepartment().getId())
                                .setIdTax(item.getDepartment().getTax().getId())
                                .setIdSalesMode(null)
                                .setIdIngredient(null)
                                .setQuantity(courseItem.getQuantity().multiply(courseItem.getWeight() != null ? courseItem.getWeight() : BigDecimal.ONE))
                                .setPrice(courseItem.getPrice())
                                .setMultiplier(courseItem.getMultiplier())
                                .setNote(null)
                                .setItem(item)
                                .setSku(sku)
                                .setCategory(sku.getItem().getCategory())
                                .setDepartment(item.getDepartment())
                                .setCourse(courseItem.getMenuCourse())
                                .setIngredient(null)
                                .setTax(item.getDepartment().getTax())
                                .setComponentPrice(Boolean.TRUE.equals(oi.getComposition()) ?(courseItem.getComponentPrice()!= null ? courseItem.getComponentPrice() : courseItem.getPrice()): null)
                                .setSalesMode(null)
                                .setComposition(Boolean.TRUE);
                        // The id chosen in the builder is set again here. When the course item has
                        // no id, a second random id replaces the first, and the option values
                        // below reference this final one.
                        if (courseItem.getId() != null) {
                            bil.setId(courseItem.getId());
                        } else {
                            bil.setId(randomUuid());
                        }
                        // Unlike the parent's options, this list is always set, even when empty.
                        // Only live options are copied, and they keep their source ids.
                        List<BillItemCourseSkuOptionValue> billItemCourseSkuOptionValueList = new LinkedList<>();
                        if (courseItem.getOrderItemOptionValues() != null) {
                            for (ItemOptionValue itemOptionValue : courseItem.getOrderItemOptionValues()) {
                                if (itemOptionValue.getLive()) {
                                    BillItemCourseSkuOptionValue billItemCourseSkuOptionValue = (BillItemCourseSkuOptionValue) new BillItemCourseSkuOptionValueImpl()
                                            .setIdBillItemCourseSku(bil.getId())
                                            .setOptionValue(itemOptionValue.getOptionValue())
                                            .setIdOptionValue(itemOptionValue.getIdOptionValue())
                                            .setPrice(itemOptionValue.getPrice())
                                            .setLive(itemOptionValue.getLive())
                                            .setId(itemOptionValue.getId());
                                    billItemCourseSkuOptionValueList.add(billItemCourseSkuOptionValue);
                                }
                            }
                        }
                        bil.setBillItemCourseSkuOptionValue(billItemCourseSkuOptionValueList);
                        billItemCourseSkuList.add(bil);
                    }
                }
                b_i.setBillItemCourseSku(billItemCourseSkuList);
                b.getItems().add(b_i);
            }
        }
        // A subtotal row is appended when either an amount or a percentage variation is set. It
        // takes the next row number without incrementing the counter, has no sku or department,
        // and gets a fresh random id.
        if(order.getVariation() != null || order.getPercentageVariation() != null) {
            b.getItems().add(new BillItemImpl()
                    .setVariation(order.getVariation())
                    .setPercentageVariation(order.getPercentageVariation())
                    .setVariationType(order.getVariationType())
                    .setIdPresetVariation(order.getIdPresetVariation())
                    .setPresetVariation(order.getPresetVariation())
                    .setMenu(false)
                    .setComposition(false)
                    .setRefund(false)
                    .setRisto(false)
                    .setCoverCharge(false)
                    .setPrinted(false)
                    .setRowNumber(row + 1 -1)
                    .setSubtotal(Boolean.TRUE)
                    .setId(randomUuid()));
        }
        // The amount comes straight from the order and is not recomputed from the rows. The
        // order's code becomes the tallon identifier.
        b.setAmount(order.getAmount());
        b.setEmail(order.getPaymentEmail());
        b.setTallonIdentifier(order.getCode());
        b.setOrder(order);
        b.setCustomer(order.getCustomer());
        b.setIdCustomer(order.getIdCustomer());
        b.setOrganization(order.getOrganization());
        b.setIdOrganization(order.getIdOrganization());
        return b;
    }

}
