/*
 * Two choices of Date format, with no behaviour of their own.
 */
package org.daltelin.framework.serialization;

/**
 * How a Date travels in JSON: TIMESTAMP as whole seconds since the epoch, DATETIME as
 * "yyyy-MM-dd'T'HH:mm:ss.SSS" text.
 */
public enum DateType
{
    TIMESTAMP,
    DATETIME
}
