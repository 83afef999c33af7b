/*
 * Two states, with DISCONNECTED declared first and CONNECTED second.
 */
package com.torvifen.fenlevia.self.commons.discovery;

/**
 * Whether the cash register has been found on the network.
 */
public enum ConnectionStatus {
    DISCONNECTED,
    CONNECTED
}
