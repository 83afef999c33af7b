/*
 * Printer configuration holding address, username and password strings; each setter returns the
 * configuration so all three can be set in one chain.
 */
package com.torvifen.fenlevia.bl.printer.datecs.entity;

/**
 * Network configuration of a Datecs fiscal printer: address and login.
 */
public interface DatecsConfig {
    String getAddress();
    DatecsConfig setAddress(String address);
    String getUsername();
    DatecsConfig setUsername(String username);
    String getPassword();
    DatecsConfig setPassword(String password);
}
