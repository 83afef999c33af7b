/*
 * Builds a Tip request whose wire bytes are assembled once, in the constructor, as a hex string.
 * Fixed literal segments surround four-byte big-endian values: the recommended amount alone, or
 * that plus three tip amounts.
 */
package app.command;

import cardreader.CommandType;
import com.bugsnag.android.n_2;
import app.transport.Responder;

public final class TipCommand extends Request {
    public static final int TIMEOUT_ENTER_TIP_COMMAND_MS = 65000;

    public final int amounts[];

    // Internal data.
    public final byte[] encoded;

    public TipCommand(int recommended, int amounts[], Responder handler) {
        super(CommandType.Tip, handler);
        // Stored before encoding because partHex reads this field.
        this.amounts = amounts;

        // A null array is allowed and selects the shorter layout; any non-null array must hold
        // exactly three entries, so a length of 2 throws.
        if (amounts != null && amounts.length != 3) {
            throw new IllegalStateException("Only supporting fixed size of 3. Code edition necessary for more flexibility.");
        }

        final byte[] recommendedB = n_2.toBigEndianBytes(recommended, 4, 4);
        final String hex;

        if (amounts == null) {
            hex = "001E00011D001AC004" +
                    n_2.toHex(recommendedB) +
                    "E112C50400000064C504000000C8C5040000012C";

        } else {
            final String recommendedHex = n_2.toHex(recommendedB);
            final String firstB = partHex(0);
            final String secondB = partHex(1);
            final String thirdB = partHex(2);
            hex = new StringBuilder("002D00011D0029C004")
                    .append(recommendedHex)
                    .append("E021EA09C3010AC404")
                    .append(firstB)
                    .append("EA09C3010FC404")
                    .append(secondB)
                    .append("EA09C30114C404")
                    .append(thirdB)
                    .toString();
        }

        // The hex is converted once here, so encoded never changes after construction.
        this.encoded = n_2.hexToBytes(hex);
    }

    public final String partHex(int i) {
        // Returns zero when amounts is null, though the constructor calls this only when it is
        // non-null.
        int part = amounts == null ? 0 : amounts[i];
        final byte[] b = n_2.toBigEndianBytes(part, 4, 4);
        return n_2.toHex(b);
    }

    /* Companion Object */

    public static final class Companion {}
    public static final Companion Companion = new Companion();
}
