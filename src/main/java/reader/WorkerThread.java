/*
 * Fixes its listener at construction; subclasses supply the thread's work and report through it.
 */
package reader;

/**
 * Thread that works for one reader and reports to its listener.
 */
public abstract class WorkerThread extends Thread {

    public final BaseReader.DeviceListener listener;

    public WorkerThread(BaseReader.DeviceListener listener) {
        this.listener = listener;
    }
}
