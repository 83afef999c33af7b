/*
 * Printer configuration holding address, username and password strings; each setter returns the
 * configuration so all three can be set in one chain.
 */
package com.torvifen.fenlevia.bl.printer.ditron.entity;

/**
 * Network configuration of a Ditron fiscal printer: address and login.
 */
public interface DitronConfig {
    String getAddress();
    DitronConfig setAddress(String address);
    String getUsername();
    DitronConfig setUsername(String username);
    String getPassword();
    DitronConfig setPassword(String password);
}
