/*
 * Printer configuration that holds only an address; its setter returns the configuration for
 * chaining.
 */
package com.torvifen.fenlevia.bl.printer.custom.entity;

/**
 * Network configuration of a Custom or Fasy fiscal printer.
 */
public interface CustomConfig {
    String getAddress();
    CustomConfig setAddress(String address);
}
