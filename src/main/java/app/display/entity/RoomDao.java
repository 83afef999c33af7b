/*
 * All three fields are final and set only by the constructor, which stores its arguments as given
 * without any check.
 */
package app.display.entity;

/**
 * The answer to a customer display socket request: the request's id and either a body or an
 * error.
 */
public final class RoomDao extends SocketMessage {
    public final String id;
    public final ResponseBody body;
    public final SocketMessageError error;

    public RoomDao(String id, ResponseBody body, SocketMessageError error) {
        this.id = id;
        this.body = body;
        this.error = error;
    }
}
