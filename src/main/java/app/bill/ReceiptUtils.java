/*
 * Static helpers for billing and receipt printing. computeVariationLine builds the label and
 * signed amount of an item's discount or surcharge line from its variations, option amounts and
 * promo sum; the other amount helpers build totals and extras through BillTotals and
 * decimalPrecision. The format helpers read shared DecimalFormat fields that nothing in this class
 * assigns, so those fields must be set before any non-null value is formatted. isModuleEnabled
 * gates features on the current activation, and getEnabledCashDevices relies on it. getSkuPrice
 * resolves a price from stored price records by sales mode, local flag and default, and falls back
 * to item-level pricing. The remaining helpers map printer error codes to messages and advance the
 * persisted order-ticket counter.
 */
package app.bill;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Pair;

import app.database.SharedDatabase;
import app.helpers.ResourceUtils;
import app.reconciliation.SyncServiceException;
import app.resources5.StringIds;
import service.ServiceException;
import sorting.PromoComparator;
import query.QueryResult;
import app.ticket.OrderTicketConfiguration;
import app.ticket.SettingKey;
import billing.pricing.ItemPricing;

import com.torvifen.fenlevia.app.db.settings.entity.WalletSettings;
import com.torvifen.fenlevia.bl.bill.entity.Bill;
import com.torvifen.fenlevia.bl.bill.entity.BillItem;
import com.torvifen.fenlevia.bl.documents.entity.BillDocumentSettings;
import com.torvifen.fenlevia.bl.documents.entity.DocumentNumbering;
import com.torvifen.fenlevia.bl.documents.entity.impl.DocumentNumberingImpl;
import com.torvifen.fenlevia.bl.fidelity.entity.BillItemPromo;
import com.torvifen.fenlevia.bl.fidelity.entity.FidelityIdentifier;
import com.torvifen.fenlevia.bl.fidelity.entity.FidelityPrepaidAccount;
import com.torvifen.fenlevia.bl.fidelity.entity.FidelitySalesPoint;
import com.torvifen.fenlevia.bl.items.entity.BillItemOptionValue;
import com.torvifen.fenlevia.bl.items.entity.Item;
import com.torvifen.fenlevia.bl.items.entity.Price;
import com.torvifen.fenlevia.bl.items.entity.SalesMode;
import com.torvifen.fenlevia.bl.items.entity.Sku;
import com.torvifen.fenlevia.bl.items.entity.impl.PriceFilterImpl;
import com.torvifen.fenlevia.bl.menu.entity.BillItemCourseSku;
import com.torvifen.fenlevia.bl.menu.entity.BillItemCourseSkuOptionValue;
import com.torvifen.fenlevia.bl.payment.entity.Payment;
import com.torvifen.fenlevia.bl.payment.entity.enumeration.PaymentType;
import com.torvifen.fenlevia.bl.service.entity.Activation;
import com.torvifen.fenlevia.bl.service.entity.License;
import com.torvifen.fenlevia.bl.service.entity.LicenseActivation;
import com.torvifen.fenlevia.bl.service.entity.LicenseActivationModule;
import com.torvifen.fenlevia.bl.service.entity.enumeration.ModuleName;
import com.torvifen.fenlevia.bl.storage.StorageManager;
import com.torvifen.fenlevia.manager.ActivationManager;
import com.torvifen.fenlevia.manager.AppConfigManager;
import com.torvifen.fenlevia.manager.BillDocumentSettingsManager;
import com.torvifen.fenlevia.manager.SalesModeManager;
import com.torvifen.fenlevia.storage.StorageHandle;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang3.time.DateUtils;

public final class ReceiptUtils {

    public static DocumentNumberingImpl documentNumbering;
    /**
     * Used by formatQuantity. It stays null until assigned from outside this class.
     */
    public static DecimalFormat quantityFormat;
    /**
     * Read by formatMoney, and so also by formatAmountWithUnit. It must be assigned before either
     * is given a non-null amount.
     */
    public static DecimalFormat moneyFormat;
    /**
     * Read by formatPercent, including through PercentageVariationFormatter.
     */
    public static DecimalFormat percentFormat;
    public static final Integer DECIMAL_PRECISION_QUANTITY = 3;
    /**
     * Mutable scale shared by computeBillTotal, computeItemsTotal and computePercentage. Changing
     * it changes the rounding of every total computed after the change.
     */
    public static Integer decimalPrecision = 2;

    /**
     * Returns a pair of label and signed amount for an item's variation line. The label is chosen
     * in this order: the fidelity text when save is explicitly false; then, with no options amount
     * and no promo, the describeVariation label or ""; then a modifier label when options exist;
     * otherwise the promo variation label. The amount is the describeVariation amount for plain
     * items, or else minus the variation plus the options minus the promo.
     */
    public static final Pair<String, BigDecimal> computeVariationLine(BillItem billItem, Context context, Bill bill) {
        String type;
        BigDecimal variationBigDecimal;

        // May be null; every branch below treats null as "the item has no options amount".
        BigDecimal groupAmount = BillTotals.getOptionsAmount(billItem, 2, Boolean.TRUE);
        // Null whenever the promo variations sum to zero, so null stands for "no promo" throughout
        // this method.
        BigDecimal plusVariationBigDecimalPromo = ReceiptUtils.computePromoVariation(billItem);
        // Starts at zero and serves as the zero to compare against in the tests below, then is
        // overwritten with the final amount.
        BigDecimal minusVariationBigDecimal = BigDecimal.ZERO;
        BigDecimal quantityAmountExcludingOptionsBigDecimal;
        // A subtotal line takes as its base the total of every bill item placed before it.
        if (billItem.getSubtotal()) {
            // Subtotal line: sum of the items preceding it
            int subTotalIndex = 0;
            Iterator<BillItem> itemIterator = bill.getItems().iterator();

            while (itemIterator.hasNext()) {
                BillItem item = itemIterator.next();
                // Matching uses equals. If the line is not found, the index ends at the list size
                // and the whole list is summed. For example, items [A, B, S, C] with S as the
                // subtotal give index 2 and sum A and B.
                if (item.equals(billItem)) {
                    break;
                }
                ++subTotalIndex;
            }

            // List.subList returns a view over the bill's own list, not a copy.
            List<BillItem> itemUpToSubtotal = bill.getItems().subList(0, subTotalIndex);
            quantityAmountExcludingOptionsBigDecimal = ReceiptUtils.computeItemsTotal(itemUpToSubtotal);
        } else {
            quantityAmountExcludingOptionsBigDecimal = BillTotals.getQuantityAmount(billItem, 2);
        }


        // An explicit false overrides every other case; a null save falls through to the checks
        // below.
        if (billItem.getSave() != null && !billItem.getSave().booleanValue()) {
            type = context.getString(StringIds.printer_receipt_discout_variation_for_fidelity);
        }
        // Item without promo and options
        else if (groupAmount == null && plusVariationBigDecimalPromo == null) {
            // A label is produced only when the absolute or the percentage variation is present
            // and non-zero.
            if ((billItem.getVariation() != null && billItem.getVariation().compareTo(minusVariationBigDecimal) != 0) || (billItem.getPercentageVariation() != null && billItem.getPercentageVariation().compareTo(minusVariationBigDecimal) != 0)) {
                type = BillTotals.describeVariation(billItem, Boolean.FALSE, bill).first;
            } else {
                type = "";
            }
        } else if (groupAmount != null) {
            // The item has options but no non-zero variation of its own and no promo.
            if ((billItem.getVariation() == null || !(billItem.getVariation().compareTo(minusVariationBigDecimal) != 0)) && (billItem.getPercentageVariation() == null || !(billItem.getPercentageVariation().compareTo(minusVariationBigDecimal) != 0)) && plusVariationBigDecimalPromo == null) {
                type = context.getString(StringIds.printer_receipt_discout_modifier);
            } else if ((billItem.getVariation() == null || !(billItem.getVariation().compareTo(minusVariationBigDecimal) > 0)) && (billItem.getPercentageVariation() == null || !(billItem.getPercentageVariation().compareTo(minusVariationBigDecimal) > 0))) {
                type = context.getString(StringIds.printer_surcharge_modifier);
            } else {
                type = context.getString(StringIds.printer_discout_modifier);
            }
        } else {
            // Reached only with a promo and no options amount.
            type = context.getString(StringIds.printer_receipt_discout_variation);
        }

        // An absolute variation takes precedence and is used as it is, with no options or promo
        // adjustment.
        if (billItem.getVariation() != null) {
            variationBigDecimal = billItem.getVariation();
        } else if (billItem.getPercentageVariation() != null) {
            // The percentage is applied to the base plus options minus promo. For example, a base
            // of 10.00, options of 2.00 and a promo of 1.00 pass 11.00 to computePercentage.
            if (groupAmount != null) {
                quantityAmountExcludingOptionsBigDecimal = quantityAmountExcludingOptionsBigDecimal.add(groupAmount);
            }

            if (plusVariationBigDecimalPromo != null) {
                quantityAmountExcludingOptionsBigDecimal = quantityAmountExcludingOptionsBigDecimal.subtract(plusVariationBigDecimalPromo);
            }

            variationBigDecimal = computePercentage(quantityAmountExcludingOptionsBigDecimal, billItem.getPercentageVariation());
        } else {
            // With no variation of either kind, the variation counts as zero.
            variationBigDecimal = minusVariationBigDecimal;
        }


        // A plain item, with no options and no promo, takes its amount from describeVariation, or
        // zero when both variations are absent or zero.
        if (groupAmount == null && plusVariationBigDecimalPromo == null) {
            if ((billItem.getVariation() == null || !(billItem.getVariation().compareTo(minusVariationBigDecimal) != 0)) && (billItem.getPercentageVariation() == null || !(billItem.getPercentageVariation().compareTo(minusVariationBigDecimal) != 0))) {
                minusVariationBigDecimal = BigDecimal.ZERO;
            } else {
                minusVariationBigDecimal = BillTotals.describeVariation(billItem, Boolean.FALSE, bill).second;
            }
        } else {


            // Computes 0 minus the variation, then adds options and subtracts the promo. For
            // example, a variation of 1.50 with options of 2.00 and no promo gives -1.50 + 2.00 =
            // 0.50.
            BigDecimal variationTotal = minusVariationBigDecimal.add(variationBigDecimal.negate());


            if (groupAmount != null) {

                variationTotal = variationTotal.add(groupAmount);
            }

            if (plusVariationBigDecimalPromo != null) {
                variationTotal = variationTotal.subtract(plusVariationBigDecimalPromo);
            }

            minusVariationBigDecimal = variationTotal;

        }

        return new Pair<>(type, minusVariationBigDecimal);
    }

    /**
     * Sums all item option prices, plus the live course-sku option prices times each sku's
     * multiplier, scales that by quantity unless the line is a subtotal, and then subtracts every
     * promo variation. For example, an option at 0.50 and a live course option at 1.00 with
     * multiplier 2 give 2.50; quantity 3 gives 7.50; a promo of 0.50 leaves 7.00.
     */
    public static final BigDecimal computeItemExtras(BillItem billItem) {
        BigDecimal totalOptionAmount = BigDecimal.ZERO;
        BillItemOptionValue _iov;
        BillItemCourseSku _sku;
        BillItemCourseSkuOptionValue _skuo;
        Iterator iterator;
        if (billItem.getBillItemOptionValue() != null) {
            iterator = billItem.getBillItemOptionValue().iterator();

            while (iterator.hasNext()) {
                _iov = (BillItemOptionValue) iterator.next();
                // Item-level option values are all counted, with no live check.
                totalOptionAmount = totalOptionAmount.add(_iov.getPrice());
            }
        }

        if (billItem.getBillItemCourseSku() != null) {
            iterator = billItem.getBillItemCourseSku().iterator();

            while (iterator.hasNext()) {
                _sku = (BillItemCourseSku) iterator.next();
                if (_sku.getBillItemCourseSkuOptionValue() != null) {
                    Iterator optionIterator = _sku.getBillItemCourseSkuOptionValue().iterator();

                    while (optionIterator.hasNext()) {
                        _skuo = (BillItemCourseSkuOptionValue) optionIterator.next();
                        // Course-sku option values count only when live.
                        if (_skuo.getLive()) {
                            totalOptionAmount = totalOptionAmount.add(_skuo.getPrice().multiply(_sku.getMultiplier()));
                        }
                    }
                }
            }
        }

        // Subtotal lines skip the quantity multiplication.
        if (!billItem.getSubtotal()) {
            totalOptionAmount = totalOptionAmount.multiply(billItem.getQuantity());
        }

        // Promos are subtracted after the quantity scaling, so they are not multiplied by
        // quantity.
        if (billItem.getBillItemPromo() != null) {
            iterator = billItem.getBillItemPromo().iterator();

            while (iterator.hasNext()) {
                BillItemPromo _promo = (BillItemPromo) iterator.next();
                totalOptionAmount = totalOptionAmount.subtract(_promo.getVariation());
            }
        }

        return totalOptionAmount;
    }

    /**
     * A refund line gives the negated quantity amount; a null refund flag counts as not a refund.
     */
    public static final BigDecimal computeSignedAmount(BillItem billItem) {
        BigDecimal amount = BillTotals.getQuantityAmount(billItem, 2);
        return billItem.getRefund() != null && billItem.getRefund() ? amount.negate() : amount;
    }

    /**
     * When collated, the total comes from the BillTotals sum-up; otherwise the bill's item amounts
     * are summed directly. Both paths use decimalPrecision and pass the ventilation flag on.
     */
    public static final BigDecimal computeBillTotal(Bill bill, boolean collated, boolean isVentilation) {
        if (collated) {
            return BillTotals.buildSumUp(null, bill, decimalPrecision, isVentilation).getTotal();
        } else {
            List<BillItem> _items = bill.getItems();
            return BillTotals.sumAmounts(decimalPrecision, _items, isVentilation);
        }
    }

    /**
     * Always sums with the ventilation flag off.
     */
    public static final BigDecimal computeItemsTotal(List<BillItem> itemUpToSubtotal) {
        return BillTotals.sumAmounts(decimalPrecision, itemUpToSubtotal, false);
    }

    /**
     * Delegates to ResourceUtils.scaledAmount with a null second argument, rounding to
     * decimalPrecision.
     */
    public static final BigDecimal computePercentage(BigDecimal amount, BigDecimal percentage) {
        return ResourceUtils.scaledAmount(amount, null, percentage, decimalPrecision);
    }

    /**
     * Returns false when there is no activation or it is a demo, or when there is no license
     * entity. For the three fidelity modules it also returns false unless the first fidelity sales
     * point has both an id and an account id. The wallet module needs stored WalletSettings.
     * Beyond these, the license must be active with a currently valid activation. Only then is the
     * name looked up among that activation's modules.
     */
    public static final boolean isModuleEnabled(String moduleName) {
        boolean isEnabled = false;
        Activation activation = ActivationManager.getInstance().getActivation();
        if (activation != null && !activation.getDemo()) {
            // The license must exist and, for a fidelity module name (compared ignoring case), the
            // first fidelity sales point must carry an id and a fidelity account id; other module
            // names skip the sales-point test.
            if (activation.getLicenseEntity() != null && (!moduleName.equalsIgnoreCase(ModuleName.fidelity_app.toString()) && !moduleName.equalsIgnoreCase(ModuleName.fidelity_points.toString()) && !moduleName.equalsIgnoreCase(ModuleName.fidelity_classic.toString()) || activation.getLicenseEntity().getSalesPoint() != null && activation.getLicenseEntity().getSalesPoint().getFidelitySalesPoints() != null && !activation.getLicenseEntity().getSalesPoint().getFidelitySalesPoints().isEmpty() && ((FidelitySalesPoint)activation.getLicenseEntity().getSalesPoint().getFidelitySalesPoints().get(0)).getId() != null && ((FidelitySalesPoint)activation.getLicenseEntity().getSalesPoint().getFidelitySalesPoints().get(0)).getIdFidelityAccount() != null)) {
                if (moduleName.equalsIgnoreCase(ModuleName.wallet.toString())) {
                    // The shared database is acquired here and released in finally, so each
                    // acquire is balanced even on the early return false or on an exception.
                    SQLiteDatabase db = SharedDatabase.getInstance().acquire();

                    try {
                        StorageManager storageManager = StorageManager.getInstance();
                        SettingKey.Wallet walletKey = SettingKey.Wallet.INSTANCE;
                        WalletSettings walletSettings = (WalletSettings)storageManager.getSettingValue(db, walletKey);
                        if (walletSettings == null) {
                            return false;
                        }
                    } catch (Exception localE) {
                        localE.printStackTrace();
                    } finally {
                        SharedDatabase.getInstance().release();
                    }
                }

                License licenseEntity = activation.getLicenseEntity();

                LicenseActivation lastLicenseActivation = null;
                // Activations are examined only when the license is active and has a list of them.
                if (licenseEntity != null && licenseEntity.getLicenseActivations() != null && licenseEntity.getActive()) {
                    Date now = new Date();
                    List<LicenseActivation> licenseActivations = licenseEntity.getLicenseActivations();

                    // Pick the valid activation (with 7 days of grace) that ends last
                    for (LicenseActivation currentLicenseActivation : licenseActivations) {
                        // An activation counts if now is strictly after its start and strictly
                        // before its end plus seven days; among those, the one with the latest end
                        // wins. For example, with one activation that ended three days ago and one
                        // ending in twenty days, the second is chosen, while one that ended ten
                        // days ago is excluded.
                        if (now.compareTo(currentLicenseActivation.getValidityStartDate()) > 0
                                && now.compareTo(DateUtils.addDays(currentLicenseActivation.getValidityEndDate(), 7)) < 0
                                && (lastLicenseActivation == null
                                || currentLicenseActivation.getValidityEndDate().compareTo(lastLicenseActivation.getValidityEndDate()) > 0)) {
                            lastLicenseActivation = currentLicenseActivation;
                        }
                    }
                }
                if (lastLicenseActivation == null || lastLicenseActivation.getLicenseActivationModules() == null) {
                    return false;
                }

                for (LicenseActivationModule lam : lastLicenseActivation.getLicenseActivationModules()) {
                    // This match uses equals, so here the case must agree exactly, unlike the
                    // ignore-case tests above.
                    if (lam.getModule().getName().equals(moduleName)) {
                        isEnabled = true;
                        break;
                    }
                }
                return isEnabled;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Returns TRUE as soon as any payment's type equals any of the given types. It returns FALSE
     * for a null bill, null payments, no payments or no types given. Payments with a null type are
     * skipped.
     */
    public static final Boolean hasPaymentType(Bill bill, PaymentType... paymentTypes) {
        if (bill != null && bill.getPayments() != null) {
            for (Payment payment : bill.getPayments()) {
                for (PaymentType pt : paymentTypes) {
                    if (payment.getPaymentType() != null && payment.getPaymentType().compareTo(pt) == 0) {
                        return Boolean.TRUE;
                    }
                }
            }
        }
        return Boolean.FALSE;
    }

    /**
     * Walks the fixed list of ten device names in its own order. A null or empty filter means
     * every name is a candidate; otherwise only listed names are, and filter entries outside the
     * list are ignored. Three of the names are added with no module check, and each of the others
     * needs its module enabled. The result keeps the fixed order, whatever the order or duplicates
     * of the filter.
     */
    public static final String[] getEnabledCashDevices(ArrayList<String> changeDevices) {
        ArrayList devicesReturn = new ArrayList();
        String[] devices = new String[] { "CASHMATIC", "SUMUP", "INGENICO_EMV_IT", "MIDENIX", "PAX", "NEXI", "CASHINFINITY", "GLORY CI-10", "VNE_AUTOMATIC_CASH", "QUANENEX" };


        for(int i = 0; i < devices.length; ++i) {
            String device = devices[i];
            if(changeDevices == null || changeDevices.isEmpty() || changeDevices.contains(device)) {
                switch(device) {
                    case "CASHMATIC":
                        if(isModuleEnabled(ModuleName.cashmatic.toString())) {
                            devicesReturn.add(device);
                        }
                        break;
                    case "SUMUP":
                        devicesReturn.add(device);
                        break;
                    case "INGENICO_EMV_IT":
                        if(isModuleEnabled(ModuleName.ingenico_emv.toString())) {
                            devicesReturn.add(device);
                        }
                        break;
                    case "MIDENIX":
                        if(isModuleEnabled(ModuleName.midenix.toString())) {
                            devicesReturn.add(device);
                        }
                        break;
                    case "PAX":
                    case "NEXI":
                        devicesReturn.add(device);
                        break;
                    case "CASHINFINITY":
                    // Both of these names depend on the same module.
                    case "GLORY CI-10":
                        if(isModuleEnabled(ModuleName.cash_infinity.toString())) {
                            devicesReturn.add(device);
                        }
                        break;
                    case "QUANENEX":
                        if(isModuleEnabled(ModuleName.quanenex.toString())) {
                            devicesReturn.add(device);
                        }
                        break;
                    case "VNE_AUTOMATIC_CASH":
                        if(isModuleEnabled(ModuleName.vne_cash.toString())) {
                            devicesReturn.add(device);
                        }
                        break;
                    default:
                        break;
                }
            }
        }

            return (String[])devicesReturn.toArray(new String[devicesReturn.size()]);
    }

    /**
     * Null gives an empty string rather than an exception.
     */
    public static final String formatMoney(BigDecimal amount) {
        if (amount == null) return "";
        return moneyFormat.format(amount);
    }

    /**
     * A null amount still gets the unit; for example, (null, "kg") gives " kg".
     */
    public static final String formatAmountWithUnit(BigDecimal amount, String unit) {
        return ReceiptUtils.formatMoney(amount) + " " + unit;
    }

    public static final String formatPercent( BigDecimal amount )
    {
        if (amount == null) return "";
        return percentFormat.format(amount);
    }

    public static final String formatQuantity(BigDecimal value) {
        if (value == null) return "";
        return quantityFormat.format(value);
    }


    /**
     * Only the first prepaid account is read. The result is zero when the identifier is null, has
     * no accounts, or that account's amount is null.
     */
    public static BigDecimal getPrepaidBalance(FidelityIdentifier identifier) {
        BigDecimal amount = BigDecimal.ZERO;
        FidelityPrepaidAccount prepaidAccount = (identifier != null && identifier.getPrepaidAccounts() != null && !identifier.getPrepaidAccounts().isEmpty() ? identifier.getPrepaidAccounts().get(0) : null);
        return prepaidAccount != null && prepaidAccount.getAmount() != null ? prepaidAccount.getAmount():amount ;
    }

    /**
     * A prefix wins over a suffix, and only one of them is applied. For example, prefix "A-" with
     * index 12 gives "A-12", suffix "/B" gives "12/B", and neither gives "12". Because of string
     * concatenation, a null index prints as "null".
     */
    public static String formatDocumentNumber(DocumentNumbering numbering, Long index) {
        return numbering != null && numbering.getPrefix() != null?numbering.getPrefix() + index:(numbering != null && numbering.getSuffix() != null?index + numbering.getSuffix():"" + index);
    }

    /**
     * Reads the current sales mode under the manager's monitor and prices the item for its id, or
     * for a null id when no sales mode is set.
     */
    public static BigDecimal getDefaultPrice(Item item) {
        StorageHandle.getInstance();
        SalesModeManager salesModeManager = SalesModeManager.getInstance();
        SalesMode sm;
        synchronized (salesModeManager) {
            sm = salesModeManager.salesMode;
        }
        String idSalesMode = sm != null?sm.getId():null;
        return ItemPricing.getItemPrice(item, idSalesMode);
    }

    /**
     * Loads prices only when the item has none yet. It queries the live prices for the item's id
     * and stores them as a new list. A SyncServiceException is printed and leaves the price null,
     * so a later call tries again.
     */
    public static void loadItemPrices(SQLiteDatabase db, Item item) {
        if(item != null && item.getPrice() == null) {
            PriceFilterImpl priceFilter = new PriceFilterImpl();
            priceFilter.idItem = new String[]{item.getId()};
            priceFilter.live = Boolean.TRUE;
            QueryResult result = null;

            try {
                result = StorageHandle.getInstance().queryPrices(db, priceFilter);
            } catch (SyncServiceException e) {
                e.printStackTrace();
            }

            if (result != null) {
                item.setPrice(new ArrayList(result.getRecords()));
            }
        }

    }

    /**
     * Adds up every promo variation in the for loop's update clause. A zero total, including
     * entries that cancel out such as +1 and -1, becomes null, and callers read null as "no
     * promo".
     */
    public static BigDecimal computePromoVariation(BillItem billItem) {
        BigDecimal promoPriceVariation = BigDecimal.ZERO;
        if(billItem.getBillItemPromo() != null && billItem.getBillItemPromo().size() > 0) {
            BillItemPromo bip;
            for(Iterator iterator = billItem.getBillItemPromo().iterator(); iterator.hasNext(); promoPriceVariation = promoPriceVariation.add(bip.getVariation())) {
                bip = (BillItemPromo)iterator.next();
            }
        }

        if(promoPriceVariation.compareTo(BigDecimal.ZERO) == 0) {
            promoPriceVariation = null;
        }

        return promoPriceVariation;
    }

    /**
     * Looks up live prices for the sku. A price for the current sales mode wins over a local price
     * without a sales mode, which wins over a default one. A local sales-mode price stops the
     * search at once. The local and default fallbacks may be tax-adjusted; a sales-mode price
     * never is. With no records, or none that apply, it falls back to the item's default price
     * after loading the item's prices.
     */
    public static final BigDecimal getSkuPrice(SQLiteDatabase db, Sku sku) {
        BigDecimal skuPrice = null;
        BigDecimal localPrice = null;
        BigDecimal defaultPrice = null;
        boolean adjustTax = true;
        Item item = sku.getItem();

        try {
            StorageHandle.getInstance();
            SalesModeManager salesModeManager = SalesModeManager.getInstance();
            SalesMode currentSalesMode;
            // Takes a snapshot of the current sales mode under the manager's lock, so the whole
            // loop uses one value.
            synchronized (salesModeManager) {
                currentSalesMode = salesModeManager.salesMode;
            }
            PriceFilterImpl priceFilter = new PriceFilterImpl();
            priceFilter.idSku = new String[]{sku.getId()};
            priceFilter.live = Boolean.TRUE;
            QueryResult queryResult = StorageHandle.getInstance().queryPrices(db, priceFilter);
            // No price records for this sku: the item-level price is used instead.
            if(queryResult.getTotalCount().intValue() == 0) {
                loadItemPrices(db, item);
                return getDefaultPrice(item);
            }
            Iterator iterator = queryResult.getRecords().iterator();

            while(iterator.hasNext()) {
                Price price = (Price)iterator.next();
                if(price.getSalesMode() == null) {
                    // Among prices without a sales mode, a later record overwrites an earlier one
                    // of the same kind.
                    if(price.getLocal()) {
                        localPrice = price.getPrice();
                    } else {
                        defaultPrice = price.getPrice();
                    }
                } else if(currentSalesMode != null && currentSalesMode.getId() != null && price.getSalesMode().getId().equals(currentSalesMode.getId())) {
                    if(price.getLocal()) {
                        skuPrice = price.getPrice();
                        adjustTax = false;
                        break;
                    }

                    // A non-local sales-mode price is kept, but the loop goes on in case a local
                    // one for the same mode follows.
                    skuPrice = price.getPrice();
                }
            }

            // Records existed, but all of them belonged to other sales modes.
            if(skuPrice == null && defaultPrice == null && localPrice == null) {
                loadItemPrices(db, item);
                return getDefaultPrice(item);
            }
        } catch (SyncServiceException e) {
            e.printStackTrace();
        }

        if(skuPrice != null) {
            adjustTax = false;
        } else if(localPrice != null) {
            skuPrice = localPrice;
        } else if(defaultPrice != null) {
            skuPrice = defaultPrice;
        } else {
            // Reached when the price query throws before any price is found; null is then returned
            // with no adjustment.
            adjustTax = false;
        }

        if(adjustTax) {
            // The adjustment uses the storage sales mode's department tax and the item's
            // department tax, and only when the changePrice setting is true.
            SalesMode salesMode = StorageHandle.getInstance().getSalesMode();
            BillDocumentSettings billDocumentSettings = BillDocumentSettingsManager.getInstance().getSettings();
            if(billDocumentSettings != null && billDocumentSettings.getChangePrice() != null && billDocumentSettings.getChangePrice().booleanValue() && salesMode != null && salesMode.getDepartment() != null) {
                skuPrice = ItemPricing.adjustForTaxRate(skuPrice, salesMode.getDepartment().getTax(), item.getDepartment().getTax());
            }
        }

        return skuPrice;
    }

    /**
     * Maps printer status codes to localized messages. Code 8, and any code not listed such as 10,
     * 11, 13 or 16, give the command-failed message.
     */
    public static final String getPrinterErrorMessage(int errorCode, Context fragment) {
        String errorMessage;
        if(errorCode == 4) {
            errorMessage = fragment.getString(StringIds.info_dialog_msg_printer_default_printer_missing);
        } else if(errorCode == 5) {
            errorMessage = fragment.getString(StringIds.info_dialog_msg_printer_printer_not_found);
        } else if(errorCode == 6) {
            errorMessage = fragment.getString(StringIds.info_dialog_msg_printer_printer_model_unknow);
        } else if(errorCode == 7) {
            errorMessage = fragment.getString(StringIds.info_dialog_msg_printer_network_error);
        } else if(errorCode == 9) {
            errorMessage = fragment.getString(StringIds.info_dialog_msg_printer_operation_not_supported);
        } else if(errorCode == 8) {
            errorMessage = fragment.getString(StringIds.info_dialog_msg_printer_command_fail);
        } else if(errorCode == 1) {
            errorMessage = fragment.getString(StringIds.info_dialog_msg_printer_demo_enabled);
        } else if(errorCode == 12) {
            errorMessage = fragment.getString(StringIds.info_dialog_msg_printer_paper_end);
        } else if(errorCode == 2) {
            errorMessage = fragment.getString(StringIds.info_dialog_msg_printer_department_mapping_missing);
        } else if(errorCode == 14) {
            errorMessage = fragment.getString(StringIds.info_dialog_msg_printer_refund_sequence_wrong);
        } else if(errorCode == 15) {
            errorMessage = fragment.getString(StringIds.dialog_invalid_bill_item_price);
        } else if(errorCode == 3) {
            errorMessage = fragment.getString(StringIds.info_dialog_msg_printer_payment_mapping_missing);
        } else if(errorCode == 17) {
            errorMessage = fragment.getString(StringIds.info_dialog_msg_printer_sales_type_missing);
        } else if(errorCode == 18) {
            errorMessage = fragment.getString(StringIds.info_dialog_msg_printer_fidelity_wrong_department);
        } else if(errorCode == 20) {
            errorMessage = fragment.getString(StringIds.info_dialog_msg_printer_not_cashed_payment_exceed_services);
        } else if(errorCode == 22) {
            errorMessage = fragment.getString(StringIds.info_dialog_msg_printer_not_cashed_payment_exceed_goods);
        } else if(errorCode == 19) {
            errorMessage = fragment.getString(StringIds.info_dialog_msg_printer_not_cashed_payment_with_exempt);
        } else if(errorCode == 21) {
            errorMessage = fragment.getString(StringIds.info_dialog_msg_printer_credit_note_not_cashed);
        } else if(errorCode == 23) {
            errorMessage = fragment.getString(StringIds.info_dialog_msg_printer_not_cashed_mixed_goods_and_services);
        } else if(errorCode == 24) {
            errorMessage = fragment.getString(StringIds.info_dialog_msg_printer_service_with_ventilazione);
        } else if(errorCode == 25) {
            errorMessage = fragment.getString(StringIds.info_dialog_msg_printer_tickets_exceed_total);
        } else if(errorCode == 26) {
            errorMessage = fragment.getString(StringIds.info_dialog_msg_printer_invalid_change_type);
        } else {
            errorMessage = fragment.getString(StringIds.info_dialog_msg_printer_command_fail);
        }

        return errorMessage;
    }

    /**
     * Collections.sort is stable, so elements the comparator ranks equal keep their relative
     * order. An unmodifiable list makes it throw UnsupportedOperationException.
     */
    public static void sortItems(List items) {
        if(items != null) {
            // Sorts the promotions of a bill or of a line in place, in the order of their bill
            // promotions; null lists are ignored.
            Collections.sort(items, new PromoComparator(9));
        }
    }

    /**
     * Increments the shared next ticket number, wrapping back to 1 at the maximum, and then
     * persists the configuration. For example, with a maximum of 99, 98 becomes 99 and 99 becomes
     * 1.
     */
    public static void advanceReceiptCounter() {
        OrderTicketConfiguration config = AppConfigManager.getInstance().orderTicketConfiguration;
        int next = config.nextNumber;
        // Wrap back to 1 once the maximum is reached
        if(next >= config.maxNumber) {
            config.nextNumber = 1;
        } else {
            ++next;
            config.nextNumber = next;
        }

        // The configuration object has already been changed in place before this call persists it.
        AppConfigManager.getInstance().updateConfiguration(config);
    }
}
