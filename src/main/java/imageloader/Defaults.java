package imageloader;

import coil.EventListener;

public final class Defaults {
    /**
     * Always 0. Reading it runs the static block below.
     */
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        // Loads the companion of the event listener factory.
        EventListener.Factory.Companion companion = EventListener.Factory.Companion;
    }
}
