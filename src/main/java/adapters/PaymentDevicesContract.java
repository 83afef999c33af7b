package adapters;

/**
 * What the payment device list of the settings hands back to its screen.
 */
public interface PaymentDevicesContract {

    /**
     * Receives the device (an AlroVio) of the row that the user picked.
     */
    interface Listener {
        void showEditDialog(Object alroVio);

        void showDeleteConfirm(Object alroVio);
    }
}
