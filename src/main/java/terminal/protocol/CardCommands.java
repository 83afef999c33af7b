/*
 * Holds one unprotected card command: its CardCommand type, command data kept as Base64 text, and
 * an app timeout. equals, hashCode and toString all use these three fields, so two commands are
 * equal only when type, data text and timeout all match.
 */
package terminal.protocol;

import android.util.Base64;

import androidx.lifecycle.h0_2;

import com.bugsnag.android.n_2;

public final class CardCommands {

    public String commandData;
    public int appTimeout;
    public CardCommand type;


    /**
     * Compares the exact runtime class rather than using instanceof.
     */
    public boolean equals(Object obj) {
        boolean same = true;
        if (this == obj) {
            return true;
        }
        if (obj == null || CardCommands.class != obj.getClass()) {
            return false;
        }
        CardCommands cardCommands = (CardCommands) obj;
        if (this.appTimeout != cardCommands.appTimeout) {
            return false;
        }
        if (!this.commandData.equals(cardCommands.commandData)) {
            return false;
        }
        if (this.type != cardCommands.type) {
            same = false;
        }
        return same;
    }

    public int hashCode() {
        // Folds the data text and the type hash through h0_2.hashStep and adds the timeout, using
        // the same fields as equals.
        return h0_2.hashStep(this.commandData, this.type.hashCode() * 31, 31) + this.appTimeout;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("UnprotectedCommand{");
        sb.append("mType='");
        sb.append(this.type);
        sb.append('\'');
        sb.append(", mCommandData='");
        // Decodes the Base64 text with default flags and prints it through n_2.toHex, so logs show
        // the command bytes rather than the Base64 text.
        sb.append(n_2.toHex(Base64.decode(this.commandData, 0)));
        sb.append('\'');
        sb.append(", mAppTimeout='");
        sb.append(this.appTimeout);
        sb.append('\'');
        sb.append('}');
        return sb.toString();
    }

    public enum CardCommand {
        CardStatus("card_status"),
        CardWait("card_wait"),
        DisplayInsertCard("display_text_insert_card"),
        DisplayPleaseWait("display_text_please_wait"),
        DisplayTxAborted("display_text_tx_aborted"),
        EnterProtectedSession("enter_protected_session"),
        InitTransaction("init");

        /**
         * Lowercase name that each command type carries alongside its constant.
         */
        public final String wireName;

        CardCommand(String wireName) {
            this.wireName = wireName;
        }
    }
}
