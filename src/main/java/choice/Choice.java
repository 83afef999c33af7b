/*
 * Closed two-way choice whose cases, First and Second, each expose one shared singleton instance.
 */
package choice;

public abstract class Choice {
    public final static class First extends Choice {
        public final static First INSTANCE = new First();
    }
    public final static class Second extends Choice {
        public final static Second INSTANCE = new Second();
    }
}
