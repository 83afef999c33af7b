/*
 * An abstract callback with an error path and a result path, which ReaderTransport.send registers
 * as the reader's pending callback.
 */
package app.transport;

import cardreader.CardReaderError;

public abstract class Responder {
    public abstract void onError(CardReaderError error);

    public abstract void onResult(byte[] response);
}
