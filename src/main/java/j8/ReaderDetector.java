/*
 * Holds one static instance with two public slots, the attached reader and its listener, which
 * other code sets and reads directly.
 */
package j8;

import reader.BaseReader;

/**
 * Finds the attached card reader and tells its listener when one is attached, or that none is
 * (null).
 */
public final class ReaderDetector {

    public static ReaderDetector instance;

    public BaseReader attachedReader;
    public AttachListener attachListener;

    public interface AttachListener {
        void onDeviceAttached(BaseReader reader);
    }
}
