/*
 * Static only: the private constructor allows no instances.
 */
package billcopy;

import app.printer2.ReceiptPrinting;

import billing.format.QrCodes;

import com.torvifen.fenlevia.bl.bill.entity.Bill;
import com.torvifen.fenlevia.bl.bill.entity.BillItem;

import java.util.ArrayList;

/**
 * The body of a bill copy (gift receipt) for text printers: one line per item with its quantity
 * and description and no amounts, then the gift receipt code that the fiscal drivers print as a
 * QR code.
 */
public final class BillCopyLines {

    private BillCopyLines() {
    }

    public static ArrayList<String> build(Bill bill) {
        ArrayList<String> lines = new ArrayList<>();
        for (BillItem item : bill.getItems()) {
            // Only items whose subtotal is Boolean.TRUE are left out; a null or false flag keeps
            // the line.
            if (Boolean.TRUE.equals(item.getSubtotal())) {
                continue;
            }
            // stripTrailingZeros then toPlainString prints 2.000 as 2 and 1.50 as 1.5, without an
            // exponent, and a missing quantity prints as 1, giving lines such as 2 x and then the
            // description.
            String quantity = item.getQuantity() != null ? item.getQuantity().stripTrailingZeros().toPlainString() : "1";
            lines.add(quantity + " x " + ReceiptPrinting.toAsciiText(ReceiptPrinting.getItemDescription(item)) + "\n");
        }
        lines.add(QrCodes.buildGiftReceiptQr(bill) + "\n");
        return lines;
    }
}
