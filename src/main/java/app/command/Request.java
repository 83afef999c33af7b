package app.command;

import app.transport.Responder;
import cardreader.CommandType;

/**
 * Immutable class representing a request transaction.
 * There isn't any validation here for the transaction.
 */
public class Request {

    /**
     * Both fields are public and final, so a request cannot be retargeted after creation.
     */
    public final CommandType type;
    public final Responder handler;

    public Request(CommandType type, Responder handler) {
        this.type = type;
        this.handler = handler;
    }
}
