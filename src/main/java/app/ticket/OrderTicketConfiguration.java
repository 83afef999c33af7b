/*
 * Bundles eighteen ticket printing settings: thirteen boolean flags, three ints, a policy option
 * and a string prefix. equals and hashCode both cover every field, so instances behave as plain
 * values. Six fields are not final (tallonWithReceipt, printRistoNote,
 * copyOrderItemNoteOnDocument, nextNumber, maxNumber, prefix). Changing one of them changes the
 * hash, which can strand an instance already stored in a hash-based collection.
 */
package app.ticket;

import androidx.lifecycle.h0_2;

import com.torvifen.fenlevia.bl.util.entity.enumeration.FenteMexTallonPolicyOption;

import kotlin.jvm.internal.Intrinsics;

/**
 * Order Ticket Configuration
 */
public final class OrderTicketConfiguration {
    public boolean tallonWithReceipt;
    public final boolean tallonWithBill;
    public boolean printRistoNote;
    public final boolean copyOrderNoteOnDocument;
    public boolean copyOrderItemNoteOnDocument;
    public final boolean printCategoryAlways;
    public final boolean printPiecesCountAlways;
    public final boolean tallonPrintDirect;
    /**
     * equals compares it by reference and hashCode dereferences it, so it must be non-null before
     * the object is hashed or a NullPointerException follows.
     */
    public final FenteMexTallonPolicyOption fenteMexTallonPolicyOption;
    /**
     * Taken unchecked from the constructor; nothing in this class relates it to maxNumber, so any
     * bound has to be kept by whoever updates it.
     */
    public int nextNumber;
    public int maxNumber;
    /**
     * May be null: equals compares it with Intrinsics.areEqual, which treats two nulls as equal,
     * and toString prints a null prefix as the text null.
     */
    public String prefix;
    public final int upperSpace;
    public final boolean itemUpperCase;
    public final boolean itemOptionUpperCase;
    public final boolean itemOptionStyleBold;
    public final boolean itemOptionDimensionDouble;
    public final boolean cutCategory;

    /**
     * Assigns each argument to the field of the same name without validation, so callers own any
     * range or null rules.
     */
    public OrderTicketConfiguration(boolean tallonWithReceipt, boolean tallonWithBill, boolean printRistoNote,
            boolean copyOrderNoteOnDocument, boolean copyOrderItemNoteOnDocument, boolean printCategoryAlways,
            boolean printPiecesCountAlways, boolean tallonPrintDirect,
            FenteMexTallonPolicyOption fenteMexTallonPolicyOption, int nextNumber, int maxNumber, String prefix,
            int upperSpace, boolean itemUpperCase, boolean itemOptionUpperCase, boolean itemOptionStyleBold,
            boolean itemOptionDimensionDouble, boolean cutCategory) {
        this.tallonWithReceipt = tallonWithReceipt;
        this.tallonWithBill = tallonWithBill;
        this.printRistoNote = printRistoNote;
        this.copyOrderNoteOnDocument = copyOrderNoteOnDocument;
        this.copyOrderItemNoteOnDocument = copyOrderItemNoteOnDocument;
        this.printCategoryAlways = printCategoryAlways;
        this.printPiecesCountAlways = printPiecesCountAlways;
        this.tallonPrintDirect = tallonPrintDirect;
        this.fenteMexTallonPolicyOption = fenteMexTallonPolicyOption;
        this.nextNumber = nextNumber;
        this.maxNumber = maxNumber;
        this.prefix = prefix;
        this.upperSpace = upperSpace;
        this.itemUpperCase = itemUpperCase;
        this.itemOptionUpperCase = itemOptionUpperCase;
        this.itemOptionStyleBold = itemOptionStyleBold;
        this.itemOptionDimensionDouble = itemOptionDimensionDouble;
        this.cutCategory = cutCategory;
    }

    /**
     * Returns false for null or another type through the instanceof test, then checks the fields
     * in declaration order and stops at the first difference.
     */
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof OrderTicketConfiguration)) {
            return false;
        }
        OrderTicketConfiguration other = (OrderTicketConfiguration) object;
        if (tallonWithReceipt != other.tallonWithReceipt) {
            return false;
        }
        if (tallonWithBill != other.tallonWithBill) {
            return false;
        }
        if (printRistoNote != other.printRistoNote) {
            return false;
        }
        if (copyOrderNoteOnDocument != other.copyOrderNoteOnDocument) {
            return false;
        }
        if (copyOrderItemNoteOnDocument != other.copyOrderItemNoteOnDocument) {
            return false;
        }
        if (printCategoryAlways != other.printCategoryAlways) {
            return false;
        }
        if (printPiecesCountAlways != other.printPiecesCountAlways) {
            return false;
        }
        if (tallonPrintDirect != other.tallonPrintDirect) {
            return false;
        }
        // Reference comparison: two distinct option objects that are equal by equals() but not
        // identical would still count as different here.
        if (fenteMexTallonPolicyOption != other.fenteMexTallonPolicyOption) {
            return false;
        }
        if (nextNumber != other.nextNumber) {
            return false;
        }
        if (maxNumber != other.maxNumber) {
            return false;
        }
        if (!Intrinsics.areEqual(prefix, other.prefix)) {
            return false;
        }
        if (upperSpace != other.upperSpace) {
            return false;
        }
        if (itemUpperCase != other.itemUpperCase) {
            return false;
        }
        if (itemOptionUpperCase != other.itemOptionUpperCase) {
            return false;
        }
        if (itemOptionStyleBold != other.itemOptionStyleBold) {
            return false;
        }
        if (itemOptionDimensionDouble != other.itemOptionDimensionDouble) {
            return false;
        }
        // The last field supplies the result directly instead of another early return.
        return cutCategory == other.cutCategory;
    }

    /**
     * Uses the 31-multiplier polynomial with each boolean mapped to 1231 for true and 1237 for
     * false, the values Boolean.hashCode uses, so objects equal under equals always hash alike;
     * int overflow simply wraps.
     */
    @Override
    public final int hashCode() {
        // Folds the first eight flags. For example, tallonWithReceipt true and tallonWithBill
        // false give 1231 * 31 + 1237 = 39398 before the third flag is added, and the trailing *
        // 31 leaves room for the next term.
        int flagsHash = ((((((((tallonWithReceipt ? 1231 : 1237) * 31 + (tallonWithBill ? 1231 : 1237)) * 31
                + (printRistoNote ? 1231 : 1237)) * 31 + (copyOrderNoteOnDocument ? 1231 : 1237)) * 31
                + (copyOrderItemNoteOnDocument ? 1231 : 1237)) * 31 + (printCategoryAlways ? 1231 : 1237)) * 31
                + (printPiecesCountAlways ? 1231 : 1237)) * 31 + (tallonPrintDirect ? 1231 : 1237)) * 31;
        // Adds the policy option's hash to the flag total, then mixes in nextNumber and maxNumber,
        // again ending with * 31 to make room for the next term.
        int policyHash = (((fenteMexTallonPolicyOption.hashCode() + flagsHash) * 31 + nextNumber) * 31 + maxNumber)
                * 31;
        // h0_2.hashStep receives prefix, the running value and the multiplier; its result then
        // absorbs upperSpace and the last five flags in declaration order.
        return (((((h0_2.hashStep(prefix, policyHash, 31) + upperSpace) * 31 + (itemUpperCase ? 1231 : 1237)) * 31
                + (itemOptionUpperCase ? 1231 : 1237)) * 31 + (itemOptionStyleBold ? 1231 : 1237)) * 31
                + (itemOptionDimensionDouble ? 1231 : 1237)) * 31 + (cutCategory ? 1231 : 1237);
    }

    /**
     * Prints every field as name=value in declaration order inside OrderTicketConfiguration(...);
     * string concatenation renders a null prefix or a null policy option as null.
     */
    @Override
    public final String toString() {
        return "OrderTicketConfiguration(tallonWithReceipt=" + tallonWithReceipt + ", tallonWithBill=" + tallonWithBill
                + ", printRistoNote=" + printRistoNote + ", copyOrderNoteOnDocument=" + copyOrderNoteOnDocument
                + ", copyOrderItemNoteOnDocument=" + copyOrderItemNoteOnDocument + ", printCategoryAlways="
                + printCategoryAlways + ", printPiecesCountAlways=" + printPiecesCountAlways + ", tallonPrintDirect="
                + tallonPrintDirect + ", fenteMexTallonPolicyOption=" + fenteMexTallonPolicyOption
                + ", nextNumber=" + nextNumber + ", maxNumber=" + maxNumber + ", prefix=" + prefix + ", upperSpace="
                + upperSpace + ", itemUpperCase=" + itemUpperCase + ", itemOptionUpperCase=" + itemOptionUpperCase
                + ", itemOptionStyleBold=" + itemOptionStyleBold + ", itemOptionDimensionDouble="
                + itemOptionDimensionDouble + ", cutCategory=" + cutCategory + ")";
    }
}
