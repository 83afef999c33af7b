/*
 * A checked exception, so every serializer call must declare or catch it; the cause constructor
 * wraps a lower-level failure.
 */
package org.daltelin.framework.serialization;

/**
 * Thrown when a value can't be turned into JSON or read back from it.
 */
public class JSONSerializerException extends Exception
{
    private static final long serialVersionUID = 1L;

    public JSONSerializerException()
    {
        super();
    }

    public JSONSerializerException(Throwable cause)
    {
        super(cause);
    }
}
