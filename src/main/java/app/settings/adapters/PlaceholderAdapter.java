/*
 * Spinner adapter without a hint row that turns each PlaceholderType into a localized label,
 * resolving strings through the Context it was built with.
 */
package app.settings.adapters;

import android.content.Context;

import androidx.annotation.NonNull;

import com.torvifen.fenlevia.bl.settings.entity.enumeration.PlaceholderType;
import com.torvifen.fenlevia.totem.R;


import kotlin.NoWhenBranchMatchedException;

public final class PlaceholderAdapter extends BaseLabelAdapter<PlaceholderType> {
    public final Context context;

    public PlaceholderAdapter(@NonNull Context context) {
        super();
        this.context = context;
    }

    @Override
    public String toLabel(PlaceholderType item) {
        switch (item) {
            case OPTIONAL:
                return context.getString(R.string.settings_placeholder_optional);
            case MANDATORY:
                return context.getString(R.string.settings_placeholder_mandatory);
            case ABSENT:
                return context.getString(R.string.settings_placeholder_absent);
            // Only OPTIONAL, MANDATORY and ABSENT have labels; any other constant makes toLabel
            // throw, which would surface while a row is being drawn.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
