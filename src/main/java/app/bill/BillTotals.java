/*
 * Works out the money figures of a bill and its receipt. It computes line totals from price,
 * composition, options, promos and variations, and subtotal rows whose reduction is taken from the
 * sum of the rows above them. It also builds a breakdown by tax, department and payment.
 * accumulateTaxes walks the items in row order, adds each ordinary row to a running entry for its
 * tax and department, and spreads each subtotal reduction back over those entries with
 * distributeAmount. buildSumUpWithOptions turns those entries into tax rows, spreads payments over
 * them with groupPayments, and merges the result into an optional BillSumUp passed in.
 * distributeAmount records each share and also lowers the amount it was taken from, so the entries
 * it touches are consumed by later calls on them.
 */
package app.bill;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import android.util.Pair;

import com.torvifen.fenlevia.app.bl.billutils.entity.BillItemTmpAmountData;
import com.torvifen.fenlevia.app.bl.billutils.entity.BillSumUp;
import com.torvifen.fenlevia.app.bl.billutils.entity.DepartmentSumpUp;
import com.torvifen.fenlevia.app.bl.billutils.entity.DepartmentTmpAmountData;
import com.torvifen.fenlevia.app.bl.billutils.entity.PaymentSumpUp;
import com.torvifen.fenlevia.app.bl.billutils.entity.TaxSumUp;
import com.torvifen.fenlevia.app.bl.billutils.entity.TaxTmpAmountData;
import com.torvifen.fenlevia.app.bl.billutils.entity.TmpAmountData;
import com.torvifen.fenlevia.app.bl.billutils.entity.impl.BillItemTmpAmountDataImpl;
import com.torvifen.fenlevia.app.bl.billutils.entity.impl.BillSumUpImpl;
import com.torvifen.fenlevia.app.bl.billutils.entity.impl.DepartmentSumpUpImpl;
import com.torvifen.fenlevia.app.bl.billutils.entity.impl.DepartmentTmpAmountDataImpl;
import com.torvifen.fenlevia.app.bl.billutils.entity.impl.TaxSumUpImpl;
import com.torvifen.fenlevia.app.bl.billutils.entity.impl.TaxTmpAmountDataImpl;
import com.torvifen.fenlevia.bl.bill.entity.Bill;
import com.torvifen.fenlevia.bl.bill.entity.BillItem;
import com.torvifen.fenlevia.bl.bill.entity.enumeration.BillType;
import com.torvifen.fenlevia.bl.bill.entity.enumeration.VariationType;
import com.torvifen.fenlevia.bl.bill.entity.impl.BillItemImpl;
import com.torvifen.fenlevia.bl.fidelity.entity.BillItemPromo;
import com.torvifen.fenlevia.bl.fidelity.entity.enumeration.FidelitySystem;
import com.torvifen.fenlevia.bl.items.entity.BillItemOptionValue;
import com.torvifen.fenlevia.bl.items.entity.Department;
import com.torvifen.fenlevia.bl.items.entity.Tax;
import com.torvifen.fenlevia.bl.menu.entity.BillItemCourseSku;
import com.torvifen.fenlevia.bl.menu.entity.BillItemCourseSkuOptionValue;
import com.torvifen.fenlevia.bl.payment.entity.Payment;
import com.torvifen.fenlevia.bl.payment.entity.enumeration.PaymentType;
import com.torvifen.fenlevia.bl.printer.entity.enumeration.PrinterModel;

import app.helpers.LicenseUtils;
import app.helpers.ResourceUtils;
import app.resources5.StringIds;
import app.sales.support.PaymentHelpersKt;
import locale.LocaleProvider;
import registry.AppLogger;
import sorting.PromoComparator;

import com.torvifen.fenlevia.app.bl.billutils.entity.impl.PaymentSumpUpImpl;
import com.torvifen.fenlevia.bl.items.entity.PresetVariation;
import kotlin.jvm.functions.Function1;
import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Holds only static helpers and no fields; all state lives in the bill and in the lists and maps
 * that callers pass in.
 */
public final class BillTotals {

    /**
     * Appends a subtotal row that carries the fidelity-card payment as its variation, but only for
     * printer models outside the list below that are also not direct models. Its save flag is
     * false, which describeVariation reads as the fidelity discount label and which
     * removeUnsavedSubtotal uses to find and drop the row. Nothing is added on a bill with no
     * rows, or when getFidelityCardAmount finds no positive amount.
     */
    public static void addFidelityItem(Bill bill, PrinterModel printerModel) {
        switch (printerModel) {
            // these printer models get no fidelity subtotal row
            case BIXOLON_SRP:
            case CUSTOM_ESC_POS:
            case ESC_POS:
            case POSIN:
            case VPK80III:
            case EPSON_TMT88V_I:
            case EPSON_TMP60:
            case EPSON_TMP60II:
            case EPSON_TMP80:
            case EPSON_TMT20:
            case EPSON_TMP20:
            case EPSON_TMT20II:
            case EPSON_TMT70:
            case EPSON_TMT70II:
            case EPSON_TMT81II:
            case EPSON_TMT82:
            case EPSON_TMT82II:
            case EPSON_TMT88V:
            case EPSON_TMT90II:
            case EPSON_TMU220:
                break;
            default:
                if (!PaymentUtilsKt.isDirectPrinterModel(printerModel)) {
                    BigDecimal fidelityAmount = getFidelityCardAmount(bill);
                    if(fidelityAmount != null && bill.getItems().size() > 0) {
                        int pos = bill.getItems().size() -1;
                        BillItem lastItem = bill.getItems().get(pos);
                        // The new row number follows the current last row, e.g. a last row 7 gives
                        // 8; the last row's number must be non-null to unbox.
                        Integer newIndex = lastItem.getRowNumber() + 1 ;
                        BillItem fidelityItem = new BillItemImpl()
                                               .setNoFiscalPrint(false)
                                               .setRowNumber(newIndex)
                                               .setSubtotal(true)
                                               .setMenu(false)
                                               .setComposition(false)
                                               .setRefund(false)
                                                .setVariation(fidelityAmount)
                                               .setSave(false)
                                               .setId(LicenseUtils.randomUuid());

                        bill.getItems().add(fidelityItem);
                    }
                }
                break;
        }
    }

    /**
     * Builds the receipt text and printed amount of a row's variation in three steps. First it
     * finds the base the variation applies to, then it picks a label by the kind of variation,
     * then it turns the variation into a printed amount where discounts come out negative.
     * printerModel is only used as the forTotals flag that is handed to the label builders.
     */
    public static Pair<String, BigDecimal> describeVariation(BillItem bi, Boolean printerModel, Bill bill) {
        BigDecimal variation = null;

        if(bi.getSubtotal()) {
            int index = 0;
            Iterator<BillItem> iterator = bill.getItems().iterator();

            // Counts the rows before bi, matched by equals; if bi is absent, index ends at the
            // list size, so the base below covers every row.
            while(iterator.hasNext() && !iterator.next().equals(bi)) {
                ++index;
            }

            List<BillItem> sub = bill.getItems().subList(0, index);
            // A subtotal's base is the sum of all rows above it, less whatever
            // computePromoVariation gives for the subtotal, e.g. rows summing 40.00 and a promo
            // value of 4.00 give 36.00.
            BigDecimal subtotalAmount = sumAmounts(ReceiptUtils.decimalPrecision, sub, false);
            BigDecimal promo = ReceiptUtils.computePromoVariation(bi);
            if (promo != null) {
                variation = subtotalAmount.subtract(promo);
            } else {
                variation = subtotalAmount;
            }
        } else {
            // For an ordinary row the base is quantity amount, less promo, plus options, all at a
            // fixed precision of 2 rather than ReceiptUtils.decimalPrecision.
            BigDecimal optionsAmount = getOptionsAmount(bi, 2, false);
            BigDecimal promo = ReceiptUtils.computePromoVariation(bi);
            BigDecimal itemAmount = BigDecimal.ZERO;
            BigDecimal qtaAmount = getQuantityAmount(bi, 2);
            itemAmount = itemAmount.add(qtaAmount);
            if (promo != null) {
                itemAmount = itemAmount.subtract(promo);
            }

            if (optionsAmount != null) {
                itemAmount = itemAmount.add(optionsAmount);
            }

            variation = itemAmount;
        }

        boolean forTotals = printerModel;
        ArrayList languages = CollectionsKt.arrayListOf(new String[]{"default"});
        HashMap descriptions = ResourceUtils.emptyLanguageMap();
        // A save flag that is explicitly false marks the row added by addFidelityItem, which gets
        // the fidelity discount label whatever its variation; a null save takes the else branch.
        if (bi.getSave() != null && !bi.getSave()) {
            descriptions = ResourceUtils.localizedStringsByLanguage(StringIds.printer_receipt_discout_variation_for_fidelity);
        } else {
            BigDecimal itemVariation = bi.getVariation();
            HashMap label = null;
            if (itemVariation != null) {
                // The rounding label is set first, so the discount or surcharge label below only
                // fills in when it is absent; a preset variation's own label wins over both.
                if (bi.getVariationType() != null
                        && Intrinsics.areEqual(bi.getVariationType().toString(), VariationType.ROUNDING.toString())) {
                    label = ResourceUtils.localizedStringsByLanguage(StringIds.rounding);
                }
                HashMap presetLabel = presetVariationDescriptions(bi.getPresetVariation(), forTotals, languages);
                if (presetLabel.isEmpty()) {
                    // A positive fixed variation is labelled as a discount, a zero or negative one
                    // as a surcharge.
                    if (bi.getVariation().compareTo(BigDecimal.ZERO) > 0) {
                        if (label == null) {
                            label = ResourceUtils.localizedStringsByLanguage(StringIds.discount_variation);
                        }
                    } else if (label == null) {
                        label = ResourceUtils.localizedStringsByLanguage(StringIds.surcharge_variation);
                    }
                    descriptions = ResourceUtils.mapLocalizedValues(ResourceUtils.appendLocalizedBlock(ResourceUtils.emptyLanguageMap(),
                            new EntryMarkerFunction(forTotals)), label);
                } else {
                    descriptions = ResourceUtils.mapLocalizedValues(ResourceUtils.appendLocalizedBlock(ResourceUtils.emptyLanguageMap(),
                            new EntryStarMarkerFunction(forTotals)), presetLabel);
                }
            } else if (bi.getPercentageVariation() != null) {
                // Percentage variations of type customer, fidelity circuit or organization take a
                // type label showing the formatted percentage; other types fall through to the
                // generic percentage labels.
                if (bi.getVariationType() != null) {
                    if (Intrinsics.areEqual(bi.getVariationType().toString(), VariationType.CUSTOMER.toString())) {
                        label = ResourceUtils.localizedFormattedStrings(StringIds.discount_customer,
                                new Object[]{ReceiptUtils.formatPercent(bi.getPercentageVariation())});
                    } else if (Intrinsics.areEqual(bi.getVariationType().toString(), VariationType.FIDELITY_CIRCUIT.toString())) {
                        label = ResourceUtils.localizedFormattedStrings(StringIds.discount_fidelity_circuit,
                                new Object[]{ReceiptUtils.formatPercent(bi.getPercentageVariation())});
                    } else if (Intrinsics.areEqual(bi.getVariationType().toString(), VariationType.ORGANIZATION.toString())) {
                        label = ResourceUtils.localizedFormattedStrings(StringIds.discount_organization,
                                new Object[]{ReceiptUtils.formatPercent(bi.getPercentageVariation())});
                    }
                }
                HashMap presetLabel = presetVariationDescriptions(bi.getPresetVariation(), forTotals, languages);
                if (presetLabel.isEmpty()) {
                    // The sign of the percentage amount computed on the base decides between
                    // discount and surcharge; the surcharge label shows the absolute value of the
                    // percentage.
                    if (ReceiptUtils.computePercentage(variation, bi.getPercentageVariation()).compareTo(BigDecimal.ZERO) > 0) {
                        if (label == null) {
                            label = ResourceUtils.localizedFormattedStrings(StringIds.discount_percentage_variation,
                                    new Object[]{ReceiptUtils.formatPercent(bi.getPercentageVariation())});
                        }
                    } else if (label == null) {
                        label = ResourceUtils.localizedFormattedStrings(StringIds.surcharge_percentage_variation,
                                new Object[]{ReceiptUtils.formatPercent(bi.getPercentageVariation().abs())});
                    }
                    descriptions = ResourceUtils.mapLocalizedValues(ResourceUtils.appendLocalizedBlock(ResourceUtils.emptyLanguageMap(),
                            new EntryAsteriskMarkerFunction(forTotals)), label);
                } else {
                    descriptions = ResourceUtils.mapLocalizedValues(ResourceUtils.appendLocalizedBlock(ResourceUtils.emptyLanguageMap(),
                            new EntryStarMapper(forTotals)), presetLabel);
                }
            }
        }

        BigDecimal amount;
        // The printed amount flips the sign: a variation of 5.00 prints as -5.00 and one of -3.00
        // prints as 3.00. A fixed variation takes precedence over a percentage, and a row with
        // neither prints zero.
        if (bi.getVariation() != null) {
            if (bi.getVariation().compareTo(BigDecimal.ZERO) > 0) {
                amount = bi.getVariation().negate();
            } else {
                amount = bi.getVariation().abs();
            }
        } else if (bi.getPercentageVariation() != null) {
            // The percentage amount is computed on the base found above, so for a subtotal it
            // depends on every row before it.
            BigDecimal percentageAmount = ReceiptUtils.computePercentage(variation, bi.getPercentageVariation());
            if (percentageAmount.compareTo(BigDecimal.ZERO) > 0) {
                amount = percentageAmount.negate();
            } else {
                amount = percentageAmount.abs();
            }
        } else {
            amount = BigDecimal.ZERO;
        }

        Pair<Map<String, String>, BigDecimal> descr = new Pair<>(descriptions, amount);

        // Picks the description for the current locale's language and falls back to the first
        // value in the map when that language is missing.
        String language = LocaleProvider.getLocale().getLanguage();
        String description = descr.first.get(language);
        if(description == null) {
            description = CollectionsKt.first(descr.first.values());
        }

        return new Pair<> (description, descr.second);
    }

    /**
     * Sums rows into a bill total at decimalPrecision. Only the rows from the last subtotal onward
     * are walked directly. That subtotal stands for everything above it through a recursive call,
     * so any earlier subtotal is handled in turn by a deeper call. Rows after it add their item
     * total, negated for refunds.
     */
    public static BigDecimal sumAmounts(int decimalPrecision, List<BillItem> items, boolean calculatePercentageVariation) {
        if (calculatePercentageVariation) {
            // A copy is taken only here; with false, the sort below reorders the caller's list in
            // place.
            items = new ArrayList<>(items);
        }
        BigDecimal sumTotals = BigDecimal.ZERO;
        BigDecimal promoDiscount = null;
        BigDecimal total = null;
        BigDecimal unitAmount = null;
        if (items == null)
            return sumTotals;
        // Sorting comes before the search, so the subtotal position is taken in sorted order.
        Collections.sort(items, new PromoComparator(6));
        // Finds the last subtotal; when there is none, the walk starts at 0 and covers every row.
        int subtotalIndex = items.size()-1;
        for( ; subtotalIndex >= 0; subtotalIndex--) {
            if (items.get(subtotalIndex).getSubtotal()) {
                break;
            }
        }
        if (subtotalIndex < 0) {
            subtotalIndex = 0;
        }

        BigDecimal discountedAmount = null;
        for(int i = subtotalIndex; i < items.size(); i++) {
            BillItem item = items.get(i);
            if (item.getSubtotal()) {
                List itemsWithoutCurrentSubtotal = items.subList(0, subtotalIndex);
                // Worked case: rows A 10.00, B 5.00, subtotal S, C 3.00. The walk starts at S and
                // the recursion sums A and B to 15.00. S's promos are taken off that, then the
                // value scaledAmount gives for S's variation is taken off too, and C later adds
                // 3.00.
                discountedAmount = sumAmounts(decimalPrecision, itemsWithoutCurrentSubtotal, calculatePercentageVariation);
                promoDiscount = getPromoDiscount(decimalPrecision, discountedAmount, item.getBillItemPromo());
                total = discountedAmount.subtract(promoDiscount);
                unitAmount = ResourceUtils.scaledAmount(total, item.getVariation(), item.getPercentageVariation(), decimalPrecision);
                sumTotals = sumTotals.add(total.subtract(unitAmount));
            } else {
                total = getItemTotal(item, decimalPrecision);
                // Refund rows count negatively, e.g. a refunded row of 4.00 lowers the sum by
                // 4.00; a null refund flag counts as a sale.
                BigDecimal signum = item.getRefund() != null && item.getRefund()?new BigDecimal(-1):new BigDecimal(1);
                sumTotals = sumTotals.add(total.multiply(signum));
            }
        }
        sumTotals = ResourceUtils.roundToScale(decimalPrecision, sumTotals);
        return sumTotals;
    }

    /**
     * Line total of an ordinary row: quantity amount plus options, less promos, less what
     * scaledAmount gives for the row's variation on what remains. Subtotals give null, and
     * sumAmounts and accumulateTaxes handle them separately. Options are asked for with
     * printerModelForTotals false, so they come back as a number, not null.
     */
    public static BigDecimal getItemTotal(BillItem bi, int decimalPrecision) {
        BigDecimal total = null;

        if(bi.getSubtotal())
            return total;

        if (!bi.getSubtotal()) {
            total = getQuantityAmount(bi, decimalPrecision);
            BigDecimal optionsAmount = getOptionsAmount(bi, decimalPrecision, false);
            total = total.add(optionsAmount);
        }
        // Promos apply to price and options together, and the variation applies after the promos.
        BigDecimal promoDiscount = getPromoDiscount(decimalPrecision, total, bi.getBillItemPromo());
        total = total.subtract(promoDiscount);
        BigDecimal unitAmount = ResourceUtils.scaledAmount(total, bi.getVariation(), bi.getPercentageVariation(), decimalPrecision);
        total = total.subtract(unitAmount);
        return total;
    }

    /**
     * Unit total times quantity, rounded once at the end, e.g. a unit total of 3.35 times 3 gives
     * 10.05; subtotals give null.
     */
    public static BigDecimal getQuantityAmount(BillItem bi, int decimalPrecision) {

        if(bi.getSubtotal())
            return null;

        BigDecimal unitTotal = getUnitTotal(bi, decimalPrecision);
        BigDecimal qtaTotal = unitTotal.multiply(bi.getQuantity());
        qtaTotal = ResourceUtils.roundToScale(decimalPrecision, qtaTotal);
        return qtaTotal;
    }

    /**
     * Same steps as getItemTotal but without options: quantity amount, less promos, less what
     * scaledAmount gives for the variation on that. The local named variation ends up holding that
     * result, and accumulateTaxes stores it as each sold row's discountedAmount.
     */
    public static BigDecimal getDiscountedAmount(BillItem bi, int decimalPrecision) {

        BigDecimal discountedAmount = null;
        if(bi.getSubtotal())
            return discountedAmount;

        BigDecimal qtaAmount = getQuantityAmount(bi, decimalPrecision);
        BigDecimal variation = getPromoDiscount(decimalPrecision, qtaAmount, bi.getBillItemPromo());
        discountedAmount = qtaAmount.subtract(variation);
        BigDecimal scaled = ResourceUtils.scaledAmount(discountedAmount, bi.getVariation(), bi.getPercentageVariation(), decimalPrecision);
        variation = discountedAmount.subtract(scaled);
        return variation;
    }

    /**
     * Unit price of a row: its price rounded to decimalPrecision, plus, for composition rows, the
     * sum over course SKUs of component price times quantity times multiplier. E.g. price 8.00
     * with SKUs 1.50×2×1 and 0.75×1×2 gives 8.00 + 4.50 = 12.50. Non-composition rows and
     * compositions without SKUs add zero.
     */
    public static BigDecimal getUnitTotal(BillItem bi, int decimalPrecision) {

        if(bi.getSubtotal())
            return null;

        BigDecimal price = bi.getPrice();
        price = ResourceUtils.roundToScale(decimalPrecision, price);
        Boolean isComposition = bi.getComposition();
        BigDecimal composition;
        if (isComposition == null || !isComposition) {
            composition = BigDecimal.ZERO;
        } else {
            List<BillItemCourseSku> courseSkus = bi.getBillItemCourseSku();
            if (courseSkus != null) {
                composition = BigDecimal.valueOf(0L);
                for (BillItemCourseSku sku : courseSkus) {
                    composition = composition.add(sku.getComponentPrice().multiply(sku.getQuantity()).multiply(sku.getMultiplier()));
                }
            } else {
                composition = BigDecimal.ZERO;
            }
        }
        // The composition sum is rounded half-up once, after all SKUs are added.
        composition = composition.setScale(decimalPrecision, RoundingMode.HALF_UP);
        price = price.add(composition);
        return price;
    }

    /**
     * Total of a row's options for its whole quantity. Menu and composition rows take the priced
     * option values of live course SKUs. Other rows take their own option values, each either a
     * fixed price or a percentage. Subtotals give null.
     */
    public static BigDecimal getOptionsAmount(BillItem bi, int decimalPrecision, Boolean printerModelForTotals) {
        BigDecimal result = null;

        if(bi.getSubtotal())
            return result;

        boolean someOptToPrint = false;
        BigDecimal costoUnitario = BigDecimal.ZERO.add(BigDecimal.ZERO);
        // totaleRiga, the quantity amount, is the base for percentage-priced options below.
        BigDecimal totaleRiga = getQuantityAmount(bi, decimalPrecision);
        if(bi.getMenu() != null && bi.getMenu() || bi.getComposition() != null && bi.getComposition()){

            if(bi.getBillItemCourseSku() != null) {
                for (BillItemCourseSku current : bi.getBillItemCourseSku()) {
                    // A SKU or option value whose live flag is null counts as live; only false
                    // leaves it out.
                    if((current.getIsLive() == null || current.getIsLive()) && current.getBillItemCourseSkuOptionValue() != null) {
                        for (BillItemCourseSkuOptionValue v : current.getBillItemCourseSkuOptionValue()) {
                            if((v.getLive() == null || v.getLive()) && v.getPrice() != null) {
                                // Each option is scaled by SKU quantity, SKU multiplier and row
                                // quantity and rounded on its own, e.g. 0.50 × 1 × 2 × 3 = 3.00.
                                BigDecimal qtyMalt = v.getPrice().multiply(current.getQuantity()).multiply(current.getMultiplier());
                                qtyMalt = qtyMalt.multiply(bi.getQuantity());
                                costoUnitario = costoUnitario.add(ResourceUtils.roundToScale(decimalPrecision, qtyMalt));
                                someOptToPrint = true;
                            }
                        }
                    }
                }
            }
        } else if(bi.getBillItemOptionValue() != null) {
            // Sorts the row's own option list in place. The order matters because each percentage
            // option is taken on the quantity amount plus the options already added before it.
            Collections.sort(bi.getBillItemOptionValue(), new PromoComparator(7));

            for(BillItemOptionValue billItemOptionValue : bi.getBillItemOptionValue()) {
                if (billItemOptionValue.getPrice() != null) {
                    BigDecimal qtaOption = billItemOptionValue.getPrice().multiply(bi.getQuantity());
                    qtaOption = ResourceUtils.roundToScale(decimalPrecision, qtaOption);
                    costoUnitario = costoUnitario.add(qtaOption);
                } else {
                    // Example: with a quantity amount of 10.00 and a fixed option already giving
                    // 2.00, the next percentage option is worked out by scaledAmount on 12.00, not
                    // on 10.00.
                    BigDecimal percentagePrice = totaleRiga.add(costoUnitario);
                    percentagePrice = ResourceUtils.scaledAmount(percentagePrice, null, billItemOptionValue.getPercentagePrice(), decimalPrecision);
                    costoUnitario = costoUnitario.add(percentagePrice);
                }
                someOptToPrint = true;
            }
        }

        // Gives the sum unless printerModelForTotals is true and no option counted, in which case
        // it gives null. On the plain option path, every option counts, even one without a price.
        return !printerModelForTotals || someOptToPrint? costoUnitario:result;
    }

    /**
     * Total of the row's promos. Starting from baseAmount, each promo's value from scaledAmount is
     * subtracted, and the difference from baseAmount is returned, so the base cancels out. E.g.
     * base 20.00 with promo values 1.00 and 2.50 leaves 16.50, and 3.50 is returned. A null list
     * gives zero, and a null entry counts as zero.
     */
    public static BigDecimal getPromoDiscount(int decimalPrecision, BigDecimal baseAmount, List<BillItemPromo> promoList) {
        BigDecimal promoDiscount;
        if (promoList == null || baseAmount == null) {
            promoDiscount = baseAmount;
        } else {
            promoDiscount = baseAmount;

            for (BillItemPromo promo : promoList) {
                BigDecimal promoValue = null;
                if (promo == null) {
                    promoValue = new BigDecimal(0);
                } else {
                    promoValue = ResourceUtils.scaledAmount(null, promo.getVariation(), null, decimalPrecision);
                }
                promoDiscount = promoDiscount.subtract(promoValue);
            }
        }
        return baseAmount.subtract(promoDiscount);
    }

    /**
     * Returns the amount without its tax: amount divided by 1 + taxRate/100, rounded to
     * decimalPrecision half away from zero. It does this by adding 5 at the next decimal place in
     * the amount's direction and then truncating. E.g. 122.00 at 22 gives 100.00; -10.00 at 10
     * gives -9.0909… - 0.005, truncated to -9.09.
     */
    public static BigDecimal getTaxIncluded(BigDecimal amount, BigDecimal taxRate, int decimalPrecision) {
        BigDecimal rate = amount.divide((taxRate.divide(new BigDecimal("100"), MathContext.DECIMAL128)).add(BigDecimal.ONE), MathContext.DECIMAL128);
        // A zero amount also gets the negative nudge, and truncation brings it back to zero.
        BigDecimal roundHack = (new BigDecimal(5).divide(new BigDecimal(Math.pow(10, decimalPrecision+1)))).multiply(amount.compareTo(BigDecimal.ZERO)<=0?new BigDecimal(-1):BigDecimal.ONE);
        rate = rate.add(roundHack);
        return rate.setScale(decimalPrecision, RoundingMode.DOWN);
    }

    /**
     * Returns the tax part, the amount less what getTaxIncluded gives, e.g. 122.00 at 22 gives
     * 22.00, so for a two-decimal amount the two parts add back to it.
     */
    public static BigDecimal getNetAmount(BigDecimal amount, BigDecimal taxRate, int decimalPrecision) {
        BigDecimal result = amount.subtract(getTaxIncluded(amount, taxRate, decimalPrecision));
        result = ResourceUtils.roundToScale(decimalPrecision, result);
        return result;
    }

    /**
     * Walks billItems in order. It builds one entry per tax in amountsData, each holding one entry
     * per department, and one entry per ordinary row in allocated. Each ordinary row adds its
     * amount to its tax and department entries. Each subtotal takes its whole reduction, worked
     * out on the rows above it, out of the running tax entries and passes each tax's share down to
     * that tax's departments and row entries. Because this runs in row order, a subtotal only
     * reaches rows before it.
     */
    public static void accumulateTaxes(final List<BillItem> billItems, LinkedList<BillItemTmpAmountData> allocated, LinkedList<TaxTmpAmountData> amountsData, int decimalPrecision) {

        BillItemTmpAmountDataImpl billItemTmpAmountData;
        TaxTmpAmountDataImpl taxTmpAmountData;
        DepartmentTmpAmountDataImpl departmentTmpAmountData;
        TaxTmpAmountData taxAmountData;
        DepartmentTmpAmountData departmentAmountData;

        if (billItems == null) {
            return;
        }

        for (int i = 0; i < billItems.size(); i++) {
            BillItem bi = billItems.get(i);
            if (!bi.getSubtotal()) {
                BigDecimal amount = null;
                // Refund rows count their quantity amount negated, with no promo or variation.
                // Other rows use getDiscountedAmount here and getItemTotal below.
                if (bi.getRefund()) {
                    amount = getQuantityAmount(bi, decimalPrecision);
                    amount = amount.multiply(BigDecimal.ONE.negate());
                } else {
                    amount = getDiscountedAmount(bi, decimalPrecision);
                }
                BigDecimal subtractedAmount = null;
                if (bi.getRefund()) {
                    BigDecimal qtaAmount = getQuantityAmount(bi, decimalPrecision);
                    subtractedAmount = qtaAmount.multiply(BigDecimal.ONE.negate());
                } else {
                    subtractedAmount = getItemTotal(bi, decimalPrecision);
                }
                // The amount that the tax and department entries receive is read back from this
                // entry, which is built from subtractedAmount; discountedAmount is kept on it
                // alongside.
                billItemTmpAmountData = new BillItemTmpAmountDataImpl(BigDecimal.ZERO, subtractedAmount);
                billItemTmpAmountData.billItem = bi;
                billItemTmpAmountData.discountedAmount = amount;
                // Every ordinary row needs a department with a tax; taxes and departments are
                // matched by id, not by object.
                Tax t = bi.getDepartment().getTax();
                Department d = bi.getDepartment();
                BigDecimal itemAmount = billItemTmpAmountData.amount;
                taxAmountData = null;
                for (TaxTmpAmountData td : amountsData) {
                    if (td.getTax().getId().compareTo(t.getId()) == 0) {
                        taxAmountData = td;
                        break;
                    }
                }
                // A new tax entry starts with this row's department already listed, so the
                // department search below finds it.
                if (taxAmountData == null) {
                    departmentAmountData = new DepartmentTmpAmountDataImpl(d, BigDecimal.ZERO, BigDecimal.ZERO);
                    LinkedList<DepartmentTmpAmountData> departments = new LinkedList<DepartmentTmpAmountData>();
                    departments.add(departmentAmountData);
                    taxTmpAmountData = new TaxTmpAmountDataImpl(BigDecimal.ZERO, BigDecimal.ZERO);
                    taxTmpAmountData.tax = t;
                    taxTmpAmountData.departments = departments;
                    amountsData.add(taxTmpAmountData);
                    taxAmountData = taxTmpAmountData;
                }
                taxAmountData.setAmount(taxAmountData.getAmount().add(itemAmount));
                departmentAmountData = null;
                for (DepartmentTmpAmountData dtd : taxAmountData.getDepartments()) {
                    if (dtd.getDepartment().getId().compareTo(d.getId()) == 0) {
                        departmentAmountData = dtd;
                        break;
                    }
                }
                if (departmentAmountData == null) {
                    departmentTmpAmountData = new DepartmentTmpAmountDataImpl(d, BigDecimal.ZERO, BigDecimal.ZERO);
                    departmentAmountData = departmentTmpAmountData;
                    taxAmountData.getDepartments().add(departmentAmountData);
                }

                departmentAmountData.setAmount(departmentAmountData.getAmount().add(itemAmount));
                allocated.add(billItemTmpAmountData);
            } else {

                BigDecimal amount = null;
                // The subtotal's base is the sum of the rows before its first occurrence among the
                // rows up to it.
                List itemsToSubtotal = billItems.subList(0, i+1);
                if(bi.getSubtotal() && itemsToSubtotal.indexOf(bi) >= 0) {
                    if (bi.getSubtotal()) {
                        int j = itemsToSubtotal.indexOf(bi);
                        if (j >= 0) {
                            amount = sumAmounts(decimalPrecision, itemsToSubtotal.subList(0, j), false);
                        }
                    }
                    // amount ends as the promo discount plus what scaledAmount gives for the
                    // variation on the promo-reduced base, which is the subtotal's whole
                    // reduction. E.g. base 50.00, promo 5.00 and a scaled value of 4.50 give 9.50.
                    BigDecimal variation = getPromoDiscount(decimalPrecision, amount, bi.getBillItemPromo());
                    amount = amount.subtract(variation);
                    BigDecimal result = ResourceUtils.scaledAmount(amount, bi.getVariation(), bi.getPercentageVariation(), decimalPrecision);
                    amount = variation.add(result);
                }

                if(amount.compareTo(BigDecimal.ZERO) != 0) {
                    LinkedList<TaxTmpAmountData> taxesToUse = amountsData;
                    // A positive reduction is spread only over taxes whose running amount is still
                    // positive; a zero or negative one goes over all of them.
                    if (amount.compareTo(BigDecimal.ZERO) > 0) {
                        taxesToUse = new LinkedList<TaxTmpAmountData>();
                        for (TaxTmpAmountData td : amountsData) {
                            if (td.getAmount().compareTo(BigDecimal.ZERO) > 0) {
                                taxesToUse.add(td);
                            }
                        }
                    }
                    // Works on three levels: the reduction is split over taxes, then each tax's
                    // share over its departments, and the same share again over that tax's row
                    // entries. Each distributeAmount call also lowers the amounts it splits over,
                    // so those running totals are net of the reduction afterward.
                    distributeAmount(decimalPrecision, amount, taxesToUse);
                    for (TaxTmpAmountData td : taxesToUse) {
                        List<DepartmentTmpAmountData> deptsToUse = td.getDepartments();
                        distributeAmount(decimalPrecision, td.getAllocated(), deptsToUse);
                    }
                    for (TaxTmpAmountData td : taxesToUse) {
                        LinkedList<BillItemTmpAmountData> itemsTmpToUse = new LinkedList<BillItemTmpAmountData>();
                        for (BillItemTmpAmountData btd : allocated) {
                            Tax t = btd.getBillItem().getDepartment().getTax();
                            if (t.getId().compareTo(td.getTax().getId()) == 0) {
                                // Refund rows take no part of a positive reduction.
                                if (amount.compareTo(BigDecimal.ZERO) <= 0 || !btd.getBillItem().getRefund()) {
                                    itemsTmpToUse.add(btd);
                                }
                            }
                        }
                        distributeAmount(decimalPrecision, td.getAllocated(), itemsTmpToUse);
                    }
                }
            }

        }
    }

    /**
     * Same as buildSumUpWithOptions without a payment breakdown and without a printer model.
     */
    public static BillSumUp buildSumUp(BillSumUp out, Bill b, int decimalPrecision, boolean copyItems) {
        return buildSumUpWithOptions(out, b, decimalPrecision, copyItems, new TaxPaymentInfo(false, null));
    }

    /**
     * Builds the tax breakdown of bill b and adds it into out, or into a new sum-up when out is
     * null, so one sum-up can gather several bills. The bill's own figures are built first in
     * outstanding and then merged into the result tax by tax, by tax id. An out that is passed in
     * must have non-null totals and a tax list that can be added to.
     */
    public static BillSumUp buildSumUpWithOptions(BillSumUp out, Bill b, int decimalPrecision, boolean copyItems, TaxPaymentInfo paymentInfo) {
        boolean computePayments = paymentInfo.compute;
        PrinterModel printerModel = paymentInfo.printerModel;

        BillSumUp result;
        // copyItems decides whether accumulateTaxes works on a copy of the row list or on the
        // bill's own list; it also picks how the payments are built below.
        List billItems = copyItems? new ArrayList<>(b.getItems()):b.getItems();

        if (out == null) {
            BillSumUpImpl created = new BillSumUpImpl();
            result = created;
            created.taxSumUps = new LinkedList<TaxSumUp>();
            created.net = created.taxIncluded = BigDecimal.ZERO;
        } else {
            result = out;
        }
        LinkedList<BillItemTmpAmountData> billItemTmpAmounts = new LinkedList<BillItemTmpAmountData>();
        LinkedList<TaxTmpAmountData> taxTmpAmounts = new LinkedList<TaxTmpAmountData>();
        accumulateTaxes(billItems, billItemTmpAmounts, taxTmpAmounts, decimalPrecision);
        // Tax entries are sorted with PromoComparator(5) before tax rows are made; for a new
        // sum-up that order is kept and sets the letters given at the end.
        Collections.sort(taxTmpAmounts, new PromoComparator(5));

        // outstanding holds only this bill's figures; its taxIncluded and net start at zero and
        // take each tax row's values, rounded after each addition.
        BillSumUpImpl outstanding = new BillSumUpImpl(0);
        outstanding.taxSumUps = null;
        outstanding.taxIncluded = BigDecimal.ZERO;
        outstanding.net = BigDecimal.ZERO;

        List<TaxSumUp> taxSumUps = new LinkedList<TaxSumUp>();
        for (TaxTmpAmountData taxTmpAmountData : taxTmpAmounts) {
            Tax t = taxTmpAmountData.getTax();

            List<DepartmentSumpUp> departmentSumpUps = new LinkedList<DepartmentSumpUp>();
            List<PaymentSumpUp> payments = new LinkedList<PaymentSumpUp>();
            BigDecimal amount = taxTmpAmountData.getAmount();
            // Per tax, taxIncluded gets getTaxIncluded, the amount without tax, and net gets
            // getNetAmount, the tax part; e.g. 61.00 at rate 22 gives 50.00 and 11.00.
            BigDecimal taxIncluded = getTaxIncluded(taxTmpAmountData.getAmount(), taxTmpAmountData.getTax().getRate(), decimalPrecision);
            BigDecimal net = getNetAmount(taxTmpAmountData.getAmount(), taxTmpAmountData.getTax().getRate(), decimalPrecision);
            TaxSumUpImpl taxSumUp = new TaxSumUpImpl(0);
            taxSumUp.tax = t;
            taxSumUp.departments = departmentSumpUps;
            taxSumUp.payments = payments;
            taxSumUp.amount = amount;
            taxSumUp.taxIncluded = taxIncluded;
            taxSumUp.net = net;
            taxSumUp.label = null;

            for (DepartmentTmpAmountData dtd : taxTmpAmountData.getDepartments()) {
                Department d = dtd.getDepartment();
                BigDecimal deptAmount = dtd.getAmount();
                // Each department row is worked out from its own amount with the tax's rate, not
                // taken as a part of the tax row's figures.
                BigDecimal taxIncludedDept = getTaxIncluded(dtd.getAmount(), taxTmpAmountData.getTax().getRate(), decimalPrecision);
                BigDecimal netDept = getNetAmount(dtd.getAmount(), taxTmpAmountData.getTax().getRate(), decimalPrecision);
                DepartmentSumpUpImpl dsu = new DepartmentSumpUpImpl(d, deptAmount, taxIncludedDept, netDept);
                taxSumUp.departments.add(dsu);
            }

            taxSumUps.add(taxSumUp);
            outstanding.taxIncluded = ResourceUtils.roundToScale(decimalPrecision, outstanding.taxIncluded.add(taxSumUp.taxIncluded));
            outstanding.net = ResourceUtils.roundToScale(decimalPrecision, outstanding.net.add(taxSumUp.net));
        }

        outstanding.taxSumUps = taxSumUps;

        if (computePayments) {
            ArrayList<Payment> payments;
            if (copyItems) {
                // With copyItems the payments come from buildPaymentsSplit; otherwise they come
                // from buildPaymentsForPrint as below.
                payments = PaymentUtilsKt.buildPaymentsSplit(b, false, printerModel);
            } else {
                Iterable billPayments = PaymentUtilsKt.buildPaymentsForPrint(b, printerModel);
                ArrayList<Payment> paymentList = new ArrayList<>();
                for (Object payment : billPayments) {
                    paymentList.add((Payment) payment);
                }
                payments = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(paymentList, 10));
                // amounts are stored net of the change given back
                for (Payment payment : paymentList) {
                    // Each payment goes through copyPayment and has its change taken off the
                    // copy's amount, e.g. 50.00 paid with 7.50 change counts as 42.50; null change
                    // counts as zero.
                    Payment copy = PaymentHelpersKt.copyPayment(payment);
                    BigDecimal amount = copy.getAmount();
                    BigDecimal change = copy.getChange();
                    if (change == null) {
                        change = BigDecimal.ZERO;
                    }
                    copy.setAmount(amount.subtract(change));
                    payments.add(copy);
                }
            }
            // For a receipt on a direct printer model, fidelity-card payments are spread first
            // over a fresh remaining map. The other payments then reuse that map and are spread
            // over what the fidelity payments left.
            if(printerModel != null && PaymentUtilsKt.isDirectPrinterModel(printerModel) && b.getBillType() != null && b.getBillType() == BillType.RECEIPT) {
                ArrayList<Payment> fidelityPayments = new ArrayList<>();
                for (Payment payment : payments) {
                    if (PaymentHelpersKt.isFidelityCard(payment)) {
                        fidelityPayments.add(payment);
                    }
                }
                LinkedHashMap cachedPayments = groupPayments(fidelityPayments, outstanding, new LinkedHashMap<>(), AlwaysTrueDepartmentPredicate.INSTANCE);
                ArrayList<Payment> otherPayments = new ArrayList<>();
                for (Payment payment : payments) {
                    if (!PaymentHelpersKt.isFidelityCard(payment)) {
                        otherPayments.add(payment);
                    }
                }
                groupPayments(otherPayments, outstanding, cachedPayments, AlwaysTrueDepartmentFilter.INSTANCE);
            } else {
                // Otherwise all payments share one fresh map and are spread in list order.
                groupPayments(payments, outstanding, new LinkedHashMap<>(), AlwaysTrueDepartmentFilter.INSTANCE);
            }
        }

        // Merges outstanding into result by tax id. A new tax is appended as it is. A tax already
        // present gets amount, taxIncluded and net added, its departments merged by department id
        // and its payment rows merged by payment key.
        List<TaxSumUp> stsul = outstanding.taxSumUps;
        List<TaxSumUp> stull = result.getTaxSumUps();
        if(stsul != null) {
            for (TaxSumUp outstandingSumUp : stsul) {
                TaxSumUp finalTaxSumUp = null;
                for (TaxSumUp candidate : stull) {
                    if (Intrinsics.areEqual(outstandingSumUp.getTax().getId(), candidate.getTax().getId())) {
                        finalTaxSumUp = candidate;
                        break;
                    }
                }

                if(finalTaxSumUp == null) {
                    stull.add(outstandingSumUp);
                } else {
                    finalTaxSumUp.setAmount(finalTaxSumUp.getAmount().add(outstandingSumUp.getAmount()));
                    finalTaxSumUp.setTaxIncluded(finalTaxSumUp.getTaxIncluded().add(outstandingSumUp.getTaxIncluded()));
                    finalTaxSumUp.setNet(finalTaxSumUp.getNet().add(outstandingSumUp.getNet()));
                    List<DepartmentSumpUp> outstandingDepartments = outstandingSumUp.getDepartments();
                    List<DepartmentSumpUp> finalDepartments = finalTaxSumUp.getDepartments();
                    mergeDepartments(outstandingDepartments, finalDepartments);
                    List<PaymentSumpUp> outstandingPayments = outstandingSumUp.getPayments();
                    List<PaymentSumpUp> finalPayments = finalTaxSumUp.getPayments();
                    if(outstandingPayments != null) {
                        for (PaymentSumpUp sps : outstandingPayments) {
                            PaymentSumpUp pointSps = null;
                            for (PaymentSumpUp candidate : finalPayments) {
                                String paymentKey = PaymentHelpersKt.getPaymentKey(sps.getPayment());
                                // Payment rows whose getPaymentKey values are equal are summed
                                // together with their departments; other payment rows are
                                // appended.
                                if(Intrinsics.areEqual(paymentKey, PaymentHelpersKt.getPaymentKey(candidate.getPayment()))) {
                                    pointSps = candidate;
                                    break;
                                }
                            }

                            if(pointSps == null) {
                                finalPayments.add(sps);
                            } else {
                                pointSps.setAmount(pointSps.getAmount().add(sps.getAmount()));
                                pointSps.setTaxIncluded(pointSps.getTaxIncluded().add(sps.getTaxIncluded()));
                                pointSps.setNet(pointSps.getNet().add(sps.getNet()));
                                List<DepartmentSumpUp> paymentDepartments = sps.getDepartments();
                                List<DepartmentSumpUp> pointDepartments = pointSps.getDepartments();
                                mergeDepartments(paymentDepartments, pointDepartments);
                            }
                        }
                    }
                }
            }
        }

        // result's totals must be non-null here; for a new sum-up they start at zero.
        result.setTaxIncluded(result.getTaxIncluded().add(outstanding.taxIncluded));
        result.setNet(result.getNet().add(outstanding.net));
        Iterator<TaxSumUp> labelIterator = result.getTaxSumUps().iterator();

        // unlabelled taxes get a letter from their position: A, B, C...
        for (int index = 0; labelIterator.hasNext(); ++index) {
            TaxSumUp taxSumUp = labelIterator.next();
            if (taxSumUp.getLabel() == null) {
                // The letter comes from the position among all tax rows, labelled or not: index 0
                // gives A, so an unlabelled third row gets C even when the first two already had
                // labels.
                taxSumUp.setLabel(Character.toString((char) (index + 65)));
            }
        }
        return result;
    }

    /**
     * Finds the first fidelity-card payment whose fidelity system is null or one of the two
     * systems named here, and returns its amount when positive, otherwise null. addFidelityItem
     * uses it to decide whether to add the fidelity subtotal row.
     */
    public static BigDecimal getFidelityCardAmount(Bill bill) {

        if(bill.getPayments() != null) {
            for (Payment payment : bill.getPayments()) {
                if (payment.getPaymentType().compareTo(PaymentType.FIDELITYCARD) == 0 &&
                    (payment.getFidelitySystem() == null ||
                             payment.getFidelitySystem()
                                    .compareTo(FidelitySystem.FENLEVIA) == 0 ||
                             payment.getFidelitySystem()
                                    .compareTo(FidelitySystem.DRAMELOR) == 0)) {
                    if (payment.getAmount().compareTo(BigDecimal.ZERO) > 0)
                        return payment.getAmount();
                    // only the first matching payment is considered
                    return null;
                }
            }
        }

        return null;
    }

    /**
     * Works like getFidelityCardAmount but for the wallet system; a null fidelity system does not
     * match here.
     */
    public static BigDecimal getWalletAmount(Bill bill) {

        if(bill.getPayments() != null) {
            for (Payment payment : bill.getPayments()) {
                if (payment.getPaymentType().compareTo(PaymentType.FIDELITYCARD) == 0 &&
                    payment.getFidelitySystem() != null &&
                    payment.getFidelitySystem()
                            .compareTo(FidelitySystem.WALLET) == 0) {

                    if (payment.getAmount().compareTo(BigDecimal.ZERO) > 0) {
                        return payment.getAmount();
                    }
                    // only the first matching payment is considered
                    return null;
                }

            }
        }
        return null;
    }

    /**
     * True when the rows are any number of sales followed only by refunds to the end. The first
     * loop skips to the first refund, the second skips refunds, and any later sale stops it short.
     * E.g. sale, refund, refund is true and refund, sale is false. All sales, no rows or null
     * items are also true.
     */
    public static boolean isRefundSequence(Bill bill) {

        if (bill.getItems() == null)
            return true;

        int i = 0;
        for( ;i < bill.getItems().size(); i++) {
            if(bill.getItems().get(i).getRefund())
                break;
        }
        for( ;i < bill.getItems().size(); i++) {
            if(!bill.getItems().get(i).getRefund())
                break;
        }
        return i == bill.getItems().size();
    }

    /**
     * Removes the first subtotal row whose save flag is explicitly false, such as the one
     * addFidelityItem adds; List.remove drops the first element equal to it.
     */
    public static void removeUnsavedSubtotal(Bill bill) {
        BillItem billItem = null;
        Iterator<BillItem> iterator = bill.getItems().iterator();

        while(iterator.hasNext()) {
            BillItem item = iterator.next();
            if (item.getSubtotal() != null && item.getSubtotal()) {
                if (item.getSave() != null && !item.getSave()) {
                    billItem = item;
                    break;
                }
            }
        }
        if(billItem != null)
            bill.getItems().remove(billItem);
    }

    /**
     * Splits amount over the entries in proportion to the absolute value of each entry's amount,
     * at decimalPrecision, so that the truncated shares add up exactly to amount. Each share is
     * stored as allocated and subtracted from that entry's amount. A null or empty list is left
     * alone.
     */
    public static void distributeAmount(int decimalPrecision, BigDecimal amount, List<? extends TmpAmountData> amounts)
    {
        if(amounts != null && amounts.size() > 0) {

            BigDecimal totalToShare = BigDecimal.ZERO;
            for(TmpAmountData td : amounts) {
                // Weights ignore sign, so a negative entry still takes a share with the sign of
                // amount.
                totalToShare = totalToShare.add(td.getAmount().abs());
                totalToShare = ResourceUtils.roundToScale(decimalPrecision, totalToShare);
            }

            for(TmpAmountData td : amounts) {
                BigDecimal factor = amount;

                if(totalToShare.compareTo(BigDecimal.ZERO) != 0) {
                    // Each first share keeps one decimal more than decimalPrecision, truncated,
                    // e.g. 10.00 over weights 1, 1, 1 gives 3.333 each.
                    factor = factor.divide(totalToShare, MathContext.DECIMAL128);

                    BigDecimal allocation = td.getAmount().abs().multiply(factor);
                    allocation = allocation.setScale(decimalPrecision + 1, RoundingMode.DOWN);

                    td.setAllocated(allocation);
                } else {
                    // With all weights zero, every share starts at zero and the nudging below
                    // builds them up.
                    td.setAllocated(BigDecimal.ZERO);
                }
            }

            // nudge the shares one by one until their truncated sum matches the amount
            BigDecimal roundHack = (new BigDecimal(5).divide(new BigDecimal(Math.pow(10, decimalPrecision+1))));
            BigDecimal totalAllocated = null;
            int idx = 0;
            boolean first = true;
            // Continuing the 10.00 case, the truncated sum is 9.99. So 0.005 is added to the
            // first, second and third share in turn, each still truncating to 3.33. A second nudge
            // to the first makes it 3.343, giving 3.34 + 3.33 + 3.33 = 10.00.
            do {

                if(!first) {
                    // Nudges go in the direction of amount; a zero or negative amount is nudged
                    // downward.
                    BigDecimal adjustment = roundHack.multiply(amount.compareTo(BigDecimal.ZERO)>0?BigDecimal.ONE:new BigDecimal(-1));
                    TmpAmountData current = amounts.get(idx);
                    current.setAllocated(current.getAllocated().add(adjustment));
                    idx++;
                    // idx wraps around, so the nudges cycle through the entries starting from the
                    // first.
                    idx %= amounts.size();
                } else {
                    first = false;
                }

                totalAllocated = BigDecimal.ZERO;
                for(TmpAmountData td : amounts) {
                    BigDecimal allocated = td.getAllocated().setScale(decimalPrecision, RoundingMode.DOWN);

                    totalAllocated = totalAllocated.add(allocated);
                    totalAllocated = ResourceUtils.roundToScale(decimalPrecision, totalAllocated);
                }

            } while(totalAllocated.compareTo(amount) != 0);

            // Final shares are truncated to decimalPrecision, matching the sum the loop checked,
            // and each entry's amount drops by its share, e.g. weight 1 with share 3.34 is left at
            // -2.34.
            for(TmpAmountData td : amounts) {
                BigDecimal allocated = td.getAllocated().setScale(decimalPrecision, RoundingMode.DOWN);

                td.setAllocated(allocated);
                td.setAmount(td.getAmount().subtract(allocated));
            }
        }

    }

    /**
     * Spreads each payment over the tax rows of sumUp in proportion to what each tax still has to
     * be paid, and each tax's share over its departments that departmentFilter accepts; the
     * payment gets a PaymentSumpUp on every tax row, with the taxable base and the tax of its
     * share. What is left to pay is kept in remaining, keyed by tax id, so a later call with the
     * same map spreads its payments over what the earlier ones left. Returns remaining.
     */
    public static LinkedHashMap<Object, TaxTmpAmountData> groupPayments(List<Payment> payments, BillSumUp sumUp,
            LinkedHashMap<Object, TaxTmpAmountData> remaining, Function1<? super DepartmentSumpUp, Boolean> departmentFilter) {
        // Works at ReceiptUtils.decimalPrecision, not at the precision buildSumUpWithOptions was
        // given.
        int precision = ReceiptUtils.decimalPrecision;
        List<TaxSumUp> taxSumUps = sumUp.getTaxSumUps();
        if (taxSumUps == null) {
            return remaining;
        }
        // Seeds remaining only when it is empty, so a map carried over from an earlier call keeps
        // its reduced amounts. Departments the filter rejects are never added and so get no share.
        if (remaining.isEmpty()) {
            for (TaxSumUp taxSumUp : taxSumUps) {
                TaxTmpAmountDataImpl taxData = new TaxTmpAmountDataImpl(BigDecimal.ZERO, taxSumUp.getAmount());
                taxData.tax = taxSumUp.getTax();
                taxData.departments = new LinkedList<>();
                for (DepartmentSumpUp department : taxSumUp.getDepartments()) {
                    if (departmentFilter.invoke(department)) {
                        taxData.departments.add(new DepartmentTmpAmountDataImpl(department.getDepartment(), BigDecimal.ZERO, department.getAmount()));
                    }
                }
                remaining.put(taxSumUp.getTax().getId(), taxData);
            }
        }
        for (Payment payment : payments) {
            // Taxes are weighted, in the map's insertion order, by what is still unpaid.
            // distributeAmount lowers those amounts, so each payment sees what the earlier ones
            // left. E.g. taxes left at 30.00 and 10.00 split a 20.00 payment into 15.00 and 5.00,
            // leaving 15.00 and 5.00.
            List<TaxTmpAmountData> taxes = new ArrayList<>(remaining.values());
            // With nothing left to weigh the shares by, the payment cannot be spread.
            if (payment.getAmount() == null || weight(taxes).signum() == 0) {
                continue;
            }
            distributeAmount(precision, payment.getAmount(), taxes);
            for (TaxSumUp taxSumUp : taxSumUps) {
                // A tax row with no entry in remaining gets no payment row.
                TaxTmpAmountData taxData = remaining.get(taxSumUp.getTax().getId());
                if (taxData == null) {
                    continue;
                }
                BigDecimal share = taxData.getAllocated();
                BigDecimal rate = taxSumUp.getTax().getRate();
                List<DepartmentSumpUp> departments = new LinkedList<>();
                // When the tax's departments have nothing left to weigh, the payment row is still
                // added, with an empty department list.
                if (weight(taxData.getDepartments()).signum() != 0) {
                    distributeAmount(precision, share, taxData.getDepartments());
                    for (DepartmentTmpAmountData departmentData : taxData.getDepartments()) {
                        BigDecimal departmentShare = departmentData.getAllocated();
                        departments.add(new DepartmentSumpUpImpl(departmentData.getDepartment(), departmentShare,
                                getTaxIncluded(departmentShare, rate, precision), getNetAmount(departmentShare, rate, precision)));
                    }
                }
                // Each tax row found in remaining gets a row for every payment spread here, even
                // one whose share is zero.
                taxSumUp.getPayments().add(new PaymentSumpUpImpl(payment, share, getTaxIncluded(share, rate, precision),
                        getNetAmount(share, rate, precision), departments));
            }
        }
        return remaining;
    }

    /** The sum of the amounts left, whatever their sign: the weights that shares are set by. */
    private static BigDecimal weight(List<? extends TmpAmountData> amounts) {
        BigDecimal total = BigDecimal.ZERO;
        for (TmpAmountData amount : amounts) {
            total = total.add(amount.getAmount().abs());
        }
        return total;
    }

    /**
     * Adds the departments of from into into: a department already there, matched by id, gets
     * the amounts added; any other is appended.
     */
    public static void mergeDepartments(List<DepartmentSumpUp> from, List<DepartmentSumpUp> into) {
        if (from == null) {
            return;
        }
        for (DepartmentSumpUp department : from) {
            DepartmentSumpUp match = null;
            for (DepartmentSumpUp candidate : into) {
                // Departments match by id through equals, so each department id in from must be
                // non-null.
                if (department.getDepartment().getId().equals(candidate.getDepartment().getId())) {
                    match = candidate;
                    break;
                }
            }
            if (match == null) {
                // The appended object is then held by both lists, so later merges into into also
                // change it as seen from from.
                into.add(department);
            } else {
                match.setAmount(match.getAmount().add(department.getAmount()));
                match.setTaxIncluded(match.getTaxIncluded().add(department.getTaxIncluded()));
                match.setNet(match.getNet().add(department.getNet()));
            }
        }
    }

    /**
     * Receipt label of a preset variation for each language: its receipt description, followed,
     * except on totals lines, by its amount or its percentage in brackets. Empty without a preset
     * or a receipt description.
     */
    public static HashMap<String, String> presetVariationDescriptions(PresetVariation preset, boolean forTotals, List<String> languages) {
        if (preset == null || preset.getDescriptionReceipt() == null) {
            return new HashMap<>();
        }
        // The description block is built once for each key in languages; describeVariation passes
        // only "default".
        LinkedHashMap<String, String> labels = ResourceUtils.appendLocalizedBlock(ResourceUtils.emptyMapForLanguages(languages), new DescriptionReceiptFormatter(preset));
        if (!forTotals && (preset.getVariation() != null || preset.getPercentageVariation() != null)) {
            labels = ResourceUtils.appendLocalizedBlock(labels, OpenParenFunction.INSTANCE);
            // A fixed amount is shown when present; otherwise the percentage is shown, followed by
            // the percent-sign block.
            if (preset.getVariation() != null) {
                labels = ResourceUtils.appendLocalizedBlock(labels, new VariationAmountFormatter(preset));
            } else {
                labels = ResourceUtils.appendLocalizedBlock(labels, new PercentageVariationFormatter(preset));
                labels = ResourceUtils.appendLocalizedBlock(labels, PercentSignFunction.INSTANCE);
            }
            labels = ResourceUtils.appendLocalizedBlock(labels, CloseParenFunction.INSTANCE);
        }
        return labels;
    }
}
