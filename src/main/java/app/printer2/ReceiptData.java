/*
 * Immutable pairing of a required ReceiptType with an optional email address, with equality over
 * both.
 */
package app.printer2;

import kotlin.jvm.internal.Intrinsics;
import com.bugsnag.android.BindArgs;
import com.torvifen.fenlevia.printer.ReceiptType;


public final class ReceiptData {

    public final ReceiptType receiptType;

    public final String email;

    /**
     * receiptType is null-checked, which lets hashCode call its hashCode unguarded; email is
     * stored as given and may be null.
     */
    public ReceiptData(ReceiptType receiptType, String email) {
        Intrinsics.checkNotNullParameter(receiptType, "receiptType");
        this.receiptType = receiptType;
        this.email = email;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReceiptData)) {
            return false;
        }
        ReceiptData receiptData = (ReceiptData) obj;
        if (this.receiptType != receiptData.receiptType) {
            return false;
        }
        if (!Intrinsics.areEqual(this.email, receiptData.email)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null email contributes 0, so two receipts of the same type without an email are equal
        // and hash alike.
        int hashCode = this.receiptType.hashCode() * 31;
        String str = this.email;
        return hashCode + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ReceiptData(receiptType=");
        sb.append(this.receiptType);
        sb.append(", email=");
        // The email and the closing parenthesis are appended through BindArgs.appendWithSuffix.
        return BindArgs.appendWithSuffix(sb, this.email, ')');
    }

}
