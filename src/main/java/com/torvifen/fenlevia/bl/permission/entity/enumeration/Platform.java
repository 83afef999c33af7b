package com.torvifen.fenlevia.bl.permission.entity.enumeration;

/**
 * Platform of the device that wrote a log entry; the code names no value.
 */
public enum Platform {
}
