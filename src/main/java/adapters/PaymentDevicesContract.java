/*
 * Bridges the settings list's typed edit and delete callbacks to two Object-taking screen methods,
 * so a screen only has to implement showEditDialog and showDeleteConfirm.
 */
package adapters;

import app.settings.adapters.SettingsAdapter;
import com.torvifen.fenlevia.bl.payment.device.entity.AlroVio;

/**
 * What the payment device list of the settings (app.settings.adapters.AlroVioAdapter2) hands back
 * to its screen: the edit button opens the edit dialog, the delete button asks for confirmation.
 */
public interface PaymentDevicesContract {

    /**
     * Receives the device (an AlroVio) of the row that the user picked.
     */
    interface Listener extends SettingsAdapter.SettingsListener<AlroVio> {
        void showEditDialog(Object alroVio);

        void showDeleteConfirm(Object alroVio);

        @Override
        default void onEdit(AlroVio item) {
            // The default forwards the AlroVio unchanged; an implementer that overrides onEdit or
            // onDelete bypasses the matching show method.
            showEditDialog(item);
        }

        @Override
        default void onDelete(AlroVio item) {
            showDeleteConfirm(item);
        }
    }
}
