/*
 * Supplies a new SocketDeviceConnection for the stored host and port on each invoke; a null port
 * is left to SocketDeviceConnection's default.
 */
package app.quanenex;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ConnectionFactory extends Lambda implements Function0 {

    public final String host;
    public final Integer port;

    public ConnectionFactory(String host, Integer port) {
        super(0);
        this.host = host;
        this.port = port;
    }

    @Override
    public final Object invoke() {
        return new SocketDeviceConnection(this.host, this.port);
    }

}
