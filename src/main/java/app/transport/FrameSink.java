/*
 * A byte sink that is fed chunks and can be reset, whose listener receives completed frames.
 */
package app.transport;

public interface FrameSink {
    void feed(byte[] data);

    void reset();

    interface FrameListener {
        void onFrame(byte[] bytes);
    }
}
