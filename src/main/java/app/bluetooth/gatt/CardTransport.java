/*
 * The single callback through which a transport reports errors it cannot recover from.
 */
package app.bluetooth.gatt;

import cardreader.CardReaderError;

/**
 * What a transport reports to the reader connection above it.
 */
public interface CardTransport {
    void onFatalError(CardReaderError error);
}
