/*
 * Keeps a list of frame listeners and, on each Choreographer frame, calls every non-null listener
 * whose entry in delays is absent or already earlier than the current uptime. After that it
 * compacts null slots out of the list when removalPending is set, and schedules another frame
 * while the list is non-empty. Choreographer callbacks reach the private doFrame through
 * HandlerOwner, whose instance is handed to the lazily built ChoreographerFrameDriver.
 */
package app.animation;

import android.os.SystemClock;
import android.view.Choreographer;

import java.util.ArrayList;

import androidx.collection.SimpleArrayMap;

/**
 * Drives the timing pulse for property animations: on every frame, each
 * AnimationFrameListener whose start delay has passed is notified.
 */
public final class AnimationHandler {

  public interface AnimationFrameListener {
    boolean doAnimationFrame (long frameTime);
  }

  public static final ThreadLocal<AnimationHandler> sAnimatorHandler = new ThreadLocal<>();

  public final HandlerOwner host;
  // Uptime in milliseconds before which a listener is skipped
  public final SimpleArrayMap<AnimationFrameListener, Long> delays = new SimpleArrayMap<>();
  public final ArrayList<AnimationFrameListener> callbacks = new ArrayList<>();

  public ChoreographerFrameDriver frameDriver;
  public boolean removalPending = false;

  public AnimationHandler () {
    this.host = new HandlerOwner();
  }

  /**
   * An inner class, so frame drivers can reach the enclosing handler's private doFrame through
   * this object alone.
   */
  public final class HandlerOwner {
    void doFrame (long frameTimeNanos) {
      AnimationHandler.this.doFrame(frameTimeNanos);
    }
  }

  // Frame processing utility

  public abstract static class FrameDriver {
    public final HandlerOwner host;

    public FrameDriver (HandlerOwner host) {
      this.host = host;
    }
  }

  public static final class ChoreographerFrameDriver extends FrameDriver {
    public final Choreographer choreographer;
    public final FrameCallbackImpl frameCallback;

    public ChoreographerFrameDriver (HandlerOwner host) {
      super(host);
      // getInstance returns the Choreographer of the calling thread, so the driver has to be built
      // on a thread that has a Looper.
      choreographer = Choreographer.getInstance();
      frameCallback = new FrameCallbackImpl();
    }

    /**
     * A posted frame callback runs only once, on the next frame, which is why doFrame posts again
     * to keep frames coming.
     */
    public void postFrameCallback () {
      choreographer.postFrameCallback(frameCallback);
    }

    private final class FrameCallbackImpl implements Choreographer.FrameCallback {
      @Override
      public void doFrame (long frameTimeNanos) {
        host.doFrame(frameTimeNanos);
      }
    }
  }

  // Frame processing

  private void doFrame (long frameTimeNanos) {
    final long frameTime = SystemClock.uptimeMillis();

    final long now = SystemClock.uptimeMillis();
    int id = 0;
    // The size is read again on every pass, so listeners appended during a callback are still run
    // within this same frame.
    while (id < callbacks.size()) {
      final AnimationFrameListener callback = callbacks.get(id);
      if (callback != null) {
        final Long delay = delays.get(callback);
        if (delay != null) {
          // A delay equal to now still skips the listener; once the delay is earlier than now, its
          // entry is removed so the listener is no longer held back.
          if (delay < now) {
            delays.remove(callback);
          } else {
            id++;
            continue;
          }
        }
        callback.doAnimationFrame(frameTime);
      }
      id++;
    }
    if (removalPending) {
      // Walks from the end so that removing a slot does not shift the indexes that are still to be
      // checked.
      for (id = callbacks.size() - 1; id >= 0; --id) {
        if (callbacks.get(id) == null) {
          callbacks.remove(id);
        }
      }
      removalPending = false;
    }

    // When no listeners remain, no frame is posted and the pulse stops here.
    if (callbacks.size() > 0) {
      if (frameDriver == null) {
        frameDriver = new ChoreographerFrameDriver(host);
      }
      frameDriver.postFrameCallback();
    }

  }
}
