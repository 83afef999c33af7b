/*
 * Spinner adapter, without a hint row, that labels ReceiptType values with localized strings from
 * the Context passed in.
 */
package app.settings.adapters;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvifen.fenlevia.printer.ReceiptType;
import com.torvifen.fenlevia.totem.R;

public final class ReceiptTypeAdapter extends BaseLabelAdapter<ReceiptType> {
    public final Context context;

    public ReceiptTypeAdapter(@NonNull Context context) {
        super();
        this.context = context;
    }

    @Nullable
    @Override
    public String toLabel(@NonNull ReceiptType item) {
        switch (item) {
            case EMAIL:
                return context.getString(R.string.settings_select_e_receipt_type_email);
            case ANONYMOUS_TYPE_1:
            case ANONYMOUS_TYPE_2:
                return context.getString(R.string.settings_select_e_receipt_type_anonymous);
            // EMAIL has its own label and both anonymous types share one; every other value gets
            // an empty label instead of an exception.
            default:
                return "";
        }
    }
}
