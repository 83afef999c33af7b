package com.torvifen.fenlevia.bl.permission.entity.enumeration;

/**
 * Operating system of the device that wrote a log entry; the code names no value.
 */
public enum OS {
}
