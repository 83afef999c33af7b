/*
 * Spinner adapter for AlroVioModelDescription entries, with a leading device-selection hint row,
 * labelling each entry by its description text.
 */
package app.settings.adapters;

import com.torvifen.fenlevia.bl.payment.device.entity.AlroVioModelDescription;
import com.torvifen.fenlevia.totem.R;

public final class AlroVioAdapter extends BaseLabelAdapter<AlroVioModelDescription> {
    public AlroVioAdapter() {
        super(R.string.hint_select_device);
    }

    @Override
    public String toLabel(AlroVioModelDescription item) {
        return item.getDescription();
    }
}
