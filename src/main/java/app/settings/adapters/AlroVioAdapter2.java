/*
 * Settings list for AlroVio items, labelling each row with getDescription(); edit and delete
 * clicks reach the given listener.
 */
package app.settings.adapters;

import com.torvifen.fenlevia.bl.payment.device.entity.AlroVio;

public final class AlroVioAdapter2 extends SettingsAdapter<AlroVio> {
    public AlroVioAdapter2(SettingsListener<AlroVio> listener) {
        super(listener);
    }

    @Override
    public final String describe(AlroVio item) {
        return item.getDescription();
    }
}
