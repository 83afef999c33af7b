/*
 * Only one event kind exists, Second, and its private constructor makes INSTANCE the sole
 * instance, so subscribers can compare by reference.
 */
package events;

/**
 * Posted on the EventBus when the sync has stored a customer display and its features (Second),
 * so that a running display can pick up its new configuration.
 */
public abstract class CustomerDisplayEvent {

    public static final class Second extends CustomerDisplayEvent {
        public static final Second INSTANCE = new Second();

        private Second() {
        }
    }
}
