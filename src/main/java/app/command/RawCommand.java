package app.command;

import app.transport.Responder;
import cardreader.CommandType;
import com.bugsnag.android.n_2;

/**
 * Request carrying a raw command.
 */
public class RawCommand extends Request {

    public final byte[] command;

    public RawCommand(CommandType type, byte[] command, Responder handler) {
        super(type, handler);
        this.command = command;
    }


    // Given a Hex or Binary command, provide a better print metaphor.
    @Override
    public final String toString() {
        // Uses the runtime subclass name, so subclasses print under their own name without
        // overriding.
        return this.getClass().getSimpleName() +
                "{Type=" + type +
                ", Command=" + n_2.toHex(command) +
                '}';
    }
}
