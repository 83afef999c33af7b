/*
 * Wraps raw load-file command bytes and a responder as a RawCommand, adding a caller-set urgent
 * flag.
 */
package app.command;

import cardreader.CommandType;
import app.transport.Responder;

public final class LoadFileCommand extends RawCommand {

    public final boolean urgent;

    public LoadFileCommand(byte[] command, boolean urgent, Responder handler) {
        super(CommandType.LoadFile, command, handler);
        this.urgent = urgent;
    }
}
