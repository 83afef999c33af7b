/*
 * Subclasses report connection and device info; the shared fields hold the life-cycle state, the
 * detector and the listener.
 */
package reader;

import java.util.List;

import cardreader.CardReaderError;
import cardreader.DeviceInfo;
import j8.ReaderDetector;

/**
 * A card reader: its state, the detector that found it and the listener told about its commands.
 */
public abstract class BaseReader {

    /**
     * Every reader starts idle, and release moves it to released.
     */
    public ReaderState state = ReaderState.STATE_IDLE;
    public ReaderDetector detector;
    public DeviceListener listener;

    public abstract DeviceInfo getDeviceInfo();

    public abstract boolean isConnected();

    /**
     * Gives the reader up: it stops taking commands and tells its listener nothing more.
     */
    public void release() {
        state = ReaderState.STATE_RELEASED;
        // Clearing the listener is what stops further notifications; the state change alone would
        // not.
        listener = null;
    }

    public enum DeviceIdentity {
        ID_SUMUP
    }

    public interface DeviceListener {
        void onStarted(BaseReader reader);

        void onReady(BaseReader reader);

        void onError(BaseReader reader, List<?> commandsLost, CardReaderError error);

        void onStopped(BaseReader reader);
    }
}
