/*
 * Carries a whole timed message as a ProcessMessage request, rather than bare bytes as RawCommand
 * does, and prints its command bytes in hex for logs.
 */
package app.command;

import app.transport.Responder;
import cardreader.CommandType;
import cardreader.TimedCommand;
import com.bugsnag.android.n_2;

public final class ProcessMessageCommand extends Request {

    public final TimedCommand message;

    public ProcessMessageCommand(TimedCommand message, Responder handler) {
        super(CommandType.ProcessMessage, handler);
        this.message = message;
    }

    // Given a Hex or Binary command, provide a better print metaphor.
    @Override
    public final String toString() {
        // The bytes shown are those the TimedCommand holds when toString runs.
        return (ProcessMessageCommand.class.getSimpleName()) +
                "{Type=" + type +
                ", Command=" + n_2.toHex(this.message.mCommandBytes) +
                '}';
    }
}
