/*
 * Supplies the host name verifier for MideNixDrawer's HTTP client; verify returns true for every
 * host name whatever the mode value.
 */
package midenix;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

public final class TrustAllHostnameVerifier implements HostnameVerifier {
	public final int mode;

	public TrustAllHostnameVerifier(int mode) {
		this.mode = mode;
	}

	// accepts every host name
	@Override
	public final boolean verify(String hostname, SSLSession session) {
		switch (mode) {
		case 0: {
			Integer pollDelay = MideNixDrawer.pollDelayMs;
			return true;
		}

		default:
			return true;
		}
	}
}
