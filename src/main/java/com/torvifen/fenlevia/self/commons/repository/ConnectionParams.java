/*
 * Immutable value that pairs an address with a port, either of which may be null, with value-based
 * equality, hashing and text form.
 */
package com.torvifen.fenlevia.self.commons.repository;

import kotlin.jvm.internal.Intrinsics;

public final class ConnectionParams {
    public final String address;
    public final Integer port;

    public ConnectionParams(String address, Integer port) {
        this.address = address;
        this.port = port;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConnectionParams)) {
            return false;
        }
        ConnectionParams connectionParams = (ConnectionParams) obj;
        // Nulls compare equal to nulls, so two instances with null address and null port are
        // equal.
        if (!Intrinsics.areEqual(this.address, connectionParams.address)) {
            return false;
        }
        return Intrinsics.areEqual(this.port, connectionParams.port);
    }

    @Override
    public final int hashCode() {
        String str = this.address;
        int i = 0;
        // Each null field hashes as 0. For example, a null address and port 80 give 0 * 31 + 80 =
        // 80.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        Integer num = this.port;
        if (num != null) {
            i = num.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public final String toString() {
        return "ConnectionParams(address=" + this.address + ", port=" + this.port + ')';
    }
}
