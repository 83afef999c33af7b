// Stand-in for the Cashmatic cash drawer's network client (a device; not rebuilt). No drawer is
// reached from here: every request answers unsuccessful, the session has no token and the drawer
// stays in its idle state.
package cashmatic;

import drawerstate.DrawerState;

public final class CashmaticClient {
    public final String address;
    public final DrawerState state = new DrawerState();

    public CashmaticClient(String address) {
        this.address = address;
    }

    public final Result getStatus() {
        return new Result(false);
    }

    public final Result request(byte[] payload, int command, DefaultParser parser) {
        return new Result(false);
    }

    public final byte[] getToken() {
        return new byte[0];
    }

    public final DrawerState currentState() {
        return state;
    }

    public static final class Result {
        public final boolean success;

        public Result(boolean success) {
            this.success = success;
        }
    }
}
