/*
 * Spinner adapter listing SalesMode entries by description, preceded by a hint row prompting the
 * user to choose a sales mode.
 */
package app.settings.adapters;

import com.torvifen.fenlevia.bl.items.entity.SalesMode;
import com.torvifen.fenlevia.totem.R;

public final class SalesModeAdapter extends BaseLabelAdapter<SalesMode> {
    public SalesModeAdapter() {
        super(R.string.hint_select_salesmode);
    }

    @Override
    public String toLabel(SalesMode item) {
        return item.getDescription();
    }
}
