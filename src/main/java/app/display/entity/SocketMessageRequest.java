/*
 * Immutable request: the constructor stores the id and RequestBody as given, without checks, in
 * final fields.
 */
package app.display.entity;

/**
 * A request sent over the customer display socket: its id, echoed by the answer, and its body.
 */
public final class SocketMessageRequest extends SocketMessage {
    public final String id;
    public final RequestBody body;

    public SocketMessageRequest(String id, RequestBody body) {
        this.id = id;
        this.body = body;
    }
}
