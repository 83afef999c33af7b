/*
 * Declares the settings as chained getter and setter pairs, with the port held as text.
 */
package com.torvifen.fenlevia.bl.printer.rch.entity;

/**
 * Network configuration of an RCH fiscal printer: address and TCP port.
 */
public interface RCHConfig {
    String getAddress();
    RCHConfig setAddress(String address);
    String getPort();
    RCHConfig setPort(String port);
}
