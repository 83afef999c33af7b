/*
 * Compares a dotted version string from the cash register with the fixed SERVICE_VERSION, part by
 * part as integers.
 */
package app.comandi;

/**
 * The version of the master cash register's comandi service that this client speaks. The cash
 * register reports its own in CASH_REGISTER_INFO (comandiServiceVersion); the two must match
 * before the client logs in.
 */
public final class ComandiVersion {

    /**
     * The service version supported here. Dotted numbers, compared part by part.
     */
    public static final String SERVICE_VERSION = "1";

    /**
     * The private constructor keeps the class from being instantiated; it only holds the constant
     * and a static method.
     */
    private ComandiVersion() {
    }

    /**
     * Compares the cash register's service version with SERVICE_VERSION: negative when the cash
     * register's is older (the cash register must be updated), positive when it is newer (this app
     * must be), 0 when they are the same. A missing part counts as 0 ("1" = "1.0"); a cash
     * register that reports no version counts as older.
     */
    public static int compare(String serviceVersion) {
        if (serviceVersion == null) {
            return -1;
        }
        // A part that is not a decimal integer makes parseInt throw NumberFormatException, which
        // compare does not catch.
        String[] theirs = serviceVersion.trim().split("\\.");
        String[] ours = SERVICE_VERSION.split("\\.");
        // Parts compare as numbers, not text: "1.10" against "1" finds 1 = 1, then 10 against a
        // padded 0, and returns 1.
        for (int i = 0; i < Math.max(theirs.length, ours.length); i++) {
            int their = i < theirs.length ? Integer.parseInt(theirs[i]) : 0;
            int our = i < ours.length ? Integer.parseInt(ours[i]) : 0;
            if (their != our) {
                return Integer.compare(their, our);
            }
        }
        return 0;
    }
}
