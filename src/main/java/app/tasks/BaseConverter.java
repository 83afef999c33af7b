/*
 * Looks up ActivityThread.performStopActivity once, when the class loads, in two signatures:
 * recreateMethod takes IBinder, boolean and String, and recreateFallbackMethod takes IBinder and
 * boolean. LifecycleCallbacks ignores every lifecycle event and only carries a value in its
 * activity field.
 */
package app.tasks;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.IBinder;

import java.lang.reflect.Method;

/**
 * The ActivityThread methods that RecreateActivityTask stops an activity with before it is
 * recreated, looked up once by reflection; null where this Android version has none.
 */
public final class BaseConverter {

    public static final Method recreateMethod = findStopMethod(IBinder.class, boolean.class, String.class);
    public static final Method recreateFallbackMethod = findStopMethod(IBinder.class, boolean.class);

    public static Method findStopMethod(Class<?>... parameterTypes) {
        try {
            // setAccessible lets the method be invoked whatever its declared access; any failure,
            // from a missing class or signature to a refused access change, is caught as Throwable
            // and gives null, so loading this class never fails here.
            Method method = Class.forName("android.app.ActivityThread").getDeclaredMethod("performStopActivity", parameterTypes);
            method.setAccessible(true);
            return method;
        } catch (Throwable t) {
            return null;
        }
    }

    /**
     * Registered while an activity is recreated; activity holds the value posted by ValueAssigner.
     */
    public static final class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
        public Object activity;

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
