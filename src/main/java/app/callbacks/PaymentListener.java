package app.callbacks;

import android.os.Bundle;

import service.ServiceException;

/**
 * Listener for payment results, events and errors
 */
public interface PaymentListener {
    /**
     * Receives the results of the payment transactions
     * @param bundle Bundle with the payment results
     */
    void onResult(Bundle bundle,String idPos,String idPrinter);
    /**
     * Receives an event together with its data
     * @param event Event
     * @param bundle Data of the event
     */
    void onEvent(ServiceException event, Bundle bundle);
    /**
     * Receives an error
     * @param exception The error
     */
    void onError(Exception  exception);


}
