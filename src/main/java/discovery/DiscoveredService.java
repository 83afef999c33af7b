/*
 * Immutable value holding one resolved network service: its name, host address string and port,
 * built by ServiceResolver when NsdManager resolves a matching service. Equality and hashing cover
 * all three fields, so two results with the same name, address and port compare equal.
 */
package discovery;

import com.bugsnag.android.BindArgs;

import androidx.lifecycle.h0_2;

import kotlin.jvm.internal.Intrinsics;

public final class DiscoveredService {
    public final String name;
    public final String address;
    public final int port;

    public DiscoveredService(String name, String address, int port) {
        this.name = name;
        this.address = address;
        this.port = port;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DiscoveredService)) {
            return false;
        }
        DiscoveredService other = (DiscoveredService) o;
        // Intrinsics.areEqual treats two nulls as equal, so equals does not throw on a null name
        // or address.
        if (!Intrinsics.areEqual(name, other.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(address, other.address)) {
            return false;
        }
        return port == other.port;
    }

    @Override
    public final int hashCode() {
        int result = name.hashCode() * 31;
        return h0_2.hashStep(address, result, 31) + port;
    }

    @Override
    public final String toString() {
        return BindArgs.appendWithSuffix(new StringBuilder("InfoDiscovery(name=").append(name).append(", address=")
                .append(address).append(", port="), port, ')');
    }
}
