// Stand-in for the card-reader SDK's RpcEventProgressHelper (not served by any registry): only what the tree's
// card-reader code (com.fenvevo.merchant) sets and calls.
package com.fenvevo.merchant.reader.helpers;

import android.app.Dialog;
import com.fenvevo.merchant.reader.network.rpcEvents.rpcEvent;

public class RpcEventProgressHelper {
    /** Receives the answer of a JSON-RPC call posted on the bus. */
    public interface RpcEventHandler {
        void onResponse(rpcEvent event);
    }

    /** Shows the dialog until the answer comes, then hands it on as a success or an error. */
    public abstract static class ResponseProgressHandler<T extends rpcEvent> implements RpcEventHandler {
        private final Dialog dialog;

        public ResponseProgressHandler(Dialog dialog) {
            this.dialog = dialog;
            dialog.show();
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onResponse(rpcEvent event) {
            dialog.dismiss();
            if (event.isSuccessful()) {
                onSuccess((T) event);
            } else {
                onError(event);
            }
        }

        public abstract void onError(rpcEvent event);

        public abstract void onSuccess(T event);
    }
}
