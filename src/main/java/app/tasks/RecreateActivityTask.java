package app.tasks;

import java.lang.reflect.Method;

public final class RecreateActivityTask implements Runnable {
    public final Object receiver;
    public final Object argument;

    public RecreateActivityTask(Object obj, Object obj2) {
        this.receiver = obj;
        this.argument = obj2;
    }

    /**
     * Recreates the activity by reflection, using whichever recreate method was found.
     */
    @Override
    public final void run() {
        try {
            Method recreateMethod = BaseConverter.recreateMethod;
            // Prefer the three-argument variant; fall back to the two-argument one
            if (recreateMethod != null) {
                recreateMethod.invoke(this.receiver, this.argument, Boolean.FALSE, "AppCompat recreation");
                return;
            }
            BaseConverter.recreateFallbackMethod.invoke(this.receiver, this.argument, Boolean.FALSE);
        } catch (RuntimeException e) {
            // Only the plain "Unable to stop" runtime exception is passed on; other failures are ignored
            if (e.getClass() == RuntimeException.class && e.getMessage() != null && e.getMessage().startsWith("Unable to stop")) {
                throw e;
            }
        } catch (Throwable ignored) {
        }
    }
}
