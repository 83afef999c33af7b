// Stand-in for the Cashmatic cash drawer's reply parser (a device; not rebuilt).
package cashmatic;

public final class DefaultParser {
    public static final DefaultParser INSTANCE = new DefaultParser();
}
