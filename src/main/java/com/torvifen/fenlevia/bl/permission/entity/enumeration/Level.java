package com.torvifen.fenlevia.bl.permission.entity.enumeration;

/**
 * Level of an operation log entry; the code names no value.
 */
public enum Level {
}
